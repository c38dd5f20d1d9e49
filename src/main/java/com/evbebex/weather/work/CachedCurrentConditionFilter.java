/*
 * Keeps only current-condition Resources whose data is non-null, ahead of the extractor in
 * WidgetUpdateWork's network pipeline.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.current.CurrentConditionBean;

import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

final class CachedCurrentConditionFilter<T> implements Predicate<Resource<CurrentConditionBean>> {
    public static final CachedCurrentConditionFilter INSTANCE = new CachedCurrentConditionFilter();

    @Override
    public final boolean test(@NotNull Resource<CurrentConditionBean> it) {
        boolean hasData;
        // A resource without data is dropped silently. If nothing passes, the zip it feeds emits
        // no data set.
        if (it.getData() != null) {
            hasData = true;
        } else {
            hasData = false;
        }

        return hasData;
    }

    CachedCurrentConditionFilter() {
    }
}
