/*
 * Sets spacing around RecyclerView items, alternating on the parity of the adapter position; with
 * two items per row, the outer edges get double spacing and the two items share a double gap
 * between them.
 */
package com.evbebex.weather.ui.style.notification;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.commonutil.DensityUtil;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixel value, 4dp converted by DensityUtil at construction.
     */
    private int spacing;

    public final int getSpacing() {
        return this.spacing;
    }

    public final void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        // With spacing 8px, even items get left 16, top 16, right 8 and odd items get left 8, top
        // 16, right 16; the 8+8 middle gap matches the 16 edges, and the bottom stays 0 because
        // the next row's top supplies it. NO_POSITION (-1) gives -1 % 2 == -1, so it takes the odd
        // branch.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.set(this.spacing * 2, this.spacing * 2, this.spacing, 0);
        } else {
            outRect.set(this.spacing, this.spacing * 2, this.spacing * 2, 0);
        }

    }

    SpacingItemDecoration() {
        super();
        this.spacing = DensityUtil.INSTANCE.dp2px(4);
    }
}
