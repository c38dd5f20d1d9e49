package com.evbebex.weather.extensions;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\u0000&\n\u0000\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\t\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a\u001c\u0010\u0000\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u00042\b\b\u0002\u0010\u0005\u001a\u00020\u0006\u001a\n\u0010\u0007\u001a\u00020\u0001*\u00020\u0002\u001a\n\u0010\b\u001a\u00020\u0001*\u00020\u0002\u001a\n\u0010\t\u001a\u00020\u0001*\u00020\u0002\u001a1\u0010\n\u001a\u00020\u0001\"\u0004\b\u0000\u0010\u000b*\u0002H\u000b2\u0017\u0010\f\u001a\u0013\u0012\u0004\u0012\u0002H\u000b\u0012\u0004\u0012\u00020\u00010\r\u00a2\u0006\u0002\b\u000eH\u0086\b\u00a2\u0006\u0002\u0010\u000f\u001a\n\u0010\u0010\u001a\u00020\u0002*\u00020\u0002\u00a8\u0006\u0011", d2 = {"delayRun", "", "Ljava/lang/Runnable;", "delay", "", "looper", "Landroid/os/Looper;", "runCatch", "runMain", "safeRunNewThread", "tryCatch", "T", "block", "Lkotlin/Function1;", "Lkotlin/ExtensionFunctionType;", "(Ljava/lang/Object;Lkotlin/jvm/functions/Function1;)V", "wrapSafe", "app_release"}, k = 2, mv = {1, 1, 15})
public final class RunnableExtensionsKt {
    public static final <T> void tryCatch(T value, @NotNull Function1<? super T, Unit> block) {
        Intrinsics.checkParameterIsNotNull(block, "block");
        try {
            block.invoke(value);
        } catch (Exception | OutOfMemoryError e) {
        }
    }

    public static final void runCatch(@NotNull Runnable $this$runCatch) {
        Intrinsics.checkParameterIsNotNull($this$runCatch, "$this$runCatch");
        try {
            $this$runCatch.run();
        } catch (Exception | OutOfMemoryError e) {
        }
    }

    // Bit 1 of the mask means the looper was omitted and defaults to the current thread's looper.
    public static void delayRun$default(Runnable runnable, long j, Looper looper, int i, Object obj) {
        if ((i & 2) != 0) {
            looper = Looper.myLooper();
            Intrinsics.checkExpressionValueIsNotNull(looper, "Looper.myLooper()");
        }
        delayRun(runnable, j, looper);
    }

    public static final void delayRun(@NotNull Runnable $this$delayRun, long delay, @NotNull Looper looper) {
        Intrinsics.checkParameterIsNotNull($this$delayRun, "$this$delayRun");
        Intrinsics.checkParameterIsNotNull(looper, "looper");
        new Handler(looper).postDelayed(new Runnable() {
            @Override
            public final void run() {
                try {
                    $this$delayRun.run();
                } catch (Exception | OutOfMemoryError e) {
                }
            }
        }, delay);
    }

    public static final void runMain(@NotNull Runnable $this$runMain) {
        Intrinsics.checkParameterIsNotNull($this$runMain, "$this$runMain");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                try {
                    $this$runMain.run();
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError e) {
                }
            }
        });
    }

    public static final void safeRunNewThread(@NotNull Runnable $this$safeRunNewThread) {
        Intrinsics.checkParameterIsNotNull($this$safeRunNewThread, "$this$safeRunNewThread");
        new Thread(new Runnable() {
            @Override
            public final void run() {
                try {
                    $this$safeRunNewThread.run();
                } catch (Exception | OutOfMemoryError e) {
                }
            }
        }).start();
    }

    @NotNull
    public static final Runnable wrapSafe(@NotNull Runnable $this$wrapSafe) {
        Intrinsics.checkParameterIsNotNull($this$wrapSafe, "$this$wrapSafe");
        return new Runnable() {
            @Override
            public final void run() {
                try {
                    $this$wrapSafe.run();
                } catch (Exception | OutOfMemoryError e) {
                }
            }
        };
    }
}
