/*
 * Runs the launch screen. It loads the app data, counts launches, shows a banner ad and guards the
 * start button. If DataManager already reports its data as loaded, the button is enabled at once;
 * otherwise InitTask loads the data off the UI thread and enables the button when it finishes. The
 * launch count's parity picks which of two banner implementations is built into the shared
 * container. onClick then chooses between showing an interstitial, opening MainActivity or showing
 * a toast, based on isOriginalVersion (set at the end of onCreate) and the current network state.
 * Ad objects follow the activity lifecycle in onPause, onResume and onDestroy.
 */
package com.mirolor.mossalssal_habibi;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.mirolor.mossalssal_habibi.data.DataManager;
import com.mirolor.mossalssal_habibi.utils.LaunchCounter;

import java.io.IOException;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageButton startButton;
    public DataManager dataManager;
    private AdView adView;
    private com.facebook.ads.AdView bannerAd;
    private com.facebook.ads.InterstitialAd facebookInterstitial;
    private InterstitialAd interstitialAd;
    /**
     * Static, so it outlives this activity instance while the process lives; two taps can span a
     * recreated splash screen and still count as first and second.
     */
    private static boolean interstitialShown = false;
    private TextView copyrightText;
    /**
     * Public and static so other classes can read the result of the package check in onCreate; it
     * is rewritten on every onCreate.
     */
    public static boolean isOriginalVersion = false;
    private LaunchCounter launchCounter;
    private RelativeLayout adContainer;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view == startButton){
            if (isOriginalVersion) {
                if(isNetworkAvailable()) {
                    // The first tap only shows the interstitial, the next one opens the main screen
                    if (!interstitialShown) {
                        interstitialShown = true;
                        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded())
                            facebookInterstitial.show();
                        return;
                    } else {
                        // Reset here so a later return to the splash screen starts the two-tap
                        // sequence again.
                        interstitialShown = false;
                        startActivity(new Intent(this, MainActivity.class));
                        // MainActivity is started before the interstitial is shown, so the ad
                        // appears over the new screen's launch and this activity still finishes
                        // below.
                        if(interstitialAd != null && interstitialAd.isLoaded()) interstitialAd.show();
                    }
                }else {
                    // With no connection the interstitial step is skipped entirely and a single
                    // tap opens the main screen.
                    startActivity(new Intent(this, MainActivity.class));
                }
            }else {
                Toast.makeText(this, getString(R.string.fake_version),Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached only after MainActivity has been started; the return statements above keep
            // the splash screen open for the interstitial tap and for the toast.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        dataManager = new DataManager(this);
        if (!"".equals("")) {
            if (!"".equals("") || !"".equals("")){
                MobileAds.initialize(getApplicationContext(), "");
            }
        }

        launchCounter = new LaunchCounter(this);
        // Incremented before the banner choice below, so the parity test reflects this launch, not
        // the previous one.
        launchCounter.setCount(launchCounter.getCount() + 1);

        adContainer = (RelativeLayout) findViewById(R.id.containerAds);

        copyrightText = (TextView) findViewById(R.id.tvCopyright);

        startButton = (ImageButton) findViewById(R.id.ibStart);
        // Starts with the inactive image and no click listener, so taps do nothing until the data
        // is ready.
        startButton.setImageResource(R.drawable.start_inactif);

        if (dataManager.isDataLoaded()) {
            startButton.setImageResource(R.drawable.start);
            startButton.setOnClickListener(this);
        }else {
            // doInBackground never reads its parameters, so the argument passed here has no
            // effect.
            new InitTask().execute("");
        }

        if (!"".equals("")) {
            facebookInterstitial = new com.facebook.ads.InterstitialAd(this, "");
            facebookInterstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }
            });
            facebookInterstitial.loadAd();
        }

        if (!"".equals("")) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("");
            interstitialAd.loadAd(new AdRequest.Builder().build());
            // The listener is attached after loadAd; onAdClosed requests a new ad so a later show
            // call has a loaded one to display.
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }

        // Odd launches show the Facebook banner, even ones the AdMob banner
        if (("".equals("") && !"".equals(""))
                || (("".equals("") || !"".equals("")) && launchCounter.getCount() % 2 != 0)) {
            loadFacebookBanner();
        } else {
            loadAdMobBanner();
        }

        // Only the expected package name counts as the original version
        String pName = new StringBuilder("").reverse().toString();
        if(pName.equalsIgnoreCase(getApplicationContext().getPackageName()
                .replace("",""))) {
            isOriginalVersion = true;
            copyrightText.setText(String.format(getString(R.string.copyright),getString(R.string.app_name) + " " +
                    getString(R.string.version) + "") + "" + getString(R.string.original_version) + "");
        }else {
            isOriginalVersion = false;
            copyrightText.setText(String.format(getString(R.string.copyright),getString(R.string.app_name) + " " +
                    getString(R.string.version) + "") + "" + getString(R.string.fake_version) + "");
        }
    }

    @Override
    public void onDestroy() {
        // Each ad object is released only if it was created, since onCreate builds just one of the
        // two banners and the interstitials conditionally.
        if (adView != null) {
            adView.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (facebookInterstitial != null) {
            facebookInterstitial.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Only the AdMob banner is paused and resumed; the Facebook banner and the interstitials
        // get no lifecycle calls here.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which the null check
        // turns into false.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * The container is made visible only from onAdLoaded, so a failed load through onError leaves
     * its visibility unchanged.
     */
    private void loadFacebookBanner(){
        bannerAd = new com.facebook.ads.AdView(this, "", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        bannerAd.loadAd();
    }

    private void loadAdMobBanner(){
        adView = new AdView(this);
        adView.setAdUnitId("");
        adView.setAdSize(AdSize.BANNER);
        adContainer.addView(adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

        // The listener is set after loadAd is called; a load failure hides the container, while a
        // loaded or opened ad shows it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });
    }

    /**
     * doInBackground returns null on success or the exception's text on failure; onPostExecute
     * runs on the UI thread and passes that value to onDataLoaded, which treats null as success.
     */
    private class InitTask extends AsyncTask<String, Integer, String> {

        protected void onProgress(Integer... valeur) {
        }

        @Override
        protected String doInBackground(String... params){
            try {
                // Runs on a worker thread, so the load does not block the splash screen's UI.
                dataManager.load();
            } catch (IOException e) {
                e.printStackTrace();
                return e.toString();
            }
            return null;
        }

        protected void onDataLoaded(String result){
            // Without the list the button stays inactive: the next launch loads it again
            if (result != null) {
                Toast.makeText(SplashActivity.this, getString(R.string.load_error), Toast.LENGTH_SHORT).show();
                return;
            }
            startButton.setImageResource(R.drawable.start);
            startButton.setOnClickListener(SplashActivity.this);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
            onDataLoaded(result);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            onProgress(values);
        }
    }
}
