/*
 * Draws a dashed half-ellipse between two horizon points, fills the area under the part already
 * travelled and places a sun disc on it by progress. Progress is a fraction computed from the rise
 * and set times against the wall clock. setupTime or updateTime stores the times and formats the
 * two labels, and prepare resets progress to 0. start animates progress from its current value to
 * the present fraction over 1.5 s and posts tick, which recomputes progress every minute. stop
 * removes the tick and ends any running animation, and release also drops the animator.
 */
package com.evbebex.weather.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The sun's arc from sunrise (left end) to sunset (right end) over a horizon line, with the part
 * already travelled filled and the sun drawn where it stands now; the rise and set times are
 * written under the ends. start() moves the sun to its place (animated from where prepare() put
 * it) and keeps it moving each minute until stop() or release().
 */
public class SunRiseSetView extends View {

    /**
     * The interval of the self-reposting tick, so the sun moves in steps of one minute's share of
     * the day.
     */
    private static final long TICK_MILLIS = 60_000L;

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path path = new Path();
    /**
     * Read once; it scales every stroke width, radius, margin and text size to dp.
     */
    private final float density;

    private long riseMillis;
    private long setMillis;
    private String riseText = "";
    private String setText = "";
    /** Share of the day travelled, 0 at sunrise to 1 at sunset, as drawn. */
    private float progress;
    /**
     * The animation started by start(); it is null before the first start and after
     * cancelAnimation.
     */
    private ValueAnimator animator;

    /**
     * Recomputes progress from the clock and posts itself again, so it repeats every minute until
     * start, stop or release removes it.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            progress = targetProgress();
            invalidate();
            postDelayed(this, TICK_MILLIS);
        }
    };

    public SunRiseSetView(Context context) {
        this(context, null);
    }

    public SunRiseSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(density * 1.5f);
        arcPaint.setColor(0xB3FFFFFF);
        arcPaint.setPathEffect(new DashPathEffect(new float[]{density * 4, density * 4}, 0));
        fillPaint.setColor(0x55FFC107);
        sunPaint.setColor(0xFFFFC107);
        linePaint.setColor(0x80FFFFFF);
        linePaint.setStrokeWidth(density);
        textPaint.setColor(0xFFFFFFFF);
        // onDraw reserves this label height plus 8 dp below the horizon for the two time labels.
        textPaint.setTextSize(density * 12);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sets the day's times and shows the sun where it stands now (unless an animation runs). */
    public void setupTime(int timeFormat, long riseMillis, long setMillis, TimeZone timeZone) {
        updateTime(timeFormat, riseMillis, setMillis, timeZone);
        // A running start() animation sets progress on every frame, so the value is left to it
        // here; that animation still ends at the target it computed when it began.
        if (animator == null || !animator.isRunning()) {
            progress = targetProgress();
        }
        invalidate();
    }

    /** Sets the day's times and the label format (0: 12-hour, else 24-hour). */
    public void updateTime(int timeFormat, long riseMillis, long setMillis, TimeZone timeZone) {
        this.riseMillis = riseMillis;
        this.setMillis = setMillis;
        // A new formatter is made on each call, in the default locale and the given zone: 12-hour
        // gives e.g. 6:42 AM in an English locale, and 24-hour gives 06:42.
        SimpleDateFormat format =
                new SimpleDateFormat(timeFormat == 0 ? "h:mm a" : "HH:mm", Locale.getDefault());
        format.setTimeZone(timeZone);
        riseText = format.format(new Date(riseMillis));
        setText = format.format(new Date(setMillis));
        invalidate();
    }

    /** Puts the sun back at sunrise, from where the next start() moves it. */
    public void prepare() {
        cancelAnimation();
        progress = 0f;
        invalidate();
    }

    /**
     * Animates from wherever progress is (0 after prepare) to the present share of the day, then
     * leaves later moves to tick.
     */
    public void start() {
        cancelAnimation();
        animator = ValueAnimator.ofFloat(progress, targetProgress());
        animator.setDuration(1500L);
        animator.addUpdateListener(a -> {
            progress = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
        // Removing the tick before posting it keeps a single pending tick when start is called
        // more than once.
        removeCallbacks(tick);
        postDelayed(tick, TICK_MILLIS);
    }

    /**
     * Ending a running animation jumps progress to its final value, so the sun is not left
     * part-way along the arc.
     */
    public void stop() {
        removeCallbacks(tick);
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
    }

    public void release() {
        stop();
        cancelAnimation();
    }

    /**
     * The listeners are removed before cancel, so the cancelled animation writes no further
     * progress and causes no more redraws.
     */
    private void cancelAnimation() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Returns the share of the day at the current time, clamped to 0..1. With rise at 06:00 and
     * set at 18:00, 09:00 gives 3/12 = 0.25; before sunrise it gives 0 and after sunset 1. A set
     * time at or before the rise time gives 0.
     */
    private float targetProgress() {
        if (setMillis <= riseMillis) {
            return 0f;
        }
        float p = (System.currentTimeMillis() - riseMillis) / (float) (setMillis - riseMillis);
        return Math.max(0f, Math.min(1f, p));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float sunRadius = density * 8;
        float margin = density * 24;
        float base = getHeight() - getPaddingBottom() - textPaint.getTextSize() - density * 8;
        float left = getPaddingLeft() + margin;
        float right = getWidth() - getPaddingRight() - margin;
        // The arc's top leaves room for the sun's radius plus 2 dp, so the disc at the highest
        // point is not clipped.
        float top = getPaddingTop() + sunRadius + density * 2;
        // A view too small to hold the arc draws nothing at all, labels included.
        if (right <= left || base <= top) {
            return;
        }
        // The oval is twice the height from top to horizon, so its centre lies on the horizon and
        // its upper half, from 180 to 360 degrees, runs from left over the top to right.
        oval.set(left, top, right, base + (base - top));
        canvas.drawLine(getPaddingLeft(), base, getWidth() - getPaddingRight(), base, linePaint);
        canvas.drawArc(oval, 180f, 180f, false, arcPaint);

        // For example, progress 0.5 gives a sweep of 90 and an angle of 270 degrees: cos is 0 and
        // sin is -1, so the sun sits at the centre x on the oval's top.
        float sweep = 180f * progress;
        double angle = Math.toRadians(180f + sweep);
        float sunX = oval.centerX() + (float) (oval.width() / 2 * Math.cos(angle));
        float sunY = oval.centerY() + (float) (oval.height() / 2 * Math.sin(angle));
        if (sweep > 0f) {
            // The fill runs from the left horizon point along the arc to the sun, drops straight
            // to the horizon, and close() returns along the horizon.
            path.reset();
            path.moveTo(left, base);
            path.arcTo(oval, 180f, sweep);
            path.lineTo(sunX, base);
            path.close();
            canvas.drawPath(path, fillPaint);
        }
        canvas.drawCircle(sunX, sunY, sunRadius, sunPaint);

        // The labels sit 4 dp above the bottom padding, each centred under one end of the arc.
        float textY = getHeight() - getPaddingBottom() - density * 4;
        canvas.drawText(riseText, left, textY, textPaint);
        canvas.drawText(setText, right, textY, textPaint);
    }
}
