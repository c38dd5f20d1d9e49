/*
 * Registers, for dagger.android, one injector factory per map fragment, keyed by the fragment
 * class so the right one is found at injection time. It also adds RadarViewModel to the ViewModel
 * map under its class. Each fragment gets its own ComponentScope subcomponent, whose factory
 * creates one injector per fragment instance.
 */
package com.evbebex.weather.ui.radar;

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
 * The injector subcomponents for DarkSkyRadarFragment, WindyRadarFragment (what @ContributesAndroidInjector would generate) and the RadarViewModel binding.
 */
@Module(subcomponents = {RadarActivityModule.DarkSkyFragmentSubcomponent.class, RadarActivityModule.WindyFragmentSubcomponent.class})
public abstract class RadarActivityModule {
    @Subcomponent
    @ComponentScope
    public interface DarkSkyFragmentSubcomponent extends AndroidInjector<DarkSkyRadarFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DarkSkyRadarFragment> {}
    }

    @Binds
    @IntoMap
    @ClassKey(DarkSkyRadarFragment.class)
    abstract AndroidInjector.Factory<?> bindDarkSkyRadarFragmentInjector(DarkSkyFragmentSubcomponent.Factory factory);

    @Subcomponent
    @ComponentScope
    public interface WindyFragmentSubcomponent extends AndroidInjector<WindyRadarFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WindyRadarFragment> {}
    }

    @Binds
    @IntoMap
    @ClassKey(WindyRadarFragment.class)
    abstract AndroidInjector.Factory<?> bindWindyRadarFragmentInjector(WindyFragmentSubcomponent.Factory factory);

    // This map entry lets a factory built from the ViewModel map create RadarViewModel when asked
    // for that class.
    @Binds
    @IntoMap
    @ViewModelKey(RadarViewModel.class)
    abstract ViewModel bindRadarViewModel(RadarViewModel viewModel);
}
