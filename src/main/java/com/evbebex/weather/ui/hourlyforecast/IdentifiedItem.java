/*
 * Base item for FlexibleAdapter lists whose identity is a string id. Both equals and hashCode use
 * only the id, so two items with the same id are equal whatever their titles or subclasses.
 */
package com.evbebex.weather.ui.hourlyforecast;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class IdentifiedItem<VH extends eu.davidea.viewholders.FlexibleViewHolder> extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem<VH> {

    @Nullable
    private String title;

    @NotNull
    private String id;

    public IdentifiedItem(@NotNull String id) {
        super();
        this.id = id;
    }

    /**
     * Changing the id of an item already stored in a hash-based collection changes its hash code,
     * so that collection may no longer find it.
     */
    public final void setId(@NotNull String id) {
        this.id = id;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (other instanceof IdentifiedItem) {
            // Uses a null-safe equality check on the two ids.
            return Intrinsics.areEqual(id, ((IdentifiedItem<?>) other).id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @NotNull
    public final String getId() {
        return id;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    @Override
    @NotNull
    public String toString() {
        return "id=" + id + ", title=" + title;
    }

}
