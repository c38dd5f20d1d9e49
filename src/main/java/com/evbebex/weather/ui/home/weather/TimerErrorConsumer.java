/*
 * Ignores every Throwable it gets, and is passed as the error callback of the refresh timer's
 * interval subscription.
 */
package com.evbebex.weather.ui.home.weather;

import io.reactivex.functions.Consumer;

final class TimerErrorConsumer<T> implements Consumer<Throwable> {
  public static final TimerErrorConsumer INSTANCE = new TimerErrorConsumer();
  
  @Override
  public final void accept(Throwable it) {}
}
