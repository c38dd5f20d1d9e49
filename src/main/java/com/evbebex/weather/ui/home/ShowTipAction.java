/*
 * Kotlin no-argument function that schedules the tip runnable to run after a 200 millisecond
 * delay.
 */
package com.evbebex.weather.ui.home;

import com.evbebex.weather.thread.ThreadUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class ShowTipAction implements Function0<Unit> {
    public static final ShowTipAction instance = new ShowTipAction();

    ShowTipAction() {
    }

    @Override
    public Unit invoke() {
        invokeTip();
        // Returning Unit satisfies Function0; the scheduling itself happens in invokeTip, which
        // callers can also use directly.
        return Unit.INSTANCE;
    }

    public final void invokeTip() {
        ThreadUtils.postDelayed(TipRunnable.instance, 200L, null, 2, null);
    }
}
