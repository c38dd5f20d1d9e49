package com.evbebex.weather.ui.home;

import e.a.x0.g_2;

/**
 * Ignores every Throwable passed in; the splash timer uses it as its error handler.
 */
final class NoOpErrorConsumer<T> implements g_2<Throwable> {
  private NoOpErrorConsumer() {
  }

  public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

  @Override
  public final void accept(Throwable it) {
  }
}
