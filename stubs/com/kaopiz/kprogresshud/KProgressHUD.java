// Stand-in for KProgressHUD (not served here): com.kaopiz.kprogresshud.KProgressHUD.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A progress HUD: a Dialog with no frame that shows a rounded box in the window colour holding
 * the indicator of its style, over a screen dimmed by the dim amount. The settings take effect
 * at show().
 */
public class KProgressHUD {
    /** The indicator shown in the box. */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context context;
    private final Dialog dialog;
    private Style style = Style.SPIN_INDETERMINATE;
    private int windowColor = 0xB0000000;
    private int animateSpeed = 1;
    private float dimAmount = 0f;

    public KProgressHUD(Context context) {
        this.context = context;
        this.dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    /** Whether the user may close the HUD with Back or a tap outside it. */
    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressHUD setWindowColor(int color) {
        this.windowColor = color;
        return this;
    }

    /** Speed of the indeterminate indicator relative to the default (1); one turn takes 1 s / scale. */
    public KProgressHUD setAnimationSpeed(int scale) {
        this.animateSpeed = scale;
        return this;
    }

    /** How much the screen behind the HUD is dimmed, from 0 (not at all) to 1 (black). */
    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) {
            float density = context.getResources().getDisplayMetrics().density;
            GradientDrawable box = new GradientDrawable();
            box.setColor(windowColor);
            box.setCornerRadius(10 * density);
            FrameLayout content = new FrameLayout(context);
            content.setBackground(box);
            int padding = Math.round(20 * density);
            content.setPadding(padding, padding, padding, padding);
            int size = Math.round(40 * density);
            content.addView(indicator(), new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            dialog.setContentView(content);

            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(dimAmount);
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private ImageView indicator() {
        ImageView view = new ImageView(context);
        switch (style) {
            case SPIN_INDETERMINATE:
                // A ring fading from clear to white, turning without end.
                GradientDrawable ring = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{Color.TRANSPARENT, Color.WHITE});
                ring.setShape(GradientDrawable.OVAL);
                ring.setGradientType(GradientDrawable.SWEEP_GRADIENT);
                view.setImageDrawable(ring);
                RotateAnimation turn = new RotateAnimation(0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                turn.setDuration(1000L / Math.max(1, animateSpeed));
                turn.setInterpolator(new LinearInterpolator());
                turn.setRepeatCount(Animation.INFINITE);
                view.startAnimation(turn);
                break;
        }
        return view;
    }
}
