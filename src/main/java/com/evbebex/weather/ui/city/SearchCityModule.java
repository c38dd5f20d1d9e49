/*
 * Wires the city search screen into Dagger. A subcomponent for injecting SearchCityFragment is
 * keyed by class in the dagger.android injector map. SearchCityViewModel is bound into the
 * ViewModel map under ViewModelKey, so the injected ViewModelProvider.Factory can build it.
 */
package com.evbebex.weather.ui.city;

import androidx.lifecycle.ViewModel;
import com.evbebex.weather.di.ComponentScope;
import com.evbebex.weather.di.ViewModelKey;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The injector subcomponent for SearchCityFragment (what @ContributesAndroidInjector would generate) and the SearchCityViewModel binding.
 */
@Module(subcomponents = {SearchCityModule.SearchCityFragmentSubcomponent.class})
public abstract class SearchCityModule {
    @Subcomponent
    @ComponentScope
    public interface SearchCityFragmentSubcomponent extends AndroidInjector<SearchCityFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SearchCityFragment> {}
    }

    @Binds
    @IntoMap
    @ClassKey(SearchCityFragment.class)
    abstract AndroidInjector.Factory<?> bindSearchCityFragmentInjector(SearchCityFragmentSubcomponent.Factory factory);

    // @Binds adds no code. SearchCityViewModel's @Inject constructor supplies the instance, and
    // with no scope each request builds a new one.
    @Binds
    @IntoMap
    @ViewModelKey(SearchCityViewModel.class)
    abstract ViewModel bindSearchCityViewModel(SearchCityViewModel viewModel);
}
