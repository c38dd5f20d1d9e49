/*
 * Orders points by ascending y; drawCurve uses it with Collections.max to place the fill baseline
 * under the lowest point.
 */
package com.evbebex.weather.views;

import android.graphics.Point;

import java.util.Comparator;

final class PeakCurveComparator implements Comparator<Point> {
    public static final PeakCurveComparator INSTANCE = new PeakCurveComparator();

    public final int compare(Point o1, Point o2) {
        return o1.y - o2.y;
    }
}
