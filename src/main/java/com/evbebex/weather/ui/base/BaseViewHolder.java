/*
 * Recycler view holder that hides or shows a whole row by setting the visibility of the item view
 * and of its direct children.
 */
package com.evbebex.weather.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    /**
     * Only the item view and its direct children are set GONE. Deeper descendants keep their own
     * visibility, and an item that is not a ViewGroup just hides itself.
     */
    public final void hideViews() {
        View view = this.itemView;
        view.setVisibility(View.GONE);
        View view2 = this.itemView;
        if (view2 instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view2;
            int childCount = viewGroup.getChildCount();
            for (int i2 = 0; i2 < childCount; i2++) {
                View childAt = viewGroup.getChildAt(i2);
                childAt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets every direct child VISIBLE, including any that were GONE before hideViews. A row's
     * earlier per-child visibility is therefore not restored.
     */
    protected void showViews() {
        View view = this.itemView;
        view.setVisibility(View.VISIBLE);
        View view2 = this.itemView;
        if (view2 instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view2;
            int childCount = group.getChildCount();
            for (int i2 = 0; childCount > i2; i2 += 1) {
                View childAt = group.getChildAt(i2);
                childAt.setVisibility(View.VISIBLE);
            }
        }
    }

}
