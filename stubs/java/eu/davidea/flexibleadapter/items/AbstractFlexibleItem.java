/*
 * Stand-in for AbstractFlexibleItem of eu.davidea:flexible-adapter (the only served version, 5.1.0, is
 * Java 21 bytecode, which this JDK 17 build cannot use). Own code from the callers: the base of the items,
 * with the flags they set. This adapter offers no dragging, swiping, selection or grid, so those settings
 * are only kept or left to the items' overrides.
 */
package eu.davidea.flexibleadapter.items;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractFlexibleItem<VH extends RecyclerView.ViewHolder> implements IFlexible<VH> {
    private boolean hidden;
    private boolean selectable = true;

    @Override
    public boolean isHidden() {
        return hidden;
    }

    /**
     * Read only when FlexibleAdapter builds its rows, so a change shows after
     * expandItemsAtStartUp.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setDraggable(boolean draggable) {
    }

    public void setSwipeable(boolean swipeable) {
    }

    /** Columns taken in a grid of spanCount columns. */
    public int getSpanSize(int spanCount, int position) {
        return 1;
    }

    /** Whether replacing this item by newItem changes its row. */
    @SuppressWarnings("rawtypes")
    public boolean shouldNotifyChange(IFlexible newItem) {
        return true;
    }
}
