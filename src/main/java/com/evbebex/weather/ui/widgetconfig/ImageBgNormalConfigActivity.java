package com.evbebex.weather.ui.widgetconfig;

import android.view.View;

import com.evbebex.commonutil.ScreenInfo;
import com.evbebex.commonutil.DensityUtil;
import com.evbebex.weather.ui.appwidget.AppWidgetConfig;
import com.network.best.weather.forecast.R;

import kotlin.Metadata;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0014J\b\u0010\u0005\u001a\u00020\u0006H\u0014J\b\u0010\u0007\u001a\u00020\u0004H\u0014J\b\u0010\b\u001a\u00020\tH\u0014\u00a8\u0006\n"},
   d2 = {"Lcom/evbebex/weather/ui/widgetconfig/ImageBgNormalConfigActivity;", "Lcom/evbebex/weather/ui/widgetconfig/AbsImageBgWidgetConfigActivity;", "()V", "providePreviewImage", "", "provideWidgetConfig", "Lcom/evbebex/weather/ui/appwidget/AppWidgetConfig$ClassicWidgetConfig;", "provideWidgetType", "relayout", "", "app_release"},
   k = 1,
   mv = {1, 1, 15}
)
public final class ImageBgNormalConfigActivity extends AbsImageBgWidgetConfigActivity {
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
      return R.drawable.widget_clouds_night;
   }

   @Override
   @NotNull
   protected AppWidgetConfig.ClassicWidgetConfig provideWidgetConfig() {
      return AppWidgetConfig.INSTANCE.getNormalConfig();
   }

   @Override
   protected int provideWidgetType() {
      return 3;
   }

   @Override
   protected void relayout() {
      this.getApplyConstraintSet().constrainWidth(R.id.img_preview, ScreenInfo.INSTANCE.getScreenWidth() - DensityUtil.INSTANCE.dp2px(16.0F));
      this.getApplyConstraintSet().setDimensionRatio(R.id.img_preview, "H,2.125:1");
   }
}
