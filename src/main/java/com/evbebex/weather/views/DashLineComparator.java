/*
 * Orders points by ascending y; drawDashedLine uses it with Collections.max to find the lowest
 * point on screen.
 */
package com.evbebex.weather.views;

import android.graphics.Point;

import java.util.Comparator;

final class DashLineComparator implements Comparator<Point> {
    public static final DashLineComparator INSTANCE = new DashLineComparator();

    public final int compare(Point o1, Point o2) {
        return o1.y - o2.y;
    }
}
