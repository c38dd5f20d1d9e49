/*
 * Binds the injected ViewModelFactory as the ViewModelProvider.Factory implementation, so anything
 * that depends on that interface receives it.
 */
package com.evbebex.weather.di;

import androidx.lifecycle.ViewModelProvider;

import dagger.Binds;
import dagger.Module;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class AppModule {

    @Binds
    @NotNull
    public abstract ViewModelProvider.Factory bindViewModelFactory(@NotNull ViewModelFactory factory);
}
