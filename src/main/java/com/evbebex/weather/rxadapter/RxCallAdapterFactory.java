/*
 * Builds an RxCallAdapter for each Retrofit service method whose return type is Completable,
 * Observable, Flowable, Single or Maybe, and returns null for any other type so that Retrofit
 * tries other factories. A factory is created only through the shared Companion holder, which
 * fixes the scheduler and the enqueue-or-execute choice once. get reads the return type, unwraps
 * its type argument, and passes what it found to the adapter as a set of flags.
 */
package com.evbebex.weather.rxadapter;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Creates [RxCallAdapter]s for Observable, Flowable, Single, Maybe and Completable return types.
 * @param scheduler if not null, the calls are subscribed on this [Scheduler]
 * @param isAsync if true, the call is enqueued, otherwise it is executed
 */
    public final class RxCallAdapterFactory extends CallAdapter.Factory
    {
        /**
         * Shared holder of the creation methods; because the constructor is private, these methods
         * are the only way to get a factory.
         */
        public static final Companion Companion = new Companion();

        /**
         * Passed unchanged to every adapter this factory builds; null means no subscribeOn is
         * applied.
         */
        private final Scheduler scheduler;
        /**
         * Passed to every adapter; true selects the enqueue-based observable, false the
         * execute-based one.
         */
        private final boolean isAsync;

        private RxCallAdapterFactory(Scheduler scheduler, boolean isAsync) {
            this.scheduler = scheduler;
            this.isAsync = isAsync;
        }

        /**
         * Public static wrapper over the protected CallAdapter.Factory helper that strips type
         * arguments, so Observable<User> gives Observable.class.
         */
        public static final Class rawType(Type type) {
            return getRawType(type);
        }

        /**
         * Returns the upper bound of the type argument at index, so Response<User> and Response<?
         * extends User> both give User.
         */
        public static final Type parameterUpperBound(int index, ParameterizedType type) {
            return getParameterUpperBound(index, type);
        }

        public static final class Companion {
            private Companion() {
            }

            public @NotNull
            RxCallAdapterFactory createDefault() {
                return new RxCallAdapterFactory((Scheduler)null, false);
            }

            public @NotNull
            RxCallAdapterFactory createWithScheduler(@Nullable Scheduler scheduler) {
                // A null scheduler is rejected here instead of producing the same factory as
                // createDefault.
                if (scheduler == null) {
                    throw new NullPointerException("scheduler == null");
                } else {
                    return new RxCallAdapterFactory(scheduler, false);
                }
            }

            public @NotNull
            RxCallAdapterFactory createAsync() {
                return new RxCallAdapterFactory((Scheduler)null, true);
            }
        }

                @Override
                @Nullable
                public CallAdapter<?, ?> get(@NotNull Type returnType, @NotNull Annotation[] annotations, @NotNull Retrofit retrofit) {
                    boolean isFlowable;
                    boolean isSingle;
                    boolean isMaybe;
                    Type responseType;
                    boolean isBody;
                    boolean isResult;

            // 1. 返回类型是Completable？responseType为Void，只有isBody和isCompletable为true
                Class rawType = rawType(returnType);
                // Completable has no type argument, so this branch must come before the
                // parameterization check; in adapt the body wrapper is applied and ignoreElements
                // then drops its items.
                if (Intrinsics.areEqual(rawType, Completable.class)) {
                    return new RxCallAdapter<>(Void.class, scheduler, isAsync, false, true, false, false, false, true);
                }

                isFlowable = Intrinsics.areEqual(rawType, Flowable.class);
            isSingle = Intrinsics.areEqual(rawType, Single.class);
                isMaybe = Intrinsics.areEqual(rawType, Maybe.class);
                // Any raw type outside the five Rx types returns null, which tells Retrofit that
                // this factory does not handle the method.
                if (!Intrinsics.areEqual(rawType, Observable.class) && !isFlowable && !isSingle && !isMaybe) {
            return null;
                } else {
                    // 2.获取泛型类型参数
                    if (!(returnType instanceof java.lang.reflect.ParameterizedType)) {
                        String name;
                        // A raw type has no element type to read, so this fails fast and names the
                        // declared type, for example Single<Foo>.
                        if (isFlowable) {
                            name = "Flowable";
                        } else if (isSingle) {
                            name = "Single";
                        } else if (isMaybe) {
                             name = "Maybe";
                        } else {
                             name = "Observable";
                        }

                        throw new IllegalStateException(name + " return type must be parameterized as " + name + "<Foo> or " + name + "<? extends Foo>");
                    } else {
                        // Upper bound of the only type argument; for Single<Response<User>> it is
                        // Response<User>.
                        Type observableType = parameterUpperBound(0, (ParameterizedType)returnType);
                         // 3.判断是否是Response或Result，是则进一步获取其泛型参数类型，否则observableType就是body类型
                        Class responseRawType = rawType(observableType);
                        // Single<Response<User>> gives responseType User with both wrapper flags
                        // false, so whole Response objects are emitted.
                        if (Intrinsics.areEqual(responseRawType, Response.class)) {
                            if (!(observableType instanceof ParameterizedType)) {
                                 throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
                            } else {
                                responseType = parameterUpperBound(0, (ParameterizedType)observableType);
                                isResult = false;
                                isBody = false;
                            }
                        } else {
                            // Any other type is the body itself: Observable<User> gives
                            // responseType User with isBody true.
                            if (!Intrinsics.areEqual(responseRawType, Result.class)) {
                                responseType = observableType;
                                isResult = false;
                                isBody = true;
                            } else {
                                if (!(observableType instanceof ParameterizedType)) {
                                    throw new IllegalStateException("Result must be parameterized as Result<Foo> or Result<? extends Foo>");
                                }

                                // Result<User> gives User with isResult true, so adapt wraps the
                                // stream in ResultObservable.
                                responseType = parameterUpperBound(0, (ParameterizedType)observableType);
                                isResult = true;
                                isBody = false;
                            }
                        }

                        // At most one of isFlowable, isSingle and isMaybe is true, and none is
                        // true for Observable; isCompletable is false because Completable returned
                        // earlier.
                        return new RxCallAdapter<>(responseType, scheduler, isAsync, isResult, isBody, isFlowable, isSingle, isMaybe, false);
                    }
                }
            }
}
