/*
 * Registers BriefFragment with dagger.android. The subcomponent's factory is bound into the
 * multibound injector map under BriefFragment.class, where the fragment's injection looks it up.
 */
package com.evbebex.weather.ui.brief;

import com.evbebex.weather.di.ComponentScope;
import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The injector subcomponent for BriefFragment (what @ContributesAndroidInjector would generate).
 */
@Module(subcomponents = {BriefFragmentModule.BriefFragmentSubcomponent.class})
public abstract class BriefFragmentModule {
    // A new subcomponent is created for each injected fragment, and ComponentScope bindings are
    // shared only inside it.
    @Subcomponent
    @ComponentScope
    public interface BriefFragmentSubcomponent extends AndroidInjector<BriefFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BriefFragment> {}
    }

    @Binds
    @IntoMap
    @ClassKey(BriefFragment.class)
    abstract AndroidInjector.Factory<?> bindBriefFragmentInjector(BriefFragmentSubcomponent.Factory factory);
}
