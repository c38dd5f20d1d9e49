// Stand-in for Crashlytics Answers (com.crashlytics.android.answers.CustomEvent): an event that is never sent.
package com.crashlytics.android.answers;

public class CustomEvent {
    public CustomEvent(String eventName) {
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        // The attribute is dropped here; Answers keeps it.
        return this;
    }
}
