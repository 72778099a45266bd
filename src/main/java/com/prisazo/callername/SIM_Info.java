package com.prisazo.callername;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viewcaller.truecallerspamblocker.numblocker.R;

/**
 * The SIM screen for the operator picked in the SIM grid ("pos"). Next opens the number screen
 * with position = pos and screen "SIM", which then goes on to that operator's self-care page.
 */
public class SIM_Info extends AppCompatActivity {

    public int pos;
    /** The grid's operator names and the screen value handed to the number screen. */
    public int titles = R.array.planets_array;
    public String screen = "SIM";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_step);
        // A missing extra gives 0, the first operator. pos must be inside the titles array.
        pos = getIntent().getIntExtra("pos", 0);

        ((TextView) findViewById(R.id.txtTitle)).setText(getResources().getStringArray(titles)[pos]);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SIM_Info.this, SearchUserActivity1.class);
                // The number screen gets the same grid index, paired with screen to pick its next
                // step.
                intent.putExtra("position", pos);
                intent.putExtra("screen", screen);
                startActivity(intent);
            }
        });
    }
}
