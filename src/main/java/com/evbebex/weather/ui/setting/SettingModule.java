/*
 * Declares the Dagger bindings for the settings screen. Two fragment subcomponents each get a
 * factory, and map entries key those factories by fragment class, so an AndroidInjector can be
 * found for a SettingFragment or LocationSelectDialogFragment instance. Both subcomponents are
 * ComponentScope, so their scoped objects last as long as that injector. The last binding adds
 * SettingViewModel to a multibound ViewModel map under its class.
 */
package com.evbebex.weather.ui.setting;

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
 * The injector subcomponents for SettingFragment and LocationSelectDialogFragment (what @ContributesAndroidInjector would generate) and the SettingViewModel binding.
 */
@Module(subcomponents = {SettingModule.SettingFragmentSubcomponent.class, SettingModule.LocationSelectDialogFragmentSubcomponent.class})
public abstract class SettingModule {
    @Subcomponent
    @ComponentScope
    public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingFragment> {}
    }

    @Binds
    @IntoMap
    @ClassKey(SettingFragment.class)
    abstract AndroidInjector.Factory<?> bindSettingFragmentInjector(SettingFragmentSubcomponent.Factory factory);

    @Subcomponent
    @ComponentScope
    public interface LocationSelectDialogFragmentSubcomponent extends AndroidInjector<LocationSelectDialogFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LocationSelectDialogFragment> {}
    }

    @Binds
    @IntoMap
    @ClassKey(LocationSelectDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindLocationSelectDialogFragmentInjector(LocationSelectDialogFragmentSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ViewModelKey(SettingViewModel.class)
    abstract ViewModel bindSettingViewModel(SettingViewModel viewModel);
}
