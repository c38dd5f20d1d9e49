package com.evbebex.weather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.home.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.network.best.weather.forecast.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.weatherserver.WeatherServer;

/**
 * The program's start, as the README's start command runs it: the weather server stand-in with
 * its example data, App from the manifest, MainActivity at a device location, until the home page
 * shows the current conditions. -Dstart.location=LAT,LNG picks the place, -Dstart.png=FILE writes
 * the window as a PNG, and the texts on the screen are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private static WeatherServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = WeatherServer.start(new File("stubs/data/weather.json"), 0);
        System.setProperty("weather.server", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void homePageShowsTheServersCurrentConditions() throws Exception {
        String[] place = System.getProperty("start.location", "52.52,13.40").split(",");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(Double.parseDouble(place[0]));
        fix.setLongitude(Double.parseDouble(place[1]));
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView temp = null;
        for (int i = 0; i < 200 && (temp == null || temp.getText().length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            temp = activity.findViewById(R.id.tv_temp);
        }
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Home page texts: " + texts);
        String png = System.getProperty("start.png");
        if (png != null) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Window written to " + new File(png).getAbsolutePath());
        }
        assertEquals(expectedTemperature(place), temp.getText().toString());
    }

    /** What the server computed for the city nearest to the place, in the unit the app shows. */
    private static String expectedTemperature(String[] place) throws Exception {
        String key = get("locations/v1/cities/geoposition/search.json?q=" + place[0] + "," + place[1])
                .getAsJsonObject().get("Key").getAsString();
        JsonObject temperature = get("currentconditions/v1/" + key + ".json").getAsJsonArray().get(0)
                .getAsJsonObject().getAsJsonObject("Temperature");
        String unit = AppSettings.INSTANCE.getTempUnitType() == 0 ? "Metric" : "Imperial";
        return String.valueOf(Math.round(temperature.getAsJsonObject(unit).get("Value").getAsFloat()));
    }

    private static JsonElement get(String path) throws Exception {
        try (InputStream in = new URL(server.getBaseUrl() + path).openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    private static void collectTexts(View view, List<String> texts) {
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
