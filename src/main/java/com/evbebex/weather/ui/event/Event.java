/*
 * Holds a value meant to be consumed once: getContentIfNotHandled returns it the first time and
 * null afterwards, while peekContent ignores the handled flag.
 */
package com.evbebex.weather.ui.event;

import org.jetbrains.annotations.Nullable;

public class Event<T> {

    private final T content;
    private boolean handled;

    public Event(T content) {
        this.content = content;
    }

    @Nullable
    public final T getContentIfNotHandled() {
        if (this.handled) {
            return null;
        }
        this.handled = true;
        return this.content;
    }

    public final T peekContent() {
        return this.content;
    }

    public final boolean hasBeenHandled() {
        return this.handled;
    }
}
