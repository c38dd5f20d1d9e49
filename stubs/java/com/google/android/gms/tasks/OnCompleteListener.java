// Stand-in for Google Play services Tasks' OnCompleteListener (com.google.android.gms:play-services-tasks):
// the callback the app passes to Task.addOnCompleteListener.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
