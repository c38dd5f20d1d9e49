/*
 * Adapts a Kotlin Function1 to the androidx Function that Transformations.map and switchMap take,
 * forwarding each apply() to invoke().
 */
package com.evbebex.weather.extensions;

import androidx.arch.core.util.Function;

import kotlin.jvm.functions.Function1;

final class LiveDataFunctionWrapper implements Function {
    private final Function1 function;

    LiveDataFunctionWrapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Object apply(Object input) {
        return this.function.invoke(input);
    }
}
