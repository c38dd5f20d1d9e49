/*
 * Runs the home screen: a ViewPager of weather pages with a page indicator, and a start-side
 * drawer that holds a DrawerFragment. HomeViewModel, shared at activity scope, drives it. The city
 * list rebuilds the pager adapter, a new location key schedules a delayed ScrollToPageRunnable,
 * and event 0 steps back one page. On each page change the selected city's key is saved in
 * AppSettings, and that key restores the page when the list arrives again. Views are found through
 * findCachedViewById, whose cache lasts until onDestroyView; static bridges let the helper
 * runnables reach private state.
 */
package com.evbebex.weather.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.evbebex.weather.curve.FragmentArgs;
import com.evbebex.weather.extensions.RunnableExtensionsKt;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.base.LocationSetDialogFragment;
import com.evbebex.weather.ui.home.holder.WeatherFragment;
import com.evbebex.weatherapi.locations.CityBean;
import com.network.best.weather.forecast.R;
import com.rd.PageIndicatorView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class MainFragment extends BaseFragment implements DrawerCloser {
    @NotNull
    public static final java.lang.String TAG = "MainFragment";
    public static final com.evbebex.weather.ui.home.MainFragment.Companion COMPANION = new Companion();
    /**
     * Must be injected before onActivityCreated, which passes it to ViewModelProviders to obtain
     * the HomeViewModel.
     */
    @Inject
    @NotNull
    public ViewModelProvider.Factory factory;
    /**
     * Created on the first non-null city list and set to null in onDestroyView, so a recreated
     * view gets a fresh adapter bound to its new pager.
     */
    private com.evbebex.weather.ui.home.MainFragment.MainWeatherPagerAdapter adapter;
    private com.evbebex.weather.ui.home.HomeViewModel viewModel;
    private com.evbebex.weather.ui.home.DrawerFragment drawerFragment;
    /**
     * The ScrollToPageRunnable still waiting on the pager, kept so a newer location key can cancel
     * it; the runnable sets this back to null after it runs.
     */
    private java.lang.Runnable lastPagerRunner;
    /**
     * Maps view ids to views already found; created lazily and emptied in onDestroyView.
     */
    private java.util.HashMap<Integer, View> viewCache;
    /**
     * Records which city the user is viewing, so the pager can return to it when the city list is
     * delivered again.
     */
    private final ViewPager.SimpleOnPageChangeListener pageCallback = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // 最后一页不是城市页
            if (position >= adapter.getCount() - 1) {
                return;
            }
            // Page 0 clears the saved key; page p from 1 to n saves the key of city p - 1, so with
            // cities [a, b, c] page 2 saves b's key; the key stays null when there is no adapter
            // or list.
            String key = null;
            if (position == 0) {
                AppSettings.INSTANCE.setLastLocalKey(null);
            } else if (position < adapter.getCount()) {
                View indicatorView = (PageIndicatorView) findCachedViewById(com.network.best.weather.forecast.R.id.pager_indicator_view);
                // While the indicator is shown, landing on a city page clears the view model flag
                // that onActivityCreated reads to choose the indicator's visibility.
                if (indicatorView.getVisibility() == View.VISIBLE) {
                    viewModel.setShouldShowPagerIndicator(false);
                }
                AppSettings settings = AppSettings.INSTANCE;
                MainWeatherPagerAdapter pagerAdapter = adapter;
                if (pagerAdapter != null) {
                    List<CityBean> cityBeans = pagerAdapter.getCityBeans();
                    if (cityBeans != null) {
                        CityBean bean = cityBeans.get(position - 1);
                        if (bean != null) {
                            key = bean.getKey();
                        }
                    }
                }
                settings.setLastLocalKey(key);
            }
        }
    };
    /**
     * Tells the DrawerFragment whether it is visible as the drawer opens and closes;
     * drawerFragment is set in onViewCreated, before this listener is added in onActivityCreated.
     */
    private final DrawerLayout.SimpleDrawerListener drawerListener = new DrawerLayout.SimpleDrawerListener() {
        @Override
        public void onDrawerClosed(@NotNull View drawerView) {
            drawerFragment.setUserVisibleHint(false);
        }

        @Override
        public void onDrawerOpened(@NotNull View drawerView) {
            drawerFragment.setUserVisibleHint(true);
        }
    };
    
    /**
     * 城市页从 1 开始；key 为空或未找到时返回 0
     */
    private final int indexByKey(java.lang.String locationKey) {
        // Linear search over the adapter's cities: a match at list index i maps to page i + 1, so
        // key b in [a, b, c] gives page 2.
        if (locationKey == null) {
            return 0;
        }
        MainWeatherPagerAdapter pagerAdapter = adapter;
        if (pagerAdapter != null) {
            List<CityBean> cityBeans = pagerAdapter.getCityBeans();
            if (cityBeans != null) {
                Iterator<CityBean> iterator = cityBeans.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        // -1 marks that no city matched, which falls back to page 0 below.
                        index = -1;
                        break;
                    }
                    if (android.text.TextUtils.equals(iterator.next().getKey(), locationKey)) {
                        break;
                    }
                    index++;
                }
                if (index == -1) {
                    return 0;
                }
                return index + 1;
            }
        }
        // With no adapter or no city list, page 1 is returned.
        return 1;
    }
    
    /**
     * Does nothing once the user has chosen never to be asked. Confirming makes the key the view
     * model's default location. Cancelling posts PostInterstitialAction.
     */
    private final void showSetLocationDialog(java.lang.String title, final java.lang.String key) {
        if (AppSettings.INSTANCE.isNeverLDialog()) {
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The dialog is shown in the child fragment manager, so it belongs to this fragment; the
        // title and listeners are set on the returned instance after it is shown.
        LocationSetDialogFragment dialog = (LocationSetDialogFragment) FragmentArgs.showDialog(
                FragmentArgs.INSTANCE, LocationSetDialogFragment.class, childFragmentManager, null, null, null, 28, null);
        dialog.setTitle(title);
        dialog.setDismissedListener(PostInterstitialAction.INSTANCE);
        dialog.setOkListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                viewModel.updateLocationKey(key);
                return Unit.INSTANCE;
            }
        });
    }
    
    @java.lang.Override()
    public void clearViewCache() {
        // Called from onDestroyView after super, so later lookups search the new view instead of
        // returning views from the destroyed one.
        java.util.HashMap<Integer, View> cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    @Override
    public android.view.View findCachedViewById(int param) {
        // Returns null before the view exists or after it is gone; a null result from findViewById
        // is stored, but since it reads back as null the next call searches again.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(param);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(param);
            viewCache.put(param, view);
        }
        return view;
    }
    
    /**
     * 关闭侧边抽屉
     */
    @java.lang.Override()
    public void closeDrawer() {
        ((DrawerLayout) findCachedViewById(com.network.best.weather.forecast.R.id.drawer_layout)).closeDrawer(Gravity.START);
    }
    
    @NotNull
    public final ViewModelProvider.Factory getFactory() {
        return factory;
    }
    
    public final void setFactory(@NotNull
    ViewModelProvider.Factory factory) {
        this.factory = factory;
    }
    
    public final void switchDrawer() {
        // Toggles the start-side drawer according to whether it is open now.
        if (((DrawerLayout) findCachedViewById(com.network.best.weather.forecast.R.id.drawer_layout)).isDrawerOpen(Gravity.START)) {
            ((DrawerLayout) findCachedViewById(com.network.best.weather.forecast.R.id.drawer_layout)).closeDrawer(Gravity.START);
        } else {
            ((DrawerLayout) findCachedViewById(com.network.best.weather.forecast.R.id.drawer_layout)).openDrawer(Gravity.START);
        }
    }
    
    @java.lang.Override()
    public void onActivityCreated(@Nullable
    android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so every fragment of that activity asking for HomeViewModel gets
        // this same instance.
        viewModel = ViewModelProviders.of(requireActivity(), factory).get(HomeViewModel.class);
        // Read once per view: both the visibility here and the indicator updates below use this
        // value, so a later change to the flag only shows once the view is created again.
        final boolean showIndicator = viewModel.getShouldShowPagerIndicator();
        View indicatorView = (PageIndicatorView) findCachedViewById(com.network.best.weather.forecast.R.id.pager_indicator_view);
        indicatorView.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
        // Null lists are ignored. The first list builds the adapter and binds it to the pager, and
        // to the indicator when that is shown; later lists only replace the cities. In both cases
        // the pager then jumps, without animation, to the page of the last saved key.
        viewModel.getCitiesLiveData().observe(getViewLifecycleOwner(), new Observer<List<CityBean>>() {
            @Override
            public void onChanged(@Nullable List<CityBean> list) {
                if (list != null) {
                    if (adapter != null) {
                        adapter.setCityBeans(list);
                        if (showIndicator) {
                            PageIndicatorView indicator = (PageIndicatorView) findCachedViewById(com.network.best.weather.forecast.R.id.pager_indicator_view);
                            indicator.setCount(adapter.getCount());
                        }
                    } else {
                        FragmentManager childFragmentManager = getChildFragmentManager();
                        adapter = new MainWeatherPagerAdapter(childFragmentManager);
                        adapter.setCityBeans(list);
                        ViewPager pager = (ViewPager) findCachedViewById(com.network.best.weather.forecast.R.id.view_pager);
                        pager.setAdapter(adapter);
                        if (showIndicator) {
                            ((PageIndicatorView) findCachedViewById(com.network.best.weather.forecast.R.id.pager_indicator_view))
                                    .setViewPager((ViewPager) findCachedViewById(com.network.best.weather.forecast.R.id.view_pager));
                            PageIndicatorView indicator = (PageIndicatorView) findCachedViewById(com.network.best.weather.forecast.R.id.pager_indicator_view);
                            indicator.setCount(adapter.getCount());
                        }
                    }
                    ((ViewPager) findCachedViewById(com.network.best.weather.forecast.R.id.view_pager))
                            .setCurrentItem(indexByKey(AppSettings.INSTANCE.getLastLocalKey()), false);
                }
            }
        });
        // Each new key cancels any scroll still pending and posts a fresh ScrollToPageRunnable on
        // the pager with a 101 ms delay, so only the latest key moves the pager; exceptions and
        // OutOfMemoryError are dropped.
        viewModel.getLocationKeyLiveData().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String locationKey) {
                try {
                    Runnable runnable = lastPagerRunner;
                    if (runnable != null) {
                        ((ViewPager) findCachedViewById(com.network.best.weather.forecast.R.id.view_pager)).removeCallbacks(runnable);
                    }
                    lastPagerRunner = new ScrollToPageRunnable(MainFragment.this, locationKey);
                    ((ViewPager) findCachedViewById(com.network.best.weather.forecast.R.id.view_pager)).postDelayed(lastPagerRunner, 101L);
                } catch (Exception | OutOfMemoryError e) {
                }
            }
        });
        viewModel.getEventLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Values other than 0 are ignored; the step back to the previous page is animated.
                if (integer != null) {
                    try {
                        // 0：返回上一页
                        if (integer.intValue() == 0) {
                            ViewPager pager = (ViewPager) findCachedViewById(com.network.best.weather.forecast.R.id.view_pager);
                            pager.setCurrentItem(pager.getCurrentItem() - 1);
                        }
                    } catch (Exception | OutOfMemoryError e) {
                    }
                }
            }
        });
        ((ViewPager) findCachedViewById(com.network.best.weather.forecast.R.id.view_pager)).offsetLeftAndRight(1);
        ((ViewPager) findCachedViewById(com.network.best.weather.forecast.R.id.view_pager)).addOnPageChangeListener(pageCallback);
        ((DrawerLayout) findCachedViewById(com.network.best.weather.forecast.R.id.drawer_layout)).addDrawerListener(drawerListener);
    }
    
    @java.lang.Override()
    public void onActivityResult(int requestCode, int resultCode, @Nullable
    android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with RESULT_OK and a non-null "data" string extra is handled; the
        // picked key goes to a SelectLocationRunnable scheduled through delayRun with a delay
        // argument of 250.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {
            String stringExtra = data.getStringExtra("data");
            if (stringExtra != null) {
                RunnableExtensionsKt.delayRun$default(new SelectLocationRunnable(stringExtra, this), 250L, null, 2, null);
            }
        }
    }
    
    @java.lang.Override()
    public boolean onBackPressed() {
        // Closing an open drawer consumes the back press; after that, so does stepping back from
        // the last page, which is the add-location page.
        if (((DrawerLayout) findCachedViewById(com.network.best.weather.forecast.R.id.drawer_layout)).isDrawerOpen(Gravity.START)) {
            ((DrawerLayout) findCachedViewById(com.network.best.weather.forecast.R.id.drawer_layout)).closeDrawer(Gravity.START);
            return true;
        }
        // Any exception here, for example when there is no adapter yet, is swallowed and the
        // method falls through to false, leaving the back press to the caller.
        try {
            ViewPager pager = (ViewPager) findCachedViewById(com.network.best.weather.forecast.R.id.view_pager);
            int currentItem = pager.getCurrentItem();
            if (currentItem == adapter.getCount() - 1) {
                ViewPager viewPager = (ViewPager) findCachedViewById(com.network.best.weather.forecast.R.id.view_pager);
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                return true;
            }
        } catch (Exception | OutOfMemoryError e) {
        }
        return false;
    }
    
    @java.lang.Override()
    @Nullable
    public android.view.View onCreateView(@NotNull
    android.view.LayoutInflater inflater, @Nullable
    android.view.ViewGroup container, @Nullable
    android.os.Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        ((DrawerLayout) findCachedViewById(com.network.best.weather.forecast.R.id.drawer_layout)).removeDrawerListener(drawerListener);
        ((ViewPager) findCachedViewById(com.network.best.weather.forecast.R.id.view_pager)).removeOnPageChangeListener(pageCallback);
        // The listeners are removed above while the views can still be found; clearing the cache
        // and the adapter after super makes the next view build fresh ones.
        super.onDestroyView();
        clearViewCache();
        adapter = null;
    }
    
    @java.lang.Override()
    public void onViewCreated(@NotNull
    android.view.View view, @Nullable
    android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // The reference is kept for drawerListener; replace swaps out whatever fragment
        // container_drawer held before.
        Fragment fragment = FragmentArgs.INSTANCE.create(DrawerFragment.class);
        drawerFragment = (DrawerFragment) fragment;
        transaction.replace(R.id.container_drawer, fragment);
        transaction.commit();
    }
    
    public MainFragment() {
        super();
    }
    
    /**
     * Static bridges from here down give the helper runnables in this package access to private
     * members of a given fragment.
     */
    public static final int indexByKey(com.evbebex.weather.ui.home.MainFragment fragment, java.lang.String key) {
        return fragment.indexByKey(key);
    }
    
    public static final com.evbebex.weather.ui.home.MainFragment.MainWeatherPagerAdapter getAdapter(com.evbebex.weather.ui.home.MainFragment fragment) {
        return fragment.adapter;
    }
    
    public static final void setAdapter(com.evbebex.weather.ui.home.MainFragment fragment, com.evbebex.weather.ui.home.MainFragment.MainWeatherPagerAdapter adapter) {
        fragment.adapter = adapter;
    }
    
    public static final com.evbebex.weather.ui.home.HomeViewModel getViewModel(com.evbebex.weather.ui.home.MainFragment fragment) {
        return fragment.viewModel;
    }
    
    public static final void setViewModel(com.evbebex.weather.ui.home.MainFragment fragment, com.evbebex.weather.ui.home.HomeViewModel viewModel) {
        fragment.viewModel = viewModel;
    }
    
    public static final com.evbebex.weather.ui.home.DrawerFragment getDrawerFragment(com.evbebex.weather.ui.home.MainFragment fragment) {
        return fragment.drawerFragment;
    }
    
    public static final void setDrawerFragment(com.evbebex.weather.ui.home.MainFragment fragment, com.evbebex.weather.ui.home.DrawerFragment drawerFragment) {
        fragment.drawerFragment = drawerFragment;
    }
    
    public static final java.lang.Runnable getLastPagerRunner(com.evbebex.weather.ui.home.MainFragment fragment) {
        return fragment.lastPagerRunner;
    }
    
    public static final void setLastPagerRunner(com.evbebex.weather.ui.home.MainFragment fragment, java.lang.Runnable runnable) {
        fragment.lastPagerRunner = runnable;
    }
    
    public static final void showSetLocationDialog(com.evbebex.weather.ui.home.MainFragment fragment, java.lang.String title, java.lang.String key) {
        fragment.showSetLocationDialog(title, key);
    }
    
    /**
     * Page layout: page 0 is a WeatherFragment made without a key, pages 1 to n each hold one
     * city's WeatherFragment, and the last page is an AddLocationFragment; three cities give five
     * pages, with the third city on page 3.
     */
    public static final class MainWeatherPagerAdapter extends FragmentStatePagerAdapter {
        @Nullable
        private java.util.List<com.evbebex.weatherapi.locations.CityBean> cityBeans = Collections.emptyList();
        
        /**
         * 当添加了一项或删除了某项时，通知PagerAdapter，正在展示的页面，需要更新
         */
        @java.lang.Override()
        public int getItemPosition(@NotNull
        java.lang.Object object) {
            // -2 is PagerAdapter.POSITION_NONE, which makes every page be rebuilt on
            // notifyDataSetChanged, so pages follow cities that moved or were removed.
            return -2;
        }
        
        @java.lang.Override()
        public int getCount() {
            List<CityBean> beans = cityBeans;
            int size;
            if (beans != null) {
                size = beans.size();
            } else {
                size = 0;
            }
            // The two extra pages are the keyless first page and the add-location page.
            size += 2;
            return size;
        }
        
        @java.lang.Override()
        @NotNull
        public androidx.fragment.app.Fragment getItem(int position) {
            Fragment fragment;
            if (position == 0) {
                fragment = FragmentArgs.INSTANCE.create(WeatherFragment.class);
            } else if (position == getCount() - 1) {
                fragment = FragmentArgs.INSTANCE.create(AddLocationFragment.class);
            } else {
                FragmentArgs fragmentArgs = FragmentArgs.INSTANCE;
                List<CityBean> beans = cityBeans;
                CityBean bean;
                String key;
                // A null list or a null city entry yields a WeatherFragment with a null key.
                if (beans != null && (bean = beans.get(position - 1)) != null) {
                    key = bean.getKey();
                } else {
                    key = null;
                }
                fragment = fragmentArgs.createWithString(WeatherFragment.class, key);
            }
            return fragment;
        }
        
        @Nullable
        public final java.util.List<com.evbebex.weatherapi.locations.CityBean> getCityBeans() {
            return cityBeans;
        }
        
        public final void setCityBeans(@Nullable
        java.util.List<com.evbebex.weatherapi.locations.CityBean> cityBeans) {
            this.cityBeans = cityBeans;
            // Needed so the pager recounts its pages and, through POSITION_NONE, recreates them
            // for the new list.
            notifyDataSetChanged();
        }
        
        public MainWeatherPagerAdapter(@NotNull
        FragmentManager fm) {
            super(fm);
        }
    }
    
    /**
     * Declares no members; COMPANION is its only instance.
     */
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
