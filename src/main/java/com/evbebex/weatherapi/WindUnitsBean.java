/*
 * Holds one speed with its unit type and a direction, for Gson and for Room under the spreed and
 * dir prefixes. getSpeedByKmh uses the unit type to decide how to read the single value. Every
 * other speed getter converts that km/h figure, so an imperial value travels through km/h and
 * back. The nested DirectionBean also serves WindBean, and its nameOf gives both classes the same
 * fallback for the direction's name.
 */
package com.evbebex.weatherapi;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Embedded;

import com.google.gson.annotations.SerializedName;

/**
 * Wind of a forecast hour or day: {"Speed": UnitValue, "Direction": {"Degrees", "Localized",
 * "English"}}. The speed comes in km/h (UnitType 7) for metric requests and in mi/h (UnitType 9)
 * otherwise; the getters convert from either.
 */
public final class WindUnitsBean implements Parcelable {
    /**
     * The unit type that marks a speed in mi/h; any other type is read as km/h.
     */
    static final int UNIT_MPH = 9;

    @SerializedName("Speed")
    @Embedded(prefix = "spreed")
    private UnitValueBean speed;
    @SerializedName("Direction")
    @Embedded(prefix = "dir")
    private DirectionBean direction;

    public WindUnitsBean() {
    }

    public WindUnitsBean(UnitValueBean speed, DirectionBean direction) {
        this.speed = speed;
        this.direction = direction;
    }

    public UnitValueBean getSpeed() {
        return speed;
    }

    public DirectionBean getDirection() {
        return direction;
    }

    public float getSpeedByKmh() {
        if (speed == null) {
            return 0f;
        }
        // Type 9 with the value 10 gives 16.1 km/h. Any other type passes the value through
        // unrounded, and a missing or non-numeric value gives 0.
        return speed.getUnitType() == UNIT_MPH ? Units.INSTANCE.round1(Units.INSTANCE.mph2km(speed.floatValue())) : speed.floatValue();
    }

    public float getSpeedByMph() {
        // Going through the rounded km/h costs a little precision: 10 mph becomes 16.1 km/h, and
        // 16.1/1.609344 = 10.004 rounds back to 10.0.
        return Units.INSTANCE.round1(Units.INSTANCE.km2mph(getSpeedByKmh()));
    }

    public float getSpeedByMs() {
        return Units.INSTANCE.round1(Units.INSTANCE.km2ms(getSpeedByKmh()));
    }

    public float getSpeedByKt() {
        return Units.INSTANCE.round1(Units.INSTANCE.km2kt(getSpeedByKmh()));
    }

    public String getDirectionName() {
        return DirectionBean.nameOf(direction);
    }

    @Override
    public String toString() {
        return "Wind{" + speed + ", " + getDirectionName() + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        GsonParcel.write(dest, this);
    }

    public static final Creator<WindUnitsBean> CREATOR = GsonParcel.creator(WindUnitsBean.class);

    /** Wind direction: columns degrees, localized and english under the prefix "dir". */
    public static final class DirectionBean {
        @SerializedName("Degrees")
        private int degrees;
        @SerializedName("Localized")
        private String localized;
        @SerializedName("English")
        private String english;

        public DirectionBean() {
        }

        public DirectionBean(int degrees, String localized, String english) {
            this.degrees = degrees;
            this.localized = localized;
            this.english = english;
        }

        public int getDegrees() {
            return degrees;
        }

        public String getLocalized() {
            return localized;
        }

        public String getEnglish() {
            return english;
        }

        /** The localized name, else the English one, else "". */
        static String nameOf(DirectionBean direction) {
            if (direction == null) {
                return "";
            }
            return direction.localized != null ? direction.localized : direction.english != null ? direction.english : "";
        }
    }
}
