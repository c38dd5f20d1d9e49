/*
 * Stand-in for IHeader of eu.davidea:flexible-adapter (the only served version, 5.1.0, is Java 21
 * bytecode, which this JDK 17 build cannot use). Own code from the callers: marks an item as a section header.
 */
package eu.davidea.flexibleadapter.items;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Headers get no special treatment here.
 */
public interface IHeader<VH extends RecyclerView.ViewHolder> extends IFlexible<VH> {
}
