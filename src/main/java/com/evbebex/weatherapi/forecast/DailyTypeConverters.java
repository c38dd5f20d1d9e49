/*
 * Lets Room store a list of daily forecast items in a single text column by turning the list into
 * JSON and back with one shared Gson instance. The outer static methods hand off to the Companion
 * instance, whose methods use the same static Gson field.
 */
package com.evbebex.weatherapi.forecast;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class DailyTypeConverters {

    private static final Gson gson = new Gson();

    @TypeConverter
    public static final String dailyListToJson(List<DailyForecastItemBean> list) {
        return Companion.dailyListToJson(list);
    }

    public static final Gson getGson() {
        return gson;
    }

    @TypeConverter
    public static final List<DailyForecastItemBean> stringTodailyList(String s) {
        return Companion.stringTodailyList(s);
    }

    public static final class Companion {
        private Companion() {}

        public final Gson getGson() {
            return gson;
        }

        @TypeConverter
        public final List<DailyForecastItemBean> stringTodailyList(String data) {
            // The TypeToken keeps the generic element type that erasure would otherwise drop, so
            // Gson builds DailyForecastItemBean objects rather than generic maps.
            Type listType = new TypeToken<List<? extends DailyForecastItemBean>>() {
            }.getType();
            Object fromJson = this.getGson().fromJson(data, listType);
            return (List)fromJson;
        }

        @TypeConverter
        public final String dailyListToJson(List<DailyForecastItemBean> dailys) {
            String s = this.getGson().toJson(dailys);

            return s;
        }
    }
    public static final DailyTypeConverters.Companion Companion = new DailyTypeConverters.Companion();
}
