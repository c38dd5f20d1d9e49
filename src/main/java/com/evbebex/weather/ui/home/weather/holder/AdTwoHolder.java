/*
 * Manages the native ad card in the weather pager. The constructor wires everything once: an
 * observer on the ad-removed LiveData that strips the card, and the remove-ad button that posts
 * through AdPostEventAction. Only if ads were not already removed, it also sets a show predicate
 * and a first-show callback on the NativeView. onResume then either hides the card or fetches an
 * ad, and onStop destroys the ad before running BaseAdHolder's stop handling.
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

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AdTwoHolder extends BaseAdHolder {

    private final WeatherPagerViewModel viewModel;

    public AdTwoHolder(View view, WeatherPagerViewModel viewModel) {
        super(view);
        this.viewModel = viewModel;

        // Without a lifecycle owner no removal observer is registered, so a later removal is only
        // picked up by the check in onResume.
        final LifecycleOwner lifecycleOwner = viewModel.getLifecycleOwner();
        if (lifecycleOwner != null) {
            AdManager.Companion.getAdRemovedLiveData().observe(lifecycleOwner, new AdVisibilityObserver(lifecycleOwner, this));
        }
        UnderlineTextView underlineTextView = (UnderlineTextView) this.itemView.findViewById(com.network.best.weather.forecast.R.id.btn_remove_ad);
        // Clicks go through clickDelay, which invokes AdPostEventAction and so posts the IntValue
        // event.
        ExtensionsKt.clickDelay(underlineTextView, 0L, AdPostEventAction.INSTANCE, 1, null);
        if (!AdManager.Companion.isAdRemoved()) {
            // The ad may only show while this page's key matches the stored page key
            ((NativeView) this.itemView.findViewById(com.network.best.weather.forecast.R.id.ad_view)).setPredicate(new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    return isCurrentPage();
                }

                public final boolean isCurrentPage() {
                    // Intrinsics.areEqual treats two null keys as equal, so a page with no key
                    // matches a missing stored key.
                    return Intrinsics.areEqual((Object) getViewModel().getPageKey(), (Object) AppSettings.INSTANCE.getPagePositionKey());
                }
            });
            ((NativeView) this.itemView.findViewById(com.network.best.weather.forecast.R.id.ad_view)).setCallback(new NativeView.Callback() {
                @Override
                public void onClickedAd() {
                }

                @Override
                public void onFirstShowAd() {
                    // Fade the card in once the first ad has been shown
                    RunnableExtensionsKt.delayRun$default(new Runnable() {
                        @Override
                        public final void run() {
                            AdTwoHolder.prepareAdFade(AdTwoHolder.this);
                            itemView.setAlpha(0.0f);
                            itemView.setEnabled(false);
                            ViewCompat.animate(itemView).alpha(1.0F).setDuration(300L).withEndAction(RunnableExtensionsKt.wrapSafe(new Runnable() {
                                @Override
                                public final void run() {
                                    itemView.setEnabled(true);
                                }
                            })).start();
                        }
                    }, 50L, null, 2, null);
                }
            });
        }

    }

    public static final void dismissAd(AdTwoHolder adTwoHolder) {
        adTwoHolder.hideViews();
    }

    public static final void prepareAdFade(AdTwoHolder adTwoHolder) {
        adTwoHolder.showViews();
    }

    @Override
    public void onStop() {
        // Any Exception or OutOfMemoryError from destroying the ad is caught so super.onStop still
        // runs.
        try {
            ((NativeView) this.itemView.findViewById(com.network.best.weather.forecast.R.id.ad_view)).destory();
        } catch (Exception | OutOfMemoryError e) {
        }
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The removed state is re-read on every resume; otherwise a fresh fetch is scheduled 100
        // ms later, so each resume requests an ad while ads are enabled.
        if (AdManager.Companion.isAdRemoved()) {
            hideViews();
        } else {
            RunnableExtensionsKt.delayRun$default(new Runnable() {
                @Override
                public final void run() {
                    ((NativeView) itemView.findViewById(com.network.best.weather.forecast.R.id.ad_view)).fetchAd();
                }
            }, 100L, null, 2, null);
        }
    }

    public final WeatherPagerViewModel getViewModel() {
        return viewModel;
    }
}
