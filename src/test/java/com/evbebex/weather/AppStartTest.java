/*
 * Runs the app from MainActivity at a chosen position and checks that the home page shows the
 * temperature the server reports for the city nearest that position. The server starts before the
 * class, so its URL is set before App is created. The position is granted and set before the
 * activity is built, and the test then pumps the main looper until tv_temp has text. The visible
 * texts are printed, and when asked the window is drawn to a PNG, which needs the native graphics
 * mode.
 */
package com.evbebex.weather;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evbebex.weather.ui.home.MainActivity;
import com.network.best.weather.forecast.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start, as the README's start command runs it: the weather server stand-in with
 * its example data, App from the manifest, MainActivity at a device location, until the home page
 * shows the current conditions. -Dstart.location=LAT,LNG picks the place, -Dstart.png=FILE writes
 * the window as a PNG, and the texts on the screen are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // This runs before any test, so the weather.server property is set before Robolectric
        // creates App for the test.
        AppHost.server();
    }

    @Test
    public void homePageShowsTheServersCurrentConditions() throws Exception {
        // The value must be "lat,lng". Input without a comma leaves place[1] missing, and the test
        // fails with an index error.
        String[] place = System.getProperty("start.location", "52.52,13.40").split(",");
        AppHost.locateAt(Double.parseDouble(place[0]), Double.parseDouble(place[1]));
        // The activity is built directly rather than through AppHost.start, so AppHost.closeAll
        // does not tear it down.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The result is ignored; if the text never appears, the assertion at the end fails
        // instead.
        AppHost.waitFor(() -> {
            TextView temp = activity.findViewById(R.id.tv_temp);
            return temp != null && temp.getText().length() > 0;
        });
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Home page texts: " + texts);
        String png = System.getProperty("start.png");
        if (png != null) {
            // Uses the decor view's laid-out size; createBitmap throws when the width or height is
            // 0.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Window written to " + new File(png).getAbsolutePath());
        }
        // The match must be exact, so tv_temp has to show the bare rounded number that
        // AppHost.temperature produces.
        assertEquals(expectedTemperature(place), ((TextView) activity.findViewById(R.id.tv_temp)).getText().toString());
    }

    /** What the server computed for the city nearest to the place, in the unit the app shows. */
    private static String expectedTemperature(String[] place) throws Exception {
        // Sends the same coordinate text to the geoposition search and reads the Key of the city
        // the server picks.
        String key = AppHost.get("locations/v1/cities/geoposition/search.json?q=" + place[0] + "," + place[1])
                .getAsJsonObject().get("Key").getAsString();
        return AppHost.temperature(key);
    }

    private static void collectTexts(View view, List<String> texts) {
        // Unlike AppHost.texts, this skips views that are not visible, together with everything
        // below them, and also skips empty texts.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
