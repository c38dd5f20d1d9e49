/*
 * Stand-in for FlexibleAdapter of eu.davidea:flexible-adapter: the only version Maven Central serves (5.1.0)
 * is Java 21 bytecode (class version 65), which this JDK 17 build can neither compile against nor run.
 * Own code from the callers (ui/hourlyforecast), only the members they use: a RecyclerView adapter over
 * top-level items; after expandItemsAtStartUp() each expanded IExpandable is followed by its sub items.
 */
package eu.davidea.flexibleadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class FlexibleAdapter<T extends IFlexible> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> items;
    /** The rows on screen: the items not hidden, each expanded one followed by its sub items. */
    private final List<IFlexible> rows = new ArrayList<>();

    public FlexibleAdapter(@Nullable List<T> items) {
        // The given list is held, not copied; rows are built only here and in
        // expandItemsAtStartUp, so later list changes show only after that call.
        this.items = items != null ? items : new ArrayList<T>();
        showRows(false);
    }

    /** The top-level items the adapter was given. */
    public List<T> getCurrentItems() {
        return items;
    }

    /** Lists the sub items of every item whose isExpanded() is true below it. */
    public void expandItemsAtStartUp() {
        showRows(true);
        notifyDataSetChanged();
    }

    private void showRows(boolean expand) {
        rows.clear();
        for (T item : items) {
            if (item.isHidden()) continue;
            rows.add(item);
            if (expand && item instanceof IExpandable && ((IExpandable) item).isExpanded()) {
                List<IFlexible> subItems = ((IExpandable) item).getSubItems();
                if (subItems == null) continue;
                for (IFlexible sub : subItems) {
                    if (!sub.isHidden()) rows.add(sub);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /** The view type is the row's layout. */
    @Override
    public int getItemViewType(int position) {
        return rows.get(position).getLayoutRes();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The first row with this layout creates the holder, so all items sharing a layout must
        // accept the same holder type.
        for (IFlexible item : rows) {
            if (item.getLayoutRes() == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                return item.createViewHolder(view, this);
            }
        }
        throw new IllegalStateException("No item has layout " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        rows.get(position).bindViewHolder(this, holder, position, payloads);
    }
}
