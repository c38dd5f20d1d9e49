package com.evbebex.weather.ui.hourlyforecast;

import androidx.lifecycle.MutableLiveData;

import com.evbebex.weather.extensions.DisposableExtensionsKt;
import com.evbebex.weather.config.WeatherApiRepository;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0017\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0010\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\u0017H\u0007J\b\u0010\u0018\u001a\u00020\u0015H\u0014R \u0010\u0007\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000b0\n0\t0\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u0010\u0010\u000e\u001a\u0004\u0018\u00010\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R#\u0010\u0010\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000b0\n0\t0\u0011\u00a2\u0006\b\n\0\u001a\u0004\b\u0012\u0010\u0013\u00a8\u0006\u0019", d2 = {"Lcom/evbebex/weather/ui/hourlyforecast/HourlyForecastViewModel;", "Landroidx/lifecycle/AndroidViewModel;", "application", "Landroid/app/Application;", "apiRepository", "Lcom/evbebex/weather/repository/WeatherApiRepository;", "(Landroid/app/Application;Lcom/evbebex/weather/repository/WeatherApiRepository;)V", "_liveData", "Landroidx/lifecycle/MutableLiveData;", "Lcom/evbebex/weather/model/Resource;", "", "Lcom/evbebex/weatherapi/forecast/HourlyForecastBean;", "getApiRepository", "()Lcom/evbebex/weather/repository/WeatherApiRepository;", "disposable", "Lio/reactivex/disposables/Disposable;", "liveData", "Landroidx/lifecycle/LiveData;", "getLiveData", "()Landroidx/lifecycle/LiveData;", "loadData", "", "key", "", "onCleared", "app_release"}, k = 1, mv = {1, 1, 15})
public final class HourlyForecastViewModel extends androidx.lifecycle.AndroidViewModel {
    @org.jetbrains.annotations.NotNull()
    private final com.evbebex.weather.config.WeatherApiRepository apiRepository;
    private final androidx.lifecycle.MutableLiveData<com.evbebex.weather.model.Resource<java.util.List<com.evbebex.weatherapi.forecast.HourlyForecastBean>>> _liveData;
    @org.jetbrains.annotations.NotNull()
    private final androidx.lifecycle.LiveData<com.evbebex.weather.model.Resource<java.util.List<com.evbebex.weatherapi.forecast.HourlyForecastBean>>> liveData;
    private io.reactivex.disposables.Disposable disposable;
    
    @java.lang.Override()
    protected void onCleared() {
        super.onCleared();
        DisposableExtensionsKt.disposeSafely(disposable);
    }
    
    @android.annotation.SuppressLint(value = {"CheckResult"})
    public final void loadData(@org.jetbrains.annotations.NotNull()
    java.lang.String key) {
        DisposableExtensionsKt.disposeSafely(disposable);
        // 72 hours; the three flags take their default values (detail, no cache)
        disposable = apiRepository.requestHourlyForecast(key, 72, true, false, false)
                .compose(base.common.rx.RxSchedulers.INSTANCE.io())
                .compose(base.common.rx.RxSchedulers.INSTANCE.main())
                .subscribe(resource -> _liveData.setValue(resource));
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.evbebex.weather.config.WeatherApiRepository getApiRepository() {
        return apiRepository;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.LiveData<com.evbebex.weather.model.Resource<java.util.List<com.evbebex.weatherapi.forecast.HourlyForecastBean>>> getLiveData() {
        return liveData;
    }
    
    @javax.inject.Inject()
    public HourlyForecastViewModel(@org.jetbrains.annotations.NotNull()
    android.app.Application application, @org.jetbrains.annotations.NotNull()
    com.evbebex.weather.config.WeatherApiRepository apiRepository) {
        super(application);
        this.apiRepository = apiRepository;
        _liveData = new MutableLiveData<>();
        liveData = _liveData;
    }
}
