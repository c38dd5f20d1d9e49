// Stand-in for Google Play services Tasks' Task (com.google.android.gms:play-services-tasks): an
// operation that has already finished, successfully or not. Listeners hear of it at once.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
