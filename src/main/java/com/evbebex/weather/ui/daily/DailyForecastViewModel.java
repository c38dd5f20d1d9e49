/*
 * View model that loads daily forecasts for a location key from WeatherApiRepository. The request
 * runs on the io scheduler and delivers on the main scheduler, and each result is unwrapped from
 * Resource into LiveData. The subscription is kept so that onCleared can dispose it when the
 * owning screen is finished.
 */
package com.evbebex.weather.ui.daily;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.common.rx.RxSchedulers;
import com.evbebex.weather.extensions.DisposableExtensionsKt;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.config.WeatherApiRepository;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DailyForecastViewModel extends AndroidViewModel {

    private final @NotNull WeatherApiRepository apiRepository;
    /**
     * Holds only the most recent subscription from loadData.
     */
    private @Nullable Disposable disposable;

    @Inject
    public DailyForecastViewModel(@NotNull Application application,
                                  @NotNull WeatherApiRepository apiRepository) {
        super(application);
        this.apiRepository = apiRepository;
    }

    /**
     * Returns the LiveData at once. It stays empty until the repository emits, and then gets the
     * data of each emitted Resource.
     */
    public final @NotNull
    LiveData<DailyForecastsBean> loadData(@NotNull String key) {
        final MutableLiveData<DailyForecastsBean> liveData = new MutableLiveData<>();
        // LoadDataObserver calls setValue, which LiveData allows only on the main thread, so
        // delivery must stay behind RxSchedulers.main().
        disposable = apiRepository.requestDailyForecast(key, 25, false, false, false)
                .compose(RxSchedulers.INSTANCE.io())
                .compose(RxSchedulers.INSTANCE.main())
                .subscribe(new LoadDataObserver<>(liveData));
        // The caller must observe the returned instance, because nothing else keeps a reference to
        // it.
        return liveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops any request still in flight, so no value is posted after the view model
        // is gone.
        DisposableExtensionsKt.disposeSafely(disposable);
    }

    public final @NotNull
    WeatherApiRepository getApiRepository() {
        return this.apiRepository;
    }

    public final @Nullable
    Disposable getDisposable() {
        return disposable;
    }

    public final void setDisposable(@Nullable Disposable disposable) {
        this.disposable = disposable;
    }

    /**
     * Copies Resource data into the LiveData. A Resource with null data sets the value to null,
     * and observers get null.
     */
    static final class LoadDataObserver<T> implements Consumer<Resource<DailyForecastsBean>> {
        final MutableLiveData<DailyForecastsBean> liveData;

        LoadDataObserver(MutableLiveData<DailyForecastsBean> liveData) {
            this.liveData = liveData;
        }

        @Override
        public final void accept(Resource<DailyForecastsBean> resource) {
            liveData.setValue(resource.getData());
        }
    }
}
