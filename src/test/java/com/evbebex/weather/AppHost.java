/*
 * Collects helpers that Robolectric tests of the app's start share. The server is started once per
 * JVM, and its base URL is published in the weather.server system property, so server() must run
 * before App reads that property. locateAt grants the location permissions and sets a last known
 * network location. start and closeAll open and tear down activities, and waitFor pumps the main
 * looper while background threads get real time. The static state outlives a single test, so
 * freshInstall resets WorkManager and the saved stores. get and temperature read the server's JSON
 * directly, so tests can work out the values the screen should show.
 */
package com.evbebex.weather;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.content.ClipData;
import android.location.Location;
import android.location.LocationManager;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.evbebex.weather.setting.AppSettings;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.weatherserver.WeatherServer;

/**
 * What the tests through the program's start share: the weather server stand-in with the example
 * data (the app reaches it through weather.server), the device's location, waiting for the
 * app's background work while the main looper runs, a fresh install, and firing jobs as the system does.
 */
public final class AppHost {
    /**
     * Static, so every test class in the JVM reuses one server.
     */
    private static WeatherServer server;
    /**
     * Holds the controllers opened by start(); only closeAll() empties it.
     */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private AppHost() {
    }

    /** Starts the server once per test JVM; call it from @BeforeClass, before App starts. */
    public static synchronized WeatherServer server() throws IOException {
        if (server == null) {
            // The relative path is resolved against the working directory of the test run.
            server = WeatherServer.start(new File("stubs/data/weather.json"), 0);
            System.setProperty("weather.server", server.getBaseUrl());
        }
        return server;
    }

    /** Grants the location permission and makes (lat, lng) the last known network fix. */
    public static void locateAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted, so whichever one the app checks, the check passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    /** Starts a screen (created, started, resumed, visible); closeAll() closes it. */
    public static <T extends Activity> T start(Class<T> screen) {
        // Robolectric's setup() drives the activity through create, start, post-create, resume and
        // visible.
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        started.add(controller);
        return controller.get();
    }

    /** Closes the screens start() opened, so none of them keeps observing the app-wide live data in the next test. */
    public static void closeAll() {
        // The lifecycle is run backwards in order, and the list is cleared afterwards, so calling
        // closeAll a second time does nothing.
        for (ActivityController<? extends Activity> controller : started) controller.pause().stop().destroy();
        started.clear();
    }

    /** Runs the main looper in 100 ms steps until the condition holds, for at most 20 s of its time and 10 s of real time. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each of the 200 rounds moves the looper's clock on 100 ms, which gives queued
        // main-thread work its turn. The round then sleeps 50 ms so that real background threads
        // can make progress, since they do not run on the looper's clock.
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // The condition is checked once more after the last round. The result is false if the
        // condition never held, and callers may ignore it.
        return condition.getAsBoolean();
    }

    /**
     * A fresh install for this test's App: WorkManager initialised as App.onCreate does it (the last test's
     * WorkManager stays in the JVM), no last located city and no saved cities (the stores outlive an earlier test's App).
     */
    public static void freshInstall() {
        // WorkManager.initialize throws if an instance already exists, so both the delegate and
        // the static default instance are cleared first.
        WorkManagerImpl.setDelegate(null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().setMaxSchedulerLimit(99).build());
        // Without a last located key and without a saved city list, App starts the way it would on
        // a new device.
        AppSettings.INSTANCE.setLastLocalKey(null);
        WeatherStore.INSTANCE.setCityList(null);
    }

    /** The parameters the system hands a job's service when it fires the job: its id and extras, nothing else. */
    public static JobParameters jobParameters(JobInfo job) throws ReflectiveOperationException {
        // JobParameters is built by reflection because the app cannot call its constructor. Only
        // the id and the extras are filled in; everything else is null, 0 or false. If the SDK
        // level in use has a different constructor signature, getConstructor throws
        // NoSuchMethodException.
        return JobParameters.class.getConstructor(IBinder.class, String.class, int.class, PersistableBundle.class,
                Bundle.class, ClipData.class, int.class, boolean.class, boolean.class, boolean.class, Uri[].class,
                String[].class, Network.class).newInstance(null, null, job.getId(), job.getExtras(), null, null, 0,
                false, false, false, null, null, null);
    }

    /** The server's JSON answer for a path, e.g. "currentconditions/v1/1001.json". */
    public static JsonElement get(String path) throws IOException {
        // server() starts the server if needed, and try-with-resources closes the stream even when
        // parsing fails.
        try (InputStream in = new URL(server().getBaseUrl() + path).openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    /** The server's current temperature for the location key, rounded, in the unit AppSettings shows; no degree sign. */
    public static String temperature(String key) throws IOException {
        // A unit type of 0 means Metric; any other value means Imperial.
        String unit = AppSettings.INSTANCE.getTempUnitType() == 0 ? "Metric" : "Imperial";
        // Reads the Value of Temperature in that unit from the first array element and rounds it
        // with Math.round, so 18.5 gives "19".
        return String.valueOf(Math.round(get("currentconditions/v1/" + key + ".json").getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonObject("Temperature").getAsJsonObject(unit).get("Value").getAsFloat()));
    }

    /** The texts of all TextViews in the view's tree (hidden and empty ones too), parents before children. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        // The loop condition also checks for ViewGroup, so it runs zero times for a leaf. The walk
        // is depth-first and keeps invisible and empty views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
