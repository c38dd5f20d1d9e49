/*
 * Re-enables a given view when run, ending DrawerFragment's short click-disable window.
 */
package com.evbebex.weather.ui.home;

import android.view.View;

final class EnableViewRunnable implements Runnable {
	final View view;

	EnableViewRunnable(View view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.setEnabled(true);
	}
}
