/*
 * Shows one weather page, either for the device location (null or empty locationKey) or for a
 * saved city key, with current conditions, a forecast list, a local clock and a background.
 * onViewCreated builds the view model, adapter and click listeners, and onActivityCreated then
 * binds LiveData observers and may start a first load. onStart, onStop and setUserVisibleHint
 * start and stop a 10-minute refresh timer. Every load goes through refreshWeatherData, which
 * turns the spinner on, branches into a location or a city request and restarts the timer. Results
 * come back through the observers, which update the views. Views are looked up through an id cache
 * that onDestroyView clears.
 */
package com.evbebex.weather.ui.home.weather;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;
import com.evbebex.commonutil.DimensionUtil;
import com.evbebex.commonutil.intent.IntentUtils;
import com.evbebex.weather.App;
import com.evbebex.weather.LocalPrefs;
import com.evbebex.weather.R;
import com.evbebex.weather.config.AppSettings;
import com.evbebex.weather.ext.DisposableUtils;
import com.evbebex.weather.ext.ThreadUtils;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.rx.Live;
import com.evbebex.weather.rx.RxEvent;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.city.SearchCityActivity;
import com.evbebex.weather.ui.home.LocationConfirmDialogFragment;
import com.evbebex.weather.ui.home.MainFragment;
import com.evbebex.weather.ui.home.WeatherPagerAdapter;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weather.ui.style.StyleActivity;
import com.evbebex.weather.util.DeviceHelper;
import com.evbebex.weather.util.DialogFragmentHelper;
import com.evbebex.weather.util.IconMapper;
import com.evbebex.weather.util.NetworkChecker;
import com.evbebex.weather.util.WidgetExKt;
import com.evbebex.weather.util.transform.BlurTransformation;
import com.evbebex.weather.views.ForceTextView;
import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import lib.rx.support.bus.RxBus;
import lib.rx.support.scheduler.SchedulerTransformers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class WeatherFragment extends BaseFragment {
  /**
   * Passed to requestPermissions and matched in onRequestPermissionsResult; results with any other
   * code are ignored there.
   */
  private static final int REQUEST_CODE_LOCATION = 18;
  
  public static final Companion Companion = new Companion(null);
  
  /**
   * Serves both as the timer period and as the staleness threshold: 10 minutes, which is 600000
   * ms.
   */
  private static final long REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(10L);
  
  /**
   * Holds the interval subscription created by scheduleRefresh; it is replaced on each schedule
   * and disposed by stopRefreshWeather.
   */
  private Disposable timerRefreshDisposable;
  
  /**
   * Read from the arguments in onCreate. The load paths treat null or empty as the location page,
   * while getPagerLocationType tests only for null.
   */
  private String locationKey;
  
  /**
   * Latest current-condition data. It is null before the first result and is cleared by
   * refreshWeatherLimit, so the next onStart does a full refresh instead of only rescheduling.
   */
  private CurrentConditionBean currentConditionModel;
  
  private WeatherPagerAdapter adapter;
  
  /**
   * Set after the first retry following a denial, so the denial branch calls
   * requestPermissionLocation again only once.
   */
  private boolean requestedPermission;
  
  /**
   * Stays null until the view model reports daylight, and updateBackground draws nothing while it
   * is null; refreshWeatherLimit resets it.
   */
  private Boolean isDaylight;
  
  /**
   * Maps a view id to its view for findCachedView. It is cleared in onDestroyView so views from a
   * destroyed hierarchy are not returned.
   */
  private HashMap<Integer, View> viewsById;
  
  /**
   * Must be injected before onViewCreated, which uses it to build the view model.
   */
  @Inject
  @NotNull
  public ViewModelProvider.Factory factory;
  
  private WeatherPagerViewModel viewModel;
  
  /**
   * Time of the last request in requestWeatherData that was not cache-only; onStart and
   * timerRefreshWeather measure staleness against it.
   */
  private long lastRequestTime;
  
  /**
   * Set by setUserVisibleHint. It gates adapter pause/resume and the RxBus weather-loaded and
   * refresh-start posts.
   */
  private boolean isCurrentPager;
  
  /**
   * Starts true, so a plain color background is used until the view model reports otherwise.
   */
  private boolean isHideBackgroundImage = true;
  
  /**
   * Stays true until setRefreshing(true) first runs. While it is true, a load-finished event hides
   * the spinner at once rather than after 820 ms.
   */
  private boolean isFirstRefresh = true;
  
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Observers are bound before the first load so that its results reach them.
    bindLiveData();
    String key = this.locationKey;
    // Loads at once only for a city page or when location permission is already held. refresh=true
    // lets cached data be used: the city path requests with cache, and the location path first
    // shows cached-location weather.
    if (!(key == null || key.length() == 0) || App.Companion.getInstance().hasLocationPermission())
      refreshWeatherData(this.locationKey, true); 
  }
  
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read here so the key is ready when onViewCreated passes it to the view model.
    this.locationKey = DialogFragmentHelper.getArgument.getLocationKey(this);
  }
  
  @Override
  @Nullable
  public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(com.network.best.weather.forecast.R.layout.fragment_weather, container, false);
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Disposes the timer in case onStop did not already do so.
    stopRefreshWeather();
  }
  
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Without this, findCachedView would keep returning views from the old layout after a view
    // recreation.
    clearViewCache();
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
    if (requestCode == REQUEST_CODE_LOCATION)
      if (App.Companion.getInstance().hasLocationPermission()) {
        requestPermissionLocation(false);
      } else {
        showLocationPermissionSnackbar();
        if (!this.requestedPermission) {
          requestPermissionLocation(false);
          this.requestedPermission = true;
        } 
      }  
  }
  
  @Override
  public void onStart() {
    super.onStart();
    boolean isHasCurrentCondition = (this.currentConditionModel != null);
    String key = this.locationKey;
    // Acts only for a city page or when locating is possible.
    if (!(key == null || key.length() == 0) || App.Companion.getInstance().canLocate()) {
      // Fresh data only waits out the remaining time; for example, a request made 4 minutes ago
      // makes the timer first fire in 6 minutes. Stale or missing data triggers a non-forced
      // refresh.
      if (System.currentTimeMillis() - this.lastRequestTime < REFRESH_INTERVAL_MS && isHasCurrentCondition) {
        scheduleRefresh(REFRESH_INTERVAL_MS - (System.currentTimeMillis() - this.lastRequestTime));
      } else {
        refreshWeatherLimit(false);
      } 
    } 
    // Only the visible page resumes its adapter.
    if (this.isCurrentPager) {
      WeatherPagerAdapter weatherPagerAdapter = this.adapter;
      if (weatherPagerAdapter != null)
        weatherPagerAdapter.resume(); 
    } 
  }
  
  @Override
  public void onStop() {
    super.onStop();
    // Hides the spinner after the usual delay and stops the timer, so a stopped page does not keep
    // reloading.
    setRefreshing(false);
    stopRefreshWeather();
    if (this.isCurrentPager) {
      WeatherPagerAdapter weatherPagerAdapter = this.adapter;
      if (weatherPagerAdapter != null)
        weatherPagerAdapter.pause(); 
    } 
  }
  
  /**
   * Called when the page becomes visible. It reloads only if more than 10 minutes have passed
   * since the last network request; otherwise no timer is started here.
   */
  private void timerRefreshWeather() {
    if (System.currentTimeMillis() - this.lastRequestTime > REFRESH_INTERVAL_MS)
      refreshWeatherLimit(false); 
  }
  
  /** 0 for the current-location page, 1 for a city page. */
  private int getPagerLocationType() {
    return (this.locationKey == null) ? 0 : 1;
  }
  
  @SuppressLint("CheckResult")
  private void bindLiveData() {
    // Resources without data are ignored. Each one with data is stored, redraws the background,
    // reveals the list and, on the visible page, posts a weather-loaded event.
    this.viewModel.getCurrentConditionData().observe(getViewLifecycleOwner(), new Observer<Resource<CurrentConditionBean>>() {
          @Override
          public void onChanged(Resource<CurrentConditionBean> resource) {
            if (resource.getData() != null) {
              currentConditionModel = resource.getData();
              isHideBackgroundImage = viewModel.isHideBackgroundImage();
              updateBackground(resource.getData(), isHideBackgroundImage);
              View recyclerView = (RecyclerView) findCachedView(R.id.recycler_view);
              recyclerView.setVisibility(View.VISIBLE);
              if (isCurrentPager)
                RxBus.post(new RxEvent(RxEvent.RxEventType.getWeatherLoaded())); 
            } 
          }
        });
    // Any alert with data scrolls the list back to position 0.
    this.viewModel.getAlertData().observe(getViewLifecycleOwner(), new Observer<Resource<AlertBean>>() {
          @Override
          public void onChanged(Resource<AlertBean> resource) {
            if (resource.getData() != null)
              ((RecyclerView) findCachedView(R.id.recycler_view)).scrollToPosition(0); 
          }
        });
    // Sets the clock to the location's time zone, or passes null when there is none, which makes
    // TextClock use the device zone. It then shows the name and shows the confirm icon only for an
    // unconfirmed device location.
    this.viewModel.getLocationData().observe(getViewLifecycleOwner(), new Observer<LocationBean>() {
          @Override
          public void onChanged(LocationBean bean) {
            TextClock clock = (TextClock) findCachedView(R.id.tc_time);
            TimeZoneBean timeZone = bean.getTimeZone();
            TimeZone zone;
            String id;
            if (timeZone != null && (zone = timeZone.getTimeZone()) != null) {
              id = zone.getID();
            } else {
              id = null;
            } 
            clock.setTimeZone(id);
            TextView locationView = (ForceTextView) findCachedView(R.id.tv_location);
            locationView.setText(bean.getLocationName());
            TextView locationView1 = (ForceTextView) findCachedView(R.id.tv_location);
            locationView1.setSelected(true);
            View confirmView = (ImageView) findCachedView(R.id.btn_location_confirm);
            confirmView.setVisibility(shouldShowLocationConfirm(bean) ? View.VISIBLE : View.GONE);
          }
        });
    this.viewModel.getTimeFormatData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
          @Override
          public void onChanged(Integer format) {
            // A format of 0 selects the 12-hour pattern with am/pm; null or any other value
            // selects 24-hour. The same pattern goes into both format slots, so the system 12/24
            // setting has no effect.
            if (format == null || format.intValue() != 0) {
              TextClock clock = (TextClock) findCachedView(R.id.tc_time);
              clock.setFormat12Hour("EE HH:mm");
              TextClock clock1 = (TextClock) findCachedView(R.id.tc_time);
              clock1.setFormat24Hour("EE HH:mm");
            } else {
              TextClock clock = (TextClock) findCachedView(R.id.tc_time);
              clock.setFormat12Hour("EE hh:mm aa");
              TextClock clock1 = (TextClock) findCachedView(R.id.tc_time);
              clock1.setFormat24Hour("EE hh:mm aa");
            } 
          }
        });
    this.viewModel.getLoadFinishedData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
          @Override
          public void onChanged(Boolean finished) {
            // The spinner hides immediately only if this fragment has never started a refresh
            // itself; otherwise it hides after 820 ms.
            setRefreshing(false, isFirstRefresh);
          }
        });
    this.viewModel.getHideBackgroundData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
          @Override
          public void onChanged(Boolean hide) {
            // Redraws only when the flag differs from the stored one.
            if (!Boolean.valueOf(isHideBackgroundImage).equals(hide)) {
              isHideBackgroundImage = hide.booleanValue();
              updateBackground(currentConditionModel, isHideBackgroundImage);
            } 
          }
        });
    this.viewModel.getDaylightData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
          @Override
          public void onChanged(@Nullable Boolean daylight) {
            // A null value is ignored, so isDaylight keeps its last value.
            if (daylight != null) {
              isDaylight = daylight;
              updateBackground(currentConditionModel, isHideBackgroundImage);
            } 
          }
        });
    String key = this.locationKey;
    boolean bool = (key == null || key.length() == 0);
    // A location page that cannot locate yet waits for a locate-request event on RxBus and then
    // loads. The subscription goes through the lifecycle and scheduler transformers.
    if (bool && !App.Companion.getInstance().canLocate())
      RxBus.toObservable(RxEvent.class).filter(RxEventPredicate.INSTANCE).compose(Live.transformer.bindToLifecycle(this)).compose(SchedulerTransformers.applySchedulers()).subscribe(new Consumer<RxEvent>() {
            @Override
            public void accept(RxEvent event) {
              refreshWeatherData(locationKey, false);
            }
          }); 
  }
  
  /**
   * Every load path passes through here, including those started by the timer and pull-to-refresh.
   */
  private void refreshWeatherData(String key, boolean refresh) {
    setRefreshing(true);
    if (key == null || key.length() == 0) {
      requestLocationWeather(refresh);
    } else {
      // Only city pages post refresh-start, and only when visible.
      if (this.isCurrentPager)
        RxBus.post(new RxEvent(RxEvent.RxEventType.getRefreshStart())); 
      requestCityWeather(key, refresh);
    } 
    // Restarts the 10-minute countdown after every load. Because timer ticks also call this
    // method, each tick replaces the running timer with a new one.
    scheduleRefresh(REFRESH_INTERVAL_MS);
  }
  
  /**
   * Offline, it shows a snackbar and turns the spinner off without clearing data. Unless forced,
   * it also returns early when swipeRefreshLayout.b() is true; pull-to-refresh passes force=true.
   */
  private void refreshWeatherLimit(boolean force) {
    NetworkChecker networkChecker = NetworkChecker.INSTANCE;
    Context context = requireContext();
    if (!networkChecker.isNetworkAvailable(context)) {
      showCheckNewtworkConnection();
      setRefreshing(false);
      return;
    } 
    if (!force) {
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedView(R.id.swipe_refresh_layout);
      if (swipeRefreshLayout.b())
        return; 
    } 
    // Clearing both fields stops background drawing until new data arrives and makes the next
    // onStart do a full refresh.
    this.currentConditionModel = null;
    this.isDaylight = null;
    refreshWeatherData(this.locationKey, false);
  }
  
  private void setRefreshing(boolean refresh) {
    setRefreshing(refresh, false);
  }
  
  /**
   * Turning the spinner on is immediate and clears isFirstRefresh. Turning it off is posted,
   * delayed 0 ms when immediate and 820 ms otherwise.
   */
  private void setRefreshing(boolean refresh, boolean immediate) {
    if (refresh) {
      this.isFirstRefresh = false;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedView(R.id.swipe_refresh_layout);
      swipeRefreshLayout.setRefreshing(true);
    } else {
      ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
              SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedView(R.id.swipe_refresh_layout);
              // the view may already be destroyed when the delayed task runs
              if (swipeRefreshLayout != null)
                swipeRefreshLayout.setRefreshing(false); 
            }
          }, immediate ? 0L : 820L, null, 2, null);
    } 
  }
  
  private boolean shouldShowLocationConfirm(LocationBean locationModel) {
    // True only on the location page, for a non-null location whose key AppSettings marks as
    // unconfirmed.
    return (getPagerLocationType() == 0 && locationModel != null && AppSettings.INSTANCE.isLocationUnconfirmed(locationModel.getKey()));
  }
  
  /**
   * Draws image mode: the blur overlay becomes visible with a multiply filter, and both images are
   * reloaded only when the chosen resource changes. A null model does nothing.
   */
  private void showBackgroundWidthImage(CurrentConditionBean model) {
    if (model == null)
      return; 
    Object tag = ((ImageView) findCachedView(R.id.img_bg)).getTag(com.network.best.weather.forecast.R.id.img_holder_tag);
    View blurView = (ImageView) findCachedView(R.id.img_blur);
    blurView.setVisibility(View.VISIBLE);
    ((ImageView) findCachedView(R.id.img_blur)).setColorFilter(Color.parseColor("#ff777777"), PorterDuff.Mode.MULTIPLY);
    // The main image is chosen from the icon and the model's own day flag. Its resource id is
    // stored as a tag on img_bg for the comparison below.
    int backgroundRes = IconMapper.INSTANCE.getBackgroundImage(model.getIconId(), model.isDayTime());
    // skip reloading when the same background is already shown
    if (!(tag instanceof Integer) || backgroundRes != ((Integer) tag).intValue()) {
      ((ImageView) findCachedView(R.id.img_bg)).setBackgroundColor(0);
      ((ImageView) findCachedView(R.id.img_bg)).setTag(com.network.best.weather.forecast.R.id.img_holder_tag, Integer.valueOf(backgroundRes));
      ((ImageView) findCachedView(R.id.img_bg)).setImageResource(backgroundRes);
      // The blurred copy is loaded through Glide at a quarter of full size, with a blur transform
      // and a cross-fade. It is chosen using isDaylight rather than model.isDayTime(), and
      // isDaylight is known to be non-null because updateBackground checks it.
      RequestManager requestManager = Glide.with(this);
      IconMapper iconMapper = IconMapper.INSTANCE;
      String iconId = model.getIconId();
      Boolean daylight = this.isDaylight;
      requestManager.load(Integer.valueOf(iconMapper.getBackgroundImage(iconId, daylight.booleanValue())))
          .apply(RequestOptions.sizeMultiplierOf(0.25F))
          .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 0, 2, null)).diskCacheStrategy(DiskCacheStrategy.b))
          .transition(DrawableTransitionOptions.withCrossFade())
          .into((ImageView) findCachedView(R.id.img_blur));
    } 
  }
  
  /**
   * Draws color mode: it hides the blur and clears the image and its tag. Clearing the tag makes a
   * later switch back to image mode reload the picture.
   */
  private void showBackgroundWithColor(CurrentConditionBean model) {
    View imageView1 = (ImageView) findCachedView(R.id.img_blur);
    imageView1.setVisibility(View.GONE);
    ((ImageView) findCachedView(R.id.img_bg)).setImageDrawable(null);
    ((ImageView) findCachedView(R.id.img_bg)).setTag(com.network.best.weather.forecast.R.id.img_holder_tag, null);
    ImageView imageView2 = (ImageView) findCachedView(R.id.img_bg);
    int n = IconMapper.INSTANCE.getBackgroundColor(model.getIconId(), this.isDaylight);
    imageView2.setBackgroundResource(n);
  }
  
  private void updateBackground(CurrentConditionBean model, boolean isHideBackgroundImage) {
    // Draws nothing until both the model and isDaylight are known. Any Exception or
    // OutOfMemoryError while drawing is swallowed, leaving the previous background.
    if (model != null && this.isDaylight != null) {
      try {
        if (isHideBackgroundImage) {
          showBackgroundWithColor(model);
        } else {
          showBackgroundWidthImage(model);
        } 
      } catch (Exception | OutOfMemoryError e) {}
    } 
  }
  
  /**
   * The first tick comes after timeDelay and later ticks every 10 minutes, on the main thread.
   * Disposing the old timer first keeps a single timer running.
   */
  private void scheduleRefresh(long timeDelay) {
    stopRefreshWeather();
    this.timerRefreshDisposable = Observable.interval(timeDelay, REFRESH_INTERVAL_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long it) {
            refreshWeatherData(locationKey, false);
          }
        }, TimerErrorConsumer.INSTANCE);
  }
  
  @SuppressLint("CheckResult")
  private void requestPermissionLocation(boolean refresh) {
    if (refresh) {
      this.viewModel.getCachedLocation().compose(Live.transformer.bindToLifecycle(this)).subscribe(new Consumer<LocationBean>() {
            @Override
            public void accept(LocationBean bean) {
              requestWeatherData(bean.getKey(), true, true);
            }
          }, LocationErrorConsumer.INSTANCE);
    } 
    Context context = requireContext();
    this.viewModel.locate(context).compose(Live.transformer.bindToLifecycle(this)).subscribe(new Consumer<LocationBean>() {
          @Override
          public void accept(LocationBean bean) {
            requestWeatherData(bean.getKey(), false, false);
            viewModel.requestDetails(bean.getKey());
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable e) {
            setRefreshing(false);
          }
        });
  }
  
  private void requestLocationWeather(boolean refresh) {
    // A result of 0 is PERMISSION_GRANTED, and only fine location is checked. Otherwise it asks
    // for permission and still proceeds if the app reports that it can locate.
    if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
      requestPermissionLocation(refresh);
    } else {
      requestLocationPermissions();
      if (App.Companion.getInstance().canLocate())
        requestPermissionLocation(refresh); 
    } 
  }
  
  /**
   * Offline, network requests stop after the snackbar, but cache-only requests continue. All three
   * view-model requests receive the same flags.
   */
  private void requestWeatherData(String locationKey, boolean useCahce, boolean onlyCache) {
    NetworkChecker networkChecker = NetworkChecker.INSTANCE;
    Context context = requireContext();
    if (!networkChecker.isNetworkAvailable(context)) {
      showCheckNewtworkConnection();
      if (!onlyCache)
        return; 
    } 
    // Cache-only requests leave the timestamp alone, so staleness reflects real fetches only.
    if (!onlyCache)
      this.lastRequestTime = System.currentTimeMillis(); 
    this.viewModel.requestCurrentCondition(locationKey, useCahce, onlyCache);
    this.viewModel.requestHourlyForecast(locationKey, useCahce, onlyCache);
    this.viewModel.requestDailyForecast(locationKey, useCahce, onlyCache);
  }
  
  private void requestCityWeather(String locationKey, boolean useCahce) {
    // Loads the location record; the subscription's result is not used here.
    this.viewModel.loadLocation(locationKey).compose(Live.transformer.bindToLifecycle(this)).subscribe();
    NetworkChecker networkChecker = NetworkChecker.INSTANCE;
    Context context = requireContext();
    // Falls back to cache-only when offline. Details are requested either way.
    requestWeatherData(locationKey, useCahce, !networkChecker.isNetworkAvailable(context));
    this.viewModel.requestDetails(locationKey);
  }
  
  private void requestLocationPermissions() {
    // Asks for fine and coarse location together; the answer arrives in onRequestPermissionsResult
    // under code 18.
    requestPermissions(new String[] { "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION" }, REQUEST_CODE_LOCATION);
  }
  
  private void showLocationPermissionSnackbar() {
    if (getActivity() == null)
      return; 
    FragmentActivity fragmentActivity = requireActivity();
    // When a rationale may be shown, it offers a long snackbar (duration 0) whose action retries
    // with cached data.
    if (ActivityCompat.shouldShowRequestPermissionRationale(fragmentActivity, "android.permission.ACCESS_FINE_LOCATION") || ActivityCompat.shouldShowRequestPermissionRationale(fragmentActivity, "android.permission.ACCESS_COARSE_LOCATION")) {
      Snackbar.make((RelativeLayout) findCachedView(R.id.ly_root), com.network.best.weather.forecast.R.string.request_locating_for_location, 0).setAction(com.network.best.weather.forecast.R.string.Allow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              requestLocationWeather(true);
            }
          }).show();
    } else {
      // Otherwise it shows a short snackbar (duration -1) linking to the app settings, once only,
      // because the LocalPrefs flag is set before it is shown.
      boolean locationDeniedNoAskAgain = LocalPrefs.isLocationTipShown();
      if (!locationDeniedNoAskAgain) {
        LocalPrefs.setLocationTipShown(true);
        Snackbar.make((RelativeLayout) findCachedView(R.id.ly_root), com.network.best.weather.forecast.R.string.request_locating_for_location, -1).setAction(com.network.best.weather.forecast.R.string.setting, new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                IntentUtils.openAppSettings(getContext());
              }
            }).show();
      } 
    } 
  }
  
  private void stopRefreshWeather() {
    Disposable disposable = this.timerRefreshDisposable;
    // The field is not cleared, so later calls dispose the same handle again.
    if (disposable != null)
      DisposableUtils.dispose(disposable); 
  }
  
  private void showCheckNewtworkConnection() {
    // Any failure while showing the snackbar is swallowed, for example when findCachedView returns
    // null because the view is gone. The action opens the network settings.
    try {
      Snackbar.make((RelativeLayout) findCachedView(R.id.ly_root), com.network.best.weather.forecast.R.string.wearing_network_connect_error, 0).setAction(android.R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              NetworkChecker networkChecker = NetworkChecker.INSTANCE;
              Context context = requireContext();
              networkChecker.openNetworkSettings(context);
            }
          }).show();
    } catch (Exception exception) {
    
    } catch (OutOfMemoryError outOfMemoryError) {}
  }
  
  @Override
  public void clearViewCache() {
    if (this.viewsById != null)
      this.viewsById.clear(); 
  }
  
  @Override
  public View findCachedView(int paramInt) {
    if (this.viewsById == null)
      this.viewsById = new HashMap<>(); 
    View view2 = this.viewsById.get(Integer.valueOf(paramInt));
    View view1 = view2;
    if (view2 == null) {
      view1 = getView();
      if (view1 == null)
        return null; 
      view2 = view1.findViewById(paramInt);
      this.viewsById.put(Integer.valueOf(paramInt), view2);
      view1 = view2;
    } 
    return view1;
  }
  
  @NotNull
  public final ViewModelProvider.Factory getFactory() {
    return this.factory;
  }
  
  public final void setFactory(@NotNull ViewModelProvider.Factory factory) {
    this.factory = factory;
  }
  
  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Scoped to this fragment through the injected factory, and given its owner and key before
    // onActivityCreated binds observers.
    this.viewModel = ViewModelProviders.of(this, this.factory).get(WeatherPagerViewModel.class);
    this.viewModel.setLifecycleOwner(this);
    this.viewModel.setLocationKey(this.locationKey);
    DeviceHelper deviceHelper = DeviceHelper.INSTANCE;
    FragmentActivity activity = requireActivity();
    // Adds bottom padding equal to the soft-button bar height, only on API 21 and higher.
    if (deviceHelper.hasSoftButtonsBar(activity) && Build.VERSION.SDK_INT >= 21) {
      ViewGroup group = (SwipeRefreshLayout) findCachedView(R.id.swipe_refresh_layout);
      FragmentActivity activity1 = requireActivity();
      group.setPadding(0, 0, 0, DeviceHelper.INSTANCE.getSoftButtonsBarSizePort(activity1));
    } 
    SwipeRefreshLayout swipeRefreshLayout1 = (SwipeRefreshLayout) findCachedView(R.id.swipe_refresh_layout);
    swipeRefreshLayout1.setNestedScrollingEnabled(false);
    ((SwipeRefreshLayout) findCachedView(R.id.swipe_refresh_layout)).setColorSchemeResources(com.network.best.weather.forecast.R.color.colorPrimary);
    ((SwipeRefreshLayout) findCachedView(R.id.swipe_refresh_layout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
          @Override
          public void onRefresh() {
            // Pull-to-refresh forces the refresh, so the swipeRefreshLayout.b() check is skipped.
            refreshWeatherLimit(true);
          }
        });
    ImageView imageView = (ImageView) findCachedView(R.id.btn_menu);
    // Opens the menu of the fragment tagged "MainFragment" in the activity; this does nothing if
    // that fragment is absent.
    WidgetExKt.setDebouncedClickListener(imageView, 0L, () -> {
          FragmentActivity hostActivity = getActivity();
          FragmentManager supportFragmentManager;
          Fragment fragment;
          if (hostActivity != null && (supportFragmentManager = hostActivity.getSupportFragmentManager()) != null) {
            fragment = supportFragmentManager.findFragmentByTag("MainFragment");
          } else {
            fragment = null;
          } 
          MainFragment mainFragment = (fragment instanceof MainFragment) ? (MainFragment) fragment : null;
          if (mainFragment != null)
            mainFragment.openMenu(); 
          return Unit.INSTANCE;
        }, 1, null);
    imageView = (ImageView) findCachedView(R.id.btn_add_city);
    // Starts city search from the parent fragment with request code 10, so the parent receives the
    // result. The exception thrown when there is no parent is swallowed.
    WidgetExKt.setDebouncedClickListener(imageView, 0L, () -> {
          Fragment fragment = WeatherFragment.this;
          try {
            Fragment parentFragment = fragment.requireParentFragment();
            SearchCityActivity.Companion.startForResult(parentFragment, 10);
          } catch (Exception | OutOfMemoryError e) {}
          return Unit.INSTANCE;
        }, 1, null);
    RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.ly_location_time);
    // Acts only on the location page. A tap while the confirm icon shows hides it and records the
    // current key as confirmed. Every tap then opens the confirm dialog, whose callback starts
    // city search the same way as the add-city button.
    WidgetExKt.setDebouncedClickListener(relativeLayout, 0L, () -> {
          if (getPagerLocationType() == 0) {
            View confirmView = (ImageView) findCachedView(R.id.btn_location_confirm);
            if (confirmView.getVisibility() == View.VISIBLE) {
              View confirmView1 = (ImageView) findCachedView(R.id.btn_location_confirm);
              confirmView1.setVisibility(View.GONE);
              AppSettings appSettings = AppSettings.INSTANCE;
              LocationBean bean = this.viewModel.getCurrentLocation();
              appSettings.setLocationConfirmed((bean != null) ? bean.getKey() : null);
            } 
            FragmentManager childFragmentManager = getChildFragmentManager();
            LocationConfirmDialogFragment.Companion.show(childFragmentManager, this.viewModel.getCurrentLocation(), () -> {
                  Fragment fragment = WeatherFragment.this;
                  try {
                    Fragment parentFragment = fragment.requireParentFragment();
                    SearchCityActivity.Companion.startForResult(parentFragment, 10);
                  } catch (Exception | OutOfMemoryError e) {}
                  return Unit.INSTANCE;
                });
          } 
          return Unit.INSTANCE;
        }, 1, null);
    imageView = (ImageView) findCachedView(R.id.btn_theme);
    WidgetExKt.setDebouncedClickListener(imageView, 0L, () -> {
          Context context = requireContext();
          StyleActivity.Companion.start(context);
          return Unit.INSTANCE;
        }, 1, null);
    WeatherPagerAdapter weatherPagerAdapter1 = new WeatherPagerAdapter(this.viewModel);
    // The adapter starts with the current visibility and is stored in the field only at the end,
    // so pause/resume calls made earlier find it null and skip.
    weatherPagerAdapter1.setCurrentPager(this.isCurrentPager);
    RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler_view);
    recyclerView.setNestedScrollingEnabled(false);
    RecyclerView recyclerView1 = (RecyclerView) findCachedView(R.id.recycler_view);
    recyclerView1.setAdapter(weatherPagerAdapter1);
    ((RecyclerView) findCachedView(R.id.recycler_view)).addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
            // Both alphas follow the scroll offset divided by 200 dp in pixels; for example, 100
            // dp scrolled gives 0.5.
            float radio = (float) recyclerView.computeVerticalScrollOffset() / DimensionUtil.DensityUtil.dpToPx(200);
            View view = WeatherFragment.this.findCachedView(R.id.toolbar_shadow);
            view.setAlpha(radio);
            ImageView imageView = (ImageView) WeatherFragment.this.findCachedView(R.id.img_blur);
            imageView.setAlpha(radio);
          }
        });
    this.adapter = weatherPagerAdapter1;
  }
  
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    // Ignored while detached. Becoming visible checks staleness, marks the adapter current and
    // resumes it, while becoming hidden stops the timer and pauses the adapter. Before the adapter
    // exists, only the flag changes on show, but the timer is still stopped on hide.
    super.setUserVisibleHint(isVisibleToUser);
    if (isDetached())
      return; 
    this.isCurrentPager = isVisibleToUser;
    if (isVisibleToUser) {
      WeatherPagerAdapter weatherPagerAdapter = this.adapter;
      if (weatherPagerAdapter != null) {
        timerRefreshWeather();
        weatherPagerAdapter.setCurrentPager(true);
        weatherPagerAdapter.resume();
      } 
    } else {
      stopRefreshWeather();
      WeatherPagerAdapter weatherPagerAdapter = this.adapter;
      if (weatherPagerAdapter != null) {
        weatherPagerAdapter.pause();
        weatherPagerAdapter.setCurrentPager(false);
      } 
    } 
  }
  
  public static final class Companion {
    private Companion() {}
    
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
