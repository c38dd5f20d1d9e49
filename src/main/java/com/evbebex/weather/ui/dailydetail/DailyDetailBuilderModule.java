/*
 * Registers an injector factory for DailyDetailFragment by binding the subcomponent's factory into
 * Dagger's class-keyed map, so a dispatching injector can find it by the fragment's class.
 */
package com.evbebex.weather.ui.dailydetail;

import com.evbebex.weather.di.ComponentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {
        DailyDetailBuilderModule.DailyDetailSubcomponent.class
})
public abstract class DailyDetailBuilderModule {
    private DailyDetailBuilderModule() {}

    @Subcomponent
    @ComponentScope
    public interface DailyDetailSubcomponent extends AndroidInjector<DailyDetailFragment> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<DailyDetailFragment> {}
    }

    // The ClassKey must match the subcomponent's target type; otherwise lookups for
    // DailyDetailFragment find no factory.
    @Binds
    @ClassKey(DailyDetailFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindInjectorBuilder(DailyDetailSubcomponent.Factory builder);
}
