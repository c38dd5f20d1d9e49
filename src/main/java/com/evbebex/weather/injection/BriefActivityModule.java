/*
 * Wires dagger-android injection for BriefActivity. A subcomponent that installs
 * BriefFragmentModule injects one BriefActivity, and its Factory is bound into the class-keyed
 * injector factory map under BriefActivity.class.
 */
package com.evbebex.weather.injection;

import com.evbebex.weather.di.ApplicationScope;
import com.evbebex.weather.ui.brief.BriefActivity;
import com.evbebex.weather.ui.brief.BriefFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BriefActivityModule.BriefActivitySubcomponent.class)
public abstract class BriefActivityModule {

    private BriefActivityModule() {}

    @Subcomponent(modules = BriefFragmentModule.class)
    @ApplicationScope
    public interface BriefActivitySubcomponent extends AndroidInjector<BriefActivity> {
        /**
         * The Factory receives the activity as the argument to create, so that instance is itself
         * available as a binding inside the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BriefActivity> { }
    }

    @Binds
    @IntoMap
    @ClassKey(BriefActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BriefActivitySubcomponent.Factory factory);

}
