/*
 * Only hosts the search fragment. The fragment sets the result and finishes this activity itself,
 * so this class never calls setResult.
 */
package com.evbebex.weather.ui.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evbebex.weather.curve.FragmentArgs;
import com.evbebex.weather.ui.base.ContainerActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Search a city and add it. The caller gets RESULT_OK with the added city's key in the "data"
 * extra.
 */
public final class SearchCityActivity extends ContainerActivity {
    /**
     * Public so the fragment and callers read the returned key under the same name.
     */
    public static final String KEY_DATA = "data";
    public static final Launcher Companion = new Launcher();

    public static final class Launcher {
        private Launcher() {
        }

        public final void start(@NotNull Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, SearchCityActivity.class), requestCode);
        }

        /**
         * Starting through the fragment delivers the result to that fragment's onActivityResult
         * rather than only to the activity's.
         */
        public final void start(@NotNull Fragment fragment, int requestCode) {
            fragment.startActivityForResult(new Intent(fragment.requireContext(), SearchCityActivity.class), requestCode);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, with no check of savedInstanceState.
        replaceFragment(FragmentArgs.INSTANCE.create(SearchCityFragment.class));
    }
}
