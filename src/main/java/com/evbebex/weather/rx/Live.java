package com.evbebex.weather.rx;

import android.os.Looper;

import androidx.annotation.CheckResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0J\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\0 \u001f*\u0004\b\0\u0010\u00012\u000e\u0012\u0004\u0012\u0002H\u0001\u0012\u0004\u0012\u0002H\u00010\u00022\u00020\u0003:\u0001\u001fB\u000f\b\u0002\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0010\u0010\u0013\u001a\u00020\u00142\u0006\u0010\u0015\u001a\u00020\bH\u0002J\u001c\u0010\u0016\u001a\b\u0012\u0004\u0012\u00028\u00000\u00172\f\u0010\u0018\u001a\b\u0012\u0004\u0012\u00028\u00000\u0019H\u0017J\b\u0010\u001a\u001a\u00020\u0014H\u0002J\r\u0010\u001b\u001a\u00020\u0014H\0\u00a2\u0006\u0002\b\u001cJ\r\u0010\u001d\u001a\u00020\u0014H\u0001\u00a2\u0006\u0002\b\u001eR\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0012\u0010\t\u001a\u0004\u0018\u00018\0X\u0082\u000e\u00a2\u0006\u0004\n\u0002\u0010\nR\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001c\u0010\u000f\u001a\u0010\u0012\f\u0012\n \u0011*\u0004\u0018\u00018\08\u00000\u0010X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006 ", d2 = {"Lcom/evbebex/weather/rx/Live;", "T", "Lio/reactivex/ObservableTransformer;", "Landroidx/lifecycle/LifecycleObserver;", "mLifecycleOwner", "Landroidx/lifecycle/LifecycleOwner;", "(Landroidx/lifecycle/LifecycleOwner;)V", "mActive", "", "mData", "Ljava/lang/Object;", "mDisposable", "Lio/reactivex/disposables/Disposable;", "mLastVersion", "", "mSubject", "Lio/reactivex/subjects/PublishSubject;", "kotlin.jvm.PlatformType", "mVersion", "activeStateChanged", "", "newActive", "apply", "Lio/reactivex/ObservableSource;", "upstream", "Lio/reactivex/Observable;", "assertMainThread", "considerNotify", "considerNotify$app_release", "onStateChange", "onStateChange$app_release", "Companion", "app_release"}, k = 1, mv = {1, 1, 15})
public final class Live<T> implements ObservableTransformer<T, T>, LifecycleObserver {
    private int mVersion;
    private int mLastVersion;
    private boolean mActive;
    private Disposable mDisposable;
    private T mData;
    private final LifecycleOwner mLifecycleOwner;
    private final PublishSubject<T> mSubject;
    public static final Live.Companion Companion = new Live.Companion((DefaultConstructorMarker)null);

    private final void activeStateChanged(boolean newActive) {
        if (newActive != this.mActive) {
            this.mActive = newActive;
            this.considerNotify();
        }
    }

    private final void assertMainThread() {
        if (!Companion.isMainThread()) {
            throw new IllegalStateException("You should not use the Live Transformer at a background thread.");
        }
    }

    @Override
    @CheckResult
    @NotNull
    public ObservableSource<T> apply(@NotNull final Observable<T> upstream) {
        Intrinsics.checkParameterIsNotNull(upstream, "upstream");
        this.assertMainThread();
        Lifecycle lifecycle = this.mLifecycleOwner.getLifecycle();
        Intrinsics.checkExpressionValueIsNotNull(lifecycle, "mLifecycleOwner.lifecycle");
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            this.mLifecycleOwner.getLifecycle().addObserver((LifecycleObserver)this);
            upstream.subscribe((Observer)(new Observer<T>() {
                @Override
                public void onComplete() {
                    Live.this.assertMainThread();
                    Disposable disposable = Live.this.mDisposable;
                    if (disposable == null) {
                        Intrinsics.throwNpe();
                    }

                    if (!disposable.isDisposed()) {
                        Live.this.mSubject.onComplete();
                    }
                }

                @Override
                public void onError(@NotNull Throwable e) {
                    Intrinsics.checkParameterIsNotNull(e, "e");
                    Live.this.assertMainThread();
                    Disposable disposable = Live.this.mDisposable;
                    if (disposable == null) {
                        Intrinsics.throwNpe();
                    }

                    if (!disposable.isDisposed()) {
                        Live.this.mSubject.onError(e);
                    }
                }

                @Override
                public void onNext(T value) {
                    Live.this.assertMainThread();
                    int version = Live.this.mVersion;
                    Live.this.mVersion = version + 1;
                    Live.this.mData = value;
                    Live.this.considerNotify();
                }

                @Override
                public void onSubscribe(@NotNull Disposable d) {
                    Intrinsics.checkParameterIsNotNull(d, "d");
                    Live.this.assertMainThread();
                    Live.this.mDisposable = d;
                }
            }));
            return (ObservableSource)this.mSubject;
        } else {
            Observable empty = Observable.empty();
            Intrinsics.checkExpressionValueIsNotNull(empty, "Observable.empty()");
            return (ObservableSource)empty;
        }
    }

    // Emits the latest value once, if active, at least started and not yet delivered
    public final void considerNotify() {
        if (this.mActive) {
            Companion companion = Companion;
            Lifecycle lifecycle = this.mLifecycleOwner.getLifecycle();
            Intrinsics.checkExpressionValueIsNotNull(lifecycle, "mLifecycleOwner.lifecycle");
            Lifecycle.State state = lifecycle.getCurrentState();
            Intrinsics.checkExpressionValueIsNotNull(state, "mLifecycleOwner.lifecycle.currentState");
            if (companion.isAtLeastStarted(state)) {
                if (this.mLastVersion < this.mVersion) {
                    this.mLastVersion = this.mVersion;
                    Disposable disposable = this.mDisposable;
                    if (disposable != null) {
                        if (disposable == null) {
                            Intrinsics.throwNpe();
                        }

                        if (!disposable.isDisposed()) {
                            T data = this.mData;
                            if (data == null) {
                                Intrinsics.throwNpe();
                            }

                            this.mSubject.onNext(data);
                        }
                    }
                }
            }
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public final void onStateChange$app_release() {
        Lifecycle lifecycle = this.mLifecycleOwner.getLifecycle();
        Intrinsics.checkExpressionValueIsNotNull(lifecycle, "this.mLifecycleOwner.lifecycle");
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            Disposable disposable = this.mDisposable;
            if (disposable != null) {
                if (disposable == null) {
                    Intrinsics.throwNpe();
                }

                if (!disposable.isDisposed()) {
                    Disposable current = this.mDisposable;
                    if (current == null) {
                        Intrinsics.throwNpe();
                    }

                    current.dispose();
                }
            }

            this.mLifecycleOwner.getLifecycle().removeObserver((LifecycleObserver)this);
        } else {
            Companion companion = Companion;
            Lifecycle currentLifecycle = this.mLifecycleOwner.getLifecycle();
            Intrinsics.checkExpressionValueIsNotNull(currentLifecycle, "mLifecycleOwner.lifecycle");
            Lifecycle.State state = currentLifecycle.getCurrentState();
            Intrinsics.checkExpressionValueIsNotNull(state, "mLifecycleOwner.lifecycle.currentState");
            this.activeStateChanged(companion.isAtLeastStarted(state));
        }

    }

    private Live(LifecycleOwner mLifecycleOwner) {
        this.mLifecycleOwner = mLifecycleOwner;
        PublishSubject<T> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create<T>()");
        this.mSubject = subject;
        this.mLastVersion = -1;
        this.mVersion = -1;
    }

    public Live(LifecycleOwner mLifecycleOwner, DefaultConstructorMarker $constructor_marker) {
        this(mLifecycleOwner);
    }

    public static final class Companion {
        @NotNull
        public final <T> ObservableTransformer<T, T> create(@NotNull LifecycleOwner owner) {
            Intrinsics.checkParameterIsNotNull(owner, "owner");
            return new Live<>(owner, null);
        }

        public final boolean isMainThread() {
            Looper mainLooper = Looper.getMainLooper();
            Intrinsics.checkExpressionValueIsNotNull(mainLooper, "Looper.getMainLooper()");
            return mainLooper.getThread() == Thread.currentThread();
        }

        public final boolean isAtLeastStarted(@NotNull Lifecycle.State state) {
            Intrinsics.checkParameterIsNotNull(state, "state");
            return state.isAtLeast(Lifecycle.State.STARTED);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
