/*
 * Makes an image view's height follow its width by the ratio of the drawable's intrinsic height to
 * its intrinsic width. It falls back to the normal ImageView measuring when there is no usable
 * drawable or no bound on the width.
 */
package com.evbebex.weather.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view as wide as its layout gives, whose height follows the width by the image's own
 * aspect ratio, so a preview shows whole and undistorted.
 */
public class RatioImageView extends AppCompatImageView {

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Without a drawable, or with one that has no intrinsic size, or with an unbounded width,
        // there is nothing to scale from, so the default measure applies.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The height spec is ignored and integer division drops the fraction: a 1080 px width with
        // a 1600x900 image gives 1080*900/1600 = 607 px.
        setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
    }
}
