/*
 * Declares a Dagger subcomponent for HourlyForecastFragment and binds its factory into the Android
 * injector map under HourlyForecastFragment.class, so dispatching injection for that class builds
 * this subcomponent.
 */
package com.evbebex.weather.ui.hourlyforecast;

import com.evbebex.weather.di.ComponentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = { HourlyForecastActivityModule.HourlyForecastSubcomponent.class })
public abstract class HourlyForecastActivityModule {

	// Private constructor, because only the abstract bindings of this module are used.
	private HourlyForecastActivityModule() {}

	@Binds @IntoMap
	@ClassKey(HourlyForecastFragment.class)
	abstract AndroidInjector.Factory<?> bindFragmentBuilder(HourlyForecastSubcomponent.Factory builder);

	@Subcomponent @ComponentScope
	public interface HourlyForecastSubcomponent extends AndroidInjector<HourlyForecastFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<HourlyForecastFragment> {}
	}
}
