/*
 * Maps an alert JSON object with Gson into an id, a description, a colour and a list of areas, and
 * is parceled back as that JSON through GsonParcel. The getters flatten the nested objects. The
 * description becomes one string, localized first and then English, the colour becomes its hex
 * string, and the area list becomes its first element. Description and ColorBean are read only
 * through these getters here, and no getter returns the colour name.
 */
package com.evbebex.weatherapi.alerts;

import android.os.Parcel;
import android.os.Parcelable;

import com.evbebex.weatherapi.GsonParcel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A weather alert: {"AlertID": 1, "Description": {"Localized", "English"}, "Color": {"Name",
 * "Hex"}, "Area": [{"Name", "Summary", "Text"}, ...], ...}.
 */
public final class AlertBean implements Parcelable {
    /**
     * Without this key in the JSON, the id stays 0.
     */
    @SerializedName("AlertID")
    private int alertID;
    @SerializedName("Description")
    private Description description;
    @SerializedName("Color")
    private ColorBean color;
    @SerializedName("Area")
    private List<AreaBean> area;

    public int getAlertID() {
        return alertID;
    }

    /** The localized description, else the English one, else "". */
    public String getDescriptionString() {
        if (description == null) {
            return "";
        }
        return description.localized != null ? description.localized : description.english != null ? description.english : "";
    }

    /** The colour as "#RRGGBB", or null. */
    public String getColor() {
        return color != null ? color.hex : null;
    }

    /** The first area the alert covers, or null. */
    public AreaBean getAeraBean() {
        // Further areas of an alert covering more than one area are not reached through this
        // getter.
        return area == null || area.isEmpty() ? null : area.get(0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        GsonParcel.write(dest, this);
    }

    public static final Creator<AlertBean> CREATOR = GsonParcel.creator(AlertBean.class);

    static final class Description {
        @SerializedName("Localized")
        String localized;
        @SerializedName("English")
        String english;
    }

    static final class ColorBean {
        @SerializedName("Name")
        String name;
        @SerializedName("Hex")
        String hex;
    }

    /** One area of an alert: its name, a summary and the full text. */
    public static final class AreaBean {
        @SerializedName("Name")
        private String name;
        @SerializedName("Summary")
        private String summary;
        /**
         * Read from the JSON key Text and returned by getDetail; name has no getter.
         */
        @SerializedName("Text")
        private String detail;

        public String getSummary() {
            return summary;
        }

        public String getDetail() {
            return detail;
        }
    }
}
