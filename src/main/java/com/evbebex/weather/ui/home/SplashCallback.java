/*
 * Host activities implement this to hear that the splash screen is finished.
 */
package com.evbebex.weather.ui.home;

public interface SplashCallback {
  void onSplashFinished();
}
