package com.prisazo.callername;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.viewcaller.truecallerspamblocker.numblocker.R;

import app.shared.data.state.SharedState;

/**
 * Full-screen viewer for one image file whose path is passed in the extras.
 */
public class ViewImageSnapShot extends Activity {
    public ImageView snapImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature 1 is Window.FEATURE_NO_TITLE and flag 2048 is
        // WindowManager.LayoutParams.FLAG_FULLSCREEN; both must be set before setContentView.
        requestWindowFeature(1);
        getWindow().setFlags(2048, 2048);
        setContentView(R.layout.view_image_snap);
        this.snapImage = (ImageView) findViewById(R.id.imageView);
        Intent callerIntent = getIntent();
        String.valueOf(SharedState.value);
        Bundle packageFromCaller = callerIntent.getExtras();
        if (packageFromCaller != null) {
            // "pos" holds a file path, not an index. If the file cannot be decoded, decodeFile
            // returns null and the view is left empty.
            this.snapImage.setImageBitmap(BitmapFactory.decodeFile(packageFromCaller.getString("pos")));
        }
    }
}
