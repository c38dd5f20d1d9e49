package com.evbebex.weather.injection;

import com.evbebex.weather.di.ApplicationScope;
import com.evbebex.weather.ui.alert.AlertActivity;
import com.evbebex.weather.ui.alert.AlertFragmentModule;
import com.evbebex.weather.ui.brief.BriefActivity;
import com.evbebex.weather.ui.brief.BriefFragmentModule;
import com.evbebex.weather.ui.city.SearchCityActivity;
import com.evbebex.weather.ui.city.SearchCityModule;
import com.evbebex.weather.ui.daily.DailyForecastActivity;
import com.evbebex.weather.ui.daily.DailyForecastBindingModule;
import com.evbebex.weather.ui.dailydetail.DailyDetailActivity;
import com.evbebex.weather.ui.home.HomeComponentModule;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.hourly.HourlyDetailActivity;
import com.evbebex.weather.ui.hourly.HourlyDetailFragmentModule;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastActivity;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastModule;
import com.evbebex.weather.ui.locationmanager.LocationManagerActivity;
import com.evbebex.weather.ui.locationmanager.LocationManagerViewModelModule;
import com.evbebex.weather.ui.radar.RadarActivity;
import com.evbebex.weather.ui.setting.SettingActivity;
import com.evbebex.weather.ui.setting.SettingModule;
import com.evbebex.weather.ui.style.StyleActivity;
import com.evbebex.weather.ui.style.StyleFragmentsModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import org.jetbrains.annotations.NotNull;

/* INTRODUCTION
    Creates Subcomponentfactory to injec activities
 */
@Module
public abstract class ActivityBindingModule {

    // MainActivity module creator
    @ApplicationScope
    @ContributesAndroidInjector(modules = HomeComponentModule.class)
    @NotNull
    public abstract MainActivity contributeMainActivityInjector();

    // LocationManagerActivity module creator
    @ApplicationScope
    @ContributesAndroidInjector(modules = LocationManagerViewModelModule.class)
    @NotNull
    public abstract LocationManagerActivity contributeLocationManagerActivityInjector();

    // SettingActivity module creator
    @ApplicationScope
    @ContributesAndroidInjector(modules = SettingModule.class)
    @NotNull
    public abstract SettingActivity contributeSettingActivityInjector();

    // SearchCityActivity module creator
    @ApplicationScope
    @ContributesAndroidInjector(modules = SearchCityModule.class)
    @NotNull
    public abstract SearchCityActivity contributeSearchCityActivityInjector();

    // StyleActivity module creator
    @ApplicationScope
    @ContributesAndroidInjector(modules = StyleFragmentsModule.class)
    @NotNull
    public abstract StyleActivity contributeStyleActivityInjector();

    // AlertActivity module creator
    @ApplicationScope
    @ContributesAndroidInjector(modules = AlertFragmentModule.class)
    @NotNull
    public abstract AlertActivity contributeAlertActivityInjector();

    // RadarActivity module creator
    @ApplicationScope
    @ContributesAndroidInjector(modules = com.evbebex.weather.ui.radar.RadarActivityModule.class)
    @NotNull
    public abstract RadarActivity contributeRadarActivityInjector();

    // DailyDetailActivity module creator
    @ApplicationScope
    @ContributesAndroidInjector(modules = com.evbebex.weather.ui.dailydetail.DailyDetailActivityModule.class)
    @NotNull
    public abstract DailyDetailActivity contributeDailyDetailActivityInjector();

    // HourlyDetailActivity module creator
    @ApplicationScope
    @ContributesAndroidInjector(modules = HourlyDetailFragmentModule.class)
    @NotNull
    public abstract HourlyDetailActivity contributeHourlyDetailActivityInjector();

    // HourlyForecastActivity module creator
    @ApplicationScope
    @ContributesAndroidInjector(modules = HourlyForecastModule.class)
    @NotNull
    public abstract HourlyForecastActivity contributeHourlyForecastActivityInjector();

    // DailyForecastActivity module creator
    @ApplicationScope
    @ContributesAndroidInjector(modules = DailyForecastBindingModule.class)
    @NotNull
    public abstract DailyForecastActivity contributeDailyForecastActivityInjector();

    // BriefActivity module creator
    @ApplicationScope
    @ContributesAndroidInjector(modules = BriefFragmentModule.class)
    @NotNull
    public abstract BriefActivity contributeBriefActivityInjector();
}
