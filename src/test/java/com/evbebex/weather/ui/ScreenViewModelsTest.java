/*
 * Builds the weather and location repositories by hand from AppModule's providers over an
 * in-memory Room database, then runs LocationManagerViewModel against them. RxJava's IO and
 * main-thread schedulers are swapped for trampoline, so every call finishes on the test thread
 * before it returns and the blocking reads see its writes. Each test gets an empty database, and
 * both repositories share its DAO.
 */
package com.evbebex.weather.ui;

import android.app.Application;

import androidx.room.Room;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.App;
import com.evbebex.weather.config.LocateRepository;
import com.evbebex.weather.config.RemoteConfigRepository;
import com.evbebex.weather.config.WeatherApiRepository;
import com.evbebex.weather.dao.WeatherDb;
import com.evbebex.weather.dao.WeatherQueryDao;
import com.evbebex.weather.injection.AppModule;
import com.evbebex.weather.network.AuthInterceptor;
import com.evbebex.weather.ui.locationmanager.LocationManagerViewModel;
import com.evbebex.weatherapi.WeatherApiService;
import com.evbebex.weatherapi.locations.CityBean;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;

/** The location manager's view model, on the weather server stand-in: it saves a new order and deletes a city. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class ScreenViewModelsTest {
    private WeatherDb db;
    private WeatherApiRepository weather;
    private LocateRepository locate;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Before
    public void setUp() throws Exception {
        // Trampoline runs work on the calling thread; tearDown resets both plugins so other test
        // classes get their usual schedulers.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        app = RuntimeEnvironment.getApplication();
        AppModule module = new AppModule();
        WeatherApiService api = module.provideWeatherApiService(new AuthInterceptor(new RemoteConfigRepository(module.provideRemoteConfig(app))));
        // Main-thread queries must be allowed because, with trampoline, Room runs on the
        // Robolectric test thread, which is the main thread.
        db = Room.inMemoryDatabaseBuilder(app, WeatherDb.class).allowMainThreadQueries().build();
        WeatherQueryDao dao = module.provideWeatherDao(db);
        weather = new WeatherApiRepository(api, module.provideAqiService(), dao);
        locate = new LocateRepository(api, dao, db);
    }

    @After
    public void tearDown() {
        db.close();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Returns the city keys in the order given by the first emission of requestCityList.
     */
    private List<String> savedKeys() {
        List<String> keys = new ArrayList<>();
        for (CityBean city : locate.requestCityList().blockingFirst()) keys.add(city.getKey());
        return keys;
    }

    private CityBean find(String text) {
        // Returns the first autocomplete hit; an empty result makes get(0) throw.
        return locate.requestAutocompleteCitys(text).blockingFirst().get(0);
    }

    @Test
    public void locationManagerSavesTheNewOrderAndDeletes() {
        CityBean berlin = find("ber"), newYork = find("new");
        LocationManagerViewModel vm = new LocationManagerViewModel(app, locate, weather);
        vm.addCity(berlin);
        vm.addCity(newYork);
        vm.updateCities(Arrays.asList(newYork, berlin));
        // The keys follow the list given to updateCities: newYork first with 1003, then berlin
        // with 1001.
        assertEquals(Arrays.asList("1003", "1001"), savedKeys());
        vm.deleteCitye$weather(berlin);
        assertEquals(Arrays.asList("1003"), savedKeys());
    }
}
