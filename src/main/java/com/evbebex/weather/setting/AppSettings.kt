/*
 * Keeps the app's user settings in one key-value store opened as "APP_SETTING_PREF" and exposes
 * each setting as a property whose getter reads that store and whose setter writes it. Many
 * settings also keep a copy in a private MutableLiveData. For those, the getter prefers the
 * in-memory value and falls back to the store, and the setter updates both only when the value
 * differs. The matching public LiveData fills itself from the getter on first access, so a new
 * observer sees the current value. settingInit replaces unit and format settings still at the
 * stored default of -1 with locale-based choices; until it runs, those properties return -1.
 */
package com.evbebex.weather.setting

import android.annotation.SuppressLint
import android.text.format.DateFormat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbebex.commonutil.SPUtils
import com.evbebex.weather.App
import java.util.Arrays
import java.util.Locale

object AppSettings {

    @SuppressLint("StaticFieldLeak")
    private val spUtils = SPUtils.getInstance("APP_SETTING_PREF")

    private const val settingsPrefName = "APP_SETTING_PREF"

    //每日条目类型
    private const val dailyItemTypeKey = "KEY_DA_ITYPE"
    //上次选择的本地区域的key
    private const val lastLocalKeyName = "KEY_LAST_LOCAL_KET"
    //温度单位
    private const val tempUnitKey = "KEY_TEMP_UNIT"
    //风单位
    private const val windUnitKey = "KEY_WIND_UNIT"
    //雷达overlay
    private const val radarOverlayKey = "KEY_RADAR_OVERLAY"
    //气压单位
    private const val pressureUnitKey = "KEY_PRESSURE_UNIT"
    //是否显示自定义提示窗口
    private const val autoLocationConfirmKeyPrefix = "KEY_AUTO_LOCATION_CONFIRM_CLICKED_PREF_"
    //PagerKey
    private const val pagerPositionKey = "KEY_PAGER_POSTION_KEY"

    private const val lastClickCloseTimeKey = "last_click_close_time"

    private const val notificationThemeKey = "KEY_NOTIFICATION_THEME"
    //时间格式 12h/24h
    private const val timeFormatKey = "KEY_TIME_FORMAT"
    //日期格式
    private const val dateFormatKey = "KEY_DATE_FORMAT"
    //降水单位
    private const val precipFormatKey = "KEY_PRECIP_FORMAT"
    //能见度单位
    private const val visibilityUnitKey = "KEY_VISIBILITY_UNIT"

    private const val mapSwitchKey = "KEY_MAP_SWITCH"
    private const val exitDialogKey = "KEY_EXIT_DIALOG"
    //是否隐藏背景图
    private const val backgroundKey = "KEY_BACKGROUND"
    private const val hideRefreshKey = "hide_refresh"
    private const val dailyIconDummy = 0
    private const val iconTypeKey = "K_ICON"
    private const val dialogShowKey = "K_D_SHOW"

    private const val notificationSwitchKey = "FUNCTION_NOTIFICATION_SWITCH"
    private const val dailyWeatherSwitchKey = "FUNCTION_DAILY_WEATHER_SWITCH"

    /**
     * Each of these holds the last value set or seeded in this process. Null means not loaded yet,
     * so the paired getter reads the store instead. Assigning MutableLiveData.value must happen on
     * the main thread, and every setter that writes one of these carries that requirement.
     */
    private val _localKeyLiveData = MutableLiveData<String?>()
    private val _tempUnitLiveData = MutableLiveData<Int>()
    private val _windUnitLiveData = MutableLiveData<Int>()
    private val _notificationLiveData = MutableLiveData<Boolean>()
    private val _daliyWeatherLiveData = MutableLiveData<Boolean>()
    private val _pagerPostionKeyLiveData = MutableLiveData<String>()
    private val _timeUnitLiveData = MutableLiveData<Int>()
    private val _dateUnitLiveData = MutableLiveData<Int>()
    private val _precipitationUnitLiveData = MutableLiveData<Int>()
    private val _visibiltyUnitLiveData = MutableLiveData<Int>()
    private val _hideBackgroundLiveData = MutableLiveData<Boolean>()
    private val _iconLiveData = MutableLiveData<Int>()
    private val _dailyItemLiveData = MutableLiveData<Int>()
    private val _pressureUnitLiveData = MutableLiveData<Int>()

    //根据系统区域设置未初始化的默认单位
    fun settingInit() {
        // Only the country is compared, so en_US and es_US both give 1, while en_GB or de_DE give
        // 0.
        if (tempUnitType == -1) {
            tempUnitType = if (Locale.getDefault().country == Locale.US.country) {
                1
            } else {
                0
            }
        }

        if (windUnitType == -1) {
            // The language is checked by prefix, so en_GB and en_US give 1, ru_RU gives 2, and
            // de_DE falls to 0.
            windUnitType = if (Locale.getDefault().language.startsWith(Locale.ENGLISH.language)) {
                1
            } else if ("ru".equals(Locale.getDefault().language, true)) {
                2
            } else {
                0
            }
        }

        if (visibilityUnitType == -1) {
            visibilityUnitType =
                if (Locale.getDefault().language.startsWith(Locale.ENGLISH.language)) 1 else 0
        }

        // Unlike the temperature check, this compares the whole Locale with Locale.US. So en_US
        // gives 1, en_GB reaches the language list and gives 0, ru_RU gives 0, and de_DE or ja_JP
        // give 2.
        if (dateFormatType == -1) {
            val current = Locale.getDefault()
            dateFormatType =
                if (current == Locale.US) {
                    1
                } else if ("ru".equals(current.language, true) || current.language == Locale.ENGLISH.language || current.language == Locale.FRANCE.language
                    || current.language == Locale.ITALY.language || "fi".equals(current.language, true)
                    || "no".equals(current.language, true) || "es".equals(current.language, true)
                    || "th".equals(current.language, true)
                ) {
                    0
                } else {
                    2
                }
        }

        if (precipitationType == -1) {
            // Precipitation gets 1 whatever the locale is.
            precipitationType = 1
        }

        if (timeFormatType == -1) {
            // Follows the device's 24-hour setting, giving 1 for 24-hour and 0 otherwise. It uses
            // App.instance as the Context, so it needs the application to exist.
            timeFormatType = if (DateFormat.is24HourFormat(App.instance)) 1 else 0
        }
    }

    /**
     * Stored flag with default false and no LiveData mirror, so nothing is notified when it
     * changes.
     */
    var isNeverLDialog: Boolean
        get() = spUtils.getBoolean(dialogShowKey,false)
        set(value) { spUtils.put(dialogShowKey,value) }

    /**
     * Seeds from pagePositionKey on first access. If that is null too, the value stays null and
     * the next access tries again.
     */
    val pagerPostionKeyLiveData: LiveData<String>
        get() {
            if (_pagerPostionKeyLiveData.value == null) {
                _pagerPostionKeyLiveData.value = pagePositionKey
            }
            return _pagerPostionKeyLiveData
        }

    /**
     * Prefers the in-memory value and otherwise reads the location saved by
     * Cities.selectedLocation. Cities keeps the persisted copy, and this property adds the
     * observable one.
     */
    var selectedLocalKey: String?
        get() {
            val tmp = _localKeyLiveData.value
            if (tmp != null) {
                return tmp
            }
            return Cities.selectedLocation
        }
        set(value) {
            // Comparing against the getter skips both the store write and the LiveData post when
            // the selection is unchanged, so observers are not woken for a repeat.
            if (value != selectedLocalKey) {
                Cities.selectedLocation = value
                _localKeyLiveData.value = value
            }
            // Runs even when the selection is unchanged, so the pager key always follows it.
            // pagePositionKey's own setter ignores an equal value.
            pagePositionKey = value
        }

    val localKeyLiveData: LiveData<String?>
        get() {
            if (_localKeyLiveData.value == null) {
                _localKeyLiveData.value = selectedLocalKey
            }
            return _localKeyLiveData
        }

    /**
     * Returns -1 when nothing is stored and settingInit has not run. Because the setter compares
     * against this getter, setting the stored value again does nothing. For example, with 1 stored
     * and the LiveData still empty, tempUnitType = 1 neither posts nor writes, so an observer
     * attached later still gets its value from tempUnitLiveData's seeding.
     */
    var tempUnitType: Int
        get() {
            val tmp = _tempUnitLiveData.value
            if (tmp != null) {
                return tmp
            }
            return spUtils.getInt(tempUnitKey, -1)
        }
        set(value) {
            if (value != tempUnitType) {
                _tempUnitLiveData.value = value
                spUtils.put(tempUnitKey, value)
            }
        }

    val tempUnitLiveData: LiveData<Int>
        get() {
            if (_tempUnitLiveData.value == null) {
                _tempUnitLiveData.value = tempUnitType
            }
            return _tempUnitLiveData
        }


    /**
     * Same read order and change check as tempUnitType, with -1 meaning not yet set.
     */
    var windUnitType: Int
        get() {
            val tmp = _windUnitLiveData.value
            if (tmp != null) {
                return tmp
            }
            return spUtils.getInt(windUnitKey, -1)
        }
        set(value) {
            if (value != windUnitType) {
                _windUnitLiveData.value = value
                spUtils.put(windUnitKey, value)
            }
        }

    val windUnitLiveData: LiveData<Int>
        get() {
            if (_windUnitLiveData.value == null) {
                _windUnitLiveData.value = windUnitType
            }
            return _windUnitLiveData
        }

    /**
     * Backs pagerPostionKeyLiveData and is also written by the selectedLocalKey setter.
     */
    var pagePositionKey: String?
        get() {
            val tmp = _pagerPostionKeyLiveData.value
            if (tmp != null) {
                return tmp
            }
            return spUtils.getString(pagerPositionKey, null)
        }
        set(value) {
            if (value != pagePositionKey) {
                _pagerPostionKeyLiveData.value = value

                // Null removes the key instead of storing null, so the getter's null default
                // applies on the next read from the store.
                if (value == null) {
                    spUtils.remove(pagerPositionKey)
                } else {
                    spUtils.put(pagerPositionKey, value)
                }

            }
        }

    /**
     * Plain stored string with no LiveData. A null value removes the key, so reads return null
     * afterwards.
     */
    var lastLocalKey: String?
        get() {
            return spUtils.getString(lastLocalKeyName, null)
        }
        set(value) {
            if (value != null) {
                spUtils.put(lastLocalKeyName, value)
            } else {
                spUtils.remove(lastLocalKeyName)
            }
        }

    var timeFormatType: Int
        get() {
            // The elvis form reads the same way as the explicit null check in tempUnitType:
            // in-memory value first, then the store with -1 as the default.
            return _timeUnitLiveData.value ?: spUtils.getInt(timeFormatKey, -1)
        }
        set(value) {
            if (value != timeFormatType) {
                _timeUnitLiveData.value = value
                spUtils.put(timeFormatKey, value)
            }
        }

    val timeFormatLiveData: LiveData<Int>
        get() {
            if (_timeUnitLiveData.value == null) {
                _timeUnitLiveData.value = timeFormatType
            }
            return _timeUnitLiveData
        }

    /**
     * Normally ends up at 1 after settingInit, because that method fills any -1 here with 1.
     */
    var precipitationType: Int
        get() {
            return _precipitationUnitLiveData.value ?: spUtils.getInt(precipFormatKey, -1)
        }
        set(value) {
            if (value != precipitationType) {
                _precipitationUnitLiveData.value = value
                spUtils.put(precipFormatKey, value)
            }
        }

    val precipitationUnitLiveData: LiveData<Int>
        get() {
            if (_precipitationUnitLiveData.value == null) {
                _precipitationUnitLiveData.value = precipitationType
            }
            return _precipitationUnitLiveData
        }

    /**
     * After settingInit this holds 1 for English-language locales and 0 for all others.
     */
    var visibilityUnitType: Int
        get() {
            return _visibiltyUnitLiveData.value ?: spUtils.getInt(visibilityUnitKey, -1)
        }
        set(value) {
            if (value != visibilityUnitType) {
                _visibiltyUnitLiveData.value = value
                spUtils.put(visibilityUnitKey, value)
            }
        }

    val visibiltyUnitLiveData: LiveData<Int>
        get() {
            if (_visibiltyUnitLiveData.value == null) {
                _visibiltyUnitLiveData.value = visibilityUnitType
            }
            return _visibiltyUnitLiveData
        }

    /**
     * Filled by settingInit as 1, 0 or 2, following the locale rules traced there.
     */
    var dateFormatType: Int
        get() {
            return _dateUnitLiveData.value ?: spUtils.getInt(dateFormatKey, -1)
        }
        set(value) {
            if (value != dateFormatType) {
                _dateUnitLiveData.value = value
                spUtils.put(dateFormatKey, value)
            }
        }

    val dateFormatLiveData: LiveData<Int>
        get() {
            if (_dateUnitLiveData.value == null) {
                _dateUnitLiveData.value = dateFormatType
            }
            return _dateUnitLiveData
        }

    /**
     * Nullable string with the same remove-on-null rule as lastLocalKey.
     */
    var radarOvelay: String?
        get() {
            return spUtils.getString(radarOverlayKey, null)
        }
        set(value) {
            if (value != null) {
                spUtils.put(radarOverlayKey, value)
            } else {
                spUtils.remove(radarOverlayKey)
            }
        }

    /**
     * Groups the saved city list and the selected location under their own keys in the shared
     * store.
     */
    object Cities {
        private val cityListKey = "KEY_CITY_LIST"
        private val selectLocationKey = "KEY_SELECT_LOCATION"

        /**
         * Each read builds a new list from the stored ";"-joined string. Changing the returned
         * list has no effect until it is assigned back, as addCity and removeCity do.
         */
        var cities: MutableList<String>
            get() {
                val citysStr = spUtils.getString(cityListKey, null)
                // stringToList returns a fixed-size Arrays.asList view, and toMutableList copies
                // it so that add and remove calls work.
                val citys = stringToList(citysStr).toMutableList()
                return citys
            }
            set(value) {
                // Keys must not contain ";" to read back intact. For example, storing ["a;b"]
                // reads back as ["a", "b"].
                spUtils.put(cityListKey, listToString(value))
            }
        var selectedLocation: String?
            get() {
                return spUtils.getString(selectLocationKey, null)
            }
            set(value) {
                if (value == null) {
                    spUtils.remove(selectLocationKey)
                } else {
                    spUtils.put(selectLocationKey, value)
                }
            }

        /**
         * Returns false and writes nothing when cityKey is already present, so the list holds no
         * duplicates added through here.
         */
        private fun addCity(cityKey: String): Boolean {
            val sets = cities
            if (!sets.contains(cityKey)) {
                sets.add(cityKey)
                cities = sets
                return true
            }
            return false
        }

        /**
         * Writes an empty list, which listToString stores as "" and stringToList reads back as an
         * empty list. Returns false if the list was already empty.
         */
        private fun clearCities(): Boolean {
            val sets = cities
            if (sets.isNotEmpty()) {
                cities = mutableListOf()
                return true
            }
            return false
        }

        /**
         * MutableList.remove drops only the first equal entry. Returns false and skips the write
         * when cityKey is absent.
         */
        private fun removeCity(cityKey: String): Boolean {
            val sets = cities
            if (sets.remove(cityKey)) {
                cities = sets
                return true
            }
            return false
        }
    }

    /**
     * Counts launches in the store, starting from 0 when the key has never been written.
     */
    object Launcher {
        private val launcherCountKey = "KEY_MAIN_LAUNCHER_COUNT"

        val launcherCount: Int
            get() {
                return spUtils.getInt(launcherCountKey, 0)
            }

        /**
         * Reads the current count and writes count + 1. For example, a stored 4 becomes 5.
         */
        fun incrementLauncherCount() {
            val count = launcherCount
            spUtils.put(launcherCountKey, count + 1)
        }
    }

    /**
     * Uses literal key names rather than constants, with a default of 0 and no LiveData.
     */
    var windyOverlay: Int
        get() {
            return spUtils.getInt("windy", 0)
        }
        set(value) {
            spUtils.put("windy", value)
        }
    var darkSkyOverlay: Int
        get() {
            return spUtils.getInt("darkstky", 0)
        }
        set(value) {
            spUtils.put("darkstky", value)
        }
    /**
     * Stored under mapSwitchKey with a default of 0.
     */
    var radarType: Int
        get() {
            return spUtils.getInt(mapSwitchKey, 0)
        }
        set(value) {
            spUtils.put(mapSwitchKey, value)
        }

    /**
     * Defaults to false. It follows the same prefer-memory, write-on-change pattern as the unit
     * settings.
     */
    var isHideBackgroundImage: Boolean
        get() {
            return _hideBackgroundLiveData.value ?: spUtils.getBoolean(backgroundKey, false)
        }
        set(value) {
            if (value != isHideBackgroundImage) {
                _hideBackgroundLiveData.value = value
                spUtils.put(backgroundKey, value)
            }
        }


    /**
     * Toggles through the setter so that hideBackgroundLiveData observers are notified.
     */
    fun switchHideBackground() {
        isHideBackgroundImage = !isHideBackgroundImage
    }

    val hideBackgroundLiveData: LiveData<Boolean>
        get() {
            if (_hideBackgroundLiveData.value == null) {
                _hideBackgroundLiveData.value = isHideBackgroundImage
            }
            return _hideBackgroundLiveData
        }

    /**
     * Store-only flag, so changing it posts nothing to any LiveData.
     */
    var isHideWidgetRefresh: Boolean
        get() {
            return spUtils.getBoolean(hideRefreshKey, false)
        }
        set(value) {
            spUtils.put(hideRefreshKey, value)
        }


    /**
     * Defaults to true when never stored. This differs from isDailyWeather, which defaults to
     * false.
     */
    var isNotificationOpen: Boolean
        get() {
            return _notificationLiveData.value ?: spUtils.getBoolean(notificationSwitchKey, true)
        }
        set(value) {
            if (value != isNotificationOpen) {
                _notificationLiveData.value = value
                spUtils.put(notificationSwitchKey, value)
            }
        }

    var isDailyWeather: Boolean
        get() = _daliyWeatherLiveData.value ?: spUtils.getBoolean(dailyWeatherSwitchKey, false)
        set(value) {
            if (value != isDailyWeather) {
                _daliyWeatherLiveData.value = value
                spUtils.put(dailyWeatherSwitchKey, value)
            }
        }

    /**
     * Toggling goes through the setter, which always sees a changed value and therefore both posts
     * and persists it.
     */
    fun switchNotificationOpen() {
        isNotificationOpen = !isNotificationOpen
    }

    fun switchhDailyWeather() {
        isDailyWeather = !isDailyWeather
    }

    val notificationLiveData: LiveData<Boolean>
        get() {
            if (_notificationLiveData.value == null) {
                _notificationLiveData.value = isNotificationOpen
            }
            return _notificationLiveData
        }

    val daliyWeatherLiveData: LiveData<Boolean>
        get() {
            if (_daliyWeatherLiveData.value == null) {
                _daliyWeatherLiveData.value = isDailyWeather
            }
            return _daliyWeatherLiveData
        }


    /**
     * Stored int with a default of 0 and no LiveData.
     */
    var notificationTheme: Int
        get() {
            return spUtils.getInt(notificationThemeKey, 0)
        }
        set(value) {
            spUtils.put(notificationThemeKey, value)
        }

    /**
     * Rating flags and a timestamp, each read from the shared store with a false or 0 default.
     */
    object RateMe {
        private val rateMeKey = "KEY_RATE_ME"
        var isRateMe: Boolean
            get() {
                return spUtils.getBoolean(rateMeKey, false)
            }
            set(value) {
                spUtils.put(rateMeKey, value)
            }

        private val rateFiveStarKey = "KEY_RATE_FIVE_START"

        private val lastestRateTimeKey = "KEY_LASTEST_RATE_TIME"
        var lastestRateTime: Long
            get() {
                return spUtils.getLong(lastestRateTimeKey, 0)
            }
            set(value) {
                spUtils.put(lastestRateTimeKey, value)
            }

        var isRateFiveStar: Boolean
            get() {
                return spUtils.getBoolean(rateFiveStarKey, false)
            }
            set(value) {
                spUtils.put(rateFiveStarKey, value)
            }
    }

    /**
     * Unlike the unit setters, this has no equality check. Every assignment posts to iconLiveData
     * and rewrites the store, so observers fire even when the value is the same.
     */
    var iconType: Int
        get() {
            return _iconLiveData.value ?: spUtils.getInt(iconTypeKey, 0)
        }
        set(value) {
            _iconLiveData.value = value
            spUtils.put(iconTypeKey, value)
        }

    val iconLiveData: LiveData<Int>
        get() {
            if (_iconLiveData.value == null) {
                _iconLiveData.value = iconType
            }
            return _iconLiveData
        }

    /**
     * Posts and writes on every assignment, like iconType. The default is 0, not -1, so
     * settingInit leaves it alone.
     */
    var dailyItemType: Int
        get() {
            return _dailyItemLiveData.value ?: spUtils.getInt(dailyItemTypeKey, 0)
        }
        set(value) {
            _dailyItemLiveData.value = value
            spUtils.put(dailyItemTypeKey, value)
        }

    val dailyItemLiveData: LiveData<Int>
        get() {
            if (_dailyItemLiveData.value == null) {
                _dailyItemLiveData.value = dailyItemType
            }
            return _dailyItemLiveData
        }

    /**
     * Splits on ";" and drops trailing empty items only. "a;b;" gives ["a", "b"], "a;;b" keeps the
     * middle "" as ["a", "", "b"], and null or "" gives an empty list.
     */
    fun stringToList(str: String?): List<String> {
        if (str == null || "" == str) {
            return emptyList()
        }

        //与listToString使用相同的分隔符，并去掉末尾的空项
        return Arrays.asList(*str.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
    }

    /**
     * Joins the items with ";" and adds no trailing separator. ["a", "b"] gives "a;b", and a null
     * or empty list gives "".
     */
    fun listToString(list: List<String>?): String {
        if (list == null || list.isEmpty()) return ""

        val builder = StringBuilder()
        for (i in list.indices) {
            builder.append(list[i])
            if (i != list.size - 1) {
                builder.append(";")
            }
        }
        return builder.toString()
    }

    /**
     * Defaults to 0 rather than -1, so settingInit never picks a locale-based pressure unit.
     */
    var pressureType: Int
        get() {
            return _pressureUnitLiveData.value ?: spUtils.getInt(pressureUnitKey, 0)
        }
        set(value) {
            if (value != pressureType) {
                _pressureUnitLiveData.value = value
                spUtils.put(pressureUnitKey, value)
            }
        }

    val pressureUnitLiveData: LiveData<Int>
        get() {
            if (_pressureUnitLiveData.value == null) {
                _pressureUnitLiveData.value = pressureType
            }
            return _pressureUnitLiveData
        }

    /**
     * Stores false under the prefix plus key, so shouldShowConfirmLocationTip returns false for
     * that key afterwards. A null or empty key is ignored.
     */
    fun recordShownConfirmLocationTip(key: String?) {
        if (key == null || key.isEmpty()) return

        val keyPref = autoLocationConfirmKeyPrefix + key
        spUtils.put(keyPref, false)
    }

    /**
     * A key never recorded reads as true, so the tip shows. If the read throws, show stays false.
     * For example, "abc" is looked up as "KEY_AUTO_LOCATION_CONFIRM_CLICKED_PREF_abc".
     */
    fun shouldShowConfirmLocationTip(key: String): Boolean {
        var show = false
        try {
            show = spUtils.getBoolean(autoLocationConfirmKeyPrefix + key, true)
        } catch (e: Exception) {
            //读取失败时不显示提示
        }
        return show
    }

    /**
     * Defaults to true until a value is written, and has no LiveData mirror.
     */
    var isShowExitDialog: Boolean
        get() = spUtils.getBoolean(exitDialogKey, true)
        set(value) {
            spUtils.put(exitDialogKey, value)
        }
}
