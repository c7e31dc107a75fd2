/*
 * Exercises SplashActivity on Robolectric: launch counting, alternating banners, the first-run
 * download, the start button's state and download failures. Each test starts its own PubServer
 * serving APPS and makes AsyncTask work run on the calling thread. launch then idles the main
 * looper so posted work is applied before assertions. tearDown stops whichever server the pub
 * field holds at the end.
 */
package com.mirolor.mossalssal_habibi;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirolor.mossalssal_habibi.data.DataManager;
import com.mirolor.mossalssal_habibi.utils.LaunchCounter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private PubServer pub;

    @Before
    public void setUp() throws IOException {
        pub = new PubServer(PubServer.APPS);
        // Runs AsyncTask background work synchronously, so the download completes inside launch.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        pub.server.stop(0);
    }

    private static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs everything posted to the main looper, including delivery of the background task's
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static View banner(SplashActivity splash) {
        // The banner is expected as the first child of containerAds.
        return ((RelativeLayout) splash.findViewById(R.id.containerAds)).getChildAt(0);
    }

    @Test
    public void launchesAreCountedAndBannersAlternate() {
        SplashActivity first = launch();
        TextView copyright = first.findViewById(R.id.tvCopyright);
        assertTrue(copyright.getText().toString().endsWith(first.getString(R.string.fake_version)));
        assertEquals(1, new LaunchCounter(first).getCount());
        // The first launch stores a count of 1 and shows the Facebook banner.
        assertTrue(banner(first) instanceof com.facebook.ads.AdView);

        SplashActivity second = launch();
        assertEquals(2, new LaunchCounter(second).getCount());
        // The second launch stores 2 and shows the AdMob banner, so consecutive launches alternate
        // between the two.
        assertTrue(banner(second) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void firstLaunchLoadsListAndStartTapKeepsPackageCheck() {
        SplashActivity splash = launch();
        ImageButton start = splash.findViewById(R.id.ibStart);
        // A first launch downloads the list, and the start button then shows R.drawable.start.
        assertTrue(splash.dataManager.isDataLoaded());
        assertEquals(R.drawable.start, shadowOf(start.getDrawable()).getCreatedFromResId());

        start.performClick();
        // The tap is expected to show a toast with the fake_version text and to leave the splash
        // open.
        assertEquals(splash.getString(R.string.fake_version), ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());

        launch();
        // The second launch makes no new request, so requests stays at 1 when the list is already
        // cached.
        assertEquals(1, pub.requests);
    }

    @Test
    public void lifecycleRunsAndBackCloses() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Pausing and resuming runs the lifecycle callbacks once more without an assertion; only
        // failure to throw is checked.
        controller.pause().resume();
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        // Destroying the finished activity checks that teardown also runs without throwing.
        controller.destroy();
    }

    @Test
    public void downloadErrorsLeaveNoList() throws IOException {
        // With the server down, the launch's download fails.
        pub.server.stop(0);
        SplashActivity splash = launch();
        assertFalse(splash.dataManager.isDataLoaded());
        ImageButton start = splash.findViewById(R.id.ibStart);
        // After a failed download, the start button gets no listener, shows start_inactif, and a
        // load_error toast appears.
        assertFalse(start.hasOnClickListeners());
        assertEquals(R.drawable.start_inactif, shadowOf(start.getDrawable()).getCreatedFromResId());
        assertEquals(splash.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());

        // Replacing pub lets tearDown stop this second server too. Its body is a single object
        // rather than an array, so load throws and caches nothing.
        pub = new PubServer("{\"title\":\"First\"}");
        DataManager dataManager = new DataManager(splash);
        assertThrows(IOException.class, dataManager::load);
        assertFalse(dataManager.isDataLoaded());
    }
}
