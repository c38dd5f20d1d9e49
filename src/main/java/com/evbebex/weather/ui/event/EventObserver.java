/*
 * Adapts a callback into a lifecycle Observer of Event that runs the callback only with content
 * that has not yet been taken.
 */
package com.evbebex.weather.ui.event;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventObserver<T> implements Observer<Event<? extends T>> {
    private final Function1<T, Unit> onEventUnhandledContent;

    @SuppressWarnings("unchecked")
    public EventObserver(@NotNull Function1<? super T, Unit> onEventUnhandledContent) {
        this.onEventUnhandledContent = (Function1<T, Unit>) onEventUnhandledContent;
    }

    @Override
    public void onChanged(@Nullable Event<? extends T> event) {
        T content;
        // Skips null events, events already handled and null content; taking the content marks the
        // event handled for every other observer too.
        if (!(event == null || (content = event.getContentIfNotHandled()) == null)) {
            this.onEventUnhandledContent.invoke(content);
        }
    }
}
