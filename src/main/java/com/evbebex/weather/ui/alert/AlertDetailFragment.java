/*
 * Shows one weather alert for a location. onCreate reads the parcelable "location" and "data"
 * arguments into the two fields, onCreateView inflates the alert layout, and onViewCreated fills
 * the toolbar, summary, description and location text from them. Views are found through a
 * per-fragment id-to-view map that onDestroyView clears, so a recreated view is not served stale
 * entries. Each getter throws if it is read before onCreate has set its field. onViewCreated
 * swallows any Exception or OutOfMemoryError, which leaves the rest of the views unfilled.
 */
package com.evbebex.weather.ui.alert;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.network.best.weather.forecast.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.HashMap;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AlertDetailFragment extends BaseFragment {
    /**
     * Set from the "data" argument in onCreate and null until then, despite the annotation.
     */
    @NotNull
    public AlertBean alert;
    @NotNull
    public LocationBean location;
    /**
     * Maps a view id to its View. A miss stores null, which the null check treats as absent, so
     * that id is searched again on the next call.
     */
    private HashMap viewCache;

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Returns null, and caches nothing, while the fragment has no view: before onCreateView
     * returns or after the view is destroyed.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = getView();
        if (view == null) {
            return null;
        }
        view = view.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @NotNull
    public final AlertBean getAlert() {
        // Throws UninitializedPropertyAccessException instead of returning null when onCreate has
        // not stored the value yet; getLocation does the same.
        AlertBean alertBean = this.alert;
        if (alertBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alert");
        }
        return alertBean;
    }

    @NotNull
    public final LocationBean getLocation() {
        LocationBean locationBean = this.location;
        if (locationBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("location");
        }
        return locationBean;
    }

    public final void setAlert(@NotNull AlertBean alertBean) {
        // "<set-?>" is the parameter label used in the exception a null argument raises.
        Intrinsics.checkParameterIsNotNull(alertBean, "<set-?>");
        this.alert = alertBean;
    }

    public final void setLocation(@NotNull LocationBean locationBean) {
        Intrinsics.checkParameterIsNotNull(locationBean, "<set-?>");
        this.location = locationBean;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Both arguments must be present: a missing "location" or "data" makes throwNpe raise a
        // NullPointerException, and a parcelable of another type fails the cast.
        Bundle arguments = getArguments();
        if (arguments != null) {
            Parcelable parcelable = arguments.getParcelable("location");
            if (parcelable == null) {
                Intrinsics.throwNpe();
            }
            this.location = (LocationBean) parcelable;
            parcelable = arguments.getParcelable("data");
            if (parcelable == null) {
                Intrinsics.throwNpe();
            }
            this.alert = (AlertBean) parcelable;
            // True whenever this point is reached, so a non-null bundle returns here; only a null
            // bundle falls through to finishActivity.
            if (arguments != null) {
                return;
            }
        }
        // no arguments: close the screen
        finishActivity();
        Unit unit = Unit.INSTANCE;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_alert, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so they are not handed out after the hierarchy they belong to is
        // gone.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        try {
            // Without a host activity, the toolbar is neither installed as the action bar nor
            // given an up button, but the other views are still filled.
            AppCompatActivity hostActivity = getHostActivity();
            if (hostActivity != null) {
                hostActivity.setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
            }
            hostActivity = getHostActivity();
            if (hostActivity != null) {
                ActionBar actionBar = hostActivity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
            }
            AlertBean alertBean = this.alert;
            if (alertBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alert");
            }
            String color = alertBean.getColor();
            if (color != null) {
                int intValue;
                // parseColor throws IllegalArgumentException for an unknown color string; the
                // catch absorbs it and skips all later view setup.
                int parseColor = Color.parseColor(color);
                // plain yellow is replaced by the app's alert yellow
                if (parseColor == -256) {
                    // -256 is 0xFFFFFF00 as a signed int, which is opaque yellow, so for example
                    // "#FFFF00" takes this branch.
                    intValue = getResources().getColor(R.color.alert_yellow);
                } else {
                    intValue = parseColor;
                }
                ((Toolbar) _$_findCachedViewById(R.id.toolbar)).setBackgroundColor(intValue);
            }
            // Throws if the layout has no toolbar; the catch below turns that into skipping the
            // title and every later view.
            Toolbar toolbar = (Toolbar) _$_findCachedViewById(R.id.toolbar);
            Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
            AlertBean alertBean2 = this.alert;
            if (alertBean2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alert");
            }
            toolbar.setTitle(alertBean2.getDescriptionString());
            AlertBean alertBean3 = this.alert;
            if (alertBean3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alert");
            }
            com.evbebex.weatherapi.alerts.AlertBean.AreaBean aeraBean = alertBean3.getAeraBean();
            if (aeraBean != null) {
                String summary = aeraBean.getSummary();
                // Null and empty summaries are skipped. A summary containing "Accu", matched
                // case-sensitively, is also left out of the view.
                boolean isEmpty = summary == null || summary.length() == 0;
                if (!isEmpty) {
                    summary = aeraBean.getSummary();
                    if (summary == null) {
                        Intrinsics.throwNpe();
                    }
                    if (!StringsKt.contains((CharSequence) summary, (CharSequence) "Accu", false)) {
                        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_alert_summary);
                        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_alert_summary");
                        textView.setText(aeraBean.getSummary());
                    }
                }
                String detail = aeraBean.getDetail();
                if (!(detail == null || detail.length() == 0)) {
                    TextView textView2 = (TextView) _$_findCachedViewById(R.id.tv_alert_desc);
                    Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_alert_desc");
                    detail = aeraBean.getDetail();
                    // The pattern contains literal quote characters, so it removes only a quoted
                    // tag such as "<br>" together with its quotes; a bare <br> is kept.
                    textView2.setText(detail != null ? new Regex("\"<[.[^>]]*>\"").replace(detail, "") : null);
                }
            }
            // Text is name, comma, country, for example "Paris, France"; a null name or country is
            // appended as the text "null".
            TextView textView3 = (TextView) _$_findCachedViewById(R.id.tv_location);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "tv_location");
            StringBuilder stringBuilder = new StringBuilder();
            LocationBean locationBean = this.location;
            if (locationBean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("location");
            }
            stringBuilder = stringBuilder.append(locationBean.getLocationName());
            stringBuilder.append(", ");
            LocationBean locationBean2 = this.location;
            if (locationBean2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("location");
            }
            stringBuilder.append(locationBean2.getCountryName());
            textView3.setText(stringBuilder.toString());
        } catch (Exception | OutOfMemoryError e) {
        }
    }
}
