/*
 * Recycler-style holder that shows a native ad card with a remove-ad button. When a lifecycle
 * owner exists, it watches AdManager's ad-removed LiveData and tears the card down once that turns
 * true. If ads are not removed at construction, the ad view gets a page predicate and a callback.
 * On first show, the callback waits 50 ms, then fades the card in over 300 ms while the item stays
 * disabled. onResume hides the views or fetches a fresh ad 100 ms later, and onStop destroys the
 * ad view, swallowing any failure.
 */
package com.evbebex.weather.ui.home.weather.holder;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;

import com.evbebex.ad.view.NativeView;
import com.evbebex.weather.ads.AdManager;
import com.evbebex.weather.curve.ExtensionsKt;
import com.evbebex.weather.extensions.RunnableExtensionsKt;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weather.views.UnderlineTextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AdOneHolder extends BaseAdHolder {
  private final WeatherPagerViewModel viewModel;

  public final WeatherPagerViewModel getViewModel() {
    return this.viewModel;
  }

  public AdOneHolder(View view, WeatherPagerViewModel viewModel) {
    super(view);
    this.viewModel = viewModel;
    LifecycleOwner lifecycleOwner = viewModel.getLifecycleOwner();
    // With no lifecycle owner, no observer is added, and a removal is only noticed at the next
    // onResume.
    if (lifecycleOwner != null) {
      AdManager.Companion.getAdHasRemove().observe(lifecycleOwner,
          new AdRemovingObserver(lifecycleOwner, this));
    }

    View itemView = this.itemView;
    UnderlineTextView underlineTextView =
        (UnderlineTextView) itemView.findViewById(com.network.best.weather.forecast.R.id.btn_remove_ad);

    // The button only posts IntValue(0) through RemoveAdClickHandler; this holder does not hide
    // anything in response to it.
    ExtensionsKt.clickDelay(underlineTextView, 0L, RemoveAdClickHandler.INSTANCE, 1, null);
    if (!AdManager.Companion.isAdRemoved()) {
      NativeView adView = (NativeView) this.itemView.findViewById(com.network.best.weather.forecast.R.id.ad_view);

      // Only shows the ad while this holder's page is the selected one
      final class PagePredicate extends Lambda implements Function0 {
        PagePredicate() {
          super(0);
        }

        @Override
        public Object invoke() {
          return this.invokeBoolean();
        }

        public final boolean invokeBoolean() {
          // areEqual is null-safe, so the predicate is also true when both keys are null.
          return Intrinsics.areEqual((Object) AdOneHolder.this.getViewModel().getPageKey(),
              (Object) AppSettings.INSTANCE.getPagePositionKey());
        }
      }

      adView.setPredicate(new PagePredicate());
      adView.setCallback(new NativeView.Callback() {
        @Override
        public void onClickedAd() {
        }

        @Override
        public void onFirstShowAd() {
          RunnableExtensionsKt.delayRun$default(new Runnable() {
            @Override
            public final void run() {
              AdOneHolder.this.showViews();
              View itemView = AdOneHolder.this.itemView;
              // Starting at alpha 0 keeps the just-shown views invisible until the fade begins.
              itemView.setAlpha(0.0F);
              itemView = AdOneHolder.this.itemView;
              // The item stays disabled during the 300 ms fade and is enabled again only in the
              // end action.
              itemView.setEnabled(false);
              ViewCompat.animate(AdOneHolder.this.itemView).alpha(1.0F).setDuration(300L).withEndAction(RunnableExtensionsKt.wrapSafe(new Runnable() {
                @Override
                public final void run() {
                  View itemView = AdOneHolder.this.itemView;
                  itemView.setEnabled(true);
                }
              })).start();
            }
          }, 50L, null, 2, null);
        }
      });
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    // Checked on every resume, because removal can happen while the holder is off screen.
    if (AdManager.Companion.isAdRemoved()) {
      this.hideViews();
    } else {
      RunnableExtensionsKt.delayRun$default(new Runnable() {
        @Override
        public final void run() {
          ((NativeView) AdOneHolder.this.itemView.findViewById(com.network.best.weather.forecast.R.id.ad_view)).fetchAd();
        }
      }, 100L, null, 2, null);
    }

  }

  @Override
  public void onStop() {
    try {
      NativeView adView = (NativeView) this.itemView.findViewById(com.network.best.weather.forecast.R.id.ad_view);

      // Any Exception or OutOfMemoryError from destroying the ad is swallowed, so super.onStop
      // always runs.
      adView.destory();
    } catch (Exception e) {
      ;
    } catch (OutOfMemoryError error) {
      ;
    }

    super.onStop();
  }
}
