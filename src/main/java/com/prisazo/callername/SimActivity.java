/*
 * Shows a guide screen for one mobile operator and a native ad below it. The int extra position
 * picks the same index in four parallel operator arrays, which fill the title, the three step
 * texts and the icon. Tapping step one or the icon opens the operator's self-care address, and
 * tapping step two opens its video, each through an ACTION_VIEW intent. In parallel, the network
 * named by the static AdManager.adNetwork is asked for one native ad, and the ResultListener built
 * in onCreate sends the result to showFacebookAd or showAdmobAd. Those methods inflate an ad
 * layout into adContainer and keep the ad in nativeAd or googleAd, which onDestroy releases.
 */
package com.prisazo.callername;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.viewcaller.truecallerspamblocker.numblocker.R;

import app.ads.AdManager;
import app.ads.core.VideoLifecycleHandler;
import app.callback.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class SimActivity extends AppCompatActivity
{
    /* Data members */
    /**
     * adManager contains methods and classes to load and show ads
     */
    public AdManager adManager;
    /**
     * adListener defines what to do after an ad loading result is known
     */
    public ResultListener adListener;
    /**
     * adContainer contains the loaded ad view
     */
    public LinearLayout adContainer;

    /**
     * nativeAd is the Facebook native ad currently shown
     */
    public NativeAd nativeAd;
    /**
     * googleAd is the native ad loaded by Admob.
     */
    public UnifiedNativeAd googleAd;

    /**
     * The five text views come from activity_sim; they are looked up once in onCreate and filled
     * from the operator arrays at selectedIndex.
     */
    public TextView detailText;
    public TextView step1Text;
    public TextView step2Text;
    public TextView step3Text;
    public TextView titleText;
    /**
     * Index taken from the position extra; every per-operator array below is read with it, so it
     * must lie in 0..8, the nine entries each array holds.
     */
    public int selectedIndex;

    /**
     * Default video, used by every operator in videoUrls that has no video of its own.
     */
    public String videoUrl = "https://www.youtube.com/watch?v=GvgwzrNxu-c";
    /**
     * Self-care address for each operator, in the same order as operatorNames and operatorIcons;
     * the step one text and the icon open the entry at selectedIndex.
     */
    public static String[] selfCareUrls = {
            "https://www.airtel.in/s/selfcare/",
            "http://www.aircel.com/AircelWar/appmanager/aircel/tn",
            "https://www.ideacellular.com/ideacare/selfcare-login",
            "https://myvodafone.vodafone.in/CSSPortal/faces/oracle/webcenter/portalapp/pages/CSSLogin.jspx?authn_try_count=0&contextType=external&username=string&contextValue=%2Foam&password=sercure_string&challenge_url=https%3A%2F%2Fmyvodafone.vodafone.in%2FCSSPortal%2Ffaces%2Foracle%2Fwebcenter%2Fportalapp%2Fpages%2FCSSLogin.jspx&request_id=-4232269661264826442&OAM_REQ=&locale=en_GB&resource_url=https%253A%252F%252Fmyvodafone.vodafone.in%252FCSSPortal%252F&_afrLoop=60471171781217361",
            "https://www.telenor.in/signup",
            "https://myaccount.tatatel.co.in:4448/myaccountgsm/",
            "https://play.google.com/store/apps/details?id=com.jio.myjio&hl=en",
            "https://play.google.com/store/apps/details?id=in.bsnl.portal.bsnlportal",
            "https://myservices.relianceada.com/ImplLoadUserRegistrationAction.do"};

    /**
     * Nine videos aligned with operatorNames: indices 2, 3 and 6 have their own video and the rest
     * reuse videoUrl. videoUrl must stay declared above this field, because instance initializers
     * run in textual order and a later declaration would put nulls here.
     */
    public String[] videoUrls = new String[]{videoUrl, videoUrl, "https://www.youtube.com/watch?v=SLyv6Dr2S1U",
            "https://www.youtube.com/watch?v=VhGrfkPMN2o",
            videoUrl, videoUrl, "https://www.youtube.com/watch?v=o3nF4RjAuZc",
            videoUrl, videoUrl};


    /**
     * Entry i here belongs to entry i of selfCareUrls, videoUrls and operatorIcons, so reordering
     * one of these arrays means reordering all four.
     */
    public static String[] operatorNames = {"Airtel", "Aircel", "Idea", "Vodafone", "Telenor/Uninor", "Tata Docomo", "Jio", "Bsnl", "Reliance"};
    /**
     * Drawable ids for the operator logos, shown in img1 for the selected index.
     */
    public static int[] operatorIcons = {R.drawable.ic_airtel128, R.drawable.ic_aircel128, R.drawable.ic_idea128, R.drawable.ic_vodafone128, R.drawable.ic_uninor128, R.drawable.ic_docomo128, R.drawable.ic_jio128, R.drawable.ic_bsnl128, R.drawable.ic_reliance128};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim);
        // getInt returns 0 when the key is absent, which selects the first operator, but the
        // intent must carry extras, since getExtras() gives null when it has none.
        selectedIndex = getIntent().getExtras().getInt("position");

        detailText =  findViewById(R.id.txtDetail);
        step1Text =  findViewById(R.id.txtStep1Value);
        step2Text =  findViewById(R.id.txtStep2Value);
        step3Text =  findViewById(R.id.txtStep3Value);
        titleText =  findViewById(R.id.txtTitle);

        // The manager is created before the listener and the load calls, because the callback
        // reads its loaded ads.
        adManager = new AdManager(this);

        // The same container is looked up again in showFacebookAd; both paths clear it before
        // adding their ad view.
        adContainer =  findViewById(R.id.native_ad_container);
        // Define the after-load behavior
        adListener = new ResultListener()
        {
            // isAdmob is not consulted; the adType string alone chooses the display method. A
            // facebook result is shown only when the manager holds a loaded nativeAd, while for a
            // google result the check for a loaded ad happens inside showAdmobAd.
            @Override
            public void onResult(boolean isAdmob, String adType)
            {
                if (adType.equals("facebook"))
                {
                    if (adManager != null && adManager.nativeAd != null)
                    {
                        showFacebookAd();
                    }

                }
                else if (adType.equals("google"))
                {
                    if (adManager != null)
                    {
                        showAdmobAd();
                    }
                }
            }
        };

        // The static adNetwork setting decides which single network is asked for an ad. Any value
        // other than "Admob" or "Facebook" loads no ad and leaves the container empty.
        if (AdManager.adNetwork.equals("Admob")) {adManager.loadAdmobNative(this, adListener);}
        else if (AdManager.adNetwork.equals("Facebook")) {adManager.loadFacebookNative(this, adListener);}

        // The description is fixed text, the same for every operator, and does not depend on
        // selectedIndex.
        detailText.setText("\"\u0907\u0938 \u090f\u092a\u094d\u0932\u0940\u0915\u0947\u0936\u0928 \u092e\u0947\u0902 \u092e\u0948\u0902\u0928\u0947 \u0906\u092a\u0915\u094b \u092c\u0924\u093e\u092f\u093e \u0939\u0948 \u0915\u093f \u0906\u092a \u0915\u0948\u0938\u0947 \u0915\u093f\u0938\u0940 \u092d\u0940 \u0928\u0902\u092c\u0930 \u0915\u0940 \u0915\u0949\u0932 \u0939\u093f\u0938\u094d\u091f\u094d\u0930\u0940 \u0926\u0947\u0916 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902, \u0938\u093f\u0930\u094d\u092b \u090f\u0915 \u090f\u092a\u094d\u0932\u0940\u0915\u0947\u0936\u0928 \u0915\u0947 \u0926\u094d\u0935\u093e\u0930\u093e \u0914\u0930 \u091c\u093e\u0928 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902, \u0915\u093f \u0909\u0938 \u0928\u0902\u092c\u0930 \u0938\u0947 \u0915\u0939\u093e\u0902-\u0915\u0939\u093e\u0902 \u0915\u0949\u0932 \u0915\u0940 \u0917\u0908 \u0939\u0948, \u0914\u0930 \u0909\u0938\u0915\u0940 \u0915\u094d\u092f\u093e \u091f\u093e\u0907\u092e\u093f\u0902\u0917 \u0939\u0948,  \u0914\u0930 \u0915\u093f\u0924\u0928\u0940 \u0926\u0947\u0930 \u092c\u093e\u0924 \u0915\u0940 \u0917\u0908 \u0939\u0948, \u092f\u0939 \u090f\u092a\u094d\u0932\u0940\u0915\u0947\u0936\u0928 \u0906\u092a\u0915\u0947 \u0932\u093f\u090f \u092c\u0939\u0941\u0924 \u091c\u094d\u092f\u093e\u0926\u093e \u0909\u092a\u092f\u094b\u0917\u0940 \u0939\u094b \u0938\u0915\u0924\u0940 \u0939\u0948\u0902, \u0905\u0917\u0930 \u0906\u092a \u0905\u092a\u0928\u0947 \u0918\u0930 \u092e\u0947\u0902 \u0915\u093f\u0938\u0940 \u0915\u0940 \u0915\u0949\u0932 \u0921\u093f\u091f\u0947\u0932 \u0926\u0947\u0916\u0928\u093e \u091a\u093e\u0939\u0924\u0947 \u0939\u0948\u0902, \u092f\u093e \u092b\u093f\u0930 \u0905\u092a\u0928\u0940 \u0917\u0930\u094d\u0932\u092b\u094d\u0930\u0947\u0902\u0921 \u0915\u0940 \u0915\u0949\u0932 \u0921\u093f\u091f\u0947\u0932 \u0926\u0947\u0916\u0928\u093e \u091a\u093e\u0939\u0924\u0947 \u0939\u0948\u0902, \u0924\u094b \u0905\u092d\u0940 \u0907\u0938 \u090f\u092a\u094d\u0932\u0940\u0915\u0947\u0936\u0928 \u0915\u094b \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930 \u0932\u0940\u091c\u093f\u090f\\n \\n\\nIn this application, I have told you how you can see the call history of any number, just by one application, you can learn more about where the call has been made from that number, and what timing is it, and how much It has been talked late, this application can be very useful to you, if you want to see someone's call details in your home, or if you want to see your girlfriend's call details, now this Download the application.\"");

        // The step texts are built as HTML so that Html.fromHtml below turns them into styled
        // text. For example, selectedIndex 6 puts the seventh self-care address and the name Jio
        // into step one.
        StringBuilder step1Html = new StringBuilder();
        step1Html.append(" <html> Go to this <a href=");
        step1Html.append(selfCareUrls[selectedIndex]);
        step1Html.append("></a> ");
        step1Html.append(operatorNames[selectedIndex]);
        step1Html.append(" official Websites. \n </html>");

        // Step two uses the same self-care address as step one, although tapping this text opens
        // the video instead.
        StringBuilder step2Html = new StringBuilder();
        step2Html.append(" <html> Open this <a href=");
        step2Html.append(selfCareUrls[selectedIndex]);
        step2Html.append("></a> Official Website then do register if not register.</html> ");

        // Step three has no link, only the operator name, and no click listener is set on it.
        StringBuilder step3Html = new StringBuilder();
        step3Html.append(" <html> Login your ");
        step3Html.append(operatorNames[selectedIndex]);
        step3Html.append(" account then go to call history option and then click and get it call details.</html>");

        // For selectedIndex 0 the title reads How to Know Your Airtel number call details.
        StringBuilder titleHtml = new StringBuilder();
        titleHtml.append("How to Know Your ");
        titleHtml.append(operatorNames[selectedIndex]);
        titleHtml.append(" number call details");

        // Html.fromHtml with a flags argument exists only from API 24 (N); older devices take the
        // single-argument form, which is deprecated on newer levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            step1Text.setText(Html.fromHtml(step1Html.toString(), Html.FROM_HTML_MODE_COMPACT));
            step2Text.setText(Html.fromHtml(step2Html.toString(), Html.FROM_HTML_MODE_COMPACT));
            step3Text.setText(Html.fromHtml(step3Html.toString(), Html.FROM_HTML_MODE_COMPACT));
            titleText.setText(Html.fromHtml(titleHtml.toString(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            step1Text.setText(Html.fromHtml(step1Html.toString()));
            step2Text.setText(Html.fromHtml(step2Html.toString()));
            step3Text.setText(Html.fromHtml(step3Html.toString()));
            titleText.setText(Html.fromHtml(titleHtml.toString()));
        }

        // Step two opens the operator's entry in videoUrls, read with selectedIndex at tap time.
        step2Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {String url = videoUrls[selectedIndex];
                Intent i = new Intent(Intent.ACTION_VIEW);  i.setData(Uri.parse(url)); startActivity(i);
            }
        });

        // Step one and the icon both open the self-care address for the selected operator.
        step1Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { String url = selfCareUrls[selectedIndex]; Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url)); startActivity(i);
            }
        });

        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() { @Override  public void onClick(View v) { finish(); }  });

        // The logo is read from operatorIcons with the same index that picked the texts.
        ImageView img1 = findViewById(R.id.img1); img1.setImageResource(operatorIcons[selectedIndex]);
        img1.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
                String url = selfCareUrls[selectedIndex];
                Intent i = new Intent(Intent.ACTION_VIEW); i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
    }

    @Override
    public void onDestroy()
    {
        // The ads shown here are released with the screen.
        if (googleAd  != null) googleAd .destroy();
        if (nativeAd != null) nativeAd.destroy();
        // super.onDestroy runs last, after both ad objects are released.
        super.onDestroy();
    }

    /**
     * Shows the first ad in the manager's loadedNativeAds list. With an empty list nothing
     * changes, and any ad already in adContainer stays.
     */
    @SuppressLint("InflateParams")
    private void showAdmobAd()
    {
        if(adManager.loadedNativeAds.size()>0)
        {
            // The previous ad is destroyed before the field is overwritten, because once replaced
            // it can no longer be released; the same ad again stays as it is.
            if (googleAd  != null && googleAd  != adManager.loadedNativeAds.get(0)) googleAd .destroy();
            googleAd  = adManager.loadedNativeAds.get(0);
            // Inflate the AdMob native ad layout
            UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_admob, null);
            // Assets are bound before the view is attached, so the container never shows an
            // unfilled ad layout.
            populateUnifiedNativeAdView(googleAd, adView);

            // Clearing first keeps at most one ad in the container when load results arrive more
            // than once.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given {@link UnifiedNativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView the view to be populated
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView)
    {
        // Setting the MediaView
        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.ad_media);
        // Every asset view is registered on adView before setNativeAd further down, which binds
        // the ad to the views registered at that point.
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Show each optional asset when present, hide its view otherwise.
        if (nativeAd.getBody() == null)
        {
            // INVISIBLE keeps the body's space in the layout, so the other assets do not shift
            // when the body is missing.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        }
        else
        {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        // A missing call to action hides the button but keeps its space, like the body.
        if (nativeAd.getCallToAction() == null) {adView.getCallToActionView().setVisibility(View.INVISIBLE);}
        else
        {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Only the icon uses GONE when absent, so its space collapses instead of being kept.
        if (nativeAd.getIcon() == null)
        {
            adView.getIconView().setVisibility(View.GONE);
        }
        else
        {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {adView.getPriceView().setVisibility(View.INVISIBLE);}
        else
        {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {adView.getStoreView().setVisibility(View.INVISIBLE);}
        else
        {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // getStarRating returns a Double: null hides the bar, and otherwise floatValue converts it
        // for RatingBar.setRating.
        if (nativeAd.getStarRating() == null) {adView.getStarRatingView().setVisibility(View.INVISIBLE);}
        else
        {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {adView.getAdvertiserView().setVisibility(View.INVISIBLE);}
        else
        {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Register the native ad with its view
        adView.setNativeAd(nativeAd);

        // Checking if the video content exists
        VideoController vc = nativeAd.getVideoController();

        // The lifecycle handler is attached only when the ad carries video; image-only ads get no
        // video callbacks.
        if (vc.hasVideoContent())
        {
            // Listen for video lifecycle events
            vc.setVideoLifecycleCallbacks(new VideoLifecycleHandler(this));
        }
    }

    /**
     * Shows the Facebook ad the manager holds and stores it in nativeAd, so that onDestroy
     * releases it with the screen.
     */
    private void showFacebookAd()
    {
        // Take the loaded Facebook native ad
        nativeAd = adManager.nativeAd;

        // The lookup yields the same container that onCreate already stored in adContainer.
        adContainer =  findViewById(R.id.native_ad_container);

        // Inflate the ad_unit layout into the container
        @SuppressLint("InflateParams") LinearLayout adView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.ad_unit, adContainer, false);
        // The inflated layout is attached before the AdChoices lookup below, because that lookup
        // goes through the activity's whole view tree, which then also holds the ad layout.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        // Creating the ad choices link
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // Adding at index 0 places the AdChoices view ahead of any children the container already
        // holds.
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Find the ad's asset views
        AdIconView nativeAdIcon =  adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle =  adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia =  adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext =  adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel =  adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction =  adView.findViewById(R.id.native_ad_call_to_action);

        // Populate data values into the Ad View
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        // Body and social context are set without null checks, unlike the AdMob path, which hides
        // missing assets.
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // Without a call to action the button is hidden but keeps its space in the layout.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction()
                        ? View.VISIBLE
                        : View.INVISIBLE);
        // The text is set whether or not the button is visible.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are registered as clickable; the other
        // asset views take no clicks.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Ad view in the ad_unit XML with the native ad object instance
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

}
