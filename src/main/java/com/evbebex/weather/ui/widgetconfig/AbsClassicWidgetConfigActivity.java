/*
 * Lets the user choose how opaque a home-screen widget's background is, previewing the result over
 * the current wallpaper before saving it. onCreate sets the layout, takes the config store from
 * the subclass, reads the widget id from the launching intent, then initView builds the toolbar,
 * lets the subclass adjust the layout, loads the saved opacity and wires the seek bar and done
 * button. The seek bar writes the shared percent field and the done button persists it for
 * widgetId. The config must be set before initView runs, because initView reads from it at once.
 */
package com.evbebex.weather.ui.widgetconfig;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.evbebex.weather.curve.ExtensionsKt;
import com.evbebex.weather.ui.appwidget.AppWidgetConfig;
import com.evbebex.weather.ui.appwidget.WidgetType;
import com.evbebex.weather.work.WeatherWorkScheduler;
import com.network.best.weather.forecast.R;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Subclasses supply the preview drawable, the config store, the widget type and a relayout hook
 * that edits getApplyConstraintSet() between its clone and apply steps.
 */
public abstract class AbsClassicWidgetConfigActivity extends AppCompatActivity {
    /**
     * Created on first lookup; a stored null reads the same as no entry, so an id with no view is
     * searched again on every call.
     */
    private HashMap _$_findViewCache;

    @NotNull
    private final ConstraintSet applyConstraintSet = new ConstraintSet();
    private AppWidgetConfig.ClassicWidgetConfig config;
    /**
     * Opacity as a fraction from 0 to 1; seek bar progress maps here divided by 100.
     */
    private float percent;
    /**
     * Stays 0 when the intent carries no id, and the done button then stores nothing.
     */
    private int widgetId;

    @DrawableRes
    protected abstract int providePreviewImage();

    @NotNull
    protected abstract AppWidgetConfig.ClassicWidgetConfig provideWidgetConfig();

    @WidgetType
    protected abstract int provideWidgetType();

    /**
     * Runs inside initView after the constraint set is cloned and before it is applied, so edits
     * made through getApplyConstraintSet() here reach the layout.
     */
    protected abstract void relayout();

    @NotNull
    protected final ConstraintSet getApplyConstraintSet() {
        return this.applyConstraintSet;
    }

    /**
     * Calls findViewById only on the first request for a given id and serves later requests from
     * the map.
     */
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            view = findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Any exception or OutOfMemoryError, including a wallpaper drawable that is not a
     * BitmapDrawable and fails the cast, leaves the preview without a wallpaper behind it.
     */
    private final void setupPreviewBg() {
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            Intrinsics.checkExpressionValueIsNotNull(wallpaperManager, "wallpaperManager");
            Drawable drawable = wallpaperManager.getDrawable();
            if (drawable != null) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
                // Scales to 512 px wide while keeping the aspect ratio: a 1080x1920 wallpaper
                // gives 1920*512/1080 = 910 px high, with integer division dropping the fraction.
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, 512, (bitmap.getHeight() * 512) / bitmap.getWidth(), true);
                ImageView imageView = (ImageView) _$_findCachedViewById(R.id.bg_preview);
                imageView.setImageBitmap(createScaledBitmap);
            }
        } catch (Exception | OutOfMemoryError unused) {
        }
    }

    /**
     * Both label and tint come from percent: 0.6 gives an alpha of (int)(0.6*255) = 153 for the
     * black background and the text "60%".
     */
    private final void updateBackgroundAlpha() {
        int i2 = (int) (this.percent * 255.0f);
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_alpha_percent);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_alpha_percent");
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        String format = String.format(locale, "%d%%", Arrays.copyOf(new Object[]{Integer.valueOf((int) (this.percent * 100))}, 1));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(locale, format, *args)");
        textView.setText(format);
        ((ImageView) _$_findCachedViewById(R.id.img_preview)).setBackgroundColor(Color.argb(i2, 0, 0, 0));
    }

    /**
     * Only a launch with the widget configure action is accepted; any other intent finishes the
     * activity. A success result carrying the id is set at once, so it is already in place if the
     * activity ends before done is pressed.
     */
    private final void handleIntent() {
        Intent intent = getIntent();
        if (intent != null && Intrinsics.areEqual((Object) "android.appwidget.action.APPWIDGET_CONFIGURE", (Object) intent.getAction())) {
            // The fallback is the field's current value, which is still 0 here.
            this.widgetId = intent.getIntExtra("appWidgetId", this.widgetId);
            setResult(RESULT_OK, new Intent().putExtra("appWidgetId", this.widgetId));
            return;
        }
        finish();
    }

    private final void initView() {
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.toolbar));
        ActionBar p2 = getSupportActionBar();
        if (p2 != null) {
            p2.setDisplayHomeAsUpEnabled(true);
        }
        // Cloning must come before relayout so the subclass edits start from the inflated
        // constraints; applyTo then writes them back to the layout.
        this.applyConstraintSet.clone((ConstraintLayout) _$_findCachedViewById(R.id.constraint_layout));
        ((ImageView) _$_findCachedViewById(R.id.img_preview)).setImageResource(providePreviewImage());
        relayout();
        this.applyConstraintSet.applyTo((ConstraintLayout) _$_findCachedViewById(R.id.constraint_layout));
        // config is filled in onCreate before initView, so a null here throws.
        AppWidgetConfig.ClassicWidgetConfig classicWidgetConfig = this.config;
        if (classicWidgetConfig == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The saved opacity for this widget sets both the label and the starting seek bar
        // position.
        this.percent = classicWidgetConfig.getAlpha(this.widgetId);
        updateBackgroundAlpha();
        ((AppCompatSeekBar) _$_findCachedViewById(R.id.seek_bar_alpha)).setProgress((int) (this.percent * 100));
        ((AppCompatSeekBar) _$_findCachedViewById(R.id.seek_bar_alpha)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(@NotNull SeekBar seekBar, int i2, boolean z) {
                Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
                // Progress 45 becomes 0.45 and immediately refreshes the label and tint.
                AbsClassicWidgetConfigActivity.this.percent = i2 / 100.0f;
                AbsClassicWidgetConfigActivity.this.updateBackgroundAlpha();
            }

            @Override
            public void onStartTrackingTouch(@NotNull SeekBar seekBar) {
                Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
            }

            @Override
            public void onStopTrackingTouch(@NotNull SeekBar seekBar) {
                Intrinsics.checkParameterIsNotNull(seekBar, "seekBar");
            }
        });
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.btn_done);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "btn_done");
        // Saves the chosen alpha for a valid widget, then closes and refreshes the widgets
        final class DoneClickAction extends Lambda<Unit> implements Function0<Unit> {
            DoneClickAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                // An id of 0 means none came in, so nothing is stored and the result set earlier
                // stays as is.
                if (AbsClassicWidgetConfigActivity.this.widgetId != 0) {
                    AppWidgetConfig.ClassicWidgetConfig widgetConfig = AbsClassicWidgetConfigActivity.this.config;
                    if (widgetConfig == null) {
                        Intrinsics.throwNpe();
                    }
                    widgetConfig.setAlpha(AbsClassicWidgetConfigActivity.this.widgetId, AbsClassicWidgetConfigActivity.this.percent);
                    AbsClassicWidgetConfigActivity.this.setResult(RESULT_OK, new Intent().putExtra("appWidgetId", AbsClassicWidgetConfigActivity.this.widgetId));
                }
                // The activity closes and a weather update is requested whatever the widget id
                // was.
                AbsClassicWidgetConfigActivity.this.finish();
                WeatherWorkScheduler.INSTANCE.requestUpdate(true, true);
                return Unit.INSTANCE;
            }
        }
        ExtensionsKt.clickDelay(imageView, 0L, new DoneClickAction(), 1, null);
        // Runs last, after the preview image and opacity are already set.
        setupPreviewBg();
    }

    @Override
    public void onBackPressed() {
        try {
            setResult(RESULT_OK, new Intent().putExtra("appWidgetId", this.widgetId));
            super.onBackPressed();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before config, intent handling and view lookups.
        setContentView(R.layout.activity_appwidget_config);
        this.config = provideWidgetConfig();
        // handleIntent may call finish(), but onCreate still goes on to initView.
        handleIntent();
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        try {
            Result.Companion companion = Result.Companion;
            if (item.getItemId() == android.R.id.home || item.getItemId() == com.evbebex.ad.R.id.home) {
                onBackPressed();
                return true;
            }
            Object result = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            Object failure = ResultKt.createFailure(th);
        }
        return super.onOptionsItemSelected(item);
    }
}
