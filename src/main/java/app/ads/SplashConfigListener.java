/*
 * Turns the ad-config response, a JSON array of objects, into AdManager's static unit IDs and
 * moves the splash screen forward. Each object starts a LoadAdsTask, and an empty array starts
 * FallbackTask. If the text cannot be parsed, the screen goes straight to StartActivity when
 * offline; otherwise it shows an interstitial on the network named by adNetwork, with item 0,
 * action "StartActivity" and extra "0".
 */
package app.ads;

import android.content.Intent;

import com.android.volley.Response;
import com.prisazo.callername.FirstSplashScreen;
import com.prisazo.callername.StartActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SplashConfigListener implements Response.Listener<String> {
    public final FirstSplashScreen splashScreen;

    public SplashConfigListener(FirstSplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray apiResponseArray = new JSONArray(response);
            // Each object overwrites the static IDs and starts its own LoadAdsTask. With 3
            // objects, the last one's IDs remain and 3 tasks run. An empty array leaves the IDs
            // empty and starts FallbackTask instead.
            for (int i = 0; i < apiResponseArray.length(); i++) {
                JSONObject apiResponseObject = apiResponseArray.getJSONObject(i);

                // getString throws JSONException when a key is missing, jumping to the catch with
                // the IDs read so far already written and no task started for that object.
                AdManager.fbBannerId = apiResponseObject.getString("fbBanner");
                AdManager.fbInterstitialId = apiResponseObject.getString("fbPopUp");
                AdManager.admobBannerId = apiResponseObject.getString("banner");
                AdManager.admobInterstitialId = apiResponseObject.getString("popUp");
                AdManager.admobNativeId = apiResponseObject.getString("native");
                AdManager.fbNativeId = apiResponseObject.getString("fbnative");
                AdManager.adNetwork = apiResponseObject.getString("displayAd");

                splashScreen.new LoadAdsTask().execute();
            }
            if (apiResponseArray.length() == 0) {
                splashScreen.new FallbackTask().execute();
            }
        } catch (JSONException e) {
            e.printStackTrace();

            if (!splashScreen.adManager.isNetworkAvailable(splashScreen.getApplicationContext())) {
                splashScreen.startActivity(new Intent(splashScreen, StartActivity.class));
                splashScreen.finish();
            } else if (AdManager.adNetwork.equals("Admob")) {
                splashScreen.adManager.showAdmobInterstitial(0, "StartActivity", "0");
            } else if (AdManager.adNetwork.equals("Facebook")) {
                splashScreen.adManager.showFacebookInterstitial(0, "StartActivity", "0");
            }
        }
    }
}
