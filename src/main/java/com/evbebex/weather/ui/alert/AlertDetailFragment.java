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

import com.evbebex.weather.AppResources;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.network.best.weather.forecast.R;

import g.o2.t.i0;
import g.w1;
import g.x2.o;
import g.x2.s;

import java.util.HashMap;

/**
 * Shows one alert for one location. Both values come from the fragment arguments under "data" and
 * "location", the keys AlertActivity writes.
 */
public final class AlertDetailFragment extends BaseFragment {
    @k.b.a.d_2
    public AlertBean alert;
    @k.b.a.d_2
    public LocationBean location;
    private HashMap viewCache3;

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache3 != null) {
            this.viewCache3.clear();
        }
    }

    /**
     * Caches views by id. Returns null without caching while the fragment has no view yet.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache3 == null) {
            this.viewCache3 = new HashMap();
        }
        View view = (View) this.viewCache3.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = getView();
        if (view == null) {
            return null;
        }
        view = view.findViewById(i);
        this.viewCache3.put(Integer.valueOf(i), view);
        return view;
    }

    @k.b.a.d_2
    public final AlertBean getAlert() {
        AlertBean alertBean = this.alert;
        if (alertBean == null) {
            i0.j("alert");
        }
        return alertBean;
    }

    @k.b.a.d_2
    public final LocationBean getLocation() {
        LocationBean locationBean = this.location;
        if (locationBean == null) {
            i0.j("location");
        }
        return locationBean;
    }

    public final void setAlert(@k.b.a.d_2 AlertBean alertBean) {
        i0.f(alertBean, "<set-?>");
        this.alert = alertBean;
    }

    public final void setLocation(@k.b.a.d_2 LocationBean locationBean) {
        i0.f(locationBean, "<set-?>");
        this.location = locationBean;
    }

    /**
     * Both keys must be present. finishActivity runs only when getArguments() returns null,
     * because the inner arguments check always returns early.
     */
    @Override
    public void onCreate(@k.b.a.e_2 Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            Parcelable parcelable = arguments.getParcelable("location");
            if (parcelable == null) {
                i0.e();
            }
            this.location = (LocationBean) parcelable;
            parcelable = arguments.getParcelable("data");
            if (parcelable == null) {
                i0.e();
            }
            this.alert = (AlertBean) parcelable;
            if (arguments != null) {
                return;
            }
        }
        // no arguments: close the screen
        finishActivity();
        w1 unit = w1.a;
    }

    @Override
    @k.b.a.e_2
    public View onCreateView(@k.b.a.d_2 LayoutInflater layoutInflater, @k.b.a.e_2 ViewGroup viewGroup, @k.b.a.e_2 Bundle bundle) {
        i0.f(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_alert, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is torn down so later lookups cannot return views from the old
        // hierarchy.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(@k.b.a.d_2 View view, @k.b.a.e_2 Bundle bundle) {
        i0.f(view, "view");
        super.onViewCreated(view, bundle);
        // Any exception, such as Color.parseColor rejecting an unknown colour string, silently
        // ends setup. Later steps such as the title and the location text are then never applied.
        try {
            AppCompatActivity hostActivity = getHostActivity();
            if (hostActivity != null) {
                hostActivity.setSupportActionBar((Toolbar) _$_findCachedViewById(AppResources.ViewIds.toolbar));
            }
            // Read again after setSupportActionBar so the action bar comes from this toolbar.
            hostActivity = getHostActivity();
            if (hostActivity != null) {
                ActionBar actionBar = hostActivity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.d(true);
                }
            }
            AlertBean alertBean = this.alert;
            if (alertBean == null) {
                i0.j("alert");
            }
            String color = alertBean.getColor();
            if (color != null) {
                int intValue;
                // -256 is 0xFFFFFF00, opaque yellow, which is what "#FFFF00" parses to.
                int parseColor = Color.parseColor(color);
                // plain yellow is replaced by the app's alert yellow
                if (parseColor == -256) {
                    intValue = getResources().getColor(R.color.alert_yellow);
                } else {
                    intValue = parseColor;
                }
                ((Toolbar) _$_findCachedViewById(AppResources.ViewIds.toolbar)).setBackgroundColor(intValue);
            }
            Toolbar toolbar = (Toolbar) _$_findCachedViewById(AppResources.ViewIds.toolbar);
            i0.a(toolbar, "toolbar");
            AlertBean alertBean2 = this.alert;
            if (alertBean2 == null) {
                i0.j("alert");
            }
            toolbar.setTitle(alertBean2.getDescriptionString());
            AlertBean alertBean3 = this.alert;
            if (alertBean3 == null) {
                i0.j("alert");
            }
            com.evbebex.weatherapi.alerts.AlertBean.AreaBean aeraBean = alertBean3.getAeraBean();
            if (aeraBean != null) {
                String summary = aeraBean.getSummary();
                // Null and empty summaries are both skipped.
                boolean isEmpty = summary == null || summary.length() == 0;
                if (!isEmpty) {
                    summary = aeraBean.getSummary();
                    if (summary == null) {
                        i0.e();
                    }
                    // The summary is shown only when this check against "Accu" returns false;
                    // otherwise the summary view is left untouched.
                    if (!s.c((CharSequence) summary, (CharSequence) "Accu", false, 2, (Object) null)) {
                        TextView textView = (TextView) _$_findCachedViewById(AppResources.ViewIds.tv_alert_summary);
                        i0.a(textView, "tv_alert_summary");
                        textView.setText(aeraBean.getSummary());
                    }
                }
                // Detail does not depend on the summary, so it is shown even when the summary is
                // skipped.
                String detail = aeraBean.getDetail();
                if (!(detail == null || detail.length() == 0)) {
                    TextView textView2 = (TextView) _$_findCachedViewById(AppResources.ViewIds.tv_alert_desc);
                    i0.a(textView2, "tv_alert_desc");
                    detail = aeraBean.getDetail();
                    textView2.setText(detail != null ? new o("\"<[.[^>]]*>\"").a(detail, "") : null);
                }
            }
            TextView textView3 = (TextView) _$_findCachedViewById(AppResources.ViewIds.tv_location);
            i0.a(textView3, "tv_location");
            // Shown as "<location name>, <country name>", for example "Oslo, Norway".
            StringBuilder stringBuilder = new StringBuilder();
            LocationBean locationBean = this.location;
            if (locationBean == null) {
                i0.j("location");
            }
            stringBuilder = stringBuilder.append(locationBean.getLocationName());
            stringBuilder.append(", ");
            LocationBean locationBean2 = this.location;
            if (locationBean2 == null) {
                i0.j("location");
            }
            stringBuilder.append(locationBean2.getCountryName());
            textView3.setText(stringBuilder.toString());
        } catch (Exception | OutOfMemoryError e) {
        }
    }
}
