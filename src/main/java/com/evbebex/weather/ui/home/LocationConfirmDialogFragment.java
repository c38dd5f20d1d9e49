package com.evbebex.weather.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.evbebex.weather.curve.AnalyticsTracker;
import com.network.best.weather.forecast.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;

@kotlin.Metadata(mv = {1, 1, 15}, bv = {1, 0, 3}, k = 1, d1 = {"\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u0018\0 \"2\u00020\u0001:\u0001\"B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0010\u001a\u00020\u00052\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0016J&\u0010\u0013\u001a\u0004\u0018\u00010\u00142\u0006\u0010\u0015\u001a\u00020\u00162\b\u0010\u0017\u001a\u0004\u0018\u00010\u00182\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0016J\b\u0010\u0019\u001a\u00020\u0005H\u0016J\u001a\u0010\u001a\u001a\u00020\u00052\u0006\u0010\u001b\u001a\u00020\u00142\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0016J\u0012\u0010\u001c\u001a\u00020\u00052\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0016J\u0018\u0010\u001d\u001a\u00020\u00052\u0006\u0010\u001e\u001a\u00020\u001f2\u0006\u0010 \u001a\u00020!H\u0016R\"\u0010\u0003\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\tR\u001c\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000f\u00a8\u0006#"}, d2 = {"Lcom/evbebex/weather/ui/home/LocationConfirmDialogFragment;", "Lcom/google/android/material/bottomsheet/BottomSheetDialogFragment;", "()V", "callback", "Lkotlin/Function0;", "", "getCallback", "()Lkotlin/jvm/functions/Function0;", "setCallback", "(Lkotlin/jvm/functions/Function0;)V", "location", "Lcom/evbebex/weatherapi/locations/LocationBean;", "getLocation", "()Lcom/evbebex/weatherapi/locations/LocationBean;", "setLocation", "(Lcom/evbebex/weatherapi/locations/LocationBean;)V", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "onDestroy", "onViewCreated", "view", "onViewStateRestored", "setupDialog", "dialog", "Landroid/app/Dialog;", "style", "", "Companion", "app_release"})
public final class LocationConfirmDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    @org.jetbrains.annotations.Nullable
    private kotlin.jvm.functions.Function0<kotlin.Unit> callback;
    @org.jetbrains.annotations.Nullable
    private com.evbebex.weatherapi.locations.LocationBean location;
    private java.util.HashMap _$_findViewCache;
    public static final com.evbebex.weather.ui.home.LocationConfirmDialogFragment.Companion Companion = new Companion(null);

    
    @java.lang.Override()
    public void setupDialog(@org.jetbrains.annotations.NotNull()
                                   android.app.Dialog dialog, int style) {
        Window window = dialog.getWindow();
        // 1024 = FLAG_FULLSCREEN
        window.setFlags(1024, 1024);
    }
    
    public LocationConfirmDialogFragment() {
        super();
    }
    
    @org.jetbrains.annotations.Nullable()
    public final kotlin.jvm.functions.Function0<kotlin.Unit> getCallback() {
        return callback;
    }
    
    public final void setCallback(@org.jetbrains.annotations.Nullable()
                                  kotlin.jvm.functions.Function0<kotlin.Unit> p0) {
        callback = p0;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.evbebex.weatherapi.locations.LocationBean getLocation() {
        return location;
    }
    
    public final void setLocation(@org.jetbrains.annotations.Nullable()
                                  com.evbebex.weatherapi.locations.LocationBean p0) {
        location = p0;
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
                         android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        location = arguments != null ? (com.evbebex.weatherapi.locations.LocationBean) arguments.getParcelable("data") : null;
        // A recreated dialog has lost the callback that its "not accurate" button runs.
        if (location == null || (savedInstanceState != null && callback == null)) {
            dismissAllowingStateLoss();
        }
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
                                          android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
                                          android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
                                          android.os.Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_location_confirm, container, false);
    }
    
    @java.lang.Override()
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
                              android.view.View view, @org.jetbrains.annotations.Nullable()
                              android.os.Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);
            if (location == null) {
                dismissAllowingStateLoss();
                // nothing to show without a location
                return;
            }
            TextView descView = (TextView) findCachedViewById(com.evbebex.weather.R.id.tv_desc);
            descView.setText(HtmlCompat.fromHtml(getString(R.string.location_confirm_desc, location.getLocationName()), 0));
            ((LinearLayout) findCachedViewById(com.evbebex.weather.R.id.ly_btn_ok)).setOnClickListener(v -> {
                AnalyticsTracker.INSTANCE.trackEvent("\u5b9a\u4f4d\u76f8\u5173", "\u5b9a\u4f4d\u786e\u8ba4Dialog",
                        "\u5b9a\u4f4d\u51c6\u786e");
                dismissAllowingStateLoss();
            });
            ((LinearLayout) findCachedViewById(com.evbebex.weather.R.id.ly_no)).setOnClickListener(v -> {
                AnalyticsTracker.INSTANCE.trackEvent("\u5b9a\u4f4d\u76f8\u5173", "\u5b9a\u4f4d\u786e\u8ba4Dialog",
                        "\u5b9a\u4f4d\u4e0d\u51c6\u786e");
                Function0<Unit> currentCallback = getCallback();
                if (currentCallback != null) {
                    currentCallback.invoke();
                }
                dismissAllowingStateLoss();
            });
            ((ImageView) findCachedViewById(com.evbebex.weather.R.id.btn_close)).setOnClickListener(v -> dismissAllowingStateLoss());
        } catch (Exception | OutOfMemoryError e) {
            // failures while binding the dialog are ignored
        }
    }
    
    @java.lang.Override()
    public void onViewStateRestored(@org.jetbrains.annotations.Nullable()
                                    android.os.Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            com.evbebex.weatherapi.locations.LocationBean restored = (com.evbebex.weatherapi.locations.LocationBean) savedInstanceState.getParcelable("location");
            if (restored != null) {
                location = restored;
            }
        }
    }
    
    public void clearCachedViews() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
    
    public android.view.View findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    public static final class Companion {
        
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        public final void show(@org.jetbrains.annotations.NotNull()
                               androidx.fragment.app.FragmentManager fragmentManager, @org.jetbrains.annotations.Nullable()
                               com.evbebex.weatherapi.locations.LocationBean bean, @org.jetbrains.annotations.Nullable()
                               kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
            if (bean == null) {
                return;
            }
            try {
                LocationConfirmDialogFragment fragment = new LocationConfirmDialogFragment();
                fragment.setCallback(callback);
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", bean);
                fragment.setArguments(bundle);
                fragment.show(fragmentManager, "");
            } catch (Exception | OutOfMemoryError e) {
                // failures while showing the dialog are ignored
            }
        }
    }
}
