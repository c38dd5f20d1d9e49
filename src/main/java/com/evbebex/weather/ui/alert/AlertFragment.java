/*
 * Shows one weather alert for a location. onCreate takes the location and alert parcelables from
 * the fragment arguments, or finishes the host activity when there are none. onCreateView inflates
 * the layout. onViewCreated then fills in the toolbar and the summary, description and location
 * texts, looking each view up through a lazily filled per-fragment cache that onDestroyView
 * empties. Any exception or OutOfMemoryError raised while filling the views is swallowed, so a
 * failure partway leaves the remaining views as the layout defines them.
 */
package com.evbebex.weather.ui.alert;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.network.best.weather.forecast.R;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.Objects;

public final class AlertFragment extends com.evbebex.weather.ui.base.BaseFragment {
    /**
     * Set in onCreate from the "data" argument; it stays unset when the fragment has no arguments,
     * since the NotNull annotation is not enforced at runtime.
     */
    @org.jetbrains.annotations.NotNull()
    public AlertBean alert;
    @org.jetbrains.annotations.NotNull()
    public LocationBean location;
    /**
     * Maps a view id, boxed as an Integer key, to the View found under the current view root.
     */
    private java.util.HashMap _$_findViewCache;
    
    @org.jetbrains.annotations.NotNull()
    public final AlertBean getAlert() {
        return alert;
    }
    
    public final void setAlert(@org.jetbrains.annotations.NotNull()
    AlertBean alert) {
        this.alert = alert;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final LocationBean getLocation() {
        return location;
    }
    
    public final void setLocation(@org.jetbrains.annotations.NotNull()
    LocationBean location) {
        this.location = location;
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.os.Bundle arguments = getArguments();
        if (arguments != null) {
            // requireNonNull throws a NullPointerException when either key is absent, so both
            // parcelables must be supplied together.
            location = Objects.requireNonNull(arguments.<LocationBean>getParcelable("location"));
            alert = Objects.requireNonNull(arguments.<AlertBean>getParcelable("data"));
        } else {
            // With no arguments neither field is assigned, so the screen is closed instead of
            // being filled.
            finishActivity();
        }
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_alert, container, false);
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            AppCompatActivity activity = getHostActivity();
            if (activity != null) {
                // If the toolbar lookup yields null, setSupportActionBar receives null.
                activity.setSupportActionBar((Toolbar) _$_findCachedViewById(com.evbebex.weather.R.id.toolbar));
            }
            AppCompatActivity appCompatActivity = getHostActivity();
            if (appCompatActivity != null) {
                ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
            }
            // Color.parseColor throws IllegalArgumentException for an unrecognised string, and the
            // catch below then skips the title, summary, description and location steps as well.
            String color = alert.getColor();
            if (color != null) {
                // For example, "#FFFF00" parses to 0xFFFFFF00, which equals Color.YELLOW and is
                // swapped, while "#FFFF01" is used unchanged.
                int parsedColor = Color.parseColor(color);
                // Plain yellow is replaced by the app's own alert yellow
                int toolbarColor = parsedColor == Color.YELLOW
                        ? getResources().getColor(R.color.alert_yellow) : parsedColor;
                ((Toolbar) _$_findCachedViewById(com.evbebex.weather.R.id.toolbar)).setBackgroundColor(toolbarColor);
            }
            Toolbar toolbar = (Toolbar) _$_findCachedViewById(com.evbebex.weather.R.id.toolbar);
            toolbar.setTitle(alert.getDescriptionString());
            AlertBean.AreaBean areaBean = alert.getAeraBean();
            if (areaBean != null) {
                String summary = areaBean.getSummary();
                if (summary != null && summary.length() != 0) {
                    // The match is case-sensitive, so a summary containing "Accu" is not shown and
                    // the view keeps whatever text the layout gives it.
                    if (!StringsKt.contains(areaBean.getSummary(), "Accu", false)) {
                        TextView summaryView = (TextView) _$_findCachedViewById(com.evbebex.weather.R.id.tv_alert_summary);
                        summaryView.setText(areaBean.getSummary());
                    }
                }
                String detail = areaBean.getDetail();
                if (detail != null && detail.length() != 0) {
                    TextView descView = (TextView) _$_findCachedViewById(com.evbebex.weather.R.id.tv_alert_desc);
                    String areaDetail = areaBean.getDetail();
                    // Strips markup tags from the detail text
                    descView.setText(areaDetail != null ? new Regex("<[.[^>]]*>").replace(areaDetail, "") : null);
                }
            }
            TextView locationView = (TextView) _$_findCachedViewById(com.evbebex.weather.R.id.tv_location);
            // Builds text such as "Paris, France"; a null name or country is appended as the text
            // "null".
            locationView.setText(new StringBuilder()
                    .append(location.getLocationName())
                    .append(", ")
                    .append(location.getCountryName())
                    .toString());
        } catch (Exception | OutOfMemoryError e) {
            // Display problems are ignored so the screen stays usable
        }
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache stops views from the destroyed hierarchy being handed out after the
        // view is recreated.
        _$_clearFindViewByIdCache();
    }
    
    /**
     * Returns null when there is no view root, which is the case before onCreateView returns and
     * after the view is destroyed. An id that is not found is stored as null, so later calls
     * search the view tree for it again.
     */
    public View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(viewId);
            _$_findViewCache.put(viewId, view);
        }
        return view;
    }
    
    public void _$_clearFindViewByIdCache() {
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; their
     * data travels in the arguments bundle instead.
     */
    public AlertFragment() {
        super();
    }
}
