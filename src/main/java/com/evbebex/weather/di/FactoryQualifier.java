/*
 * Declares a scope annotation kept at runtime and allowed on types and methods; apart from its
 * name it matches ProviderQualifier, and Dagger treats distinct scope annotations as distinct
 * scopes.
 */
package com.evbebex.weather.di;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Scope;

import kotlin.annotation.AnnotationTarget;

@Scope
@kotlin.annotation.Retention
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.FILE, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE,ElementType.METHOD})
public @interface FactoryQualifier {
}
