/*
 * Makes MainDialogFragment injectable by dagger.android. The subcomponent declared here injects a
 * single dialog instance. The @Binds method registers its factory in the injector map under the
 * dialog's class, so each injection builds a new subcomponent.
 */
package com.evbebex.weather.ui.home;

import com.evbebex.weather.di.ComponentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the injector factory for MainDialogFragment in dagger.android's class-keyed map. The
 * fragment's dependencies come from this subcomponent.
 */
@Module(subcomponents = MainDialogFragmentModule.MainDialogFragmentSubcomponent.class)
public abstract class MainDialogFragmentModule {

    /**
     * Private; Dagger uses the module's annotations only and never creates an instance.
     */
    private MainDialogFragmentModule() {
    }

    /**
     * The key must be the exact class the subcomponent injects, because lookup uses the fragment's
     * runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(MainDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjector(MainDialogFragmentSubcomponent.Factory builder);

    /**
     * Bindings marked ComponentScope are shared only within one subcomponent, so within one
     * injected dialog.
     */
    @Subcomponent
    @ComponentScope
    public interface MainDialogFragmentSubcomponent extends AndroidInjector<MainDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends
                AndroidInjector.Factory<MainDialogFragment> {
        }
    }
}
