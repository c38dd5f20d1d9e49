package com.evbebex.weather.ui.home;

import android.view.ViewGroup;

import com.evbebex.weather.extensions.AndroidExtensionsKt;
import com.evbebex.weather.ui.base.LifecycleAdapter;
import com.evbebex.weather.ui.base.LifecycleViewHolder;
import com.evbebex.weather.ui.home.weather.holder.AdOneHolder;
import com.evbebex.weather.ui.home.weather.holder.AdTwoHolder;
import com.evbebex.weather.ui.home.weather.holder.AqiWeatherHolder;
import com.evbebex.weather.ui.home.weather.holder.CurrentConditionHolder;
import com.evbebex.weather.ui.home.weather.holder.DailyWeatherHolder;
import com.evbebex.weather.ui.home.weather.holder.DetailWeatherHolder;
import com.evbebex.weather.ui.home.weather.holder.HourlyWeatherHolder;
import com.evbebex.weather.ui.home.weather.holder.RadarMapHolder;
import com.evbebex.weather.ui.home.weather.holder.SunAndMoonHolder;
import com.evbebex.weather.ui.home.weather.holder.WindAndPressureHolder;

import com.network.best.weather.forecast.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import kotlin.collections.CollectionsKt;

@Metadata(bv = {1, 0, 3}, d1 = {
        "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u00132\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\u0013B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\b\u0010\t\u001a\u00020\bH\u0016J\u0010\u0010\n\u001a\u00020\b2\u0006\u0010\u000b\u001a\u00020\bH\u0016J\u0018\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u00022\u0006\u0010\u000b\u001a\u00020\bH\u0016J\u0018\u0010\u000f\u001a\u00020\u00022\u0006\u0010\u0010\u001a\u00020\u00112\u0006\u0010\u0012\u001a\u00020\bH\u0014R\u0014\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\b0\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014"}, d2 = {
        "Lcom/evbebex/weather/ui/home/WeatherPagerAdapter;", "Lcom/evbebex/weather/ui/base/LifecycleAdapter;", "Lcom/evbebex/weather/ui/base/LifecycleViewHolder;", "viewModel", "Lcom/evbebex/weather/ui/home/WeatherPagerViewModel;", "(Lcom/evbebex/weather/ui/home/WeatherPagerViewModel;)V", "items", "", "", "getItemCount", "getItemViewType", "position", "onBindViewHolder", "", "holder", "onCreateHolder", "parent", "Landroid/view/ViewGroup;", "viewType", "Companion", "app_release"
}, k = 1, mv = {1, 1, 15})
public final class WeatherPagerAdapter extends LifecycleAdapter<LifecycleViewHolder> {
    static {
        Companion = new WeatherPagerAdapter.Companion(null);
        TYPE_CURRENT = 0;
        TYPE_HOURLY = 1;
        TYPE_DAILY = 2;
        TYPE_DETAIL = 3;
        TYPE_SUN_AND_MOON = 4;
        TYPE_WIND = 5;
        TYPE_RADAR = 6;
        TYPE_FORECAST_SUMMARY = 7;
        TYPE_AQI = 9;
        TYPE_AD2 = 10;
    }

    private final List<Integer> viewTypes;
    private final WeatherPagerViewModel viewModel;
    private static final int TYPE_CURRENT;
    private static int TYPE_HOURLY = 1;
    private static int TYPE_DAILY = 2;
    private static int TYPE_DETAIL = 3;
    private static int TYPE_SUN_AND_MOON = 4;
    private static int TYPE_WIND = 5;
    private static int TYPE_RADAR = 6;
    private static int TYPE_FORECAST_SUMMARY = 7;
    private static final int TYPE_AD1 = 8;
    private static int TYPE_AQI = 9;
    private static int TYPE_AD2 = 10;
    public static final WeatherPagerAdapter.Companion Companion;

    @Override
    @NotNull
    protected LifecycleViewHolder onCreateHolder(@NotNull ViewGroup parent, int viewType) {
        LifecycleViewHolder holder;
        if (viewType == TYPE_CURRENT) {
            holder = new CurrentConditionHolder(AndroidExtensionsKt.inflate$default(parent, R.layout.item_holder_current, false, 2, null), this.viewModel);
        } else if (viewType == TYPE_HOURLY) {
            holder = new HourlyWeatherHolder(AndroidExtensionsKt.inflate$default(parent, R.layout.item_holder_hourly, false, 2, null), this.viewModel);
        } else if (viewType == TYPE_DAILY) {
            holder = new DailyWeatherHolder(AndroidExtensionsKt.inflate$default(parent, R.layout.item_holder_daily, false, 2, null), this.viewModel);
        } else if (viewType == TYPE_DETAIL) {
            holder = new DetailWeatherHolder(AndroidExtensionsKt.inflate$default(parent, R.layout.item_holder_detail, false, 2, null), this.viewModel);
        } else if (viewType == TYPE_WIND) {
            holder = new WindAndPressureHolder(AndroidExtensionsKt.inflate$default(parent, R.layout.item_holder_wind, false, 2, null), this.viewModel);
        } else if (viewType == TYPE_SUN_AND_MOON) {
            holder = new SunAndMoonHolder(AndroidExtensionsKt.inflate$default(parent, R.layout.item_holder_sun_and_moon, false, 2, null), this.viewModel);
        } else if (viewType == TYPE_RADAR) {
            holder = new RadarMapHolder(AndroidExtensionsKt.inflate$default(parent, R.layout.item_holder_radar, false, 2, null), this.viewModel);
        } else if (viewType == TYPE_AQI) {
            holder = new AqiWeatherHolder(AndroidExtensionsKt.inflate$default(parent, R.layout.item_holder_aqi, false, 2, null), this.viewModel);
        } else if (viewType == TYPE_AD2) {
            holder = new AdTwoHolder(AndroidExtensionsKt.inflate$default(parent, R.layout.item_holder_ad2, false, 2, null), this.viewModel);
        } else {
            // Every other view type falls back to the first ad layout.
            holder = new AdOneHolder(AndroidExtensionsKt.inflate$default(parent, R.layout.item_holder_ad1, false, 2, null), this.viewModel);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NotNull LifecycleViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
    }

    @Override
    public int getItemCount() {
        return this.viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.viewTypes.get(position);
    }

    public WeatherPagerAdapter(@NotNull WeatherPagerViewModel viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        this.viewModel = viewModel;
        this.viewTypes = CollectionsKt.listOf(new Integer[]{TYPE_CURRENT, TYPE_HOURLY, TYPE_FORECAST_SUMMARY, TYPE_DAILY, TYPE_DETAIL, TYPE_AD2, TYPE_WIND, TYPE_AQI, TYPE_RADAR, TYPE_SUN_AND_MOON});
    }

    public static final class Companion {
        private Companion() {
        }

        // Accessor for the private constructor.
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
