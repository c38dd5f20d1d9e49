/*
 * Filters RxBus events, passing only those whose type equals the locate-request type, so the
 * weather page reloads just on that signal.
 */
package com.evbebex.weather.ui.home.weather;

import com.evbebex.weather.rx.RxEvent;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

final class RxEventPredicate<T> implements Predicate<RxEvent> {
  public static final RxEventPredicate INSTANCE = new RxEventPredicate();
  
  @Override
  public final boolean test(@NotNull RxEvent it) {
    return (it.getType() == RxEvent.RxEventType.getLocateRequest());
  }
}
