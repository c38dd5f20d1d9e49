/*
 * Dagger map key annotation for binding methods; its Class value becomes the map key, matching the
 * key type of the map that ViewModelFactory receives.
 */
package com.evbebex.weather.di;

import androidx.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationTarget;

@MapKey
@kotlin.annotation.Retention
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ViewModelKey {
    Class<? extends ViewModel> value();
}
