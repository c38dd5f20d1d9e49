package com.evbebex.weather.ui.widgetconfig;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evbebex.weather.R;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.appwidget.AppWidgetConfig;
import com.evbebex.weather.curve.ExtensionsKt;
import com.evbebex.weather.ui.base.BaseActivity;
import com.evbebex.weather.ui.city.SearchCityActivity;
import com.evbebex.weather.work.WidgetUpdateWork;
import com.evbebex.weather.work.WorkScheduler;
import com.evbebex.weatherapi.locations.CityBean;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0015\u001a\u00020\u0016H\u0002J\"\u0010\u0017\u001a\u00020\u00162\u0006\u0010\u0018\u001a\u00020\u00042\u0006\u0010\u0019\u001a\u00020\u00042\b\u0010\u001a\u001a\u0004\u0018\u00010\u001bH\u0014J\u0012\u0010\u001c\u001a\u00020\u00162\b\u0010\u001d\u001a\u0004\u0018\u00010\u001eH\u0014J\u000e\u0010\u001f\u001a\u00020\u00162\u0006\u0010 \u001a\u00020!R\u0014\u0010\u0003\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0011\u0010\u0007\u001a\u00020\b\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u001e\u0010\u000b\u001a\u00020\f8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001a\u0010\u0011\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0006\"\u0004\b\u0013\u0010\u0014\u00a8\u0006\"", d2 = {"Lcom/evbebex/weather/ui/widgetconfig/SetLocationWidgetConfigActivity;", "Lcom/evbebex/weather/ui/base/BaseActivity;", "()V", "REQUEST_CODE", "", "getREQUEST_CODE", "()I", "cityAdapter", "Lcom/evbebex/weather/ui/widgetconfig/WidgetCityAdapter;", "getCityAdapter", "()Lcom/evbebex/weather/ui/widgetconfig/WidgetCityAdapter;", "viewModel", "Lcom/evbebex/weather/ui/widgetconfig/WidgetCityViewModel;", "getViewModel", "()Lcom/evbebex/weather/ui/widgetconfig/WidgetCityViewModel;", "setViewModel", "(Lcom/evbebex/weather/ui/widgetconfig/WidgetCityViewModel;)V", "widget", "getWidget", "setWidget", "(I)V", "handleIntent", "", "onActivityResult", "requestCode", "resultCode", "data", "Landroid/content/Intent;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "returenResult", "key", "", "app_release"}, k = 1, mv = {1, 1, 16})
public final class SetLocationWidgetConfigActivity extends BaseActivity {
    @Inject
    @NotNull
    public WidgetCityViewModel viewModel;
    private HashMap _$_findViewCache;
    @NotNull
    private final WidgetCityAdapter cityAdapter = new WidgetCityAdapter();
    private int widget = -1;
    private final int REQUEST_CODE = 1001;

    private final void handleIntent() {
        Intent intent = getIntent();
        if (intent == null || !Intrinsics.areEqual((Object) "android.appwidget.action.APPWIDGET_CONFIGURE", (Object) intent.getAction())) {
            finish();
            return;
        }
        this.widget = intent.getIntExtra("appWidgetId", this.widget);
        setResult(RESULT_OK, new Intent().putExtra("appWidgetId", this.widget));
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @NotNull
    public final WidgetCityAdapter getCityAdapter() {
        return this.cityAdapter;
    }

    public final void setWidget(int widget) {
        this.widget = widget;
    }

    public final void setViewModel(@NotNull WidgetCityViewModel widgetCityViewModel) {
        Intrinsics.checkParameterIsNotNull(widgetCityViewModel, "<set-?>");
        this.viewModel = widgetCityViewModel;
    }

    public final void returenResult(@NotNull String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        AppWidgetConfig.INSTANCE.setWidgetCityKey(this.widget, key);
        if (this.widget != 0) {
            setResult(RESULT_OK, new Intent().putExtra("appWidgetId", this.widget));
            WorkScheduler.instance.startWork(WidgetUpdateWork.Companion.getWorkTag(), this.widget);
        }
        finish();
    }

    public final int getREQUEST_CODE() {
        return this.REQUEST_CODE;
    }

    @NotNull
    public final WidgetCityViewModel getViewModel() {
        WidgetCityViewModel widgetCityViewModel = this.viewModel;
        if (widgetCityViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return widgetCityViewModel;
    }

    public final int getWidget() {
        return this.widget;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && intent != null) {
            String stringExtra = intent.getStringExtra("data");
            if (stringExtra != null) {
                returenResult(stringExtra);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) com.network.best.weather.forecast.R.layout.activity_widget_select_location);
        setSupportActionBar((MaterialToolbar) _$_findCachedViewById(R.id.toolbar));
        handleIntent();
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
        MaterialToolbar materialToolbar = (MaterialToolbar) _$_findCachedViewById(R.id.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(materialToolbar, "toolbar");
        materialToolbar.setNavigationIcon((Drawable) null);
        FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.ly_find_me);
        Intrinsics.checkExpressionValueIsNotNull(frameLayout, "ly_find_me");
        ExtensionsKt.clickDelay(frameLayout, 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // "-1" stands for the current location
                returenResult("-1");
                return Unit.INSTANCE;
            }
        }, 1, null);
        FloatingActionButton floatingActionButton = (FloatingActionButton) _$_findCachedViewById(R.id.btn_add_city);
        Intrinsics.checkExpressionValueIsNotNull(floatingActionButton, "btn_add_city");
        ExtensionsKt.clickDelay(floatingActionButton, 0L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                SearchCityActivity.Companion.start(SetLocationWidgetConfigActivity.this, getREQUEST_CODE());
                return Unit.INSTANCE;
            }
        }, 1, null);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        this.cityAdapter.setOnCityClick(new Function1<CityBean, Unit>() {
            @Override
            public Unit invoke(@NotNull CityBean it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                returenResult(it.getKey());
                return Unit.INSTANCE;
            }
        });
        recyclerView.setAdapter(this.cityAdapter);
        WidgetCityViewModel widgetCityViewModel = this.viewModel;
        if (widgetCityViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        widgetCityViewModel.getCities().observe(this, new Observer<List<CityBean>>() {
            @Override
            public void onChanged(List<CityBean> list) {
                getCityAdapter().setCities(list);
            }
        });
    }
}
