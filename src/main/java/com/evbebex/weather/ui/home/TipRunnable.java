/*
 * Runnable singleton, posted after a delay by ShowTipAction, that calls TipManager's show on its
 * shared instance.
 */
package com.evbebex.weather.ui.home;

import com.evbebex.weather.tips.TipManager;

final class TipRunnable implements Runnable {
    public static final TipRunnable instance = new TipRunnable();

    @Override
    public final void run() {
        TipManager.show(TipManager.INSTANCE, null, true, 1, null);
    }
}
