/*
 * Shows the day's sunrise and sunset times and the moon phase in a forecast card, driven by two
 * LiveData streams from the pager view model. A new daily forecast is stored in a field and
 * triggers notifyUpdate, after which updateUI fills the SunRiseSetView and the moon phase text and
 * icon. A changed time format only re-times the existing SunRiseSetView in place. Lifecycle
 * callbacks start, stop and release that view, and the first updateUI that has data also prepares
 * and starts it. Both paths pick the time zone the same way, falling back to the device default.
 */
package com.evbebex.weather.ui.home.weather.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.evbebex.weather.curve.WeatherIconMapper2;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weather.views.SunRiseSetView;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.TimeZone;

public final class SunAndMoonHolder extends BaseWeatherHolder {

    /**
     * Last non-null daily forecast received; it stays null until the first emission, and while it
     * is null both updateUI and the time-format observer do nothing.
     */
    private DailyForecastItemBean data;
    /**
     * Cleared by the first updateUI that has data, so prepare() and start() from that path run
     * once per holder; later refreshes only call setupTime.
     */
    private boolean isFirstShow = true;

    /**
     * Seeded from the saved setting at construction, so a time-format emission equal to the stored
     * value is ignored by the observer below.
     */
    private int timeFormat = AppSettings.INSTANCE.getTimeFormatType();

    public SunAndMoonHolder(@NotNull View view, @NotNull WeatherPagerViewModel viewModel) {
        super(view, viewModel);
        this.bindLiveData();
    }

    /**
     * Observers are attached only when the view model exposes a lifecycle owner; with no owner the
     * holder never receives data and the card stays unfilled.
     */
    private final void bindLiveData() {
        LifecycleOwner lifecycleOwner = getViewModel().getLifecycleOwner();
        if (lifecycleOwner != null) {
            LiveData forecastLiveData = getViewModel().getDailyForecastLiveData();
            forecastLiveData.observe(lifecycleOwner, new Observer<DailyForecastItemBean>() {
                @Override
                public final void onChanged(@Nullable DailyForecastItemBean it) {
                    // Null emissions are skipped, so the card keeps showing the previous forecast
                    // instead of being cleared.
                    if (it != null) {
                        data = it;
                        notifyUpdate();
                    }

                }
            });

            LiveData timeFormatLiveData = getViewModel().getTimeFormatLiveData();
            timeFormatLiveData.observe(lifecycleOwner, new Observer<Integer>() {
                @Override
                public final void onChanged(Integer it) {
                    // Only an actual change of format is acted on. It calls updateTime on the
                    // existing view rather than notifyUpdate, so the moon text and icon are not
                    // rebuilt and prepare/start are not repeated.
                    if (timeFormat != it) {
                        timeFormat = it;
                        DailyForecastItemBean bean = data;
                        if (bean != null) {
                            View itemView = SunAndMoonHolder.this.itemView;
                            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                            SunRiseSetView sunRiseSetView = (SunRiseSetView) itemView.findViewById(com.network.best.weather.forecast.R.id.sun_moon_view);
                            int timeFormatType = timeFormat;
                            long epochRiseMillies = bean.getSun().getEpochRiseMillies();
                            long epochSetMillies = bean.getSun().getEpochSetMillies();
                            TimeZoneBean timeZoneBean = getViewModel().getTimeZoneBean();
                            TimeZone timeZone;
                            // Uses the location's zone when both the bean and its TimeZone are
                            // present, otherwise the device default; for example, a location
                            // without zone data shows its times in the phone's zone.
                            if (timeZoneBean == null || (timeZone = timeZoneBean.getTimeZone()) == null) {
                                timeZone = TimeZone.getDefault();
                                Intrinsics.checkExpressionValueIsNotNull(timeZone, "TimeZone.getDefault()");
                            }

                            sunRiseSetView.updateTime(timeFormatType, epochRiseMillies, epochSetMillies, timeZone);

                        }

                    }

                }


            });
        }

    }


    @Override
    public void onStop() {
        // Failures in release are swallowed so super.onStop always runs.
        try {
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            ((SunRiseSetView) itemView.findViewById(com.network.best.weather.forecast.R.id.sun_moon_view)).release();
        } catch (Exception | OutOfMemoryError ignored) {

        }

        super.onStop();
    }

    /**
     * Pairs with onResume: stop() here and start() there are called whether or not updateUI has
     * supplied times yet.
     */
    @Override
    public void onPause() {
        super.onPause();
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ((SunRiseSetView) itemView.findViewById(com.network.best.weather.forecast.R.id.sun_moon_view)).stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        View itemView = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        ((SunRiseSetView) itemView.findViewById(com.network.best.weather.forecast.R.id.sun_moon_view)).start();
    }


    /**
     * Does nothing until a forecast has arrived. Sun times go through setupTime, while the format
     * observer uses updateTime. The moon phase value drives both the description text and the icon
     * resource through WeatherIconMapper2.
     */
    @Override
    protected void updateUI() {
        DailyForecastItemBean current = this.data;
        if (current != null) {
            DailyForecastItemBean it = current;
            View itemView = this.itemView;
            DailyForecastItemBean.RiseSetBean moon = it.getMoon();
            DailyForecastItemBean.RiseSetBean sun = it.getSun();

            SunRiseSetView sunRiseSetView = (SunRiseSetView) itemView.findViewById(com.network.best.weather.forecast.R.id.sun_moon_view);
            int timeFormatType = timeFormat;
            long epochRiseMillies = sun.getEpochRiseMillies();
            long epochSetMillies = sun.getEpochSetMillies();
            TimeZoneBean timeZoneBean = getViewModel().getTimeZoneBean();
            TimeZone timeZone;
            if (timeZoneBean == null || (timeZone = timeZoneBean.getTimeZone()) == null) {
                timeZone = TimeZone.getDefault();
                Intrinsics.checkExpressionValueIsNotNull(timeZone, "TimeZone.getDefault()");
            }
            sunRiseSetView.setupTime(timeFormatType, epochRiseMillies, epochSetMillies, timeZone);

            TextView moonPhaseView = (TextView) itemView.findViewById(com.network.best.weather.forecast.R.id.tv_moon_phase);
            Intrinsics.checkExpressionValueIsNotNull(moonPhaseView, "tv_moon_phase");
            WeatherIconMapper2 iconMapper = WeatherIconMapper2.instance;
            Context context = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            String moonPhaseText = iconMapper.getMoonPhaseDescription(context, moon.getMoonPhase());
            moonPhaseView.setText(moonPhaseText);

            ((ImageView) itemView.findViewById(com.network.best.weather.forecast.R.id.img_moon_phase)).setImageResource(WeatherIconMapper2.instance.getMoonPhaseIcon(itemView.getContext(), moon.getMoonPhase()));
            // setupTime has already run above on every call, so on the first show prepare() and
            // start() follow the times being set.
            if (this.isFirstShow) {
                this.isFirstShow = false;

                View view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                ((SunRiseSetView) view.findViewById(com.network.best.weather.forecast.R.id.sun_moon_view)).prepare();

                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                ((SunRiseSetView) view.findViewById(com.network.best.weather.forecast.R.id.sun_moon_view)).start();
            }
        }

    }


}
