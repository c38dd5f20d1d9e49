/*
 * A text view that reports itself as focused at all times; its constructors pass straight to the
 * AppCompat base.
 */
package com.evbebex.weather.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ForceTextView extends AppCompatTextView {

    public ForceTextView(Context context) {
        super(context);
    }

    public ForceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Ignores the real focus state, so every caller of isFocused, framework code included, sees
     * true.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

}
