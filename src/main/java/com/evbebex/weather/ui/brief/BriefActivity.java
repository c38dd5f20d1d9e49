/*
 * Full-screen host for BriefFragment. Launcher.start packs a WeatherDataSet into the intent, and
 * both onCreate and onNewIntent hand it to the fragment through showBrief. A new intent therefore
 * replaces the brief being shown, and an intent without the data set closes the screen.
 */
package com.evbebex.weather.ui.brief;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.evbebex.weather.curve.FragmentArgs;
import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weather.ui.base.ContainerActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shows the daily brief. The data set travels in the "data" extra and reaches BriefFragment as its
 * FragmentArgs parcelable.
 */
public final class BriefActivity extends ContainerActivity {
    private static final String KEY_DATA = "data";
    public static final Launcher Companion = new Launcher();

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Started from background work with the application context, hence a new task.
         */
        public final void start(@NotNull Context context, @NotNull WeatherDataSet dataSet) {
            Intent intent = new Intent(context, BriefActivity.class);
            // NEW_TASK lets a non-activity context start the screen. CLEAR_TOP closes activities
            // above an existing instance in its task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(KEY_DATA, dataSet);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs even when state is being restored, so the brief is rebuilt from the intent extra
        // every time.
        showBrief(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() on the newest data set, so a later recreation shows that set
        // rather than the first one.
        setIntent(intent);
        showBrief(intent);
    }

    private void showBrief(Intent intent) {
        Parcelable dataSet = intent.getParcelableExtra(KEY_DATA);
        // Missing data closes the screen instead of showing an empty brief.
        if (dataSet == null) {
            finish();
            return;
        }
        replaceFragment(FragmentArgs.INSTANCE.createWithParcelable(BriefFragment.class, dataSet));
    }
}
