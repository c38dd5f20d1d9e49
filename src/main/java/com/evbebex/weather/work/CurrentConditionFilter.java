/*
 * Keeps only current-condition resources that carry data, so CurrentConditionMapper downstream can
 * unwrap them without hitting its null branch.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.current.CurrentConditionBean;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class CurrentConditionFilter<T> implements Predicate<Resource<CurrentConditionBean>> {
    /**
     * A stateless shared instance, reused by every pipeline that filters current conditions.
     */
    public static final CurrentConditionFilter INSTANCE = new CurrentConditionFilter();

    @Override
    public final boolean test(@NotNull Resource<CurrentConditionBean> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getData() != null;
    }
}
