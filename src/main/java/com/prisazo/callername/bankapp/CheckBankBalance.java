package com.prisazo.callername.bankapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viewcaller.truecallerspamblocker.numblocker.R;

/**
 * Shows one bank's name, image, balance-enquiry number and customer-care number, as passed by
 * BankListFragment in the extras pos, enquiry, customer, image and bankName. A tap on a number
 * opens the dialler with it.
 */
public class CheckBankBalance extends AppCompatActivity {

    public TextView bankNameText, enquiryText, customerText;
    public ImageView bankImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_bank_balance);

        // Expects the extras from BankListFragment. Without any, getExtras returns null.
        Bundle extras = getIntent().getExtras();
        // Final so the click listeners can capture them.
        final String enquiry = extras.getString("enquiry");
        final String customer = extras.getString("customer");

        bankNameText = findViewById(R.id.tv_bank_name);
        bankNameText.setText(extras.getString("bankName"));

        // The image extra is the drawable's name.
        bankImage = findViewById(R.id.iv_bank);
        // getIdentifier returns 0 when no drawable has that name. "hdfc_bank" resolves to
        // R.drawable.hdfc_bank.
        bankImage.setImageResource(getResources().getIdentifier(extras.getString("image"), "drawable", getPackageName()));

        enquiryText = findViewById(R.id.tv_enquiry);
        enquiryText.setText(enquiry);
        enquiryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dial(enquiry);
            }
        });

        customerText = findViewById(R.id.tv_customer);
        customerText.setText(customer);
        customerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dial(customer);
            }
        });
    }

    public void dial(String number) {
        // ACTION_DIAL only fills in the dialler and needs no call permission. "18002703333"
        // becomes "tel:18002703333".
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }
}
