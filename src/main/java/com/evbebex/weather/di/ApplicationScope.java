/*
 * Declares a documented scope annotation kept at runtime; unlike the other scope annotations here,
 * it sets no target list.
 */
package com.evbebex.weather.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

import kotlin.annotation.MustBeDocumented;

@Scope
@MustBeDocumented
@kotlin.annotation.Retention
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
