/*
 * Stamps the current epoch millis under its location key in WidgetUpdateWork's shared map for each
 * combined data set; isDataExpired reads that map to choose cache or network.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.model.WeatherDataSet;

import io.reactivex.functions.Consumer;

final class WeatherDataSetCacheWriter<T> implements Consumer<WeatherDataSet> {
    final String locationKey;

    WeatherDataSetCacheWriter(String locationKey) {
        this.locationKey = locationKey;
    }

    // 记录该位置的数据更新时间
    @Override
    public final void accept(WeatherDataSet it) {
        long value = System.currentTimeMillis();
        WidgetUpdateWork.getLastUpdateTimes().put(this.locationKey, value);
    }
}
