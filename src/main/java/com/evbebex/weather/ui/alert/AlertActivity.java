package com.evbebex.weather.ui.alert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evbebex.weather.curve.FragmentArgs;
import com.evbebex.weather.ad.AdmobInterstitialAdManager;
import com.evbebex.weather.ui.base.ContainerActivity;
import com.evbebex.weatherapi.alerts.AlertBean;
import com.evbebex.weatherapi.locations.LocationBean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

import java.util.HashMap;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \b2\u00020\u0001:\u0001\bB\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0014J\b\u0010\u0007\u001a\u00020\u0004H\u0014\u00a8\u0006\t", d2 = {"Lcom/evbebex/weather/ui/alert/AlertActivity;", "Lcom/evbebex/weather/ui/base/ContainerActivity;", "()V", "onCreate", "", "savedInstanceState", "Landroid/os/Bundle;", "onDestroy", "Companion", "app_release"}, k = 1, mv = {1, 1, 15})
public final class AlertActivity extends ContainerActivity {
    @NotNull
    public static final String LOCATION_EXTRA = "location";
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(@NotNull Context context, @NotNull LocationBean locationBean, @NotNull AlertBean alertBean) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(locationBean, "locationModel");
            Intrinsics.checkParameterIsNotNull(alertBean, "alertModel");
            Intent intent = new Intent(context, AlertActivity.class);
            intent.putExtra("data", alertBean);
            intent.putExtra("location", locationBean);
            context.startActivity(intent);
        }
    }

    private HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        FragmentArgs fragmentArgs = FragmentArgs.INSTANCE;
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("data", getIntent().getParcelableExtra("data"));
        bundle2.putParcelable("location", getIntent().getParcelableExtra("location"));
        replaceFragment(fragmentArgs.createWithBundle(AlertDetailFragment.class, bundle2));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // both arguments left at their defaults
        AdmobInterstitialAdManager.showInterstitialAd$default(AdmobInterstitialAdManager.INSTANCE, null, false, 3, null);
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }
}
