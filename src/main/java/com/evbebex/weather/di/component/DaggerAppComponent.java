/*
 * Builds one object graph for the app from an App instance and lets Android classes and background
 * workers pull objects out of it. The root component turns the App into chained providers for
 * remote config, the network services, the database and the two repositories, wrapping most of
 * them in DoubleCheck so each is built once per component. Activities, fragments, dialogs and
 * services are injected through DispatchingAndroidInjector: the App's dispatcher finds an
 * activity's factory by class, that factory builds a per-activity subcomponent, and the activity's
 * own dispatcher then resolves its fragments. Workers are filled by explicit inject methods. The
 * builder must receive seedInstance before build.
 */
package com.evbebex.weather.di.component;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.evbebex.commonutil.SPUtils;
import com.evbebex.weather.App;
import com.evbebex.weather.AppMembersInjector;
import com.evbebex.weather.dao.WeatherDb;
import com.evbebex.weather.dao.WeatherQueryDao;
import com.evbebex.weather.di.ViewModelFactory;
import com.evbebex.weather.injection.AppModule;
import com.evbebex.weather.injection.ApplicationFactory;
import com.evbebex.weather.injection.AqiServiceFactory;
import com.evbebex.weather.injection.CommonUtilFactory;
import com.evbebex.weather.injection.ContextFactory;
import com.evbebex.weather.injection.AlertActivityModule.AlertActivitySubcomponent;
import com.evbebex.weather.injection.BriefActivityModule.BriefActivitySubcomponent;
import com.evbebex.weather.injection.DailyBriefServiceModule.BriefServiceSubcomponent;
import com.evbebex.weather.injection.DailyDetailActivityModule.DailyDetailActivitySubcomponent;
import com.evbebex.weather.injection.DailyForecastActivityModule.DailyForecastActivitySubcomponent;
import com.evbebex.weather.injection.HourlyDetailActivityModule.HourlyDetailActivitySubcomponent;
import com.evbebex.weather.injection.HourlyForecastActivityModule.HourlyForecastActivitySubcomponent;
import com.evbebex.weather.injection.LocationManagerActivityModule.LocationManagerActivitySubcomponent;
import com.evbebex.weather.injection.MainActivityModule.MainActivitySubcomponent;
import com.evbebex.weather.injection.NotificationModule.NotificationServiceSubcomponent;
import com.evbebex.weather.injection.RadarActivityModule.RadarActivitySubcomponent;
import com.evbebex.weather.injection.SearchCityActivityModule.SearchCityActivitySubcomponent;
import com.evbebex.weather.injection.SettingActivityModule.SettingActivitySubcomponent;
import com.evbebex.weather.injection.StyleActivityModule.StyleActivitySubcomponent;
import com.evbebex.weather.injection.LocalStoreFactory;
import com.evbebex.weather.injection.RemoteConfigFactory;
import com.evbebex.weather.injection.WeatherApiServiceFactory;
import com.evbebex.weather.injection.WeatherDaoFactory;
import com.evbebex.weather.injection.WeatherDbFactory;
import com.evbebex.weather.network.AqiService;
import com.evbebex.weather.network.AuthInterceptor;
import com.evbebex.weather.network.AuthInterceptor_Factory;
import com.evbebex.weather.config.LocateRepository;
import com.evbebex.weather.config.LocateRepositoryFactory;
import com.evbebex.weather.config.RemoteConfigRepository;
import com.evbebex.weather.config.RemoteConfigRepositoryFactory;
import com.evbebex.weather.config.WeatherApiRepository;
import com.evbebex.weather.config.WeatherRepositoryFactory;
import com.evbebex.weather.service.NotificationService;
import com.evbebex.weather.service.brief.DailyBriefWeatherService;
import com.evbebex.weather.service.brief.DailyBriefWeatherServiceInjector;
import com.evbebex.weather.ui.alert.AlertActivity;
import com.evbebex.weather.ui.alert.AlertDetailFragment;
import com.evbebex.weather.ui.alert.AlertActivityModule.AlertFragmentSubcomponent;
import com.evbebex.weather.ui.base.BaseBottomSheetDialogFragmentMembersInjector;
import com.evbebex.weather.ui.brief.BriefActivity;
import com.evbebex.weather.ui.brief.BriefFragment;
import com.evbebex.weather.ui.brief.BriefFragmentModule.BriefFragmentSubcomponent;
import com.evbebex.weather.ui.city.SearchCityModule.SearchCityFragmentSubcomponent;
import com.evbebex.weather.ui.city.SearchCityActivity;
import com.evbebex.weather.ui.city.SearchCityFragment;
import com.evbebex.weather.ui.city.SearchCityFragmentMembersInjector;
import com.evbebex.weather.ui.city.SearchCityProviderFactory;
import com.evbebex.weather.ui.city.SearchCityViewModel;
import com.evbebex.weather.ui.daily.DailyForecastFragmentModule.DailyForecastFragmentSubcomponent;
import com.evbebex.weather.ui.daily.DailyForecastActivity;
import com.evbebex.weather.ui.daily.DailyForecastFragment;
import com.evbebex.weather.ui.daily.DailyForecastFragment_MembersInjector;
import com.evbebex.weather.ui.daily.DailyForecastViewModel;
import com.evbebex.weather.ui.daily.DailyForecastViewModel_Factory;
import com.evbebex.weather.ui.dailydetail.DailyDetailBuilderModule.DailyDetailSubcomponent;
import com.evbebex.weather.ui.dailydetail.DailyDetailActivity;
import com.evbebex.weather.ui.dailydetail.DailyDetailFragment;
import com.evbebex.weather.ui.home.AddLocationFragment;
import com.evbebex.weather.ui.home.DrawerFragment;
import com.evbebex.weather.ui.home.DrawerFragment_MembersInjector;
import com.evbebex.weather.ui.home.AddLocationFragmentModule.AddLocationFragmentSubcomponent;
import com.evbebex.weather.ui.home.DrawerFragmentModule.DrawerFragmentSubcomponent;
import com.evbebex.weather.ui.home.MainFragmentModule.MainFragmentSubcomponent;
import com.evbebex.weather.ui.home.SplashFragmentModule.SplashFragmentSubcomponent;
import com.evbebex.weather.ui.home.MainDialogFragmentModule.MainDialogFragmentSubcomponent;
import com.evbebex.weather.ui.home.WeatherFragmentModule.WeatherFragmentSubcomponent;
import com.evbebex.weather.ui.home.MainFragment_MembersInjector;
import com.evbebex.weather.ui.home.HomeViewModel;
import com.evbebex.weather.ui.home.HomeViewModelFactory;
import com.evbebex.weather.ui.home.MainActivity;
import com.evbebex.weather.ui.home.MainActivity_MembersInjector;
import com.evbebex.weather.ui.home.MainDialogFragment;
import com.evbebex.weather.ui.home.MainFragment;
import com.evbebex.weather.ui.home.SplashFragment;
import com.evbebex.weather.ui.home.MainDialogFragment_MembersInjector;
import com.evbebex.weather.ui.home.AddLocationFragmentInjector;
import com.evbebex.weather.ui.home.WeatherPagerViewModel;
import com.evbebex.weather.ui.home.WeatherPagerViewModelFactory;
import com.evbebex.weather.ui.home.holder.AdHolderMembersInjector;
import com.evbebex.weather.ui.home.holder.WeatherFragment;
import com.evbebex.weather.ui.hourly.HourlyDetailModule.HourlyDetailSubcomponent;
import com.evbebex.weather.ui.hourly.HourlyDetailActivity;
import com.evbebex.weather.ui.hourly.HourlyDetailFragment;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastActivityModule.HourlyForecastSubcomponent;
import com.evbebex.weather.ui.hourlyforecast.ForecastFragment_MembersInjector;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastActivity;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastFragment;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastViewModel;
import com.evbebex.weather.ui.hourlyforecast.HourlyForecastViewModel_Factory;
import com.evbebex.weather.ui.locationmanager.LocationManagerSubcomponentModule.LocationManagerSubcomponent;
import com.evbebex.weather.ui.locationmanager.LocationManagerActivity;
import com.evbebex.weather.ui.locationmanager.LocationManagerFragment;
import com.evbebex.weather.ui.locationmanager.LocationManagerFragmentInjector;
import com.evbebex.weather.ui.locationmanager.LocationManagerViewModel;
import com.evbebex.weather.ui.locationmanager.LocationManagerViewModelFactory;
import com.evbebex.weather.ui.radar.RadarActivityModule.DarkSkyFragmentSubcomponent;
import com.evbebex.weather.ui.radar.RadarActivityModule.WindyFragmentSubcomponent;
import com.evbebex.weather.ui.radar.DarkSkyFragment_MembersInjector;
import com.evbebex.weather.ui.radar.DarkSkyRadarFragment;
import com.evbebex.weather.ui.radar.RadarActivity;
import com.evbebex.weather.ui.radar.RadarActivity_MembersInjector;
import com.evbebex.weather.ui.radar.RadarViewModel;
import com.evbebex.weather.ui.radar.RadarViewModel_Factory;
import com.evbebex.weather.ui.radar.WindyFragment_MembersInjector;
import com.evbebex.weather.ui.radar.WindyRadarFragment;
import com.evbebex.weather.ui.setting.SettingModule.LocationSelectDialogFragmentSubcomponent;
import com.evbebex.weather.ui.setting.SettingModule.SettingFragmentSubcomponent;
import com.evbebex.weather.ui.setting.LocationSelectDialogFragment;
import com.evbebex.weather.ui.setting.LocationSelectDialogFragment_MembersInjector;
import com.evbebex.weather.ui.setting.SettingActivity;
import com.evbebex.weather.ui.setting.SettingFragment;
import com.evbebex.weather.ui.setting.SettingFragment_MembersInjector;
import com.evbebex.weather.ui.setting.SettingViewModel;
import com.evbebex.weather.ui.setting.SettingViewModelFactory;
import com.evbebex.weather.ui.style.IconStyleFragmentModule.IconStyleFragmentSubcomponent;
import com.evbebex.weather.ui.style.NotificationStyleFragmentModule.NotificationStyleFragmentSubcomponent;
import com.evbebex.weather.ui.style.StyleMainFragmentModule.StyleMainFragmentSubcomponent;
import com.evbebex.weather.ui.style.WidgetStyleFragmentModule.WidgetStyleFragmentSubcomponent;
import com.evbebex.weather.ui.style.StyleActivity;
import com.evbebex.weather.ui.widgetconfig.SetLocationWidgetConfigActivity;
import com.evbebex.weather.ui.widgetconfig.WidgetCityViewModel;
import com.evbebex.weather.ui.style.StyleMainFragment;
import com.evbebex.weather.ui.style.StyleViewModel;
import com.evbebex.weather.ui.style.StyleViewModelFactory;
import com.evbebex.weather.ui.style.icon.IconStyleFragment;
import com.evbebex.weather.ui.style.icon.IconStyleFragmentMembersInjector;
import com.evbebex.weather.ui.style.notification.NotificationStyleFragment;
import com.evbebex.weather.ui.style.notification.NotificationStyleFragment_MembersInjector;
import com.evbebex.weather.ui.style.widget.WidgetStyleFragment;
import com.evbebex.weather.ui.style.widget.WidgetStyleFragment_MembersInjector;
import com.evbebex.weather.work.DailyWeatherWork;
import com.evbebex.weather.work.DailyWeatherWork_MembersInjector;
import com.evbebex.weather.work.LocationPushWork;
import com.evbebex.weather.work.LocationPushWork_MembersInjector;
import com.evbebex.weather.work.PeriodicTasksWork;
import com.evbebex.weather.work.PeriodicTasksWork_MembersInjector;
import com.evbebex.weather.work.RemoteUpdateWork;
import com.evbebex.weather.work.RemoteUpdateWorkMembersInjector;
import com.evbebex.weather.work.WidgetUpdateWork;
import com.evbebex.weatherapi.WeatherApiService;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.Collections;
import java.util.Map;
import app.billing.BillingRepository;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Root graph of the app. Every activity, service and fragment subcomponent below is an inner class
 * that reads this instance's providers through DaggerAppComponent.this. The suppressions cover the
 * raw (Provider) casts that put typed providers into the wildcard-keyed maps throughout the nested
 * classes.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Set in initialize to an anonymous Provider whose get returns a new
  // MainActivitySubcomponentBuilder on every call, so no factory object is reused between activity
  // instances. The root map and every activity-level map read this same provider object, so
  // MainActivity resolves from any of those dispatchers.
  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentBuilder;

  private Provider<HourlyDetailActivitySubcomponent.Factory> hourlyDetailSubcomponentBuilder;

  private Provider<DailyDetailActivitySubcomponent.Factory> dailyDetailSubcomponentBuilder;

  private Provider<DailyForecastActivitySubcomponent.Factory> dailyForecastSubcomponentBuilder;

  private Provider<StyleActivitySubcomponent.Factory> styleSubcomponentBuilder;

  private Provider<SearchCityActivitySubcomponent.Factory> searchCitySubcomponentBuilder;

  private Provider<RadarActivitySubcomponent.Factory> radarSubcomponentBuilder;

  private Provider<AlertActivitySubcomponent.Factory> alertSubcomponentBuilder;

  private Provider<SettingActivitySubcomponent.Factory> settingSubcomponentBuilder;

  // Like the other builder-provider fields, this is read only through the dispatcher maps. A
  // DispatchingAndroidInjector calls get, then create with the activity, then inject. So each
  // LocationManagerActivity instance ends up with its own LocationManagerActivitySubcomponentImpl
  // and its own view-model provider.
  private Provider<LocationManagerActivitySubcomponent.Factory> locationManagerSubcomponentBuilder;

  private Provider<BriefActivitySubcomponent.Factory> briefSubcomponentBuilder;

  private Provider<HourlyForecastActivitySubcomponent.Factory> hourlyForecastSubcomponentBuilder;

  // The subcomponent this provider leads to has an empty inject. The map entry still matters:
  // without it, a dispatcher asked to inject a NotificationService would find no factory and throw
  // IllegalArgumentException instead of returning quietly.
  private Provider<NotificationServiceSubcomponent.Factory> notificationServiceSubcomponentBuilder;

  // Leads to BriefServiceSubcomponentImpl, the only service-level subcomponent here that sets a
  // member. It gives DailyBriefWeatherService the shared WeatherApiRepository.
  private Provider<BriefServiceSubcomponent.Factory> briefServiceSubcomponentBuilder;

  // Wraps the App passed to the constructor. Its get returns that same App every time, and both
  // contextProvider and provideWeatherDbProvider are derived from it.
  private Provider<App> appProvider;

  // Not wrapped in DoubleCheck, so this component adds no caching. Each get runs ContextFactory
  // with the module and the App provider.
  private Provider<Context> contextProvider;

  // Wrapped in DoubleCheck, so the first get runs RemoteConfigFactory on the calling thread, and
  // later gets return that same FirebaseRemoteConfig for the life of this component.
  private Provider<FirebaseRemoteConfig> provideRemoteConfigProvider;

  // Cached once per component. It is read by injectApp, by the AuthInterceptor provider, and by
  // the HomeViewModel and RadarViewModel factories, so all of them share one
  // RemoteConfigRepository.
  private Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  // Despite its name, this field provides AuthInterceptor. It is not wrapped in DoubleCheck, so
  // the component keeps no interceptor of its own. Its only reader here is the WeatherApiService
  // factory.
  private Provider<AuthInterceptor> preferencesProvider;

  // Cached once per component, and it feeds both repositories. Whatever interceptor the factory
  // obtains when the service is first built is the one that service keeps from then on.
  private Provider<WeatherApiService> provideWeatherApiServiceProvider;

  // Built from the module alone and not cached by this component. Each time
  // WeatherRepositoryFactory asks for it, the module factory runs again.
  private Provider<AqiService> aqiServiceProvider;

  // Cached, and read by both the DAO provider and the LocateRepository factory. So the DAO and
  // LocateRepository work against one WeatherDb per component.
  private Provider<WeatherDb> provideWeatherDbProvider;

  // Cached, and derived from the cached database. Both repositories therefore receive the same
  // WeatherQueryDao.
  private Provider<WeatherQueryDao> provideWeatherDaoProvider;

  // Cached. Nearly every view model, every worker and the brief service read this field, so they
  // all share one WeatherApiRepository per component.
  private Provider<WeatherApiRepository> weatherRepositoryProvider;

  // Cached. Settings, home, pager, search, location-manager and widget view models,
  // RemoteUpdateWork and WidgetUpdateWork all receive this one LocateRepository.
  private Provider<LocateRepository> locateRepositoryProvider;

  // Both this and appProvider come from the same App, but this one goes through a module method on
  // every get. It is the input every view-model factory receives as its first argument.
  private Provider<Application> applicationProvider;

  // Provides BillingRepository even though the field is named localStoreProvider. It is not cached
  // here, so whether HomeViewModels share one instance depends on LocalStoreFactory.
  private Provider<BillingRepository> localStoreProvider;

  // Cached, and built from the module only. HomeViewModel and RadarViewModel providers take it as
  // their last argument.
  private Provider<SPUtils> provideCommonUtilProvider;

  // Private, so a component is only ever created by Builder.build. The setLocationWidgetInjector
  // field initializer runs before this body. That is safe because its lambda reads providers only
  // when it is invoked, after initialize has run.
  private DaggerAppComponent(AppModule appModuleParam, App applicationParam) {
    initialize(appModuleParam, applicationParam);

  }

  // Each call returns a fresh Builder. Two builds give two separate graphs, each with its own
  // DoubleCheck singletons, database and repositories.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Every assignment below reads fields assigned earlier in this method. Java passes each factory
  // the field's value at that moment, not the field itself. Moving a line above one of its inputs
  // hands that factory a null: for example, putting remoteConfigRepositoryProvider after
  // preferencesProvider gives AuthInterceptor_Factory.createWithProvider a null argument.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final App applicationParam) {
    // The fourteen anonymous builder providers capture only this and read no field when created.
    // Their order among themselves therefore does not matter, unlike the factory chain that
    // follows.
    this.mainActivitySubcomponentBuilder = new Provider<MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.hourlyDetailSubcomponentBuilder = new Provider<HourlyDetailActivitySubcomponent.Factory>() {
      @Override
      public HourlyDetailActivitySubcomponent.Factory get() {
        return new HourlyDetailActivitySubcomponentBuilder();
      }
    };
    this.dailyDetailSubcomponentBuilder = new Provider<DailyDetailActivitySubcomponent.Factory>() {
      @Override
      public DailyDetailActivitySubcomponent.Factory get() {
        return new DailyDetailActivitySubcomponentBuilder();
      }
    };
    this.dailyForecastSubcomponentBuilder = new Provider<DailyForecastActivitySubcomponent.Factory>() {
      @Override
      public DailyForecastActivitySubcomponent.Factory get() {
        return new DailyForecastActivitySubcomponentBuilder();
      }
    };
    this.styleSubcomponentBuilder = new Provider<StyleActivitySubcomponent.Factory>() {
      @Override
      public StyleActivitySubcomponent.Factory get() {
        return new StyleActivitySubcomponentBuilder();
      }
    };
    this.searchCitySubcomponentBuilder = new Provider<SearchCityActivitySubcomponent.Factory>() {
      @Override
      public SearchCityActivitySubcomponent.Factory get() {
        return new SearchCityActivitySubcomponentBuilder();
      }
    };
    this.radarSubcomponentBuilder = new Provider<RadarActivitySubcomponent.Factory>() {
      @Override
      public RadarActivitySubcomponent.Factory get() {
        return new RadarActivitySubcomponentBuilder();
      }
    };
    this.alertSubcomponentBuilder = new Provider<AlertActivitySubcomponent.Factory>() {
      @Override
      public AlertActivitySubcomponent.Factory get() {
        return new AlertActivitySubcomponentBuilder();
      }
    };
    this.settingSubcomponentBuilder = new Provider<SettingActivitySubcomponent.Factory>() {
      @Override
      public SettingActivitySubcomponent.Factory get() {
        return new SettingActivitySubcomponentBuilder();
      }
    };
    this.locationManagerSubcomponentBuilder = new Provider<LocationManagerActivitySubcomponent.Factory>() {
      @Override
      public LocationManagerActivitySubcomponent.Factory get() {
        return new LocationManagerActivitySubcomponentBuilder();
      }
    };
    this.briefSubcomponentBuilder = new Provider<BriefActivitySubcomponent.Factory>() {
      @Override
      public BriefActivitySubcomponent.Factory get() {
        return new BriefActivitySubcomponentBuilder();
      }
    };
    this.hourlyForecastSubcomponentBuilder = new Provider<HourlyForecastActivitySubcomponent.Factory>() {
      @Override
      public HourlyForecastActivitySubcomponent.Factory get() {
        return new HourlyForecastActivitySubcomponentBuilder();
      }
    };
    this.notificationServiceSubcomponentBuilder = new Provider<NotificationServiceSubcomponent.Factory>() {
      @Override
      public NotificationServiceSubcomponent.Factory get() {
        return new NotificationServiceSubcomponentBuilder();
      }
    };
    this.briefServiceSubcomponentBuilder = new Provider<BriefServiceSubcomponent.Factory>() {
      @Override
      public BriefServiceSubcomponent.Factory get() {
        return new BriefServiceSubcomponentBuilder();
      }
    };
    // InstanceFactory keeps the App that Builder.build passed in. Every later provider in this
    // method reaches the App through this one object.
    this.appProvider = InstanceFactory.create(applicationParam);
    this.contextProvider = ContextFactory.create(appModuleParam, appProvider);
    // RemoteConfigFactory receives contextProvider rather than a Context. The Context is therefore
    // produced only when the cached remote config is first requested.
    this.provideRemoteConfigProvider = DoubleCheck.provider(RemoteConfigFactory.create(appModuleParam, contextProvider));
    this.remoteConfigRepositoryProvider = DoubleCheck.provider(RemoteConfigRepositoryFactory.create(provideRemoteConfigProvider));
    // createWithProvider is handed the provider itself, not a repository. The remote-config
    // repository is obtained only when AuthInterceptor_Factory calls get.
    this.preferencesProvider = AuthInterceptor_Factory.createWithProvider(remoteConfigRepositoryProvider);
    // The service factory receives the uncached interceptor provider. Wrapping the result in
    // DoubleCheck means the interceptor path runs only on the first get of the service in this
    // component.
    this.provideWeatherApiServiceProvider = DoubleCheck.provider(WeatherApiServiceFactory.create(appModuleParam, preferencesProvider));
    this.aqiServiceProvider = AqiServiceFactory.create(appModuleParam);
    // The database factory takes the App provider directly, not contextProvider. Being cached, the
    // database is opened at most once per component, on whichever thread first asks for it.
    this.provideWeatherDbProvider = DoubleCheck.provider(WeatherDbFactory.create(appModuleParam, appProvider));
    this.provideWeatherDaoProvider = DoubleCheck.provider(WeatherDaoFactory.create(appModuleParam, provideWeatherDbProvider));
    // Takes three providers: two cached (API service, DAO) and one uncached (AQI service). The
    // first get of this repository can trigger the API service, the database and the DAO in turn.
    this.weatherRepositoryProvider = DoubleCheck.provider(WeatherRepositoryFactory.create(provideWeatherApiServiceProvider, aqiServiceProvider, provideWeatherDaoProvider));
    // Shares the cached API service and DAO with weatherRepositoryProvider. It also receives the
    // cached database, so all three references point to one WeatherDb.
    this.locateRepositoryProvider = DoubleCheck.provider(LocateRepositoryFactory.create(provideWeatherApiServiceProvider, provideWeatherDaoProvider, provideWeatherDbProvider));
    // Must come before the next line, which reads it. Every subcomponent's view-model factory also
    // reads this field, but those read it later, when an activity subcomponent is built.
    this.applicationProvider = ApplicationFactory.create(appModuleParam, appProvider);
    // Reads applicationProvider as assigned on the line above. Swapping these two lines would give
    // LocalStoreFactory a null provider.
    this.localStoreProvider = LocalStoreFactory.create(appModuleParam, applicationProvider);
    // Depends on nothing assigned earlier, so it could sit anywhere in this method. HomeViewModel
    // and RadarViewModel reach it only through their activity subcomponents.
    this.provideCommonUtilProvider = DoubleCheck.provider(CommonUtilFactory.create(appModuleParam));
  }

  // Entry point the App uses to receive its members. It gets the root dispatcher and the
  // remote-config repository, and nothing else.
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  // The dispatcher is set first, then the firebaseConfigRepository field from the remote-config repository.
  // Both values are obtained at call time, so a second inject call builds the map again.
  private App injectApp(App instance) {
    // androidInjector() runs here, so the App keeps a dispatcher over the 15-entry root map.
    // Activities and the two services resolve through it; fragments are not in that map.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjector());
    // Calling get on the cached remote-config repository may build FirebaseRemoteConfig and the
    // repository right now, on the thread running inject.
    AppMembersInjector.injectFirebaseConfigRepository(instance, remoteConfigRepositoryProvider.get());
    return instance;
  }

  // Creates a new dispatcher over a new map on each call. The empty second map means lookups use
  // only the class-keyed entries. Under dagger-android, inject on a class with no entry throws
  // IllegalArgumentException.
  private DispatchingAndroidInjector<Object> androidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  // This map has 15 entries: thirteen activities and two services. No
  // fragment is registered at this level; fragment factories exist only inside the activity
  // subcomponents. A new activity or service must be added here, the count raised, and the same
  // entry repeated in every activity-level map below.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // SetLocationWidgetConfigActivity appears in this map only. The activity-level maps below
    // repeat the other 14 entries, so the widget activity resolves only through the App's
    // dispatcher.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(15).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilder).put(HourlyDetailActivity.class, (Provider) hourlyDetailSubcomponentBuilder).put(DailyDetailActivity.class, (Provider) dailyDetailSubcomponentBuilder).put(DailyForecastActivity.class, (Provider) dailyForecastSubcomponentBuilder).put(StyleActivity.class, (Provider) styleSubcomponentBuilder).put(SearchCityActivity.class, (Provider) searchCitySubcomponentBuilder).put(RadarActivity.class, (Provider) radarSubcomponentBuilder).put(AlertActivity.class, (Provider) alertSubcomponentBuilder).put(SettingActivity.class, (Provider) settingSubcomponentBuilder).put(LocationManagerActivity.class, (Provider) locationManagerSubcomponentBuilder).put(BriefActivity.class, (Provider) briefSubcomponentBuilder).put(HourlyForecastActivity.class, (Provider) hourlyForecastSubcomponentBuilder).put(NotificationService.class, (Provider) notificationServiceSubcomponentBuilder).put(DailyBriefWeatherService.class, (Provider) briefServiceSubcomponentBuilder).put(SetLocationWidgetConfigActivity.class, (Provider) setLocationWidgetInjector).build();
  }

  // The widget location screen has no fragments; it takes only its city list's view model.
  private final Provider<AndroidInjector.Factory<SetLocationWidgetConfigActivity>> setLocationWidgetInjector = () -> activity -> instance -> {
    // The widget activity receives the root dispatcher, whose 15 entries hold no fragment
    // factories. Only activities and the two services resolve through it.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
    // A new WidgetCityViewModel is built on each inject, bypassing ViewModelFactory. The direct
    // field write compiles only while viewModel stays accessible from this package.
    instance.viewModel = new WidgetCityViewModel(locateRepositoryProvider.get());
  };

  @Override
  public void inject(DailyWeatherWork dailyWeatherWork) {
    // Workers are not in any dispatcher map. Each has its own inject method, which the calling
    // worker must invoke itself.
    injectDailyWeatherWork(dailyWeatherWork);
  }

  private DailyWeatherWork injectDailyWeatherWork(DailyWeatherWork instance) {
    // The first get of the cached repository on this worker's thread may build the API service,
    // the database and the DAO. Later workers receive the same instance at once.
    DailyWeatherWork_MembersInjector.injectRepository(instance, weatherRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(LocationPushWork locationPushWork) {
    injectLocationPushWork(locationPushWork);
  }

  private LocationPushWork injectLocationPushWork(LocationPushWork instance) {
    // Same single member as DailyWeatherWork: the shared WeatherApiRepository, with no Android
    // injector and no view model.
    LocationPushWork_MembersInjector.injectRepository(instance, weatherRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(PeriodicTasksWork periodicTasksWork) {
    injectPeriodicTasksWork(periodicTasksWork);
  }

  private PeriodicTasksWork injectPeriodicTasksWork(PeriodicTasksWork instance) {
    // Only the repository is set, so PeriodicTasksWork reaches nothing else from this component.
    PeriodicTasksWork_MembersInjector.injectRepository(instance, weatherRepositoryProvider.get());
    return instance;
  }

  @Override
  public void inject(RemoteUpdateWork remoteUpdateWork) {
    injectRemoteUpdateWork(remoteUpdateWork);
  }

  private RemoteUpdateWork injectRemoteUpdateWork(RemoteUpdateWork instance) {
    // Sets the repository first, then the settings member. The settings member is given the cached
    // LocateRepository.
    RemoteUpdateWorkMembersInjector.injectRepository(instance, weatherRepositoryProvider.get());
    RemoteUpdateWorkMembersInjector.injectSettings(instance, locateRepositoryProvider.get());
    return instance;
  }

  // WidgetUpdateWork holds the same two repositories as RemoteUpdateWork.
  @Override
  public void inject(WidgetUpdateWork widgetUpdateWork) {
    // Direct writes rather than a members-injector call. They compile only while weatherRepository
    // and locationRepository stay accessible from this package.
    widgetUpdateWork.weatherRepository = weatherRepositoryProvider.get();
    widgetUpdateWork.locationRepository = locateRepositoryProvider.get();
  }

  // Each factory handed out by the provider creates one subcomponent. The activity goes through
  // Preconditions.a and then to the constructor, which keeps no reference to it. Every other builder in
  // this file follows the same pattern.
  private final class MainActivitySubcomponentBuilder implements MainActivitySubcomponent.Factory {
    @Override
    public MainActivitySubcomponent create(MainActivity activity) {
      // A null activity fails here with NullPointerException before any subcomponent is built. The
      // activity itself is not kept by the subcomponent.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  // Graph for one MainActivity, with six fragment factories and three ViewModel providers. Each
  // factory field is named for the fragment it serves.
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private Provider<SplashFragmentSubcomponent.Factory> splashFragmentBuilderProvider;

    private Provider<MainFragmentSubcomponent.Factory> mainFragmentBuilderProvider;

    private Provider<DrawerFragmentSubcomponent.Factory> drawerFragmentBuilderProvider;

    private Provider<WeatherFragmentSubcomponent.Factory> weatherFragmentBuilderProvider;

    private Provider<AddLocationFragmentSubcomponent.Factory> addLocationFragmentBuilderProvider;

    private Provider<MainDialogFragmentSubcomponent.Factory> mainDialogFragmentBuilderProvider;

    /**
     * Built separately from the SettingViewModel provider in SettingActivitySubcomponentImpl. Both
     * read the same cached repositories, so the view models differ but their data sources are
     * shared.
     */
    private Provider<SettingViewModel> settingViewModelProvider;

    /**
     * Yields HomeViewModel despite its name. Its factory takes five providers, including the
     * uncached BillingRepository and the cached SPUtils.
     */
    private Provider<HomeViewModel> mainViewModelProvider;

    /**
     * Yields WeatherPagerViewModel. Its inputs match SettingViewModel's: application, weather
     * repository and locate repository.
     */
    private Provider<WeatherPagerViewModel> secondaryViewModelProvider;

    /**
     * The homeDialogInjectorProvider initializer runs before initialize. That is safe because its
     * lambda reads androidInjector only when a dialog is injected.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {
      initialize(activity);
    }

    /**
     * Builds a new three-entry map on every call, keyed by view-model class. ViewModelFactory
     * receives the providers, not instances, so this component caches no view model.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3).put(SettingViewModel.class, (Provider) settingViewModelProvider).put(HomeViewModel.class, (Provider) mainViewModelProvider).put(WeatherPagerViewModel.class, (Provider) secondaryViewModelProvider).build();
    }

    /**
     * Each call returns a new ViewModelFactory. MainActivity and each of its fragments therefore
     * hold separate factory objects backed by the same three providers.
     */
    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    /**
     * Fragment and dialog injector classes nested here call androidInjector() without a qualifier.
     * Java resolves that to this method, not the root one, so they receive the 24-entry map.
     */
    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    // The home dialogs on BaseDaggerDialogFragment get only the dispatcher, as MainDialogFragment does.
    private final Provider<AndroidInjector.Factory<dagger.android.support.DaggerAppCompatDialogFragment>> homeDialogInjectorProvider =
        () -> dialog -> instance -> DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());

    /**
     * This map has 24 entries: 14 + 6 + 4. The first 14 repeat the application-wide entries so those
     * types stay reachable through this activity's dispatcher too. The next six are this
     * activity's fragments, the last four its dialogs on BaseDaggerDialogFragment. Adding a fragment means adding an entry here and raising the count.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // The entries are keyed by exact class. A subclass of a listed fragment gets no factory from
      // this map unless it is added under its own class.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(24).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilder).put(HourlyDetailActivity.class, (Provider) DaggerAppComponent.this.hourlyDetailSubcomponentBuilder).put(DailyDetailActivity.class, (Provider) DaggerAppComponent.this.dailyDetailSubcomponentBuilder).put(DailyForecastActivity.class, (Provider) DaggerAppComponent.this.dailyForecastSubcomponentBuilder).put(StyleActivity.class, (Provider) DaggerAppComponent.this.styleSubcomponentBuilder).put(SearchCityActivity.class, (Provider) DaggerAppComponent.this.searchCitySubcomponentBuilder).put(RadarActivity.class, (Provider) DaggerAppComponent.this.radarSubcomponentBuilder).put(AlertActivity.class, (Provider) DaggerAppComponent.this.alertSubcomponentBuilder).put(SettingActivity.class, (Provider) DaggerAppComponent.this.settingSubcomponentBuilder).put(LocationManagerActivity.class, (Provider) DaggerAppComponent.this.locationManagerSubcomponentBuilder).put(BriefActivity.class, (Provider) DaggerAppComponent.this.briefSubcomponentBuilder).put(HourlyForecastActivity.class, (Provider) DaggerAppComponent.this.hourlyForecastSubcomponentBuilder).put(NotificationService.class, (Provider) DaggerAppComponent.this.notificationServiceSubcomponentBuilder).put(DailyBriefWeatherService.class, (Provider) DaggerAppComponent.this.briefServiceSubcomponentBuilder).put(SplashFragment.class, (Provider) splashFragmentBuilderProvider).put(MainFragment.class, (Provider) mainFragmentBuilderProvider).put(DrawerFragment.class, (Provider) drawerFragmentBuilderProvider).put(WeatherFragment.class, (Provider) weatherFragmentBuilderProvider).put(AddLocationFragment.class, (Provider) addLocationFragmentBuilderProvider).put(MainDialogFragment.class, (Provider) mainDialogFragmentBuilderProvider).put(com.evbebex.weather.ui.home.ExitAppDialogFragment.class, (Provider) homeDialogInjectorProvider).put(com.evbebex.weather.ui.home.FiveRateTipDialogFragment.class, (Provider) homeDialogInjectorProvider).put(com.evbebex.weather.ui.home.WidgetTipDialogFragment.class, (Provider) homeDialogInjectorProvider).put(com.evbebex.weather.ui.base.LocationSetDialogFragment.class, (Provider) homeDialogInjectorProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity activity) {
      // These six providers are read only by the map above. Each get returns a new builder, so
      // every fragment instance gets a new injector object.
      this.splashFragmentBuilderProvider = new Provider<SplashFragmentSubcomponent.Factory>() {
        @Override
        public SplashFragmentSubcomponent.Factory get() {
          return new SplashFragmentInjectorBuilder();
        }
      };
      this.mainFragmentBuilderProvider = new Provider<MainFragmentSubcomponent.Factory>() {
        @Override
        public MainFragmentSubcomponent.Factory get() {
          return new MainFragmentInjectorBuilder();
        }
      };
      this.drawerFragmentBuilderProvider = new Provider<DrawerFragmentSubcomponent.Factory>() {
        @Override
        public DrawerFragmentSubcomponent.Factory get() {
          return new DrawerFragmentInjectorBuilder();
        }
      };
      this.weatherFragmentBuilderProvider = new Provider<WeatherFragmentSubcomponent.Factory>() {
        @Override
        public WeatherFragmentSubcomponent.Factory get() {
          return new WeatherFragmentInjectorBuilder();
        }
      };
      this.addLocationFragmentBuilderProvider = new Provider<AddLocationFragmentSubcomponent.Factory>() {
        @Override
        public AddLocationFragmentSubcomponent.Factory get() {
          return new AddLocationFragmentInjectorBuilder();
        }
      };
      this.mainDialogFragmentBuilderProvider = new Provider<MainDialogFragmentSubcomponent.Factory>() {
        @Override
        public MainDialogFragmentSubcomponent.Factory get() {
          return new MainDialogFragmentInjectorBuilder();
        }
      };
      // Reads root fields that root initialize has already set. No activity subcomponent can exist
      // before the DaggerAppComponent constructor finishes.
      this.settingViewModelProvider = SettingViewModelFactory.create(DaggerAppComponent.this.applicationProvider, DaggerAppComponent.this.weatherRepositoryProvider, DaggerAppComponent.this.locateRepositoryProvider);
      this.mainViewModelProvider = HomeViewModelFactory.create(DaggerAppComponent.this.applicationProvider, DaggerAppComponent.this.remoteConfigRepositoryProvider, DaggerAppComponent.this.localStoreProvider, DaggerAppComponent.this.locateRepositoryProvider, DaggerAppComponent.this.provideCommonUtilProvider);
      this.secondaryViewModelProvider = WeatherPagerViewModelFactory.create(DaggerAppComponent.this.applicationProvider, DaggerAppComponent.this.weatherRepositoryProvider, DaggerAppComponent.this.locateRepositoryProvider);
    }

    /**
     * The dispatcher is injected before the view-model factory. Both are new objects for each
     * MainActivity instance.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      MainActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private final class SplashFragmentInjectorBuilder implements SplashFragmentSubcomponent.Factory {
      @Override
      public SplashFragmentSubcomponent create(SplashFragment fragment) {
        // Like every fragment builder here, it throws NullPointerException on a null fragment.
        // Otherwise it returns an injector that keeps no reference to it.
        Preconditions.checkNotNull(fragment);
        return new SplashFragmentInjectorImpl(fragment);
      }
    }

    private final class SplashFragmentInjectorImpl implements SplashFragmentSubcomponent {
      private SplashFragmentInjectorImpl(SplashFragment fragment) {

      }

      private SplashFragment injectSplashFragment(SplashFragment instance) {
        // SplashFragment receives only the MainActivity-level dispatcher, with no view-model
        // factory. Any child fragment it hosts must appear in the 24-entry map.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        return instance;
      }

      @Override
      public void inject(SplashFragment fragment) {
        injectSplashFragment(fragment);
      }
    }

    private final class MainFragmentInjectorBuilder implements MainFragmentSubcomponent.Factory {
      @Override
      public MainFragmentSubcomponent create(MainFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainFragmentInjectorImpl(fragment);
      }
    }

    private final class MainFragmentInjectorImpl implements MainFragmentSubcomponent {
      private MainFragmentInjectorImpl(MainFragment fragment) {

      }

      /**
       * MainFragment gets its factory through MainFragment_MembersInjector.
       */
      private MainFragment injectHomePage(MainFragment instance) {
        // The dispatcher comes first, then a new ViewModelFactory over the three home view-model
        // providers.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        MainFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(MainFragment fragment) {
        injectHomePage(fragment);
      }
    }

    private final class DrawerFragmentInjectorBuilder implements DrawerFragmentSubcomponent.Factory {
      @Override
      public DrawerFragmentSubcomponent create(DrawerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DrawerFragmentInjectorImpl(fragment);
      }
    }

    private final class DrawerFragmentInjectorImpl implements DrawerFragmentSubcomponent {
      private DrawerFragmentInjectorImpl(DrawerFragment fragment) {

      }

      /**
       * DrawerFragment gets its factory through DrawerFragment_MembersInjector.
       */
      private DrawerFragment injectDrawerFragment(DrawerFragment instance) {
        // The drawer gets the same kind of factory as MainFragment, over the same providers, but
        // as a separate ViewModelFactory object.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        DrawerFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(DrawerFragment fragment) {
        injectDrawerFragment(fragment);
      }
    }

    private final class WeatherFragmentInjectorBuilder implements WeatherFragmentSubcomponent.Factory {
      @Override
      public WeatherFragmentSubcomponent create(WeatherFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new WeatherFragmentInjectorImpl(fragment);
      }
    }

    private final class WeatherFragmentInjectorImpl implements WeatherFragmentSubcomponent {
      private WeatherFragmentInjectorImpl(WeatherFragment fragment) {

      }

      private WeatherFragment injectWeatherFragment(WeatherFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        // The factory is set through AdHolderMembersInjector. The call therefore depends on that
        // injector accepting a WeatherFragment.
        AdHolderMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(WeatherFragment fragment) {
        injectWeatherFragment(fragment);
      }
    }

    private final class AddLocationFragmentInjectorBuilder implements AddLocationFragmentSubcomponent.Factory {
      @Override
      public AddLocationFragmentSubcomponent create(AddLocationFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AddLocationFragmentInjectorImpl(fragment);
      }
    }

    private final class AddLocationFragmentInjectorImpl implements AddLocationFragmentSubcomponent {
      private AddLocationFragmentInjectorImpl(AddLocationFragment fragment) {

      }

      /**
       * AddLocationFragment gets its factory through AddLocationFragmentInjector.
       */
      private AddLocationFragment injectReportFragment(AddLocationFragment instance) {
        // The method name does not match the type it injects. It fills an AddLocationFragment with
        // the dispatcher and a view-model factory.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        AddLocationFragmentInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(AddLocationFragment fragment) {
        injectReportFragment(fragment);
      }
    }

    private final class MainDialogFragmentInjectorBuilder implements MainDialogFragmentSubcomponent.Factory {
      @Override
      public MainDialogFragmentSubcomponent create(MainDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainDialogFragmentInjectorImpl(fragment);
      }
    }

    private final class MainDialogFragmentInjectorImpl implements MainDialogFragmentSubcomponent {
      private MainDialogFragmentInjectorImpl(MainDialogFragment fragment) {

      }

      /**
       * MainDialogFragment goes through DaggerAppCompatDialogFragment_MembersInjector, whereas the other five home
       * fragments use DaggerFragment_MembersInjector. It also gets its factory through MainDialogFragment_MembersInjector.
       */
      private MainDialogFragment injectMainDialogFragment(MainDialogFragment instance) {
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        MainDialogFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(MainDialogFragment fragment) {
        injectMainDialogFragment(fragment);
      }
    }
  }

  // Same pattern as the MainActivity builder. No other object is created until create runs.
  private final class HourlyDetailActivitySubcomponentBuilder implements HourlyDetailActivitySubcomponent.Factory {
    @Override
    public HourlyDetailActivitySubcomponent create(HourlyDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HourlyDetailActivitySubcomponentImpl(activity);
    }
  }

  // The smallest kind of activity graph here: one fragment factory and no view models, so neither
  // the activity nor its fragment receives a ViewModelFactory.
  private final class HourlyDetailActivitySubcomponentImpl implements HourlyDetailActivitySubcomponent {
    private Provider<HourlyDetailSubcomponent.Factory> fragmentBuilderProvider;

    private HourlyDetailActivitySubcomponentImpl(HourlyDetailActivity activity) {
      initialize(activity);
    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Holds 15 entries: the 14 shared application entries plus HourlyDetailFragment.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(15).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilder).put(HourlyDetailActivity.class, (Provider) DaggerAppComponent.this.hourlyDetailSubcomponentBuilder).put(DailyDetailActivity.class, (Provider) DaggerAppComponent.this.dailyDetailSubcomponentBuilder).put(DailyForecastActivity.class, (Provider) DaggerAppComponent.this.dailyForecastSubcomponentBuilder).put(StyleActivity.class, (Provider) DaggerAppComponent.this.styleSubcomponentBuilder).put(SearchCityActivity.class, (Provider) DaggerAppComponent.this.searchCitySubcomponentBuilder).put(RadarActivity.class, (Provider) DaggerAppComponent.this.radarSubcomponentBuilder).put(AlertActivity.class, (Provider) DaggerAppComponent.this.alertSubcomponentBuilder).put(SettingActivity.class, (Provider) DaggerAppComponent.this.settingSubcomponentBuilder).put(LocationManagerActivity.class, (Provider) DaggerAppComponent.this.locationManagerSubcomponentBuilder).put(BriefActivity.class, (Provider) DaggerAppComponent.this.briefSubcomponentBuilder).put(HourlyForecastActivity.class, (Provider) DaggerAppComponent.this.hourlyForecastSubcomponentBuilder).put(NotificationService.class, (Provider) DaggerAppComponent.this.notificationServiceSubcomponentBuilder).put(DailyBriefWeatherService.class, (Provider) DaggerAppComponent.this.briefServiceSubcomponentBuilder).put(HourlyDetailFragment.class, (Provider) fragmentBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HourlyDetailActivity activity) {
      this.fragmentBuilderProvider = new Provider<HourlyDetailSubcomponent.Factory>() {
        @Override
        public HourlyDetailSubcomponent.Factory get() {
          // Each get returns a new fragment builder. Because the inner classes call this
          // subcomponent's androidInjector, a HourlyDetailFragment's children resolve against this
          // 15-entry map.
          return new HourlyDetailFragmentInjectorBuilder();
        }
      };
    }

    private HourlyDetailActivity injectHourlyDetailActivity(HourlyDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    @Override
    public void inject(HourlyDetailActivity activity) {
      injectHourlyDetailActivity(activity);
    }

    private final class HourlyDetailFragmentInjectorBuilder implements HourlyDetailSubcomponent.Factory {
      @Override
      public HourlyDetailSubcomponent create(HourlyDetailFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HourlyDetailFragmentInjectorImpl(fragment);
      }
    }

    private final class HourlyDetailFragmentInjectorImpl implements HourlyDetailSubcomponent {
      private HourlyDetailFragmentInjectorImpl(HourlyDetailFragment fragment) {

      }

      private HourlyDetailFragment injectHourlyDetailFragment(HourlyDetailFragment instance) {
        // The fragment receives only this activity's dispatcher. HourlyDetailFragment has no
        // view-model factory in this component.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        return instance;
      }

      @Override
      public void inject(HourlyDetailFragment fragment) {
        injectHourlyDetailFragment(fragment);
      }
    }
  }

  private final class DailyDetailActivitySubcomponentBuilder implements DailyDetailActivitySubcomponent.Factory {
    @Override
    public DailyDetailActivitySubcomponent create(DailyDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DailyDetailActivitySubcomponentImpl(activity);
    }
  }

  // Same shape as the hourly-detail graph. DailyDetailActivity and DailyDetailFragment each
  // receive only a dispatcher.
  private final class DailyDetailActivitySubcomponentImpl implements DailyDetailActivitySubcomponent {
    private Provider<DailyDetailSubcomponent.Factory> fragmentBuilderProvider;

    private DailyDetailActivitySubcomponentImpl(DailyDetailActivity activity) {
      initialize(activity);
    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Holds 15 entries: the 14 shared ones plus DailyDetailFragment.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(15).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilder).put(HourlyDetailActivity.class, (Provider) DaggerAppComponent.this.hourlyDetailSubcomponentBuilder).put(DailyDetailActivity.class, (Provider) DaggerAppComponent.this.dailyDetailSubcomponentBuilder).put(DailyForecastActivity.class, (Provider) DaggerAppComponent.this.dailyForecastSubcomponentBuilder).put(StyleActivity.class, (Provider) DaggerAppComponent.this.styleSubcomponentBuilder).put(SearchCityActivity.class, (Provider) DaggerAppComponent.this.searchCitySubcomponentBuilder).put(RadarActivity.class, (Provider) DaggerAppComponent.this.radarSubcomponentBuilder).put(AlertActivity.class, (Provider) DaggerAppComponent.this.alertSubcomponentBuilder).put(SettingActivity.class, (Provider) DaggerAppComponent.this.settingSubcomponentBuilder).put(LocationManagerActivity.class, (Provider) DaggerAppComponent.this.locationManagerSubcomponentBuilder).put(BriefActivity.class, (Provider) DaggerAppComponent.this.briefSubcomponentBuilder).put(HourlyForecastActivity.class, (Provider) DaggerAppComponent.this.hourlyForecastSubcomponentBuilder).put(NotificationService.class, (Provider) DaggerAppComponent.this.notificationServiceSubcomponentBuilder).put(DailyBriefWeatherService.class, (Provider) DaggerAppComponent.this.briefServiceSubcomponentBuilder).put(DailyDetailFragment.class, (Provider) fragmentBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DailyDetailActivity activity) {
      this.fragmentBuilderProvider = new Provider<DailyDetailSubcomponent.Factory>() {
        @Override
        public DailyDetailSubcomponent.Factory get() {
          return new DailyDetailFragmentInjectorBuilder();
        }
      };
    }

    private DailyDetailActivity injectDailyDetailActivity(DailyDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    @Override
    public void inject(DailyDetailActivity activity) {
      injectDailyDetailActivity(activity);
    }

    private final class DailyDetailFragmentInjectorBuilder implements DailyDetailSubcomponent.Factory {
      @Override
      public DailyDetailSubcomponent create(DailyDetailFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DailyDetailFragmentInjectorImpl(fragment);
      }
    }

    private final class DailyDetailFragmentInjectorImpl implements DailyDetailSubcomponent {
      private DailyDetailFragmentInjectorImpl(DailyDetailFragment fragment) {

      }

      private DailyDetailFragment injectDailyDetailFragment(DailyDetailFragment instance) {
        // Only the dispatcher is set. This fragment cannot reach a ViewModelFactory from this
        // component.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        return instance;
      }

      @Override
      public void inject(DailyDetailFragment fragment) {
        injectDailyDetailFragment(fragment);
      }
    }
  }

  private final class DailyForecastActivitySubcomponentBuilder implements DailyForecastActivitySubcomponent.Factory {
    @Override
    public DailyForecastActivitySubcomponent create(DailyForecastActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DailyForecastActivitySubcomponentImpl(activity);
    }
  }

  // One fragment factory and one view-model provider. Only the fragment receives the
  // ViewModelFactory; the activity gets only its dispatcher.
  private final class DailyForecastActivitySubcomponentImpl implements DailyForecastActivitySubcomponent {
    private Provider<DailyForecastFragmentSubcomponent.Factory> fragmentBuilderProvider;

    private Provider<DailyForecastViewModel> dailyForecastViewModelProvider;

    private DailyForecastActivitySubcomponentImpl(DailyForecastActivity activity) {
      initialize(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // singletonMap is immutable and holds one entry. The factory built from it knows
      // DailyForecastViewModel only.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(DailyForecastViewModel.class, (Provider) dailyForecastViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Holds 15 entries: the 14 shared ones plus DailyForecastFragment.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(15).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilder).put(HourlyDetailActivity.class, (Provider) DaggerAppComponent.this.hourlyDetailSubcomponentBuilder).put(DailyDetailActivity.class, (Provider) DaggerAppComponent.this.dailyDetailSubcomponentBuilder).put(DailyForecastActivity.class, (Provider) DaggerAppComponent.this.dailyForecastSubcomponentBuilder).put(StyleActivity.class, (Provider) DaggerAppComponent.this.styleSubcomponentBuilder).put(SearchCityActivity.class, (Provider) DaggerAppComponent.this.searchCitySubcomponentBuilder).put(RadarActivity.class, (Provider) DaggerAppComponent.this.radarSubcomponentBuilder).put(AlertActivity.class, (Provider) DaggerAppComponent.this.alertSubcomponentBuilder).put(SettingActivity.class, (Provider) DaggerAppComponent.this.settingSubcomponentBuilder).put(LocationManagerActivity.class, (Provider) DaggerAppComponent.this.locationManagerSubcomponentBuilder).put(BriefActivity.class, (Provider) DaggerAppComponent.this.briefSubcomponentBuilder).put(HourlyForecastActivity.class, (Provider) DaggerAppComponent.this.hourlyForecastSubcomponentBuilder).put(NotificationService.class, (Provider) DaggerAppComponent.this.notificationServiceSubcomponentBuilder).put(DailyBriefWeatherService.class, (Provider) DaggerAppComponent.this.briefServiceSubcomponentBuilder).put(DailyForecastFragment.class, (Provider) fragmentBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DailyForecastActivity activity) {
      this.fragmentBuilderProvider = new Provider<DailyForecastFragmentSubcomponent.Factory>() {
        @Override
        public DailyForecastFragmentSubcomponent.Factory get() {
          return new DailyForecastFragmentInjectorBuilder();
        }
      };
      // DailyForecastViewModel takes only the application and the cached weather repository, with
      // no location or remote-config input.
      this.dailyForecastViewModelProvider = DailyForecastViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, DaggerAppComponent.this.weatherRepositoryProvider);
    }

    private DailyForecastActivity injectDailyForecastActivity(DailyForecastActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    @Override
    public void inject(DailyForecastActivity activity) {
      injectDailyForecastActivity(activity);
    }

    private final class DailyForecastFragmentInjectorBuilder implements DailyForecastFragmentSubcomponent.Factory {
      @Override
      public DailyForecastFragmentSubcomponent create(DailyForecastFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DailyForecastFragmentInjectorImpl(fragment);
      }
    }

    private final class DailyForecastFragmentInjectorImpl implements DailyForecastFragmentSubcomponent {
      private DailyForecastFragmentInjectorImpl(DailyForecastFragment fragment) {

      }

      private DailyForecastFragment injectDailyForecastFragment(DailyForecastFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        // Injected through injectFactory rather than injectViewModelFactory. The member receives a
        // new ViewModelFactory built from the single-entry map.
        DailyForecastFragment_MembersInjector.injectFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(DailyForecastFragment fragment) {
        injectDailyForecastFragment(fragment);
      }
    }
  }

  private final class StyleActivitySubcomponentBuilder implements StyleActivitySubcomponent.Factory {
    @Override
    public StyleActivitySubcomponent create(StyleActivity activity) {
      Preconditions.checkNotNull(activity);
      return new StyleActivitySubcomponentImpl(activity);
    }
  }

  // Graph for one StyleActivity. fragmentBuilderProvider serves StyleMainFragment; the other three
  // factory fields are named for the fragment they serve.
  private final class StyleActivitySubcomponentImpl implements StyleActivitySubcomponent {
    /**
     * Registered in the map below against StyleMainFragment.
     */
    private Provider<StyleMainFragmentSubcomponent.Factory> fragmentBuilderProvider;

    private Provider<WidgetStyleFragmentSubcomponent.Factory> widgetStyleFragmentBuilderProvider;

    private Provider<NotificationStyleFragmentSubcomponent.Factory> notificationStyleFragmentBuilderProvider;

    private Provider<IconStyleFragmentSubcomponent.Factory> iconStyleFragmentBuilderProvider;

    private Provider<StyleViewModel> styleViewModelProvider;

    private StyleActivitySubcomponentImpl(StyleActivity activity) {
      initialize(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // One entry. The three style fragments that take a factory all see StyleViewModel only.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(StyleViewModel.class, (Provider) styleViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Holds 18 entries: the 14 shared ones plus the four style fragments. Adding a style
      // fragment means adding an entry here.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilder).put(HourlyDetailActivity.class, (Provider) DaggerAppComponent.this.hourlyDetailSubcomponentBuilder).put(DailyDetailActivity.class, (Provider) DaggerAppComponent.this.dailyDetailSubcomponentBuilder).put(DailyForecastActivity.class, (Provider) DaggerAppComponent.this.dailyForecastSubcomponentBuilder).put(StyleActivity.class, (Provider) DaggerAppComponent.this.styleSubcomponentBuilder).put(SearchCityActivity.class, (Provider) DaggerAppComponent.this.searchCitySubcomponentBuilder).put(RadarActivity.class, (Provider) DaggerAppComponent.this.radarSubcomponentBuilder).put(AlertActivity.class, (Provider) DaggerAppComponent.this.alertSubcomponentBuilder).put(SettingActivity.class, (Provider) DaggerAppComponent.this.settingSubcomponentBuilder).put(LocationManagerActivity.class, (Provider) DaggerAppComponent.this.locationManagerSubcomponentBuilder).put(BriefActivity.class, (Provider) DaggerAppComponent.this.briefSubcomponentBuilder).put(HourlyForecastActivity.class, (Provider) DaggerAppComponent.this.hourlyForecastSubcomponentBuilder).put(NotificationService.class, (Provider) DaggerAppComponent.this.notificationServiceSubcomponentBuilder).put(DailyBriefWeatherService.class, (Provider) DaggerAppComponent.this.briefServiceSubcomponentBuilder).put(StyleMainFragment.class, (Provider) fragmentBuilderProvider).put(WidgetStyleFragment.class, (Provider) widgetStyleFragmentBuilderProvider).put(NotificationStyleFragment.class, (Provider) notificationStyleFragmentBuilderProvider).put(IconStyleFragment.class, (Provider) iconStyleFragmentBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final StyleActivity activity) {
      this.fragmentBuilderProvider = new Provider<StyleMainFragmentSubcomponent.Factory>() {
        @Override
        public StyleMainFragmentSubcomponent.Factory get() {
          return new StyleFragmentInjectorBuilder();
        }
      };
      this.widgetStyleFragmentBuilderProvider = new Provider<WidgetStyleFragmentSubcomponent.Factory>() {
        @Override
        public WidgetStyleFragmentSubcomponent.Factory get() {
          return new WidgetStyleFragmentInjectorBuilder();
        }
      };
      this.notificationStyleFragmentBuilderProvider = new Provider<NotificationStyleFragmentSubcomponent.Factory>() {
        @Override
        public NotificationStyleFragmentSubcomponent.Factory get() {
          return new NotificationStyleFragmentInjectorBuilder();
        }
      };
      this.iconStyleFragmentBuilderProvider = new Provider<IconStyleFragmentSubcomponent.Factory>() {
        @Override
        public IconStyleFragmentSubcomponent.Factory get() {
          return new IconStyleFragmentInjectorBuilder();
        }
      };
      // StyleViewModel depends only on the application, so this graph does not touch the weather
      // or locate repositories.
      this.styleViewModelProvider = StyleViewModelFactory.create(DaggerAppComponent.this.applicationProvider);
    }

    private StyleActivity injectStyleActivity(StyleActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    @Override
    public void inject(StyleActivity activity) {
      injectStyleActivity(activity);
    }

    private final class StyleFragmentInjectorBuilder implements StyleMainFragmentSubcomponent.Factory {
      @Override
      public StyleMainFragmentSubcomponent create(StyleMainFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new StyleFragmentInjectorImpl(fragment);
      }
    }

    private final class StyleFragmentInjectorImpl implements StyleMainFragmentSubcomponent {
      private StyleFragmentInjectorImpl(StyleMainFragment fragment) {

      }

      private StyleMainFragment injectStyleMainFragment(StyleMainFragment instance) {
        // StyleMainFragment receives only the dispatcher. Unlike its three sibling fragments it is
        // given no ViewModelFactory.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        return instance;
      }

      @Override
      public void inject(StyleMainFragment fragment) {
        injectStyleMainFragment(fragment);
      }
    }

    private final class WidgetStyleFragmentInjectorBuilder implements WidgetStyleFragmentSubcomponent.Factory {
      @Override
      public WidgetStyleFragmentSubcomponent create(WidgetStyleFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new WidgetStyleFragmentInjectorImpl(fragment);
      }
    }

    private final class WidgetStyleFragmentInjectorImpl implements WidgetStyleFragmentSubcomponent {
      private WidgetStyleFragmentInjectorImpl(WidgetStyleFragment fragment) {

      }

      private WidgetStyleFragment injectWidgetStyleFragment(WidgetStyleFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        // Uses injectFactory, as DailyForecastFragment does. Widget-style and notification-style
        // fragments each get their own factory object over the shared StyleViewModel provider.
        WidgetStyleFragment_MembersInjector.injectFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(WidgetStyleFragment fragment) {
        injectWidgetStyleFragment(fragment);
      }
    }

    private final class NotificationStyleFragmentInjectorBuilder implements NotificationStyleFragmentSubcomponent.Factory {
      @Override
      public NotificationStyleFragmentSubcomponent create(NotificationStyleFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NotificationStyleFragmentInjectorImpl(fragment);
      }
    }

    private final class NotificationStyleFragmentInjectorImpl implements NotificationStyleFragmentSubcomponent {
      private NotificationStyleFragmentInjectorImpl(NotificationStyleFragment fragment) {

      }

      private NotificationStyleFragment injectNotificationStyleFragment(NotificationStyleFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        NotificationStyleFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(NotificationStyleFragment fragment) {
        injectNotificationStyleFragment(fragment);
      }
    }

    private final class IconStyleFragmentInjectorBuilder implements IconStyleFragmentSubcomponent.Factory {
      @Override
      public IconStyleFragmentSubcomponent create(IconStyleFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new IconStyleFragmentInjectorImpl(fragment);
      }
    }

    private final class IconStyleFragmentInjectorImpl implements IconStyleFragmentSubcomponent {
      private IconStyleFragmentInjectorImpl(IconStyleFragment fragment) {

      }

      private IconStyleFragment injectIconStyleFragment(IconStyleFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        // Uses IconStyleFragmentMembersInjector, which has no underscore in its name. It receives
        // the same kind of single-entry factory as the other two style fragments.
        IconStyleFragmentMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(IconStyleFragment fragment) {
        injectIconStyleFragment(fragment);
      }
    }
  }

  private final class SearchCityActivitySubcomponentBuilder implements SearchCityActivitySubcomponent.Factory {
    @Override
    public SearchCityActivitySubcomponent create(SearchCityActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SearchCityActivitySubcomponentImpl(activity);
    }
  }

  // One fragment factory and one view-model provider. Only SearchCityFragment receives the
  // ViewModelFactory.
  private final class SearchCityActivitySubcomponentImpl implements SearchCityActivitySubcomponent {
    private Provider<SearchCityFragmentSubcomponent.Factory> fragmentBuilderProvider;

    private Provider<SearchCityViewModel> searchCityViewModelProvider;

    private SearchCityActivitySubcomponentImpl(SearchCityActivity activity) {
      initialize(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SearchCityViewModel.class, (Provider) searchCityViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Holds 15 entries: the 14 shared ones plus SearchCityFragment.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(15).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilder).put(HourlyDetailActivity.class, (Provider) DaggerAppComponent.this.hourlyDetailSubcomponentBuilder).put(DailyDetailActivity.class, (Provider) DaggerAppComponent.this.dailyDetailSubcomponentBuilder).put(DailyForecastActivity.class, (Provider) DaggerAppComponent.this.dailyForecastSubcomponentBuilder).put(StyleActivity.class, (Provider) DaggerAppComponent.this.styleSubcomponentBuilder).put(SearchCityActivity.class, (Provider) DaggerAppComponent.this.searchCitySubcomponentBuilder).put(RadarActivity.class, (Provider) DaggerAppComponent.this.radarSubcomponentBuilder).put(AlertActivity.class, (Provider) DaggerAppComponent.this.alertSubcomponentBuilder).put(SettingActivity.class, (Provider) DaggerAppComponent.this.settingSubcomponentBuilder).put(LocationManagerActivity.class, (Provider) DaggerAppComponent.this.locationManagerSubcomponentBuilder).put(BriefActivity.class, (Provider) DaggerAppComponent.this.briefSubcomponentBuilder).put(HourlyForecastActivity.class, (Provider) DaggerAppComponent.this.hourlyForecastSubcomponentBuilder).put(NotificationService.class, (Provider) DaggerAppComponent.this.notificationServiceSubcomponentBuilder).put(DailyBriefWeatherService.class, (Provider) DaggerAppComponent.this.briefServiceSubcomponentBuilder).put(SearchCityFragment.class, (Provider) fragmentBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SearchCityActivity activity) {
      this.fragmentBuilderProvider = new Provider<SearchCityFragmentSubcomponent.Factory>() {
        @Override
        public SearchCityFragmentSubcomponent.Factory get() {
          return new SearchCityFragmentInjectorBuilder();
        }
      };
      // SearchCityProviderFactory supplies the SearchCityViewModel provider. It takes the
      // application and both cached repositories, in that order.
      this.searchCityViewModelProvider = SearchCityProviderFactory.create(DaggerAppComponent.this.applicationProvider, DaggerAppComponent.this.weatherRepositoryProvider, DaggerAppComponent.this.locateRepositoryProvider);
    }

    private SearchCityActivity injectSearchCityActivity(SearchCityActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    @Override
    public void inject(SearchCityActivity activity) {
      injectSearchCityActivity(activity);
    }

    private final class SearchCityFragmentInjectorBuilder implements SearchCityFragmentSubcomponent.Factory {
      @Override
      public SearchCityFragmentSubcomponent create(SearchCityFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SearchCityFragmentInjectorImpl(fragment);
      }
    }

    private final class SearchCityFragmentInjectorImpl implements SearchCityFragmentSubcomponent {
      private SearchCityFragmentInjectorImpl(SearchCityFragment fragment) {

      }

      private SearchCityFragment injectSearchCityFragment(SearchCityFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        // The dispatcher is set first, then a factory that can build only SearchCityViewModel.
        SearchCityFragmentMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(SearchCityFragment fragment) {
        injectSearchCityFragment(fragment);
      }
    }
  }

  private final class RadarActivitySubcomponentBuilder implements RadarActivitySubcomponent.Factory {
    @Override
    public RadarActivitySubcomponent create(RadarActivity activity) {
      Preconditions.checkNotNull(activity);
      return new RadarActivitySubcomponentImpl(activity);
    }
  }

  // Graph for one RadarActivity. fragmentBuilderProvider serves DarkSkyRadarFragment through
  // DarkSkyFragmentInjectorImpl. windyRadarFragmentBuilderProvider serves WindyRadarFragment. Unlike
  // most activities here, RadarActivity itself also receives a ViewModelFactory.
  private final class RadarActivitySubcomponentImpl implements RadarActivitySubcomponent {
    private Provider<DarkSkyFragmentSubcomponent.Factory> fragmentBuilderProvider;

    private Provider<WindyFragmentSubcomponent.Factory> windyRadarFragmentBuilderProvider;

    private Provider<RadarViewModel> radarViewModelProvider;

    private RadarActivitySubcomponentImpl(RadarActivity activity) {
      initialize(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // One entry. RadarActivity and both radar fragments can obtain only RadarViewModel.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(RadarViewModel.class, (Provider) radarViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Holds 16 entries: the 14 shared ones plus DarkSkyRadarFragment and WindyRadarFragment.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(16).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilder).put(HourlyDetailActivity.class, (Provider) DaggerAppComponent.this.hourlyDetailSubcomponentBuilder).put(DailyDetailActivity.class, (Provider) DaggerAppComponent.this.dailyDetailSubcomponentBuilder).put(DailyForecastActivity.class, (Provider) DaggerAppComponent.this.dailyForecastSubcomponentBuilder).put(StyleActivity.class, (Provider) DaggerAppComponent.this.styleSubcomponentBuilder).put(SearchCityActivity.class, (Provider) DaggerAppComponent.this.searchCitySubcomponentBuilder).put(RadarActivity.class, (Provider) DaggerAppComponent.this.radarSubcomponentBuilder).put(AlertActivity.class, (Provider) DaggerAppComponent.this.alertSubcomponentBuilder).put(SettingActivity.class, (Provider) DaggerAppComponent.this.settingSubcomponentBuilder).put(LocationManagerActivity.class, (Provider) DaggerAppComponent.this.locationManagerSubcomponentBuilder).put(BriefActivity.class, (Provider) DaggerAppComponent.this.briefSubcomponentBuilder).put(HourlyForecastActivity.class, (Provider) DaggerAppComponent.this.hourlyForecastSubcomponentBuilder).put(NotificationService.class, (Provider) DaggerAppComponent.this.notificationServiceSubcomponentBuilder).put(DailyBriefWeatherService.class, (Provider) DaggerAppComponent.this.briefServiceSubcomponentBuilder).put(DarkSkyRadarFragment.class, (Provider) fragmentBuilderProvider).put(WindyRadarFragment.class, (Provider) windyRadarFragmentBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RadarActivity activity) {
      this.fragmentBuilderProvider = new Provider<DarkSkyFragmentSubcomponent.Factory>() {
        @Override
        public DarkSkyFragmentSubcomponent.Factory get() {
          return new DarkSkyFragmentInjectorBuilder();
        }
      };
      this.windyRadarFragmentBuilderProvider = new Provider<WindyFragmentSubcomponent.Factory>() {
        @Override
        public WindyFragmentSubcomponent.Factory get() {
          return new WindyFragmentInjectorBuilder();
        }
      };
      // RadarViewModel reads the cached remote-config repository and SPUtils, but neither weather
      // repository.
      this.radarViewModelProvider = RadarViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, DaggerAppComponent.this.remoteConfigRepositoryProvider, DaggerAppComponent.this.provideCommonUtilProvider);
    }

    private RadarActivity injectRadarActivity(RadarActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // RadarActivity is one of two activities here given a ViewModelFactory, and it is set after
      // the dispatcher.
      RadarActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    @Override
    public void inject(RadarActivity activity) {
      injectRadarActivity(activity);
    }

    private final class DarkSkyFragmentInjectorBuilder implements DarkSkyFragmentSubcomponent.Factory {
      @Override
      public DarkSkyFragmentSubcomponent create(DarkSkyRadarFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DarkSkyFragmentInjectorImpl(fragment);
      }
    }

    private final class DarkSkyFragmentInjectorImpl implements DarkSkyFragmentSubcomponent {
      private DarkSkyFragmentInjectorImpl(DarkSkyRadarFragment fragment) {

      }

      private DarkSkyRadarFragment injectDarkSkyRadarFragment(DarkSkyRadarFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        // Each radar fragment gets its own ViewModelFactory, but both wrap the single
        // radarViewModelProvider created in initialize.
        DarkSkyFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(DarkSkyRadarFragment fragment) {
        injectDarkSkyRadarFragment(fragment);
      }
    }

    private final class WindyFragmentInjectorBuilder implements WindyFragmentSubcomponent.Factory {
      @Override
      public WindyFragmentSubcomponent create(WindyRadarFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new WindyFragmentInjectorImpl(fragment);
      }
    }

    private final class WindyFragmentInjectorImpl implements WindyFragmentSubcomponent {
      private WindyFragmentInjectorImpl(WindyRadarFragment fragment) {

      }

      private WindyRadarFragment injectWindyRadarFragment(WindyRadarFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        WindyFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(WindyRadarFragment fragment) {
        injectWindyRadarFragment(fragment);
      }
    }
  }

  private final class AlertActivitySubcomponentBuilder implements AlertActivitySubcomponent.Factory {
    @Override
    public AlertActivitySubcomponent create(AlertActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AlertActivitySubcomponentImpl(activity);
    }
  }

  // One fragment factory and no view models. AlertActivity and AlertDetailFragment get only
  // dispatchers.
  private final class AlertActivitySubcomponentImpl implements AlertActivitySubcomponent {
    private Provider<AlertFragmentSubcomponent.Factory> fragmentBuilderProvider;

    private AlertActivitySubcomponentImpl(AlertActivity activity) {
      initialize(activity);
    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Holds 15 entries: the 14 shared ones plus AlertDetailFragment.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(15).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilder).put(HourlyDetailActivity.class, (Provider) DaggerAppComponent.this.hourlyDetailSubcomponentBuilder).put(DailyDetailActivity.class, (Provider) DaggerAppComponent.this.dailyDetailSubcomponentBuilder).put(DailyForecastActivity.class, (Provider) DaggerAppComponent.this.dailyForecastSubcomponentBuilder).put(StyleActivity.class, (Provider) DaggerAppComponent.this.styleSubcomponentBuilder).put(SearchCityActivity.class, (Provider) DaggerAppComponent.this.searchCitySubcomponentBuilder).put(RadarActivity.class, (Provider) DaggerAppComponent.this.radarSubcomponentBuilder).put(AlertActivity.class, (Provider) DaggerAppComponent.this.alertSubcomponentBuilder).put(SettingActivity.class, (Provider) DaggerAppComponent.this.settingSubcomponentBuilder).put(LocationManagerActivity.class, (Provider) DaggerAppComponent.this.locationManagerSubcomponentBuilder).put(BriefActivity.class, (Provider) DaggerAppComponent.this.briefSubcomponentBuilder).put(HourlyForecastActivity.class, (Provider) DaggerAppComponent.this.hourlyForecastSubcomponentBuilder).put(NotificationService.class, (Provider) DaggerAppComponent.this.notificationServiceSubcomponentBuilder).put(DailyBriefWeatherService.class, (Provider) DaggerAppComponent.this.briefServiceSubcomponentBuilder).put(AlertDetailFragment.class, (Provider) fragmentBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AlertActivity activity) {
      this.fragmentBuilderProvider = new Provider<AlertFragmentSubcomponent.Factory>() {
        @Override
        public AlertFragmentSubcomponent.Factory get() {
          return new AlertFragmentInjectorBuilder();
        }
      };
    }

    private AlertActivity injectAlertActivity(AlertActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    @Override
    public void inject(AlertActivity activity) {
      injectAlertActivity(activity);
    }

    private final class AlertFragmentInjectorBuilder implements AlertFragmentSubcomponent.Factory {
      @Override
      public AlertFragmentSubcomponent create(AlertDetailFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AlertFragmentInjectorImpl(fragment);
      }
    }

    private final class AlertFragmentInjectorImpl implements AlertFragmentSubcomponent {
      private AlertFragmentInjectorImpl(AlertDetailFragment fragment) {

      }

      private AlertDetailFragment injectAlertDetailFragment(AlertDetailFragment instance) {
        // Only the activity's dispatcher is set, so any child fragment resolves against the
        // 15-entry alert map.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        return instance;
      }

      @Override
      public void inject(AlertDetailFragment fragment) {
        injectAlertDetailFragment(fragment);
      }
    }
  }

  private final class SettingActivitySubcomponentBuilder implements SettingActivitySubcomponent.Factory {
    @Override
    public SettingActivitySubcomponent create(SettingActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SettingActivitySubcomponentImpl(activity);
    }
  }

  // Graph for one SettingActivity. fragmentBuilder serves SettingFragment.
  // locationSelectDialogFragmentBuilderProvider serves LocationSelectDialogFragment through
  // LocationSelectDialogFragmentInjectorBuilder. The map below is the authority for this pairing.
  private final class SettingActivitySubcomponentImpl implements SettingActivitySubcomponent {
    private Provider<SettingFragmentSubcomponent.Factory> fragmentBuilder;

    private Provider<LocationSelectDialogFragmentSubcomponent.Factory> locationSelectDialogFragmentBuilderProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private SettingActivitySubcomponentImpl(SettingActivity activity) {
      initialize(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // One entry, so the setting fragment and the location dialog can obtain only
      // SettingViewModel.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(SettingViewModel.class, (Provider) settingViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Holds 16 entries: the 14 shared ones plus SettingFragment and
      // LocationSelectDialogFragment. The dialog's child-fragment dispatcher reads this same list.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(16).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilder).put(HourlyDetailActivity.class, (Provider) DaggerAppComponent.this.hourlyDetailSubcomponentBuilder).put(DailyDetailActivity.class, (Provider) DaggerAppComponent.this.dailyDetailSubcomponentBuilder).put(DailyForecastActivity.class, (Provider) DaggerAppComponent.this.dailyForecastSubcomponentBuilder).put(StyleActivity.class, (Provider) DaggerAppComponent.this.styleSubcomponentBuilder).put(SearchCityActivity.class, (Provider) DaggerAppComponent.this.searchCitySubcomponentBuilder).put(RadarActivity.class, (Provider) DaggerAppComponent.this.radarSubcomponentBuilder).put(AlertActivity.class, (Provider) DaggerAppComponent.this.alertSubcomponentBuilder).put(SettingActivity.class, (Provider) DaggerAppComponent.this.settingSubcomponentBuilder).put(LocationManagerActivity.class, (Provider) DaggerAppComponent.this.locationManagerSubcomponentBuilder).put(BriefActivity.class, (Provider) DaggerAppComponent.this.briefSubcomponentBuilder).put(HourlyForecastActivity.class, (Provider) DaggerAppComponent.this.hourlyForecastSubcomponentBuilder).put(NotificationService.class, (Provider) DaggerAppComponent.this.notificationServiceSubcomponentBuilder).put(DailyBriefWeatherService.class, (Provider) DaggerAppComponent.this.briefServiceSubcomponentBuilder).put(SettingFragment.class, (Provider) fragmentBuilder).put(LocationSelectDialogFragment.class, (Provider) locationSelectDialogFragmentBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingActivity activity) {
      this.fragmentBuilder = new Provider<SettingFragmentSubcomponent.Factory>() {
        @Override
        public SettingFragmentSubcomponent.Factory get() {
          return new SettingFragmentInjectorBuilder();
        }
      };
      this.locationSelectDialogFragmentBuilderProvider = new Provider<LocationSelectDialogFragmentSubcomponent.Factory>() {
        @Override
        public LocationSelectDialogFragmentSubcomponent.Factory get() {
          return new LocationSelectDialogFragmentInjectorBuilder();
        }
      };
      // A separate provider from MainActivity's SettingViewModel provider, built from the same
      // factory with the same cached inputs.
      this.settingViewModelProvider = SettingViewModelFactory.create(DaggerAppComponent.this.applicationProvider, DaggerAppComponent.this.weatherRepositoryProvider, DaggerAppComponent.this.locateRepositoryProvider);
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    @Override
    public void inject(SettingActivity activity) {
      injectSettingActivity(activity);
    }

    private final class SettingFragmentInjectorBuilder implements SettingFragmentSubcomponent.Factory {
      @Override
      public SettingFragmentSubcomponent create(SettingFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SettingFragmentInjectorImpl(fragment);
      }
    }

    private final class SettingFragmentInjectorImpl implements SettingFragmentSubcomponent {
      private SettingFragmentInjectorImpl(SettingFragment fragment) {

      }

      private SettingFragment injectSettingFragment(SettingFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        // SettingFragment goes through DaggerFragment_MembersInjector, unlike the dialog below,
        // then receives the single-entry factory.
        SettingFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(SettingFragment fragment) {
        injectSettingFragment(fragment);
      }
    }

    private final class LocationSelectDialogFragmentInjectorBuilder implements LocationSelectDialogFragmentSubcomponent.Factory {
      @Override
      public LocationSelectDialogFragmentSubcomponent create(LocationSelectDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LocationSelectDialogFragmentInjectorImpl(fragment);
      }
    }

    /**
     * This dialog is not injected through DaggerFragment_MembersInjector like the other fragments. Its
     * two base-class injector fields are set directly, then its ViewModelFactory. Both injectors
     * come from this activity's 16-entry map, so child fragments see the same entries as the
     * dialog itself.
     */
    private final class LocationSelectDialogFragmentInjectorImpl implements LocationSelectDialogFragmentSubcomponent {
      private LocationSelectDialogFragmentInjectorImpl(LocationSelectDialogFragment fragment) {

      }

      /**
       * Builds another new dispatcher over a freshly built copy of the activity's map. It differs
       * from androidInjector() only in its Fragment type parameter, which the child-fragment
       * member requires.
       */
      private DispatchingAndroidInjector<Fragment> androidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
      }

      /**
       * Three steps in order: the Object dispatcher, the Fragment dispatcher, then the
       * ViewModelFactory. Each is a new object built on this call.
       */
      private LocationSelectDialogFragment injectLocationSelectDialogFragment(LocationSelectDialogFragment instance) {
        BaseBottomSheetDialogFragmentMembersInjector.injectAndroidInjector(instance, androidInjector());
        BaseBottomSheetDialogFragmentMembersInjector.injectChildFragmentInjector(instance, androidInjectorOfFragment());
        LocationSelectDialogFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(LocationSelectDialogFragment fragment) {
        injectLocationSelectDialogFragment(fragment);
      }
    }
  }

  private final class LocationManagerActivitySubcomponentBuilder implements LocationManagerActivitySubcomponent.Factory {
    @Override
    public LocationManagerActivitySubcomponent create(LocationManagerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LocationManagerActivitySubcomponentImpl(activity);
    }
  }

  private final class LocationManagerActivitySubcomponentImpl implements LocationManagerActivitySubcomponent {
    private Provider<LocationManagerSubcomponent.Factory> fragmentBuilderProvider;

    private Provider<LocationManagerViewModel> locationManagerViewModelProvider;

    private LocationManagerActivitySubcomponentImpl(LocationManagerActivity activity) {
      initialize(activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // One entry. LocationManagerFragment's factory can build only LocationManagerViewModel.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(LocationManagerViewModel.class, (Provider) locationManagerViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Holds 15 entries: the 14 shared ones plus LocationManagerFragment.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(15).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilder).put(HourlyDetailActivity.class, (Provider) DaggerAppComponent.this.hourlyDetailSubcomponentBuilder).put(DailyDetailActivity.class, (Provider) DaggerAppComponent.this.dailyDetailSubcomponentBuilder).put(DailyForecastActivity.class, (Provider) DaggerAppComponent.this.dailyForecastSubcomponentBuilder).put(StyleActivity.class, (Provider) DaggerAppComponent.this.styleSubcomponentBuilder).put(SearchCityActivity.class, (Provider) DaggerAppComponent.this.searchCitySubcomponentBuilder).put(RadarActivity.class, (Provider) DaggerAppComponent.this.radarSubcomponentBuilder).put(AlertActivity.class, (Provider) DaggerAppComponent.this.alertSubcomponentBuilder).put(SettingActivity.class, (Provider) DaggerAppComponent.this.settingSubcomponentBuilder).put(LocationManagerActivity.class, (Provider) DaggerAppComponent.this.locationManagerSubcomponentBuilder).put(BriefActivity.class, (Provider) DaggerAppComponent.this.briefSubcomponentBuilder).put(HourlyForecastActivity.class, (Provider) DaggerAppComponent.this.hourlyForecastSubcomponentBuilder).put(NotificationService.class, (Provider) DaggerAppComponent.this.notificationServiceSubcomponentBuilder).put(DailyBriefWeatherService.class, (Provider) DaggerAppComponent.this.briefServiceSubcomponentBuilder).put(LocationManagerFragment.class, (Provider) fragmentBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LocationManagerActivity activity) {
      this.fragmentBuilderProvider = new Provider<LocationManagerSubcomponent.Factory>() {
        @Override
        public LocationManagerSubcomponent.Factory get() {
          return new LocationManagerFragmentInjectorBuilder();
        }
      };
      // Takes the locate repository before the weather repository, the reverse of the Setting and
      // Search factories, which matters if the argument lists are edited.
      this.locationManagerViewModelProvider = LocationManagerViewModelFactory.create(DaggerAppComponent.this.applicationProvider, DaggerAppComponent.this.locateRepositoryProvider, DaggerAppComponent.this.weatherRepositoryProvider);
    }

    private LocationManagerActivity injectLocationManagerActivity(LocationManagerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    @Override
    public void inject(LocationManagerActivity activity) {
      injectLocationManagerActivity(activity);
    }

    private final class LocationManagerFragmentInjectorBuilder implements LocationManagerSubcomponent.Factory {
      @Override
      public LocationManagerSubcomponent create(LocationManagerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new LocationManagerFragmentInjectorImpl(fragment);
      }
    }

    private final class LocationManagerFragmentInjectorImpl implements LocationManagerSubcomponent {
      private LocationManagerFragmentInjectorImpl(LocationManagerFragment fragment) {

      }

      private LocationManagerFragment injectLocationManagerFragment(LocationManagerFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        // Set through LocationManagerFragmentInjector.injectFactory, after the dispatcher.
        LocationManagerFragmentInjector.injectFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(LocationManagerFragment fragment) {
        injectLocationManagerFragment(fragment);
      }
    }
  }

  private final class BriefActivitySubcomponentBuilder implements BriefActivitySubcomponent.Factory {
    @Override
    public BriefActivitySubcomponent create(BriefActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BriefActivitySubcomponentImpl(activity);
    }
  }

  // One fragment factory and no view models, like the hourly-detail and alert graphs.
  private final class BriefActivitySubcomponentImpl implements BriefActivitySubcomponent {
    private Provider<BriefFragmentSubcomponent.Factory> fragmentBuilderProvider;

    private BriefActivitySubcomponentImpl(BriefActivity activity) {
      initialize(activity);
    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Holds 15 entries: the 14 shared ones plus BriefFragment.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(15).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilder).put(HourlyDetailActivity.class, (Provider) DaggerAppComponent.this.hourlyDetailSubcomponentBuilder).put(DailyDetailActivity.class, (Provider) DaggerAppComponent.this.dailyDetailSubcomponentBuilder).put(DailyForecastActivity.class, (Provider) DaggerAppComponent.this.dailyForecastSubcomponentBuilder).put(StyleActivity.class, (Provider) DaggerAppComponent.this.styleSubcomponentBuilder).put(SearchCityActivity.class, (Provider) DaggerAppComponent.this.searchCitySubcomponentBuilder).put(RadarActivity.class, (Provider) DaggerAppComponent.this.radarSubcomponentBuilder).put(AlertActivity.class, (Provider) DaggerAppComponent.this.alertSubcomponentBuilder).put(SettingActivity.class, (Provider) DaggerAppComponent.this.settingSubcomponentBuilder).put(LocationManagerActivity.class, (Provider) DaggerAppComponent.this.locationManagerSubcomponentBuilder).put(BriefActivity.class, (Provider) DaggerAppComponent.this.briefSubcomponentBuilder).put(HourlyForecastActivity.class, (Provider) DaggerAppComponent.this.hourlyForecastSubcomponentBuilder).put(NotificationService.class, (Provider) DaggerAppComponent.this.notificationServiceSubcomponentBuilder).put(DailyBriefWeatherService.class, (Provider) DaggerAppComponent.this.briefServiceSubcomponentBuilder).put(BriefFragment.class, (Provider) fragmentBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BriefActivity activity) {
      this.fragmentBuilderProvider = new Provider<BriefFragmentSubcomponent.Factory>() {
        @Override
        public BriefFragmentSubcomponent.Factory get() {
          return new BriefFragmentInjectorBuilder();
        }
      };
    }

    private BriefActivity injectBriefActivity(BriefActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    @Override
    public void inject(BriefActivity activity) {
      injectBriefActivity(activity);
    }

    private final class BriefFragmentInjectorBuilder implements BriefFragmentSubcomponent.Factory {
      @Override
      public BriefFragmentSubcomponent create(BriefFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new BriefFragmentInjectorImpl(fragment);
      }
    }

    private final class BriefFragmentInjectorImpl implements BriefFragmentSubcomponent {
      private BriefFragmentInjectorImpl(BriefFragment fragment) {

      }

      private BriefFragment injectBriefFragment(BriefFragment instance) {
        // BriefFragment receives only the dispatcher from this activity's map.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        return instance;
      }

      @Override
      public void inject(BriefFragment fragment) {
        injectBriefFragment(fragment);
      }
    }
  }

  private final class HourlyForecastActivitySubcomponentBuilder implements HourlyForecastActivitySubcomponent.Factory {
    @Override
    public HourlyForecastActivitySubcomponent create(HourlyForecastActivity activity) {
      Preconditions.checkNotNull(activity);
      return new HourlyForecastActivitySubcomponentImpl(activity);
    }
  }

  // The view-model map and factory methods sit at the end of this class. Java allows that, because
  // methods may be used before they are declared.
  private final class HourlyForecastActivitySubcomponentImpl implements HourlyForecastActivitySubcomponent {
    private Provider<HourlyForecastSubcomponent.Factory> fragmentBuilderProvider;

    private Provider<HourlyForecastViewModel> hourlyForecastViewModelProvider;

    private HourlyForecastActivitySubcomponentImpl(HourlyForecastActivity activity) {
      initialize(activity);
    }

    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Holds 15 entries: the 14 shared ones plus HourlyForecastFragment.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(15).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentBuilder).put(HourlyDetailActivity.class, (Provider) DaggerAppComponent.this.hourlyDetailSubcomponentBuilder).put(DailyDetailActivity.class, (Provider) DaggerAppComponent.this.dailyDetailSubcomponentBuilder).put(DailyForecastActivity.class, (Provider) DaggerAppComponent.this.dailyForecastSubcomponentBuilder).put(StyleActivity.class, (Provider) DaggerAppComponent.this.styleSubcomponentBuilder).put(SearchCityActivity.class, (Provider) DaggerAppComponent.this.searchCitySubcomponentBuilder).put(RadarActivity.class, (Provider) DaggerAppComponent.this.radarSubcomponentBuilder).put(AlertActivity.class, (Provider) DaggerAppComponent.this.alertSubcomponentBuilder).put(SettingActivity.class, (Provider) DaggerAppComponent.this.settingSubcomponentBuilder).put(LocationManagerActivity.class, (Provider) DaggerAppComponent.this.locationManagerSubcomponentBuilder).put(BriefActivity.class, (Provider) DaggerAppComponent.this.briefSubcomponentBuilder).put(HourlyForecastActivity.class, (Provider) DaggerAppComponent.this.hourlyForecastSubcomponentBuilder).put(NotificationService.class, (Provider) DaggerAppComponent.this.notificationServiceSubcomponentBuilder).put(DailyBriefWeatherService.class, (Provider) DaggerAppComponent.this.briefServiceSubcomponentBuilder).put(HourlyForecastFragment.class, (Provider) fragmentBuilderProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HourlyForecastActivity activity) {
      this.fragmentBuilderProvider = new Provider<HourlyForecastSubcomponent.Factory>() {
        @Override
        public HourlyForecastSubcomponent.Factory get() {
          return new HourlyForecastFragmentInjectorBuilder();
        }
      };
      // HourlyForecastViewModel takes the application and the cached weather repository, like
      // DailyForecastViewModel.
      this.hourlyForecastViewModelProvider = HourlyForecastViewModel_Factory.create(DaggerAppComponent.this.applicationProvider, DaggerAppComponent.this.weatherRepositoryProvider);
    }

    private HourlyForecastActivity injectHourlyForecastActivity(HourlyForecastActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      return instance;
    }

    @Override
    public void inject(HourlyForecastActivity activity) {
      injectHourlyForecastActivity(activity);
    }

    private final class HourlyForecastFragmentInjectorBuilder implements HourlyForecastSubcomponent.Factory {
      @Override
      public HourlyForecastSubcomponent create(HourlyForecastFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HourlyForecastFragmentInjectorImpl(fragment);
      }
    }

    private final class HourlyForecastFragmentInjectorImpl implements HourlyForecastSubcomponent {
      private HourlyForecastFragmentInjectorImpl(HourlyForecastFragment fragment) {

      }

      private HourlyForecastFragment injectHourlyForecastFragment(HourlyForecastFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
        // Set through ForecastFragment_MembersInjector. The call therefore needs that injector to
        // accept a HourlyForecastFragment.
        ForecastFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      @Override
      public void inject(HourlyForecastFragment fragment) {
        injectHourlyForecastFragment(fragment);
      }
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
      // One entry. HourlyForecastFragment's factory can build only HourlyForecastViewModel.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(HourlyForecastViewModel.class, (Provider) hourlyForecastViewModelProvider);
    }

    private ViewModelFactory getViewModelFactory() {
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }
  }

  private final class NotificationServiceSubcomponentBuilder implements NotificationServiceSubcomponent.Factory {
    @Override
    public NotificationServiceSubcomponent create(NotificationService service) {
      Preconditions.checkNotNull(service);
      return new NotificationServiceSubcomponentImpl(service);
    }
  }

  // Holds no state, and its inject does nothing. Its only role is to let dispatchers resolve
  // NotificationService without throwing.
  private final class NotificationServiceSubcomponentImpl implements NotificationServiceSubcomponent {
    private NotificationServiceSubcomponentImpl(NotificationService service) {

    }

    /**
     * A NotificationService passed through a dispatcher comes back unchanged. It receives no
     * members from this component.
     */
    @Override
    public void inject(NotificationService service) {
    }
  }

  private final class BriefServiceSubcomponentBuilder implements BriefServiceSubcomponent.Factory {
    @Override
    public BriefServiceSubcomponent create(DailyBriefWeatherService service) {
      Preconditions.checkNotNull(service);
      return new BriefServiceSubcomponentImpl(service);
    }
  }

  // The service gets no Android injector, only the repository. weatherRepositoryProvider here
  // resolves to the enclosing component's cached provider.
  private final class BriefServiceSubcomponentImpl implements BriefServiceSubcomponent {
    private BriefServiceSubcomponentImpl(DailyBriefWeatherService service) {

    }

    private DailyBriefWeatherService injectDailyBriefWeatherService(DailyBriefWeatherService instance) {
      // Hands the service the same WeatherApiRepository instance the workers and view models use.
      DailyBriefWeatherServiceInjector.injectService(instance, weatherRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(DailyBriefWeatherService service) {
      injectDailyBriefWeatherService(service);
    }
  }

  // seedInstance must be called before build. build hands the stored App, together with App.class,
  // to Preconditions.a before constructing the component.
  private static final class Builder extends AppComponent.Builder {
    /**
     * Null until seedInstance is called. build reads it once and gives it to the new component.
     */
    private App seedInstance;

    @Override
    public AppComponent build() {
      // If seedInstance was never called, this throws IllegalStateException and no component is
      // built.
      Preconditions.checkBuilderRequirement(seedInstance, App.class);
      // A new AppModule is created for every build, so no module state is shared between separate
      // components.
      return new DaggerAppComponent(new AppModule(), seedInstance);
    }

    /**
     * A null App fails here with NullPointerException, so build never sees a null seed that was
     * set explicitly.
     */
    @Override
    public void seedInstance(App instance) {
      // The argument passes through Preconditions.a, and its result is what is stored.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }
}
