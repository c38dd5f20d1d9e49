/*
 * Creates ViewModels for ViewModelProvider from an injected map of ViewModel class to Provider;
 * each create call picks one entry from the map and returns what that entry's Provider gives.
 */
package com.evbebex.weather.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    @Inject
    public ViewModelFactory(@NotNull Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
        Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry;
        // Scans entries in the map's iteration order and stops at the first one whose key is
        // modelClass or a subclass of it, so when several keys fit, that order alone decides.
        Iterator<Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>>> iterator = this.creators.entrySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                entry = null;
                break;
            } else {
                entry = iterator.next();
                // Asking for ViewModel.class itself matches the first entry of any kind, while a
                // concrete class matches only an entry keyed by that class or a subclass.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    break;
                }
            }
        }
        Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> matched = entry;
        Provider<ViewModel> creator = matched != null ? matched.getValue() : null;
        if (creator != null) {
            try {
                // The cast is unchecked, and any exception from the Provider is wrapped in a
                // RuntimeException.
                return (T) creator.get();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
    }
}
