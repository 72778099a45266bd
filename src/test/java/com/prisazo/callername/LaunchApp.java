/*
 * Runs the launch path by hand and prints where it ends up. It starts the stub server on the
 * shared port, or reuses whatever already holds it, and builds the splash screen. It waits until
 * the splash starts its next activity, then builds that activity from the captured intent and
 * waits for its list to fill. Finally it prints the screen name and every visible non-empty text.
 */
package com.prisazo.callername;

import static com.prisazo.callername.LaunchTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.BindException;

import server.StubServer;

/**
 * Starts the app (not part of the test run): the launcher under Robolectric with the stub server
 * on the port the app's server_url names, then prints the screen it reaches and its texts.
 * Run: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void run() throws Exception {
        StubServer server = null;
        try {
            server = StubServer.start(LaunchTestSupport.PORT);
        } catch (BindException e) {
            System.out.println("port " + LaunchTestSupport.PORT + " in use: using the server already there");
        }
        try {
            Activity splash = Robolectric.buildActivity(FirstSplashScreen.class).setup().get();
            waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent next = shadowOf(splash).getNextStartedActivity();
            // Robolectric does not launch the next activity itself, so the intent the splash
            // recorded is replayed into a new controller.
            StartActivity start = Robolectric.buildActivity(StartActivity.class, next).setup().get();
            waitFor(() -> start.recyclerView.getChildCount() > 0);
            System.out.println("Screen reached: " + start.getClass().getSimpleName());
            print(start.getWindow().getDecorView());
        } finally {
            if (server != null) server.stop();
        }
    }

    /**
     * A depth-first walk over the view tree. Buttons are TextView subclasses, so their labels are
     * printed too.
     */
    private static void print(View v) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
