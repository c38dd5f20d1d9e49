/*
 * Checks the radar path from Berlin's home page. The radar card's tap starts RadarActivity, which
 * is built from that intent. Its map pages are then found as fragments tagged "radar_" plus the
 * map type. lastUrl reads the URL that Robolectric's WebView shadow last recorded for a page, and
 * layer taps a radio button in that page's menu. Each check compares a loaded URL after an action,
 * using coordinates taken from the server's geoposition answer for the point where the device was
 * placed.
 */
package com.evbebex.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.home.weather.holder.RadarMapHolder;
import com.evbebex.weather.ui.radar.RadarActivity;
import com.google.gson.JsonObject;
import com.network.best.weather.forecast.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 9: the radar card opens RadarActivity on the map the remote config names (its defaults say 0, Dark Sky);
 * the toolbar switches to the Windy page from the assets; a layer change reaches each page.
 */
@RunWith(RobolectricTestRunner.class)
public class Job09RadarTest {
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Test
    public void radarCardOpensTheMapsAndLayersReachThePage() throws Exception {
        AppHost.locateAt(52.52, 13.40);
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppHost.waitFor(() -> home.findViewById(R.id.tv_temp) != null
                && ((TextView) home.findViewById(R.id.tv_temp)).getText().length() > 0));
        // The coordinates go through String.valueOf of the parsed doubles, so 52.52 stays "52.52"
        // and must appear in that same form in the page URLs.
        JsonObject geo = AppHost.get("locations/v1/cities/geoposition/search.json?q=52.52,13.40").getAsJsonObject()
                .getAsJsonObject("GeoPosition");
        String lat = String.valueOf(geo.get("Latitude").getAsDouble());
        String lon = String.valueOf(geo.get("Longitude").getAsDouble());

        radarCard(home).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(RadarActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity radar = Robolectric.buildActivity(RadarActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Dark Sky (type 0): its URL with the city's coordinates and the first layer; another layer reloads it
        assertTrue(lastUrl(radar, 0).startsWith("https://maps.darksky.net/@temperature," + lat + "," + lon + ",7?"));
        layer(radar, 0, 2);
        assertTrue(lastUrl(radar, 0).startsWith("https://maps.darksky.net/@radar," + lat + "," + lon + ",7?"));

        // the toolbar item switches to Windy: the asset page with the coordinates; a layer goes to its script
        shadowOf(radar).clickMenuItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lastUrl(radar, 1).startsWith("file:///android_asset/windytv/index.html?lat=" + lat + "&lon=" + lon + "&overlay=wind&"));
        assertTrue(radar.getSupportFragmentManager().findFragmentByTag("radar_0").isHidden());
        // On the Windy page a layer change is not a new page. The last URL becomes a javascript
        // call, and index 1 gives setOverLays('rain').
        layer(radar, 1, 1);
        assertEquals("javascript:setOverLays('rain')", lastUrl(radar, 1));

        // mistake: the radar opened with no location closes at once
        Intent bare = new Intent(RuntimeEnvironment.getApplication(), RadarActivity.class);
        // An intent with no extras makes the activity finish during setup.
        assertTrue(Robolectric.buildActivity(RadarActivity.class, bare).setup().get().isFinishing());
    }

    /**
     * Finds the home card list by climbing from ly_alert. It then scrolls each position into view
     * until a RadarMapHolder is bound, and fails if none is found.
     */
    private static RecyclerView.ViewHolder radarCard(Activity home) {
        View v = home.findViewById(R.id.ly_alert);
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        RecyclerView cards = (RecyclerView) v;
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            cards.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            if (cards.findViewHolderForAdapterPosition(i) instanceof RadarMapHolder) return cards.findViewHolderForAdapterPosition(i);
        }
        throw new AssertionError("no radar card");
    }

    private static View page(FragmentActivity radar, int type) {
        // findFragmentByTag gives null for a type whose page was never added, and requireView
        // throws if that fragment has no view yet.
        return radar.getSupportFragmentManager().findFragmentByTag("radar_" + type).requireView();
    }

    private static String lastUrl(FragmentActivity radar, int type) {
        // The page's WebView is expected to be the first child of map_container; the shadow
        // returns the URL passed to its most recent load call.
        WebView web = (WebView) ((ViewGroup) page(radar, type).findViewById(R.id.map_container)).getChildAt(0);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** Taps the layer at that index in the map's menu. */
    private static void layer(FragmentActivity radar, int type, int index) throws InterruptedException {
        RadioGroup layers = page(radar, type).findViewById(R.id.radio_group);
        layers.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
