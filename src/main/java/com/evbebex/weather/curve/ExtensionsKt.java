package com.evbebex.weather.curve;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.List;
import androidx.core.content.ContextCompat;

@Metadata(
        mv = {1, 1, 15},
        bv = {1, 0, 3},
        k = 2,
        d1 = {"\u00004\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0002\u001a\"\u0010\u0005\u001a\u00020\u0006*\u00020\u00072\b\b\u0002\u0010\b\u001a\u00020\t2\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00060\u000b\u001a\f\u0010\f\u001a\u00020\r*\u0004\u0018\u00010\u0001\u001a(\u0010\u000e\u001a\u00020\r\"\u0004\b\0\u0010\u000f*\n\u0012\u0004\u0012\u0002H\u000f\u0018\u00010\u00102\u000e\u0010\u0011\u001a\n\u0012\u0004\u0012\u0002H\u000f\u0018\u00010\u0010\"\u0015\u0010\0\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0003\u0010\u0004\u00a8\u0006\u0012"},
        d2 = {"context", "Landroid/content/Context;", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "getContext", "(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;)Landroid/content/Context;", "clickDelay", "", "Landroid/view/View;", "delay", "", "clickAction", "Lkotlin/Function0;", "hasLocationPermission", "", "isEquals", "T", "", "list", "app_release"}
)
public final class ExtensionsKt {
    @NotNull
    public static final Context getContext(@NotNull RecyclerView.ViewHolder $this$context) {
        Intrinsics.checkParameterIsNotNull($this$context, "$this$context");
        View itemView = $this$context.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        Context context = itemView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
        return context;
    }

    // Ignores repeated clicks on the same view that arrive within the given delay in milliseconds.
    public static final void clickDelay(@NotNull final View $this$clickDelay, final long delay,
            @NotNull final Function0<Unit> clickAction) {
        Intrinsics.checkParameterIsNotNull($this$clickDelay, "$this$clickDelay");
        Intrinsics.checkParameterIsNotNull(clickAction, "clickAction");
        $this$clickDelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                View $this$apply = $this$clickDelay;

                try {
                    if ($this$apply.hashCode() != SharedCache.instance.getCachedCode()) {
                        SharedCache.instance.setCachedCode($this$apply.hashCode());
                        SharedCache.instance.setCachedTime(System.currentTimeMillis());
                        clickAction.invoke();
                    } else if (System.currentTimeMillis() - SharedCache.instance.getCachedTime() > delay) {
                        SharedCache.instance.setCachedTime(System.currentTimeMillis());
                        clickAction.invoke();
                    }
                } catch (Exception | OutOfMemoryError e) {
                    throw e;
                }

            }
        });
    }

    // Default-argument variant: bit 0 of the mask selects a 200 ms delay.
    public static void clickDelay(View view, long delay, Function0 clickAction, int mask, Object unused) {
        if ((mask & 1) != 0) {
            delay = 200L;
        }

        clickDelay(view, delay, clickAction);
    }

    public static final boolean hasLocationPermission(@Nullable Context $this$hasLocationPermission) {
        return $this$hasLocationPermission != null
                && (ContextCompat.checkSelfPermission($this$hasLocationPermission, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission($this$hasLocationPermission, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED);
    }

    public static final <T> boolean isEquals(@Nullable List<? extends T> $this$isEquals, @Nullable List<? extends T> list) {
        if (!Intrinsics.areEqual($this$isEquals != null ? Integer.valueOf($this$isEquals.size()) : null,
                list != null ? Integer.valueOf(list.size()) : null)) {
            return false;
        }
        if ($this$isEquals != null) {
            Iterator<? extends T> iterator = $this$isEquals.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                T item = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (!Intrinsics.areEqual(item, list != null ? list.get(index) : null)) {
                    return false;
                }
                index = nextIndex;
            }
        }
        return true;
    }
}
