/*
 * Tests WeatherApiRepository against the server with an in-memory Room database, wired from
 * AppModule's providers the way the app wires them. The first test finds a location key from
 * coordinates and makes current, hourly and daily requests. It then repeats them with only the
 * last argument changed to true and checks the values and counts that come back. The second test
 * checks that an unknown key yields an ERROR resource.
 */
package com.evbebex.weather.config;

import android.content.Context;

import androidx.room.Room;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.dao.WeatherDb;
import com.evbebex.weather.dao.WeatherQueryDao;
import com.evbebex.weather.injection.AppModule;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.network.AuthInterceptor;
import com.evbebex.weatherapi.WeatherApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;

/** The weather repository wired as AppModule wires it, against the weather server stand-in (stubs/data/weather.json). */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {
    /**
     * Each test gets a new database, which tearDown closes.
     */
    private WeatherDb db;
    private WeatherApiRepository weather;

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppModule module = new AppModule();
        // The API service is built the way the app builds it: an AuthInterceptor over a
        // RemoteConfigRepository over AppModule's remote config.
        WeatherApiService api = module.provideWeatherApiService(new AuthInterceptor(new RemoteConfigRepository(module.provideRemoteConfig(context))));
        // An in-memory database disappears when it is closed, so no test sees rows from another
        // test.
        db = Room.inMemoryDatabaseBuilder(context, WeatherDb.class).build();
        WeatherQueryDao dao = module.provideWeatherDao(db);
        weather = new WeatherApiRepository(api, module.provideAqiService(), dao);
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static <T> T first(Observable<T> o) {
        // Subscribing on the io scheduler keeps the network and Room work off the calling thread,
        // where Room refuses queries by default. The timeout turns a hang into an error after 10
        // s, and only the first item emitted is taken.
        return o.subscribeOn(Schedulers.io()).timeout(10, TimeUnit.SECONDS).blockingFirst();
    }

    @Test
    public void locatesByCoordinatesThenCachesCurrentHourlyAndDaily() {
        // With the server's example data, the point 52.4, 13.3 resolves to key 1001.
        String key = first(weather.requestLocationInfoByGeo(52.4f, 13.3f, false, false)).getKey();
        assertEquals("1001", key);
        first(weather.requestCurrentCondition(key, true, false, false));
        first(weather.requestHourlyForecast(key, 12, true, false, false));
        first(weather.requestDailyForecast(key, 5, true, false, false));
        // 18.5 is the server's metric temperature for key 1001, compared within 0.01.
        assertEquals(18.5f, first(weather.requestCurrentCondition(key, true, false, true)).getData().getTempC(), 0.01f);
        // The counts must equal the numbers requested: 12 hours here and 5 days below.
        assertEquals(12, first(weather.requestHourlyForecast(key, 12, true, false, true)).getData().size());
        assertEquals(5, first(weather.requestDailyForecast(key, 5, true, false, true)).getData().getDailyForecasts().size());
    }

    @Test
    public void unknownLocationKeyGivesTheErrorResult() {
        // A key missing from the data must come back as a resource with ERROR status, not as an
        // exception thrown from blockingFirst.
        assertEquals(Resource.Status.ERROR, first(weather.requestCurrentCondition("999999", true, false, false)).getStatus());
    }
}
