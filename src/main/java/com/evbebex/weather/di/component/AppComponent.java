package com.evbebex.weather.di.component;

import com.evbebex.weather.App;
import com.evbebex.weather.di.AppModule;
import com.evbebex.weather.injection.ActivityBindingModule;
import com.evbebex.weather.injection.ServiceBindingModule;
import com.evbebex.weather.work.DailyWeatherWork;
import com.evbebex.weather.work.LocationPushWork;
import com.evbebex.weather.work.PeriodicTasksWork;
import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weather.work.WidgetUpdateWork;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Component(modules = {AndroidSupportInjectionModule.class,
        com.evbebex.weather.injection.AppModule.class,
        AppModule.class,
        ActivityBindingModule.class,
        ServiceBindingModule.class
})
@Singleton
@Metadata(bv = {1, 0, 3}, d1 = {"\u0000.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\bg\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001:\u0001\fJ\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H&J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0007H&J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\tH&J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\nH&J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u000bH&¨\u0006\r"}, d2 = {"Lcom/evbebex/weather/di/component/AppComponent;", "Ldagger/android/AndroidInjector;", "Lcom/evbebex/weather/App;", "inject", "", "worker", "Lcom/evbebex/weather/service/brief/BriefWorker;", "Lcom/evbebex/weather/work/DailyWeatherWork;", "work", "Lcom/evbebex/weather/work/LocationPushWork;", "Lcom/evbebex/weather/work/PeriodicTasksWork;", "Lcom/evbebex/weather/work/RemoteUpdateWork;", "Builder", "app_release"}, k = 1, mv = {1, 1, 15})
public interface AppComponent extends AndroidInjector<App> {

    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<App> {
    }

    void inject(@NotNull DailyWeatherWork worker);

    void inject(@NotNull LocationPushWork work);

    void inject(@NotNull PeriodicTasksWork work);

    void inject(@NotNull RemoteUpdateWork worker);

    void inject(@NotNull WidgetUpdateWork work);
}
