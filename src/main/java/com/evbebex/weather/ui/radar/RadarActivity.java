/*
 * Receives a location as a parcelable extra and shows one of two map fragments for it in a single
 * container, keeping both alive once created. On first launch the starting map comes from the view
 * model; after recreation it comes from the saved state. The options item flips radarType, calls
 * showRadar and rebuilds the menu so its label names the other map. Fragments are found by a tag
 * built from the type number, which lets showRadar reuse fragments the manager restored.
 */
package com.evbebex.weather.ui.radar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.evbebex.weather.curve.FragmentArgs;
import com.evbebex.weather.ui.base.BaseActivity;
import com.evbebex.weatherapi.locations.LocationBean;
import com.network.best.weather.forecast.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;

/**
 * Hosts the Windy and Dark Sky map fragments; one is shown, the other hidden. The remote config
 * picks the first one, the toolbar item switches.
 */
public final class RadarActivity extends BaseActivity {
    private static final String KEY_DATA = "data";
    private static final String KEY_TYPE = "type";
    private static final String TAG_PREFIX = "radar_";
    private static final int MENU_SWITCH = 1;
    /**
     * Named Companion so Kotlin and Java callers both write RadarActivity.Companion.start, as
     * RadarMapHolder does.
     */
    public static final Launcher Companion = new Launcher();

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private RadarViewModel viewModel;
    /**
     * Holds RADAR_DARK_SKY (0) or RADAR_WINDY (1). showRadar depends on exactly these two values,
     * because it takes the other map's tag as 1 - type.
     */
    private int radarType;

    public static final class Launcher {
        private Launcher() {
        }

        public final void start(@NotNull Context context, @NotNull LocationBean location) {
            Intent intent = new Intent(context, RadarActivity.class);
            intent.putExtra(KEY_DATA, location);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_container);
        showToolbar(getString(R.string.title_radar));
        // Without a location there is nothing to show, so the activity closes before any view
        // model or fragment is created.
        if (getIntent().getParcelableExtra(KEY_DATA) == null) {
            finish();
            return;
        }
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RadarViewModel.class);
        // After recreation the saved choice beats the remote config, so a switched map survives
        // rotation. Restored fragments are already in the manager, and showRadar then only shows
        // or hides them.
        radarType = savedInstanceState != null ? savedInstanceState.getInt(KEY_TYPE) : viewModel.getRadarType();
        showRadar(radarType);
    }

    @Override
    protected void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TYPE, radarType);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item names the map that is not showing: the dark-sky string while on RADAR_WINDY,
        // the windy string otherwise.
        menu.add(Menu.NONE, MENU_SWITCH, Menu.NONE, radarType == RadarViewModel.RADAR_WINDY ? R.string.radar_darksky : R.string.radar_windy)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SWITCH) {
            radarType = radarType == RadarViewModel.RADAR_WINDY ? RadarViewModel.RADAR_DARK_SKY : RadarViewModel.RADAR_WINDY;
            showRadar(radarType);
            invalidateOptionsMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds the map fragment on its first showing and hides the other one.
     */
    private void showRadar(int type) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // For type 1 the other tag is radar_0. If that fragment was never added, there is nothing
        // to hide.
        Fragment other = manager.findFragmentByTag(TAG_PREFIX + (1 - type));
        if (other != null) {
            transaction.hide(other);
        }
        Fragment fragment = manager.findFragmentByTag(TAG_PREFIX + type);
        if (fragment == null) {
            // Both fragments get the same location, taken from the launching intent through
            // FragmentArgs.
            Parcelable location = getIntent().getParcelableExtra(KEY_DATA);
            fragment = type == RadarViewModel.RADAR_WINDY
                    ? FragmentArgs.INSTANCE.createWithParcelable(WindyRadarFragment.class, location)
                    : FragmentArgs.INSTANCE.createWithParcelable(DarkSkyRadarFragment.class, location);
            transaction.add(R.id.container, fragment, TAG_PREFIX + type);
        } else {
            transaction.show(fragment);
        }
        // Lets a switch made after the state was saved go through instead of throwing. Such a
        // change may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }
}
