/*
 * Shared click action for the remove-ad button. Each call posts IntValue(0) on the EventBus and
 * returns Unit, as Kotlin's Function0 expects.
 */
package com.evbebex.weather.ui.home.weather.holder;

import base.common.rx.EventBus;

import com.evbebex.weather.rx.IntValue;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class RemoveAdClickHandler extends Lambda implements Function0 {
  public static final RemoveAdClickHandler INSTANCE = new RemoveAdClickHandler();

  @Override
  public Object invoke() {
    this.invokeVoid();
    return Unit.INSTANCE;
  }

  public final void invokeVoid() {
    EventBus.INSTANCE.post(new IntValue(0));
  }

  RemoveAdClickHandler() {
    // The zero passed to Lambda is the function's arity, matching Function0.
    super(0);
  }
}
