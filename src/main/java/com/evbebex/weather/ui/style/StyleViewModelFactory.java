/*
 * Dagger factory for StyleViewModel. Each get() builds a new view model from whatever Application
 * the provider returns. newInstance lets other generated code create one directly.
 */
package com.evbebex.weather.ui.style;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StyleViewModelFactory implements Factory<StyleViewModel> {
  private final Provider<Application> applicationProvider;

  public StyleViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static StyleViewModel newInstance(Application applicaton) {
    return new StyleViewModel(applicaton);
  }

  public static StyleViewModelFactory create(Provider<Application> applicationProvider) {
    return new StyleViewModelFactory(applicationProvider);
  }

  @Override
  public StyleViewModel get() {
    // No caching here: every call returns a new StyleViewModel.
    return newInstance(applicationProvider.get());
  }
}
