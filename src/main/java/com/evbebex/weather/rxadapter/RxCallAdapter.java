package com.evbebex.weather.rxadapter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

/**
 * [CallAdapter] adapts([Call]) to [Observable], [Single] and [Completable] instances in several way.
 * @param scheduler if not null, the Observable is subscribed on the scheduler you given.
 * @param isAsync if true, a CallEnqueueObservable is used, otherwise a CallExecuteObservable
 * Errors are passed on: a failed call ends the stream with the call's own error.
 */
public final class RxCallAdapter<R> implements CallAdapter<R, Object> {

    private final Type responseType;
    private final Scheduler scheduler;
    private final boolean isAsync;
    private final boolean isResult;
    private final boolean isBody;
    private final boolean isFlowable;
    private final boolean isSingle;
    private final boolean isMaybe;
    private final boolean isCompletable;

    public RxCallAdapter(
            @NotNull Type responseType,
            @Nullable Scheduler scheduler,
            boolean isAsync,
            boolean isResult,
            boolean isBody,
            boolean isFlowable,
            boolean isSingle,
            boolean isMaybe,
            boolean isCompletable) {
        this.responseType = responseType;
        this.scheduler = scheduler;
        this.isAsync = isAsync;
        this.isResult = isResult;
        this.isBody = isBody;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
    }

    @NotNull
    @Override
    public Type responseType() {
        return responseType;
    }

    @NotNull
    @Override
    public Object adapt(@NotNull Call<R> call) {
        // isAsync picks the source: enqueue runs the call on the HTTP client's own threads, while
        // execute blocks the subscribing thread.
        Observable<Response<R>> responseObservable =
        isAsync ? new CallEnqueueObservable<>(call) : new CallExecuteObservable<>(call);

        io.reactivex.Observable<?> observable;
        if (isResult) {
            observable = new ResultObservable<>(responseObservable);
        } else if (isBody) {
            observable = new BodyObservable<>(responseObservable);
        } else {
            observable = responseObservable;
        }
                // subscribeOn comes before the error handler, so calls on the scheduler and their
                // failures are both covered by it.
                if (scheduler != null) {
                    observable = observable.subscribeOn(scheduler);
                }
                // A failed call ends with its own error, so a Single or Maybe fails with the
                // call's error.
                observable = observable.onErrorResumeNext((Throwable e) -> Observable.error(e));
            // Flags are tested in this order and the first true one wins. LATEST keeps only the
            // newest item when downstream lags.
            if (isFlowable) {
                    return observable.toFlowable(BackpressureStrategy.LATEST);
                }

        if (isSingle) {
            return observable.singleOrError();
        }

        if (isMaybe) {
            return observable.singleElement();
        }

        if (isCompletable) {
            return observable.ignoreElements();
        }

        // The plain Observable is passed through the assembly hook here. The converting operators
        // above go through that hook themselves.
        return RxJavaPlugins.onAssembly(observable);
    }
}
