/*
 * Implements the weather DAO over a RoomDatabase. Five insertion adapters, one deletion adapter
 * and one shared delete statement are built once in the constructor, and every write runs inside a
 * transaction. Reads wrap a cursor callable that either runs once per subscription or, for the
 * city list, runs again after each change to Citys. Binding is positional, so the column order in
 * each INSERT and the next index each bind helper returns must stay in step.
 */
package com.evbebex.weather.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evbebex.weatherapi.UnitBeans;
import com.evbebex.weatherapi.UnitValueBean;
import com.evbebex.weatherapi.WindBean;
import com.evbebex.weatherapi.WindUnitsBean;
import com.evbebex.weatherapi.current.CurrentConditionBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.forecast.DailyTypeConverters;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.AdministrativeArea;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.CountryBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * WeatherQueryDao on the tables WeatherDb_Impl creates, in the manner of Room's generated code.
 * Each insertion adapter lists the columns in table order and binds them in that order; an
 * embedded object that is null binds nulls to all its columns. Reading turns an embedded group
 * whose columns are all null back into null.
 */
public final class WeatherDao_Impl implements WeatherQueryDao {
  /**
   * Every statement and query below runs against this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CityBean> __insertionAdapterOfCityBean;

  private final EntityDeletionOrUpdateAdapter<CityBean> __deletionAdapterOfCityBean;

  private final EntityInsertionAdapter<LocationBean> __insertionAdapterOfLocationBean;

  private final EntityInsertionAdapter<DailyForecastsBean> __insertionAdapterOfDailyForecastsBean;

  private final EntityInsertionAdapter<CurrentConditionBean> __insertionAdapterOfCurrentConditionBean;

  private final EntityInsertionAdapter<HourlyForecastBean> __insertionAdapterOfHourlyForecastBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCities;

  /**
   * Builds each write adapter once for the life of this DAO; every adapter keeps one compiled
   * statement for its SQL and reuses it across calls.
   */
  public WeatherDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Writes all 22 Citys columns. The country's time zone and position go into country_code
    // through country_longitude, with no prefix of their own beyond country_.
    this.__insertionAdapterOfCityBean = new EntityInsertionAdapter<CityBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Citys` (`version`,`locationKey`,`type`,`rank`,`localizedName`,`country_id`,`country__localizedName`,`country_englishName`,`country_code`,`country_name`,`country_gmtOffset`,`country_isDaylightSaving`,`country_nextOffsetChange`,`country_latitude`,`country_longitude`,`admin_id`,`admin__localizedName`,`admin_englishName`,`admin_level`,`admin_localizedType`,`admin_englishType`,`admin_countryID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityBean value) {
        bindCity(stmt, value);
      }
    };
    // Deletes by locationKey alone. A city with a null key binds NULL, and = NULL is never true in
    // SQL, so such a city deletes nothing.
    this.__deletionAdapterOfCityBean = new EntityDeletionOrUpdateAdapter<CityBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Citys` WHERE `locationKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityBean value) {
        bindText(stmt, 1, value.getKey());
      }
    };
    // Writes 35 columns in order: eight scalars, region (3), country (10), administrative area
    // (7), the location's own time zone (5) and position (2). Each helper returns the next free
    // index, so the chain ends past 35.
    this.__insertionAdapterOfLocationBean = new EntityInsertionAdapter<LocationBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `locations` (`locationKey`,`language`,`type`,`rank`,`localizedName`,`englishName`,`primaryPostalCode`,`isAlias`,`region_id`,`region_localizedName`,`region_englishName`,`country_id`,`country__localizedName`,`country_englishName`,`country_code`,`country_name`,`country_gmtOffset`,`country_isDaylightSaving`,`country_nextOffsetChange`,`country_latitude`,`country_longitude`,`adminis_id`,`adminis__localizedName`,`adminis_englishName`,`adminis_level`,`adminis_localizedType`,`adminis_englishType`,`adminis_countryID`,`timezone_code`,`timezone_name`,`timezone_gmtOffset`,`timezone_isDaylightSaving`,`timezone_nextOffsetChange`,`geo_latitude`,`geo_longitude`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocationBean value) {
        int i = bindText(stmt, 1, value.key);
        i = bindText(stmt, i, value.language);
        i = bindText(stmt, i, value.type);
        // bindLong(i++, …) binds at i and then advances it, keeping step with the next index that
        // bindText returns for the text columns.
        stmt.bindLong(i++, value.rank);
        i = bindText(stmt, i, value.localizedName);
        i = bindText(stmt, i, value.englishName);
        i = bindText(stmt, i, value.primaryPostalCode);
        stmt.bindLong(i++, value.isAlias ? 1 : 0);
        final LocationBean.Region region = value.region;
        i = bindText(stmt, i, region == null ? null : region.id);
        i = bindText(stmt, i, region == null ? null : region.localizedName);
        i = bindText(stmt, i, region == null ? null : region.englishName);
        i = bindCountry(stmt, i, value.country);
        i = bindAdmin(stmt, i, value.administrativeArea);
        i = bindTimeZone(stmt, i, value.timeZone);
        bindGeo(stmt, i, value.geoPosition);
      }
    };
    // Uses fixed indices 1 to 12 rather than a running counter. The day list becomes one JSON text
    // column through DailyTypeConverters, which observeDailyForecast reverses.
    this.__insertionAdapterOfDailyForecastsBean = new EntityInsertionAdapter<DailyForecastsBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DailyTable` (`locationKey`,`details`,`num`,`language`,`dailyForecasts`,`head_effectiveDate`,`head_effectiveEpochDate`,`head_severity`,`head_text`,`head_category`,`head_endDate`,`head_endEpochDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DailyForecastsBean value) {
        bindText(stmt, 1, value.locationKey);
        stmt.bindLong(2, value.details ? 1 : 0);
        stmt.bindLong(3, value.num);
        bindText(stmt, 4, value.language);
        bindText(stmt, 5, DailyTypeConverters.dailyListToJson(value.dailyForecasts));
        final DailyForecastsBean.Headline head = value.headline;
        bindText(stmt, 6, head == null ? null : head.effectiveDate);
        // A missing headline stores 0 in its three numeric columns rather than NULL, while its
        // text columns get NULL.
        stmt.bindLong(7, head == null ? 0 : head.effectiveEpochDate);
        stmt.bindLong(8, head == null ? 0 : head.severity);
        bindText(stmt, 9, head == null ? null : head.text);
        bindText(stmt, 10, head == null ? null : head.category);
        bindText(stmt, 11, head == null ? null : head.endDate);
        stmt.bindLong(12, head == null ? 0 : head.endEpochDate);
      }
    };
    // Binds 182 columns: 12 scalars, then six for each metric/imperial pair, nine for each wind,
    // two for the pressure tendency, 48 for the precipitation summary and 12 for each of three
    // temperature ranges. Trace: the scalars leave i at 13, four pairs bring it to 37, and the two
    // winds bring it to 55.
    this.__insertionAdapterOfCurrentConditionBean = new EntityInsertionAdapter<CurrentConditionBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CCTable` (`locationKey`,`details`,`language`,`localObservationDataTime`,`epochTime`,`weatherDesc`,`iconId`,`isDayTime`,`relativeHumidity`,`uvIndex`,`uvIndexStr`,`cloudCover`,`tempmetricvalue`,`tempmetricunit`,`tempmetricunitType`,`tempimperialvalue`,`tempimperialunit`,`tempimperialunitType`,`real_tempmetricvalue`,`real_tempmetricunit`,`real_tempmetricunitType`,`real_tempimperialvalue`,`real_tempimperialunit`,`real_tempimperialunitType`,`rts_metricvalue`,`rts_metricunit`,`rts_metricunitType`,`rts_imperialvalue`,`rts_imperialunit`,`rts_imperialunitType`,`dewpoint_metricvalue`,`dewpoint_metricunit`,`dewpoint_metricunitType`,`dewpoint_imperialvalue`,`dewpoint_imperialunit`,`dewpoint_imperialunitType`,`winddirdegrees`,`winddirlocalized`,`winddirenglish`,`windspreedmetricvalue`,`windspreedmetricunit`,`windspreedmetricunitType`,`windspreedimperialvalue`,`windspreedimperialunit`,`windspreedimperialunitType`,`windgust_dirdegrees`,`windgust_dirlocalized`,`windgust_direnglish`,`windgust_spreedmetricvalue`,`windgust_spreedmetricunit`,`windgust_spreedmetricunitType`,`windgust_spreedimperialvalue`,`windgust_spreedimperialunit`,`windgust_spreedimperialunitType`,`visibility_metricvalue`,`visibility_metricunit`,`visibility_metricunitType`,`visibility_imperialvalue`,`visibility_imperialunit`,`visibility_imperialunitType`,`ceil_metricvalue`,`ceil_metricunit`,`ceil_metricunitType`,`ceil_imperialvalue`,`ceil_imperialunit`,`ceil_imperialunitType`,`pressure_metricvalue`,`pressure_metricunit`,`pressure_metricunitType`,`pressure_imperialvalue`,`pressure_imperialunit`,`pressure_imperialunitType`,`pt_localizedText`,`pt_code`,`p24htd_metricvalue`,`p24htd_metricunit`,`p24htd_metricunitType`,`p24htd_imperialvalue`,`p24htd_imperialunit`,`p24htd_imperialunitType`,`pct_metricvalue`,`pct_metricunit`,`pct_metricunitType`,`pct_imperialvalue`,`pct_imperialunit`,`pct_imperialunitType`,`wbt_metricvalue`,`wbt_metricunit`,`wbt_metricunitType`,`wbt_imperialvalue`,`wbt_imperialunit`,`wbt_imperialunitType`,`precip1hr_metricvalue`,`precip1hr_metricunit`,`precip1hr_metricunitType`,`precip1hr_imperialvalue`,`precip1hr_imperialunit`,`precip1hr_imperialunitType`,`ps_p_metricvalue`,`ps_p_metricunit`,`ps_p_metricunitType`,`ps_p_imperialvalue`,`ps_p_imperialunit`,`ps_p_imperialunitType`,`ps_1_metricvalue`,`ps_1_metricunit`,`ps_1_metricunitType`,`ps_1_imperialvalue`,`ps_1_imperialunit`,`ps_1_imperialunitType`,`ps_3_metricvalue`,`ps_3_metricunit`,`ps_3_metricunitType`,`ps_3_imperialvalue`,`ps_3_imperialunit`,`ps_3_imperialunitType`,`ps_6_metricvalue`,`ps_6_metricunit`,`ps_6_metricunitType`,`ps_6_imperialvalue`,`ps_6_imperialunit`,`ps_6_imperialunitType`,`ps_9_metricvalue`,`ps_9_metricunit`,`ps_9_metricunitType`,`ps_9_imperialvalue`,`ps_9_imperialunit`,`ps_9_imperialunitType`,`ps_12_metricvalue`,`ps_12_metricunit`,`ps_12_metricunitType`,`ps_12_imperialvalue`,`ps_12_imperialunit`,`ps_12_imperialunitType`,`ps_18_metricvalue`,`ps_18_metricunit`,`ps_18_metricunitType`,`ps_18_imperialvalue`,`ps_18_imperialunit`,`ps_18_imperialunitType`,`ps_24_metricvalue`,`ps_24_metricunit`,`ps_24_metricunitType`,`ps_24_imperialvalue`,`ps_24_imperialunit`,`ps_24_imperialunitType`,`ts_p6rminmetricvalue`,`ts_p6rminmetricunit`,`ts_p6rminmetricunitType`,`ts_p6rminimperialvalue`,`ts_p6rminimperialunit`,`ts_p6rminimperialunitType`,`ts_p6rmaxmetricvalue`,`ts_p6rmaxmetricunit`,`ts_p6rmaxmetricunitType`,`ts_p6rmaximperialvalue`,`ts_p6rmaximperialunit`,`ts_p6rmaximperialunitType`,`ts_p12rminmetricvalue`,`ts_p12rminmetricunit`,`ts_p12rminmetricunitType`,`ts_p12rminimperialvalue`,`ts_p12rminimperialunit`,`ts_p12rminimperialunitType`,`ts_p12rmaxmetricvalue`,`ts_p12rmaxmetricunit`,`ts_p12rmaxmetricunitType`,`ts_p12rmaximperialvalue`,`ts_p12rmaximperialunit`,`ts_p12rmaximperialunitType`,`ts_p24rminmetricvalue`,`ts_p24rminmetricunit`,`ts_p24rminmetricunitType`,`ts_p24rminimperialvalue`,`ts_p24rminimperialunit`,`ts_p24rminimperialunitType`,`ts_p24rmaxmetricvalue`,`ts_p24rmaxmetricunit`,`ts_p24rmaxmetricunitType`,`ts_p24rmaximperialvalue`,`ts_p24rmaximperialunit`,`ts_p24rmaximperialunitType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentConditionBean value) {
        int i = bindText(stmt, 1, value.locationKey);
        stmt.bindLong(i++, value.details ? 1 : 0);
        i = bindText(stmt, i, value.language);
        i = bindText(stmt, i, value.localObservationDataTime);
        stmt.bindLong(i++, value.epochTime);
        i = bindText(stmt, i, value.weatherDesc);
        i = bindText(stmt, i, value.iconId);
        stmt.bindLong(i++, value.isDayTime ? 1 : 0);
        stmt.bindLong(i++, value.relativeHumidity);
        stmt.bindLong(i++, value.uvIndex);
        i = bindText(stmt, i, value.uvIndexStr);
        stmt.bindLong(i++, value.cloudCover);
        i = bindUnits(stmt, i, value.temp);
        i = bindUnits(stmt, i, value.realTemp);
        i = bindUnits(stmt, i, value.realTempShade);
        i = bindUnits(stmt, i, value.dewPoint);
        i = bindWind(stmt, i, value.wind);
        i = bindWind(stmt, i, value.windGust);
        i = bindUnits(stmt, i, value.visibility);
        i = bindUnits(stmt, i, value.ceiling);
        i = bindUnits(stmt, i, value.pressure);
        final CurrentConditionBean.PressureTendency pt = value.pressureTendency;
        i = bindText(stmt, i, pt == null ? null : pt.localizedText);
        i = bindText(stmt, i, pt == null ? null : pt.code);
        i = bindUnits(stmt, i, value.past24HourTemperatureDeparture);
        i = bindUnits(stmt, i, value.apparentTemperature);
        i = bindUnits(stmt, i, value.wetBulbTemperature);
        i = bindUnits(stmt, i, value.precip1hr);
        // A missing summary binds nulls to all 48 of its columns, so the three temperature ranges
        // after it still start at the right index.
        final CurrentConditionBean.PrecipitationSummary ps = value.precipitationSummary;
        final boolean noPs = ps == null;
        i = bindUnits(stmt, i, noPs ? null : ps.precipitation);
        i = bindUnits(stmt, i, noPs ? null : ps.pastHour);
        i = bindUnits(stmt, i, noPs ? null : ps.past3Hours);
        i = bindUnits(stmt, i, noPs ? null : ps.past6Hours);
        i = bindUnits(stmt, i, noPs ? null : ps.past9Hours);
        i = bindUnits(stmt, i, noPs ? null : ps.past12Hours);
        i = bindUnits(stmt, i, noPs ? null : ps.past18Hours);
        i = bindUnits(stmt, i, noPs ? null : ps.past24Hours);
        final CurrentConditionBean.TemperatureSummary ts = value.temperatureSummary;
        i = bindRange(stmt, i, ts == null ? null : ts.past6HourRange);
        i = bindRange(stmt, i, ts == null ? null : ts.past12HourRange);
        bindRange(stmt, i, ts == null ? null : ts.past24HourRange);
      }
    };
    // Writes 60 columns. A forecast field holds one unit (value, unit, unitType), so it takes
    // three columns where a current-conditions field takes six.
    this.__insertionAdapterOfHourlyForecastBean = new EntityInsertionAdapter<HourlyForecastBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `HourlyTable` (`locationKey`,`language`,`position`,`groupNum`,`isDetail`,`dateTime`,`epochDateTime`,`weatherIcon`,`iconPhrase`,`isDaylight`,`relativeHumidity`,`uvIndex`,`uvIndexText`,`precipitationProbability`,`rainProbability`,`snowProbability`,`iceProbability`,`cloudCover`,`temp_value`,`temp_unit`,`temp_unitType`,`rtemp_value`,`rtemp_unit`,`rtemp_unitType`,`wbt_value`,`wbt_unit`,`wbt_unitType`,`dp_value`,`dp_unit`,`dp_unitType`,`wind_spreedvalue`,`wind_spreedunit`,`wind_spreedunitType`,`wind_dirdegrees`,`wind_dirlocalized`,`wind_direnglish`,`wg_spreedvalue`,`wg_spreedunit`,`wg_spreedunitType`,`wg_dirdegrees`,`wg_dirlocalized`,`wg_direnglish`,`visibility_value`,`visibility_unit`,`visibility_unitType`,`ceiling_value`,`ceiling_unit`,`ceiling_unitType`,`rain_value`,`rain_unit`,`rain_unitType`,`snow_value`,`snow_unit`,`snow_unitType`,`ice_value`,`ice_unit`,`ice_unitType`,`liquid_value`,`liquid_unit`,`liquid_unitType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HourlyForecastBean value) {
        int i = bindText(stmt, 1, value.getLocationKey());
        i = bindText(stmt, i, value.getLanguage());
        stmt.bindLong(i++, value.getHourlyPosition());
        stmt.bindLong(i++, value.getGroupNum());
        stmt.bindLong(i++, value.isDetail() ? 1 : 0);
        i = bindText(stmt, i, value.getDateTime());
        stmt.bindLong(i++, value.getEpochDateTime());
        i = bindText(stmt, i, value.getWeatherIcon());
        i = bindText(stmt, i, value.getIconPhrase());
        stmt.bindLong(i++, value.isDaylight() ? 1 : 0);
        stmt.bindLong(i++, value.getRelativeHumidity());
        stmt.bindLong(i++, value.getUvIndex());
        i = bindText(stmt, i, value.getUvIndexText());
        stmt.bindLong(i++, value.getPrecipitationProbability());
        stmt.bindLong(i++, value.getRainProbability());
        stmt.bindLong(i++, value.getSnowProbability());
        stmt.bindLong(i++, value.getIceProbability());
        stmt.bindLong(i++, value.getCloudCover());
        i = bindUnit(stmt, i, value.getTemperature());
        i = bindUnit(stmt, i, value.getRealFeelTemperature());
        i = bindUnit(stmt, i, value.getWetBulbTemperature());
        i = bindUnit(stmt, i, value.getDewPoint());
        // Forecast wind is speed then direction, six columns each, so wind fills 31 to 36 and the
        // gust fills 37 to 42.
        i = bindWindUnits(stmt, i, value.getWind());
        i = bindWindUnits(stmt, i, value.getWindGust());
        i = bindUnit(stmt, i, value.getVisibility());
        i = bindUnit(stmt, i, value.getCeiling());
        i = bindUnit(stmt, i, value.getRain());
        i = bindUnit(stmt, i, value.getSnow());
        i = bindUnit(stmt, i, value.getIce());
        bindUnit(stmt, i, value.getTotalLiquid());
      }
    };
    // Compiled once and handed out by acquire. DELETE with no WHERE removes every saved city.
    this.__preparedStmtOfDeleteAllCities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Citys";
      }
    };
  }

  @Override
  public void replaceCityArray(final CityBean... cities) {
    // INSERT OR REPLACE swaps in a city whose row clashes on a unique key instead of failing; the
    // whole array commits together or not at all.
    write(() -> __insertionAdapterOfCityBean.insert(cities));
  }

  @Override
  public void deleteCityArray(final CityBean... cities) {
    // handleMultiple binds each city's key and runs the delete once per city, all inside the one
    // transaction.
    write(() -> __deletionAdapterOfCityBean.handleMultiple(cities));
  }

  @Override
  public void replaceCities(final List<CityBean> cities) {
    write(() -> __insertionAdapterOfCityBean.insert(cities));
  }

  @Override
  public void insertLocations(final LocationBean location) {
    write(() -> __insertionAdapterOfLocationBean.insert(location));
  }

  @Override
  public void insertDailyForecasts(final DailyForecastsBean forecasts) {
    write(() -> __insertionAdapterOfDailyForecastsBean.insert(forecasts));
  }

  @Override
  public void insertCurrentConditions(final CurrentConditionBean condition) {
    write(() -> __insertionAdapterOfCurrentConditionBean.insert(condition));
  }

  @Override
  public void insertHourlyForecasts(final List<HourlyForecastBean> hours) {
    // Each hour is its own row; a failure on any hour rolls back the whole list.
    write(() -> __insertionAdapterOfHourlyForecastBean.insert(hours));
  }

  /** Runs one write in a transaction, as each of Room's generated write methods does. */
  private void write(Runnable body) {
    // Room's check that this blocking call is not made inside a coroutine-based transaction comes
    // first. runInTransaction marks success only when body returns normally, so an exception rolls
    // every row back.
    __db.assertNotSuspendingTransaction();
    __db.runInTransaction(body);
  }

  @Override
  public void deleteAllCities() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement; the release in finally returns it even when
    // the delete throws, so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCities.acquire();
    // endTransaction rolls back unless setTransactionSuccessful was reached, so a failed delete
    // leaves the cities in place.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllCities.release(_stmt);
    }
  }

  @Override
  public Observable<List<CityBean>> observeCities() {
    // A pooled query with no arguments. It goes back to the pool only when the reading callable is
    // collected, so every rerun can use it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Citys", 0);
    // Reads on subscribe and again each time Room reports a change to Citys. This reader never
    // returns null (an empty table gives an empty list), which matters because RxJava 2 rejects
    // null in onNext.
    return createObservable(__db, new String[]{"Citys"}, reading(_statement, _cursor -> {
      // getCount sizes the list up front; moveToNext from before the first row visits each row
      // once.
      final List<CityBean> _result = new ArrayList<CityBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readCity(_cursor));
      }
      return _result;
    }));
  }

  @Override
  public Observable<CityBean> observeCityByLocationKey(final String key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Citys WHERE locationKey = ?", 1);
    // A null key binds NULL, which matches no row, so the result completes empty.
    bindText(_statement, 1, key);
    // Unlike observeCities, this reads once per subscription and does not follow later changes;
    // with no matching row, it completes without an item.
    return queryOnce(reading(_statement, _cursor -> _cursor.moveToFirst() ? readCity(_cursor) : null));
  }

  @Override
  public Observable<LocationBean> observeLocationByKey(final String key, final String language) {
    // Both key and language must match, so a location saved in another language is not returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM locations WHERE locationKey = ? AND language = ?", 2);
    bindText(_statement, 1, key);
    bindText(_statement, 2, language);
    return queryOnce(reading(_statement, _cursor -> {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final LocationBean _item = new LocationBean();
      _item.key = text(_cursor, "locationKey");
      _item.language = text(_cursor, "language");
      _item.type = text(_cursor, "type");
      _item.rank = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "rank"));
      _item.localizedName = text(_cursor, "localizedName");
      _item.englishName = text(_cursor, "englishName");
      _item.primaryPostalCode = text(_cursor, "primaryPostalCode");
      _item.isAlias = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isAlias")) != 0;
      // The region is rebuilt only when one of its three columns holds a value. A stored null
      // region reads back as null, and a region with only an id still comes back.
      if (!allNull(_cursor, "region_id", "region_localizedName", "region_englishName")) {
        _item.region = new LocationBean.Region();
        _item.region.id = text(_cursor, "region_id");
        _item.region.localizedName = text(_cursor, "region_localizedName");
        _item.region.englishName = text(_cursor, "region_englishName");
      }
      // The prefixes differ from Citys: the administrative area uses adminis_, and the location's
      // own time zone and position use timezone_ and geo_, separate from the country_ columns.
      _item.country = readCountry(_cursor, "country_");
      _item.administrativeArea = readAdmin(_cursor, "adminis_");
      _item.timeZone = readTimeZone(_cursor, "timezone_");
      _item.geoPosition = readGeo(_cursor, "geo_");
      return _item;
    }));
  }

  @Override
  public Observable<DailyForecastsBean> observeDailyForecast(final String key, final boolean details, final int num,
      final String language) {
    // The filters must match how the row was saved: details is stored as 1 or 0, so the boolean is
    // bound the same way, and num and language must be equal too.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DailyTable WHERE locationKey = ? AND details = ? AND num = ? AND language = ?", 4);
    bindText(_statement, 1, key);
    _statement.bindLong(2, details ? 1 : 0);
    _statement.bindLong(3, num);
    bindText(_statement, 4, language);
    return queryOnce(reading(_statement, _cursor -> {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final DailyForecastsBean _item = new DailyForecastsBean();
      _item.locationKey = text(_cursor, "locationKey");
      _item.details = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "details")) != 0;
      _item.num = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "num"));
      _item.language = text(_cursor, "language");
      // The JSON text goes back into the day list through the same converter class that wrote it.
      _item.dailyForecasts = DailyTypeConverters.stringTodailyList(text(_cursor, "dailyForecasts"));
      // Unlike the other groups, the headline is always built. A forecast saved without one reads
      // back with a Headline whose texts are null and whose dates and severity are 0.
      final DailyForecastsBean.Headline _head = new DailyForecastsBean.Headline();
      _head.effectiveDate = text(_cursor, "head_effectiveDate");
      _head.effectiveEpochDate = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "head_effectiveEpochDate"));
      _head.severity = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "head_severity"));
      _head.text = text(_cursor, "head_text");
      _head.category = text(_cursor, "head_category");
      _head.endDate = text(_cursor, "head_endDate");
      _head.endEpochDate = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "head_endEpochDate"));
      _item.headline = _head;
      return _item;
    }));
  }

  @Override
  public Observable<CurrentConditionBean> observeCurrentCondition(final String key, final String language,
      final boolean details) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CCTable WHERE locationKey = ? AND language = ? AND details = ?", 3);
    bindText(_statement, 1, key);
    bindText(_statement, 2, language);
    _statement.bindLong(3, details ? 1 : 0);
    return queryOnce(reading(_statement, _cursor -> {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final CurrentConditionBean _item = new CurrentConditionBean();
      _item.locationKey = text(_cursor, "locationKey");
      _item.details = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "details")) != 0;
      _item.language = text(_cursor, "language");
      _item.localObservationDataTime = text(_cursor, "localObservationDataTime");
      _item.epochTime = _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "epochTime"));
      _item.weatherDesc = text(_cursor, "weatherDesc");
      _item.iconId = text(_cursor, "iconId");
      _item.isDayTime = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isDayTime")) != 0;
      _item.relativeHumidity = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "relativeHumidity"));
      _item.uvIndex = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndex"));
      _item.uvIndexStr = text(_cursor, "uvIndexStr");
      _item.cloudCover = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "cloudCover"));
      // readUnits adds metric and imperial itself, so temp reads tempmetricvalue and real_temp
      // reads real_tempmetricvalue. These two take no underscore before metric; the later prefixes
      // end in one, as the INSERT columns do.
      _item.temp = readUnits(_cursor, "temp");
      _item.realTemp = readUnits(_cursor, "real_temp");
      _item.realTempShade = readUnits(_cursor, "rts_");
      _item.dewPoint = readUnits(_cursor, "dewpoint_");
      // readWind adds dir and spreed, giving winddirdegrees and windspreedmetricvalue; the gust
      // prefix windgust_ gives windgust_dirdegrees and so on.
      _item.wind = readWind(_cursor, "wind");
      _item.windGust = readWind(_cursor, "windgust_");
      _item.visibility = readUnits(_cursor, "visibility_");
      _item.ceiling = readUnits(_cursor, "ceil_");
      _item.pressure = readUnits(_cursor, "pressure_");
      if (!allNull(_cursor, "pt_localizedText", "pt_code")) {
        _item.pressureTendency = new CurrentConditionBean.PressureTendency();
        _item.pressureTendency.localizedText = text(_cursor, "pt_localizedText");
        _item.pressureTendency.code = text(_cursor, "pt_code");
      }
      _item.past24HourTemperatureDeparture = readUnits(_cursor, "p24htd_");
      _item.apparentTemperature = readUnits(_cursor, "pct_");
      _item.wetBulbTemperature = readUnits(_cursor, "wbt_");
      _item.precip1hr = readUnits(_cursor, "precip1hr_");
      // Both summaries are built first and kept only when some member is present, so an all-NULL
      // group reads back null. A summary with only past24Hours present comes back with its other
      // members null.
      final CurrentConditionBean.PrecipitationSummary _ps = new CurrentConditionBean.PrecipitationSummary();
      _ps.precipitation = readUnits(_cursor, "ps_p_");
      _ps.pastHour = readUnits(_cursor, "ps_1_");
      _ps.past3Hours = readUnits(_cursor, "ps_3_");
      _ps.past6Hours = readUnits(_cursor, "ps_6_");
      _ps.past9Hours = readUnits(_cursor, "ps_9_");
      _ps.past12Hours = readUnits(_cursor, "ps_12_");
      _ps.past18Hours = readUnits(_cursor, "ps_18_");
      _ps.past24Hours = readUnits(_cursor, "ps_24_");
      if (_ps.precipitation != null || _ps.pastHour != null || _ps.past3Hours != null || _ps.past6Hours != null
          || _ps.past9Hours != null || _ps.past12Hours != null || _ps.past18Hours != null || _ps.past24Hours != null) {
        _item.precipitationSummary = _ps;
      }
      final CurrentConditionBean.TemperatureSummary _ts = new CurrentConditionBean.TemperatureSummary();
      _ts.past6HourRange = readRange(_cursor, "ts_p6r");
      _ts.past12HourRange = readRange(_cursor, "ts_p12r");
      _ts.past24HourRange = readRange(_cursor, "ts_p24r");
      if (_ts.past6HourRange != null || _ts.past12HourRange != null || _ts.past24HourRange != null) {
        _item.temperatureSummary = _ts;
      }
      return _item;
    }));
  }

  @Override
  public Observable<List<HourlyForecastBean>> observeHourlyForecasts(final String key, final int num,
      final String language, final boolean details) {
    // ORDER BY position returns the hours in the order of the position bound from
    // getHourlyPosition when they were saved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM HourlyTable WHERE locationKey = ? AND groupNum = ? AND language = ? AND isDetail = ? ORDER BY position", 4);
    bindText(_statement, 1, key);
    _statement.bindLong(2, num);
    bindText(_statement, 3, language);
    _statement.bindLong(4, details ? 1 : 0);
    return queryOnce(reading(_statement, _cursor -> {
      final List<HourlyForecastBean> _result = new ArrayList<HourlyForecastBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HourlyForecastBean _item = new HourlyForecastBean();
        _item.setLocationKey(text(_cursor, "locationKey"));
        _item.setLanguage(text(_cursor, "language"));
        _item.setHourlyPosition(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "position")));
        _item.setGroupNum(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "groupNum")));
        _item.setDetail(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isDetail")) != 0);
        _item.setDateTime(text(_cursor, "dateTime"));
        _item.setEpochDateTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "epochDateTime")));
        _item.setWeatherIcon(text(_cursor, "weatherIcon"));
        _item.setIconPhrase(text(_cursor, "iconPhrase"));
        _item.setDaylight(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isDaylight")) != 0);
        _item.setRelativeHumidity(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "relativeHumidity")));
        _item.setUvIndex(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "uvIndex")));
        _item.setUvIndexText(text(_cursor, "uvIndexText"));
        _item.setPrecipitationProbability(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "precipitationProbability")));
        _item.setRainProbability(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "rainProbability")));
        _item.setSnowProbability(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "snowProbability")));
        _item.setIceProbability(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "iceProbability")));
        _item.setCloudCover(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "cloudCover")));
        _item.setTemperature(readUnit(_cursor, "temp_"));
        _item.setRealFeelTemperature(readUnit(_cursor, "rtemp_"));
        _item.setWetBulbTemperature(readUnit(_cursor, "wbt_"));
        _item.setDewPoint(readUnit(_cursor, "dp_"));
        _item.setWind(readWindUnits(_cursor, "wind_"));
        _item.setWindGust(readWindUnits(_cursor, "wg_"));
        _item.setVisibility(readUnit(_cursor, "visibility_"));
        _item.setCeiling(readUnit(_cursor, "ceiling_"));
        _item.setRain(readUnit(_cursor, "rain_"));
        _item.setSnow(readUnit(_cursor, "snow_"));
        _item.setIce(readUnit(_cursor, "ice_"));
        _item.setTotalLiquid(readUnit(_cursor, "liquid_"));
        _result.add(_item);
      }
      // An empty result becomes null, so queryOnce completes without emitting and the caller can
      // tell that no hours are cached.
      return _result.isEmpty() ? null : _result;
    }));
  }

  /**
   * A callable that runs the statement, hands the cursor to the reader and closes it; the statement
   * is released when the callable is collected, as in Room's generated queries.
   */
  private <T> Callable<T> reading(final RoomSQLiteQuery statement, final CursorReader<T> reader) {
    // Each call opens a new cursor, so the same callable can be run again for every subscription
    // or invalidation.
    return new Callable<T>() {
      @Override
      public T call() {
        final Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
          return reader.read(cursor);
        } finally {
          // close in finally frees the cursor even when the reader throws, for example on a
          // missing column.
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // When finalize runs is up to the garbage collector, so the pooled query stays out of the
        // pool until then.
        statement.release();
      }
    };
  }

  /**
   * Turns an open cursor into a result; returning null means no row matched.
   */
  private interface CursorReader<T> {
    T read(Cursor cursor);
  }

  /**
   * A query read once when subscribed: it emits the result and completes, or completes empty when
   * the callable finds nothing (returns null).
   */
  private static <T> Observable<T> queryOnce(final Callable<T> callable) {
    // fromCallable runs the query again for each subscriber on the subscribing thread; a thrown
    // exception reaches the subscriber as onError.
    return Maybe.fromCallable(callable).toObservable();
  }

  /**
   * A query that emits its result when subscribed and again after each change of the given tables,
   * until disposed.
   */
  private static <T> Observable<T> createObservable(final RoomDatabase db, final String[] tables,
      final Callable<T> callable) {
    // Each subscription registers its own invalidation observer and removes it when disposed.
    return Observable.create(new ObservableOnSubscribe<T>() {
      @Override
      public void subscribe(final ObservableEmitter<T> emitter) throws Exception {
        // Room calls onInvalidated after a committed write has touched one of the watched tables.
        final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
          @Override
          public void onInvalidated(Set<String> changed) {
            // A change reported after dispose, before the observer is removed, is dropped instead
            // of running the query.
            if (emitter.isDisposed()) {
              return;
            }
            try {
              emitter.onNext(callable.call());
            } catch (Exception e) {
              // tryOnError drops the error when the emitter is already disposed, rather than
              // sending it to the global error handler as onError would.
              emitter.tryOnError(e);
            }
          }
        };
        // The observer is added before the first read, so a write that commits in between still
        // causes a rerun; setCancellable removes it on dispose so the tracker no longer holds the
        // emitter.
        db.getInvalidationTracker().addObserver(observer);
        emitter.setCancellable(() -> db.getInvalidationTracker().removeObserver(observer));
        emitter.onNext(callable.call());
      }
    });
  }

  /**
   * Binds NULL for a null string and returns index + 1, so calls can be chained: bindText(stmt, 1,
   * a) returns 2 for the next column. It takes SupportSQLiteProgram so it serves both insert
   * statements and query arguments.
   */
  private static int bindText(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
    return index + 1;
  }

  /**
   * Takes a boxed number so a missing group can bind NULL; Integer values and the 1 or 0 used for
   * daylight saving pass through longValue.
   */
  private static int bindLong(SupportSQLiteStatement stmt, int index, Number value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value.longValue());
    }
    return index + 1;
  }

  /**
   * Same for real columns; a float gmtOffset is widened to double here.
   */
  private static int bindDouble(SupportSQLiteStatement stmt, int index, Number value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindDouble(index, value.doubleValue());
    }
    return index + 1;
  }

  /**
   * Positions 1 to 5 are fixed; the country chain starts at 6 and returns 16, and the
   * administrative area fills 16 to 22.
   */
  private static void bindCity(SupportSQLiteStatement stmt, CityBean value) {
    stmt.bindLong(1, value.getVersion());
    bindText(stmt, 2, value.getKey());
    bindText(stmt, 3, value.getType());
    stmt.bindLong(4, value.getRank());
    bindText(stmt, 5, value.getLocalizedName());
    bindAdmin(stmt, bindCountry(stmt, 6, value.getCountry()), value.getAdministrativeArea());
  }

  /** id, _localizedName, englishName, the time zone (5 columns) and the position (2). */
  private static int bindCountry(SupportSQLiteStatement stmt, int i, CountryBean value) {
    // Takes ten columns from i and returns i + 10: from 6 in Citys it fills 6 to 15, and from 12
    // in locations it fills 12 to 21.
    i = bindText(stmt, i, value == null ? null : value.id);
    i = bindText(stmt, i, value == null ? null : value.localizedName);
    i = bindText(stmt, i, value == null ? null : value.englishName);
    i = bindTimeZone(stmt, i, value == null ? null : value.timeZone);
    return bindGeo(stmt, i, value == null ? null : value.geoPosition);
  }

  private static int bindAdmin(SupportSQLiteStatement stmt, int i, AdministrativeArea value) {
    // Seven columns; level is boxed, so a missing area binds NULL rather than 0.
    i = bindText(stmt, i, value == null ? null : value.id);
    i = bindText(stmt, i, value == null ? null : value.localizedName);
    i = bindText(stmt, i, value == null ? null : value.englishName);
    i = bindLong(stmt, i, value == null ? null : value.level);
    i = bindText(stmt, i, value == null ? null : value.localizedType);
    i = bindText(stmt, i, value == null ? null : value.englishType);
    return bindText(stmt, i, value == null ? null : value.countryID);
  }

  private static int bindTimeZone(SupportSQLiteStatement stmt, int i, TimeZoneBean value) {
    // Five columns: code, name, gmtOffset as a real, daylight saving as 1 or 0, and the next
    // offset change; a null zone binds five NULLs.
    i = bindText(stmt, i, value == null ? null : value.code);
    i = bindText(stmt, i, value == null ? null : value.name);
    i = bindDouble(stmt, i, value == null ? null : value.gmtOffset);
    i = bindLong(stmt, i, value == null ? null : (value.isDaylightSaving ? 1 : 0));
    return bindText(stmt, i, value == null ? null : value.nextOffsetChange);
  }

  private static int bindGeo(SupportSQLiteStatement stmt, int i, LocationBean.GeoPosition value) {
    i = bindDouble(stmt, i, value == null ? null : value.latitude);
    return bindDouble(stmt, i, value == null ? null : value.longitude);
  }

  /** value, unit, unitType. */
  private static int bindUnit(SupportSQLiteStatement stmt, int i, UnitValueBean value) {
    // The value is stored as text whatever it holds, and unitType as an integer; the method
    // returns i + 3.
    i = bindText(stmt, i, value == null ? null : value.getValue());
    i = bindText(stmt, i, value == null ? null : value.getUnit());
    return bindLong(stmt, i, value == null ? null : value.getUnitType());
  }

  /** metric (value, unit, unitType), then imperial. */
  private static int bindUnits(SupportSQLiteStatement stmt, int i, UnitBeans value) {
    // Six columns from i, metric first; a null pair binds six NULLs and returns i + 6.
    i = bindUnit(stmt, i, value == null ? null : value.getMetric());
    return bindUnit(stmt, i, value == null ? null : value.getImperial());
  }

  private static int bindDirection(SupportSQLiteStatement stmt, int i, WindUnitsBean.DirectionBean value) {
    i = bindLong(stmt, i, value == null ? null : value.getDegrees());
    i = bindText(stmt, i, value == null ? null : value.getLocalized());
    return bindText(stmt, i, value == null ? null : value.getEnglish());
  }

  /** The current conditions' wind: direction, then speed in both systems. */
  private static int bindWind(SupportSQLiteStatement stmt, int i, WindBean value) {
    // Nine columns: three for the direction, then six for the speed pair.
    i = bindDirection(stmt, i, value == null ? null : value.getDirection());
    return bindUnits(stmt, i, value == null ? null : value.getSpeed());
  }

  /** A forecast's wind: speed, then direction. */
  private static int bindWindUnits(SupportSQLiteStatement stmt, int i, WindUnitsBean value) {
    // Six columns: a single speed unit, then the three direction columns.
    i = bindUnit(stmt, i, value == null ? null : value.getSpeed());
    return bindDirection(stmt, i, value == null ? null : value.getDirection());
  }

  private static int bindRange(SupportSQLiteStatement stmt, int i, CurrentConditionBean.TemperatureRange value) {
    i = bindUnits(stmt, i, value == null ? null : value.minimum);
    return bindUnits(stmt, i, value == null ? null : value.maximum);
  }

  /**
   * Looking a column up by name throws IllegalArgumentException when it is missing, so a renamed
   * column fails at once instead of reading another; isNull keeps SQL NULL as a Java null.
   */
  private static String text(Cursor cursor, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  private static Integer integer(Cursor cursor, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    // getInt gives 0 for NULL, so the isNull check is what tells an absent level or degree from a
    // real 0.
    return cursor.isNull(index) ? null : cursor.getInt(index);
  }

  private static Double real(Cursor cursor, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getDouble(index);
  }

  /**
   * Stops at the first column that holds a value. Each read helper uses this test to return null
   * for a group that was bound from a null object.
   */
  private static boolean allNull(Cursor cursor, String... columns) {
    for (String column : columns) {
      if (!cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, column))) {
        return false;
      }
    }
    return true;
  }

  /**
   * Mirrors bindCity. version and rank are read with getInt, so NULL would come back as 0.
   */
  private static CityBean readCity(Cursor cursor) {
    final CityBean _item = new CityBean();
    _item.setVersion(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "version")));
    _item.setKey(text(cursor, "locationKey"));
    _item.setType(text(cursor, "type"));
    _item.setRank(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "rank")));
    _item.setLocalizedName(text(cursor, "localizedName"));
    _item.setCountry(readCountry(cursor, "country_"));
    _item.setAdministrativeArea(readAdmin(cursor, "admin_"));
    return _item;
  }

  private static CountryBean readCountry(Cursor cursor, String p) {
    // The time zone and position are read first because they count in the null test: the country
    // is null only when its three texts and both nested groups are absent, so a country with only
    // a position still reads back.
    final TimeZoneBean timeZone = readTimeZone(cursor, p);
    final LocationBean.GeoPosition geo = readGeo(cursor, p);
    if (timeZone == null && geo == null && allNull(cursor, p + "id", p + "_localizedName", p + "englishName")) {
      return null;
    }
    final CountryBean _item = new CountryBean();
    _item.id = text(cursor, p + "id");
    _item.localizedName = text(cursor, p + "_localizedName");
    _item.englishName = text(cursor, p + "englishName");
    _item.timeZone = timeZone;
    _item.geoPosition = geo;
    return _item;
  }

  private static AdministrativeArea readAdmin(Cursor cursor, String p) {
    // p + _localizedName gives the doubled underscore that the columns use, such as
    // admin__localizedName or adminis__localizedName.
    if (allNull(cursor, p + "id", p + "_localizedName", p + "englishName", p + "level", p + "localizedType",
        p + "englishType", p + "countryID")) {
      return null;
    }
    final AdministrativeArea _item = new AdministrativeArea();
    _item.id = text(cursor, p + "id");
    _item.localizedName = text(cursor, p + "_localizedName");
    _item.englishName = text(cursor, p + "englishName");
    _item.level = integer(cursor, p + "level");
    _item.localizedType = text(cursor, p + "localizedType");
    _item.englishType = text(cursor, p + "englishType");
    _item.countryID = text(cursor, p + "countryID");
    return _item;
  }

  private static TimeZoneBean readTimeZone(Cursor cursor, String p) {
    if (allNull(cursor, p + "code", p + "name", p + "gmtOffset", p + "isDaylightSaving", p + "nextOffsetChange")) {
      return null;
    }
    final TimeZoneBean _item = new TimeZoneBean();
    _item.code = text(cursor, p + "code");
    _item.name = text(cursor, p + "name");
    final Double offset = real(cursor, p + "gmtOffset");
    // One present column is enough to bring back the whole zone, and then a NULL gmtOffset becomes
    // 0 and a NULL daylight flag becomes false.
    _item.gmtOffset = offset == null ? 0f : offset.floatValue();
    final Integer daylight = integer(cursor, p + "isDaylightSaving");
    _item.isDaylightSaving = daylight != null && daylight != 0;
    _item.nextOffsetChange = text(cursor, p + "nextOffsetChange");
    return _item;
  }

  private static LocationBean.GeoPosition readGeo(Cursor cursor, String p) {
    if (allNull(cursor, p + "latitude", p + "longitude")) {
      return null;
    }
    final LocationBean.GeoPosition _item = new LocationBean.GeoPosition();
    // Latitude and longitude stay boxed, so one can be null while the other is set.
    _item.latitude = real(cursor, p + "latitude");
    _item.longitude = real(cursor, p + "longitude");
    return _item;
  }

  private static UnitValueBean readUnit(Cursor cursor, String p) {
    if (allNull(cursor, p + "value", p + "unit", p + "unitType")) {
      return null;
    }
    // A NULL unitType reads as 0, while value and unit stay null.
    final Integer unitType = integer(cursor, p + "unitType");
    return new UnitValueBean(text(cursor, p + "value"), text(cursor, p + "unit"), unitType == null ? 0 : unitType);
  }

  private static UnitBeans readUnits(Cursor cursor, String p) {
    // With p = dewpoint_ this reads dewpoint_metricvalue and dewpoint_imperialvalue; one system
    // present is enough to build the pair, with the other null.
    final UnitValueBean metric = readUnit(cursor, p + "metric");
    final UnitValueBean imperial = readUnit(cursor, p + "imperial");
    return metric == null && imperial == null ? null : new UnitBeans(metric, imperial);
  }

  private static WindUnitsBean.DirectionBean readDirection(Cursor cursor, String p) {
    if (allNull(cursor, p + "degrees", p + "localized", p + "english")) {
      return null;
    }
    // A NULL degrees reads as 0.
    final Integer degrees = integer(cursor, p + "degrees");
    return new WindUnitsBean.DirectionBean(degrees == null ? 0 : degrees, text(cursor, p + "localized"),
        text(cursor, p + "english"));
  }

  private static WindBean readWind(Cursor cursor, String p) {
    // Current-conditions wind: direction from p + dir and a metric/imperial speed from p + spreed;
    // the result is null only when both are absent.
    final WindUnitsBean.DirectionBean direction = readDirection(cursor, p + "dir");
    final UnitBeans speed = readUnits(cursor, p + "spreed");
    return direction == null && speed == null ? null : new WindBean(direction, speed);
  }

  private static WindUnitsBean readWindUnits(Cursor cursor, String p) {
    // Forecast wind: with p = wind_, the speed comes from wind_spreedvalue and the direction from
    // wind_dirdegrees, wind_dirlocalized and wind_direnglish.
    final UnitValueBean speed = readUnit(cursor, p + "spreed");
    final WindUnitsBean.DirectionBean direction = readDirection(cursor, p + "dir");
    return direction == null && speed == null ? null : new WindUnitsBean(speed, direction);
  }

  private static CurrentConditionBean.TemperatureRange readRange(Cursor cursor, String p) {
    // With p = ts_p6r this reads ts_p6rminmetricvalue through ts_p6rmaximperialunitType, twelve
    // columns in all.
    final UnitBeans minimum = readUnits(cursor, p + "min");
    final UnitBeans maximum = readUnits(cursor, p + "max");
    if (minimum == null && maximum == null) {
      return null;
    }
    final CurrentConditionBean.TemperatureRange _item = new CurrentConditionBean.TemperatureRange();
    _item.minimum = minimum;
    _item.maximum = maximum;
    return _item;
  }
}
