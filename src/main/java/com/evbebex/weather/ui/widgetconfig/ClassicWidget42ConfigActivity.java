package com.evbebex.weather.ui.widgetconfig;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evbebex.commonutil.DensityUtil;
import com.evbebex.weather.ui.appwidget.AppWidgetConfig;
import com.network.best.weather.forecast.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\u0018\0 \n2\u00020\u0001:\u0001\nB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0014J\b\u0010\u0005\u001a\u00020\u0006H\u0014J\b\u0010\u0007\u001a\u00020\u0004H\u0014J\b\u0010\b\u001a\u00020\tH\u0014\u00a8\u0006\u000b"},
   d2 = {"Lcom/evbebex/weather/ui/widgetconfig/ClassicWidget42ConfigActivity;", "Lcom/evbebex/weather/ui/widgetconfig/AbsClassicWidgetConfigActivity;", "()V", "providePreviewImage", "", "provideWidgetConfig", "Lcom/evbebex/weather/ui/appwidget/AppWidgetConfig$ClassicWidgetConfig;", "provideWidgetType", "relayout", "", "Companion", "app_release"},
   k = 1,
   mv = {1, 1, 15}
)
public final class ClassicWidget42ConfigActivity extends AbsClassicWidgetConfigActivity {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private HashMap viewCache;

   @Override
   public View _$_findCachedViewById(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(id);
      View view = cached;
      if(cached == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   @Override
   protected int providePreviewImage() {
      return R.drawable.widget_4x2_transparent;
   }

   @Override
   @NotNull
   protected AppWidgetConfig.ClassicWidgetConfig provideWidgetConfig() {
      return AppWidgetConfig.INSTANCE.getClassicConfig42();
   }

   @Override
   protected int provideWidgetType() {
      return 2;
   }

   @Override
   protected void relayout() {
      this.getApplyConstraintSet().constrainHeight(R.id.img_preview, DensityUtil.INSTANCE.dp2px(140.0F));
      this.getApplyConstraintSet().setDimensionRatio(R.id.img_preview, "W,2.08:1");
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final void launch(@NotNull Context context) {
         Intrinsics.checkParameterIsNotNull(context, "context");

         try {
            Intent intent = new Intent(context, ClassicWidget42ConfigActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
         } catch (Exception e) {
            e.printStackTrace();
         }

      }
   }
}
