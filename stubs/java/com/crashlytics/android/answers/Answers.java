// Stand-in for Crashlytics Answers (com.crashlytics.android.answers.Answers): events are dropped, nothing is recorded.
package com.crashlytics.android.answers;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    private Answers() {
    }

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
    }
}
