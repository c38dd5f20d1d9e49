/*
 * Gives the radar screen two pieces of state. One is which map to open first, read from the remote
 * config. The other is a per-map flag in shared preferences that starts true and is switched off
 * once. Each flag's key is the prefix plus the index, so indexes 0 and 1 keep separate flags.
 * Nothing in this class sets a flag back to true after setRadarHidden.
 */
package com.evbebex.weather.ui.radar;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.evbebex.commonutil.SPUtils;
import com.evbebex.weather.config.RemoteConfigRepository;

import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

/**
 * Shared by RadarActivity and its two map fragments (index 0 = Dark Sky, 1 = Windy).
 */
public final class RadarViewModel extends AndroidViewModel {
    public static final int RADAR_DARK_SKY = 0;
    public static final int RADAR_WINDY = 1;
    private static final String KEY_MENU_PENDING = "radar_menu_pending_";

    private final RemoteConfigRepository remoteConfigRepository;
    private final SPUtils spUtils;

    @Inject
    public RadarViewModel(@NotNull Application application, @NotNull RemoteConfigRepository remoteConfigRepository, @NotNull SPUtils spUtils) {
        super(application);
        this.remoteConfigRepository = remoteConfigRepository;
        this.spUtils = spUtils;
    }

    /**
     * The map the remote config names; anything but Dark Sky gives Windy.
     */
    public final int getRadarType() {
        // A config value of 0 gives RADAR_DARK_SKY; 1, 2 or any other value gives RADAR_WINDY. The
        // activity therefore always gets one of the two types.
        return remoteConfigRepository.getWeatherRadarType() == RADAR_DARK_SKY ? RADAR_DARK_SKY : RADAR_WINDY;
    }

    /**
     * True until the layer menu of that map has been opened once.
     */
    public final boolean isRadarShown(int index) {
        return spUtils.getBoolean(KEY_MENU_PENDING + index, true);
    }

    public final void setRadarHidden(int index) {
        spUtils.put(KEY_MENU_PENDING + index, false);
    }
}
