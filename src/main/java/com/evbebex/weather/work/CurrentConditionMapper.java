/*
 * Unwraps the current-condition payload from a Resource. In DailyWeatherWork it runs after
 * CurrentConditionFilter, which has already dropped resources without data.
 */
package com.evbebex.weather.work;

import com.evbebex.weather.model.Resource;
import com.evbebex.weatherapi.current.CurrentConditionBean;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class CurrentConditionMapper<T, R> implements Function<Resource<CurrentConditionBean>, CurrentConditionBean> {
    public static final CurrentConditionMapper INSTANCE = new CurrentConditionMapper();

    @NotNull
    public final CurrentConditionBean apply(@NotNull Resource<CurrentConditionBean> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");

        CurrentConditionBean data = it.getData();

        // A missing payload raises a NullPointerException here rather than passing null down the
        // stream, which RxJava would reject anyway.
        if (data == null) {
            Intrinsics.throwNpe();
        }

        return data;
    }
}
