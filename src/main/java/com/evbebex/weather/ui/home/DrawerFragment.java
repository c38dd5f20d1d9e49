/*
 * Builds the home screen's navigation drawer: a RecyclerView lists the saved cities, and a
 * settings footer handed to DrawerAdapter holds switches and unit rows. onViewCreated inflates the
 * footer, wires the adapter's edit and item callbacks and registers this fragment as click
 * listener for the settings icon and every footer row. onActivityCreated then builds the
 * SettingViewModel and observes its LiveData, so the switches, unit labels, city list and
 * remove-ad row follow the stored settings. Clicks only write to the view model, directly or
 * through single-choice dialogs, and the observers refresh the UI. Because the handlers read
 * settingViewModel, they rely on onActivityCreated having run before the first tap.
 */
package com.evbebex.weather.ui.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.commonutil.VersionUtil;
import com.evbebex.commonutil.AppIntents;
import com.evbebex.weather.AppConfig;
import com.evbebex.weather.curve.FragmentArgs;
import com.evbebex.weather.curve.NavigationBarHelper;
import com.evbebex.weather.extensions.RunnableExtensionsKt;
import com.evbebex.weather.model.WrapCityBean;
import com.evbebex.weather.rx.IntValue;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.base.LocationSetDialogFragment;
import com.evbebex.weather.ui.locationmanager.LocationManagerActivity;
import com.evbebex.weather.ui.setting.SettingActivity;
import com.evbebex.weather.ui.setting.SettingViewModel;
import com.evbebex.weather.views.FineLinearLayoutManager;
import com.evbebex.weather.views.UnderlineTextView;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.network.best.weather.forecast.R;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements View.OnClickListener itself so one onClick can dispatch on view id for the settings
 * icon and all footer rows.
 */
public final class DrawerFragment extends BaseFragment implements android.view.View.OnClickListener {
	/**
	 * Resolved on first use instead of in the constructor, where the fragment is not yet attached
	 * and has no parent; once computed, the value, even a null one, is kept for the fragment's
	 * lifetime.
	 */
	private final Lazy<DrawerCloser> callbackLazy;
	/**
	 * Created in onViewCreated; observers registered in onActivityCreated push the city list and
	 * current location name into it.
	 */
	private DrawerAdapter adapter;
	/**
	 * Injected factory used in onActivityCreated to build SettingViewModel, so it must be set
	 * before that callback runs.
	 */
	@Inject
	@NotNull
	public ViewModelProvider.Factory factory;
	/**
	 * Settings footer shown by the adapter; its rows, switches and labels are found with
	 * findViewById on the footer itself, which works whether or not the list has attached it.
	 */
	private View footerView;
	/**
	 * Assigned in onActivityCreated; read by every observer, click handler and dialog callback.
	 */
	private SettingViewModel settingViewModel;

	public DrawerFragment() {
		// The callback is the parent fragment, when it implements DrawerCloser.
		callbackLazy = LazyKt.lazy(new Function0<DrawerCloser>() {
			@Override
			@Nullable
			public DrawerCloser invoke() {
				Fragment parentFragment = getParentFragment();
				// Null when the parent fragment does not implement DrawerCloser, so every caller
				// null-checks the result.
				return (DrawerCloser) (!(parentFragment instanceof DrawerCloser) ? null : parentFragment);
			}
		});
	}

	// Caches views looked up by id in the fragment's root view.
	@Override
	public View findCachedViewById(int id) {
		if (viewCache == null) {viewCache = new HashMap<>();}
		View view = viewCache.get(id);
		// A miss falls back to the root view and stores the result; with no root view (before
		// onCreateView or after onDestroyView) it returns null and caches nothing.
		if (view == null) {View rootView = getView(); if (rootView == null) {return null;} view = rootView.findViewById(id); viewCache.put(id, view);} return view;
	}

	@Override
	public void clearViewCache() {
		HashMap<Integer, View> cache = viewCache;
		if (cache != null) {cache.clear();}
	}

	/**
	 * Null until the first lookup; keyed by view id.
	 */
	private HashMap<Integer, View> viewCache;
	@NotNull
	public final ViewModelProvider.Factory getFactory() {
		return factory;
	}

	public final void setFactory(@NotNull ViewModelProvider.Factory factory) {
		this.factory = factory;
	}

	@Override
	@Nullable
	public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_drawer, container, false);
	}

	@Override
	public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		FineLinearLayoutManager layoutManager = new FineLinearLayoutManager(getContext());
		((RecyclerView) findCachedViewById(com.network.best.weather.forecast.R.id.recycler_view)).setLayoutManager(layoutManager);
		LayoutInflater layoutInflater = getLayoutInflater();
		int footerLayoutId = R.layout.drawer_setting_footer;
		RecyclerView recyclerView = ((RecyclerView) findCachedViewById(com.network.best.weather.forecast.R.id.recycler_view));
		// The RecyclerView is given as parent only so the footer gets fitting layout params; the
		// adapter, not the inflater, places it in the list.
		View footer = layoutInflater.inflate(footerLayoutId, (ViewGroup) recyclerView, false);
		footerView = footer;
		NavigationBarHelper navigationBarHelper = NavigationBarHelper.instance;
		FragmentActivity activity = getActivity();
		// With a navigation bar present, the list gets bottom padding equal to the bar's height.
		if (navigationBarHelper.hasNavigationBar(activity)) {
			NavigationBarHelper navigationBarHelper0 = NavigationBarHelper.instance;
			FragmentActivity activity0 = getActivity();
			int navigationBarHeight = navigationBarHelper0.getNavigationBarHeight(activity0);
			((RecyclerView) findCachedViewById(com.network.best.weather.forecast.R.id.recycler_view)).setPadding(0, 0, 0, navigationBarHeight);
		}
		DrawerAdapter drawerAdapter = new DrawerAdapter(footerView);
		// Editing the city list closes the drawer first, then opens LocationManagerActivity.
		drawerAdapter.setEditListener(new Function0<Unit>() {
			public final void onEditClick() {
				DrawerCloser drawerCloser = getCallback();
				if (drawerCloser != null) {drawerCloser.closeDrawer();}
				LocationManagerActivity.Companion.start(getContext());
			}

			@Override
			public Unit invoke() {
				onEditClick();
				return Unit.INSTANCE;
			}
		});
		drawerAdapter.setItemClickListener(new Function1<WrapCityBean, Unit>() {
			public final void onItemClick(@NotNull final WrapCityBean wrapCityBean) {
				DrawerCloser drawerCloser = getCallback();
				if (drawerCloser != null) {drawerCloser.closeDrawer();}
				// Every tapped city is sent to the view model as the location key; the dialog
				// below only concerns the page position key.
				settingViewModel.updateLocationKey(wrapCityBean.getLocationKey());
				// Offer to set the chosen city as the location unless it already is.
				if (!TextUtils.equals(AppSettings.INSTANCE.getPagePositionKey(), wrapCityBean.getLocationKey())) {
					// The dialog is shown 300 ms after the close request.
					RunnableExtensionsKt.delayRun$default(new Runnable() {
						@Override
						public final void run() {
							CityBean cityModel = wrapCityBean.getCityModel();
							String localizedName;
							// Falls back to the "my location" string when the wrapper has no city
							// model or the city has no localized name.
							if (cityModel == null || (localizedName = cityModel.getLocalizedName()) == null) {
								localizedName = getString(R.string.my_location);
							}
							showSetLocationDialog(localizedName, wrapCityBean.getLocationKey());
						}
					}, 300L, null, 2, null);
				}
			}

			@Override
			public Unit invoke(WrapCityBean wrapCityBean) {
				onItemClick(wrapCityBean);
				return Unit.INSTANCE;
			}
		});
		adapter = drawerAdapter;
		DrawerAdapter drawerAdapter0 = adapter;
		RecyclerView recyclerView0 = ((RecyclerView) findCachedViewById(com.network.best.weather.forecast.R.id.recycler_view)); recyclerView0.setAdapter(drawerAdapter0);
		((ImageView) findCachedViewById(com.network.best.weather.forecast.R.id.icon_settings)).setOnClickListener(((View.OnClickListener) this));
		// Each row, not its inner switch, is the click target; onClick flips the setting in the
		// view model and the matching observer then sets the switch.
		View footerView0 = footerView;
		((RelativeLayout) footerView0.findViewById(com.network.best.weather.forecast.R.id.ly_notiication_switch)).setOnClickListener(((View.OnClickListener) this));
		((RelativeLayout) footerView0.findViewById(com.network.best.weather.forecast.R.id.ly_daily_weather)).setOnClickListener(((View.OnClickListener) this));
		((RelativeLayout) footerView0.findViewById(com.network.best.weather.forecast.R.id.ly_background)).setOnClickListener(((View.OnClickListener) this));
		((RelativeLayout) footerView0.findViewById(com.network.best.weather.forecast.R.id.ly_night_info)).setOnClickListener(((View.OnClickListener) this));
		((RelativeLayout) footerView0.findViewById(com.network.best.weather.forecast.R.id.ly_temp_unit)).setOnClickListener(((View.OnClickListener) this));
		((RelativeLayout) footerView0.findViewById(com.network.best.weather.forecast.R.id.ly_win_unit)).setOnClickListener(((View.OnClickListener) this));
		((RelativeLayout) footerView0.findViewById(com.network.best.weather.forecast.R.id.ly_pressure_unit)).setOnClickListener(((View.OnClickListener) this));
		((RelativeLayout) footerView0.findViewById(com.network.best.weather.forecast.R.id.ly_precip_unit)).setOnClickListener(((View.OnClickListener) this));
		((RelativeLayout) footerView0.findViewById(com.network.best.weather.forecast.R.id.ly_visibility_unit)).setOnClickListener(((View.OnClickListener) this));
		((RelativeLayout) footerView0.findViewById(com.network.best.weather.forecast.R.id.ly_rate)).setOnClickListener(((View.OnClickListener) this));
		((RelativeLayout) footerView0.findViewById(com.network.best.weather.forecast.R.id.ly_feedback)).setOnClickListener(((View.OnClickListener) this));
		((RelativeLayout) footerView0.findViewById(com.network.best.weather.forecast.R.id.ly_privacy_policy)).setOnClickListener(((View.OnClickListener) this));
		((RelativeLayout) footerView0.findViewById(com.network.best.weather.forecast.R.id.ly_setting)).setOnClickListener(((View.OnClickListener) this));
		((RelativeLayout) footerView0.findViewById(com.network.best.weather.forecast.R.id.ly_remove_ad)).setOnClickListener(((View.OnClickListener) this));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Only the lookup cache is cleared; footerView and adapter are replaced on the next
		// onViewCreated.
		clearViewCache();
	}

	/**
	 * Null when the parent fragment is not a DrawerCloser, so callers then skip closing the
	 * drawer.
	 */
	private final DrawerCloser getCallback() {
		return callbackLazy.getValue();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Observers below use this fragment as lifecycle owner, so updates arrive only while it is
		// at least started.
		settingViewModel = ViewModelProviders.of(this, factory).get(SettingViewModel.class);
		settingViewModel.getNotificationLiveData().observe(this, new Observer<Boolean>() {
			@Override
			public final void onChanged(Boolean checked) {
				((SwitchCompat) footerView.findViewById(com.network.best.weather.forecast.R.id.switch_notification)).setChecked(checked);
			}
		});
		settingViewModel.getDailyWeatherLiveData().observe(this, new Observer<Boolean>() {
			@Override
			public final void onChanged(Boolean checked) {
				((SwitchCompat) footerView.findViewById(com.network.best.weather.forecast.R.id.switch_daily_weather)).setChecked(checked);
			}
		});
		settingViewModel.getHideBackgroundLiveData().observe(this, new Observer<Boolean>() {
			@Override
			public final void onChanged(Boolean checked) {
				((SwitchCompat) footerView.findViewById(com.network.best.weather.forecast.R.id.switch_background)).setChecked(checked);
			}
		});
		// 0 shows Celsius; any other value, null included, shows Fahrenheit, matching
		// selectTempUnit, which stores only 0 or 1.
		settingViewModel.getTempUnitLiveData().observe(this, new Observer<Integer>() {
			@Override
			public final void onChanged(Integer integer) {
				((UnderlineTextView) footerView.findViewById(com.network.best.weather.forecast.R.id.tv_temp_unit)).setText(integer == null || integer.intValue() != 0 ? getString(R.string.fahrenheit) : getString(R.string.celsius));
			}
		});
		// Maps 0 to km/h, 1 to mph, 2 to m/s, and anything else, null included, to knots; for
		// example 2 shows the m/s string.
		settingViewModel.getWindUnitLiveData().observe(this, new Observer<Integer>() {
			@Override
			public final void onChanged(Integer integer) {
				((UnderlineTextView) footerView.findViewById(com.network.best.weather.forecast.R.id.tv_wind_unit)).setText(integer == null || integer.intValue() != 0 ? (integer == null || integer.intValue() != 1 ? (integer == null || integer.intValue() != 2 ? getString(R.string.kt) : getString(R.string.ms)) : getString(R.string.mph)) : getString(R.string.kmh));
			}
		});
		// Uses the stored unit as an index into the same array the pressure dialog lists, so it
		// must be a valid position in that array.
		settingViewModel.getPresureUnitLiveData().observe(this, new Observer<Integer>() {
			@Override
			public final void onChanged(Integer integer) {
				((UnderlineTextView) footerView.findViewById(com.network.best.weather.forecast.R.id.tv_pressure_unit)).setText(getResources().getTextArray(R.array.array_pressure_unit)[integer.intValue()]);
			}
		});
		// 0 is cm, 1 mm, 2 inches, anything else percent, the same order as the items in
		// selectPrecipUnit, so a dialog index and its label agree.
		settingViewModel.getPrecipUnitLiveData().observe(this, new Observer<Integer>() {
			@Override
			public final void onChanged(Integer integer) {
				((UnderlineTextView) footerView.findViewById(com.network.best.weather.forecast.R.id.tv_precip_unit)).setText(integer == null || integer.intValue() != 0 ? (integer == null || integer.intValue() != 1 ? (integer == null || integer.intValue() != 2 ? getString(R.string.precip_percent) : getString(R.string.precip_in)) : getString(R.string.precip_mm)) : getString(R.string.precip_cm));
			}
		});
		// 0 is km, 1 miles, anything else metres, the same order as the items in
		// selectVisibilityUnit.
		settingViewModel.getVisibilityUnitLiveData().observe(this, new Observer<Integer>() {
			@Override
			public final void onChanged(Integer integer) {
				((UnderlineTextView) footerView.findViewById(com.network.best.weather.forecast.R.id.tv_visibility_unit)).setText(integer == null || integer.intValue() != 0 ? (integer == null || integer.intValue() != 1 ? getString(R.string.m) : getString(R.string.mile)) : getString(R.string.km));
			}
		});
		// The list is passed to the adapter as received, including null.
		settingViewModel.getCityesLiveData().observe(this, new Observer<List<CityBean>>() {
			@Override
			public final void onChanged(@Nullable List<CityBean> list) {
				adapter.setData(list);
			}
		});
		// Only the location's name reaches the adapter.
		settingViewModel.getCurrentLocationLiveData().observe(this, new Observer<LocationBean>() {
			@Override
			public final void onChanged(LocationBean locationBean) {
				adapter.setCurrentLocationName(locationBean.getLocationName());
			}
		});
		settingViewModel.getShowNightLiveData().observe(this, new Observer<Boolean>() {
			@Override
			public final void onChanged(Boolean checked) {
				((SwitchCompat) footerView.findViewById(com.network.best.weather.forecast.R.id.switch_night)).setChecked(checked);
			}
		});
		// VIP users get the remove-ad row as GONE, so it takes no space; others see it.
		settingViewModel.getVipLiveData().observe(this, new Observer<Boolean>() {
			@Override
			public final void onChanged(Boolean vip) {
				((RelativeLayout) footerView.findViewById(com.network.best.weather.forecast.R.id.ly_remove_ad)).setVisibility(vip ? View.GONE : View.VISIBLE);
			}
		});
	}

	@Override
	public void onClick(@Nullable View view) {
		if (view == null) {return;}
		// Disabling the view makes any further tap on it within the next 200 ms do nothing, so a
		// fast double tap does not, for example, open two dialogs or activities.
		view.setEnabled(false);
		// Re-enable the clicked view after a short delay.
		RunnableExtensionsKt.delayRun$default(new EnableViewRunnable(view), 200L, null, 2, null);
		switch (view.getId()) {
		// The settings icon and the ly_setting row both close the drawer and open SettingActivity.
		case R.id.icon_settings:
			DrawerCloser drawerCloser8 = getCallback();
			if (drawerCloser8 != null) {drawerCloser8.closeDrawer();}
			SettingActivity.launcher.start(view.getContext());
			break;
		case R.id.ly_background:
			settingViewModel.switchHideBackgroundImage();
			break;
		case R.id.ly_daily_weather:
			settingViewModel.switchDailyWeather();
			break;
		case R.id.ly_feedback:
			// ACTION_SEND with type message/rfc822 limits the chooser to email apps; the subject
			// ends with the installed version name read through VersionUtil.
			Intent intent = new Intent("android.intent.action.SEND");
			intent.putExtra("android.intent.extra.EMAIL", new String[]{AppConfig.getEmail()});
			intent.putExtra("android.intent.extra.SUBJECT", "Weather feedback-v" + VersionUtil.Companion.getVersionName(view.getContext()));
			intent.putExtra("android.intent.extra.TEXT", "");
			intent.setType("message/rfc822");
			view.getContext().startActivity(Intent.createChooser(intent, "Choose an Email client :"));
			break;
		case R.id.ly_night_info:
			settingViewModel.switchShowNightInfo();
			break;
		case R.id.ly_notiication_switch:
			settingViewModel.switchNotification();
			break;
		case R.id.ly_precip_unit:
			selectPrecipUnit();
			break;
		case R.id.ly_pressure_unit:
			selectPressureUnit();
			break;
		case R.id.ly_privacy_policy:
			DrawerCloser drawerCloser = getCallback();
			if (drawerCloser != null) {drawerCloser.closeDrawer();}
			// Opens the policy in a Custom Tab tinted with the primary and accent colors when
			// supported, otherwise through AppIntents.openUrl.
			if (AppIntents.INSTANCE.isCustomTabSupported(view.getContext())) {
				new CustomTabsIntent.Builder().setToolbarColor(view.getResources().getColor(R.color.colorPrimary)).setSecondaryToolbarColor(view.getResources().getColor(R.color.colorAccent)).build().launchUrl((Context) view.getContext(), Uri.parse(AppConfig.getPrivacyPolicyUrl()));
			} else {
				AppIntents.INSTANCE.openUrl(view.getContext(), AppConfig.getPrivacyPolicyUrl());
			}
			break;
		case R.id.ly_rate:
			DrawerCloser drawerCloser0 = getCallback();
			if (drawerCloser0 != null) {drawerCloser0.closeDrawer();}
			// The rate dialog is shown 201 ms after the close request, and not at all if the
			// fragment has no fragment manager by then.
			RunnableExtensionsKt.delayRun$default(new Runnable() {
				@Override
				public final void run() {
					FragmentManager supportfragmentmanager = getFragmentManager();
					if (supportfragmentmanager != null) {
						FiveRateTipDialogFragment.Companion companion = FiveRateTipDialogFragment.Companion;
						companion.showDialog(supportfragmentmanager, false);
					}
				}
			}, 201L, null, 2, null);
			break;
		case R.id.ly_remove_ad:
			// The drawer does nothing else here; it only posts IntValue(0) on the app's event bus.
			base.common.rx.EventBus.INSTANCE.post(new IntValue(0));
			break;
		case R.id.ly_setting:
			DrawerCloser drawerCloser1 = getCallback();
			if (drawerCloser1 != null) {drawerCloser1.closeDrawer();}
			SettingActivity.launcher.start(view.getContext());
			break;
		case R.id.ly_temp_unit:
			selectTempUnit();
			break;
		case R.id.ly_visibility_unit:
			selectVisibilityUnit();
			break;
		case R.id.ly_win_unit:
			selectWindUnit();
			break;
		default:
			break;
		}
	}

	// Asks whether the chosen city should be used, unless the user turned this dialog off.
	private final void showSetLocationDialog(String title, final String key) {
		// Skipped entirely while AppSettings.isNeverLDialog() is true.
		if (!AppSettings.INSTANCE.isNeverLDialog()) {
			FragmentManager childFragmentManager = getChildFragmentManager();
			// Shown through this fragment's child fragment manager and returned so the title and
			// OK listener can be set on it.
			LocationSetDialogFragment locationSetDialogFragment = (LocationSetDialogFragment) FragmentArgs.showDialog(FragmentArgs.INSTANCE, LocationSetDialogFragment.class, childFragmentManager, null, null, null, 28, null);
			locationSetDialogFragment.setTitle(title);
			locationSetDialogFragment.setOkListener(new Function0<Unit>() {
				public final void onOk() {
					// Stores the page position key that onItemClick compares against, so a later
					// tap on the same city shows no dialog.
					settingViewModel.updatePagePositionKey(key);
				}

				@Override
				public Unit invoke() {
					onOk();
					return Unit.INSTANCE;
				}
			});
		}
	}

	private final void selectPrecipUnit() {
		// Item order fixes the stored value: 0 cm, 1 mm, 2 inches, 3 percent.
		CharSequence[] items = new CharSequence[]{this.getString(R.string.precip_cm), this.getString(R.string.precip_mm), this.getString(R.string.precip_in), this.getString(R.string.precip_percent)};
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext(), R.style.MyAlertDialogStyle).setTitle(R.string.precipitation_unit);
		// Preselects the current unit; tapping an entry stores its index at once and closes the
		// dialog, with no confirm button.
		builder.setSingleChoiceItems(items, settingViewModel.getPrecipitUnit(), new DialogInterface.OnClickListener() {
			@Override
			public final void onClick(DialogInterface dialog, int which) {
				settingViewModel.setPrecipitUnit(which);
				dialog.dismiss();
			}
		}).show();
	}

	private final void selectPressureUnit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext(), R.style.MyAlertDialogStyle).setTitle(R.string.pressure_unit);
		// Lists the same array the pressure observer indexes, so the stored index and the shown
		// label stay matched.
		builder.setSingleChoiceItems(R.array.array_pressure_unit, settingViewModel.getPresureUnit(), new DialogInterface.OnClickListener() {
			@Override
			public final void onClick(DialogInterface dialog, int which) {
				settingViewModel.setPresureUnit(which);
				dialog.cancel();
			}
		}).show();
	}

	private final void selectTempUnit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext(), R.style.MyAlertDialogStyle).setTitle(R.string.temperature_unit);
		builder.setSingleChoiceItems(R.array.array_temp_unit, settingViewModel.getTempUnit(), new DialogInterface.OnClickListener() {
			@Override
			public final void onClick(DialogInterface dialog, int which) {
				// Any index other than 0 is stored as 1, which keeps the temperature unit to the
				// two values the observer handles.
				settingViewModel.setTempUnit(which == 0 ? 0 : 1);
				dialog.cancel();
			}
		}).show();
	}

	private final void selectVisibilityUnit() {
		CharSequence[] items = new CharSequence[]{this.getString(R.string.km), this.getString(R.string.mile), this.getString(R.string.m)};
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext(), R.style.MyAlertDialogStyle).setTitle(R.string.set_unit_visibility);
		// Item order fixes the stored value: 0 km, 1 miles, 2 metres.
		builder.setSingleChoiceItems(items, settingViewModel.getVisibilityUnitType(), new DialogInterface.OnClickListener() {
			@Override
			public final void onClick(DialogInterface dialog, int which) {
				settingViewModel.setVisibilityUnitType(which);
				dialog.dismiss();
			}
		}).show();
	}

	private final void selectWindUnit() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext(), R.style.MyAlertDialogStyle).setTitle(R.string.wind_speed_unit);
		builder.setSingleChoiceItems(R.array.array_wind_unit, settingViewModel.getWindUnit(), new DialogInterface.OnClickListener() {
			@Override
			public final void onClick(DialogInterface dialog, int which) {
				// The chosen index is stored unchanged; the wind observer shows knots for anything
				// beyond 2.
				settingViewModel.setWindUnit(which);
				dialog.cancel();
			}
		}).show();
	}
}
