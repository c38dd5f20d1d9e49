/*
 * Stand-in for IExpandable of eu.davidea:flexible-adapter (the only served version, 5.1.0, is Java 21
 * bytecode, which this JDK 17 build cannot use). Own code from the callers: an item with sub items,
 * listed below it by FlexibleAdapter while isExpanded() is true.
 */
package eu.davidea.flexibleadapter.items;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

@SuppressWarnings("rawtypes")
public interface IExpandable<VH extends RecyclerView.ViewHolder, S extends IFlexible> extends IFlexible<VH> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    /**
     * FlexibleAdapter here never reads it.
     */
    int getExpansionLevel();

    List<S> getSubItems();
}
