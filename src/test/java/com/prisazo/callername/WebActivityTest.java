/*
 * Checks that WebActivity loads its privacy-policy page into its WebView. Its WebViewClient must
 * keep http and https links inside the view and hand other schemes to an ACTION_VIEW Intent. The
 * second test turns on Robolectric's activity check, so starting an Intent that no app handles
 * throws inside the activity; the screen must absorb that and stay open.
 */
package com.prisazo.callername;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Test
    public void loadsPolicyKeepsWebLinksAndHandsOthersOn() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        ShadowWebView web = shadowOf(activity.wv);
        assertEquals("http://apps.example/privacy_policy.html", web.getLastLoadedUrl());

        WebView view = activity.wv;
        // false means the WebView loads the link itself; both the http and the https link stay in
        // the view.
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(view, "https://apps.example/terms"));
        assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(view, "http://apps.example/a"));
        // true means the client took the link and started an Intent for it, which is read next.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "mailto:dev@apps.example"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("mailto:dev@apps.example", next.getDataString());

        // With only the policy page loaded, back must finish the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkThatNoAppOpensLeavesTheScreenOpen() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        // With checkActivities on, startActivity throws ActivityNotFoundException when no activity
        // resolves the Intent, as on a device with no app for that scheme.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(shadowOf(activity.wv).getWebViewClient().shouldOverrideUrlLoading(activity.wv, "mailto:dev@apps.example"));
        // The link still counts as handled, and the screen does not finish.
        assertFalse(activity.isFinishing());
    }
}
