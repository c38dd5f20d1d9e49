/*
 * Orders points by ascending y; setupPoints uses it with Collections.min to pick the highest
 * point, the maximum temperature.
 */
package com.evbebex.weather.views;

import android.graphics.Point;

import java.util.Comparator;

final class MinPointComparator implements Comparator<Point> {
    public static final MinPointComparator INSTANCE = new MinPointComparator();

    public final int compare(Point o1, Point o2) {
        return o1.y - o2.y;
    }
}
