/*
 * Stand-in for IFlexible of eu.davidea:flexible-adapter (the only served version, 5.1.0, is Java 21
 * bytecode, which this JDK 17 build cannot use). Own code from the callers: a row of FlexibleAdapter.
 */
package eu.davidea.flexibleadapter.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

@SuppressWarnings("rawtypes")
public interface IFlexible<VH extends RecyclerView.ViewHolder> {
    /** The layout inflated for this row; also its view type. */
    int getLayoutRes();

    VH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter);

    void bindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position, List<Object> payloads);

    /** A hidden item gets no row. */
    boolean isHidden();
}
