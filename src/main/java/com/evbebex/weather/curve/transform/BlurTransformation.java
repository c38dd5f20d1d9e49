/*
 * Glide transformation that shrinks the source by an integer factor and then blurs the small copy
 * with three rounds of running-sum box blurs. The pixels move between an int array and a
 * same-sized buffer, and each round ends back in the array that is written to the bitmap. equals,
 * hashCode and the disk cache key depend only on radius and sampling, so Glide reuses a cached
 * result only for the same settings.
 */
package com.evbebex.weather.curve.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Glide transformation that blurs the image: it is scaled down by {@code sampling} and blurred
 * with three box-blur passes of {@code radius} pixels each way (close to a Gaussian blur).
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.evbebex.weather.curve.transform.BlurTransformation.1";

    private final int radius;
    private final int sampling;

    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        // A sampling of 0 or less becomes 1, so the divisions in transform never divide by zero.
        this.sampling = Math.max(1, sampling);
    }

    /** Kotlin-style default constructor: bit 1 of mask defaults radius to 25, bit 2 sampling to 1. */
    public BlurTransformation(int radius, int sampling, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 25 : radius, (mask & 2) != 0 ? 1 : sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division: 1080×720 with sampling 4 gives 270×180. An image narrower than the
        // factor would give 0, so it is raised to 1.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling lets the full-size source be drawn at 0,0 and land
        // shrunk into the small bitmap; FILTER_BITMAP_FLAG smooths that downscale.
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius is split over three passes: radius 25 gives r = 8, a 17-pixel window each
        // time, and any radius below 6 gives r = 1.
        int r = Math.max(1, radius / 3);
        // Rows go from pixels into buffer and columns from buffer back into pixels, so after three
        // rounds the result is in pixels for setPixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, r, true);
            boxBlur(buffer, pixels, width, height, r, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** One running-sum box blur along rows (horizontal) or columns, from src into dst. */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        // step is the distance between neighbours in the flat array: 1 along a row, width down a
        // column, where a column starts at its x index.
        int step = horizontal ? 1 : width;
        int window = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            int a = 0, red = 0, green = 0, blue = 0;
            // The first window covers indices -r to r; clamp repeats the edge pixel, so with r =
            // 8, index 0 is counted nine times. The >>> keeps alpha in 0 to 255.
            for (int i = -r; i <= r; i++) {
                int c = src[start + clamp(i, length) * step];
                a += c >>> 24; red += (c >> 16) & 0xff; green += (c >> 8) & 0xff; blue += c & 0xff;
            }
            // Each output is the window sum divided by the window, truncated (a sum of 100 over 17
            // gives 5). Then the window slides, dropping i - r and adding i + r + 1, so the cost
            // per pixel does not grow with the radius.
            for (int i = 0; i < length; i++) {
                dst[start + i * step] = ((a / window) << 24) | ((red / window) << 16)
                        | ((green / window) << 8) | (blue / window);
                int out = src[start + clamp(i - r, length) * step];
                int in = src[start + clamp(i + r + 1, length) * step];
                a += (in >>> 24) - (out >>> 24);
                red += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                green += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                blue += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }
}
