package com.evbebex.weatherapi;

import kotlin.annotation.AnnotationRetention;
import kotlin.Metadata;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;
import io.reactivex.Observable;

@Metadata(bv = {1, 0, 3}, d1 = "\0n\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0011\bf\u0018\0 82\u00020\u0001:\u0005789:;J2\u0010\u0002\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00050\u00040\u00032\b\b\u0001\u0010\u0006\u001a\u00020\u00072\b\b\u0001\u0010\b\u001a\u00020\t2\b\b\u0001\u0010\n\u001a\u00020\u0007H'J2\u0010\u000b\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00050\u00040\u00032\b\b\u0001\u0010\u0006\u001a\u00020\u00072\b\b\u0001\u0010\f\u001a\u00020\u00072\b\b\u0001\u0010\n\u001a\u00020\u0007H'J2\u0010\r\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u000e0\u00040\u00032\b\b\u0001\u0010\u000f\u001a\u00020\u00072\b\b\u0001\u0010\n\u001a\u00020\u00072\b\b\u0001\u0010\u0010\u001a\u00020\u0011H'J\"\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00130\u00032\b\b\u0001\u0010\u000f\u001a\u00020\u00072\b\b\u0001\u0010\u0014\u001a\u00020\u0011H'J(\u0010\u0015\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00160\u00040\u00032\b\b\u0001\u0010\f\u001a\u00020\u00072\b\b\u0001\u0010\n\u001a\u00020\u0007H'JP\u0010\u0017\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00180\u00040\u00032\b\b\u0001\u0010\u0006\u001a\u00020\u00072\b\b\u0001\u0010\u0019\u001a\u00020\u00072\b\b\u0001\u0010\f\u001a\u00020\u00072\b\b\u0001\u0010\n\u001a\u00020\u00072\b\b\u0001\u0010\u0010\u001a\u00020\u00112\b\b\u0001\u0010\b\u001a\u00020\tH'J(\u0010\u001a\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001b0\u00040\u00032\b\b\u0001\u0010\f\u001a\u00020\u00072\b\b\u0001\u0010\n\u001a\u00020\u0007H'J2\u0010\u001c\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001d0\u00040\u00032\b\b\u0001\u0010\u000f\u001a\u00020\u00072\b\b\u0001\u0010\n\u001a\u00020\u00072\b\b\u0001\u0010\u0010\u001a\u00020\u0011H'J(\u0010\u001e\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001d0\u00040\u00032\b\b\u0001\u0010\u000f\u001a\u00020\u00072\b\b\u0001\u0010\u001f\u001a\u00020\u0011H'J@\u0010 \u001a\b\u0012\u0004\u0012\u00020!0\u00032\b\b\u0001\u0010\"\u001a\u00020\t2\b\b\u0001\u0010\u000f\u001a\u00020\u00072\b\b\u0001\u0010\n\u001a\u00020\u00072\b\b\u0001\u0010\u0010\u001a\u00020\u00112\b\b\u0001\u0010#\u001a\u00020\u0011H'J6\u0010$\u001a\b\u0012\u0004\u0012\u00020\u00180\u00032\b\b\u0001\u0010\f\u001a\u00020\u00072\b\b\u0001\u0010\n\u001a\u00020\u00072\b\b\u0001\u0010\u0010\u001a\u00020\u00112\b\b\u0001\u0010%\u001a\u00020\u0011H'J2\u0010&\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001d0\u00040\u00032\b\b\u0001\u0010\u000f\u001a\u00020\u00072\b\b\u0001\u0010\n\u001a\u00020\u00072\b\b\u0001\u0010\u0010\u001a\u00020\u0011H'J2\u0010'\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001d0\u00040\u00032\b\b\u0001\u0010\u000f\u001a\u00020\u00072\b\b\u0001\u0010\n\u001a\u00020\u00072\b\b\u0001\u0010\u0010\u001a\u00020\u0011H'JF\u0010(\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020)0\u00040\u00032\b\b\u0001\u0010\"\u001a\u00020\t2\b\b\u0001\u0010\u000f\u001a\u00020\u00072\b\b\u0001\u0010\n\u001a\u00020\u00072\b\b\u0001\u0010\u0010\u001a\u00020\u00112\b\b\u0001\u0010#\u001a\u00020\u0011H'JF\u0010*\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020+0\u00040\u00032\b\b\u0001\u0010,\u001a\u00020\u00072\b\b\u0001\u0010\u000f\u001a\u00020\u00072\b\b\u0001\u0010-\u001a\u00020\t2\b\b\u0001\u0010\n\u001a\u00020\u00072\b\b\u0001\u0010\u0010\u001a\u00020\u0011H'JF\u0010.\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020+0\u00040\u00032\b\b\u0001\u0010,\u001a\u00020\u00072\b\b\u0001\u0010\u000f\u001a\u00020\u00072\b\b\u0001\u0010/\u001a\u00020\t2\b\b\u0001\u0010\n\u001a\u00020\u00072\b\b\u0001\u0010\u0010\u001a\u00020\u0011H'J,\u00100\u001a\b\u0012\u0004\u0012\u00020\u00180\u00032\b\b\u0001\u0010\f\u001a\u00020\u00072\b\b\u0001\u0010\n\u001a\u00020\u00072\b\b\u0001\u0010\u0010\u001a\u00020\u0011H'J,\u00101\u001a\b\u0012\u0004\u0012\u00020\u00180\u00032\b\b\u0001\u0010\u000f\u001a\u00020\u00072\b\b\u0001\u0010\n\u001a\u00020\u00072\b\b\u0001\u0010\u0010\u001a\u00020\u0011H'J2\u00102\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00180\u00040\u00032\b\b\u0001\u00103\u001a\u00020\u00072\b\b\u0001\u0010\n\u001a\u00020\u00072\b\b\u0001\u0010\u0010\u001a\u00020\u0011H'J2\u00104\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00180\u00040\u00032\b\b\u0001\u0010\f\u001a\u00020\u00072\b\b\u0001\u0010\n\u001a\u00020\u00072\b\b\u0001\u0010\u0010\u001a\u00020\u0011H'J2\u00105\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00180\u00040\u00032\b\b\u0001\u00106\u001a\u00020\t2\b\b\u0001\u0010\n\u001a\u00020\u00072\b\b\u0001\u0010\u0010\u001a\u00020\u0011H'\u00a8\u0006<", d2 = {"Lcom/evbebex/weatherapi/WeatherApiService;", "", "requestAdministrativeAreasList", "Lio/reactivex/Observable;", "", "Lcom/evbebex/weatherapi/locations/AdministrativeArea;", "countryCode", "", "offset", "", "language", "requestAdministrativeAreasSearch", "q", "requestAlert", "Lcom/evbebex/weatherapi/alerts/AlertBean;", "locationKey", "details", "", "requestAqi", "Lcom/evbebex/weatherapi/aqi/AqiBean;", "isDetail", "requestAutocompleteCitys", "Lcom/evbebex/weatherapi/locations/CityBean;", "requestCitySearch", "Lcom/evbebex/weatherapi/locations/LocationBean;", "adminCode", "requestCounrtySearch", "Lcom/evbebex/weatherapi/locations/CountryBean;", "requestCurrentCondition", "Lcom/evbebex/weatherapi/current/CurrentConditionBean;", "requestCurrentConditionWithPhoto", "getPhotos", "requestDailyForecast", "Lcom/evbebex/weatherapi/forecast/DailyForecastsBean;", "num", "metric", "requestGeoPositionSearch", "toplevel", "requestHistoricalCurrentCondition", "requestHistoricalCurrentConditionBy24", "requestHourlyForecast", "Lcom/evbebex/weatherapi/forecast/HourlyForecastBean;", "requestIndicesByGroup", "Lcom/evbebex/weatherapi/indices/IndicesBean;", "days", "groupID", "requestIndicesByID", "indexID", "requestIpAddress", "requestLocationByLocationKey", "requestNeighbors", "cityID", "requestSearchByKey", "requestTopCityList", "group", "CityGroupNum", "Companion", "DailyCastNum", "HourlyCastNum", "IndicesDay", "weatherapi_release"}, k = 1, mv = {1, 1, 15})
public abstract interface WeatherApiService {
    /**
     * Base API Path
     */
    @NotNull
    public final java.lang.String BASE_API_URL = "https://api.accuweather.com/";

    /**
     * Daily Forecast Days Flag
     */
    public final int DAILY_DAYS_NUM_1 = 1;

    /**
     * Daily Forecast Days Flag
     */
    public final int DAILY_DAYS_NUM_10 = 10;

    /**
     * Daily Forecast Days Flag
     */
    public final int DAILY_DAYS_NUM_15 = 15;

    /**
     * Daily Forecast Flag
     */
    public final int DAILY_DAYS_NUM_25 = 25;

    /**
     * Daily Forecast Days Flag
     */
    public final int DAILY_DAYS_NUM_45 = 45;

    /**
     * Daily Forecast Days Flag
     */
    public final int DAILY_DAYS_NUM_5 = 5;

    /**
     * Hourly Forecast Flag
     */
    public final int HOURLY_CAST_NUM_1 = 1;

    /**
     * Hourly Forecast Flag
     */
    public final int HOURLY_CAST_NUM_12 = 12;

    /**
     * Hourly Forecast Flag
     */
    public final int HOURLY_CAST_NUM_24 = 24;

    /**
     * Hourly Forecast Flag
     */
    public final int HOURLY_CAST_NUM_72 = 72;

    /**
     * Indices Days Flag
     */
    @NotNull
    public final java.lang.String INDICES_10DAY = "10day";

    /**
     * Indices Days Flag
     */
    @NotNull
    public final java.lang.String INDICES_15DAY = "15day";

    /**
     * Indices Days Flag
     */
    @NotNull
    public final java.lang.String INDICES_1DAY = "1day";

    /**
     * Indices Days Flag
     */
    @NotNull
    public final java.lang.String INDICES_5DAY = "5day";

    public final int CITY_GROUP_100 = 100;

    public final int CITY_GROUP_150 = 150;

    public final int CITY_GROUP_50 = 50;

    public static final com.evbebex.weatherapi.WeatherApiService.Companion COMPANION = com.evbebex.weatherapi.WeatherApiService.Companion.$$INSTANCE;

    @NotNull
    @retrofit2.http.GET(value = "locations/v1/cities/geoposition/search.json")
    public abstract Observable<com.evbebex.weatherapi.locations.LocationBean> requestGeoPositionSearch(@NotNull
    @retrofit2.http.Query(value = "q")
    java.lang.String q, @NotNull
    @retrofit2.http.Query(value = "language")
    java.lang.String language, @retrofit2.http.Query(value = "details")
    boolean details, @retrofit2.http.Query(value = "toplevel")
    boolean toplevel);

    @NotNull
    @retrofit2.http.GET(value = "locations/v1/cities/{countryCode}{adminCode}search.json")
    public abstract Observable<java.util.List<com.evbebex.weatherapi.locations.LocationBean>> requestCitySearch(@NotNull
    @retrofit2.http.Path(value = "countryCode")
    java.lang.String countryCode, @NotNull
    @retrofit2.http.Path(value = "adminCode")
    java.lang.String adminCode, @NotNull
    @retrofit2.http.Query(value = "q")
    java.lang.String q, @NotNull
    @retrofit2.http.Query(value = "language")
    java.lang.String language, @retrofit2.http.Query(value = "details")
    boolean details, @retrofit2.http.Query(value = "offset")
    int offset);

    @NotNull
    @retrofit2.http.GET(value = "locations/v1/cities/neighbors/{cityID}.json")
    public abstract Observable<java.util.List<com.evbebex.weatherapi.locations.LocationBean>> requestNeighbors(@NotNull
    @retrofit2.http.Path(value = "cityID")
    java.lang.String cityID, @NotNull
    @retrofit2.http.Query(value = "language")
    java.lang.String language, @retrofit2.http.Query(value = "details")
    boolean details);

    @NotNull
    @retrofit2.http.GET(value = "locations/v1/cities/ipaddress")
    public abstract Observable<com.evbebex.weatherapi.locations.LocationBean> requestIpAddress(@NotNull
    @retrofit2.http.Query(value = "q")
    java.lang.String q, @NotNull
    @retrofit2.http.Query(value = "language")
    java.lang.String language, @retrofit2.http.Query(value = "details")
    boolean details);

    @NotNull
    @retrofit2.http.GET(value = "/locations/v1/topcities/{group}.json")
    public abstract Observable<java.util.List<com.evbebex.weatherapi.locations.LocationBean>> requestTopCityList(@com.evbebex.weatherapi.WeatherApiService.CityGroupNum()
    @retrofit2.http.Path(value = "group")
    int group, @NotNull
    @retrofit2.http.Query(value = "language")
    java.lang.String language, @retrofit2.http.Query(value = "details")
    boolean details);

    @NotNull
    @retrofit2.http.GET(value = "locations/v1/search")
    public abstract Observable<java.util.List<com.evbebex.weatherapi.locations.LocationBean>> requestSearchByKey(@NotNull
    @retrofit2.http.Query(value = "q")
    java.lang.String q, @NotNull
    @retrofit2.http.Query(value = "language")
    java.lang.String language, @retrofit2.http.Query(value = "details")
    boolean details);

    @NotNull
    @retrofit2.http.GET(value = "locations/v1/{locationKey}.json")
    public abstract Observable<com.evbebex.weatherapi.locations.LocationBean> requestLocationByLocationKey(@NotNull
    @retrofit2.http.Path(value = "locationKey")
    java.lang.String locationKey, @NotNull
    @retrofit2.http.Query(value = "language")
    java.lang.String language, @retrofit2.http.Query(value = "details")
    boolean details);

    @NotNull
    @retrofit2.http.GET(value = "locations/v1/cities/autocomplete")
    public abstract Observable<java.util.List<com.evbebex.weatherapi.locations.CityBean>> requestAutocompleteCitys(@NotNull
    @retrofit2.http.Query(value = "q")
    java.lang.String q, @NotNull
    @retrofit2.http.Query(value = "language")
    java.lang.String language);

    @NotNull
    @retrofit2.http.GET(value = "locations/v1/countries/search")
    public abstract Observable<java.util.List<com.evbebex.weatherapi.locations.CountryBean>> requestCounrtySearch(@NotNull
    @retrofit2.http.Query(value = "q")
    java.lang.String q, @NotNull
    @retrofit2.http.Query(value = "language")
    java.lang.String language);

    @NotNull
    @retrofit2.http.GET(value = "locations/v1/adminareas/{countryCode}search")
    public abstract Observable<java.util.List<com.evbebex.weatherapi.locations.AdministrativeArea>> requestAdministrativeAreasSearch(@NotNull
    @retrofit2.http.Path(value = "countryCode")
    java.lang.String countryCode, @NotNull
    @retrofit2.http.Query(value = "q")
    java.lang.String q, @NotNull
    @retrofit2.http.Query(value = "language")
    java.lang.String language);

    @NotNull
    @retrofit2.http.GET(value = "locations/v1/adminareas/{countryCode}")
    public abstract Observable<java.util.List<com.evbebex.weatherapi.locations.AdministrativeArea>> requestAdministrativeAreasList(@NotNull
    @retrofit2.http.Path(value = "countryCode")
    java.lang.String countryCode, @retrofit2.http.Query(value = "offset")
    int offset, @NotNull
    @retrofit2.http.Query(value = "language")
    java.lang.String language);

    @NotNull
    @retrofit2.http.GET(value = "currentconditions/v1/{locationKey}.json")
    public abstract Observable<java.util.List<com.evbebex.weatherapi.current.CurrentConditionBean>> requestCurrentCondition(@NotNull
    @retrofit2.http.Path(value = "locationKey")
    java.lang.String locationKey, @NotNull
    @retrofit2.http.Query(value = "language")
    java.lang.String language, @retrofit2.http.Query(value = "details")
    boolean details);

    @NotNull
    @retrofit2.http.GET(value = "currentconditions/v1/{locationKey}.json")
    public abstract Observable<java.util.List<com.evbebex.weatherapi.current.CurrentConditionBean>> requestCurrentConditionWithPhoto(@NotNull
    @retrofit2.http.Path(value = "locationKey")
    java.lang.String locationKey, @retrofit2.http.Query(value = "getPhotos")
    boolean getPhotos);

    @NotNull
    @retrofit2.http.GET(value = "currentconditions/v1/{locationKey}/historical.json")
    public abstract Observable<java.util.List<com.evbebex.weatherapi.current.CurrentConditionBean>> requestHistoricalCurrentCondition(@NotNull
    @retrofit2.http.Path(value = "locationKey")
    java.lang.String locationKey, @NotNull
    @retrofit2.http.Query(value = "language")
    java.lang.String language, @retrofit2.http.Query(value = "details")
    boolean details);

    @NotNull
    @retrofit2.http.GET(value = "currentconditions/v1/{locationKey}/historical/24.json")
    public abstract Observable<java.util.List<com.evbebex.weatherapi.current.CurrentConditionBean>> requestHistoricalCurrentConditionBy24(@NotNull
    @retrofit2.http.Path(value = "locationKey")
    java.lang.String locationKey, @NotNull
    @retrofit2.http.Query(value = "language")
    java.lang.String language, @retrofit2.http.Query(value = "details")
    boolean details);

    @NotNull
    @retrofit2.http.GET(value = "forecasts/v1/daily/{num}day/{locationKey}.json")
    public abstract Observable<com.evbebex.weatherapi.forecast.DailyForecastsBean> requestDailyForecast(@com.evbebex.weatherapi.WeatherApiService.DailyCastNum()
    @retrofit2.http.Path(value = "num")
    int num, @NotNull
    @retrofit2.http.Path(value = "locationKey")
    java.lang.String locationKey, @NotNull
    @retrofit2.http.Query(value = "language")
    java.lang.String language, @retrofit2.http.Query(value = "details")
    boolean details, @retrofit2.http.Query(value = "metric")
    boolean metric);

    @NotNull
    @retrofit2.http.GET(value = "forecasts/v1/hourly/{num}hour/{locationKey}.json")
    public abstract Observable<java.util.List<com.evbebex.weatherapi.forecast.HourlyForecastBean>> requestHourlyForecast(@com.evbebex.weatherapi.WeatherApiService.HourlyCastNum()
    @retrofit2.http.Path(value = "num")
    int num, @NotNull
    @retrofit2.http.Path(value = "locationKey")
    java.lang.String locationKey, @NotNull
    @retrofit2.http.Query(value = "language")
    java.lang.String language, @retrofit2.http.Query(value = "details")
    boolean details, @retrofit2.http.Query(value = "metric")
    boolean metric);

    @NotNull
    @retrofit2.http.GET(value = "indices/v1/daily/{days}/{locationKey}/{indexID}")
    public abstract Observable<java.util.List<com.evbebex.weatherapi.indices.IndicesBean>> requestIndicesByID(@com.evbebex.weatherapi.WeatherApiService.IndicesDay()
    @NotNull
    @retrofit2.http.Path(value = "days")
    java.lang.String days, @NotNull
    @retrofit2.http.Path(value = "locationKey")
    java.lang.String locationKey, @retrofit2.http.Path(value = "indexID")
    int indexID, @NotNull
    @retrofit2.http.Query(value = "language")
    java.lang.String language, @retrofit2.http.Query(value = "details")
    boolean details);

    @NotNull
    @retrofit2.http.GET(value = "indices/v1/daily/{days}/{locationKey}/groups/{groupID}")
    public abstract Observable<java.util.List<com.evbebex.weatherapi.indices.IndicesBean>> requestIndicesByGroup(@com.evbebex.weatherapi.WeatherApiService.IndicesDay()
    @NotNull
    @retrofit2.http.Path(value = "days")
    java.lang.String days, @NotNull
    @retrofit2.http.Path(value = "locationKey")
    java.lang.String locationKey, @com.evbebex.weatherapi.indices.IndeiceGroupID()
    @retrofit2.http.Path(value = "groupID")
    int groupID, @NotNull
    @retrofit2.http.Query(value = "language")
    java.lang.String language, @retrofit2.http.Query(value = "details")
    boolean details);

    @retrofit2.http.GET(value = "alerts/v1/{locationKey}.json")
    @NotNull
    public abstract Observable<java.util.List<com.evbebex.weatherapi.alerts.AlertBean>> requestAlert(@NotNull
    @retrofit2.http.Path(value = "locationKey")
    java.lang.String locationKey, @NotNull
    @retrofit2.http.Query(value = "language")
    java.lang.String language, @retrofit2.http.Query(value = "details")
    boolean details);

    @retrofit2.http.GET(value = "airquality/v1/observations/{locationKey}")
    @NotNull
    public abstract Observable<com.evbebex.weatherapi.aqi.AqiBean> requestAqi(@NotNull
    @retrofit2.http.Path(value = "locationKey")
    java.lang.String locationKey, @retrofit2.http.Query(value = "details")
    boolean isDetail);

    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002", d2 = {"Lcom/evbebex/weatherapi/WeatherApiService$HourlyCastNum;", "", "weatherapi_release"}, k = 1, mv = {1, 1, 15})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HourlyCastNum {
    }

    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002", d2 = {"Lcom/evbebex/weatherapi/WeatherApiService$CityGroupNum;", "", "weatherapi_release"}, k = 1, mv = {1, 1, 15})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CityGroupNum {
    }

    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002", d2 = {"Lcom/evbebex/weatherapi/WeatherApiService$DailyCastNum;", "", "weatherapi_release"}, k = 1, mv = {1, 1, 15})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DailyCastNum {
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\b\n\u0002\b\u0011\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\f\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u0006X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0017", d2 = {"Lcom/evbebex/weatherapi/WeatherApiService$Companion;", "", "()V", "BASE_API_URL", "", "CITY_GROUP_100", "", "CITY_GROUP_150", "CITY_GROUP_50", "DAILY_DAYS_NUM_1", "DAILY_DAYS_NUM_10", "DAILY_DAYS_NUM_15", "DAILY_DAYS_NUM_25", "DAILY_DAYS_NUM_45", "DAILY_DAYS_NUM_5", "HOURLY_CAST_NUM_1", "HOURLY_CAST_NUM_12", "HOURLY_CAST_NUM_24", "HOURLY_CAST_NUM_72", "INDICES_10DAY", "INDICES_15DAY", "INDICES_1DAY", "INDICES_5DAY", "weatherapi_release"}, k = 1, mv = {1, 1, 15})
    public static final class Companion {
        /**
         * Base API Path
         */
        @NotNull
        public static final java.lang.String BASE_API_URL = "https://api.accuweather.com/";

        /**
         * Daily Forecast Days Flag
         */
        public static final int DAILY_DAYS_NUM_1 = 1;

        /**
         * Daily Forecast Days Flag
         */
        public static final int DAILY_DAYS_NUM_10 = 10;

        /**
         * Daily Forecast Days Flag
         */
        public static final int DAILY_DAYS_NUM_15 = 15;

        /**
         * Daily Forecast Flag
         */
        public static final int DAILY_DAYS_NUM_25 = 25;

        /**
         * Daily Forecast Days Flag
         */
        public static final int DAILY_DAYS_NUM_45 = 45;

        /**
         * Daily Forecast Days Flag
         */
        public static final int DAILY_DAYS_NUM_5 = 5;

        /**
         * Hourly Forecast Flag
         */
        public static final int HOURLY_CAST_NUM_1 = 1;

        /**
         * Hourly Forecast Flag
         */
        public static final int HOURLY_CAST_NUM_12 = 12;

        /**
         * Hourly Forecast Flag
         */
        public static final int HOURLY_CAST_NUM_24 = 24;

        /**
         * Hourly Forecast Flag
         */
        public static final int HOURLY_CAST_NUM_72 = 72;

        /**
         * Indices Days Flag
         */
        @NotNull
        public static final java.lang.String INDICES_10DAY = "10day";

        /**
         * Indices Days Flag
         */
        @NotNull
        public static final java.lang.String INDICES_15DAY = "15day";

        /**
         * Indices Days Flag
         */
        @NotNull
        public static final java.lang.String INDICES_1DAY = "1day";

        /**
         * Indices Days Flag
         */
        @NotNull
        public static final java.lang.String INDICES_5DAY = "5day";

        public static final int CITY_GROUP_100 = 100;

        public static final int CITY_GROUP_150 = 150;

        public static final int CITY_GROUP_50 = 50;

        static final com.evbebex.weatherapi.WeatherApiService.Companion $$INSTANCE = new com.evbebex.weatherapi.WeatherApiService.Companion();

        private Companion() {
            super();
        }
    }

    @kotlin.annotation.Retention(AnnotationRetention.SOURCE)
    @Metadata(bv = {1, 0, 3}, d1 = "\0\n\n\u0002\u0018\u0002\n\u0002\u0010\u001b\n\0\b\u0087\u0002\u0018\u00002\u00020\u0001B\0\u00a8\u0006\u0002", d2 = {"Lcom/evbebex/weatherapi/WeatherApiService$IndicesDay;", "", "weatherapi_release"}, k = 1, mv = {1, 1, 15})
    @Retention(RetentionPolicy.SOURCE)
    public @interface IndicesDay {
    }
}
