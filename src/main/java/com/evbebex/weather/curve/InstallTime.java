/*
 * Returns the app's first install time in epoch milliseconds. The value is cached in SPUtils
 * storage under installTimeKey, so the package manager is asked only until a value has been
 * stored.
 */
package com.evbebex.weather.curve;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.evbebex.commonutil.SPUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class InstallTime {
    @NotNull
    private static String installTimeKey;
    @NotNull
    public static final InstallTime INSTANCE;

    public final long getInstallTime(@NotNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        SPUtils util = SPUtils.getInstance();
        long keyValue = util.getLong(installTimeKey, 0L);
        // Zero means nothing is cached yet. If the lookup fails or gives no positive time, nothing
        // is stored and 0 is returned, so the next call tries again.
        if (keyValue == 0L) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                keyValue = info.firstInstallTime;
                if (keyValue > 0L) {
                    util.putLong(installTimeKey, keyValue, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return keyValue;
    }

    private InstallTime() {
    }

    static {
        InstallTime instance = new InstallTime();
        INSTANCE = instance;
        installTimeKey = "key_install_time";
    }
}
