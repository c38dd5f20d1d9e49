package com.evbebex.weatherapi.locations;

import androidx.room.Entity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import kotlin.jvm.JvmField;

@Entity(tableName = CityBean.CITY_TABLE)
@Metadata(bv = {1, 0, 3}, d1 = {"\0X\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\f\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0004\b\u0007\u0018\0 ;2\u00020\u0001:\u0001;B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0007\b\u0016\u00a2\u0006\u0002\u0010\u0005B\u000f\b\u0012\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u00100\u001a\u00020!H\u0016J\u0013\u00101\u001a\u0002022\b\u00103\u001a\u0004\u0018\u000104H\u0096\u0002J\b\u00105\u001a\u00020!H\u0016J\b\u00106\u001a\u00020\u0010H\u0016J\u0018\u00107\u001a\u0002082\u0006\u00109\u001a\u00020\u00072\u0006\u0010:\u001a\u00020!H\u0016R \u0010\t\u001a\u0004\u0018\u00010\n8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR\u0013\u0010\u000f\u001a\u0004\u0018\u00010\u00108F\u00a2\u0006\u0006\u001a\u0004\b\u0011\u0010\u0012R \u0010\u0013\u001a\u0004\u0018\u00010\u00148\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0015\u0010\u0016\"\u0004\b\u0017\u0010\u0018R\u001e\u0010\u0019\u001a\u00020\u00108\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001a\u0010\u0012\"\u0004\b\u001b\u0010\u001cR\u001e\u0010\u001d\u001a\u00020\u00108\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\u0012\"\u0004\b\u001f\u0010\u001cR\u001e\u0010 \u001a\u00020!8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\"\u0010#\"\u0004\b$\u0010%R\u0013\u0010&\u001a\u0004\u0018\u00010'8F\u00a2\u0006\u0006\u001a\u0004\b(\u0010)R \u0010*\u001a\u0004\u0018\u00010\u00108\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b+\u0010\u0012\"\u0004\b,\u0010\u001cR\u001e\u0010-\u001a\u00020!8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b.\u0010#\"\u0004\b/\u0010%\u00a8\u0006<"}, d2 = {"Lcom/evbebex/weatherapi/locations/CityBean;", "Landroid/os/Parcelable;", "locationModel", "Lcom/evbebex/weatherapi/locations/LocationBean;", "(Lcom/evbebex/weatherapi/locations/LocationBean;)V", "()V", "in", "Landroid/os/Parcel;", "(Landroid/os/Parcel;)V", "administrativeArea", "Lcom/evbebex/weatherapi/locations/AdministrativeArea;", "getAdministrativeArea", "()Lcom/evbebex/weatherapi/locations/AdministrativeArea;", "setAdministrativeArea", "(Lcom/evbebex/weatherapi/locations/AdministrativeArea;)V", "administrativeName", "", "getAdministrativeName", "()Ljava/lang/String;", "country", "Lcom/evbebex/weatherapi/locations/CountryBean;", "getCountry", "()Lcom/evbebex/weatherapi/locations/CountryBean;", "setCountry", "(Lcom/evbebex/weatherapi/locations/CountryBean;)V", "key", "getKey", "setKey", "(Ljava/lang/String;)V", "localizedName", "getLocalizedName", "setLocalizedName", "rank", "", "getRank", "()I", "setRank", "(I)V", "timeZone", "Lcom/evbebex/weatherapi/locations/TimeZoneBean;", "getTimeZone", "()Lcom/evbebex/weatherapi/locations/TimeZoneBean;", "type", "getType", "setType", "version", "getVersion", "setVersion", "describeContents", "equals", "", "o", "", "hashCode", "toString", "writeToParcel", "", "dest", "flags", "Companion", "weatherapi_release"}, k = 1, mv = {1, 1, 15})
public final class CityBean implements android.os.Parcelable {
    @com.google.gson.annotations.SerializedName(value = "Version")
    private int version;
    @com.google.gson.annotations.SerializedName(value = "Key")
    @ColumnInfo(name = "locationKey")
    @PrimaryKey()
    @NotNull
    public java.lang.String key;
    @com.google.gson.annotations.SerializedName(value = "Type")
    @Nullable
    private java.lang.String type;
    @com.google.gson.annotations.SerializedName(value = "Rank")
    private int rank;
    @com.google.gson.annotations.SerializedName(value = "LocalizedName")
    @NotNull
    public java.lang.String localizedName;
    @com.google.gson.annotations.SerializedName(value = "Country")
    @Nullable
    @Embedded(prefix = "country_")
    private com.evbebex.weatherapi.locations.CountryBean country;
    @com.google.gson.annotations.SerializedName(value = "AdministrativeArea")
    @Nullable
    @Embedded(prefix = "admin_")
    private com.evbebex.weatherapi.locations.AdministrativeArea administrativeArea;
    @Ignore()
    @NotNull
    public static final transient java.lang.String CITY_TABLE = "Citys";
    @JvmField()
    @NotNull
    public static final android.os.Parcelable.Creator<com.evbebex.weatherapi.locations.CityBean> CREATOR = new android.os.Parcelable.Creator<com.evbebex.weatherapi.locations.CityBean>() {
        @java.lang.Override()
        @NotNull
        public com.evbebex.weatherapi.locations.CityBean createFromParcel(@NotNull
        android.os.Parcel source) {
            return new com.evbebex.weatherapi.locations.CityBean(source, null);
        }

        @java.lang.Override()
        @NotNull
        public com.evbebex.weatherapi.locations.CityBean[] newArray(int size) {
            return new com.evbebex.weatherapi.locations.CityBean[size];
        }
    };
    public static final com.evbebex.weatherapi.locations.CityBean.Companion Companion = new com.evbebex.weatherapi.locations.CityBean.Companion(null);
    
    /**
     * Copies key, name, country and administrative area from a LocationBean into a new instance.
     */
    public CityBean(@NotNull
    com.evbebex.weatherapi.locations.LocationBean locationModel) {
        super();
        key = locationModel.getKey();
        localizedName = locationModel.getLocationName();
        country = locationModel.getCountry();
        administrativeArea = locationModel.getAdministrativeArea();
    }
    
    public final int getVersion() {
        return version;
    }
    
    public final void setVersion(int version) {
        this.version = version;
    }
    
    @NotNull
    public final java.lang.String getKey() {
        return key;
    }
    
    public final void setKey(@NotNull
    java.lang.String key) {
        this.key = key;
    }
    
    @Nullable
    public final java.lang.String getType() {
        return type;
    }
    
    public final void setType(@Nullable
    java.lang.String type) {
        this.type = type;
    }
    
    public final int getRank() {
        return rank;
    }
    
    public final void setRank(int rank) {
        this.rank = rank;
    }
    
    @NotNull
    public final java.lang.String getLocalizedName() {
        return localizedName;
    }
    
    public final void setLocalizedName(@NotNull
    java.lang.String localizedName) {
        this.localizedName = localizedName;
    }
    
    @Nullable
    public final com.evbebex.weatherapi.locations.CountryBean getCountry() {
        return country;
    }
    
    public final void setCountry(@Nullable
    com.evbebex.weatherapi.locations.CountryBean country) {
        this.country = country;
    }
    
    @Nullable
    public final com.evbebex.weatherapi.locations.AdministrativeArea getAdministrativeArea() {
        return administrativeArea;
    }
    
    public final void setAdministrativeArea(@Nullable
    com.evbebex.weatherapi.locations.AdministrativeArea administrativeArea) {
        this.administrativeArea = administrativeArea;
    }
    
    @Nullable
    public final com.evbebex.weatherapi.locations.TimeZoneBean getTimeZone() {
        com.evbebex.weatherapi.locations.CountryBean country = this.country;
        return country != null ? country.getTimeZone() : null;
    }
    
    /**
     * Returns the administrative area name, or an empty string when unknown.
     */
    @Nullable
    public final java.lang.String getAdministrativeName() {
        com.evbebex.weatherapi.locations.AdministrativeArea area = this.administrativeArea;
        if (area != null) {
            java.lang.String name = area.getName();
            if (name != null) {
                return name;
            }
        }
        return "";
    }
    
    @java.lang.Override()
    public int describeContents() {
        return 0;
    }
    
    @java.lang.Override()
    public void writeToParcel(@NotNull
    android.os.Parcel dest, int flags) {
        dest.writeInt(version);
        dest.writeString(key);
        dest.writeString(type);
        dest.writeInt(rank);
        dest.writeString(localizedName);
        dest.writeParcelable(country, flags);
        dest.writeParcelable(administrativeArea, flags);
    }
    
    @java.lang.Override()
    public boolean equals(@Nullable
    java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof com.evbebex.weatherapi.locations.CityBean)) {
            return false;
        }
        com.evbebex.weatherapi.locations.CityBean other = (com.evbebex.weatherapi.locations.CityBean) o;
        if (!Intrinsics.areEqual(key, other.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(type, other.type)) {
            return false;
        }
        return Intrinsics.areEqual(localizedName, other.localizedName);
    }
    
    @java.lang.Override()
    public int hashCode() {
        int result = key.hashCode() * 31;
        result = (result + (type != null ? type.hashCode() : 0)) * 31;
        return result + localizedName.hashCode();
    }
    
    @java.lang.Override()
    @NotNull
    public java.lang.String toString() {
        return "CityModel{version=" + version + ", key='" + key + "'" + ", type='" + type + "'"
                + ", rank=" + rank + ", localizedName='" + localizedName + "'" + ", country=" + country
                + ", administrativeArea=" + administrativeArea + "}";
    }
    
    public CityBean() {
        super();
    }
    
    private CityBean(android.os.Parcel in) {
        super();
        version = in.readInt();
        key = in.readString();
        type = in.readString();
        rank = in.readInt();
        localizedName = in.readString();
        country = (com.evbebex.weatherapi.locations.CountryBean) in.readParcelable(com.evbebex.weatherapi.locations.CountryBean.class.getClassLoader());
        administrativeArea = (com.evbebex.weatherapi.locations.AdministrativeArea) in.readParcelable(com.evbebex.weatherapi.locations.AdministrativeArea.class.getClassLoader());
    }
    
    /** Synthetic constructor taking a default-constructor marker. */
    public CityBean(android.os.Parcel in, DefaultConstructorMarker marker) {
        this(in);
    }
    
    @Metadata(bv = {1, 0, 3}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0010\u0010\u0003\u001a\u00020\u00048\u0006X\u0087T\u00a2\u0006\u0002\n\0R\u0016\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u00068\u0006X\u0087\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\b"}, d2 = {"Lcom/evbebex/weatherapi/locations/CityBean$Companion;", "", "()V", "CITY_TABLE", "", "CREATOR", "Landroid/os/Parcelable$Creator;", "Lcom/evbebex/weatherapi/locations/CityBean;", "weatherapi_release"}, k = 1, mv = {1, 1, 15})
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        /** Synthetic constructor taking a default-constructor marker. */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
