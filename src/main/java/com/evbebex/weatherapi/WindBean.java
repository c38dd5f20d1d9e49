/*
 * Holds a wind direction and a speed given in both unit systems, mapped by Gson and embedded in
 * Room under the dir and spreed prefixes. The km/h, m/s and knot getters go through getSpeedByKmh,
 * which takes the metric value when present and otherwise converts the imperial one. The mph
 * getter prefers the imperial value as sent and falls back to converting km/h. Missing parts give
 * 0 or an empty name, never null.
 */
package com.evbebex.weatherapi;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Embedded;

import com.google.gson.annotations.SerializedName;

/**
 * Wind of the current conditions: {"Speed": {"Metric", "Imperial"}, "Direction": {...}}. The
 * metric speed is in km/h, the imperial one in mi/h.
 */
public final class WindBean implements Parcelable {
    @SerializedName("Direction")
    @Embedded(prefix = "dir")
    private WindUnitsBean.DirectionBean direction;
    @SerializedName("Speed")
    @Embedded(prefix = "spreed")
    private UnitBeans speed;

    public WindBean() {
    }

    public WindBean(WindUnitsBean.DirectionBean direction, UnitBeans speed) {
        this.direction = direction;
        this.speed = speed;
    }

    public UnitBeans getSpeed() {
        return speed;
    }

    public WindUnitsBean.DirectionBean getDirection() {
        return direction;
    }

    public float getSpeedByKmh() {
        if (speed == null) {
            return 0f;
        }
        if (speed.getMetric() != null) {
            return speed.getMetric().floatValue();
        }
        // With only an imperial value, 10 mph becomes 16.09344 km/h and rounds to 16.1; with
        // neither value the speed is 0.
        return speed.getImperial() != null ? Units.INSTANCE.round1(Units.INSTANCE.mph2km(speed.getImperial().floatValue())) : 0f;
    }

    public float getSpeedByMph() {
        if (speed != null && speed.getImperial() != null) {
            return speed.getImperial().floatValue();
        }
        // Without an imperial value, mph comes from km/h: 20 km/h gives 12.427, which rounds to
        // 12.4.
        return Units.INSTANCE.round1(Units.INSTANCE.km2mph(getSpeedByKmh()));
    }

    public float getSpeedByMs() {
        // For example, 20 km/h divided by 3.6 is 5.555, which rounds to 5.6 m/s.
        return Units.INSTANCE.round1(Units.INSTANCE.km2ms(getSpeedByKmh()));
    }

    public float getSpeedByKt() {
        return Units.INSTANCE.round1(Units.INSTANCE.km2kt(getSpeedByKmh()));
    }

    public String getDirectionName() {
        return WindUnitsBean.DirectionBean.nameOf(direction);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        GsonParcel.write(dest, this);
    }

    public static final Creator<WindBean> CREATOR = GsonParcel.creator(WindBean.class);
}
