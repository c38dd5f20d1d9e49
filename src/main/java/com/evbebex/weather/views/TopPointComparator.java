/*
 * Orders points by ascending y, so Collections.min over a list returns the topmost point on
 * screen.
 */
package com.evbebex.weather.views;

import android.graphics.Point;

import java.util.Comparator;

final class TopPointComparator implements Comparator<Point> {
    public static final TopPointComparator INSTANCE = new TopPointComparator();

    @Override
    public final int compare(Point point, Point point2) {
        return point.y - point2.y;
    }
}
