/*
 * Checks that MainActivity shows the apps already loaded into the cache and that tapping one opens
 * its link. The list is loaded through a local PubServer before the activity is built, because
 * MainActivity only reads what DataManager has stored.
 */
package com.mirolor.mossalssal_habibi;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirolor.mossalssal_habibi.adapters.MyGridLayoutManager;
import com.mirolor.mossalssal_habibi.data.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void gridShowsLoadedAppsAndTapOpensLink() throws IOException {
        PubServer pub = new PubServer(PubServer.APPS);
        new DataManager(RuntimeEnvironment.getApplication()).load();
        // Stopping the server before the activity starts shows the grid needs only the cached
        // text.
        pub.server.stop(0);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.rvApps);
        // The span count of 2 matches the two columns set in MainActivity.onCreate.
        assertEquals(2, ((MyGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // One child per entry in PubServer.APPS.
        assertEquals(2, grid.getChildCount());
        View first = grid.getChildAt(0);
        View second = grid.getChildAt(1);
        assertEquals("First", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Second", ((TextView) second.findViewById(R.id.tvTitle)).getText().toString());
        // The first entry has an image address and is expected to get a drawable; the second,
        // whose imageUrl is empty, is expected to have none.
        assertNotNull(((ImageView) first.findViewById(R.id.ivApp)).getDrawable());
        assertNull(((ImageView) second.findViewById(R.id.ivApp)).getDrawable());

        first.performClick();
        // Robolectric records the started intent instead of launching anything, so the test can
        // read its action and data.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://first.example/", opened.getDataString());
    }
}
