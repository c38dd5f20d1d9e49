/*
 * Orders points by ascending y, so Collections.max over a list returns the lowest point on screen.
 */
package com.evbebex.weather.views;

import android.graphics.Point;

import java.util.Comparator;

final class PointYOrderComparator implements Comparator<Point> {
    public static final PointYOrderComparator INSTANCE = new PointYOrderComparator();

    @Override
    public final int compare(Point point, Point point2) {
        return point.y - point2.y;
    }
}
