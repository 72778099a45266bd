/*
 * Shows a fixed privacy-policy page in a WebView with JavaScript on. Its WebViewClient keeps http
 * and https links inside the WebView and hands any other scheme to the system as an ACTION_VIEW
 * intent. Load errors and schemes that no app handles are reported with a short toast.
 */
package com.prisazo.callername;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.viewcaller.truecallerspamblocker.numblocker.R;

public class WebActivity extends AppCompatActivity {
    public WebView wv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        this.wv = (WebView) findViewById(R.id.wvPrivacyPolicy);
        WebSettings ws = this.wv.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        this.wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // This older four-argument callback passes the error text, which is shown to the
                // user as is.
                Toast.makeText(WebActivity.this, description, Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the address itself. For example, a mailto:
                // link skips this branch and goes to an outside app.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                try {
                    WebActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(WebActivity.this, "No app can open " + url, Toast.LENGTH_SHORT).show();
                }
                // true tells the WebView not to load the URL, whether or not an app was found for
                // it.
                return true;
            }
        });
        // Loading starts only after the client is set, so links on the first page already follow
        // the rules above.
        this.wv.loadUrl("http://apps.example/privacy_policy.html");
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly instead of stepping back through the WebView's page
        // history.
        finish();
    }
}
