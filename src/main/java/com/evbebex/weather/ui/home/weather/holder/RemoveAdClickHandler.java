package com.evbebex.weather.ui.home.weather.holder;

import base.common.rx.EventBus;

import com.evbebex.weather.rx.IntValue;

import g.o2.t.j0;
import g.w1;

/**
 * One shared instance serves as the remove-ad click action for every AdOneHolder.
 */
final class RemoveAdClickHandler extends j0 implements g.o2.s.a_2 {
  public static final RemoveAdClickHandler INSTANCE = new RemoveAdClickHandler();

  @Override
  public Object invoke() {
    this.invokeVoid();
    return w1.a;
  }

  public final void invokeVoid() {
    // Posts IntValue(0) on every click.
    EventBus.INSTANCE.post(new IntValue(0));
  }

  RemoveAdClickHandler() {
    super(0);
  }
}
