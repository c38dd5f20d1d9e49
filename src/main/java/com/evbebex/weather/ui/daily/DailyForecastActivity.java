/*
 * Screen for one location's daily forecast. Launcher.start puts the LocationBean into the intent.
 * onCreate inflates the toolbar container layout and adds DailyForecastFragment with that location
 * as its parcelable argument. It does this only on a fresh start, so after recreation the fragment
 * manager's restored fragment is kept.
 */
package com.evbebex.weather.ui.daily;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evbebex.weather.curve.FragmentArgs;
import com.evbebex.weather.ui.base.BaseActivity;
import com.evbebex.weatherapi.locations.LocationBean;
import com.network.best.weather.forecast.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hosts DailyForecastFragment under a toolbar; the fragment makes that toolbar its action bar.
 * The location travels in the "data" extra and reaches the fragment as its FragmentArgs parcelable.
 */
public final class DailyForecastActivity extends BaseActivity {
    private static final String KEY_DATA = "data";
    public static final Launcher Companion = new Launcher();

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Adds no flags, unlike BriefActivity's launcher, so callers should pass an activity
         * context.
         */
        public final void start(@NotNull Context context, @NotNull LocationBean location) {
            Intent intent = new Intent(context, DailyForecastActivity.class);
            intent.putExtra(KEY_DATA, location);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_container);
        // This guard keeps a restored fragment, and its state, from being replaced after rotation.
        if (savedInstanceState == null) {
            // Unlike BriefActivity, there is no null check here; a missing extra is passed on as
            // null.
            LocationBean location = getIntent().getParcelableExtra(KEY_DATA);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, FragmentArgs.INSTANCE.createWithParcelable(DailyForecastFragment.class, location))
                    .commit();
        }
    }
}
