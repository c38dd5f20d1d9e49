/*
 * Stand-in for the SpinKitView library (Android-SpinKit, not served on Maven Central): a loading spinner, an arc
 * that turns while the view is shown. Only what the app uses (the view itself).
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SpinKitView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The colour is fixed here, while the library takes it from the SpinKit_Color attribute.
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        float start = (System.currentTimeMillis() % 1000) * 360f / 1000;
        canvas.drawArc(stroke, stroke, getWidth() - stroke, getHeight() - stroke, start, 270, false, paint);
        if (getVisibility() == VISIBLE) postInvalidateOnAnimation();
    }
}
