/*
 * Shows hourly forecasts as swipeable pages, one fragment per HourlyForecastBean, over a
 * background that matches the selected hour's weather icon and day or night state. Companion.start
 * packs the list, a starting index and a time zone into an Intent, and onCreate reads them back
 * into HourlyPagerAdapter before jumping to that index. The index field is shared: the page-change
 * callback writes it, while the next and previous buttons, updateButtons and updateBackground read
 * it. findCachedViewById memoizes view lookups in a map that clearViewCache empties.
 */
package com.evbebex.weather.ui.hourly;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evbebex.weather.R;
import com.evbebex.weather.ad.AdmobInterstitialAdManager;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.base.BaseActivity;
import com.evbebex.weather.curve.FragmentArgs;
import com.evbebex.weather.curve.ExtensionsKt;
import com.evbebex.weather.curve.WeatherIconMapper2;
import com.evbebex.weather.curve.transform.BlurTransformation;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HourlyDetailActivity extends BaseActivity {

    /**
     * Intent extra keys; KEY_DATA and KEY_TIMEZONE are also reused as the Bundle keys handed to
     * each page fragment in createFragment.
     */
    private static final String KEY_DATA = "data";
    private static final String KEY_INDEX = "index";
    public static final String KEY_TIMEZONE = "timezone";

    public static final Companion Companion = new Companion(null);

    /**
     * Position of the page on screen, kept equal to the pager's current item by onPageSelected.
     */
    private int index;
    private HourlyPagerAdapter adapter;

    /**
     * Maps a boxed view id to the View found for it, so repeated lookups skip findViewById.
     */
    private HashMap viewCache;

    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null result is stored as well, but get still returns null for it, so an id with no
        // view is searched for again on every call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.network.best.weather.forecast.R.layout.activity_hourly);

        setSupportActionBar((Toolbar) findCachedViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The time zone extra is passed on unchanged, null included, to every page fragment.
        adapter = new HourlyPagerAdapter(this, getIntent().getParcelableExtra(KEY_TIMEZONE));
        // A missing data extra reaches setItems as null and fails its null check, so the activity
        // closes before any pager or button wiring runs.
        try {
            adapter.setItems(getIntent().getParcelableArrayListExtra(KEY_DATA));
        } catch (Exception e) {
            finish();
            return;
        }

        ViewPager2 viewPager = (ViewPager2) findCachedViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);

        // Falls back to the first page when no index was sent; smoothScroll false jumps there
        // without animation.
        index = getIntent().getIntExtra(KEY_INDEX, 0);
        ((ViewPager2) findCachedViewById(R.id.view_pager)).setCurrentItem(index, false);
        ((ViewPager2) findCachedViewById(R.id.view_pager)).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                index = position;
                updateButtons();
                updateBackground(adapter.getItems().get(index));
            }
        });

        ImageView btn_next = (ImageView) findCachedViewById(R.id.btn_next);
        // mask 1 keeps the default for the long argument
        ExtensionsKt.clickDelay(btn_next, 0L, () -> {
            // Keeps the target within 0..itemCount-1; with 24 items and index 23 a tap does
            // nothing.
            if (index < adapter.getItemCount() - 1) {
                viewPager.setCurrentItem(index + 1);
            }
            return Unit.INSTANCE;
        }, 1, null);

        ImageView btn_prev = (ImageView) findCachedViewById(R.id.btn_prev);
        ExtensionsKt.clickDelay(btn_prev, 0L, () -> {
            // Stops at the first page, so index never goes below 0.
            if (index > 0) {
                viewPager.setCurrentItem(index - 1);
            }
            return Unit.INSTANCE;
        }, 1, null);

        updateButtons();
        updateBackground(adapter.getItems().get(index));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mask 1 keeps the default for the first argument
        AdmobInterstitialAdManager.showInterstitialAd$default(AdmobInterstitialAdManager.INSTANCE, null, false, 1, null);
    }

    private void updateButtons() {
        // The last-page case is checked first, so a single item (index 0, count 1) shows only the
        // previous button.
        if (index >= adapter.getItemCount() - 1) {
            findCachedViewById(R.id.btn_next).setVisibility(View.GONE);
            findCachedViewById(R.id.btn_prev).setVisibility(View.VISIBLE);
        } else if (index <= 0) {
            findCachedViewById(R.id.btn_next).setVisibility(View.VISIBLE);
            findCachedViewById(R.id.btn_prev).setVisibility(View.GONE);
        } else {
            findCachedViewById(R.id.btn_next).setVisibility(View.VISIBLE);
            findCachedViewById(R.id.btn_prev).setVisibility(View.VISIBLE);
        }
    }

    private void updateBackground(HourlyForecastBean model) {
        // With the setting on, a plain color resource chosen by icon and daylight is used;
        // otherwise the matching drawable is loaded at a quarter of its size, blurred, kept out of
        // the disk cache and cross-faded in.
        if (AppSettings.INSTANCE.isHideBackgroundImage()) {
            ((ImageView) findCachedViewById(R.id.img_bg)).setBackgroundResource(WeatherIconMapper2.instance.getBackgroundColor(model.getWeatherIcon(), model.isDaylight()));
        } else {
            Glide.with(this).load(Integer.valueOf(WeatherIconMapper2.instance.getBackgroundDrawable(model.getWeatherIcon(), model.isDaylight())))
                    .apply(RequestOptions.sizeMultiplierOf(0.25F))
                    // mask 2 keeps the default for the second argument
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 0, 2, null)).diskCacheStrategy(DiskCacheStrategy.NONE))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into((ImageView) findCachedViewById(R.id.img_bg));
        }
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Holds start, the entry point that builds the Intent this activity reads in onCreate.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Copies data into a new ArrayList before adding it as the data extra; any exception or
         * OutOfMemoryError while building or launching is caught, so the activity simply does not
         * start and the caller gets no signal.
         */
        public final void start(Context context, TimeZoneBean timeZoneBean, int index, List<HourlyForecastBean> data) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(timeZoneBean, "timeZoneBean");
            Intrinsics.checkParameterIsNotNull(data, "data");
            try {
                Intent intent = new Intent(context, HourlyDetailActivity.class);
                intent.putExtra(HourlyDetailActivity.KEY_DATA, new ArrayList(data));
                intent.putExtra(HourlyDetailActivity.KEY_INDEX, index);
                intent.putExtra(HourlyDetailActivity.KEY_TIMEZONE, timeZoneBean);
                context.startActivity(intent);
            } catch (Exception | OutOfMemoryError e) {
            }
        }

    }

    /**
     * Supplies ViewPager2 with one fragment per hourly item; items starts as an empty list and is
     * replaced whole by setItems, which then tells the pager to refresh.
     */
    public static final class HourlyPagerAdapter extends FragmentStateAdapter {
        private final TimeZoneBean timeZone;
        private List<HourlyForecastBean> items;

        public final List<HourlyForecastBean> getItems() {
            return this.items;
        }

        public final void setItems(List<HourlyForecastBean> value) {
            Intrinsics.checkParameterIsNotNull(value, "value");
            this.items = value;
            notifyDataSetChanged();
        }

        public final TimeZoneBean getTimeZone() {
            return this.timeZone;
        }

        @Override
        public Fragment createFragment(int position) {
            FragmentArgs fragmentArgs = FragmentArgs.INSTANCE;
            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_TIMEZONE, timeZone);
            bundle.putParcelable(KEY_DATA, this.items.get(position));

            Fragment fragment = fragmentArgs.createWithBundle(HourlyDetailFragment.class, bundle);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Page count equals the list size, which both navigation guards and updateButtons rely
            // on.
            return this.items.size();
        }

        public HourlyPagerAdapter(FragmentActivity activity, TimeZoneBean timeZone) {
            super(activity);
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            this.timeZone = timeZone;
            this.items = CollectionsKt.emptyList();
        }
    }
}
