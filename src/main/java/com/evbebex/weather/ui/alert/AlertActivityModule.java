/*
 * Registers a subcomponent factory for AlertDetailFragment in Dagger's map of Android injector
 * factories, keyed by the fragment's class. A dispatching injector can then look up that key and
 * build a ComponentScope subcomponent that injects the fragment.
 */
package com.evbebex.weather.ui.alert;

import dagger.Module;
import dagger.Subcomponent;

import com.evbebex.weather.di.ComponentScope;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AlertActivityModule.AlertFragmentSubcomponent.class)
public abstract class AlertActivityModule {

    @Subcomponent
    @ComponentScope
    public interface AlertFragmentSubcomponent extends AndroidInjector<AlertDetailFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AlertDetailFragment> {
        }
    }

    @Binds
    @ClassKey(AlertDetailFragment.class)
    @IntoMap
    abstract AndroidInjector.Factory<?> bindAlertFragmentBuilder(AlertFragmentSubcomponent.Factory alertFragmentSubcomponentBuilder);

    /**
     * Blocks subclassing outside this class; Dagger reads only the annotated binding.
     */
    private AlertActivityModule() {
    }
}
