/*
 * Declares the injectable style fragments and the view model binding. For each
 * ContributesAndroidInjector method, Dagger generates a ComponentScope subcomponent for that
 * fragment type and enters its factory into the class-keyed injector map. The Binds method puts
 * StyleViewModel into the ViewModel map under its ViewModelKey.
 */
package com.evbebex.weather.ui.style;

import androidx.lifecycle.ViewModel;

import com.evbebex.weather.di.ComponentScope;
import com.evbebex.weather.di.ViewModelKey;
import com.evbebex.weather.ui.style.icon.IconStyleFragment;
import com.evbebex.weather.ui.style.notification.NotificationStyleFragment;
import com.evbebex.weather.ui.style.widget.WidgetStyleFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;
import dagger.multibindings.IntoMap;

@Module
public abstract class StyleFragmentsModule {

    /**
     * Only the return type matters here: it chooses the fragment class. The method itself is never
     * called.
     */
    @ComponentScope
    @ContributesAndroidInjector
    public abstract NotificationStyleFragment notificationStyleFragment();

    @ComponentScope
    @ContributesAndroidInjector
    public abstract IconStyleFragment iconStyleFragment();

    @ComponentScope
    @ContributesAndroidInjector
    public abstract WidgetStyleFragment widgetStyleFragment();

    @ComponentScope
    @ContributesAndroidInjector
    public abstract StyleMainFragment styleMainFragment();

    /**
     * The instance comes from StyleViewModel's Inject constructor; this binding only exposes it as
     * a ViewModel under its key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StyleViewModel.class)
    public abstract ViewModel bindStyleViewModel(StyleViewModel styleViewModel);

}
