/*
 * Shared RxJava error consumer that ignores every Throwable, so a subscription's errors are
 * dropped silently.
 */
package com.evbebex.weather.ui.home;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumer<T> implements Consumer<Throwable> {
  private NoOpErrorConsumer() {
  }

  public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

  @Override
  public final void accept(Throwable it) {
  }
}
