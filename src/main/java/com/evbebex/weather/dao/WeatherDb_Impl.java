/*
 * Defines the SQLite schema behind a Room database of five weather tables, along with the code
 * that opens, checks, clears and observes it. createOpenHelper wraps a schema delegate in a
 * RoomOpenHelper. The delegate creates or drops the tables and forwards create and open events to
 * registered callbacks. After a migration it compares every table on disk with the expected column
 * list and fails on the first difference. clearAllTables empties the same five tables in one
 * transaction, createInvalidationTracker tells Room which table names to watch, and
 * getWeatherQueryDao hands out one shared DAO bound to this database. Table names, column
 * definitions and primary keys are repeated in the create statements, the validation maps, the
 * clear and drop statements and the tracker list, so a schema change must touch all of them
 * together.
 */
package com.evbebex.weather.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database whose overrides supply the open helper, the invalidation tracker, table
 * clearing and the DAO accessor that the RoomDatabase base class calls. The only state of its own
 * is the lazily created DAO; the connection and callback list live in the base class.
 */
public final class WeatherDb_Impl extends WeatherDb {
  /**
   * Cached DAO, null until the first getWeatherQueryDao call. It is volatile so that a thread
   * reading it outside the lock sees a fully constructed instance that another thread published
   * inside the lock.
   */
  private volatile WeatherQueryDao _weatherQueryDao;

  /**
   * Builds the open helper without opening any file. The delegate methods below run later, when
   * SQLite first opens, creates or upgrades the database through this helper. The result is the
   * helper returned by the factory configured on the database builder.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 10; when a stored file has a lower version, the open
    // helper runs migrations and then validateMigration. The two strings after the delegate are
    // RoomOpenHelper's identity hash and legacy hash. The first must stay identical to the literal
    // that createAllTables writes into room_master_table, otherwise opening an existing file fails
    // the open helper's identity check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      // Builds every table on a brand-new file, and again after dropAllTables when the open helper
      // rebuilds from scratch. Every statement uses IF NOT EXISTS, so running it over a file where
      // a table already exists keeps that table and its rows instead of failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Twenty-two columns keyed by locationKey alone, so a second row with the same locationKey
        // collides unless the insert replaces. The country_ and admin_ prefixed groups are all
        // nullable, while version, locationKey, rank and localizedName are NOT NULL. Names, types,
        // nullability and key here must agree with the Citys map in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Citys` (`version` INTEGER NOT NULL, `locationKey` TEXT NOT NULL, `type` TEXT, `rank` INTEGER NOT NULL, `localizedName` TEXT NOT NULL, `country_id` TEXT, `country__localizedName` TEXT, `country_englishName` TEXT, `country_code` TEXT, `country_name` TEXT, `country_gmtOffset` REAL, `country_isDaylightSaving` INTEGER, `country_nextOffsetChange` TEXT, `country_latitude` REAL, `country_longitude` REAL, `admin_id` TEXT, `admin__localizedName` TEXT, `admin_englishName` TEXT, `admin_level` INTEGER, `admin_localizedType` TEXT, `admin_englishType` TEXT, `admin_countryID` TEXT, PRIMARY KEY(`locationKey`))");
        // Thirty-five columns with a composite key of locationKey then language, so one location
        // can hold one row per language. For example, the same locationKey stored with two
        // different language values gives two rows, while repeating both values collides. Unlike
        // Citys, localizedName here is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `locations` (`locationKey` TEXT NOT NULL, `language` TEXT NOT NULL, `type` TEXT, `rank` INTEGER NOT NULL, `localizedName` TEXT, `englishName` TEXT, `primaryPostalCode` TEXT, `isAlias` INTEGER NOT NULL, `region_id` TEXT, `region_localizedName` TEXT, `region_englishName` TEXT, `country_id` TEXT, `country__localizedName` TEXT, `country_englishName` TEXT, `country_code` TEXT, `country_name` TEXT, `country_gmtOffset` REAL, `country_isDaylightSaving` INTEGER, `country_nextOffsetChange` TEXT, `country_latitude` REAL, `country_longitude` REAL, `adminis_id` TEXT, `adminis__localizedName` TEXT, `adminis_englishName` TEXT, `adminis_level` INTEGER, `adminis_localizedType` TEXT, `adminis_englishType` TEXT, `adminis_countryID` TEXT, `timezone_code` TEXT, `timezone_name` TEXT, `timezone_gmtOffset` REAL, `timezone_isDaylightSaving` INTEGER, `timezone_nextOffsetChange` TEXT, `geo_latitude` REAL, `geo_longitude` REAL, PRIMARY KEY(`locationKey`, `language`))");
        // Keyed by locationKey, details and language in that order. Most measurements use six
        // columns: metric value, unit and unitType, then imperial value, unit and unitType, with
        // values and units as TEXT and unitType as INTEGER. The 182 columns break down as 12
        // leading columns, 27 six-column measurement groups, two three-column wind-direction
        // groups and the two pt_ columns. Only the leading columns, apart from
        // localObservationDataTime, are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CCTable` (`locationKey` TEXT NOT NULL, `details` INTEGER NOT NULL, `language` TEXT NOT NULL, `localObservationDataTime` TEXT, `epochTime` INTEGER NOT NULL, `weatherDesc` TEXT NOT NULL, `iconId` TEXT NOT NULL, `isDayTime` INTEGER NOT NULL, `relativeHumidity` INTEGER NOT NULL, `uvIndex` INTEGER NOT NULL, `uvIndexStr` TEXT NOT NULL, `cloudCover` INTEGER NOT NULL, `tempmetricvalue` TEXT, `tempmetricunit` TEXT, `tempmetricunitType` INTEGER, `tempimperialvalue` TEXT, `tempimperialunit` TEXT, `tempimperialunitType` INTEGER, `real_tempmetricvalue` TEXT, `real_tempmetricunit` TEXT, `real_tempmetricunitType` INTEGER, `real_tempimperialvalue` TEXT, `real_tempimperialunit` TEXT, `real_tempimperialunitType` INTEGER, `rts_metricvalue` TEXT, `rts_metricunit` TEXT, `rts_metricunitType` INTEGER, `rts_imperialvalue` TEXT, `rts_imperialunit` TEXT, `rts_imperialunitType` INTEGER, `dewpoint_metricvalue` TEXT, `dewpoint_metricunit` TEXT, `dewpoint_metricunitType` INTEGER, `dewpoint_imperialvalue` TEXT, `dewpoint_imperialunit` TEXT, `dewpoint_imperialunitType` INTEGER, `winddirdegrees` INTEGER, `winddirlocalized` TEXT, `winddirenglish` TEXT, `windspreedmetricvalue` TEXT, `windspreedmetricunit` TEXT, `windspreedmetricunitType` INTEGER, `windspreedimperialvalue` TEXT, `windspreedimperialunit` TEXT, `windspreedimperialunitType` INTEGER, `windgust_dirdegrees` INTEGER, `windgust_dirlocalized` TEXT, `windgust_direnglish` TEXT, `windgust_spreedmetricvalue` TEXT, `windgust_spreedmetricunit` TEXT, `windgust_spreedmetricunitType` INTEGER, `windgust_spreedimperialvalue` TEXT, `windgust_spreedimperialunit` TEXT, `windgust_spreedimperialunitType` INTEGER, `visibility_metricvalue` TEXT, `visibility_metricunit` TEXT, `visibility_metricunitType` INTEGER, `visibility_imperialvalue` TEXT, `visibility_imperialunit` TEXT, `visibility_imperialunitType` INTEGER, `ceil_metricvalue` TEXT, `ceil_metricunit` TEXT, `ceil_metricunitType` INTEGER, `ceil_imperialvalue` TEXT, `ceil_imperialunit` TEXT, `ceil_imperialunitType` INTEGER, `pressure_metricvalue` TEXT, `pressure_metricunit` TEXT, `pressure_metricunitType` INTEGER, `pressure_imperialvalue` TEXT, `pressure_imperialunit` TEXT, `pressure_imperialunitType` INTEGER, `pt_localizedText` TEXT, `pt_code` TEXT, `p24htd_metricvalue` TEXT, `p24htd_metricunit` TEXT, `p24htd_metricunitType` INTEGER, `p24htd_imperialvalue` TEXT, `p24htd_imperialunit` TEXT, `p24htd_imperialunitType` INTEGER, `pct_metricvalue` TEXT, `pct_metricunit` TEXT, `pct_metricunitType` INTEGER, `pct_imperialvalue` TEXT, `pct_imperialunit` TEXT, `pct_imperialunitType` INTEGER, `wbt_metricvalue` TEXT, `wbt_metricunit` TEXT, `wbt_metricunitType` INTEGER, `wbt_imperialvalue` TEXT, `wbt_imperialunit` TEXT, `wbt_imperialunitType` INTEGER, `precip1hr_metricvalue` TEXT, `precip1hr_metricunit` TEXT, `precip1hr_metricunitType` INTEGER, `precip1hr_imperialvalue` TEXT, `precip1hr_imperialunit` TEXT, `precip1hr_imperialunitType` INTEGER, `ps_p_metricvalue` TEXT, `ps_p_metricunit` TEXT, `ps_p_metricunitType` INTEGER, `ps_p_imperialvalue` TEXT, `ps_p_imperialunit` TEXT, `ps_p_imperialunitType` INTEGER, `ps_1_metricvalue` TEXT, `ps_1_metricunit` TEXT, `ps_1_metricunitType` INTEGER, `ps_1_imperialvalue` TEXT, `ps_1_imperialunit` TEXT, `ps_1_imperialunitType` INTEGER, `ps_3_metricvalue` TEXT, `ps_3_metricunit` TEXT, `ps_3_metricunitType` INTEGER, `ps_3_imperialvalue` TEXT, `ps_3_imperialunit` TEXT, `ps_3_imperialunitType` INTEGER, `ps_6_metricvalue` TEXT, `ps_6_metricunit` TEXT, `ps_6_metricunitType` INTEGER, `ps_6_imperialvalue` TEXT, `ps_6_imperialunit` TEXT, `ps_6_imperialunitType` INTEGER, `ps_9_metricvalue` TEXT, `ps_9_metricunit` TEXT, `ps_9_metricunitType` INTEGER, `ps_9_imperialvalue` TEXT, `ps_9_imperialunit` TEXT, `ps_9_imperialunitType` INTEGER, `ps_12_metricvalue` TEXT, `ps_12_metricunit` TEXT, `ps_12_metricunitType` INTEGER, `ps_12_imperialvalue` TEXT, `ps_12_imperialunit` TEXT, `ps_12_imperialunitType` INTEGER, `ps_18_metricvalue` TEXT, `ps_18_metricunit` TEXT, `ps_18_metricunitType` INTEGER, `ps_18_imperialvalue` TEXT, `ps_18_imperialunit` TEXT, `ps_18_imperialunitType` INTEGER, `ps_24_metricvalue` TEXT, `ps_24_metricunit` TEXT, `ps_24_metricunitType` INTEGER, `ps_24_imperialvalue` TEXT, `ps_24_imperialunit` TEXT, `ps_24_imperialunitType` INTEGER, `ts_p6rminmetricvalue` TEXT, `ts_p6rminmetricunit` TEXT, `ts_p6rminmetricunitType` INTEGER, `ts_p6rminimperialvalue` TEXT, `ts_p6rminimperialunit` TEXT, `ts_p6rminimperialunitType` INTEGER, `ts_p6rmaxmetricvalue` TEXT, `ts_p6rmaxmetricunit` TEXT, `ts_p6rmaxmetricunitType` INTEGER, `ts_p6rmaximperialvalue` TEXT, `ts_p6rmaximperialunit` TEXT, `ts_p6rmaximperialunitType` INTEGER, `ts_p12rminmetricvalue` TEXT, `ts_p12rminmetricunit` TEXT, `ts_p12rminmetricunitType` INTEGER, `ts_p12rminimperialvalue` TEXT, `ts_p12rminimperialunit` TEXT, `ts_p12rminimperialunitType` INTEGER, `ts_p12rmaxmetricvalue` TEXT, `ts_p12rmaxmetricunit` TEXT, `ts_p12rmaxmetricunitType` INTEGER, `ts_p12rmaximperialvalue` TEXT, `ts_p12rmaximperialunit` TEXT, `ts_p12rmaximperialunitType` INTEGER, `ts_p24rminmetricvalue` TEXT, `ts_p24rminmetricunit` TEXT, `ts_p24rminmetricunitType` INTEGER, `ts_p24rminimperialvalue` TEXT, `ts_p24rminimperialunit` TEXT, `ts_p24rminimperialunitType` INTEGER, `ts_p24rmaxmetricvalue` TEXT, `ts_p24rmaxmetricunit` TEXT, `ts_p24rmaxmetricunitType` INTEGER, `ts_p24rmaximperialvalue` TEXT, `ts_p24rmaximperialunit` TEXT, `ts_p24rmaximperialunitType` INTEGER, PRIMARY KEY(`locationKey`, `details`, `language`))");
        // Keyed by locationKey, language, position and groupNum. Measurements here use three
        // columns each (value, unit, unitType) instead of six. The dp_ and visibility_ groups are
        // NOT NULL while every other group is nullable, so a row without those two values cannot
        // be inserted. The column count is 60.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HourlyTable` (`locationKey` TEXT NOT NULL, `language` TEXT NOT NULL, `position` INTEGER NOT NULL, `groupNum` INTEGER NOT NULL, `isDetail` INTEGER NOT NULL, `dateTime` TEXT NOT NULL, `epochDateTime` INTEGER NOT NULL, `weatherIcon` TEXT NOT NULL, `iconPhrase` TEXT NOT NULL, `isDaylight` INTEGER NOT NULL, `relativeHumidity` INTEGER NOT NULL, `uvIndex` INTEGER NOT NULL, `uvIndexText` TEXT, `precipitationProbability` INTEGER NOT NULL, `rainProbability` INTEGER NOT NULL, `snowProbability` INTEGER NOT NULL, `iceProbability` INTEGER NOT NULL, `cloudCover` INTEGER NOT NULL, `temp_value` TEXT, `temp_unit` TEXT, `temp_unitType` INTEGER, `rtemp_value` TEXT, `rtemp_unit` TEXT, `rtemp_unitType` INTEGER, `wbt_value` TEXT, `wbt_unit` TEXT, `wbt_unitType` INTEGER, `dp_value` TEXT NOT NULL, `dp_unit` TEXT NOT NULL, `dp_unitType` INTEGER NOT NULL, `wind_spreedvalue` TEXT, `wind_spreedunit` TEXT, `wind_spreedunitType` INTEGER, `wind_dirdegrees` INTEGER, `wind_dirlocalized` TEXT, `wind_direnglish` TEXT, `wg_spreedvalue` TEXT, `wg_spreedunit` TEXT, `wg_spreedunitType` INTEGER, `wg_dirdegrees` INTEGER, `wg_dirlocalized` TEXT, `wg_direnglish` TEXT, `visibility_value` TEXT NOT NULL, `visibility_unit` TEXT NOT NULL, `visibility_unitType` INTEGER NOT NULL, `ceiling_value` TEXT, `ceiling_unit` TEXT, `ceiling_unitType` INTEGER, `rain_value` TEXT, `rain_unit` TEXT, `rain_unitType` INTEGER, `snow_value` TEXT, `snow_unit` TEXT, `snow_unitType` INTEGER, `ice_value` TEXT, `ice_unit` TEXT, `ice_unitType` INTEGER, `liquid_value` TEXT, `liquid_unit` TEXT, `liquid_unitType` INTEGER, PRIMARY KEY(`locationKey`, `language`, `position`, `groupNum`))");
        // Keyed by four columns: locationKey, details, num and language. dailyForecasts is a
        // single TEXT NOT NULL column, so all daily entries for a key are kept as one string per
        // row. The head_ text columns may be null, but the two epoch dates and head_severity are
        // required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DailyTable` (`locationKey` TEXT NOT NULL, `details` INTEGER NOT NULL, `num` INTEGER NOT NULL, `language` TEXT NOT NULL, `dailyForecasts` TEXT NOT NULL, `head_effectiveDate` TEXT, `head_effectiveEpochDate` INTEGER NOT NULL, `head_severity` INTEGER NOT NULL, `head_text` TEXT, `head_category` TEXT, `head_endDate` TEXT, `head_endEpochDate` INTEGER NOT NULL, PRIMARY KEY(`locationKey`, `details`, `num`, `language`))");
        // Holds the identity hash that the open helper reads back each time the file is opened. It
        // uses IF NOT EXISTS like the data tables, so a rebuild over a surviving copy does not
        // fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 combined with INSERT OR REPLACE keeps exactly one row, so running
        // createAllTables again overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9c0736e40d5dd2435916ff2583ad87a')");
      }

      // Removes only the five data tables; room_master_table survives and its row is overwritten
      // by the next createAllTables. IF EXISTS keeps a partly built file from making this fail.
      // The order of drops does not matter because no table declares a foreign key, as the empty
      // foreign-key sets in validateMigration confirm.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Citys`");
        _db.execSQL("DROP TABLE IF EXISTS `locations`");
        _db.execSQL("DROP TABLE IF EXISTS `CCTable`");
        _db.execSQL("DROP TABLE IF EXISTS `HourlyTable`");
        _db.execSQL("DROP TABLE IF EXISTS `DailyTable`");
      }

      // Runs after createAllTables on a new file and forwards the event to each callback
      // registered on the database, in list order. The null check covers a database built with no
      // callbacks at all.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // The size is read once before the loop, so the loop runs over the entries present when
          // it starts.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, whether the file was just created, just migrated or already current.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection on the base class before the tracker setup and the callbacks.
        // Anything they reach through the database object then already sees this open connection.
        mDatabase = _db;
        // Sets up the invalidation tracker's bookkeeping on this connection. The tracker works
        // over the table names given in createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations and does nothing here, so migrations see the file exactly as it was
      // stored.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after all migrations have completed and before the schema check.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search content-sync triggers present in the file. The shadow-table
        // map in createInvalidationTracker is empty, which is consistent with this schema
        // declaring no full-text tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the five tables in a fixed order: Citys, locations, CCTable, HourlyTable,
      // DailyTable. For each one it builds the expected TableInfo from a column map plus empty
      // foreign-key and index sets, then reads the actual shape from the file. It throws on the
      // first mismatch, so later tables are not examined once one fails. Each map must describe
      // exactly what the matching create statement produces.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The initial capacity of 22 equals the number of Citys columns. Entries are keyed by
        // column name, so a repeated name would silently replace the earlier entry and leave one
        // column unchecked.
        final HashMap<String, TableInfo.Column> _columnsCitys = new HashMap<String, TableInfo.Column>(22);
        // The Column arguments are name, declared type, whether NOT NULL applies, and the 1-based
        // position in the primary key, with 0 meaning not part of it. version is a required
        // INTEGER outside the key.
        _columnsCitys.put("version", new TableInfo.Column("version", "INTEGER", true, 0));
        // locationKey is the only key column, so its position is 1, mirroring PRIMARY
        // KEY(`locationKey`) in the create statement.
        _columnsCitys.put("locationKey", new TableInfo.Column("locationKey", "TEXT", true, 1));
        _columnsCitys.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsCitys.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0));
        _columnsCitys.put("localizedName", new TableInfo.Column("localizedName", "TEXT", true, 0));
        _columnsCitys.put("country_id", new TableInfo.Column("country_id", "TEXT", false, 0));
        // The double underscore must match the create statement character for character, because
        // columns are compared by name.
        _columnsCitys.put("country__localizedName", new TableInfo.Column("country__localizedName", "TEXT", false, 0));
        _columnsCitys.put("country_englishName", new TableInfo.Column("country_englishName", "TEXT", false, 0));
        _columnsCitys.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0));
        _columnsCitys.put("country_name", new TableInfo.Column("country_name", "TEXT", false, 0));
        _columnsCitys.put("country_gmtOffset", new TableInfo.Column("country_gmtOffset", "REAL", false, 0));
        _columnsCitys.put("country_isDaylightSaving", new TableInfo.Column("country_isDaylightSaving", "INTEGER", false, 0));
        _columnsCitys.put("country_nextOffsetChange", new TableInfo.Column("country_nextOffsetChange", "TEXT", false, 0));
        _columnsCitys.put("country_latitude", new TableInfo.Column("country_latitude", "REAL", false, 0));
        _columnsCitys.put("country_longitude", new TableInfo.Column("country_longitude", "REAL", false, 0));
        _columnsCitys.put("admin_id", new TableInfo.Column("admin_id", "TEXT", false, 0));
        _columnsCitys.put("admin__localizedName", new TableInfo.Column("admin__localizedName", "TEXT", false, 0));
        _columnsCitys.put("admin_englishName", new TableInfo.Column("admin_englishName", "TEXT", false, 0));
        _columnsCitys.put("admin_level", new TableInfo.Column("admin_level", "INTEGER", false, 0));
        _columnsCitys.put("admin_localizedType", new TableInfo.Column("admin_localizedType", "TEXT", false, 0));
        _columnsCitys.put("admin_englishType", new TableInfo.Column("admin_englishType", "TEXT", false, 0));
        _columnsCitys.put("admin_countryID", new TableInfo.Column("admin_countryID", "TEXT", false, 0));
        // Both sets are empty, so the expected table has no foreign keys and no indices. Adding
        // either one to the real table without adding it here would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCitys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCitys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCitys = new TableInfo("Citys", _columnsCitys, _foreignKeysCitys, _indicesCitys);
        // Reads the table's current columns, foreign keys and indices from the open file, so the
        // check reflects whatever the migrations actually produced.
        final TableInfo _existingCitys = TableInfo.read(_db, "Citys");
        // Columns sit in maps keyed by name, so the order of columns never affects the result. A
        // different type, nullability or key position for any column does, as does an extra or
        // missing column.
        if (!_infoCitys.equals(_existingCitys)) {
          // The message carries both descriptions, so the log shows the expected shape next to the
          // one found.
          throw new IllegalStateException("Migration didn't properly handle Citys(com.evbebex.weatherapi.locations.CityBean).\n"
                  + " Expected:\n" + _infoCitys + "\n"
                  + " Found:\n" + _existingCitys);
        }
        // Thirty-five entries, matching the locations create statement.
        final HashMap<String, TableInfo.Column> _columnsLocations = new HashMap<String, TableInfo.Column>(35);
        _columnsLocations.put("locationKey", new TableInfo.Column("locationKey", "TEXT", true, 1));
        // language has key position 2, after locationKey at 1. Swapping the two numbers would
        // describe a key in the opposite order and fail against the table as created.
        _columnsLocations.put("language", new TableInfo.Column("language", "TEXT", true, 2));
        _columnsLocations.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsLocations.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0));
        // Unlike in Citys, localizedName is not required here, matching the nullable column in the
        // create statement.
        _columnsLocations.put("localizedName", new TableInfo.Column("localizedName", "TEXT", false, 0));
        _columnsLocations.put("englishName", new TableInfo.Column("englishName", "TEXT", false, 0));
        _columnsLocations.put("primaryPostalCode", new TableInfo.Column("primaryPostalCode", "TEXT", false, 0));
        // isAlias is a required INTEGER, so every row must carry a numeric value for it.
        _columnsLocations.put("isAlias", new TableInfo.Column("isAlias", "INTEGER", true, 0));
        _columnsLocations.put("region_id", new TableInfo.Column("region_id", "TEXT", false, 0));
        _columnsLocations.put("region_localizedName", new TableInfo.Column("region_localizedName", "TEXT", false, 0));
        _columnsLocations.put("region_englishName", new TableInfo.Column("region_englishName", "TEXT", false, 0));
        _columnsLocations.put("country_id", new TableInfo.Column("country_id", "TEXT", false, 0));
        _columnsLocations.put("country__localizedName", new TableInfo.Column("country__localizedName", "TEXT", false, 0));
        _columnsLocations.put("country_englishName", new TableInfo.Column("country_englishName", "TEXT", false, 0));
        _columnsLocations.put("country_code", new TableInfo.Column("country_code", "TEXT", false, 0));
        _columnsLocations.put("country_name", new TableInfo.Column("country_name", "TEXT", false, 0));
        _columnsLocations.put("country_gmtOffset", new TableInfo.Column("country_gmtOffset", "REAL", false, 0));
        _columnsLocations.put("country_isDaylightSaving", new TableInfo.Column("country_isDaylightSaving", "INTEGER", false, 0));
        _columnsLocations.put("country_nextOffsetChange", new TableInfo.Column("country_nextOffsetChange", "TEXT", false, 0));
        _columnsLocations.put("country_latitude", new TableInfo.Column("country_latitude", "REAL", false, 0));
        _columnsLocations.put("country_longitude", new TableInfo.Column("country_longitude", "REAL", false, 0));
        _columnsLocations.put("adminis_id", new TableInfo.Column("adminis_id", "TEXT", false, 0));
        _columnsLocations.put("adminis__localizedName", new TableInfo.Column("adminis__localizedName", "TEXT", false, 0));
        _columnsLocations.put("adminis_englishName", new TableInfo.Column("adminis_englishName", "TEXT", false, 0));
        _columnsLocations.put("adminis_level", new TableInfo.Column("adminis_level", "INTEGER", false, 0));
        _columnsLocations.put("adminis_localizedType", new TableInfo.Column("adminis_localizedType", "TEXT", false, 0));
        _columnsLocations.put("adminis_englishType", new TableInfo.Column("adminis_englishType", "TEXT", false, 0));
        _columnsLocations.put("adminis_countryID", new TableInfo.Column("adminis_countryID", "TEXT", false, 0));
        _columnsLocations.put("timezone_code", new TableInfo.Column("timezone_code", "TEXT", false, 0));
        _columnsLocations.put("timezone_name", new TableInfo.Column("timezone_name", "TEXT", false, 0));
        _columnsLocations.put("timezone_gmtOffset", new TableInfo.Column("timezone_gmtOffset", "REAL", false, 0));
        _columnsLocations.put("timezone_isDaylightSaving", new TableInfo.Column("timezone_isDaylightSaving", "INTEGER", false, 0));
        _columnsLocations.put("timezone_nextOffsetChange", new TableInfo.Column("timezone_nextOffsetChange", "TEXT", false, 0));
        _columnsLocations.put("geo_latitude", new TableInfo.Column("geo_latitude", "REAL", false, 0));
        _columnsLocations.put("geo_longitude", new TableInfo.Column("geo_longitude", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocations = new TableInfo("locations", _columnsLocations, _foreignKeysLocations, _indicesLocations);
        final TableInfo _existingLocations = TableInfo.read(_db, "locations");
        if (!_infoLocations.equals(_existingLocations)) {
          throw new IllegalStateException("Migration didn't properly handle locations(com.evbebex.weatherapi.locations.LocationBean).\n"
                  + " Expected:\n" + _infoLocations + "\n"
                  + " Found:\n" + _existingLocations);
        }
        // Capacity 182 equals the CCTable column count. Adding one six-column measurement means
        // six entries here and six columns in the create statement, or the check fails on the next
        // migration.
        final HashMap<String, TableInfo.Column> _columnsCCTable = new HashMap<String, TableInfo.Column>(182);
        _columnsCCTable.put("locationKey", new TableInfo.Column("locationKey", "TEXT", true, 1));
        // details takes key position 2 between locationKey at 1 and language at 3, the same order
        // as PRIMARY KEY(`locationKey`, `details`, `language`).
        _columnsCCTable.put("details", new TableInfo.Column("details", "INTEGER", true, 2));
        _columnsCCTable.put("language", new TableInfo.Column("language", "TEXT", true, 3));
        // localObservationDataTime is the one leading column that may be null.
        _columnsCCTable.put("localObservationDataTime", new TableInfo.Column("localObservationDataTime", "TEXT", false, 0));
        _columnsCCTable.put("epochTime", new TableInfo.Column("epochTime", "INTEGER", true, 0));
        _columnsCCTable.put("weatherDesc", new TableInfo.Column("weatherDesc", "TEXT", true, 0));
        _columnsCCTable.put("iconId", new TableInfo.Column("iconId", "TEXT", true, 0));
        _columnsCCTable.put("isDayTime", new TableInfo.Column("isDayTime", "INTEGER", true, 0));
        _columnsCCTable.put("relativeHumidity", new TableInfo.Column("relativeHumidity", "INTEGER", true, 0));
        _columnsCCTable.put("uvIndex", new TableInfo.Column("uvIndex", "INTEGER", true, 0));
        _columnsCCTable.put("uvIndexStr", new TableInfo.Column("uvIndexStr", "TEXT", true, 0));
        _columnsCCTable.put("cloudCover", new TableInfo.Column("cloudCover", "INTEGER", true, 0));
        // First of the six-column groups. Each group has metric value, unit and unitType, then
        // imperial value, unit and unitType. All six are nullable, and only unitType is INTEGER.
        _columnsCCTable.put("tempmetricvalue", new TableInfo.Column("tempmetricvalue", "TEXT", false, 0));
        _columnsCCTable.put("tempmetricunit", new TableInfo.Column("tempmetricunit", "TEXT", false, 0));
        _columnsCCTable.put("tempmetricunitType", new TableInfo.Column("tempmetricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("tempimperialvalue", new TableInfo.Column("tempimperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("tempimperialunit", new TableInfo.Column("tempimperialunit", "TEXT", false, 0));
        _columnsCCTable.put("tempimperialunitType", new TableInfo.Column("tempimperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("real_tempmetricvalue", new TableInfo.Column("real_tempmetricvalue", "TEXT", false, 0));
        _columnsCCTable.put("real_tempmetricunit", new TableInfo.Column("real_tempmetricunit", "TEXT", false, 0));
        _columnsCCTable.put("real_tempmetricunitType", new TableInfo.Column("real_tempmetricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("real_tempimperialvalue", new TableInfo.Column("real_tempimperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("real_tempimperialunit", new TableInfo.Column("real_tempimperialunit", "TEXT", false, 0));
        _columnsCCTable.put("real_tempimperialunitType", new TableInfo.Column("real_tempimperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("rts_metricvalue", new TableInfo.Column("rts_metricvalue", "TEXT", false, 0));
        _columnsCCTable.put("rts_metricunit", new TableInfo.Column("rts_metricunit", "TEXT", false, 0));
        _columnsCCTable.put("rts_metricunitType", new TableInfo.Column("rts_metricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("rts_imperialvalue", new TableInfo.Column("rts_imperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("rts_imperialunit", new TableInfo.Column("rts_imperialunit", "TEXT", false, 0));
        _columnsCCTable.put("rts_imperialunitType", new TableInfo.Column("rts_imperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("dewpoint_metricvalue", new TableInfo.Column("dewpoint_metricvalue", "TEXT", false, 0));
        _columnsCCTable.put("dewpoint_metricunit", new TableInfo.Column("dewpoint_metricunit", "TEXT", false, 0));
        _columnsCCTable.put("dewpoint_metricunitType", new TableInfo.Column("dewpoint_metricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("dewpoint_imperialvalue", new TableInfo.Column("dewpoint_imperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("dewpoint_imperialunit", new TableInfo.Column("dewpoint_imperialunit", "TEXT", false, 0));
        _columnsCCTable.put("dewpoint_imperialunitType", new TableInfo.Column("dewpoint_imperialunitType", "INTEGER", false, 0));
        // Wind direction uses three columns: degrees as INTEGER, then localized and english text.
        // windgust_ repeats the same three-column shape.
        _columnsCCTable.put("winddirdegrees", new TableInfo.Column("winddirdegrees", "INTEGER", false, 0));
        _columnsCCTable.put("winddirlocalized", new TableInfo.Column("winddirlocalized", "TEXT", false, 0));
        _columnsCCTable.put("winddirenglish", new TableInfo.Column("winddirenglish", "TEXT", false, 0));
        _columnsCCTable.put("windspreedmetricvalue", new TableInfo.Column("windspreedmetricvalue", "TEXT", false, 0));
        _columnsCCTable.put("windspreedmetricunit", new TableInfo.Column("windspreedmetricunit", "TEXT", false, 0));
        _columnsCCTable.put("windspreedmetricunitType", new TableInfo.Column("windspreedmetricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("windspreedimperialvalue", new TableInfo.Column("windspreedimperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("windspreedimperialunit", new TableInfo.Column("windspreedimperialunit", "TEXT", false, 0));
        _columnsCCTable.put("windspreedimperialunitType", new TableInfo.Column("windspreedimperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("windgust_dirdegrees", new TableInfo.Column("windgust_dirdegrees", "INTEGER", false, 0));
        _columnsCCTable.put("windgust_dirlocalized", new TableInfo.Column("windgust_dirlocalized", "TEXT", false, 0));
        _columnsCCTable.put("windgust_direnglish", new TableInfo.Column("windgust_direnglish", "TEXT", false, 0));
        _columnsCCTable.put("windgust_spreedmetricvalue", new TableInfo.Column("windgust_spreedmetricvalue", "TEXT", false, 0));
        _columnsCCTable.put("windgust_spreedmetricunit", new TableInfo.Column("windgust_spreedmetricunit", "TEXT", false, 0));
        _columnsCCTable.put("windgust_spreedmetricunitType", new TableInfo.Column("windgust_spreedmetricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("windgust_spreedimperialvalue", new TableInfo.Column("windgust_spreedimperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("windgust_spreedimperialunit", new TableInfo.Column("windgust_spreedimperialunit", "TEXT", false, 0));
        _columnsCCTable.put("windgust_spreedimperialunitType", new TableInfo.Column("windgust_spreedimperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("visibility_metricvalue", new TableInfo.Column("visibility_metricvalue", "TEXT", false, 0));
        _columnsCCTable.put("visibility_metricunit", new TableInfo.Column("visibility_metricunit", "TEXT", false, 0));
        _columnsCCTable.put("visibility_metricunitType", new TableInfo.Column("visibility_metricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("visibility_imperialvalue", new TableInfo.Column("visibility_imperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("visibility_imperialunit", new TableInfo.Column("visibility_imperialunit", "TEXT", false, 0));
        _columnsCCTable.put("visibility_imperialunitType", new TableInfo.Column("visibility_imperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ceil_metricvalue", new TableInfo.Column("ceil_metricvalue", "TEXT", false, 0));
        _columnsCCTable.put("ceil_metricunit", new TableInfo.Column("ceil_metricunit", "TEXT", false, 0));
        _columnsCCTable.put("ceil_metricunitType", new TableInfo.Column("ceil_metricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ceil_imperialvalue", new TableInfo.Column("ceil_imperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("ceil_imperialunit", new TableInfo.Column("ceil_imperialunit", "TEXT", false, 0));
        _columnsCCTable.put("ceil_imperialunitType", new TableInfo.Column("ceil_imperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("pressure_metricvalue", new TableInfo.Column("pressure_metricvalue", "TEXT", false, 0));
        _columnsCCTable.put("pressure_metricunit", new TableInfo.Column("pressure_metricunit", "TEXT", false, 0));
        _columnsCCTable.put("pressure_metricunitType", new TableInfo.Column("pressure_metricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("pressure_imperialvalue", new TableInfo.Column("pressure_imperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("pressure_imperialunit", new TableInfo.Column("pressure_imperialunit", "TEXT", false, 0));
        _columnsCCTable.put("pressure_imperialunitType", new TableInfo.Column("pressure_imperialunitType", "INTEGER", false, 0));
        // The pt_ pair has two text columns only, with no metric or imperial split.
        _columnsCCTable.put("pt_localizedText", new TableInfo.Column("pt_localizedText", "TEXT", false, 0));
        _columnsCCTable.put("pt_code", new TableInfo.Column("pt_code", "TEXT", false, 0));
        _columnsCCTable.put("p24htd_metricvalue", new TableInfo.Column("p24htd_metricvalue", "TEXT", false, 0));
        _columnsCCTable.put("p24htd_metricunit", new TableInfo.Column("p24htd_metricunit", "TEXT", false, 0));
        _columnsCCTable.put("p24htd_metricunitType", new TableInfo.Column("p24htd_metricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("p24htd_imperialvalue", new TableInfo.Column("p24htd_imperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("p24htd_imperialunit", new TableInfo.Column("p24htd_imperialunit", "TEXT", false, 0));
        _columnsCCTable.put("p24htd_imperialunitType", new TableInfo.Column("p24htd_imperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("pct_metricvalue", new TableInfo.Column("pct_metricvalue", "TEXT", false, 0));
        _columnsCCTable.put("pct_metricunit", new TableInfo.Column("pct_metricunit", "TEXT", false, 0));
        _columnsCCTable.put("pct_metricunitType", new TableInfo.Column("pct_metricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("pct_imperialvalue", new TableInfo.Column("pct_imperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("pct_imperialunit", new TableInfo.Column("pct_imperialunit", "TEXT", false, 0));
        _columnsCCTable.put("pct_imperialunitType", new TableInfo.Column("pct_imperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("wbt_metricvalue", new TableInfo.Column("wbt_metricvalue", "TEXT", false, 0));
        _columnsCCTable.put("wbt_metricunit", new TableInfo.Column("wbt_metricunit", "TEXT", false, 0));
        _columnsCCTable.put("wbt_metricunitType", new TableInfo.Column("wbt_metricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("wbt_imperialvalue", new TableInfo.Column("wbt_imperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("wbt_imperialunit", new TableInfo.Column("wbt_imperialunit", "TEXT", false, 0));
        _columnsCCTable.put("wbt_imperialunitType", new TableInfo.Column("wbt_imperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("precip1hr_metricvalue", new TableInfo.Column("precip1hr_metricvalue", "TEXT", false, 0));
        _columnsCCTable.put("precip1hr_metricunit", new TableInfo.Column("precip1hr_metricunit", "TEXT", false, 0));
        _columnsCCTable.put("precip1hr_metricunitType", new TableInfo.Column("precip1hr_metricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("precip1hr_imperialvalue", new TableInfo.Column("precip1hr_imperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("precip1hr_imperialunit", new TableInfo.Column("precip1hr_imperialunit", "TEXT", false, 0));
        _columnsCCTable.put("precip1hr_imperialunitType", new TableInfo.Column("precip1hr_imperialunitType", "INTEGER", false, 0));
        // The ps_ groups differ only by the segment after the prefix (p, 1, 3, 6, 9, 12, 18, 24).
        // That gives eight identical six-column groups, 48 entries in all.
        _columnsCCTable.put("ps_p_metricvalue", new TableInfo.Column("ps_p_metricvalue", "TEXT", false, 0));
        _columnsCCTable.put("ps_p_metricunit", new TableInfo.Column("ps_p_metricunit", "TEXT", false, 0));
        _columnsCCTable.put("ps_p_metricunitType", new TableInfo.Column("ps_p_metricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ps_p_imperialvalue", new TableInfo.Column("ps_p_imperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("ps_p_imperialunit", new TableInfo.Column("ps_p_imperialunit", "TEXT", false, 0));
        _columnsCCTable.put("ps_p_imperialunitType", new TableInfo.Column("ps_p_imperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ps_1_metricvalue", new TableInfo.Column("ps_1_metricvalue", "TEXT", false, 0));
        _columnsCCTable.put("ps_1_metricunit", new TableInfo.Column("ps_1_metricunit", "TEXT", false, 0));
        _columnsCCTable.put("ps_1_metricunitType", new TableInfo.Column("ps_1_metricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ps_1_imperialvalue", new TableInfo.Column("ps_1_imperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("ps_1_imperialunit", new TableInfo.Column("ps_1_imperialunit", "TEXT", false, 0));
        _columnsCCTable.put("ps_1_imperialunitType", new TableInfo.Column("ps_1_imperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ps_3_metricvalue", new TableInfo.Column("ps_3_metricvalue", "TEXT", false, 0));
        _columnsCCTable.put("ps_3_metricunit", new TableInfo.Column("ps_3_metricunit", "TEXT", false, 0));
        _columnsCCTable.put("ps_3_metricunitType", new TableInfo.Column("ps_3_metricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ps_3_imperialvalue", new TableInfo.Column("ps_3_imperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("ps_3_imperialunit", new TableInfo.Column("ps_3_imperialunit", "TEXT", false, 0));
        _columnsCCTable.put("ps_3_imperialunitType", new TableInfo.Column("ps_3_imperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ps_6_metricvalue", new TableInfo.Column("ps_6_metricvalue", "TEXT", false, 0));
        _columnsCCTable.put("ps_6_metricunit", new TableInfo.Column("ps_6_metricunit", "TEXT", false, 0));
        _columnsCCTable.put("ps_6_metricunitType", new TableInfo.Column("ps_6_metricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ps_6_imperialvalue", new TableInfo.Column("ps_6_imperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("ps_6_imperialunit", new TableInfo.Column("ps_6_imperialunit", "TEXT", false, 0));
        _columnsCCTable.put("ps_6_imperialunitType", new TableInfo.Column("ps_6_imperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ps_9_metricvalue", new TableInfo.Column("ps_9_metricvalue", "TEXT", false, 0));
        _columnsCCTable.put("ps_9_metricunit", new TableInfo.Column("ps_9_metricunit", "TEXT", false, 0));
        _columnsCCTable.put("ps_9_metricunitType", new TableInfo.Column("ps_9_metricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ps_9_imperialvalue", new TableInfo.Column("ps_9_imperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("ps_9_imperialunit", new TableInfo.Column("ps_9_imperialunit", "TEXT", false, 0));
        _columnsCCTable.put("ps_9_imperialunitType", new TableInfo.Column("ps_9_imperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ps_12_metricvalue", new TableInfo.Column("ps_12_metricvalue", "TEXT", false, 0));
        _columnsCCTable.put("ps_12_metricunit", new TableInfo.Column("ps_12_metricunit", "TEXT", false, 0));
        _columnsCCTable.put("ps_12_metricunitType", new TableInfo.Column("ps_12_metricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ps_12_imperialvalue", new TableInfo.Column("ps_12_imperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("ps_12_imperialunit", new TableInfo.Column("ps_12_imperialunit", "TEXT", false, 0));
        _columnsCCTable.put("ps_12_imperialunitType", new TableInfo.Column("ps_12_imperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ps_18_metricvalue", new TableInfo.Column("ps_18_metricvalue", "TEXT", false, 0));
        _columnsCCTable.put("ps_18_metricunit", new TableInfo.Column("ps_18_metricunit", "TEXT", false, 0));
        _columnsCCTable.put("ps_18_metricunitType", new TableInfo.Column("ps_18_metricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ps_18_imperialvalue", new TableInfo.Column("ps_18_imperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("ps_18_imperialunit", new TableInfo.Column("ps_18_imperialunit", "TEXT", false, 0));
        _columnsCCTable.put("ps_18_imperialunitType", new TableInfo.Column("ps_18_imperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ps_24_metricvalue", new TableInfo.Column("ps_24_metricvalue", "TEXT", false, 0));
        _columnsCCTable.put("ps_24_metricunit", new TableInfo.Column("ps_24_metricunit", "TEXT", false, 0));
        _columnsCCTable.put("ps_24_metricunitType", new TableInfo.Column("ps_24_metricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ps_24_imperialvalue", new TableInfo.Column("ps_24_imperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("ps_24_imperialunit", new TableInfo.Column("ps_24_imperialunit", "TEXT", false, 0));
        _columnsCCTable.put("ps_24_imperialunitType", new TableInfo.Column("ps_24_imperialunitType", "INTEGER", false, 0));
        // The ts_ groups cover min and max for three periods, six six-column groups, 36 entries in
        // all.
        _columnsCCTable.put("ts_p6rminmetricvalue", new TableInfo.Column("ts_p6rminmetricvalue", "TEXT", false, 0));
        _columnsCCTable.put("ts_p6rminmetricunit", new TableInfo.Column("ts_p6rminmetricunit", "TEXT", false, 0));
        _columnsCCTable.put("ts_p6rminmetricunitType", new TableInfo.Column("ts_p6rminmetricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ts_p6rminimperialvalue", new TableInfo.Column("ts_p6rminimperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("ts_p6rminimperialunit", new TableInfo.Column("ts_p6rminimperialunit", "TEXT", false, 0));
        _columnsCCTable.put("ts_p6rminimperialunitType", new TableInfo.Column("ts_p6rminimperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ts_p6rmaxmetricvalue", new TableInfo.Column("ts_p6rmaxmetricvalue", "TEXT", false, 0));
        _columnsCCTable.put("ts_p6rmaxmetricunit", new TableInfo.Column("ts_p6rmaxmetricunit", "TEXT", false, 0));
        _columnsCCTable.put("ts_p6rmaxmetricunitType", new TableInfo.Column("ts_p6rmaxmetricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ts_p6rmaximperialvalue", new TableInfo.Column("ts_p6rmaximperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("ts_p6rmaximperialunit", new TableInfo.Column("ts_p6rmaximperialunit", "TEXT", false, 0));
        _columnsCCTable.put("ts_p6rmaximperialunitType", new TableInfo.Column("ts_p6rmaximperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ts_p12rminmetricvalue", new TableInfo.Column("ts_p12rminmetricvalue", "TEXT", false, 0));
        _columnsCCTable.put("ts_p12rminmetricunit", new TableInfo.Column("ts_p12rminmetricunit", "TEXT", false, 0));
        _columnsCCTable.put("ts_p12rminmetricunitType", new TableInfo.Column("ts_p12rminmetricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ts_p12rminimperialvalue", new TableInfo.Column("ts_p12rminimperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("ts_p12rminimperialunit", new TableInfo.Column("ts_p12rminimperialunit", "TEXT", false, 0));
        _columnsCCTable.put("ts_p12rminimperialunitType", new TableInfo.Column("ts_p12rminimperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ts_p12rmaxmetricvalue", new TableInfo.Column("ts_p12rmaxmetricvalue", "TEXT", false, 0));
        _columnsCCTable.put("ts_p12rmaxmetricunit", new TableInfo.Column("ts_p12rmaxmetricunit", "TEXT", false, 0));
        _columnsCCTable.put("ts_p12rmaxmetricunitType", new TableInfo.Column("ts_p12rmaxmetricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ts_p12rmaximperialvalue", new TableInfo.Column("ts_p12rmaximperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("ts_p12rmaximperialunit", new TableInfo.Column("ts_p12rmaximperialunit", "TEXT", false, 0));
        _columnsCCTable.put("ts_p12rmaximperialunitType", new TableInfo.Column("ts_p12rmaximperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ts_p24rminmetricvalue", new TableInfo.Column("ts_p24rminmetricvalue", "TEXT", false, 0));
        _columnsCCTable.put("ts_p24rminmetricunit", new TableInfo.Column("ts_p24rminmetricunit", "TEXT", false, 0));
        _columnsCCTable.put("ts_p24rminmetricunitType", new TableInfo.Column("ts_p24rminmetricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ts_p24rminimperialvalue", new TableInfo.Column("ts_p24rminimperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("ts_p24rminimperialunit", new TableInfo.Column("ts_p24rminimperialunit", "TEXT", false, 0));
        _columnsCCTable.put("ts_p24rminimperialunitType", new TableInfo.Column("ts_p24rminimperialunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ts_p24rmaxmetricvalue", new TableInfo.Column("ts_p24rmaxmetricvalue", "TEXT", false, 0));
        _columnsCCTable.put("ts_p24rmaxmetricunit", new TableInfo.Column("ts_p24rmaxmetricunit", "TEXT", false, 0));
        _columnsCCTable.put("ts_p24rmaxmetricunitType", new TableInfo.Column("ts_p24rmaxmetricunitType", "INTEGER", false, 0));
        _columnsCCTable.put("ts_p24rmaximperialvalue", new TableInfo.Column("ts_p24rmaximperialvalue", "TEXT", false, 0));
        _columnsCCTable.put("ts_p24rmaximperialunit", new TableInfo.Column("ts_p24rmaximperialunit", "TEXT", false, 0));
        _columnsCCTable.put("ts_p24rmaximperialunitType", new TableInfo.Column("ts_p24rmaximperialunitType", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCCTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCCTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCCTable = new TableInfo("CCTable", _columnsCCTable, _foreignKeysCCTable, _indicesCCTable);
        // CCTable is compared in full, so all 182 columns must match before HourlyTable is
        // examined.
        final TableInfo _existingCCTable = TableInfo.read(_db, "CCTable");
        if (!_infoCCTable.equals(_existingCCTable)) {
          throw new IllegalStateException("Migration didn't properly handle CCTable(com.evbebex.weatherapi.current.CurrentConditionBean).\n"
                  + " Expected:\n" + _infoCCTable + "\n"
                  + " Found:\n" + _existingCCTable);
        }
        // Capacity 60 equals the HourlyTable column count. The first four entries carry key
        // positions 1 to 4.
        final HashMap<String, TableInfo.Column> _columnsHourlyTable = new HashMap<String, TableInfo.Column>(60);
        _columnsHourlyTable.put("locationKey", new TableInfo.Column("locationKey", "TEXT", true, 1));
        _columnsHourlyTable.put("language", new TableInfo.Column("language", "TEXT", true, 2));
        _columnsHourlyTable.put("position", new TableInfo.Column("position", "INTEGER", true, 3));
        _columnsHourlyTable.put("groupNum", new TableInfo.Column("groupNum", "INTEGER", true, 4));
        // isDetail is required but not part of the key (position 0). Two rows that differ only in
        // isDetail therefore collide on locationKey, language, position and groupNum.
        _columnsHourlyTable.put("isDetail", new TableInfo.Column("isDetail", "INTEGER", true, 0));
        _columnsHourlyTable.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0));
        _columnsHourlyTable.put("epochDateTime", new TableInfo.Column("epochDateTime", "INTEGER", true, 0));
        _columnsHourlyTable.put("weatherIcon", new TableInfo.Column("weatherIcon", "TEXT", true, 0));
        _columnsHourlyTable.put("iconPhrase", new TableInfo.Column("iconPhrase", "TEXT", true, 0));
        _columnsHourlyTable.put("isDaylight", new TableInfo.Column("isDaylight", "INTEGER", true, 0));
        _columnsHourlyTable.put("relativeHumidity", new TableInfo.Column("relativeHumidity", "INTEGER", true, 0));
        _columnsHourlyTable.put("uvIndex", new TableInfo.Column("uvIndex", "INTEGER", true, 0));
        _columnsHourlyTable.put("uvIndexText", new TableInfo.Column("uvIndexText", "TEXT", false, 0));
        _columnsHourlyTable.put("precipitationProbability", new TableInfo.Column("precipitationProbability", "INTEGER", true, 0));
        _columnsHourlyTable.put("rainProbability", new TableInfo.Column("rainProbability", "INTEGER", true, 0));
        _columnsHourlyTable.put("snowProbability", new TableInfo.Column("snowProbability", "INTEGER", true, 0));
        _columnsHourlyTable.put("iceProbability", new TableInfo.Column("iceProbability", "INTEGER", true, 0));
        _columnsHourlyTable.put("cloudCover", new TableInfo.Column("cloudCover", "INTEGER", true, 0));
        // The hourly measurement groups use three columns each: value and unit as TEXT, unitType
        // as INTEGER.
        _columnsHourlyTable.put("temp_value", new TableInfo.Column("temp_value", "TEXT", false, 0));
        _columnsHourlyTable.put("temp_unit", new TableInfo.Column("temp_unit", "TEXT", false, 0));
        _columnsHourlyTable.put("temp_unitType", new TableInfo.Column("temp_unitType", "INTEGER", false, 0));
        _columnsHourlyTable.put("rtemp_value", new TableInfo.Column("rtemp_value", "TEXT", false, 0));
        _columnsHourlyTable.put("rtemp_unit", new TableInfo.Column("rtemp_unit", "TEXT", false, 0));
        _columnsHourlyTable.put("rtemp_unitType", new TableInfo.Column("rtemp_unitType", "INTEGER", false, 0));
        _columnsHourlyTable.put("wbt_value", new TableInfo.Column("wbt_value", "TEXT", false, 0));
        _columnsHourlyTable.put("wbt_unit", new TableInfo.Column("wbt_unit", "TEXT", false, 0));
        _columnsHourlyTable.put("wbt_unitType", new TableInfo.Column("wbt_unitType", "INTEGER", false, 0));
        // dp_ is marked required in all three columns, matching NOT NULL in the create statement.
        // visibility_ is the only other hourly group with this rule.
        _columnsHourlyTable.put("dp_value", new TableInfo.Column("dp_value", "TEXT", true, 0));
        _columnsHourlyTable.put("dp_unit", new TableInfo.Column("dp_unit", "TEXT", true, 0));
        _columnsHourlyTable.put("dp_unitType", new TableInfo.Column("dp_unitType", "INTEGER", true, 0));
        _columnsHourlyTable.put("wind_spreedvalue", new TableInfo.Column("wind_spreedvalue", "TEXT", false, 0));
        _columnsHourlyTable.put("wind_spreedunit", new TableInfo.Column("wind_spreedunit", "TEXT", false, 0));
        _columnsHourlyTable.put("wind_spreedunitType", new TableInfo.Column("wind_spreedunitType", "INTEGER", false, 0));
        _columnsHourlyTable.put("wind_dirdegrees", new TableInfo.Column("wind_dirdegrees", "INTEGER", false, 0));
        _columnsHourlyTable.put("wind_dirlocalized", new TableInfo.Column("wind_dirlocalized", "TEXT", false, 0));
        _columnsHourlyTable.put("wind_direnglish", new TableInfo.Column("wind_direnglish", "TEXT", false, 0));
        _columnsHourlyTable.put("wg_spreedvalue", new TableInfo.Column("wg_spreedvalue", "TEXT", false, 0));
        _columnsHourlyTable.put("wg_spreedunit", new TableInfo.Column("wg_spreedunit", "TEXT", false, 0));
        _columnsHourlyTable.put("wg_spreedunitType", new TableInfo.Column("wg_spreedunitType", "INTEGER", false, 0));
        _columnsHourlyTable.put("wg_dirdegrees", new TableInfo.Column("wg_dirdegrees", "INTEGER", false, 0));
        _columnsHourlyTable.put("wg_dirlocalized", new TableInfo.Column("wg_dirlocalized", "TEXT", false, 0));
        _columnsHourlyTable.put("wg_direnglish", new TableInfo.Column("wg_direnglish", "TEXT", false, 0));
        // All three visibility columns are required, like dp_; every other group after the leading
        // columns is nullable.
        _columnsHourlyTable.put("visibility_value", new TableInfo.Column("visibility_value", "TEXT", true, 0));
        _columnsHourlyTable.put("visibility_unit", new TableInfo.Column("visibility_unit", "TEXT", true, 0));
        _columnsHourlyTable.put("visibility_unitType", new TableInfo.Column("visibility_unitType", "INTEGER", true, 0));
        _columnsHourlyTable.put("ceiling_value", new TableInfo.Column("ceiling_value", "TEXT", false, 0));
        _columnsHourlyTable.put("ceiling_unit", new TableInfo.Column("ceiling_unit", "TEXT", false, 0));
        _columnsHourlyTable.put("ceiling_unitType", new TableInfo.Column("ceiling_unitType", "INTEGER", false, 0));
        _columnsHourlyTable.put("rain_value", new TableInfo.Column("rain_value", "TEXT", false, 0));
        _columnsHourlyTable.put("rain_unit", new TableInfo.Column("rain_unit", "TEXT", false, 0));
        _columnsHourlyTable.put("rain_unitType", new TableInfo.Column("rain_unitType", "INTEGER", false, 0));
        _columnsHourlyTable.put("snow_value", new TableInfo.Column("snow_value", "TEXT", false, 0));
        _columnsHourlyTable.put("snow_unit", new TableInfo.Column("snow_unit", "TEXT", false, 0));
        _columnsHourlyTable.put("snow_unitType", new TableInfo.Column("snow_unitType", "INTEGER", false, 0));
        _columnsHourlyTable.put("ice_value", new TableInfo.Column("ice_value", "TEXT", false, 0));
        _columnsHourlyTable.put("ice_unit", new TableInfo.Column("ice_unit", "TEXT", false, 0));
        _columnsHourlyTable.put("ice_unitType", new TableInfo.Column("ice_unitType", "INTEGER", false, 0));
        _columnsHourlyTable.put("liquid_value", new TableInfo.Column("liquid_value", "TEXT", false, 0));
        _columnsHourlyTable.put("liquid_unit", new TableInfo.Column("liquid_unit", "TEXT", false, 0));
        _columnsHourlyTable.put("liquid_unitType", new TableInfo.Column("liquid_unitType", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHourlyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHourlyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHourlyTable = new TableInfo("HourlyTable", _columnsHourlyTable, _foreignKeysHourlyTable, _indicesHourlyTable);
        final TableInfo _existingHourlyTable = TableInfo.read(_db, "HourlyTable");
        if (!_infoHourlyTable.equals(_existingHourlyTable)) {
          throw new IllegalStateException("Migration didn't properly handle HourlyTable(com.evbebex.weatherapi.forecast.HourlyForecastBean).\n"
                  + " Expected:\n" + _infoHourlyTable + "\n"
                  + " Found:\n" + _existingHourlyTable);
        }
        // Capacity 12 equals the DailyTable column count. Four of the twelve columns are key
        // columns.
        final HashMap<String, TableInfo.Column> _columnsDailyTable = new HashMap<String, TableInfo.Column>(12);
        _columnsDailyTable.put("locationKey", new TableInfo.Column("locationKey", "TEXT", true, 1));
        // details and num take key positions 2 and 3, and language takes 4, so the key order is
        // locationKey, details, num, language.
        _columnsDailyTable.put("details", new TableInfo.Column("details", "INTEGER", true, 2));
        _columnsDailyTable.put("num", new TableInfo.Column("num", "INTEGER", true, 3));
        _columnsDailyTable.put("language", new TableInfo.Column("language", "TEXT", true, 4));
        // The whole forecast list for a key is one required text value, so the check only sees it
        // as TEXT and nothing of its contents.
        _columnsDailyTable.put("dailyForecasts", new TableInfo.Column("dailyForecasts", "TEXT", true, 0));
        _columnsDailyTable.put("head_effectiveDate", new TableInfo.Column("head_effectiveDate", "TEXT", false, 0));
        // The epoch dates and head_severity are required integers, while the matching head_ date
        // strings may be null.
        _columnsDailyTable.put("head_effectiveEpochDate", new TableInfo.Column("head_effectiveEpochDate", "INTEGER", true, 0));
        _columnsDailyTable.put("head_severity", new TableInfo.Column("head_severity", "INTEGER", true, 0));
        _columnsDailyTable.put("head_text", new TableInfo.Column("head_text", "TEXT", false, 0));
        _columnsDailyTable.put("head_category", new TableInfo.Column("head_category", "TEXT", false, 0));
        _columnsDailyTable.put("head_endDate", new TableInfo.Column("head_endDate", "TEXT", false, 0));
        _columnsDailyTable.put("head_endEpochDate", new TableInfo.Column("head_endEpochDate", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDailyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDailyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDailyTable = new TableInfo("DailyTable", _columnsDailyTable, _foreignKeysDailyTable, _indicesDailyTable);
        final TableInfo _existingDailyTable = TableInfo.read(_db, "DailyTable");
        if (!_infoDailyTable.equals(_existingDailyTable)) {
          throw new IllegalStateException("Migration didn't properly handle DailyTable(com.evbebex.weatherapi.forecast.DailyForecastsBean).\n"
                  + " Expected:\n" + _infoDailyTable + "\n"
                  + " Found:\n" + _existingDailyTable);
        }
      }
    }, "a9c0736e40d5dd2435916ff2583ad87a", "c706a24bc4f3702611cf3e27c48c33fa");
    // Passes the builder's context and file name, plus the RoomOpenHelper as the callback that
    // receives create, upgrade and open events. A null name, as used for an in-memory database,
    // gives a database that is never written to a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the database configuration creates the actual helper. Nothing is opened
    // until a readable or writable database is first requested from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Deletes every row from the five data tables but keeps the tables themselves and
   * room_master_table. It then checkpoints and, when possible, compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    // Obtained before the try block, so if opening the database fails no transaction has started
    // and the finally block never runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begins the transaction through the database object rather than the raw connection. Room's
      // own transaction handling, including invalidation tracking, then covers these deletes.
      super.beginTransaction();
      // No foreign keys link these tables, so the order of the five deletes does not matter.
      _db.execSQL("DELETE FROM `Citys`");
      _db.execSQL("DELETE FROM `locations`");
      _db.execSQL("DELETE FROM `CCTable`");
      _db.execSQL("DELETE FROM `HourlyTable`");
      _db.execSQL("DELETE FROM `DailyTable`");
      // Reached only when all five deletes succeed. If any one throws, this is skipped and
      // endTransaction rolls all of them back, so the tables are never left half cleared.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, and runs whether the deletes succeeded or not.
      super.endTransaction();
      // A FULL checkpoint moves write-ahead-log content into the main file. The cursor is closed
      // at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If this call sits inside an outer transaction, the
      // connection is still in one after endTransaction and compaction is skipped; otherwise
      // VACUUM rebuilds the file to release the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Supplies the tracker that maps table names to change notifications. Observers must use exactly
   * the names listed here.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table has a shadow table and no views are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These five names are the same tables created, dropped and cleared elsewhere in this class. A
    // new table left out of this list would never notify observers when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Citys","locations","CCTable","HourlyTable","DailyTable");
  }

  /**
   * Lazily creates one DAO bound to this database using double-checked locking, so every call
   * returns the same instance.
   */
  @Override
  public WeatherQueryDao getWeatherQueryDao() {
    // Fast path after the first creation, with no lock taken.
    if (_weatherQueryDao != null) {
      return _weatherQueryDao;
    } else {
      // Locks on the database instance itself, so it shares the monitor with any other code that
      // synchronizes on this object.
      synchronized(this) {
        // Checked again under the lock because two threads can both see null above. Only the first
        // to acquire the lock creates the DAO, and the second reuses it.
        if(_weatherQueryDao == null) {
          _weatherQueryDao = new WeatherDao_Impl(this);
        }
        // Returns the field as set under the lock, either by this thread or by the thread that
        // held the lock before it.
        return _weatherQueryDao;
      }
    }
  }
}
