/*
 * Redraws home-screen widgets with weather for the location key that AppWidgetConfig gives for the
 * widget ids in the input data. doWork injects the repositories, then, by request type, reads
 * cached data, fetches fresh data, or both; the expiry type chooses using the in-memory
 * lastUpdateTimes map. Each path zips location, current conditions, hourly and daily forecasts
 * into one WeatherDataSet and blocks the worker thread until that stream ends. updateWeatherData
 * then posts a main-thread runnable that hands the data to each widget class for every id.
 */
package com.evbebex.weather.work;

import android.content.Context;
import android.location.Location;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evbebex.weather.App;
import com.evbebex.weather.di.component.AppComponent;
import com.evbebex.weather.model.WeatherDataSet;
import com.evbebex.weather.config.LocateRepository;
import com.evbebex.weather.config.WeatherApiRepository;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.appwidget.AppWidgetConfig;
import com.evbebex.weather.ui.appwidget.AppolloWidget;
import com.evbebex.weather.ui.appwidget.CWeatherWidget21;
import com.evbebex.weather.ui.appwidget.CWeatherWidget41;
import com.evbebex.weather.ui.appwidget.CWeatherWidget42;
import com.evbebex.weather.ui.appwidget.ClockSenseWidget;
import com.evbebex.weather.ui.appwidget.HourlyChartWidget;
import com.evbebex.weather.ui.appwidget.NormalWeatherWidget42;
import com.evbebex.weather.ui.appwidget.WeatherDailyWidget;
import com.evbebex.weather.ui.appwidget.WeatherTransparentDailyWidget;
import com.evbebex.weather.ui.appwidget.WidgetRenderer;
import com.evbebex.weather.curve.NetworkChecker;
import com.evbebex.weather.utils.MeteredNetworkChecker;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.LocationBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.collections.ArraysKt;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;

import base.common.rx.RxSchedulers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.collection.ArrayMap;

/**
 * Data update task that runs in the background, downloading forecast data and
 * updating the widgets' content
 */
public final class WidgetUpdateWork extends Worker {
    /**
     * Request-type codes, read from input data under REQUEST_TYPE_KEY. doWork treats a missing
     * value as 0, the cache-only code, and does nothing for a value outside these four.
     */
    private static final int TYPE_CACHE_ONLY = 0;
    private static int TYPE_LOCATION = 1;
    private static int TYPE_BOTH = 2;
    private static int TYPE_EXPIRED_CHECK = 3;

    // 10 minutes
    private static final int CACHE_EXPIRY_MILLIS = 600000;

    /**
     * Input-data keys for the request type and the widget id array. They are assigned in the
     * static block and handed out by Companion, so code building the work request uses the same
     * strings doWork reads.
     */
    @NotNull
    private static String REQUEST_TYPE_KEY;
    @NotNull
    private static String WIDGET_ID_KEY;

    static {
        REQUEST_TYPE_KEY = "request_type";
        WIDGET_ID_KEY = "w_id";
    }

    /**
     * Epoch millis of the last network fetch per location key, static so every worker in the
     * process shares it. It lives only in memory, so it starts empty after a process restart and
     * every key then counts as expired.
     */
    private static final ArrayMap<String, Long> lastUpdateTimes = new ArrayMap<>();
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Set by doWork before any request starts, and read by the main-thread runnable in
     * updateWeatherData.
     */
    private int[] widgetIds;
    /**
     * Filled by appComponent.inject in doWork. The request methods dereference these fields
     * directly, so injection must happen before any request runs.
     */
    @Inject
    public WeatherApiRepository weatherRepository;
    @Inject
    public LocateRepository locationRepository;

    public static final ArrayMap<String, Long> getLastUpdateTimes() {
        return lastUpdateTimes;
    }

    @NotNull
    public final LocateRepository getLocationRepository() {
        return this.locationRepository;
    }

    public final void setLocationRepository(@NotNull LocateRepository locationRepository) {
        this.locationRepository = locationRepository;
    }

    @NotNull
    public final WeatherApiRepository getWeatherRepository() {
        return this.weatherRepository;
    }

    public final void setWeatherRepository(@NotNull WeatherApiRepository weatherRepository) {
        this.weatherRepository = weatherRepository;
    }

    @Nullable
    public final int[] getWidgetIds() {
        return this.widgetIds;
    }

    public final void setWidgetIds(@Nullable int[] widgetIds) {
        this.widgetIds = widgetIds;
    }

    /**
     * Final step of both zip pipelines. If the worker is not stopped, it unpacks the four parts of
     * the set and posts one runnable to the main thread; a stopped worker discards the data.
     */
    private final void updateWeatherData(WeatherDataSet it) {
        if (!this.isStopped()) {
            final Context context = this.getApplicationContext();
            final CurrentConditionBean condition = it.getCurrent();
            // A missing part throws NullPointerException inside the blockingSubscribe consumer
            // before anything is posted, so no widget is drawn with partial data.
            if (condition == null) {
                throw new NullPointerException();
            }

            final DailyForecastsBean daily = it.getDaily();
            if (daily == null) {
                throw new NullPointerException();
            }

            final LocationBean location = it.getLocationBean();
            if (location == null) {
                throw new NullPointerException();
            }

            final List hourly = it.getHourly();
            if (hourly == null) {
                throw new NullPointerException();
            }
            // widgets must be updated on the main thread
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public final void run() {
                    // Read when the runnable runs, not when it is posted. A null array draws
                    // nothing.
                    int[] ids = WidgetUpdateWork.this.getWidgetIds();
                    if (ids != null) {
                        int count = ids.length;

                        for (int index = 0; index < count; ++index) {
                            int widgetId = ids[index];
                            // Every id is offered to every widget class, which draws only its own
                            // ids. Only the hourly chart also receives the hourly list.
                            if (WidgetRenderer.owns(context, CWeatherWidget21.class, widgetId)) CWeatherWidget21.updater.updateWidget(context, widgetId, condition, daily, location);
                            // This call and those for CWeatherWidget42, WeatherDailyWidget and
                            // HourlyChartWidget have no owns guard here, and they take widgetId
                            // last, unlike the guarded calls, which take it second.
                            CWeatherWidget41.Companion.updateWidget(context, condition, daily, location, widgetId);
                            CWeatherWidget42.Companion.updateWidget(context, condition, daily, location, widgetId);
                            if (WidgetRenderer.owns(context, NormalWeatherWidget42.class, widgetId)) NormalWeatherWidget42.Companion.updateWidget(context, widgetId, condition, daily, location);
                            WeatherDailyWidget.Companion.updateWidget(context, condition, daily, location, widgetId);
                            if (WidgetRenderer.owns(context, WeatherTransparentDailyWidget.class, widgetId)) WeatherTransparentDailyWidget.COMPANION.updateWidget(context, widgetId, condition, daily, location);
                            if (WidgetRenderer.owns(context, ClockSenseWidget.class, widgetId)) ClockSenseWidget.companion.renderWidget(context, widgetId, condition, daily, location);
                            if (WidgetRenderer.owns(context, AppolloWidget.class, widgetId)) AppolloWidget.updater.updateWidget(context, widgetId, condition, daily, location);
                            HourlyChartWidget.Companion.updateWidget(context, condition, hourly, daily, location, widgetId);
                        }
                    }
                }
            });
        }

    }

    /**
     * Looks up the LocationBean for a key. A null key or any lookup error yields an empty stream,
     * which makes the enclosing zip complete without emitting, so no widget is updated.
     */
    private final Observable<LocationBean> requestLocalModelByKey(String key) {
        Observable<LocationBean> result;
        if (key != null) {
            result = this.weatherRepository.requestLocationKey(key).onErrorResumeNext(Observable.empty());
            return result;
        } else {
            result = Observable.empty();
            return result;
        }
    }

    /**
     * Cache path. It runs without a network or stopped check and never writes lastUpdateTimes, so
     * reading here leaves expiry unchanged.
     */
    private final void requestWeatherCache(final String it) {
        Observable<LocationBean> locationObservable = this.requestLocalModelByKey(it);

        // The three booleans here differ from the ones requestWeatherData passes for the current
        // and daily requests; the hourly request uses the same arguments on both paths.
        Observable currentObservable = this.weatherRepository.requestCurrentCondition(it, true, true, true)
                .filter(CurrentConditionFilter.INSTANCE)
                .map(CurrentConditionExtractor.INSTANCE);

        Observable hourlyObservable = this.weatherRepository.requestHourlyForecast(it, 24, true, false, false)
                .filter(HourlyForecastFilter.INSTANCE)
                .map(HourlyForecastExtractor.INSTANCE);

        // zip pairs the nth item of each source and stops as soon as any source completes, so a
        // set is produced only when location, current, hourly and daily each yield a value.
        Observable.zip(locationObservable, currentObservable, hourlyObservable, this.weatherRepository.requestDailyForecast(it, 10, true, true, true).filter(DailyForecastFilter.INSTANCE).map(DailyForecastExtractor.INSTANCE), WeatherDataSetCombiner.INSTANCE).compose(RxSchedulers.INSTANCE.ioToMain()).blockingSubscribe(new Consumer<WeatherDataSet>() {
            @Override
            public final void accept(WeatherDataSet dataSet) {
                WidgetUpdateWork.this.updateWeatherData(dataSet);
            }
        });
    }

    /**
     * Network path. It does nothing for a null key, a stopped worker or no available network;
     * otherwise it zips the four parts and stamps lastUpdateTimes before drawing.
     */
    private final void requestWeatherData(final String it) {
        if (it != null) {
            if (!this.isStopped()) {
                NetworkChecker networkChecker = NetworkChecker.INSTANCE;
                Context context = this.getApplicationContext();
                if (networkChecker.isNetworkAvailable(context)) {
                    Observable<LocationBean> locationObservable = this.requestLocalModelByKey(it);

                    Observable currentObservable = this.weatherRepository.requestCurrentCondition(it, true, false, false).filter(CachedCurrentConditionFilter.INSTANCE).map(CachedCurrentConditionExtractor.INSTANCE);

                    Observable hourlyObservable = this.weatherRepository.requestHourlyForecast(it, 24, true, false, false).filter(CachedHourlyForecastFilter.INSTANCE).map(CachedHourlyForecastExtractor.INSTANCE);

                    // The cache writer sits in doOnNext, so a time is recorded only when a full
                    // set was combined. A fetch that yields nothing leaves the previous time in
                    // place.
                    Observable.zip(locationObservable, currentObservable, hourlyObservable, this.weatherRepository.requestDailyForecast(it, 10, true, false, false).filter(CachedDailyForecastFilter.INSTANCE).map(CachedDailyForecastExtractor.INSTANCE), CachedWeatherDataSetCombiner.INSTANCE).doOnNext(new WeatherDataSetCacheWriter<>(it)).compose(RxSchedulers.INSTANCE.ioToMain()).blockingSubscribe(new Consumer<WeatherDataSet>() {
                        @Override
                        public final void accept(WeatherDataSet dataSet) {
                            WidgetUpdateWork.this.updateWeatherData(dataSet);
                        }
                    });
                }
            }
        }
    }

    /**
     * True once at least CACHE_EXPIRY_MILLIS have passed since the last recorded fetch. For a
     * fetch at t, a check at t + 600000 gives true and one at t + 599999 gives false. A key with
     * no recorded fetch counts as expired.
     */
    public final boolean isDataExpired(@NotNull String key) {
        Long lastTime = (Long) lastUpdateTimes.get(key);
        boolean expired;
        if (lastTime != null) {
            long value = lastTime.longValue();
            boolean elapsed;
            if (System.currentTimeMillis() - value >= CACHE_EXPIRY_MILLIS) {
                elapsed = true;
            } else {
                elapsed = false;
            }

            expired = elapsed;
        } else {
            expired = true;
        }

        return expired;
    }

    /**
     * The key "-1" is replaced by the last key requestData saved from geolocation, and nothing
     * happens if none is saved. Any other key goes straight to requestWeatherCache, and a null key
     * throws NullPointerException.
     */
    public final void requestCache(@Nullable String key) {
        if ("-1".equals(key)) {
            key = AppSettings.INSTANCE.getLastLocalKey();
            if (key != null) {
                this.requestWeatherCache(key);
            }
        } else {
            if (key == null) {
                throw new NullPointerException();
            }

            this.requestWeatherCache(key);
        }

    }

    /**
     * For the key "-1", the device position is resolved into a location key first. Any other key
     * goes to requestWeatherData unchanged.
     */
    public final void requestData(@Nullable String it) {
        if ("-1".equals(it)) {
            NetworkChecker networkChecker = NetworkChecker.INSTANCE;
            Context context = this.getApplicationContext();
            if (networkChecker.isNetworkAvailable(context)) {
                // Each stage turns errors into an empty stream, so a failed position or geo lookup
                // ends quietly with no update. blockingSubscribe keeps the worker thread waiting
                // for the whole chain.
                this.locationRepository.requestLocation(this.getApplicationContext()).onErrorResumeNext(Observable.empty()).flatMap(new Function<Location, Observable<LocationBean>>() {
                    @Override
                    @NotNull
                    public final Observable<LocationBean> apply(@NotNull Location location) {
                        // Coordinates are narrowed from double to float for the geo lookup, and
                        // the last flag is true only on an unmetered network.
                        return WidgetUpdateWork.this.getWeatherRepository().requestLocationInfoByGeo((float) location.getLatitude(), (float) location.getLongitude(), false, !MeteredNetworkChecker.isMeteredNetwork(WidgetUpdateWork.this.getApplicationContext())).onErrorResumeNext(Observable.empty());
                    }
                }).blockingSubscribe(new Consumer<LocationBean>() {
                    @Override
                    public final void accept(LocationBean locationBean) {
                        // Saving the key lets a later cache-only run with "-1" find the same
                        // location through requestCache.
                        AppSettings.INSTANCE.setLastLocalKey(locationBean.getKey());
                        // The full network fetch runs inside this consumer, so this call also
                        // blocks until that nested stream ends.
                        WidgetUpdateWork.this.requestWeatherData(locationBean.getKey());
                    }
                });
            }
        } else {
            this.requestWeatherData(it);
        }

    }

    /**
     * Returns failure only when the input data has no widget id array. A null location key, an
     * unknown request type, or a fetch that produced nothing still returns success.
     */
    @Override
    @NotNull
    public ListenableWorker.Result doWork() {
        // Injection is skipped when the app component is null, leaving the repositories unset.
        AppComponent appComponent = App.Companion.getInstance().getAppComponent();
        if (appComponent != null) {
            appComponent.inject(this);
        }

        int[] ids = this.getInputData().getIntArray(WIDGET_ID_KEY);
        ListenableWorker.Result result;
        if (ids != null) {
            this.widgetIds = ids;
            // One key is resolved for the whole id list, so every id in a request is drawn with
            // the same location's data.
            String locationKey = AppWidgetConfig.INSTANCE.getLocationKeyForWidgets(ArraysKt.toList(ids));
            int requestType = this.getInputData().getInt(REQUEST_TYPE_KEY, 0);
            if (locationKey != null) {
                if (requestType == TYPE_CACHE_ONLY) {
                    this.requestCache(locationKey);
                } else if (requestType == TYPE_LOCATION) {
                    this.requestData(locationKey);
                } else if (requestType == TYPE_BOTH) {
                    // Cache first, then network. When both succeed, the widgets are drawn twice,
                    // with the fresh data posted after the cached data.
                    this.requestCache(locationKey);
                    this.requestData(locationKey);
                } else if (requestType == TYPE_EXPIRED_CHECK) {
                    // For example, after a fetch at t, a run at t + 300000 reads the cache, while
                    // a run at t + 600000 or later, or one for a key never fetched in this
                    // process, goes to the network.
                    if (this.isDataExpired(locationKey)) {
                        this.requestData(locationKey);
                    } else {
                        this.requestCache(locationKey);
                    }
                }
            }

            result = ListenableWorker.Result.success();
        } else {
            result = ListenableWorker.Result.failure();
        }

        return result;
    }

    public WidgetUpdateWork(@NotNull Context context, @NotNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Hands out the input keys, work tag and request-type codes, so callers that schedule this
     * worker use the values doWork reads.
     */
    public static final class Companion {
        @NotNull
        public final String getRequestTypeKey() {
            return WidgetUpdateWork.REQUEST_TYPE_KEY;
        }

        @NotNull
        public final String getWorkTag() {
            return "WORK_TAG_WIDGET_UPDATE";
        }

        @NotNull
        public final String getWidgetIdKey() {
            return WidgetUpdateWork.WIDGET_ID_KEY;
        }

        public final int getTypeBoth() {
            return WidgetUpdateWork.TYPE_BOTH;
        }

        public final int getTypeCacheOnly() {
            return WidgetUpdateWork.TYPE_CACHE_ONLY;
        }

        public final int getTypeLocation() {
            return WidgetUpdateWork.TYPE_LOCATION;
        }

        public final int getTypeExpiredCheck() {
            return WidgetUpdateWork.TYPE_EXPIRED_CHECK;
        }

        private Companion() {
        }

        /**
         * The Companion field initializer passes null here. The marker argument is ignored, and
         * the private constructor does the work.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
