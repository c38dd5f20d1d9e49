/*
 * Applies a zoom-out slide effect to a pager page. Pages shrink as they move off centre and are
 * nudged back toward the centre so the gap between neighbours stays small.
 */
package com.evbebex.weather.views.transform;

import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 动态缩放
 */
public class ZoomOutSlideTransformer extends BaseTransformer {

    private static final float MIN_SCALE = 0.9f;
    private static final float PIVOT_FACTOR = 0.5f;
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    @Override
    protected void transformPage(@NotNull View page, float position) {
        Intrinsics.checkParameterIsNotNull(page, "page");
        // Only NaN fails this check; every other position is transformed
        if (!(position >= -1 || position <= 1)) {
            return;
        }

        int height = page.getHeight();
        int width = page.getWidth();

        // Scale falls linearly with distance from the centre but never below MIN_SCALE, so only
        // positions within 0.1 of centre are scaled above 0.9; for example position 0.05 gives
        // 0.95, and ±0.5 gives 0.9.
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float vMargin = height * (1 - scaleFactor) / 2;
        float hMargin = width * (1 - scaleFactor) / 2;

        page.setPivotY(PIVOT_FACTOR * height);
        page.setPivotX(PIVOT_FACTOR * width);

        // The shift always points toward the centre. Example: position -0.5, width 1000, height
        // 1600 gives scale 0.9, hMargin 50, vMargin 80, so translationX = 50 - 40 = 10; at +0.5 it
        // is -10.
        if (position < 0) {
            page.setTranslationX(hMargin - vMargin / 2);
        } else {
            page.setTranslationX(- hMargin + vMargin / 2);
        }

        page.setScaleX(scaleFactor);
        page.setScaleY(scaleFactor);
    }
}
