/*
 * Home-screen view model that ties injected repositories to several app-wide singletons.
 * Construction starts a remote config fetch, loads the city list on a background scheduler and
 * hands it to WeatherStore, and opens billing connections whose SKU and purchase streams are
 * observed forever. The SKU observer keeps the remove-ads SkuDetails in the sku field so
 * makePurchase can launch the flow later, while the purchase observer forwards state into
 * AdManager. onCleared undoes each of these steps, and without it the forever-observers would keep
 * this instance reachable. Most getters only expose LiveData held by AppSettings, WeatherStore or
 * AdManager.
 */
package com.evbebex.weather.ui.home;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.SkuDetails;
import app.billing.BillingRepository;
import com.evbebex.commonutil.SPUtils;
import base.common.rx.RxSchedulers;
import com.evbebex.weather.AppConfig;
import com.evbebex.weather.WeatherStore;
import com.evbebex.weather.ads.AdManager;
import com.evbebex.weather.config.RemoteConfigRepository;
import com.evbebex.weather.config.LocateRepository;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.work.WeatherWorkScheduler;
import com.evbebex.weatherapi.locations.CityBean;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class HomeViewModel extends AndroidViewModel {

    public static final Companion Companion = new Companion(null);

    private final BillingRepository billingRepository;
    private final SPUtils spUtils;
    private final MutableLiveData<Integer> eventLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> buyVipLiveData = new MutableLiveData<>();

    private final CompositeDisposable disposable = new CompositeDisposable();

    @Nullable
    private SkuDetails sku;


    @Inject
    public HomeViewModel(@NotNull Application app,
                  @NotNull RemoteConfigRepository firebaseRepository,
                  @NotNull BillingRepository billingRepository,
                  @NotNull LocateRepository locateRepository,
                  @NotNull SPUtils spUtils
    ) {
        super(app);
        this.billingRepository = billingRepository;
        this.spUtils = spUtils;
        firebaseRepository.fetchConfig();
        // The subscription is kept in disposable so a list arriving after onCleared is not
        // delivered; errors are only printed, and the consumer is not called, so the stored list
        // stays as it was.
        disposable.add(locateRepository.requestCityList()
                .compose(RxSchedulers.INSTANCE.io())
                .compose(RxSchedulers.INSTANCE.main())
                .subscribe(CitiesConsumer.INSTANCE, Throwable::printStackTrace)
        );

        billingRepository.startDataSourceConnections();
        // observeForever has no lifecycle owner, so both registrations stay active until onCleared
        // removes them; skuObserver and vipObserver are field initializers, which Java runs right
        // after super, so they are already set here.
        billingRepository.getInappSkuDetailsListLiveData().observeForever(skuObserver);
        billingRepository.getPurchaseLiveData().observeForever(vipObserver);
    }

    public void sendEvent(int event) {
        eventLiveData.setValue(event);
    }

    public void updateLocationKey(@Nullable String key) {
        // The key is saved in AppSettings before WeatherWorkScheduler is asked for an update.
        AppSettings.INSTANCE.setSelectedLocalKey(key);
        // mask 3: both arguments take their default values
        WeatherWorkScheduler.requestUpdate(WeatherWorkScheduler.INSTANCE, false, false, 3, null);
    }

    public void buyVip() {
        buyVipLiveData.setValue(true);
    }

    public void makePurchase(@NotNull Activity activity) {
        // Does nothing until skuObserver has found the remove-ads SKU; while sku is null no
        // billing flow starts.
        if (sku != null) {
            billingRepository.launchBillingFlow(activity, sku);
        }

    }

    @NotNull
    public LiveData<List<CityBean>> getCitiesLiveData() {
        return WeatherStore.INSTANCE.getCityListLiveData();
    }

    @NotNull
    public LiveData<String> getPageSelectedLiveData() {
        return AppSettings.INSTANCE.getPagerPostionKeyLiveData();
    }

    @Nullable
    public String getLocationKey() {
        // LiveData.getValue returns null until a value has been set, so callers must handle a
        // missing key.
        return getLocationKeyLiveData().getValue();
    }


    @NotNull
    public LiveData<String> getLocationKeyLiveData() {
        return AppSettings.INSTANCE.getLocalKeyLiveData();
    }

    @NotNull
    public LiveData<Integer> getEventLiveData() {
        return eventLiveData;
    }

    public static final int INITIAL_PAGE = 0;

    public boolean getShouldShowBackDialog() {
        // True only when the setting allows the exit dialog and ads are still on, so a user with
        // ads removed never sees it.
        return AppSettings.INSTANCE.isShowExitDialog() && !AdManager.INSTANCE.isAdRemoved();
    }
    public boolean isVip(){
        return AdManager.INSTANCE.isAdRemoved();
    }

    public boolean getShouldShowPagerIndicator() {
        // Defaults to true when the "PagerIndicator" preference has never been stored.
        return spUtils.getBoolean("PagerIndicator", true);
    }

    public void setShouldShowPagerIndicator(boolean shouldShowPagerIndicator) {
        // mask 4: the third argument takes its default value
        spUtils.putBoolean("PagerIndicator", shouldShowPagerIndicator, false);
    }

    @Nullable
    public SkuDetails getSku() {
        return sku;
    }

    public void setSku(@Nullable SkuDetails sku) {
        this.sku = sku;
    }

    @NotNull
    public final Observer<List<SkuDetails>> getSkuObserver() {
        return this.skuObserver;
    }

    @NotNull
    public final LiveData<Boolean> getVipLiveData() {
        return AdManager.INSTANCE.getAdRemovedLiveData();
    }

    @NotNull
    public final Observer<Boolean> getVipObserver() {
        return this.vipObserver;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing first stops any late city-list delivery; ending the billing connections and
        // removing both forever-observers drops the references back to this view model.
        disposable.dispose();
        billingRepository.endDataSourceConnections(true);
        billingRepository.getInappSkuDetailsListLiveData().removeObserver(skuObserver);
        billingRepository.getPurchaseLiveData().removeObserver(vipObserver);
    }


    // keeps the first SKU whose id matches the remove-ads SKU, or null
    private final Observer<List<SkuDetails>> skuObserver = skus -> {
        // found stays null when the list is empty or has no matching id, which clears any SKU kept
        // earlier.
        SkuDetails found = null;
        for (SkuDetails it : skus) {
            // Intrinsics.areEqual accepts null on either side, so a null SKU id does not throw.
            if (Intrinsics.areEqual(it.getSku(), AppConfig.getRemoveAdSku())) {
                found = it;
                break;
            }
        }
        setSku(found);
    };

    /**
     * Forwards each purchase state into AdManager; the same instance is removed in onCleared.
     */
    private final Observer<Boolean> vipObserver = VipStateObserver.INSTANCE;


    /**
     * Holds no members; the static Companion field is built through the DefaultConstructorMarker
     * constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
