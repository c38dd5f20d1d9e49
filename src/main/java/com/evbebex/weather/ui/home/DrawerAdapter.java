/*
 * Supplies the location drawer's RecyclerView with its rows: an edit row at position 0, then the
 * wrapped entries, then an optional show-more or collapse row, and a footer last. setData wraps
 * the cities and puts the current-location entry in front. getItemCount and getItemViewType derive
 * the row layout from the entry count and the showingMore flag. onBindViewHolder fills each row
 * and sends clicks to the edit listener, to the item click listener through BeanClickListener, or
 * to the expand toggle. setData, setCurrentLocationName and the toggle refresh the whole list.
 */
package com.evbebex.weather.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.model.WrapCityBean;
import com.evbebex.weather.extensions.AndroidExtensionsKt;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.network.best.weather.forecast.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Define LocationDrawer(RecyclerView) logic
 */
final class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final View footerView;

    private final int TYPE_CITY = 1;
    /**
     * Starts false, so a long list first shows collapsed; only a click on the more row flips it.
     */
    private boolean showingMore;
    /**
     * Never assigned, so it keeps the int default 0, which differs from the other three view type
     * values.
     */
    private int TYPE_EDITION;
    private final int TYPE_MORE = 2;
    private final int TYPE_FOOTER = 3;
    /**
     * Entries for display with the current-location entry at index 0, so the size is one more than
     * the city count; null after setData(null).
     */
    @Nullable
    private List<WrapCityBean> items = CollectionsKt.emptyList();

    public DrawerAdapter(@NonNull View footerView) {
        this.footerView = footerView;
    }

    @Nullable
    private String currentLocationName;
    @Nullable
    private Function0<Unit> editListener;
    @Nullable
    private Function1<? super WrapCityBean, Unit> itemClickListener;
    /**
     * The raw list last passed to setData, kept only for getData.
     */
    @Nullable
    private List<CityBean> data = CollectionsKt.emptyList();

    public final void setEditListener(@Nullable Function0<Unit> value) {
        this.editListener = value;
    }

    @Nullable
    public final Function0<Unit> getEditListener() {
        return editListener;
    }

    public final void setItemClickListener(@Nullable Function1<? super WrapCityBean, Unit> listener) {
        this.itemClickListener = listener;
    }

    @Nullable
    public final Function1<WrapCityBean, Unit> getItemClickListener() {
        // Unchecked cast from the wildcard type, so that BeanClickListener can invoke it with a
        // WrapCityBean.
        return (Function1<WrapCityBean, Unit>) itemClickListener;
    }

    public final void setCurrentLocationName(@Nullable String value) {
        this.currentLocationName = value;
        // Rebinds all rows so the current-location label shows the new name.
        notifyDataSetChanged();
    }

    @Nullable
    public final String getCurrentLocationName() {
        return currentLocationName;
    }

    public final void setData(@Nullable List<CityBean> value) {
        this.data = value;
        if (value != null) {
            // The initial capacity is the size of the passed list.
            Collection<WrapCityBean> wrapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
            for (CityBean city : value) {
                wrapped.add(new WrapCityBean(city));
            }
            // Copied into a mutable list so the current-location entry can be inserted in front.
            items = CollectionsKt.toMutableList(wrapped);
            if (items != null) {
                // Slot 0 holds the current location entry
                items.add(0, new WrapCityBean((LocationBean) null));
            }
        } else {
            // With no data getItemCount counts no entries, so only the edit row and the footer
            // remain.
            items = null;
        }

        notifyDataSetChanged();
    }

    @Nullable
    public final List<CityBean> getData() {
        return data;
    }

    /**
     * True once there are more than four entries, for example four cities plus the
     * current-location entry; only then does the list get a more row and can collapse.
     */
    public final boolean getHasMore() {
        int size;
        if (items != null) {
            size = items.size();
        } else {
            size = 0;
        }

        return size > 4;
    }

    /**
     * Maps an adapter position to its entry; throws NullPointerException when items is null.
     */
    @NonNull
    public final WrapCityBean getItem(int position) {
        List<WrapCityBean> list = items;
        // Position 0 is the edit row, so cities are shifted by one
        WrapCityBean item = list != null ? list.get(position - 1) : null;
        if (item == null) {
            throw new NullPointerException();
        }

        return item;
    }


    /**
     * With more than four entries the count is the visible entries (all when expanded, four when
     * collapsed) plus the edit, more and footer rows. Otherwise it is all entries plus the edit
     * row and the footer. Example: 6 cities make 7 entries, giving 4+3=7 rows collapsed and 7+3=10
     * expanded; 2 cities make 3 entries and 3+2=5 rows.
     */
    @Override
    public int getItemCount() {
        int baseCount = 0;
        if (getHasMore()) {
            baseCount = showingMore ? baseCount + (items != null ? items.size() : 0) : baseCount + 4;
            baseCount += 3;
        } else {
            baseCount += items != null ? items.size() : 0;
            ++baseCount;
            ++baseCount;
        }
        return baseCount;
    }

    /**
     * The checks run in order: first row edit, last row footer, second-to-last row more (only when
     * hasMore), and any other row a city. Collapsed with 7 entries: 0 edit, 1 to 4 cities, 5 more,
     * 6 footer.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_EDITION : (position == (getItemCount() - 1) ? TYPE_FOOTER : (getHasMore()) && position == getItemCount() - 2 ? TYPE_MORE : TYPE_CITY);
    }

    /**
     * Footer rows match no branch and are left as created. Holders are reused across positions, so
     * each branch sets its icons, text, divider visibility and click listener again.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View itemView = holder.itemView;

        if (getItemViewType(position) == TYPE_EDITION) {
            ((ImageView) itemView.findViewById(com.evbebex.weather.R.id.img_left_icon)).setImageResource(R.drawable.ic_edit_location);
            ((TextView) itemView.findViewById(com.evbebex.weather.R.id.tv_txt)).setText(R.string.lbl_manage_location);
            ImageView right_icon = (ImageView) itemView.findViewById(com.evbebex.weather.R.id.img_right_icon);
            right_icon.setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Function0<Unit> listener = DrawerAdapter.this.getEditListener();
                    if (listener != null) {
                        listener.invoke();
                    }
                }
            });
            View divider = itemView.findViewById(com.evbebex.weather.R.id.divider);
            divider.setVisibility(View.VISIBLE);
        } else if (getItemViewType(position) == TYPE_CITY) {
            // Every city position lies between the edit row and the more row or footer, so
            // position - 1 stays inside items.
            WrapCityBean item = this.getItem(position);
            CharSequence locationName;
            if (item.isCurrentLocaltion()) {
                ((ImageView) itemView.findViewById(com.evbebex.weather.R.id.img_left_icon)).setImageResource(R.drawable.icon_setting_location);
                TextView tv_city_title = (TextView) itemView.findViewById(com.evbebex.weather.R.id.tv_txt);
                // An empty or missing name gives just the my_location text; otherwise the name is
                // appended in parentheses, such as "<my_location> (name)".
                locationName = this.currentLocationName;
                final boolean isPlaceholderLocation;
                isPlaceholderLocation = locationName == null || locationName.length() == 0;

                tv_city_title.setText(isPlaceholderLocation ? itemView.getContext().getString(R.string.my_location) : itemView.getContext().getString(R.string.my_location) + " (" + this.currentLocationName + ')');
            } else {
                ((ImageView) itemView.findViewById(com.evbebex.weather.R.id.img_left_icon)).setImageResource(R.drawable.ic_near_me_white_24dp);
                TextView tv_city_title = (TextView) itemView.findViewById(com.evbebex.weather.R.id.tv_txt);
                tv_city_title.setText(item.getCityName());
            }

            View divider = itemView.findViewById(com.evbebex.weather.R.id.divider);
            divider.setVisibility(View.GONE);
            ImageView right_icon = (ImageView) itemView.findViewById(com.evbebex.weather.R.id.img_right_icon);
            right_icon.setVisibility(View.GONE);
            // A new listener on each bind holds this position's entry, so a reused view never
            // reports the city it showed before.
            itemView.setOnClickListener(new BeanClickListener(item, this, position));
        } else if (getItemViewType(position) == TYPE_MORE) {
            View divider = itemView.findViewById(com.evbebex.weather.R.id.divider);
            divider.setVisibility(View.GONE);
            ((ImageView) itemView.findViewById(com.evbebex.weather.R.id.img_left_icon)).setImageResource(R.drawable.icon_more);
            ((ImageView) itemView.findViewById(com.evbebex.weather.R.id.img_right_icon)).setImageResource(R.drawable.icon_zhankai);
            if (this.showingMore) {
                ((TextView) itemView.findViewById(com.evbebex.weather.R.id.tv_txt)).setText(R.string.collapse);
                ImageView img_right_icon = (ImageView) itemView.findViewById(com.evbebex.weather.R.id.img_right_icon);
                // The arrow is turned upside down while expanded and set back to 0 when collapsed.
                img_right_icon.setRotation(180.0F);
            } else {
                TextView tv_city_title = (TextView) itemView.findViewById(com.evbebex.weather.R.id.tv_txt);
                // Counts the entries hidden while collapsed: with 7 entries, 4 are shown and 3 are
                // reported.
                tv_city_title.setText(itemView.getContext().getString(R.string.show_more_format, items.size() - 4));
                ImageView img_right_icon = (ImageView) itemView.findViewById(com.evbebex.weather.R.id.img_right_icon);
                img_right_icon.setRotation(0.0F);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Toggling changes getItemCount, so a full refresh is needed to add or remove
                    // the hidden rows.
                    showingMore = !showingMore;
                    DrawerAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The footer type wraps the single footerView given to the constructor. Every other type
        // inflates item_menu_city.
        return viewType == TYPE_FOOTER ? new RecyclerView.ViewHolder(footerView) {

        } : new MenuCityHolder(AndroidExtensionsKt.inflate$default(viewGroup, R.layout.item_menu_city, false, 2, null));
    }

    /**
     * A plain holder; bind looks up the row's views with findViewById each time.
     */
    public static final class MenuCityHolder extends RecyclerView.ViewHolder {

        public MenuCityHolder(@NonNull View root) {
            super(root);
        }
    }
}
