/*
 * Orders points by ascending y, so Collections.max over a list returns the lowest point on screen.
 */
package com.evbebex.weather.views;

import android.graphics.Point;

import java.util.Comparator;

final class BottomPointComparator implements Comparator<Point> {
    public static final BottomPointComparator INSTANCE = new BottomPointComparator();

    @Override
    public final int compare(Point point, Point point2) {
        return point.y - point2.y;
    }
}
