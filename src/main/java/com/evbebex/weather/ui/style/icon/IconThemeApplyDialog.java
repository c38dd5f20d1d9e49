package com.evbebex.weather.ui.style.icon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.request.RequestOptions;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.evbebex.weather.curve.AnalyticsTracker;
import com.evbebex.weather.model.IconTheme;
import com.evbebex.weather.views.RatioImageView;
import com.network.best.weather.forecast.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.Metadata;

import java.util.HashMap;
import com.bumptech.glide.Glide;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
   bv = {1, 0, 3},
   d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\0 \u00132\u00020\u0001:\u0001\u0013B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\b\u001a\u00020\u00062\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0016J(\u0010\u000b\u001a\u0004\u0018\u00010\f2\b\b\u0001\u0010\r\u001a\u00020\u000e2\b\u0010\u000f\u001a\u0004\u0018\u00010\u00102\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0016J\u001c\u0010\u0011\u001a\u00020\u00062\b\b\u0001\u0010\u0012\u001a\u00020\f2\b\u0010\t\u001a\u0004\u0018\u00010\nH\u0016R\u001c\u0010\u0003\u001a\u0010\u0012\u0004\u0012\u00020\u0005\u0012\u0004\u0012\u00020\u0006\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014",
   d2 = {"Lcom/evbebex/weather/ui/style/icon/IconThemeApplyDialog;", "Lcom/google/android/material/bottomsheet/BottomSheetDialogFragment;", "()V", "callback", "Lkotlin/Function1;", "Lcom/evbebex/weather/model/IconTheme;", "", "theme", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container", "Landroid/view/ViewGroup;", "onViewCreated", "view", "Companion", "app_release"},
   k = 1,
   mv = {1, 1, 15}
)
public final class IconThemeApplyDialog extends BottomSheetDialogFragment {
   public static final Companion Companion = new Companion(null);
   private IconTheme theme;
   private Function1<? super IconTheme, Unit> callback;
   private HashMap _$_findViewCache;

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle arguments = this.getArguments();
      this.theme = arguments != null?(IconTheme)arguments.getParcelable("data"):null;
      AnalyticsTracker.INSTANCE.trackCustomEvent("点击ICON预览");
   }

   @Override
   @Nullable
   public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      return inflater.inflate(R.layout.dialog_theme_apply, container, false);
   }

   @Override
   public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      ((RatioImageView)this.findCachedView(R.id.img_preview)).setBackgroundResource(R.color.colorPrimary);
      IconTheme it = this.theme;
      if(it != null) {
         Glide.with(this).load(it.getPreview()).apply(RequestOptions.placeholderOf(R.drawable.widget_default)).into((RatioImageView)this.findCachedView(R.id.img_preview));
         ((MaterialButton)this.findCachedView(R.id.btn_apply)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
               Function1 currentCallback = IconThemeApplyDialog.access$getCallback$p(IconThemeApplyDialog.this);
               if(currentCallback != null) {
                  Unit unit = (Unit)currentCallback.invoke(it);
               }

               IconThemeApplyDialog.this.dismissAllowingStateLoss();
            }
         });
      }

      ((ImageView)this.findCachedView(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            IconThemeApplyDialog.this.dismissAllowingStateLoss();
         }
      });
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearCachedViews();
   }

   public void clearCachedViews() {
      if(this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   public View findCachedView(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cachedView = (View)this._$_findViewCache.get(id);
      if(cachedView == null) {
         View rootView = this.getView();
         if(rootView == null) {
            return null;
         }

         cachedView = rootView.findViewById(id);
         this._$_findViewCache.put(id, cachedView);
      }

      return cachedView;
   }

   public static final Function1 access$getCallback$p(IconThemeApplyDialog dialog) {
      return dialog.callback;
   }

   public static final void access$setCallback$p(IconThemeApplyDialog dialog, Function1 callback) {
      dialog.callback = callback;
   }

   public static final class Companion {
      public final void show(@NotNull FragmentManager fragmentManager, @Nullable IconTheme theme, @NotNull Function1<? super IconTheme, Unit> callback) {
         Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
         Intrinsics.checkParameterIsNotNull(callback, "callback");
         if(theme != null) {
            try {
               IconThemeApplyDialog dialog = new IconThemeApplyDialog();
               Bundle bundle = new Bundle();
               bundle.putParcelable("data", theme);
               dialog.setArguments(bundle);
               dialog.callback = callback;
               dialog.show(fragmentManager, "");
            } catch (Exception ignored) {
               ;
            } catch (OutOfMemoryError ignored) {
               ;
            }
         }

      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
