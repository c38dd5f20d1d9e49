/*
 * Loads the hourly forecast for the location passed in the fragment arguments, groups the hours
 * under one header per calendar day in that location's zone, and shows them in an expandable list.
 * The location is read in onCreate, the toolbar is titled in onViewCreated, and the view model is
 * observed and asked to load in onActivityCreated. Every emission that carries data rebuilds the
 * adapter from scratch and replaces hours. A tapped row is looked up in hours to open the detail
 * pager at the same index.
 */
package com.evbebex.weather.ui.hourlyforecast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.curve.FragmentArgs;
import com.evbebex.weather.curve.TimeUtils;
import com.evbebex.weather.model.Resource;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.hourly.HourlyDetailActivity;
import com.evbebex.weatherapi.forecast.HourlyForecastBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.evbebex.weatherapi.locations.TimeZoneBean;
import com.network.best.weather.forecast.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * The 72-hour list: one header per day ("week|date") with its hours below. A tapped hour opens
 * the hourly detail pager at that hour.
 */
public final class HourlyForecastFragment extends BaseFragment implements ForecastListener {
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Null when the arguments carried no location. The toolbar then uses the generic title and
     * onActivityCreated loads nothing.
     */
    private LocationBean location;
    /**
     * The list the current rows were built from. onForecastSelected finds the tapped bean's index
     * here, so the two must match.
     */
    private List<HourlyForecastBean> hours = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        location = FragmentArgs.INSTANCE.getParcelable(this);
        if (location == null) {
            finishActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hourly_forecast, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showToolbar(view, location != null ? location.getLocationName() : getString(R.string.title_hourly_forecast));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (location == null) {
            return;
        }
        HourlyForecastViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(HourlyForecastViewModel.class);
        viewModel.getLiveData().observe(getViewLifecycleOwner(), new Observer<Resource<List<HourlyForecastBean>>>() {
            @Override
            public void onChanged(Resource<List<HourlyForecastBean>> resource) {
                // Emissions without data are ignored and leave whatever is on screen, including
                // the loading view before the first data arrives.
                List<HourlyForecastBean> data = resource != null ? resource.getData() : null;
                if (data != null) {
                    showHours(data);
                }
            }
        });
        viewModel.loadData(location.getKey());
    }

    /**
     * Groups the hours by their day in the location's zone.
     */
    private void showHours(List<HourlyForecastBean> data) {
        // Data can arrive after the view is gone. With no view nothing is filled, and hours keeps
        // its old value.
        View root = getView();
        if (root == null) {
            return;
        }
        hours = data;
        TimeZoneBean zoneBean = location.getTimeZone();
        // With no zone on the location, null goes on to every formatting call below.
        TimeZone zone = zoneBean != null ? zoneBean.getTimeZone() : null;
        TimeUtils timeUtils = TimeUtils.INSTANCE;
        List<HourlyForecastHeaderItem> headers = new ArrayList<>();
        HourlyForecastHeaderItem header = null;
        String day = null;
        // Each hour's day label is computed once up front, so the loop can compare an hour with
        // the next one to find where a day ends.
        String[] dates = new String[data.size()];
        for (int i = 0; i < dates.length; i++) {
            dates[i] = timeUtils.formatDayMonth(data.get(i).getEpochDateMillies(), zone);
        }
        for (int i = 0; i < data.size(); i++) {
            HourlyForecastBean hour = data.get(i);
            long time = hour.getEpochDateMillies();
            String date = dates[i];
            // On the first hour day is still null, so a header is always created before any
            // sub-item is added. Only neighbours are compared, so the data must be in time order,
            // or one day would get two headers.
            if (!date.equals(day)) {
                day = date;
                header = new HourlyForecastHeaderItem(date);
                // The title joins the long weekday and the day label with a bar, e.g. weekday
                // text, then |, then the date label.
                header.setTitle(timeUtils.formatWeekLong(time, zone) + "|" + date);
                headers.add(header);
            }
            // The last hour of each day, and the last hour of the list, pass false as the final
            // flag; all others pass true. Labels A, A, B give true, false, false.
            boolean lastOfDay = i + 1 == data.size() || !date.equals(dates[i + 1]);
            header.addSubItem(new HourlyForecastSubItem(String.valueOf(time), hour, location, !lastOfDay));
        }
        HourlyForecastAdapter adapter = new HourlyForecastAdapter(headers);
        adapter.setListener(this);
        RecyclerView recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        // Called after setAdapter, so the expanded rows go into a list that is already attached.
        adapter.expandItemsAtStartUp();
        root.findViewById(R.id.loading_view).setVisibility(View.GONE);
    }

    @Override
    public void onForecastSelected(@NotNull HourlyForecastBean model) {
        TimeZoneBean zone = location.getTimeZone();
        // indexOf relies on the bean's equals. A bean missing from the current hours gives -1 and
        // the tap is dropped, as is any tap when the location has no time zone.
        int index = hours.indexOf(model);
        if (zone != null && index >= 0) {
            HourlyDetailActivity.Companion.start(requireContext(), zone, index, hours);
        }
    }
}
