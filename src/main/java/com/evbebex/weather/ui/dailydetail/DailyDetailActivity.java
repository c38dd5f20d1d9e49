/*
 * Day-by-day detail pager. Companion.start sends the whole daily list, the selected index and the
 * location's zone. onCreate builds a ViewPager2 whose FragmentStateAdapter makes one
 * DailyDetailFragment per day, then jumps to the selected day without animation. Each page gets
 * only its own day plus the shared zone, so pages don't depend on each other. A missing or empty
 * list closes the screen.
 */
package com.evbebex.weather.ui.dailydetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.evbebex.weather.curve.FragmentArgs;
import com.evbebex.weather.ui.base.BaseActivity;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;
import com.network.best.weather.forecast.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * One DailyDetailFragment page per day; each page gets {"data": its day, "timezone": the zone}.
 */
public final class DailyDetailActivity extends BaseActivity {
    private static final String KEY_DATA = "data";
    private static final String KEY_INDEX = "index";
    private static final String KEY_TIMEZONE = "timezone";
    public static final Companion COMPANION = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final void start(@NotNull Context context, @Nullable TimeZoneBean timeZone, int index, @NotNull List<DailyForecastItemBean> data) {
            Intent intent = new Intent(context, DailyDetailActivity.class);
            // putParcelableArrayListExtra takes an ArrayList, so any List is copied first.
            intent.putParcelableArrayListExtra(KEY_DATA, new ArrayList<>(data));
            intent.putExtra(KEY_INDEX, index);
            // A null zone is allowed and arrives as a null extra.
            intent.putExtra(KEY_TIMEZONE, timeZone);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_detail);
        showToolbar(getString(R.string.title_daily_detail));
        ArrayList<DailyForecastItemBean> data = getIntent().getParcelableArrayListExtra(KEY_DATA);
        // With no days the pager would have no pages, so the screen closes instead.
        if (data == null || data.isEmpty()) {
            finish();
            return;
        }
        TimeZoneBean timeZone = getIntent().getParcelableExtra(KEY_TIMEZONE);
        ViewPager2 pager = findViewById(R.id.view_pager);
        pager.setAdapter(new DailyPagerAdapter(this, timeZone, data));
        // ViewPager2 clamps the index to the page range, and false skips the scroll animation. For
        // example, 7 days with index 3 opens the fourth day.
        pager.setCurrentItem(getIntent().getIntExtra(KEY_INDEX, 0), false);
    }

    /**
     * FragmentStateAdapter creates pages on demand and may destroy offscreen ones, so
     * createFragment rebuilds each page from its position alone.
     */
    static final class DailyPagerAdapter extends FragmentStateAdapter {
        private final TimeZoneBean timeZone;
        private final List<DailyForecastItemBean> items;

        DailyPagerAdapter(FragmentActivity activity, TimeZoneBean timeZone, List<DailyForecastItemBean> items) {
            super(activity);
            this.timeZone = timeZone;
            this.items = items;
        }

        @NotNull
        @Override
        public Fragment createFragment(int position) {
            Bundle bundle = new Bundle();
            // The keys match the activity's extras, so DailyDetailFragment reads the same names.
            bundle.putParcelable(KEY_TIMEZONE, timeZone);
            bundle.putParcelable(KEY_DATA, items.get(position));
            return FragmentArgs.INSTANCE.createWithBundle(DailyDetailFragment.class, bundle);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
