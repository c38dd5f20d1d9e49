/*
 * Backs the settings screen by reading and writing preferences held in AppSettings, and exposes
 * them both as plain getters and as LiveData for observers. Setters for date format, temperature
 * unit, time format and widget refresh also ask WeatherWorkScheduler to redraw widgets from cached
 * data. The daily brief toggle reschedules or cancels its scheduler, and the notification toggle
 * starts or stops its service. Location detection chains a device fix into a geo lookup and hands
 * the result to LocationSaveConsumer. Its subscription sits in a CompositeDisposable that is
 * disposed when the view model is cleared.
 */
package com.evbebex.weather.ui.setting;

import android.app.Application;
import android.content.Context;
import android.location.Location;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evbebex.weather.WeatherStore;
import com.evbebex.weather.curve.AnalyticsTracker;
import com.evbebex.weather.curve.ExtensionsKt;
import com.evbebex.weather.extensions.AndroidExtensionsKt;
import com.evbebex.weather.config.LocateRepository;
import com.evbebex.weather.config.WeatherApiRepository;
import com.evbebex.weather.service.NotificationService;
import com.evbebex.weather.service.brief.DailyBriefScheduler;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ads.AdManager;
import com.evbebex.weather.work.WeatherWorkScheduler;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;

import base.common.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class SettingViewModel extends AndroidViewModel {
    @NotNull
    private final LocateRepository locateRepository;
    /**
     * Holds every subscription started by locate so onCleared can cancel them together; once it is
     * disposed, RxJava disposes any Disposable added later straight away.
     */
    private final CompositeDisposable compositeDisposable;
    @NotNull
    private final WeatherApiRepository weatherApiService;

    @Inject
    public SettingViewModel(@NotNull Application application, @NotNull WeatherApiRepository weatherApiService, @NotNull LocateRepository locateRepository) {
        super(application);
        this.weatherApiService = weatherApiService;
        this.locateRepository = locateRepository;
        this.compositeDisposable = new CompositeDisposable();
    }

    private final void addDisposable(Disposable disposable) {
        this.compositeDisposable.add(disposable);
    }

    @NotNull
    public final WeatherApiRepository getWeatherApiService() {
        return this.weatherApiService;
    }

    /**
     * VIP status comes from AdManager, not from AppSettings.
     */
    public final boolean isVip() {
        return AdManager.INSTANCE.isVip();
    }

    public final int getDateFormat() {
        return AppSettings.INSTANCE.getDateFormatType();
    }

    /**
     * Writes and redraws widgets only when the value really changes, so picking the current format
     * again does no widget work.
     */
    public final void setDateFormat(int i2) {
        if (AppSettings.INSTANCE.getDateFormatType() != i2) {
            AppSettings.INSTANCE.setDateFormatType(i2);
            WeatherWorkScheduler weatherWorkScheduler = WeatherWorkScheduler.INSTANCE;
            Application application = getApplication();
            // Redraws widgets from cached data so they reflect the new format.
            weatherWorkScheduler.updateWidgetsFromCache(application);
        }
    }

    @NotNull
    public final LiveData<Integer> getDateFormatLiveData() {
        return AppSettings.INSTANCE.getDateFormatLiveData();
    }

    public final boolean isHideBackgroundImage() {
        return AppSettings.INSTANCE.isHideBackgroundImage();
    }

    /**
     * Unlike the date, temperature and time setters, this writes without refreshing widgets.
     */
    public final void setHideBackgroundImage(boolean z) {
        AppSettings.INSTANCE.setHideBackgroundImage(z);
    }

    public final boolean isHideWidgetRefresh() {
        return AppSettings.INSTANCE.isHideWidgetRefresh();
    }

    /**
     * Always writes and redraws widgets, with no same-value check.
     */
    public final void setHideWidgetRefresh(boolean z) {
        AppSettings.INSTANCE.setHideWidgetRefresh(z);
        WeatherWorkScheduler weatherWorkScheduler = WeatherWorkScheduler.INSTANCE;
        Application application = getApplication();
        weatherWorkScheduler.updateWidgetsFromCache(application);
    }

    public final boolean isDailyWeather() {
        return AppSettings.INSTANCE.isDailyWeather();
    }

    /**
     * Persists the flag before touching the scheduler: true reschedules the daily brief and false
     * cancels it. Calling with the current value still repeats that step.
     */
    public final void setDailyWeather(boolean z) {
        AppSettings.INSTANCE.setDailyWeather(z);
        if (z) {
            DailyBriefScheduler dailyBriefScheduler = DailyBriefScheduler.INSTANCE;
            Application application = getApplication();
            dailyBriefScheduler.reschedule(application);
        } else {
            DailyBriefScheduler dailyBriefScheduler = DailyBriefScheduler.INSTANCE;
            Application application = getApplication();
            dailyBriefScheduler.cancelSchedule(application);
        }
    }

    public final void switchDailyWeather() {
        // Reads the current flag and writes its opposite, so the brief is rescheduled or cancelled
        // exactly as setDailyWeather does.
        setDailyWeather(!isDailyWeather());
    }

    public final boolean isNotificationOpen() {
        return AppSettings.INSTANCE.isNotificationOpen();
    }

    /**
     * Turning on records an analytics event, starts the notification service and requests a
     * weather update. Turning off records a different event and only stops the service. Both paths
     * run even if the value was already set.
     */
    public final void setNotificationOpen(boolean z) {
        AppSettings.INSTANCE.setNotificationOpen(z);
        if (z) {
            AnalyticsTracker.INSTANCE.trackCustomEvent("打开通知栏");
            NotificationService.Companion notificationServiceControl = NotificationService.Companion;
            Application application = getApplication();
            notificationServiceControl.startServiceSafely(application);
            // Only the enabling path requests a weather update; the disabling path below does not.
            WeatherWorkScheduler.requestUpdate(WeatherWorkScheduler.INSTANCE, false, false, 3, null);
            return;
        }
        AnalyticsTracker.INSTANCE.trackCustomEvent("关闭通知栏");
        NotificationService.Companion notificationServiceControl2 = NotificationService.Companion;
        Application application2 = getApplication();
        notificationServiceControl2.stopService(application2);
    }

    /**
     * True only when the stored daily item type is exactly 1, so any other stored value, such as
     * 2, reads as false.
     */
    public final boolean getShowNightInfo() {
        return AppSettings.INSTANCE.getDailyItemType() == 1;
    }

    public final void setShowNightInfo(boolean z) {
        // Stores 1 for true and 0 for false, matching getShowNightInfo and IsOneMapper.
        AppSettings.INSTANCE.setDailyItemType(z ? 1 : 0);
    }

    public final void switchShowNightInfo() {
        setShowNightInfo(!getShowNightInfo());
    }

    public final void switchHideBackgroundImage() {
        setHideBackgroundImage(!isHideBackgroundImage());
    }

    /**
     * Unlike the other switch methods, returns the value just written: if refresh was hidden
     * (true), it becomes false and false is returned.
     */
    public final boolean switchHideWidgetRefresh() {
        boolean z = !isHideWidgetRefresh();
        setHideWidgetRefresh(z);
        return z;
    }

    public final void switchNotification() {
        setNotificationOpen(!isNotificationOpen());
    }

    @NotNull
    public final LiveData<Boolean> getDailyWeatherLiveData() {
        return AppSettings.INSTANCE.getDaliyWeatherLiveData();
    }

    @NotNull
    public final LiveData<Boolean> getShowNightLiveData() {
        // Derives a Boolean stream from the stored daily item type with the same equals-1 rule as
        // getShowNightInfo, so the LiveData and the getter agree.
        return AndroidExtensionsKt.map(AppSettings.INSTANCE.getDailyItemLiveData(), IsOneMapper.INSTANCE);
    }

    @NotNull
    public final LiveData<Integer> getTempUnitLiveData() {
        return AppSettings.INSTANCE.getTempUnitLiveData();
    }

    @NotNull
    public final LiveData<Integer> getWindUnitLiveData() {
        return AppSettings.INSTANCE.getWindUnitLiveData();
    }

    @NotNull
    public final LiveData<Integer> getPrecipUnitLiveData() {
        return AppSettings.INSTANCE.getPrecipitationUnitLiveData();
    }

    @NotNull
    public final LiveData<Integer> getVisibilityUnitLiveData() {
        return AppSettings.INSTANCE.getVisibiltyUnitLiveData();
    }

    @NotNull
    public final LiveData<Integer> getPresureUnitLiveData() {
        return AppSettings.INSTANCE.getPressureUnitLiveData();
    }

    @NotNull
    public final LiveData<Integer> getTimeFormatLiveData() {
        return AppSettings.INSTANCE.getTimeFormatLiveData();
    }

    @NotNull
    public final LiveData<Boolean> getVipLiveData() {
        return AdManager.INSTANCE.getVipLiveData();
    }

    @NotNull
    public final LiveData<Boolean> getHideBackgroundLiveData() {
        return AppSettings.INSTANCE.getHideBackgroundLiveData();
    }

    @NotNull
    public final LiveData<Boolean> getNotificationLiveData() {
        return AppSettings.INSTANCE.getNotificationLiveData();
    }

    public final int getTempUnit() {
        return AppSettings.INSTANCE.getTempUnitType();
    }

    /**
     * Same change-only rule as setDateFormat: an unchanged unit skips both the write and the
     * widget refresh.
     */
    public final void setTempUnit(int i2) {
        if (AppSettings.INSTANCE.getTempUnitType() != i2) {
            AppSettings.INSTANCE.setTempUnitType(i2);
            WeatherWorkScheduler weatherWorkScheduler = WeatherWorkScheduler.INSTANCE;
            Application application = getApplication();
            weatherWorkScheduler.updateWidgetsFromCache(application);
        }
    }

    public final int getWindUnit() {
        return AppSettings.INSTANCE.getWindUnitType();
    }

    /**
     * Writes unconditionally and does not refresh widgets, unlike setTempUnit.
     */
    public final void setWindUnit(int i2) {
        AppSettings.INSTANCE.setWindUnitType(i2);
    }

    public final int getPrecipitUnit() {
        return AppSettings.INSTANCE.getPrecipitationType();
    }

    /**
     * Like setWindUnit, this has no change check and no widget refresh; the visibility and
     * pressure setters below behave the same way.
     */
    public final void setPrecipitUnit(int i2) {
        AppSettings.INSTANCE.setPrecipitationType(i2);
    }

    public final int getTimeFormat() {
        return AppSettings.INSTANCE.getTimeFormatType();
    }

    public final void setTimeFormat(int i2) {
        if (AppSettings.INSTANCE.getTimeFormatType() != i2) {
            AppSettings.INSTANCE.setTimeFormatType(i2);
            WeatherWorkScheduler weatherWorkScheduler = WeatherWorkScheduler.INSTANCE;
            Application application = getApplication();
            weatherWorkScheduler.updateWidgetsFromCache(application);
        }
    }

    public final int getVisibilityUnitType() {
        return AppSettings.INSTANCE.getVisibilityUnitType();
    }

    public final void setVisibilityUnitType(int i2) {
        AppSettings.INSTANCE.setVisibilityUnitType(i2);
    }

    public final int getPresureUnit() {
        return AppSettings.INSTANCE.getPressureType();
    }

    public final void setPresureUnit(int i2) {
        AppSettings.INSTANCE.setPressureType(i2);
    }

    @Nullable
    public final String getSelectedKey() {
        return AppSettings.INSTANCE.getSelectedLocalKey();
    }

    /**
     * Only stores the key; updateLocationKey stores it and also requests a weather update.
     */
    public final void setSelectedKey(@Nullable String str) {
        AppSettings.INSTANCE.setSelectedLocalKey(str);
    }

    @NotNull
    public final LiveData<String> getLocationKeyLiveData() {
        return AppSettings.INSTANCE.getLocalKeyLiveData();
    }

    public final void locate(@NotNull Context context) {
        // Each call starts a new chain without cancelling earlier ones. requestLocation emits a
        // device Location, and flatMap turns it into a geo lookup. The chain is then composed with
        // RxSchedulers.ioToMain, and LocationSaveConsumer saves the result. Errors are only
        // printed.
        Disposable subscribe = this.locateRepository.requestLocation(context).flatMap(new Function<Location, Observable<LocationBean>>() {
            @NotNull
            @Override
            public final Observable<LocationBean> apply(@NotNull Location location) {
                // Coordinates are narrowed to float, which keeps about seven significant digits,
                // so 37.1234567 becomes roughly 37.12346. topLevel is true when location
                // permission is missing.
                return SettingViewModel.this.getWeatherApiService().requestLocationInfoByGeo((float) location.getLatitude(), (float) location.getLongitude(), false, !ExtensionsKt.hasLocationPermission(SettingViewModel.this.getApplication()));
            }
        }).compose(RxSchedulers.INSTANCE.ioToMain()).subscribe(LocationSaveConsumer.INSTANCE, Throwable::printStackTrace);
        // Registering the subscription ties it to onCleared, so a lookup still running when the
        // view model is cleared is cancelled instead of saving a result.
        addDisposable(subscribe);
    }

    @NotNull
    public final LiveData<LocationBean> getCurrentLocationLiveData() {
        return WeatherStore.INSTANCE.getSavedLocationLiveData();
    }

    @NotNull
    public final LiveData<List<CityBean>> getCityesLiveData() {
        return WeatherStore.INSTANCE.getCityListLiveData();
    }

    @NotNull
    public final LocateRepository getLocateRepository() {
        return this.locateRepository;
    }

    @Override // androidx.lifecycle.ViewModel
    protected void onCleared() {
        // Cancels pending locate subscriptions before the base class cleanup runs.
        this.compositeDisposable.dispose();
        super.onCleared();
    }

    /**
     * Stores the selected key first and then requests a weather update, so the new selection is
     * already saved when the update is requested.
     */
    public final void updateLocationKey(@Nullable String str) {
        AppSettings.INSTANCE.setSelectedLocalKey(str);
        WeatherWorkScheduler.requestUpdate(WeatherWorkScheduler.INSTANCE, false, false, 3, null);
    }

    /**
     * Only persists the key; no weather update or widget refresh follows.
     */
    public final void updatePagePositionKey(@Nullable String str) {
        AppSettings.INSTANCE.setPagePositionKey(str);
    }
}
