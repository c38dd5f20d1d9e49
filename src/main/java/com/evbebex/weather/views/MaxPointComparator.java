/*
 * Orders points by ascending y; setupPoints uses it with Collections.max to pick the lowest point,
 * the minimum temperature.
 */
package com.evbebex.weather.views;

import android.graphics.Point;

import java.util.Comparator;

final class MaxPointComparator implements Comparator<Point> {
    public static final MaxPointComparator INSTANCE = new MaxPointComparator();

    public final int compare(Point o1, Point o2) {
        return o1.y - o2.y;
    }
}
