/*
 * Receives each combined weather data set and opens the brief screen for it, using the application
 * instance as the launch context.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.App;
import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weather.ui.brief.BriefActivity;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class BriefSubscriber<T> implements Consumer<WeatherDataSet> {
    public static final BriefSubscriber INSTANCE = new BriefSubscriber();

    @Override
    public final void accept(WeatherDataSet it) {
        BriefActivity.Launcher launcher = BriefActivity.Companion;
        App app = App.Companion.getInstance();
        // A null data set throws here, before any launch is attempted.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        launcher.start(app, it);
    }
}
