/*
 * Shows the weather for one pager page, either a fixed city key or the device's current location.
 * Data flows from the view model's LiveData, observed in bindLiveData, into the background image
 * or colour, the clock, the location label and a RecyclerView adapter. Requests go out through
 * requestWeatherData, which picks the city or location path, and through a timer restarted on
 * every request. Lifecycle and visibility callbacks pause and resume that timer and the adapter.
 * The order matters: onViewCreated creates the view model, and then onActivityCreated binds
 * observers before the first request, so any method touching viewModel must run after
 * onViewCreated.
 */
package com.evbebex.weather.ui.home.holder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.evbebex.commonutil.AppIntents;
import com.evbebex.commonutil.DensityUtil;
import com.evbebex.weather.App;
import com.evbebex.weather.AppConfig;
import com.evbebex.weather.R;
import com.evbebex.weather.curve.ExtensionsKt;
import com.evbebex.weather.curve.FragmentArgs;
import com.evbebex.weather.curve.NavigationBarHelper;
import com.evbebex.weather.curve.NetworkChecker;
import com.evbebex.weather.curve.WeatherIconMapper2;
import com.evbebex.weather.curve.transform.BlurTransformation;
import com.evbebex.weather.extensions.DisposableExtensionsKt;
import com.evbebex.weather.extensions.RunnableExtensionsKt;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.rx.Live;
import com.evbebex.weather.rx.ModeValue;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.setting.LocationModeType;
import com.evbebex.weather.ui.city.SearchCityActivity;
import com.evbebex.weather.ui.home.LocationConfirmDialogFragment;
import com.evbebex.weather.ui.home.MainFragment;
import com.evbebex.weather.ui.home.WeatherPagerAdapter;
import com.evbebex.weather.ui.style.StyleActivity;
import com.evbebex.weather.views.ForceTextView;
import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.bumptech.glide.Glide;

/**
 * Fragment for one page, keyed by locationKey. All its work runs on the main thread, including the
 * timer, which is scheduled on AndroidSchedulers.mainThread().
 */
public final class WeatherFragment extends com.evbebex.weather.ui.base.BaseFragment {
    private com.evbebex.weather.ui.home.WeatherPagerAdapter adapter;
    private boolean isCurrentPager;
    /**
     * Tri-state value: null until the daylight LiveData delivers a value, and cleared again by
     * refreshWeatherLimit. While it is null, updateBackground draws nothing.
     */
    private java.lang.Boolean isDaylight;
    /**
     * Starts true, so a plain colour is shown until the view model reports the setting with the
     * first current-condition data.
     */
    private boolean isHideBackgroundImage = true;
    /**
     * Read from fragment arguments in onCreate. A null key makes this the device-location page
     * (getPagerLocationType returns 0).
     */
    private java.lang.String locationKey;
    private com.evbebex.weatherapi.current.CurrentConditionBean currentConditionModel;
    /**
     * Set only in onViewCreated. Request and observer methods dereference it, so they need to run
     * after that point.
     */
    private com.evbebex.weather.ui.home.WeatherPagerViewModel viewModel;
    
    /**
     * Injected from outside and used in onViewCreated to build the view model. It has to be set
     * before the view is created.
     */
    @org.jetbrains.annotations.NotNull()
    @javax.inject.Inject()
    public androidx.lifecycle.ViewModelProvider.Factory factory;
    
    /**
     * time when last weather request was done
     */
    private long lastRequestTime = 0L;
    
    /**
     * timer schedule for refresh weather
     */
    private io.reactivex.disposables.Disposable timerRefreshDisposable;
    /**
     * Cleared by the first setRefresh(true). Until then, a finished refresh hides the spinner with
     * no delay.
     */
    private boolean isFirstRefresh = true;
    /**
     * Lets a denied permission result start one location attempt per fragment instance; later
     * denials only show the tip.
     */
    private boolean noLocatePermissionRequest = false;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult. Other request codes
     * are ignored there.
     */
    private static final int REQUEST_CODE_LOCATION = 18;
    /**
     * Ten minutes, or 600000 ms. This is both the timer period and the staleness threshold.
     */
    private static final long refreshIntervalMillis = TimeUnit.MINUTES.toMillis(10L);
    private java.util.HashMap _$_findViewCache;
    public static final com.evbebex.weather.ui.home.holder.WeatherFragment.Companion Companion = new com.evbebex.weather.ui.home.holder.WeatherFragment.Companion();
    
    /**
     * @see LocationModeType
     */
    private final int getPagerLocationType() {
        // Returns 1 for any non-null key, even an empty one. requestWeatherData still routes an
        // empty key to the location path.
        return locationKey == null ? 0 : 1;
    }
    
    /**
     * @see LocationModeType
     */
    @LocationModeType
    private static void pagerLocationType$annotations() {
    }
    
    /**
     * stop old timer, and start new timer
     *
     * @param timeDelay delay
     */
    private final void timerRefreshWeather(long timeDelay) {
        // Disposing the old subscription first keeps only one timer alive per fragment.
        stopRefreshWeather();
        // Observable.interval emits its first tick after timeDelay ms, then one every 600000 ms.
        // Each tick calls requestWeatherData, which calls this method again with the full
        // interval. In practice, every tick restarts the timer from scratch.
        timerRefreshDisposable = Observable.interval(timeDelay, refreshIntervalMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public final void accept(Long tick) {
                        // Passes useCache false so every timed refresh goes to the network path.
                        requestWeatherData(locationKey, false);
                    }
                }, TimerErrorHandler.INSTANCE);
    }
    
    /**
     * @param hideImage show a plain color instead of the weather image
     */
    private final void updateBackground(com.evbebex.weatherapi.current.CurrentConditionBean model, boolean hideImage) {
        // Does nothing until both the conditions model and daylight are known. The two arrive from
        // separate LiveData streams in any order, and whichever comes second triggers the draw.
        if (model != null && isDaylight != null) {
            // Any exception or OutOfMemoryError while drawing is swallowed, leaving whatever
            // background was shown before.
            try {
                if (hideImage) {
                    showBackgroundWithColor(model);
                } else {
                    showBackgroundWidthImage(model);
                }
            } catch (Exception | OutOfMemoryError e) {
            }
        }
    }
    
    private final void showBackgroundWithColor(com.evbebex.weatherapi.current.CurrentConditionBean model) {
        // Hides the blur layer and clears the image plus its tag. Clearing the tag makes a later
        // switch back to image mode reload, even if it is the same resource.
        View blurView = findCachedViewById(R.id.img_blur);
        blurView.setVisibility(View.GONE);
        ((ImageView) findCachedViewById(R.id.img_bg)).setImageDrawable(null);
        ((ImageView) findCachedViewById(R.id.img_bg))
                .setTag(com.network.best.weather.forecast.R.id.img_holder_tag, null);
        ImageView backgroundView = (ImageView) findCachedViewById(R.id.img_bg);
        WeatherIconMapper2 iconMapper = WeatherIconMapper2.instance;
        String iconId = model.getIconId();
        Boolean daylight = isDaylight;
        // The colour resource depends on the icon id and the daylight flag, not on the model's own
        // isDayTime.
        backgroundView.setBackgroundResource(iconMapper.getBackgroundColor(iconId, daylight));
    }
    
    private final void showBackgroundWidthImage(com.evbebex.weatherapi.current.CurrentConditionBean model) {
        if (model == null) {
            return;
        }
        // The tag holds the resource id last loaded into img_bg. Comparing against it skips
        // reloading the same picture on every LiveData update.
        Object tag = ((ImageView) findCachedViewById(R.id.img_bg))
                .getTag(com.network.best.weather.forecast.R.id.img_holder_tag);
        // The blur layer is shown in image mode. Its alpha is then driven by the scroll listener
        // set up in onViewCreated.
        View blurView = findCachedViewById(R.id.img_blur);
        blurView.setVisibility(View.VISIBLE);
        // The sharp image is chosen with model.isDayTime(), but the blurred copy below is chosen
        // with isDaylight. The two can differ when those flags disagree.
        int imageRes = WeatherIconMapper2.instance.getBackgroundDrawable(model.getIconId(), model.isDayTime());
        // only reload when the shown image differs
        if (!(tag instanceof Integer) || imageRes != ((Integer) tag).intValue()) {
            ((ImageView) findCachedViewById(R.id.img_bg)).setBackgroundColor(0);
            ((ImageView) findCachedViewById(R.id.img_bg))
                    .setTag(com.network.best.weather.forecast.R.id.img_holder_tag, Integer.valueOf(imageRes));
            ((ImageView) findCachedViewById(R.id.img_bg)).setImageResource(imageRes);
            // Glide is tied to this fragment, so the blur load follows the fragment's lifecycle.
            RequestManager requestManager = Glide.with(this);
            WeatherIconMapper2 iconMapper = WeatherIconMapper2.instance;
            String iconId = model.getIconId();
            Boolean daylight = isDaylight;
            // Loads at a quarter of the target size before blurring, keeps the result out of the
            // disk cache, and cross-fades it into img_blur. isDaylight is unboxed here, which
            // relies on updateBackground's non-null check.
            requestManager.load(Integer.valueOf(iconMapper.getBackgroundDrawable(iconId, daylight.booleanValue()))).apply(RequestOptions.sizeMultiplierOf(0.25F))
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 0, 2, null)).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into((ImageView) findCachedViewById(R.id.img_blur));
        }
    }
    
    private final void requestCityWeather(java.lang.String localKey, boolean useCache) {
        // Fetches the city's location record. The success callback is empty, so the result is
        // expected to reach the UI through the view model's location LiveData.
        viewModel.loadLocation(localKey).compose(Live.Companion.create(this)).subscribe(bean -> { }, Throwable::printStackTrace);
        Context context = getContext();
        // When offline, onlyCache is true, so a city page still shows cached data after the
        // network error message.
        refreshWeatherData(localKey, useCache, !NetworkChecker.INSTANCE.isConnected(context));
        // Alerts are requested for the city on every call, whether or not the network is
        // connected.
        viewModel.requestAlerts(localKey);
    }
    
    /**
     * refresh weather data
     *
     * @param onlyCache only load cached data
     */
    private final void refreshWeatherData(java.lang.String localKey, boolean useCache, boolean onlyCache) {
        Context context = getContext();
        // Two outcomes when offline: with onlyCache false, show the error and stop; with onlyCache
        // true, show the error and still read the cache.
        if (!NetworkChecker.INSTANCE.isConnected(context)) {
            showNetworkError();
            if (!onlyCache) {
                return;
            }
        }
        // Only network-backed requests reset lastRequestTime. Cache-only loads leave the page
        // counting as stale.
        if (!onlyCache) {
            lastRequestTime = System.currentTimeMillis();
        }
        // All three requests share the same cache flags, so current, hourly and daily data come
        // from the same source.
        viewModel.requestCurrentConditions(localKey, useCache, onlyCache);
        viewModel.requestHourlyForecast(localKey, useCache, onlyCache);
        viewModel.requestDailyForecast(localKey, useCache, onlyCache);
    }
    
    private final void requestWeatherData(java.lang.String localKey, boolean useCache) {
        // Turns on the spinner first. It is turned off by the refreshFinished observer, a locate
        // failure, or onStop.
        setRefresh(true);
        // Both a null and an empty key go to the device-location path.
        if (localKey == null || localKey.length() == 0) {
            requestLocationWeather(useCache);
        } else {
            // Only the visible page posts the event, so pages offscreen do not send it.
            if (isCurrentPager) {
                base.common.rx.EventBus.INSTANCE.post(new ModeValue(1));
            }
            requestCityWeather(localKey, useCache);
        }
        // Restarts the timer for a full 600000 ms after every request, whether it came from the
        // user, the timer, or a lifecycle callback.
        timerRefreshWeather(refreshIntervalMillis);
    }
    
    /**
     * called on pull to refresh, or when the weather data is outdated
     *
     * @param force refresh even while a refresh is running
     */
    private final void refreshWeatherLimit(boolean force) {
        Context context = getContext();
        if (!NetworkChecker.INSTANCE.isConnected(context)) {
            showNetworkError();
            setRefresh(false);
            return;
        }
        // Pull-to-refresh passes force true because SwipeRefreshLayout is already refreshing when
        // its listener fires. Without force, this check would return early and nothing would be
        // requested.
        if (!force) {
            SwipeRefreshLayout layout = (SwipeRefreshLayout) findCachedViewById(R.id.swipe_refresh_layout);
            if (layout.isRefreshing()) {
                return;
            }
        }
        // Clearing both values stops updateBackground from drawing until fresh data and daylight
        // arrive. onStart also treats a null model as "no data" and refreshes.
        this.currentConditionModel = null;
        isDaylight = null;
        // useCache false: a manual or stale refresh always goes to the network.
        requestWeatherData(locationKey, false);
    }
    
    /**
     * request the weather of the current location, asking for the location permission when missing
     */
    private final void requestLocationWeather(boolean useCache) {
        Context context = getContext();
        // When fine location is granted, the grant is recorded on the App singleton and locating
        // starts right away.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            App.Companion.getInstance().recordLocationPermission();
            requestPermissionLocation(useCache);
        } else {
            // Shows the system permission prompt. The result comes back later in
            // onRequestPermissionsResult.
            requestLocationPermission();
            // If a permission result was recorded earlier, locating is also tried now, without
            // waiting for the prompt's answer.
            if (App.Companion.getInstance().isRecordLocationPermission()) {
                requestPermissionLocation(useCache);
            }
        }
    }
    
    /**
     * get location, optionally showing the cached one first
     */
    @android.annotation.SuppressLint(value = {"CheckResult"})
    private final void requestPermissionLocation(boolean useCache) {
        // With useCache, the last known location's cached weather is shown first (cache only, no
        // network), while the fresh locate below runs.
        if (useCache) {
            viewModel.getCachedLocation().compose(Live.Companion.create(this)).subscribe(new Consumer<LocationBean>() {
                @Override
                public final void accept(LocationBean bean) {
                    refreshWeatherData(bean.getKey(), true, true);
                }
            }, CachedLocationErrorHandler.INSTANCE);
        }
        Context context = getContext();
        // A fresh location triggers a network refresh and an alert request. A locate error only
        // stops the spinner, so any cached weather stays on screen.
        viewModel.locate(context).compose(Live.Companion.create(this)).subscribe(new Consumer<LocationBean>() {
            @Override
            public final void accept(LocationBean bean) {
                refreshWeatherData(bean.getKey(), false, false);
                viewModel.requestAlerts(bean.getKey());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                setRefresh(false);
            }
        });
    }
    
    private final void refreshIfStale() {
        // Example: a request made 4 minutes ago gives elapsed 240000 ms, which is not above 600000
        // ms, so the else branch schedules the timer for 360000 ms. With lastRequestTime still 0,
        // elapsed is huge and the page refreshes at once.
        if (System.currentTimeMillis() - lastRequestTime > refreshIntervalMillis) {
            refreshWeatherLimit(false);
        } else {
            timerRefreshWeather(refreshIntervalMillis - (System.currentTimeMillis() - lastRequestTime));
        }
    }
    
    private final void stopRefreshWeather() {
        // The field is not nulled after disposal. Calling dispose again on a later stop is
        // harmless for an RxJava Disposable.
        io.reactivex.disposables.Disposable disposable = this.timerRefreshDisposable;
        if (disposable != null) {
            DisposableExtensionsKt.disposeSafely(disposable);
        }
    }
    
    private final void requestLocationPermission() {
        // Asks for both fine and coarse location, but the grant checks elsewhere test only fine
        // location.
        requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"}, REQUEST_CODE_LOCATION);
    }
    
    private final void showNetworkError() {
        try {
            // Failures while building or showing the snackbar, such as a missing root view, are
            // swallowed.
            Snackbar.make((RelativeLayout) findCachedViewById(R.id.ly_root),
                    com.network.best.weather.forecast.R.string.wearing_network_connect_error, Snackbar.LENGTH_LONG)
                    .setAction(android.R.string.ok, new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            Context context = getContext();
                            NetworkChecker.INSTANCE.openNetworkSettings(context);
                        }
                    }).show();
        } catch (Exception | OutOfMemoryError e) {
        }
    }
    
    private final void showTipOpenLocationPermission() {
        if (getActivity() == null) {
            return;
        }
        FragmentActivity activity = getActivity();
        // When neither rationale applies, the tip points to app settings and is shown only once
        // per install, guarded by the AppConfig flag. Otherwise a long snackbar's Allow action
        // starts the location request again with the cache.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION")
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_COARSE_LOCATION")) {
            if (!AppConfig.isLocationTipShown()) {
                AppConfig.setLocationTipShown(true);
                Snackbar.make((RelativeLayout) findCachedViewById(R.id.ly_root),
                        com.network.best.weather.forecast.R.string.request_locating_for_location, Snackbar.LENGTH_SHORT)
                        .setAction(com.network.best.weather.forecast.R.string.setting, new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                AppIntents.INSTANCE.openAppSettings(getContext());
                            }
                        }).show();
            }
        } else {
            Snackbar.make((RelativeLayout) findCachedViewById(R.id.ly_root),
                    com.network.best.weather.forecast.R.string.request_locating_for_location, Snackbar.LENGTH_LONG)
                    .setAction(com.network.best.weather.forecast.R.string.Allow, new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            requestLocationWeather(true);
                        }
                    }).show();
        }
    }
    
    @java.lang.Override()
    public void onRequestPermissionsResult(int requestCode, @org.jetbrains.annotations.NotNull()
    java.lang.String[] permissions, @org.jetbrains.annotations.NotNull()
    int[] grantResults) {
        // Results for other request codes fall through untouched.
        if (requestCode == REQUEST_CODE_LOCATION) {
            // Records that the permission question was answered, whatever the outcome.
            // requestLocationWeather reads this record later.
            App.Companion.getInstance().recordLocationPermission();
            Context context = getContext();
            // Fine location granted: locate with no cache step, since the prompt path has already
            // run.
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                requestPermissionLocation(false);
            } else {
                showTipOpenLocationPermission();
                // First denial in this fragment: show the tip and still try one locate. The flag
                // stops later denials from retrying.
                if (!noLocatePermissionRequest) {
                    requestPermissionLocation(false);
                    noLocatePermissionRequest = true;
                }
            }
        }
    }
    
    private final void setRefresh(boolean refresh) {
        // Defaults to the delayed hide.
        setRefresh(refresh, false);
    }
    
    /**
     * @param refresh refresh or finish
     * @param immediate dismiss immediately or delay dismiss
     */
    private final void setRefresh(boolean refresh, boolean immediate) {
        // Starting a refresh also ends the "first refresh" phase, so later finish events hide the
        // spinner with a delay.
        if (refresh) {
            isFirstRefresh = false;
            SwipeRefreshLayout layout = (SwipeRefreshLayout) findCachedViewById(R.id.swipe_refresh_layout);
            layout.setRefreshing(true);
        } else {
            // Hides the spinner after 0 ms when immediate, otherwise after 820 ms. The runnable
            // may run after the view is destroyed, which is why the layout lookup can return null.
            RunnableExtensionsKt.delayRun$default(new Runnable() {
                @Override
                public final void run() {
                    SwipeRefreshLayout layout = (SwipeRefreshLayout) findCachedViewById(R.id.swipe_refresh_layout);
                    if (layout != null) {
                        layout.setRefreshing(false);
                    }
                }
            }, immediate ? 0L : 820L, null, 2, null);
        }
    }
    
    /**
     * whether the location confirm button should be shown
     */
    private final boolean shouldShowLocationConfirm(com.evbebex.weatherapi.locations.LocationBean locationModel) {
        // Shown only on the device-location page (type 0) with a known location that AppSettings
        // has not marked as already shown.
        return getPagerLocationType() == 0 && locationModel != null
                && AppSettings.INSTANCE.shouldShowConfirmLocationTip(locationModel.getKey());
    }
    
    private final void bindLiveData() {
        // Registered with the fragment as lifecycle owner. Because bindLiveData runs before the
        // first request, no result is missed.
        viewModel.getCurrentConditionLiveData().observe(this, new Observer<Resource<CurrentConditionBean>>() {
            @Override
            public final void onChanged(Resource<CurrentConditionBean> resource) {
                // Resources with no data, such as loading or error states, are ignored, so the
                // last shown conditions stay.
                if (resource.getData() != null) {
                    currentConditionModel = resource.getData();
                    isHideBackgroundImage = viewModel.isHideBackgroundImage();
                    updateBackground(resource.getData(), isHideBackgroundImage);
                    View recyclerView = findCachedViewById(R.id.recycler_view);
                    recyclerView.setVisibility(View.VISIBLE);
                    if (isCurrentPager) {
                        base.common.rx.EventBus.INSTANCE.post(new ModeValue(2));
                    }
                }
            }
        });
        // When an alert arrives, the list jumps to its first item.
        viewModel.getAlertLiveData().observe(this, new Observer<Resource<AlertBean>>() {
            @Override
            public final void onChanged(Resource<AlertBean> resource) {
                if (resource.getData() != null) {
                    ((RecyclerView) findCachedViewById(R.id.recycler_view)).scrollToPosition(0);
                }
            }
        });
        // Updates the clock zone, the location name and the confirm button for every new location.
        viewModel.getLocationLiveData().observe(this, new Observer<LocationBean>() {
            @Override
            public final void onChanged(LocationBean bean) {
                TextClock clock = (TextClock) findCachedViewById(R.id.tc_time);
                TimeZoneBean timeZone = bean.getTimeZone();
                TimeZone zone;
                String id;
                // A missing time zone bean or zone gives a null id. TextClock then uses the system
                // default time zone.
                if (timeZone != null && (zone = timeZone.getTimeZone()) != null) {
                    id = zone.getID();
                } else {
                    id = null;
                }
                // From here on, the clock shows the page location's local time, not the device's.
                clock.setTimeZone(id);
                TextView locationView = (ForceTextView) findCachedViewById(R.id.tv_location);
                locationView.setText(bean.getLocationName());
                TextView selectedLocationView = (ForceTextView) findCachedViewById(R.id.tv_location);
                // Sets the location label to the selected state.
                selectedLocationView.setSelected(true);
                View confirmButton = findCachedViewById(R.id.btn_location_confirm);
                confirmButton.setVisibility(shouldShowLocationConfirm(bean) ? View.VISIBLE : View.GONE);
            }
        });
        // Writes the same pattern to both 12- and 24-hour formats, so the clock ignores the
        // system's 24-hour setting.
        viewModel.getTimeFormatLiveData().observe(this, new Observer<Integer>() {
            @Override
            public final void onChanged(Integer format) {
                // A null or non-zero value gives a 24-hour clock, for example "Mon 14:05". A value
                // of 0 gives a 12-hour clock, for example "Mon 02:05 PM".
                if (format == null || format.intValue() != 0) {
                    TextClock clock = (TextClock) findCachedViewById(R.id.tc_time);
                    clock.setFormat12Hour("EE HH:mm");
                    TextClock clock24 = (TextClock) findCachedViewById(R.id.tc_time);
                    clock24.setFormat24Hour("EE HH:mm");
                } else {
                    TextClock clock = (TextClock) findCachedViewById(R.id.tc_time);
                    clock.setFormat12Hour("EE hh:mm aa");
                    TextClock clock24 = (TextClock) findCachedViewById(R.id.tc_time);
                    clock24.setFormat24Hour("EE hh:mm aa");
                }
            }
        });
        viewModel.getRefreshFinished().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean finished) {
                // isFirstRefresh is true only if no refresh has started yet. In that case the
                // spinner is hidden immediately rather than after 820 ms.
                setRefresh(false, isFirstRefresh);
            }
        });
        // Redraws only when the setting actually changes, which avoids Glide reloads for repeated
        // values.
        viewModel.getHideBackgroundImage().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean hide) {
                if (!Boolean.valueOf(isHideBackgroundImage).equals(hide)) {
                    isHideBackgroundImage = hide.booleanValue();
                    updateBackground(currentConditionModel, isHideBackgroundImage);
                }
            }
        });
        // Null values are skipped, so a known daylight flag is never cleared here. Only
        // refreshWeatherLimit clears it.
        viewModel.getDaylightLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(@org.jetbrains.annotations.Nullable() Boolean daylight) {
                if (daylight != null) {
                    isDaylight = daylight;
                    updateBackground(currentConditionModel, isHideBackgroundImage);
                }
            }
        });
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.ViewModelProvider.Factory getFactory() {
        return factory;
    }
    
    /**
     * Must be called by injection before onViewCreated, where the factory builds the view model.
     */
    public final void setFactory(@org.jetbrains.annotations.NotNull()
    androidx.lifecycle.ViewModelProvider.Factory factory) {
        this.factory = factory;
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the page key from the fragment arguments. A null value makes this the location
        // page.
        locationKey = FragmentArgs.INSTANCE.getString(this);
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        return inflater.inflate(com.network.best.weather.forecast.R.layout.fragment_weather, container, false);
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is created here, not in onCreate, so it exists before onActivityCreated
        // binds observers and sends the first request.
        viewModel = ViewModelProviders.of(this, factory).get(com.evbebex.weather.ui.home.WeatherPagerViewModel.class);
        viewModel.attach(this);
        viewModel.setLocationKey(locationKey);
        FragmentActivity activity = getActivity();
        // Adds bottom padding equal to the navigation bar height when the device has one.
        if (NavigationBarHelper.instance.hasNavigationBar(activity) && Build.VERSION.SDK_INT >= 21) {
            ViewGroup refreshLayout = (SwipeRefreshLayout) findCachedViewById(R.id.swipe_refresh_layout);
            FragmentActivity paddingActivity = getActivity();
            refreshLayout.setPadding(0, 0, 0, NavigationBarHelper.instance.getNavigationBarHeight(paddingActivity));
        }
        SwipeRefreshLayout layout = (SwipeRefreshLayout) findCachedViewById(R.id.swipe_refresh_layout);
        // Nested scrolling is switched off on both the refresh layout and the list.
        layout.setNestedScrollingEnabled(false);
        ((SwipeRefreshLayout) findCachedViewById(R.id.swipe_refresh_layout))
                .setColorSchemeResources(com.network.best.weather.forecast.R.color.colorPrimary);
        ((SwipeRefreshLayout) findCachedViewById(R.id.swipe_refresh_layout))
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public final void onRefresh() {
                        // Forced because the layout is already refreshing when this listener is
                        // called.
                        refreshWeatherLimit(true);
                    }
                });
        // Opens or closes the drawer of a fragment tagged "MainFragment" in the activity. If there
        // is no activity or no matching fragment, the click does nothing.
        ImageView menuButton = (ImageView) findCachedViewById(R.id.btn_menu);
        ExtensionsKt.clickDelay(menuButton, 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                FragmentActivity hostActivity = getActivity();
                FragmentManager fragmentManager;
                Fragment fragment;
                // The fragment manager can only be looked up while the fragment is attached to an
                // activity.
                if (hostActivity != null && (fragmentManager = hostActivity.getSupportFragmentManager()) != null) {
                    fragment = fragmentManager.findFragmentByTag("MainFragment");
                } else {
                    fragment = null;
                }
                MainFragment mainFragment = !(fragment instanceof MainFragment) ? null : (MainFragment) fragment;
                if (mainFragment != null) {
                    mainFragment.switchDrawer();
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
        // Starts city search from the parent fragment with request code 10. Failures, such as a
        // missing parent, are swallowed.
        ImageView addCityButton = (ImageView) findCachedViewById(R.id.btn_add_city);
        ExtensionsKt.clickDelay(addCityButton, 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Fragment fragment = WeatherFragment.this;
                try {
                    Fragment parentFragment = fragment.getParentFragment();
                    SearchCityActivity.Companion.start(parentFragment, 10);
                } catch (Exception | OutOfMemoryError e) {
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
        // Only the location page reacts to this click. On a city page it does nothing.
        RelativeLayout locationTimeLayout = (RelativeLayout) findCachedViewById(R.id.ly_location_time);
        ExtensionsKt.clickDelay(locationTimeLayout, 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (getPagerLocationType() == 0) {
                    View confirmButton = findCachedViewById(R.id.btn_location_confirm);
                    // The first tap hides the confirm button and records the current location key
                    // as shown, so shouldShowLocationConfirm hides it from then on.
                    if (confirmButton.getVisibility() == View.VISIBLE) {
                        View hiddenConfirmButton = findCachedViewById(R.id.btn_location_confirm);
                        hiddenConfirmButton.setVisibility(View.GONE);
                        LocationBean bean = viewModel.getCurrentLocation();
                        AppSettings.INSTANCE.recordShownConfirmLocationTip(bean != null ? bean.getKey() : null);
                    }
                    // The dialog's callback opens city search the same way as the add-city button.
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    LocationConfirmDialogFragment.Companion.show(childFragmentManager, viewModel.getCurrentLocation(), new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            Fragment fragment = WeatherFragment.this;
                            try {
                                Fragment parentFragment = fragment.getParentFragment();
                                SearchCityActivity.Companion.start(parentFragment, 10);
                            } catch (Exception | OutOfMemoryError e) {
                            }
                            return Unit.INSTANCE;
                        }
                    });
                }
                return Unit.INSTANCE;
            }
        }, 1, null);
        ImageView themeButton = (ImageView) findCachedViewById(R.id.btn_theme);
        ExtensionsKt.clickDelay(themeButton, 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Context context = getContext();
                StyleActivity.Companion.start(context);
                return Unit.INSTANCE;
            }
        }, 1, null);
        // The adapter gets the current visibility flag up front, because setUserVisibleHint can
        // arrive before the view exists.
        WeatherPagerAdapter pagerAdapter = new WeatherPagerAdapter(viewModel);
        pagerAdapter.setActivated(isCurrentPager);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recycler_view);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerView adapterRecyclerView = (RecyclerView) findCachedViewById(R.id.recycler_view);
        adapterRecyclerView.setAdapter(pagerAdapter);
        ((RecyclerView) findCachedViewById(R.id.recycler_view)).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@org.jetbrains.annotations.NotNull() RecyclerView recyclerView, int dx, int dy) {
                // Alpha grows with scroll offset. Example: 100 dp scrolled gives 100/200 = 0.5,
                // and past 200 dp the value exceeds 1.
                float alpha = (float) recyclerView.computeVerticalScrollOffset() / DensityUtil.INSTANCE.dp2px(200);
                View shadow = findCachedViewById(R.id.toolbar_shadow);
                shadow.setAlpha(alpha);
                ImageView blurView = (ImageView) findCachedViewById(R.id.img_blur);
                blurView.setAlpha(alpha);
            }
        });
        // Assigned last. Until then, setUserVisibleHint and onStart see a null adapter and skip
        // their adapter calls.
        adapter = pagerAdapter;
    }
    
    @java.lang.Override()
    public void onStart() {
        super.onStart();
        // Example: with data present, a request 7 minutes ago leaves elapsed at 420000 ms, so the
        // timer fires in 180000 ms. Without data, the page refreshes at once, however recent the
        // last request was.
        boolean hasData = currentConditionModel != null;
        long elapsed = System.currentTimeMillis() - lastRequestTime;
        long interval = refreshIntervalMillis;
        if (elapsed < interval && hasData) {
            timerRefreshWeather(interval - (System.currentTimeMillis() - lastRequestTime));
        } else {
            // A non-forced refresh returns early if a refresh is already showing.
            refreshWeatherLimit(false);
        }
        // Only the visible page resumes its adapter.
        if (isCurrentPager) {
            WeatherPagerAdapter pagerAdapter = adapter;
            if (pagerAdapter != null) {
                pagerAdapter.onResume();
            }
        }
    }
    
    @java.lang.Override()
    public void onStop() {
        super.onStop();
        // Hides the spinner with the usual delay and stops the timer, so no requests run while
        // stopped. onStart decides how to restart.
        setRefresh(false);
        stopRefreshWeather();
        if (isCurrentPager) {
            WeatherPagerAdapter pagerAdapter = adapter;
            if (pagerAdapter != null) {
                pagerAdapter.onPause();
            }
        }
    }
    
    @java.lang.Override()
    public void onActivityCreated(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers must be registered before requestWeatherData so the first results reach the
        // UI.
        bindLiveData();
        // useCache true: the first load may show cached weather before fresh data arrives.
        requestWeatherData(locationKey, true);
    }
    
    @java.lang.Override()
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer again in case the fragment is destroyed without a matching onStop.
        stopRefreshWeather();
    }
    
    @java.lang.Override()
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A detached fragment keeps its old visibility flag.
        if (isDetached()) {
            return;
        }
        // Updated before the adapter check, so an early call still sets the flag that
        // onViewCreated passes to the adapter.
        isCurrentPager = isVisibleToUser;
        if (isVisibleToUser) {
            WeatherPagerAdapter pagerAdapter = adapter;
            // Without an adapter the view is not built yet. The staleness check is then left to
            // onStart.
            if (pagerAdapter != null) {
                refreshIfStale();
                pagerAdapter.setActivated(true);
                pagerAdapter.onResume();
            }
        } else {
            // Hidden pages stop their timer so only the visible page refreshes on schedule.
            stopRefreshWeather();
            WeatherPagerAdapter pagerAdapter = adapter;
            if (pagerAdapter != null) {
                pagerAdapter.onPause();
                pagerAdapter.setActivated(false);
            }
        }
    }
    
    public WeatherFragment() {
        super();
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cached views so a recreated view is not served with references from the destroyed
        // one.
        clearViewCache();
    }
    
    /**
     * Returns null when the fragment has no view. Most callers cast and use the result directly,
     * so they need the view to exist.
     */
    public android.view.View findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        // A null cache entry triggers a fresh lookup, including after clearViewCache.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // Stores the lookup result, even null, under the id.
            _$_findViewCache.put(id, view);
        }
        return view;
    }
    
    @java.lang.Override()
    public void clearViewCache() {
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    /**
     * Holds no members besides a private constructor.
     */
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
