package com.prisazo.callername.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.viewcaller.truecallerspamblocker.numblocker.R;

import d.b.k.h_2;
import d.k.a.k;
import d.k.a.s;

import app.bank.BankListFragment;

/**
 * Hosts BankListFragment. Unlike the other screens here, it creates no AdManager and shows no
 * banner.
 */
public class BankActivity extends h_2 implements BankListFragment.OnFragmentInteractionListener {

    public ImageView backButton;

    /**
     * The back key and the back button share f_4.a(), so both exits take the same path.
     */
    @Override
    public void onBackPressed() {
        f_4.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_service_activity);

        backButton = findViewById(R.id.Iv_back5);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                f_4.a();
            }
        });

        k m = (k) f();
        s ft = new d.k.a.a(m);

        ft.a(R.id.fragment_container, new BankListFragment());
        ft.a();
    }
}
