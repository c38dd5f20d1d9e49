/*
 * Android service that acts as a LifecycleOwner by passing each framework callback to a
 * ServiceLifecycleDispatcher, so observers such as Live can follow the service. Each dispatcher
 * call comes before the super call.
 */
package com.evbebex.weather.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.CallSuper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyLifecycleService extends android.app.Service implements LifecycleOwner {

    private final ServiceLifecycleDispatcher mDispatcher = new ServiceLifecycleDispatcher(this);

    @Override
    @Nullable
    @CallSuper
    public IBinder onBind(@NotNull Intent intent) {

        mDispatcher.onServicePreSuperOnBind();

        // Binding yields no binder, though the dispatcher is still told of the bind.
        return null;
    }

    @Override
    @CallSuper
    public void onCreate() {

        mDispatcher.onServicePreSuperOnCreate();

        super.onCreate();
    }

    @Override
    @CallSuper
    public void onStart(@Nullable Intent intent, int startId) {

        mDispatcher.onServicePreSuperOnStart();

        super.onStart(intent, startId);
    }

    @CallSuper
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // No dispatcher call is needed here because the default onStartCommand calls onStart,
        // which notifies it.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    @CallSuper
    public void onDestroy() {
        // Observers see the destroyed state here, so Live disposes its subscription before the
        // service finishes.
        mDispatcher.onServicePreSuperOnDestroy();
        super.onDestroy();
    }

    @Override
    @NotNull
    public Lifecycle getLifecycle() {
        return mDispatcher.getLifecycle();
    }
}
