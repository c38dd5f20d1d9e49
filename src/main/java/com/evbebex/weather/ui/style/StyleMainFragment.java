/*
 * Shows the three style pages in a ViewPager2 under a TabLayout, and installs the layout's toolbar
 * as the host activity's action bar with an up arrow. Tabs and pages are linked in both
 * directions: a selected tab moves the pager, and a selected page selects the matching tab. Each
 * listener first checks whether the other side already matches, so that one change is not echoed
 * back as a second one. Views are found through a per-fragment id cache, which is emptied when the
 * view is destroyed.
 */
package com.evbebex.weather.ui.style;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evbebex.weather.curve.FragmentArgs;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.style.icon.IconStyleFragment;
import com.evbebex.weather.ui.style.notification.NotificationStyleFragment;
import com.evbebex.weather.ui.style.widget.WidgetStyleFragment;
import com.network.best.weather.forecast.R;

import java.util.HashMap;

public final class StyleMainFragment extends BaseFragment {
    /**
     * Maps a view id to the View found under getView(). It is created on first use and cleared in
     * onDestroyView, so views from a destroyed layout are never handed out for the next one.
     */
    private java.util.HashMap _$_findViewCache;

    @java.lang.Override()
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_style_main, container, false);
    }

    @java.lang.Override()
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatActivity activity = getHostActivity();
        if (activity != null) {
            // This must run before getSupportActionBar below, so that the action bar returned
            // there belongs to this toolbar.
            activity.setSupportActionBar((Toolbar) findCachedViewById(R.id.toolbar));
        }
        AppCompatActivity activity1 = getHostActivity();
        if (activity1 != null) {
            ActionBar actionBar = activity1.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        ViewPager2 pager = (ViewPager2) findCachedViewById(R.id.view_pager);
        // A new adapter is made each time the view is created. Because it is built from this
        // fragment, it uses this fragment's child fragment manager and lifecycle for the page
        // fragments.
        pager.setAdapter(new StylePagerAdapter(this));
        ((TabLayout) findCachedViewById(R.id.tab_layout))
                .addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewPager2 pager = (ViewPager2) StyleMainFragment.this.findCachedViewById(R.id.view_pager);
                // Skipping when the pager already shows this position stops a tab selected by
                // onPageSelected from setting the page a second time.
                if (pager.getCurrentItem() != tab.getPosition()) {
                    ViewPager2 pager1 = (ViewPager2) StyleMainFragment.this.findCachedViewById(R.id.view_pager);
                    pager1.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
        });
        ((ViewPager2) findCachedViewById(R.id.view_pager)).registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout layout = (TabLayout) StyleMainFragment.this.findCachedViewById(R.id.tab_layout);
                // The same guard, the other way round: after a tab tap has moved the pager, the
                // tab already matches and is not selected again.
                if (layout.getSelectedTabPosition() != position) {
                    TabLayout.Tab tabAt = ((TabLayout) StyleMainFragment.this.findCachedViewById(R.id.tab_layout)).getTabAt(position);
                    // getTabAt returns null for a position outside the tab count, for example if
                    // the layout holds fewer tabs than the adapter's three pages.
                    if (tabAt != null) {
                        tabAt.select();
                    }
                }
            }
        });
    }

    @java.lang.Override()
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example on the back stack, so the cached views of
        // the old layout are dropped here.
        clearViewCache();
    }

    public StyleMainFragment() {
        super();
    }

    @java.lang.Override()
    public void clearViewCache() {
        HashMap map = _$_findViewCache;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * Returns the cached view for an id, or looks it up under the root view and caches it. Before
     * onCreateView or after onDestroyView, getView() is null, and this returns null without
     * caching anything.
     */
    @Override
    public View findCachedViewById(int i) {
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
            // A null lookup result is stored too, but get then returns null for it, so the search
            // simply runs again on the next call.
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    public static final class StylePagerAdapter extends FragmentStateAdapter {

        @java.lang.Override()
        public int getItemCount() {
            // A fixed page count. It must match the positions that createFragment handles.
            return 3;
        }

        @java.lang.Override()
        public Fragment createFragment(int position) {
            // Mapping: 0 gives IconStyleFragment, 1 gives WidgetStyleFragment, and 2 or any other
            // value gives NotificationStyleFragment.
            return position != 0
                    ? position != 1 ? FragmentArgs.INSTANCE.create(NotificationStyleFragment.class)
                    : FragmentArgs.INSTANCE.create(WidgetStyleFragment.class)
                    : FragmentArgs.INSTANCE.create(IconStyleFragment.class);
        }

        public StylePagerAdapter(Fragment fragment) {
            super(fragment);
        }
    }
}
