/*
 * Stateless RxJava predicate, shared through one singleton, that passes only non-empty
 * collections, so a filter drops empty ones.
 */
package com.evbebex.weather.rx;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public final class CollectionNotEmptyPredicate implements Predicate<Collection<? extends Object>> {
    public static final CollectionNotEmptyPredicate INSTANCE = new CollectionNotEmptyPredicate();

    @Override
    public boolean test(@NotNull Collection<? extends Object> t) {
        // A null argument throws here instead of counting as empty.
        Intrinsics.checkParameterIsNotNull(t, "t");
        return !t.isEmpty();
    }

    private CollectionNotEmptyPredicate() {
    }
}
