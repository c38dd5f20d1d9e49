/*
 * Wraps crash reporting and event logging behind one shared instance: initAnalytics starts Fabric
 * with Crashlytics and then Firebase, and the track methods build Answers custom events from a tag
 * plus at most one key/value attribute. The event methods catch every Exception, so a logging
 * failure does not reach the caller. The non-null checks on tag and other parameters run before
 * the try and can still throw. preInit, postInit, trackTag and untrackTag only check their
 * argument.
 */
package com.evbebex.weather.curve;

import android.content.Context;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnalyticsTracker {
    /**
     * Created once in the static initializer when the class loads; the private constructor allows
     * no other instance.
     */
    public static final AnalyticsTracker INSTANCE;

    private AnalyticsTracker() {
    }


    public final void preInit(@NotNull Context context) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
    }


    public final void initAnalytics(@NotNull Context context,
                                    @NotNull String flurryId) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context,
                "context");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(flurryId,
                "flurryId");
        // Fabric is started here. trackEventIfEnabled and trackCustomEvent skip logging while
        // Fabric.isInitialized() is false, so they log nothing until this has run.
        io.fabric.sdk.android.Fabric.with(context,
                new com.crashlytics.android.Crashlytics());
        try {
            // A Firebase failure is printed and ignored, so Fabric stays started even if this step
            // throws.
            com.google.firebase.FirebaseApp.initializeApp(context);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }

    public final void postInit(@NotNull Context context) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
    }


    public final void trackEvent(@NotNull String tag,
                                           @Nullable String key,
                                           @Nullable Object value) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tag, "tag");
        try {
            java.util.Map<String, String> eventParams = new java.util.HashMap();
            // A null key throws here inside the try, and the catch prints it, so no event is
            // logged for that call.
            if (key == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            eventParams.put(key, String.valueOf(value));
            CustomEvent event = new CustomEvent(tag);
            // A null value still logs the event by tag, only without an attribute; otherwise
            // value.toString() becomes the attribute under key.
            if (value != null) {
                event.putCustomAttribute(key, value.toString());
            }
            // Unlike trackEventIfEnabled, this does not check Fabric.isInitialized() first; any
            // exception from Answers is printed and dropped.
            Answers.getInstance().logCustom(event);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }

    public final void trackEventIfEnabled(@NotNull String tag,
                                           @Nullable String key,
                                           @Nullable Object value) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tag, "tag");
        try {
            java.util.Map eventParams = new java.util.HashMap();
            if (key == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
            }
            eventParams.put(key, String.valueOf(value));
            // Skips logging until initAnalytics has started Fabric; unlike trackEvent, failures
            // here are dropped without being printed.
            if (io.fabric.sdk.android.Fabric.isInitialized()) {
                CustomEvent event = new CustomEvent(tag);
                if (value != null) {
                    event.putCustomAttribute(key, value.toString());
                }
                Answers.getInstance().logCustom(event);
            }

        } catch (java.lang.Exception e) {
        }
    }

    public final void trackCustomEvent(@NotNull String tag) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tag,
                "tag");
        try {
            // Logs the tag with no attributes, and only once Fabric is initialized.
            if (io.fabric.sdk.android.Fabric.isInitialized()) {
                CustomEvent event = new CustomEvent(tag);
                Answers.getInstance().logCustom(event);
            }
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
    }

    public final void trackTag(@NotNull String tag) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tag, "tag");
    }

    public final void untrackTag(@NotNull String tag) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tag, "tag");
    }

    public final void recordAttribute(@NotNull String tag,
                                      @NotNull String key,
                                      @NotNull Object value) {
        // Only these three non-null checks affect callers; no event is sent from this method.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(tag, "tag");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(key, "key");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, "value");
        try {
            new java.util.HashMap<String, String>().put(key, value.toString());
        } catch (java.lang.Exception e) {
        }
    }

    static {
        AnalyticsTracker tracker = new AnalyticsTracker();
        INSTANCE = tracker;
    }
}
