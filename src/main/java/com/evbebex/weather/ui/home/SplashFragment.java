/*
 * Splash screen that shows an image from assets, spins a loading image, and listens on the
 * EventBus for ModeValue events to decide when to end. Mode 0 or 1 starts a 3000 ms timer, and
 * mode 2 schedules a dismissal 1000 ms later. Whichever fires first reaches dismissSplash, whose
 * isDismissed flag lets the host's SplashCallback run at most once per fragment. The timer is
 * disposed in onDestroy. View lookups go through an id-keyed cache that onDestroyView empties.
 */
package com.evbebex.weather.ui.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evbebex.weather.extensions.DisposableExtensionsKt;
import com.evbebex.weather.extensions.RunnableExtensionsKt;
import com.evbebex.weather.rx.Live;
import com.evbebex.weather.rx.ModeValue;
import com.evbebex.weather.ui.base.BaseFragment;
import com.network.best.weather.forecast.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import base.common.rx.EventBus;
import base.common.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SplashFragment extends BaseFragment {

  /**
   * Stays null until the first start and is never reset, so the timer can start at most once per
   * fragment.
   */
  private Disposable loadingTimerDisposable;

  /**
   * Stops repeated mode 0/1 events from restarting the timer.
   */
  private boolean isStartLoading;

  /**
   * Stops repeated mode 2 events from scheduling more delayed dismissals.
   */
  private boolean isLoadedWeather;

  /**
   * Set before the callback runs, so a later timer or delayed run returns early.
   */
  private boolean isDismissed;

  /**
   * Maps view ids (boxed ints) to views found under the root view; it lives only as long as one
   * view hierarchy.
   */
  private HashMap viewCache;

  public SplashFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_splash, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    AnimationUtils.loadAnimation(getContext(), R.anim.sun_cool);
    ImageView loadingView = (ImageView) findCachedViewById(com.network.best.weather.forecast.R.id.loading_image);
    Animation animation =
        AnimationUtils.loadAnimation(getContext(), R.anim.sun_cool);
    loadingView.startAnimation(animation);
  }

  @Override
  public void onDestroy() {
    // Disposing here keeps a pending 3000 ms timer from calling dismissSplash after the fragment
    // is gone.
    stopLoadingTimer();
    super.onDestroy();
  }

  @Override
  @SuppressLint("CheckResult")
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ImageView launchView = (ImageView) findCachedViewById(com.network.best.weather.forecast.R.id.img_splash);
    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this).load("file:///android_asset/image/img_splash.webp").skipMemoryCache(true))
        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).placeholder(R.drawable.splash_blur))
        .into(launchView);
    EventBus.INSTANCE.observe(ModeValue.class).compose(Live.Companion.create(this)).compose(RxSchedulers.INSTANCE.ioToMain())
        .subscribe(new Consumer<ModeValue>() {
          @Override
          public final void accept(ModeValue it) {
            // 0 and 1 start the loading timer once; 2 dismisses the splash after a short delay
            switch (it.value) {
              case 0:
              case 1:
                if (!isStartLoading) {
                  isStartLoading = true;
                  startLoadingTimer();
                }
                break;
              case 2:
                if (!isLoadedWeather) {
                  isLoadedWeather = true;
                  // For example, if mode 0 arrives at t=0 and mode 2 at t=500 ms, dismissal
                  // happens at 1500 ms, well before the timer's 3000 ms.
                  RunnableExtensionsKt.delayRun$default(new Runnable() {
                    @Override
                    public final void run() {
                      dismissSplash();
                    }
                  }, 1000L, null, 2, null);
                }
            }
          }
        });
  }

  @Override
  public boolean onBackPressed() {
    // Every back press is answered with true while the splash is showing.
    return true;
  }

  private void startLoadingTimer() {
    if (this.loadingTimerDisposable != null) {
      return;
    }
    // Emits once after 3000 ms on the main thread and then dismisses. Errors go to the no-op
    // consumer, so they are dropped.
    this.loadingTimerDisposable = Observable.timer(3000L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(
        new Consumer<Long>() {
          @Override
          public final void accept(Long it) {
            dismissSplash();
          }
        }, NoOpErrorConsumer.INSTANCE);
  }

  @Override
  public void onDestroyView() {
    ((ImageView) findCachedViewById(com.network.best.weather.forecast.R.id.loading_image)).clearAnimation();
    super.onDestroyView();
    clearViewCache();
  }

  private void dismissSplash() {
    // Both the timer and the delayed mode 2 run can arrive after the fragment has left its
    // activity, so this check comes first.
    if (isDetached()) {
      return;
    }
    if (isDismissed) {
      return;
    }
    isDismissed = true;
    SplashCallback callback = getSplashCallback();
    if (callback != null) {
      callback.onSplashFinished();
    }
  }

  private SplashCallback getSplashCallback() {
    AppCompatActivity it = getHostActivity();
    // If the host is not a SplashCallback, dismissal only sets isDismissed and nothing else is
    // notified.
    return it instanceof SplashCallback ? (SplashCallback) it : null;
  }

  private void stopLoadingTimer() {
    DisposableExtensionsKt.disposeSafely(loadingTimerDisposable);
  }

  // Looks up views of the fragment's root by id and caches them
  @Override
  public View findCachedViewById(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    // Ids whose lookup gave null are not remembered as found, so they are looked up again on the
    // next call.
    View view = (View) viewCache.get(id);
    if (view == null) {
      View root = getView();
      if (root == null) {
        // There is no root before onCreateView returns or after the view is destroyed, so callers
        // get null then.
        return null;
      }
      view = root.findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  @Override
  public void clearViewCache() {
    // Must run whenever the view is destroyed; otherwise a recreated view would be served stale
    // views from the old hierarchy.
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }
}
