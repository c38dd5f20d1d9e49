/*
 * Checks two things. AppSettings.settingInit fills unset units (-1) from the default Locale, which
 * each loop pass swaps. WeatherIconMapper2 maps icon codes to icon indexes, backgrounds, widget
 * icons and moon drawables, falling back on unknown input. Both work on shared singletons, so the
 * locale is put back after each test.
 */
package com.evbebex.weather.curve;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.setting.AppSettings;
import com.network.best.weather.forecast.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Locale;

/** The units AppSettings picks for the locale, and WeatherIconMapper2's icon code rules. */
@RunWith(RobolectricTestRunner.class)
public class UnitsAndIconsTest {
    /**
     * JUnit builds a new instance per test method, so this is the locale in force before the test
     * changed it.
     */
    private final Locale locale = Locale.getDefault();
    private final AppSettings settings = AppSettings.INSTANCE;

    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server();
    }

    @After
    public void restoreLocale() {
        // Locale.setDefault is process-wide; leaving a test's locale would change the units every
        // later test computes.
        Locale.setDefault(locale);
    }

    /** Unset units (-1) take the locale's: temperature by country, wind and visibility by language. */
    @Test
    public void unsetUnitsFollowTheLocale() {
        int[][] expected = {{0, 1, 1, 0}, {0, 2, 0, 0}, {0, 0, 0, 2}, {1, 1, 1, 1}}; // °C/°F, wind, visibility, date
        // Rows of expected line up with these locales by index. For example, Locale.US expects 1
        // in all four columns, and Locale.UK expects °C with wind and visibility type 1.
        Locale[] locales = {Locale.UK, new Locale("ru", "RU"), Locale.GERMANY, Locale.US};
        for (int i = 0; i < locales.length; i++) {
            Locale.setDefault(locales[i]);
            settings.setTempUnitType(-1);
            settings.setWindUnitType(-1);
            settings.setVisibilityUnitType(-1);
            settings.setDateFormatType(-1);
            settings.setPrecipitationType(-1);
            // settingInit runs only after every field is set back to -1, so each pass starts unset
            // rather than keeping the previous locale's choice.
            settings.settingInit();
            int[] got = {settings.getTempUnitType(), settings.getWindUnitType(), settings.getVisibilityUnitType(), settings.getDateFormatType()};
            assertEquals(locales[i].toString(), Arrays.toString(expected[i]), Arrays.toString(got));
            // Precipitation is 1 for every locale, unlike the other units.
            assertEquals(1, settings.getPrecipitationType());
            // The wind LiveData must carry the same value as the getter, so observers see the
            // chosen unit.
            assertEquals(expected[i][1], (int) settings.getWindUnitLiveData().getValue());
        }
    }

    /** Ten codes take "n" at night; an unknown code gives -1 and the default icon and background. */
    @Test
    public void iconCodesMapToIconsBackgroundsAndMoon() {
        WeatherIconMapper2 mapper = WeatherIconMapper2.instance;
        // The boolean is day: "7" gives 6 by day and 7 by night, while "33" gives 1 by day.
        assertEquals(6, mapper.getIconIndex("7", true));
        assertEquals(7, mapper.getIconIndex("7", false));
        assertEquals(1, mapper.getIconIndex("33", true));
        // "45" is not a known code: the index is -1, and the background below stays clear_day_bg
        // even at night.
        assertEquals(-1, mapper.getIconIndex("45", true));
        assertEquals(R.drawable.clear_night_bg, mapper.getBackgroundDrawable("30", false));
        assertEquals(R.drawable.clear_day_bg, mapper.getBackgroundDrawable("30", true));
        assertEquals(R.drawable.rain_bg, mapper.getBackgroundDrawable("12", true));
        assertEquals(R.drawable.clear_day_bg, mapper.getBackgroundDrawable("45", false));
        assertEquals(R.drawable.widget_fog_hazy, mapper.getWidgetIcon("11", false));
        // An empty code falls back on the clear widget icon.
        assertEquals(R.drawable.widget_clear, mapper.getWidgetIcon("", true));
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(R.drawable.moon_waxinggibbous, mapper.getMoonPhaseIcon(context, "WaxingGibbous"));
        assertEquals(R.drawable.moon_full, mapper.getMoonPhaseIcon(context, "Full"));
        // A phase name with no drawable of its own, such as "Blue", gives the new moon.
        assertEquals(R.drawable.moon_new, mapper.getMoonPhaseIcon(context, "Blue"));
    }
}
