/*
 * Stand-in for ExpandableViewHolder of eu.davidea:flexible-adapter (the only served version, 5.1.0, is Java 21
 * bytecode, which this JDK 17 build cannot use). Own code from the callers: the view holder of an expandable
 * row, with the click hooks the items override (this adapter expands at start-up only, not on clicks).
 */
package eu.davidea.viewholders;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

@SuppressWarnings("rawtypes")
public class ExpandableViewHolder extends FlexibleViewHolder {
    /**
     * stickyHeader is ignored here.
     */
    public ExpandableViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view, adapter);
    }

    public boolean isViewExpandableOnClick() {
        return true;
    }

    public boolean isViewCollapsibleOnClick() {
        return true;
    }

    public boolean shouldNotifyParentOnClick() {
        return false;
    }
}
