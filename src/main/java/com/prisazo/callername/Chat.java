/*
 * Runs as a started service only, so onBind returns null. onCreate adds the head to the window
 * manager and prepares the expanded view hidden. Both views share one LayoutParams, so both sit at
 * the top-left corner. Each onStartCommand writes that start's number into the expanded view, so a
 * later call replaces the number shown.
 */
package com.prisazo.callername;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.viewcaller.truecallerspamblocker.numblocker.R;

import app.ads.ChatStopClickListener;
import app.ads.ChatToggleClickListener;

/**
 * Floating caller head shown over other apps during a call. A tap on the head swaps it for the
 * expanded view with the call's number; that view's controls collapse it back or stop the service.
 */
public class Chat extends Service {

    public WindowManager windowManager;
    public View chatHeadView, expandedView;
    public WindowManager.LayoutParams layoutParams;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Android 8.0 (API 26) and later require TYPE_APPLICATION_OVERLAY for windows drawn over
        // other apps; TYPE_PHONE serves older versions.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE keeps key input with the app underneath, and the translucent format
        // lets the views' transparent parts show through.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.TOP | Gravity.START;

        LayoutInflater inflater = LayoutInflater.from(this);
        chatHeadView = inflater.inflate(R.layout.chat_head, null);
        expandedView = inflater.inflate(R.layout.chat_expanded, null);
        expandedView.setVisibility(View.INVISIBLE);
        expandedView.findViewById(R.id.chat_collapse).setOnClickListener(new ChatToggleClickListener(this));
        expandedView.findViewById(R.id.chat_stop).setOnClickListener(new ChatStopClickListener(this));

        // The head leaves the window while the expanded view is shown; collapsing adds it back.
        chatHeadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                windowManager.removeView(chatHeadView);
                expandedView.setVisibility(View.VISIBLE);
                windowManager.addView(expandedView, layoutParams);
            }
        });
        windowManager.addView(chatHeadView, layoutParams);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ((TextView) expandedView.findViewById(R.id.chat_number)).setText(intent.getStringExtra("number"));
        // With START_NOT_STICKY, a service the system kills is not recreated until the next call
        // starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checking getParent first removes only a view that is currently in the window; removing a
        // view that was never added would throw.
        if (chatHeadView.getParent() != null) windowManager.removeView(chatHeadView);
        if (expandedView.getParent() != null) windowManager.removeView(expandedView);
    }
}
