/*
 * Displays one image file full screen, without a title bar: the file path comes from the string
 * extra pos and is decoded with BitmapFactory into snapImage.
 */
package com.prisazo.callername;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.viewcaller.truecallerspamblocker.numblocker.R;

public class ViewImageSnapShot extends Activity {
    public ImageView snapImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.view_image_snap);
        this.snapImage = (ImageView) findViewById(R.id.imageView);
        Intent callerIntent = getIntent();
        Bundle extras = callerIntent.getExtras();
        // Without extras the image view keeps its layout default, and a file that cannot be
        // decoded gives a null bitmap, which leaves the view empty.
        if (extras != null) {
            this.snapImage.setImageBitmap(BitmapFactory.decodeFile(extras.getString("pos")));
        }
    }
}
