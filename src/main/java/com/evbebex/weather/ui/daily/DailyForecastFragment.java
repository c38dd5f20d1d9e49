/*
 * Fragment that shows a list of daily forecasts for one location passed in its arguments. onCreate
 * reads the location, and onViewCreated builds the adapter and sets up the toolbar and list.
 * onActivityCreated then fetches the view model from the injected factory and observes the
 * forecast LiveData, which fills the adapter and hides the loading spinner. Tapping a row opens
 * DailyDetailActivity with the whole list, the tapped position and the location's time zone. Views
 * are looked up through a per-view cache that is cleared in onDestroyView.
 */
package com.evbebex.weather.ui.daily;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.evbebex.weather.curve.FragmentArgs;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.dailydetail.DailyDetailActivity;
import com.evbebex.weather.views.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.evbebex.weatherapi.forecast.DailyForecastItemBean;
import com.evbebex.weatherapi.forecast.DailyForecastsBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <br/>Description:每天天气预报
 */
public final class DailyForecastFragment extends BaseFragment {

    /**
     * Set by DailyForecastFragment_MembersInjector before the lifecycle callbacks below use it.
     */
    @Inject
    public @NotNull ViewModelProvider.Factory factory;

    /**
     * Assigned in onActivityCreated. Until then it holds nothing.
     */
    public @NotNull DailyForecastViewModel viewModel;

    /**
     * Taken from the fragment arguments in onCreate. The time zone in onViewCreated and the key in
     * onActivityCreated depend on it.
     */
    public @NotNull LocationBean location;

    /**
     * Created in onViewCreated, which runs before onActivityCreated, so the observer always finds
     * it set.
     */
    public @NotNull DailyItemAdapter adapter;

    public final @NotNull DailyItemAdapter getAdapter() {
        return adapter;
    }

    public final void setAdapter(@NotNull DailyItemAdapter adapter) {
        this.adapter = adapter;
    }

    public final @NotNull ViewModelProvider.Factory getFactory() {
        return factory;
    }

    public final void setFactory(@NotNull ViewModelProvider.Factory factory) {
        this.factory = factory;
    }

    public final @NotNull LocationBean getLocation() {
        return location;
    }

    public final void setLocation(@NotNull LocationBean location) {
        this.location = location;
    }

    public final @NotNull DailyForecastViewModel getViewModel() {
        return viewModel;
    }

    public final void setViewModel(@NotNull DailyForecastViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders keeps one instance per fragment scope, so the view model outlives
        // configuration changes. The factory resolves it from the Dagger map bound in
        // DailyForecastBindingModule.
        DailyForecastViewModel viewModel = ViewModelProviders.of(this, factory).get(DailyForecastViewModel.class);
        this.viewModel = viewModel;
        // Each call to loadData starts a new request and returns a new LiveData. Observing with
        // this fragment as lifecycle owner stops delivery once the fragment is destroyed.
        viewModel.loadData(location.getKey()).observe(this, new Observer<DailyForecastsBean>() {
            @Override
            public final void onChanged(DailyForecastsBean bean) {
                adapter.setData(bean.getDailyForecasts());

                // The spinner is hidden when the first result arrives and is not shown again by
                // later results.
                View loading_view = (SpinKitView) findCachedViewById(com.evbebex.weather.R.id.loading_view);
                loading_view.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing location argument closes the host activity instead of leaving the screen
        // without a key to load.
        LocationBean argsValue = FragmentArgs.INSTANCE.getParcelable(this);
        if (argsValue == null) {
            finishActivity();
        } else {
            this.location = argsValue;
        }
    }

    @Override
    public @Nullable
    View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout comes from a different R class than the view ids used elsewhere in this
        // fragment.
        return inflater.inflate(com.network.best.weather.forecast.R.layout.fragment_daily_forecast, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the old view hierarchy, so they must be dropped before a new view
        // is created.
        clearViewCache();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The toolbar lives in the host activity's layout, so the action bar is set up only when a
        // host activity is available.
        AppCompatActivity mActivity = getHostActivity();
        if (mActivity != null) {
            mActivity.setSupportActionBar((Toolbar) mActivity.findViewById(com.evbebex.weather.R.id.toolbar));
            ActionBar supportActionBar = mActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        adapter = new DailyItemAdapter();
        // "Show night info" (dailyItemType 1) picks the day-and-night rows.
        adapter.setType(AppSettings.INSTANCE.getDailyItemType());
        adapter.setListener(new ItemClickHandler());
        // The local copy shadows the field. Both refer to the same adapter.
        DailyItemAdapter adapter = this.adapter;
        TimeZoneBean timeZone = location.getTimeZone();
        // A location without time zone data passes null to the adapter.
        adapter.setTimeZone(timeZone == null ? null : timeZone.getTimeZone());
        RecyclerView recycler_view = (RecyclerView) findCachedViewById(com.evbebex.weather.R.id.recycler_view);
        recycler_view.setAdapter(adapter);
        ((RecyclerView) findCachedViewById(com.evbebex.weather.R.id.recycler_view)).addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(Objects.requireNonNull(getContext()))
                        .color(getResources().getColor(com.network.best.weather.forecast.R.color.transparent_80p))
                        .size(1)
                        .build()
        );
    }

    /**
     * Adapter click callback in Kotlin's two-argument function form. Kotlin code calls invoke,
     * which forwards to onItemClick.
     */
    private final class ItemClickHandler extends Lambda implements Function2 {

        ItemClickHandler() {
            // Arity 2 matches the position and item arguments.
            super(2);
        }

        /**
         * The clicked bean is not used. The detail screen gets the full list and the position, so
         * it can page through every day. Nothing happens if the time zone or the adapter data is
         * null.
         */
        public final void onItemClick(int position, @NotNull DailyForecastItemBean bean) {
            List<DailyForecastItemBean> data = adapter.getData();
            TimeZoneBean timeZone = location.getTimeZone();
            if (timeZone != null) {
                if (data != null) {
                    DailyDetailActivity.COMPANION.start(
                            Objects.requireNonNull(getContext()),
                            timeZone,
                            position,
                            data
                    );
                }
            }
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            // Kotlin boxes the Int position, so it is unboxed through Number before the call.
            onItemClick(((Number) p1).intValue(), (DailyForecastItemBean) p2);
            return Unit.INSTANCE;
        }
    }

    /**
     * Maps a view id to the View found under the current root view. It is created lazily on the
     * first lookup.
     */
    private HashMap findViewCache;
    @Override
    public void clearViewCache(){
        if (findViewCache != null) findViewCache.clear();
    }

    /**
     * Returns null when the fragment has no view yet. A view that is not found is cached as null,
     * so the lookup is repeated on the next call.
     */
    @Override
    public View findCachedViewById(int id){
        if (findViewCache == null) {
            findViewCache = new HashMap();
        }

        View view = (View) findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = getView();
            if (view == null) {
                return null;
            }
            view = view.findViewById(id);
            findViewCache.put(id, view);
        }
        return view;
    }
}
