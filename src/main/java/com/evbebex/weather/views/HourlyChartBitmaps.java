/*
 * Renders an hourly temperature chart into a bitmap as wide as the screen and 72dp tall.
 * createHourlyChartBitmap first turns each forecast entry into a Point through setupPoints, then
 * paints layers onto one canvas: dashed drop lines, label boxes, labels, a spline curve and point
 * dots, with later layers covering earlier ones. A single Paint is shared across the draw steps,
 * and each step resets or reconfigures it. setupPoints also records the topmost and bottommost
 * points in maxTempPoint and minTempPoint, which drawTextBackground reads to color those two
 * labels, so points must be set up before any drawing.
 */
package com.evbebex.weather.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.evbebex.commonutil.DensityUtil;
import com.evbebex.commonutil.ScreenInfo;
import com.evbebex.weather.curve.CubicBezier;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class HourlyChartBitmaps {
    /**
     * Color fields are packed ARGB ints passed straight to Paint.setColor.
     */
    private final int defaultLineColor = -1996488705;
    private final int defaultPointColor = -1;
    private final int defaultBigPointColor = -1996488705;
    private final int defaultTextColor = -1;
    private final int defaultDashLineColor = -1694498817;
    /**
     * Number of straight line pieces used to approximate each spline segment between two
     * neighbouring points.
     */
    private final int steps = 20;
    /**
     * Label box fills: maxTempColor for the topmost point, minTempColor for the bottommost point
     * and otherTempColor for every other point.
     */
    private final int maxTempColor = -2120421;
    private final int minTempColor = -12073170;
    private final int otherTempColor = 335544319;
    /**
     * Sizes are converted from sp/dp to pixels once, when the object is built.
     */
    private final int fontSize = DensityUtil.INSTANCE.sp2px(12.0F);
    private final int textMargin = DensityUtil.INSTANCE.dp2px(12.0F);
    private final int bottomPadding = DensityUtil.INSTANCE.dp2px(2.0F);
    private final int pointRadius = DensityUtil.INSTANCE.dp2px(2.0F);
    private final int pointBigRadius = DensityUtil.INSTANCE.dp2px(4.0F);
    private final int textBgPadding = DensityUtil.INSTANCE.dp2px(4.0F);
    /**
     * Horizontal inset kept free on both the left and right edges before the first and after the
     * last point.
     */
    private final int slidePadding = DensityUtil.INSTANCE.dp2px(26.0F);
    /**
     * Gap between the lowest point and the dashed baseline; it is also taken out of the vertical
     * range so that baseline stays inside the bitmap.
     */
    private final int minDashedLineLength = DensityUtil.INSTANCE.dp2px(12.0F);
    private final int triangleLength = DensityUtil.INSTANCE.dp2px(10.0F);
    private final int precipTextSize = DensityUtil.INSTANCE.sp2px(10.0F);
    private final int viewWidth = ScreenInfo.INSTANCE.getScreenWidth();
    private final int viewHeight = DensityUtil.INSTANCE.dp2px(72.0F);
    /**
     * Topmost point (smallest y, highest temperature), kept so drawTextBackground can pick its box
     * color by equality.
     */
    private Point maxTempPoint = new Point();
    private Point minTempPoint = new Point();

    public HourlyChartBitmaps() {
    }

    /**
     * Returns a new bitmap on every call; an empty list yields a bitmap with nothing drawn,
     * because every draw step finds no points.
     */
    @NotNull
    public final Bitmap createHourlyChartBitmap(@NotNull List<HourlyForecastBean> data) {
        new Paint(Paint.ANTI_ALIAS_FLAG).setTextSize(this.fontSize);
        ArrayList<Point> points = new ArrayList<>();
        this.setupPoints(points, data);
        Paint paint = new Paint();
        Bitmap bitmap = Bitmap.createBitmap(this.viewWidth, this.viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draw order matters: the label text must come after its background box, and the dots
        // after the curve, so each sits on top.
        this.drawDashedLine(canvas, points, paint);
        this.drawTempBackground(canvas, points, paint, data);
        this.drawTempText(canvas, points, paint, data);
        this.drawCurve(canvas, points, paint);
        this.drawPoints(canvas, points, paint);
        return bitmap;
    }

    private final void setupPoints(List<Point> points, List<HourlyForecastBean> data) {
        // On null or empty data the points list and the stored top and bottom points are left as
        // they were.
        if (data != null && !data.isEmpty()) {
            // The range is always taken in °F, whatever unit is shown.
            float max = Collections.max(data, TempMaxComparator.INSTANCE).getTempF();
            float min = Collections.min(data, TempMinComparator.INSTANCE).getTempF();
            int maxTemp = Math.round(max);
            int minTemp = Math.round(min);
            // all temperatures round to the same value: draw a flat line in the middle
            boolean flat = maxTemp == minTemp;
            points.clear();
            // Spreads the points evenly across the usable width; with a single entry the divisor
            // is clamped to 1, so there is no division by zero.
            int stepWidth = (this.viewWidth - this.slidePadding * 2 - this.pointBigRadius) / Math.max(1, data.size() - 1);
            int topOffset = DensityUtil.INSTANCE.dp2px(3.0f);
            int size = data.size();
            for (int i = 0; i < size; ++i) {
                // The first point sits at slidePadding plus half the big radius, and each further
                // point sits one stepWidth to the right.
                int x = this.slidePadding + this.pointBigRadius / 2 + stepWidth * i;
                if (flat) {
                    points.add(new Point(x, this.viewHeight / 2));
                    continue;
                }
                // Y of the hottest entry: below room for the label text, its margin and padding,
                // plus a 3dp offset.
                int top = this.fontSize + this.textMargin + this.bottomPadding - this.pointBigRadius / 2 + topOffset;
                // Pixels available between the hottest y and the coldest y, leaving
                // minDashedLineLength below for the baseline.
                float range = this.viewHeight - this.fontSize - this.textMargin - this.bottomPadding - this.pointBigRadius / 2 - this.minDashedLineLength;
                // Linear scaling: with max 80 and min 60, a reading of 70 lands at top + range/2.
                // Differing rounded extremes imply differing raw ones, so max - min is non-zero on
                // this branch.
                int y = top + (int) (range * (max - data.get(i).getTempF()) / (max - min));
                points.add(new Point(x, y));
            }
            // Smallest y is the highest temperature and largest y the lowest, because screen y
            // grows downward.
            this.maxTempPoint = Collections.min(points, TopPointComparator.INSTANCE);
            this.minTempPoint = Collections.max(points, BottomPointComparator.INSTANCE);
        }
    }

    // Natural cubic spline through the values, one cubic segment per interval.
    private final List<CubicBezier> calculate(List<Integer> values) {
        // Solves a natural cubic spline: a tridiagonal system for the slope at each value, with
        // end rows 2D0 + D1 and Dn-1 + 2Dn. It needs at least two values, since it reads index 1
        // and last - 1.
        int last = values.size() - 1;
        float[] gamma = new float[last + 1];
        float[] delta = new float[last + 1];
        float[] derivative = new float[last + 1];
        // Forward sweep of the tridiagonal solve: gamma holds the reduced pivots, and delta holds
        // the reduced right-hand sides 3·(next − previous).
        gamma[0] = 0.5f;
        for (int i = 1; i < last; ++i) {
            gamma[i] = 1.0f / (4.0f - gamma[i - 1]);
        }
        gamma[last] = 1.0f / (2.0f - gamma[last - 1]);
        delta[0] = (values.get(1).intValue() - values.get(0).intValue()) * 3.0f * gamma[0];
        for (int i = 1; i < last; ++i) {
            delta[i] = ((values.get(i + 1).intValue() - values.get(i - 1).intValue()) * 3 - delta[i - 1]) * gamma[i];
        }
        delta[last] = ((values.get(last).intValue() - values.get(last - 1).intValue()) * 3 - delta[last - 1]) * gamma[last];
        // Back substitution yields the slopes. For values 0, 1, 2 it gives gamma 0.5, 0.2857,
        // 0.5833 and delta 1.5, 1.2857, 1.0, so every slope is 1 and the straight line is
        // reproduced.
        derivative[last] = delta[last];
        for (int i = last - 1; i >= 0; --i) {
            derivative[i] = delta[i] - gamma[i] * derivative[i + 1];
        }
        List<CubicBezier> cubics = new LinkedList<>();
        for (int i = 0; i < last; ++i) {
            // Coefficients of a + b·t + c·t² + d·t³ for one segment: it equals values[i] at t=0
            // and values[i+1] at t=1, and its slope at those ends is derivative[i] and
            // derivative[i+1].
            cubics.add(new CubicBezier(values.get(i).intValue(), derivative[i],
                    (values.get(i + 1).intValue() - values.get(i).intValue()) * 3 - derivative[i] * 2.0f - derivative[i + 1],
                    (values.get(i).intValue() - values.get(i + 1).intValue()) * 2 + derivative[i] + derivative[i + 1]));
        }
        return cubics;
    }

    /**
     * Draws a horizontal dashed baseline under the lowest point, from the first x to the last x,
     * plus a dashed vertical drop from each point down to it.
     */
    private final void drawDashedLine(Canvas canvas, List<Point> points, Paint paint) {
        if (points == null || points.isEmpty()) {
            return;
        }
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(this.defaultDashLineColor);
        paint.setStrokeWidth(DensityUtil.INSTANCE.dp2px(0.5f));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        float dashLength = DensityUtil.INSTANCE.dp2px(2.0f);
        // Dashes of 2dp on and 2dp off, with the pattern shifted by 1px.
        paint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashLength}, 1.0f));
        int startX = points.get(0).x;
        int endX = points.get(points.size() - 1).x;
        // Largest y is the lowest point, so the baseline lies minDashedLineLength below the
        // coldest reading.
        int baselineY = Collections.max(points, PointYOrderComparator.INSTANCE).y + this.minDashedLineLength;
        Path path = new Path();
        float baseline = baselineY;
        path.moveTo(startX, baseline);
        path.lineTo(endX, baseline);
        canvas.drawPath(path, paint);
        for (Point point : points) {
            path.reset();
            float x = point.x;
            path.moveTo(x, point.y);
            path.lineTo(x, baseline);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Draws each label centered on its point's x, with its baseline textMargin plus half the big
     * radius above the point; it relies on points and data having equal length.
     */
    private final void drawTempText(Canvas canvas, List<Point> points, Paint paint, List<HourlyForecastBean> data) {
        if (points != null && data != null) {
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(this.defaultTextColor);
            paint.setTextSize(this.precipTextSize);
            int size = data.size();
            for (int i = 0; i < size; ++i) {
                // Unit type 0 shows Celsius and any other value shows Fahrenheit, rounded to whole
                // degrees, even though positions always come from Fahrenheit.
                String text = AppSettings.INSTANCE.getTempUnitType() == 0 ? String.valueOf(Math.round(data.get(i).getTempC())) + "\u00b0" : String.valueOf(Math.round(data.get(i).getTempF())) + "\u00b0";
                float textWidth = paint.measureText(text);
                canvas.drawText(text, points.get(i).x - textWidth / 2, points.get(i).y - this.textMargin - this.pointBigRadius / 2, paint);
            }
        }
    }

    /**
     * Builds the same label text as drawTempText only so that each box can be sized to it.
     */
    private final void drawTempBackground(Canvas canvas, List<Point> points, Paint paint, List<HourlyForecastBean> data) {
        if (points != null && data != null) {
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(this.defaultTextColor);
            paint.setTextSize(this.precipTextSize);
            int size = data.size();
            for (int i = 0; i < size; ++i) {
                String text = AppSettings.INSTANCE.getTempUnitType() == 0 ? String.valueOf(Math.round(data.get(i).getTempC())) + "\u00b0" : String.valueOf(Math.round(data.get(i).getTempF())) + "\u00b0";
                this.drawTextBackground(canvas, paint, points.get(i), text);
            }
        }
    }

    /**
     * x and y are each splined separately against the point index, then sampled together to trace
     * a smooth path through every point.
     */
    private final void drawCurve(Canvas canvas, List<Point> points, Paint paint) {
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(this.defaultLineColor);
        paint.setStrokeWidth(DensityUtil.INSTANCE.dp2px(1.0f));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        ArrayList<Integer> xValues = new ArrayList<Integer>();
        ArrayList<Integer> yValues = new ArrayList<Integer>();
        for (Point point : points) {
            xValues.add(point.x);
            yValues.add(point.y);
        }
        // With two or fewer points no curve is drawn at all.
        if (xValues.size() > 2 && yValues.size() > 2) {
            List<CubicBezier> xCubics = this.calculate(xValues);
            List<CubicBezier> yCubics = this.calculate(yValues);
            Path path = new Path();
            // The path starts at the first point; each segment then adds steps samples for t from
            // 1/steps to 1, so each segment ends where the next one begins.
            path.moveTo(xCubics.get(0).calculate(0.0f), yCubics.get(0).calculate(0.0f));
            int size = xCubics.size();
            for (int i = 0; i < size; ++i) {
                for (int step = 1; step <= this.steps; ++step) {
                    float t = (float) step / this.steps;
                    path.lineTo(xCubics.get(i).calculate(t), yCubics.get(i).calculate(t));
                }
            }
            canvas.drawPath(path, paint);
        }
    }

    private final void drawPoints(Canvas canvas, List<Point> points, Paint paint) {
        if (points == null) {
            return;
        }
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The larger dot is drawn first and the smaller one on top, giving a two-tone ring around
        // each point.
        for (Point point : points) {
            paint.setColor(this.defaultBigPointColor);
            canvas.drawCircle(point.x, point.y, this.pointBigRadius, paint);
            paint.setColor(this.defaultPointColor);
            canvas.drawCircle(point.x, point.y, this.pointRadius, paint);
        }
    }

    /**
     * Draws a rounded box behind one label, with a small triangle under it pointing down toward
     * the point.
     */
    private final void drawTextBackground(Canvas canvas, Paint paint, Point point, String text) {
        Rect rect = new Rect();
        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(this.defaultTextColor);
        paint.setTextSize(this.precipTextSize);
        paint.getTextBounds(text, 0, text.length(), rect);
        // The text size matches drawTempText, so the box spans the measured text width plus
        // textBgPadding on each side.
        int left = point.x - rect.width() / 2 - this.textBgPadding;
        int right = point.x + rect.width() / 2 + this.textBgPadding;
        // Top of the box is the label baseline minus the text height minus padding, so bottom ends
        // up at the baseline plus one padding.
        int top = point.y - this.textMargin - this.pointBigRadius / 2 - rect.height() - this.textBgPadding;
        int bottom = rect.height() + top + this.textBgPadding * 2;
        RectF rectF = new RectF();
        float bottomF = bottom;
        rectF.set(left, top, right, bottomF);
        int cornerRadius = DensityUtil.INSTANCE.dp2px(3.0f);
        // Match is by coordinates; minTempPoint is checked first.
        int color = point.equals(this.minTempPoint) ? this.minTempColor : (point.equals(this.maxTempPoint) ? this.maxTempColor : this.otherTempColor);
        paint.reset();
        paint.setColor(color);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setDither(true);
        float radius = cornerRadius;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // small triangle under the label pointing at the point
        Path path = new Path();
        path.moveTo(point.x - this.triangleLength / 2, bottomF);
        path.lineTo(point.x + this.triangleLength / 2, bottomF);
        float tipX = point.x;
        double base = bottom;
        double length = this.triangleLength;
        // The tip lies triangleLength·π/6 below the box, about 0.52 of the base width; for a 30px
        // base that is about 15.7px.
        path.lineTo(tipX, (float) (base + length * Math.toRadians(30.0)));
        path.lineTo(point.x - this.triangleLength / 2, bottomF);
        path.close();
        canvas.drawPath(path, paint);
    }
}
