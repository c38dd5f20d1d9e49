/*
 * A singleton no-argument Kotlin function object whose invoke posts an IntValue holding 0 on the
 * shared EventBus and returns Unit; AdTwoHolder attaches it to its remove-ad button.
 */
package com.evbebex.weather.ui.home.weather.holder;

import base.common.rx.EventBus;
import com.evbebex.weather.rx.IntValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdPostEventAction extends Lambda implements Function0 {
    public static final AdPostEventAction INSTANCE = new AdPostEventAction();

    AdPostEventAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        postEvent();
        return Unit.INSTANCE;
    }

    public final void postEvent() {
        EventBus.INSTANCE.post(new IntValue(0));
    }
}
