/*
 * Holds one air-quality reading that Gson fills from JSON through the SerializedName keys, and
 * that Android components can pass to each other as a Parcelable. Parceling runs through
 * writeToParcel and the private Parcel constructor, which CREATOR calls. Both must handle the
 * twelve fields in the same order and with the same read/write types. Getters and setters expose
 * most of the fields, and toString prints all of them.
 */
package com.evbebex.weatherapi.aqi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class AqiBean implements Parcelable {
    public static final Companion Companion = new Companion();
    /**
     * Android finds this static field by name to rebuild instances from a Parcel. createFromParcel
     * hands off to the private constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<AqiBean> CREATOR = new Creator<AqiBean>() {
        @Override
        public AqiBean createFromParcel(Parcel in) {
            return new AqiBean(in);
        }

        @Override
        public AqiBean[] newArray(int size) {
            return new AqiBean[size];
        }
    };

    /**
     * The no-argument constructor leaves every field at its default (null or 0), and Gson then
     * overwrites the fields by reflection.
     */
    public AqiBean() {
    }

    /**
     * Each SerializedName gives the exact, case-sensitive JSON key. Renaming the Java field keeps
     * parsing working, but changing the string stops that value from being read.
     */
    @SerializedName("Date")
    private String date;
    @SerializedName("EpochDate")
    private long epochDate;
    @SerializedName("Index")
    private int index;
    @SerializedName("ParticulateMatter2_5")
    private int particulateMatter2_5;
    @SerializedName("ParticulateMatter10")
    private int particulateMatter10;
    @SerializedName("Ozone")
    private int ozone;
    @SerializedName("CarbonMonoxide")
    private int carbonMonoxide;
    /**
     * Unlike the other pollutant values, nitrogen monoxide and lead are kept as strings, so they
     * are parceled with readString and writeString.
     */
    @SerializedName("NitrogenMonoxide")
    private String nitrogenMonoxide;
    @SerializedName("NitrogenDioxide")
    private int nitrogenDioxide;
    @SerializedName("SulfurDioxide")
    private int sulfurDioxide;
    @SerializedName("Lead")
    private String lead;
    @SerializedName("Source")
    private String source;

    /**
     * A Parcel carries no field names, so this constructor must read fields in exactly the order
     * writeToParcel writes them. If ozone and carbonMonoxide were swapped on one side only, their
     * numbers would silently trade places.
     */
    private AqiBean(Parcel in) {
        date = in.readString();
        // epochDate is a long, so it must be read with readLong to match writeLong; any other read
        // would misalign every field after it.
        epochDate = in.readLong();
        index = in.readInt();
        particulateMatter2_5 = in.readInt();
        particulateMatter10 = in.readInt();
        ozone = in.readInt();
        carbonMonoxide = in.readInt();
        nitrogenMonoxide = in.readString();
        nitrogenDioxide = in.readInt();
        sulfurDioxide = in.readInt();
        lead = in.readString();
        source = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here sets the layout that the Parcel constructor reads back; flags are
     * ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
        dest.writeLong(epochDate);
        dest.writeInt(index);
        dest.writeInt(particulateMatter2_5);
        dest.writeInt(particulateMatter10);
        dest.writeInt(ozone);
        dest.writeInt(carbonMonoxide);
        dest.writeString(nitrogenMonoxide);
        dest.writeInt(nitrogenDioxide);
        dest.writeInt(sulfurDioxide);
        dest.writeString(lead);
        dest.writeString(source);
    }

    public int getCarbonMonoxide() {
        return carbonMonoxide;
    }

    public void setCarbonMonoxide(int carbonMonoxide) {
        this.carbonMonoxide = carbonMonoxide;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getEpochDate() {
        return epochDate;
    }

    public void setEpochDate(long epochDate) {
        this.epochDate = epochDate;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getNitrogenDioxide() {
        return nitrogenDioxide;
    }

    public void setNitrogenDioxide(int nitrogenDioxide) {
        this.nitrogenDioxide = nitrogenDioxide;
    }

    public int getOzone() {
        return ozone;
    }

    public void setOzone(int ozone) {
        this.ozone = ozone;
    }

    public int getParticulateMatter10() {
        return particulateMatter10;
    }

    public void setParticulateMatter10(int particulateMatter10) {
        this.particulateMatter10 = particulateMatter10;
    }

    public int getParticulateMatter2_5() {
        return particulateMatter2_5;
    }

    public void setParticulateMatter2_5(int particulateMatter2_5) {
        this.particulateMatter2_5 = particulateMatter2_5;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getSulfurDioxide() {
        return sulfurDioxide;
    }

    public void setSulfurDioxide(int sulfurDioxide) {
        this.sulfurDioxide = sulfurDioxide;
    }

    @Override
    public String toString() {
        return "AqiModel{" +
            "date='" + date + '\'' +
            ", epochDate=" + epochDate +
            ", index=" + index +
            ", particulateMatter2_5=" + particulateMatter2_5 +
            ", particulateMatter10=" + particulateMatter10 +
            ", ozone=" + ozone +
            ", carbonMonoxide=" + carbonMonoxide +
            ", nitrogenMonoxide='" + nitrogenMonoxide + '\'' +
            ", nitrogenDioxide=" + nitrogenDioxide +
            ", sulfurDioxide=" + sulfurDioxide +
            ", lead='" + lead + '\'' +
            ", source='" + source + '\'' +
            '}';
    }

    public static final class Companion {
        private Companion() {}
    }
}
