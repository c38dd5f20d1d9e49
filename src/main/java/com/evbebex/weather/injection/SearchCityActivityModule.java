/*
 * Wires dagger-android injection for SearchCityActivity. The subcomponent, built with
 * SearchCityModule, injects one activity, and its Factory is bound into the injector factory map
 * keyed by SearchCityActivity.class.
 */
package com.evbebex.weather.injection;

import com.evbebex.weather.di.ApplicationScope;
import com.evbebex.weather.ui.city.SearchCityActivity;
import com.evbebex.weather.ui.city.SearchCityModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SearchCityActivityModule.SearchCityActivitySubcomponent.class)
public abstract class SearchCityActivityModule {

    /**
     * The constructor is private because the module holds only abstract bindings and is never
     * instantiated.
     */
    private SearchCityActivityModule() {}

    @Subcomponent(modules = SearchCityModule.class)
    @ApplicationScope
    public interface SearchCityActivitySubcomponent extends AndroidInjector<SearchCityActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchCityActivity> {}
    }

    @Binds
    @IntoMap
    @ClassKey(SearchCityActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchCityActivitySubcomponent.Factory factory);

}
