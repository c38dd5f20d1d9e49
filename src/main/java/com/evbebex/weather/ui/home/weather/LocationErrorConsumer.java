/*
 * Ignores every Throwable it gets. It is the error callback for the cached-location subscription,
 * so a failure there ends silently.
 */
package com.evbebex.weather.ui.home.weather;

import io.reactivex.functions.Consumer;

final class LocationErrorConsumer<T> implements Consumer<Throwable> {
  public static final LocationErrorConsumer INSTANCE = new LocationErrorConsumer();
  
  @Override
  public final void accept(Throwable it) {}
}
