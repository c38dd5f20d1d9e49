/*
 * Exposes AppModule.provideCommonUtil as a Dagger Factory for SPUtils, with static create and
 * provide methods for the generated component code to call.
 */
package com.evbebex.weather.injection;

import com.evbebex.commonutil.SPUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds only the module. Each get() asks SPUtils for its instance again.
 */
public final class CommonUtilFactory implements Factory<SPUtils> {
  private final AppModule module;

  public CommonUtilFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SPUtils get() {
    return provideCommonUtil(module);
  }

  public static CommonUtilFactory create(AppModule module) {
    return new CommonUtilFactory(module);
  }

  public static SPUtils provideCommonUtil(AppModule instance) {
    // A null from SPUtils.getInstance would surface here as a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideCommonUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
