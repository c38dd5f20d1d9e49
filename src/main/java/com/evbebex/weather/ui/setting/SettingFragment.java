/*
 * Builds the settings screen from an activity-scoped SettingViewModel. Each choice row and switch
 * is seeded from the view model's getter, follows its live data and writes user changes back
 * through a small setter callback. The location row instead observes the selected key, the current
 * location and the saved cities together, and passes them as arguments to
 * LocationSelectDialogFragment. onViewCreated stores the root view that every later lookup needs,
 * so all binding happens after it, and observers stop with the view's lifecycle.
 */
package com.evbebex.weather.ui.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.network.best.weather.forecast.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Every setting SettingViewModel offers: the selected location, the units, date and time format,
 * and the switches. Each row shows the live value; a tap picks a new one.
 */
public final class SettingFragment extends BaseFragment {
    /**
     * Written by SettingFragment_MembersInjector; onActivityCreated hands it to
     * ViewModelProviders.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private SettingViewModel viewModel;
    /**
     * The inflated view, kept so the bind methods can find their rows. It is set in onViewCreated,
     * which runs before onActivityCreated.
     */
    private View root;

    /** Sets one switch from the view model, then writes each change back. */
    private interface BooleanSetter {
        void set(boolean value);
    }

    /** Saves the index picked in a unit dialog. */
    private interface IntSetter {
        void set(int value);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        root = view;
        showToolbar(view, getString(R.string.title_setting));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so fragments of the same activity that use this factory share
        // one instance.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(SettingViewModel.class);
        // A new location request runs each time this method runs, before the location row starts
        // observing.
        viewModel.locate(requireContext());
        bindLocation();

        // Each array's order is the index the view model stores: picking the second label here
        // calls setTempUnit(1).
        final String[] temps = {getString(R.string.unit_celsius), getString(R.string.unit_fahrenheit)};
        bindChoice(R.id.ly_temp_unit, R.id.tv_temp_unit, R.string.setting_temp_unit, temps, viewModel.getTempUnit(), viewModel.getTempUnitLiveData(), new IntSetter() {
            public void set(int value) {
                viewModel.setTempUnit(value);
            }
        });
        String[] winds = {getString(R.string.kmh), getString(R.string.mph), getString(R.string.ms), getString(R.string.kt)};
        bindChoice(R.id.ly_wind_unit, R.id.tv_wind_unit, R.string.setting_wind_unit, winds, viewModel.getWindUnit(), viewModel.getWindUnitLiveData(), new IntSetter() {
            public void set(int value) {
                viewModel.setWindUnit(value);
            }
        });
        String[] precips = {getString(R.string.precip_cm), getString(R.string.precip_mm), getString(R.string.precip_in), getString(R.string.precip_percent)};
        bindChoice(R.id.ly_precip_unit, R.id.tv_precip_unit, R.string.setting_precip_unit, precips, viewModel.getPrecipitUnit(), viewModel.getPrecipUnitLiveData(), new IntSetter() {
            public void set(int value) {
                viewModel.setPrecipitUnit(value);
            }
        });
        String[] visibilities = {getString(R.string.km), getString(R.string.mile), getString(R.string.m)};
        bindChoice(R.id.ly_visibility_unit, R.id.tv_visibility_unit, R.string.setting_visibility_unit, visibilities, viewModel.getVisibilityUnitType(), viewModel.getVisibilityUnitLiveData(), new IntSetter() {
            public void set(int value) {
                viewModel.setVisibilityUnitType(value);
            }
        });
        // The pressure labels come from a resource array, so that array's length sets the valid
        // index range.
        bindChoice(R.id.ly_pressure_unit, R.id.tv_pressure_unit, R.string.setting_pressure_unit, getResources().getStringArray(R.array.array_pressure_unit), viewModel.getPresureUnit(), viewModel.getPresureUnitLiveData(), new IntSetter() {
            public void set(int value) {
                viewModel.setPresureUnit(value);
            }
        });
        String[] dates = {getString(R.string.date_format_dm), getString(R.string.date_format_md)};
        bindChoice(R.id.ly_date_format, R.id.tv_date_format, R.string.setting_date_format, dates, viewModel.getDateFormat(), viewModel.getDateFormatLiveData(), new IntSetter() {
            public void set(int value) {
                viewModel.setDateFormat(value);
            }
        });
        // Time format 0 is the 12-hour clock, 1 the 24-hour clock.
        String[] times = {getString(R.string.time_format_12), getString(R.string.time_format_24)};
        bindChoice(R.id.ly_time_format, R.id.tv_time_format, R.string.setting_time_format, times, viewModel.getTimeFormat(), viewModel.getTimeFormatLiveData(), new IntSetter() {
            public void set(int value) {
                viewModel.setTimeFormat(value);
            }
        });

        bindSwitch(R.id.sw_hide_background, viewModel.getHideBackgroundLiveData(), viewModel.isHideBackgroundImage(), new BooleanSetter() {
            public void set(boolean value) {
                viewModel.setHideBackgroundImage(value);
            }
        });
        // No live data for this switch: it shows the getter's value at bind time, and afterwards
        // only the user changes it.
        bindSwitch(R.id.sw_hide_widget_refresh, null, viewModel.isHideWidgetRefresh(), new BooleanSetter() {
            public void set(boolean value) {
                viewModel.setHideWidgetRefresh(value);
            }
        });
        bindSwitch(R.id.sw_daily_brief, viewModel.getDailyWeatherLiveData(), viewModel.isDailyWeather(), new BooleanSetter() {
            public void set(boolean value) {
                viewModel.setDailyWeather(value);
            }
        });
        bindSwitch(R.id.sw_notification, viewModel.getNotificationLiveData(), viewModel.isNotificationOpen(), new BooleanSetter() {
            public void set(boolean value) {
                viewModel.setNotificationOpen(value);
            }
        });
        bindSwitch(R.id.sw_night_info, viewModel.getShowNightLiveData(), viewModel.getShowNightInfo(), new BooleanSetter() {
            public void set(boolean value) {
                viewModel.setShowNightInfo(value);
            }
        });
    }

    /**
     * The location row names the selected city, or the current location when none is selected.
     * A tap opens the list of the current location and the saved cities.
     */
    private void bindLocation() {
        // One observer serves all three sources, because the row's name depends on the selected
        // key, the current location and the city list together.
        Observer<Object> refresh = new Observer<Object>() {
            @Override
            public void onChanged(Object ignored) {
                ((TextView) root.findViewById(R.id.tv_location)).setText(selectedLocationName());
            }
        };
        viewModel.getLocationKeyLiveData().observe(getViewLifecycleOwner(), refresh);
        viewModel.getCurrentLocationLiveData().observe(getViewLifecycleOwner(), refresh);
        viewModel.getCityesLiveData().observe(getViewLifecycleOwner(), refresh);
        root.findViewById(R.id.ly_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationBean location = viewModel.getCurrentLocationLiveData().getValue();
                // Without a known location the dialog is not opened; a short message shows and
                // locating starts again, so a later tap can succeed.
                if (location == null) {
                    Toast.makeText(requireContext(), R.string.locate_failed, Toast.LENGTH_SHORT).show();
                    viewModel.locate(requireContext());
                    return;
                }
                List<CityBean> cities = viewModel.getCityesLiveData().getValue();
                Bundle args = new Bundle();
                args.putParcelable("location", location);
                // putParcelableArrayList needs an ArrayList, so the list is copied; a missing list
                // is sent as an empty one rather than null.
                args.putParcelableArrayList("data", cities != null ? new ArrayList<>(cities) : new ArrayList<CityBean>());
                LocationSelectDialogFragment dialog = new LocationSelectDialogFragment();
                dialog.setArguments(args);
                // Shown through the fragment manager that holds this fragment, with the class name
                // as tag.
                dialog.show(getParentFragmentManager(), "LocationSelectDialogFragment");
            }
        });
    }

    /**
     * Looks for a saved city whose key equals the selected key, then uses the current location's
     * name, then the fixed current-location string. Example: a selected key that is not in the
     * city list falls through to the current location's name.
     */
    private String selectedLocationName() {
        String key = viewModel.getSelectedKey();
        List<CityBean> cities = viewModel.getCityesLiveData().getValue();
        if (key != null && cities != null) {
            for (CityBean city : cities) {
                if (key.equals(city.getKey())) {
                    return city.getLocalizedName();
                }
            }
        }
        LocationBean location = viewModel.getCurrentLocationLiveData().getValue();
        return location != null ? location.getLocationName() : getString(R.string.current_location);
    }

    /**
     * The row shows the label of the current index (the getter's value until the live data
     * emits); a tap opens a single-choice dialog on it.
     */
    private void bindChoice(int rowId, int valueId, final int titleRes, final String[] labels, int initial, LiveData<Integer> liveData, final IntSetter setter) {
        final TextView value = root.findViewById(valueId);
        // A one-element array so the anonymous observer and click handlers can both update the
        // index the dialog checks.
        final int[] current = {initial};
        // An index outside the labels shows empty text: with two labels, an initial value of 2 or
        // -1 leaves the row blank.
        value.setText(initial >= 0 && initial < labels.length ? labels[initial] : "");
        liveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                // Null emissions are ignored, so the last index and text stay.
                if (index != null) {
                    current[0] = index;
                    value.setText(index >= 0 && index < labels.length ? labels[index] : "");
                }
            }
        });
        root.findViewById(rowId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(requireContext())
                        .setTitle(titleRes)
                        .setSingleChoiceItems(labels, current[0], new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Stored before the setter runs, so reopening the dialog before
                                // the live data emits still checks the new pick.
                                current[0] = which;
                                setter.set(which);
                                // Dismissing on the first tap makes the list a single pick with no
                                // confirm button.
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }

    private void bindSwitch(int switchId, @Nullable LiveData<Boolean> liveData, boolean checked, final BooleanSetter setter) {
        final SwitchCompat view = root.findViewById(switchId);
        // Set before the change listener is attached, so this first value does not call the
        // setter.
        view.setChecked(checked);
        if (liveData != null) {
            liveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean value) {
                    // The equality check skips needless sets. When the value does differ,
                    // setChecked fires the change listener below, which passes the same value back
                    // to the setter.
                    if (value != null && view.isChecked() != value) {
                        view.setChecked(value);
                    }
                }
            });
        }
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs for user toggles and also for changes made by the observer.
                setter.set(isChecked);
            }
        });
    }
}
