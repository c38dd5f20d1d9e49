/*
 * Starts and hosts the settings screen. Launcher.start opens this activity from any Context, and
 * onCreate places a SettingFragment, built through FragmentArgs, in the container.
 */
package com.evbebex.weather.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evbebex.weather.curve.FragmentArgs;
import com.evbebex.weather.ui.base.ContainerActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hosts SettingFragment. Opened from the drawer and from the brief screen.
 */
public final class SettingActivity extends ContainerActivity {
    /**
     * The only instance, since Launcher's constructor is private.
     */
    public static final Launcher launcher = new Launcher();

    public static final class Launcher {
        private Launcher() {
        }

        public final void start(@NotNull Context context) {
            context.startActivity(new Intent(context, SettingActivity.class));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation of the activity, including recreation with a saved state.
        replaceFragment(FragmentArgs.INSTANCE.create(SettingFragment.class));
    }
}
