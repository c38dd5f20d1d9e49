package com.evbebex.weather.ui.setting;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.ui.base.BaseBottomSheetDialogFragment;
import com.evbebex.weatherapi.locations.CityBean;
import com.evbebex.weatherapi.locations.LocationBean;
import com.network.best.weather.forecast.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.Metadata;

import java.util.HashMap;
import java.util.List;
import javax.inject.Inject;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = { 1, 0, 3 }, k = 1, d1 = { "\u0000R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u0000 \u001f2\u00020\u0001:\u0001\u001fB\u0005¢\u0006\u0002\u0010\u0002J\u0012\u0010\u0012\u001a\u00020\u00132\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0016J\u0012\u0010\u0016\u001a\u00020\u00132\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0016J&\u0010\u0017\u001a\u0004\u0018\u00010\u00182\u0006\u0010\u0019\u001a\u00020\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u001c2\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0016J\u001a\u0010\u001d\u001a\u00020\u00132\u0006\u0010\u001e\u001a\u00020\u00182\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.¢\u0006\u0002\n\u0000R\u0016\u0010\u0005\u001a\n\u0012\u0004\u0012\u00020\u0007\u0018\u00010\u0006X\u0082\u000e¢\u0006\u0002\n\u0000R\u001e\u0010\b\u001a\u00020\t8\u0006@\u0006X\u0087.¢\u0006\u000e\n\u0000\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR\u000e\u0010\u000e\u001a\u00020\u000fX\u0082.¢\u0006\u0002\n\u0000R\u000e\u0010\u0010\u001a\u00020\u0011X\u0082.¢\u0006\u0002\n\u0000¨\u0006 " }, d2 = { "Lcom/evbebex/weather/ui/setting/LocationSelectDialogFragment;", "Lcom/evbebex/weather/ui/base/DaggerBottomSheetDialogFragment;", "()V", "adapter", "Lcom/evbebex/weather/ui/setting/CityAdapter;", "cityModels", "", "Lcom/evbebex/weatherapi/locations/CityBean;", "factory", "Landroidx/lifecycle/ViewModelProvider$Factory;", "getFactory", "()Landroidx/lifecycle/ViewModelProvider$Factory;", "setFactory", "(Landroidx/lifecycle/ViewModelProvider$Factory;)V", "locationModel", "Lcom/evbebex/weatherapi/locations/LocationBean;", "viewModel", "Lcom/evbebex/weather/ui/setting/SettingViewModel;", "onActivityCreated", "", "savedInstanceState", "Landroid/os/Bundle;", "onCreate", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "onViewCreated", "view", "Companion", "app_release" }, mv = { 1, 1, 16 })
public final class LocationSelectDialogFragment extends BaseBottomSheetDialogFragment {
   private LocationBean locationModel;
   private List<CityBean> cityModels;
   private SettingViewModel viewModel;
   private CityAdapter adapter;
   private HashMap viewCache;
   @Inject
   @NotNull
   public ViewModelProvider.Factory factory;
   @NotNull
   public static final String ARG_LOCATION = "location";
   public static final LocationSelectDialogFragment.Companion companion = new LocationSelectDialogFragment.Companion((DefaultConstructorMarker)null);

   // Looks up a view of the fragment by id and keeps it until the cache is cleared.
   @Override
   public View findCachedViewById(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View viewCache = (View)this.viewCache.get(id);
      if (viewCache == null) {
         View view = this.getView();
         if (view == null) {
            return null;
         }

         viewCache = view.findViewById(id);
         this.viewCache.put(id, viewCache);
      }

      return viewCache;
   }

   public final void setFactory(@NotNull ViewModelProvider.Factory factory) {
      Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
      this.factory = factory;
   }

   @Override
   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @NotNull
   public final ViewModelProvider.Factory getFactory() {
      ViewModelProvider.Factory factory = this.factory;
      if (factory == null) {
         Intrinsics.throwUninitializedPropertyAccessException("factory");
      }

      return factory;
   }

   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      ViewModelProvider.Factory factory = this.factory;
      if (factory == null) {
         Intrinsics.throwUninitializedPropertyAccessException("factory");
      }

      ViewModel vm = ViewModelProviders.of(this.requireActivity(), factory).get(SettingViewModel.class);
      Intrinsics.checkExpressionValueIsNotNull(vm, "ViewModelProviders.of(re…ider).get(VM::class.java)");
      this.viewModel = (SettingViewModel)vm;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         Parcelable location = arguments.getParcelable("location");
         if (location == null) {
            Intrinsics.throwNpe();
         }

         this.locationModel = (LocationBean)location;
         this.cityModels = arguments.getParcelableArrayList("data");
      }

   }

   @Override
   @Nullable
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      return inflater.inflate(R.layout.dialog_city_list, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      LocationBean location = this.locationModel;
      if (location == null) {
         Intrinsics.throwUninitializedPropertyAccessException("locationModel");
      }

      List<CityBean> cities = this.cityModels;
      CityAdapter cityAdapter = new CityAdapter(location, cities);
      this.adapter = cityAdapter;
      if (cityAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      // A picked city is handed to the view model and the list is redrawn.
      cityAdapter.setOnCitySelectedListener(new Function1() {
         @Override
         public Object invoke(Object value) {
            this.invoke((String)value);
            return Unit.INSTANCE;
         }

         public final void invoke(@Nullable String it) {
            SettingViewModel viewModel = LocationSelectDialogFragment.getViewModel(LocationSelectDialogFragment.this);
            viewModel.updateLocationKey(it);
            LocationSelectDialogFragment.getAdapter(LocationSelectDialogFragment.this).notifyDataSetChanged();
         }
      });
      ((ImageView)this.findCachedViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            LocationSelectDialogFragment.this.dismissAllowingStateLoss();
         }
      });
      RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(R.id.recycler_view);
      Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
      CityAdapter currentAdapter = this.adapter;
      if (currentAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      recyclerView.setAdapter(currentAdapter);
   }

   public static final CityAdapter getAdapter(LocationSelectDialogFragment fragment) {
      CityAdapter cityAdapter = fragment.adapter;
      if (cityAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }

      return cityAdapter;
   }

   public static final void setAdapter(LocationSelectDialogFragment fragment, CityAdapter cityAdapter) {
      fragment.adapter = cityAdapter;
   }

   public static final void setViewModel(LocationSelectDialogFragment fragment, SettingViewModel viewModel) {
      fragment.viewModel = viewModel;
   }

   public static final SettingViewModel getViewModel(LocationSelectDialogFragment fragment) {
      SettingViewModel viewModel = fragment.viewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      return viewModel;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
