/*
 * Draws an hourly temperature chart in which each forecast entry becomes a screen point, with x
 * evenly spaced across the width and y scaled between the highest and lowest temperature.
 * onSizeChanged records the size and builds the fill gradient. Every onDraw then rebuilds the
 * shared points list through setupPoints and draws, in order, dashed drop lines to a common
 * baseline, dots, temperature labels on coloured bubbles, and a spline curve with a filled area
 * below it. setData and setUnit only store their value and request a redraw, so all layout work
 * happens at draw time. The label and line steps return early whenever points and data differ in
 * size.
 */
package com.evbebex.weather.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.evbebex.commonutil.DensityUtil;
import com.evbebex.weather.curve.CubicBezier;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 小时温度变化趋势图
 */
public final class WeatherHoursChartView extends View {

    private Paint pointPaint;
    private Paint tempPaint;
    private Paint linePaint;
    private Paint dashedLinePaint;
    private Paint textBgPaint;
    private Paint charPaint;

    private final int DEFAULT_LINE_COLOR = 0x88ffffff;
    private final int DEFAULT_POINT_COLOR = 0xffffffff;
    private final int DEFAULT_BIG_POINT_COLOR = 0x88ffffff;
    private final int DEFAULT_TEXT_COLOR = 0xffffffff;
    private final int DEFAULT_DASH_LINE_COLOR = 0x9Affffff;

    /**
     * Number of straight pieces each spline segment is split into when drawCurve flattens it into
     * a Path.
     */
    private final int STEPS = 20;

    /**
     * Label bubble colours: one for the maximum-temperature point, one for the minimum, and one
     * for all others.
     */
    private final int MAX_TEMP_COLOR = 0xFFF58220;
    private final int MIN_TEMP_COLOR = 0xFF056C21;
    private final int OTHER_TEMP_COLOR = 0x13FFFFFF;

    private final int pointColor = DEFAULT_POINT_COLOR;
    private final int tempTextColor = DEFAULT_TEXT_COLOR;
    private final int lineColor = DEFAULT_LINE_COLOR;
    private final int dashedLineColor = DEFAULT_DASH_LINE_COLOR;
    /**
     * Pixel sizes, converted from sp or dp once when the view is constructed.
     */
    private final int fontSize = DensityUtil.INSTANCE.sp2px(12f);
    private final int textMargin = DensityUtil.INSTANCE.dp2px(12);
    private final int bottomPadding = DensityUtil.INSTANCE.dp2px(12);
    private final int pointRadius = DensityUtil.INSTANCE.dp2px(2);
    private final int pointBigRadius = DensityUtil.INSTANCE.dp2px(4);
    private final int textBgPadding = DensityUtil.INSTANCE.dp2px(4);
    private final int slidePadding = DensityUtil.INSTANCE.dp2px(26);
    private final int minDashedLineLength = DensityUtil.INSTANCE.dp2px(12);
    private final int triangleLength = DensityUtil.INSTANCE.dp2px(10);

    /**
     * One point per data entry in the same order, rebuilt by setupPoints on every draw; the draw
     * methods index it in parallel with data.
     */
    private final ArrayList<Point> points = new ArrayList<Point>();

    private int viewWidth;
    private int viewHeight;

    /**
     * 0 makes labels show getTempC; any other value shows getTempF.
     */
    private int unit;

    /**
     * References into points, compared by identity in drawTextBackground to colour the two extreme
     * labels.
     */
    private Point maxTempPoint;
    private Point minTempPoint;

    private List<HourlyForecastBean> data;

    public final int getCount() {
        return data == null ? 0 : data.size();
    }

    public final List<HourlyForecastBean> getData() {
        return this.data;
    }

    /**
     * Keeps the list reference itself; points are recomputed from it in the next onDraw.
     */
    public final void setData(List<HourlyForecastBean> value) {
        this.data = value;
        this.invalidate();
    }

    public final int getUnit() {
        return this.unit;
    }

    public final void setUnit(int value) {
        // Skips the redraw when the unit is unchanged.
        if (this.unit != value) {
            this.unit = value;
            this.invalidate();
        }
    }

    // Cubic spline segments through the given values (tridiagonal solve for the derivatives)
    private final List<CubicBezier> calculate(List<Float> x) {
        // n is the number of segments; x needs at least two values, and drawCurve only calls this
        // with three or more.
        int n = x.size() - 1;
        float[] gamma = new float[n + 1];
        float[] delta = new float[n + 1];
        float[] D = new float[n + 1];
        // Forward sweep of the tridiagonal system for the per-point derivatives D, with 2 on the
        // diagonal at both ends, 4 inside and 1 off the diagonal; gamma holds the reciprocal
        // pivots.
        gamma[0] = 0.5F;

        int i;
        for (i = 1; i < n; ++i) {
            gamma[i] = 1 / (4 - gamma[i - 1]);
        }

        gamma[n] = 1 / (2 - gamma[n - 1]);
        // delta carries the right-hand sides, three times the difference of neighbouring values,
        // through the same elimination.
        delta[0] = 3 * (x.get(1) - x.get(0)) * gamma[0];

        float next;
        for (i = 1; i < n; ++i) {
            next = x.get(i + 1);
            delta[i] = (3 * (next - x.get(i - 1)) - delta[i - 1]) * gamma[i];
        }

        delta[n] = (3 * (x.get(n) - x.get(n - 1)) - delta[n - 1]) * gamma[n];
        // Back substitution from the last derivative. For values 0, 1, 0: gamma is 0.5, 0.2857,
        // 0.5833 and delta is 1.5, -0.4286, -1.5, so D comes out as 1.5, 0 and -1.5.
        D[n] = delta[n];

        for (i = n - 1; i >= 0; --i) {
            D[i] = delta[i] - gamma[i] * D[i + 1];
        }

        LinkedList<CubicBezier> segments = new LinkedList<CubicBezier>();

        // Each segment is a cubic in t from 0 to 1 with coefficients p0..p3. It starts at x[i]
        // with slope D[i]. Because p0+p1+p2+p3 equals x[i+1] and p1+2*p2+3*p3 equals D[i+1], it
        // ends on the next value with the next slope, so neighbouring pieces join smoothly.
        for (i = 0; i < n; ++i) {
            float p0 = x.get(i);
            float p1 = D[i];
            float p2 = 3 * (x.get(i + 1) - x.get(i)) - 2 * D[i] - D[i + 1];
            float p3 = 2 * (x.get(i) - x.get(i + 1)) + D[i] + D[i + 1];
            segments.add(new CubicBezier(p0, p1, p2, p3));
        }

        return segments;
    }

    private final void init(Context context) {
        this.initPaints(context);
    }

    private final void drawCurve(Canvas canvas) {

        // x and y are splined separately against the point index, giving a parametric curve
        // through every point.
        List<Float> valuesX = new ArrayList<Float>();
        List<Float> valuesY = new ArrayList<Float>();

        for (Point it : points) {
            valuesX.add((float) it.x);
            valuesY.add((float) it.y);
        }

        // Both lists have one entry per point, so at least three points are needed before any
        // curve is drawn.
        if (valuesX.size() <= 2 || valuesY.size() <= 2) {
            return;
        }

        List<CubicBezier> valueXList = this.calculate(valuesX);
        List<CubicBezier> valueYList = this.calculate(valuesY);

        Path path = new Path();
        Path curvePath = new Path();

        // Starts at the first point; each segment then adds only t = 1/STEPS through 1, since t =
        // 0 repeats the previous segment's end. With 24 points that is 23 segments and 460 line
        // pieces.
        path.moveTo(valueXList.get(0).calculate(0.0F), valueYList.get(0).calculate(0.0F));

        for (int i = 0; i < valueXList.size(); i++) {
            for (int j = 1; j <= STEPS; j++) {
                float t = (float) j / (float) STEPS;
                path.lineTo(valueXList.get(i).calculate(t), valueYList.get(i).calculate(t));
            }
        }

        // Same baseline as drawDashedLine, minDashedLineLength below the lowest point on screen,
        // so the fill meets the dashed line.
        int bottomLineY = Collections.max(points, PeakCurveComparator.INSTANCE).y + minDashedLineLength;

        // Closed outline for the fill: along the curve, down to the baseline at the last x, back
        // to the first x, then closed up to the start.
        curvePath.moveTo(valueXList.get(0).calculate(0.0F), valueYList.get(0).calculate(0.0F));
        curvePath.addPath(path);
        curvePath.lineTo(points.get(points.size() - 1).x, bottomLineY);
        curvePath.lineTo(points.get(0).x, bottomLineY);

        curvePath.close();

        // The fill goes first so the stroked curve lies on top of it; because onDraw calls this
        // method last, both lie over the dashed lines, dots and labels.
        canvas.drawPath(curvePath, charPaint);

        canvas.drawPath(path, linePaint);
    }

    private final void drawTextBackground(Canvas canvas, Point point, String text) {
        int x = point.x;
        int y = point.y;

        // Skips drawing while points and data differ in size.
        if (data == null || (points.size() != data.size())) {
            return;
        }

        int textBgColor;

        // Identity comparison: only the exact Point objects chosen in setupPoints get the max or
        // min colour. The min test comes first, so a point that is both gets the min colour.
        if (point == minTempPoint) {
            textBgColor = MIN_TEMP_COLOR;
        } else if (point == maxTempPoint) {
            textBgColor = MAX_TEMP_COLOR;
        } else {
            textBgColor = OTHER_TEMP_COLOR;
        }

        textBgPaint.setColor(textBgColor);

        Rect rect = new Rect();
        tempPaint.getTextBounds(text, 0, text.length(), rect);

        // Bubble around the measured text, above the point. With text bounds 20 by 10, padding 4,
        // textMargin 12, pointBigRadius 4 and point y 100: top = 100-12-2-10-4 = 72, bottom =
        // 72+10+8 = 90, and left and right sit 14 either side of x.
        int left = x - (rect.width() / 2) - textBgPadding;
        int right = x + (rect.width() / 2) + textBgPadding;
        int top = y - textMargin - (pointBigRadius / 2) - rect.height() - textBgPadding;
        int bottom = top + rect.height() + (textBgPadding * 2);

        RectF rectF = new RectF();
        rectF.set(left, top, right, bottom);

        float radios = (float) DensityUtil.INSTANCE.dp2px(3);

        canvas.drawRoundRect(rectF, radios, radios, textBgPaint);

        Path pathTriangle = new Path();
        // Pointer under the bubble, triangleLength wide, with its apex below bottom by
        // triangleLength times 0.5236 (30 degrees in radians); for 10 px that is about 5.2 px.
        pathTriangle.moveTo(x - triangleLength / 2, bottom);
        pathTriangle.lineTo(x + triangleLength / 2, bottom);
        pathTriangle.lineTo(x, (float) (bottom + triangleLength * Math.toRadians(30)));
        pathTriangle.lineTo(x - triangleLength / 2, bottom);
        pathTriangle.close();

        canvas.drawPath(pathTriangle, textBgPaint);
    }

    private final void setupPoints() {
        int maxTemp;
        int minTemp;

        // Clears points before returning, so no earlier points stay.
        if (data == null || data.isEmpty()) {
            points.clear();
            return;
        }

        // Linear scan that keeps the first entry with the highest getTempC; the min scan below
        // mirrors it.
        HourlyForecastBean maxElement = data.get(0);
        for (HourlyForecastBean it : data) {
            if (Float.compare(maxElement.getTempC(), it.getTempC()) < 0) {
                maxElement = it;
            }
        }
        // Casts truncate toward zero, so 21.9 becomes 21; the average below is an integer mean of
        // these truncated values.
        maxTemp = (int) maxElement.getTempC();

        HourlyForecastBean minElement = data.get(0);
        for (HourlyForecastBean it : data) {
            if (Float.compare(minElement.getTempC(), it.getTempC()) > 0) {
                minElement = it;
            }
        }
        minTemp = (int) minElement.getTempC();

        int sum = 0;
        for (HourlyForecastBean it : data) {
            sum += (int) it.getTempC();
        }
        int avg = sum / data.size();

        // True only when every truncated temperature is equal. The line is then centred, which
        // avoids dividing by zero in (max - min).
        boolean isOneLine = (avg == minTemp && avg == maxTemp);

        points.clear();
        // Usable width between the side paddings. stepsX uses integer division, and Math.max keeps
        // a single entry from dividing by zero. Width 400, slidePadding 26, pointBigRadius 4 and 9
        // entries give 344 / 8 = 43, so x runs from 28 to 372.
        int paddingWidth = viewWidth - slidePadding * 2 - pointBigRadius;
        int stepsX = paddingWidth / Math.max(1, data.size() - 1);

        for (int i = 0; i < data.size(); i++) {
            int pointX = slidePadding + pointBigRadius / 2 + stepsX * i;
            if (isOneLine) {
                points.add(new Point(pointX, viewHeight / 2));
            } else {
                // The highest temperature maps to fontSize + textMargin + bottomPadding -
                // pointBigRadius/2, and the lowest to that plus chartHeight, leaving room for the
                // baseline. Take height 200, pointBigRadius 4, temperatures 30, 20 and 25, and
                // fontSize, textMargin, bottomPadding and minDashedLineLength all 12: chartHeight
                // is 150 and the top is 34, so 25 lands at 34 + 75 = 109 and 20 at 184.
                float chartHeight = viewHeight - fontSize - textMargin - bottomPadding - pointBigRadius / 2 - minDashedLineLength;
                float max = maxElement.getTempC();
                int pointY = fontSize +
                        textMargin + bottomPadding - pointBigRadius / 2 +
                        (int) (chartHeight * (max - data.get(i).getTempC()) / (max - minElement.getTempC()));
                points.add(new Point(pointX, pointY));
            }
        }

        // Smaller y is higher on screen, so the point with the least y is the maximum temperature
        // and the one with the greatest y is the minimum.
        maxTempPoint = java.util.Collections.min(points, MinPointComparator.INSTANCE);
        minTempPoint = java.util.Collections.max(points, MaxPointComparator.INSTANCE);
    }

    private final void initPaints(Context context) {

        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointPaint.setColor(pointColor);
        pointPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth((float) DensityUtil.INSTANCE.dp2px(1));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);

        tempPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tempPaint.setColor(tempTextColor);
        tempPaint.setTextSize((float) fontSize);

        dashedLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashedLinePaint.setColor(dashedLineColor);
        dashedLinePaint.setStrokeWidth(DensityUtil.INSTANCE.dp2px(0.5F));
        dashedLinePaint.setStyle(Paint.Style.STROKE);
        dashedLinePaint.setDither(true);

        float dashLength = (float) DensityUtil.INSTANCE.dp2px(2);
        // Equal 2 dp dashes and gaps, with a phase of 1.
        DashPathEffect effect = new DashPathEffect(new float[]{dashLength, dashLength}, 1F);
        dashedLinePaint.setPathEffect(effect);

        // Its colour is set per label in drawTextBackground.
        textBgPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textBgPaint.setStrokeJoin(Paint.Join.ROUND);
        textBgPaint.setStrokeCap(Paint.Cap.ROUND);
        textBgPaint.setDither(true);

        // Fill paint for the area under the curve; its gradient shader is attached in
        // onSizeChanged once the height is known.
        charPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        charPaint.setStyle(Paint.Style.FILL);
        charPaint.setStrokeJoin(Paint.Join.ROUND);
        charPaint.setStrokeCap(Paint.Cap.ROUND);
        charPaint.setDither(true);
    }

    private final void drawDashedLine(Canvas canvas) {

        if (data == null || (points.size() != data.size())) {
            return;
        }

        int leftX = points.get(0).x;
        // Horizontal baseline runs from the first point's x to the last point's x.
        int rightX = points.get(points.size() - 1).x;

        int bottomLineY = Collections.max(points, DashLineComparator.INSTANCE).y + minDashedLineLength;

        Path path = new Path();

        path.moveTo((float) leftX, (float) bottomLineY);
        path.lineTo((float) rightX, (float) bottomLineY);

        canvas.drawPath(path, dashedLinePaint);

        // One vertical drop line per point; the path is reset and reused for each.
        for (Point point : points) {
            path.reset();
            path.moveTo((float) point.x, (float) point.y);
            path.lineTo((float) point.x, (float) bottomLineY);

            canvas.drawPath(path, dashedLinePaint);
        }
    }

    private final void drawPoints(Canvas canvas) {
        if (data == null || (points.size() != data.size())) {
            return;
        }
        for (Point point : points) {
            // Each point is a larger halo circle with a smaller dot on top; the shared paint's
            // colour is switched before each circle.
            pointPaint.setColor(DEFAULT_BIG_POINT_COLOR);
            canvas.drawCircle((float) point.x, (float) point.y, (float) pointBigRadius, pointPaint);
            pointPaint.setColor(DEFAULT_POINT_COLOR);
            canvas.drawCircle((float) point.x, (float) point.y, (float) pointRadius, pointPaint);
        }
    }

    private final void drawTemp(Canvas canvas) {

        if (data == null || (points.size() != data.size())) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {

            String text;
            // The cast truncates toward zero, so -3.7 shows as -3 followed by a degree sign.
            if (unit == 0) {
                text = String.valueOf((int) data.get(i).getTempC()) + "\u00b0";
            } else {
                text = String.valueOf((int) data.get(i).getTempF()) + "\u00b0";
            }

            float textWidth = tempPaint.measureText(text);

            // The background goes first so the text is drawn over it. The text is centred on x
            // using measureText, and its baseline sits textMargin plus half of pointBigRadius
            // above the point.
            drawTextBackground(canvas, points.get(i), text);

            canvas.drawText(text,
                    points.get(i).x - textWidth / 2,
                    (float) (points.get(i).y - textMargin - pointBigRadius / 2), tempPaint);

        }
    }

    public WeatherHoursChartView(Context context) {
        this(context, null, 0);
    }

    public WeatherHoursChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so the paints exist before onSizeChanged sets
     * charPaint's shader.
     */
    public WeatherHoursChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Points are rebuilt from the current data and size on every draw, so changes to either
        // show on the next frame.
        setupPoints();

        // The draw steps stack in this order, each over the earlier ones.
        if (!points.isEmpty()) {
            drawDashedLine(canvas);
            drawPoints(canvas);
            drawTemp(canvas);
            drawCurve(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Stored for setupPoints, which reads them on the next draw.
        viewWidth = w;
        viewHeight = h;

        // Vertical gradient from the top to the full view height; it is built here because it
        // depends on the height.
        charPaint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, (float) viewHeight,
                Color.parseColor("#78ffffff"), 0, Shader.TileMode.CLAMP));
    }

}
