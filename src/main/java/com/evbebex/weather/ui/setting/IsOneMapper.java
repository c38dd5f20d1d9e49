/*
 * Maps an integer to true only when it equals 1; the shared INSTANCE turns the stored daily item
 * type into the show-night flag.
 */
package com.evbebex.weather.ui.setting;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IsOneMapper extends Lambda<Boolean> implements Function1<Integer, Boolean> {
    public static final IsOneMapper INSTANCE = new IsOneMapper();

    IsOneMapper() {
        super(1);
    }

    public final boolean invoke(int i2) {
        return i2 == 1;
    }

    @Override // kotlin.jvm.functions.Function1
    public Boolean invoke(Integer num) {
        // Unboxes first, so a null argument throws NullPointerException.
        return Boolean.valueOf(invoke(num.intValue()));
    }
}
