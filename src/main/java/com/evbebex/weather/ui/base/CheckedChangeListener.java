/*
 * Writes the checked state of any compound button it is attached to into setNeverLDialog on
 * AppSettings, using one shared, field-free listener instance.
 */
package com.evbebex.weather.ui.base;

import android.widget.CompoundButton;

import com.evbebex.weather.setting.AppSettings;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public static final CheckedChangeListener INSTANCE = new CheckedChangeListener();

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isCheck) {
        AppSettings settings = AppSettings.INSTANCE;
        settings.setNeverLDialog(isCheck);
    }
}
