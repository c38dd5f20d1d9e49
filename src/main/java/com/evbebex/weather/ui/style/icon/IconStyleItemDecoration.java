/*
 * Spaces grid items for two columns. Every item gets double spacing on top and none below. With
 * spacing s, a column's outer side gets 2s and its inner side s, so the gap between columns is s +
 * s = 2s, equal to the outer margins.
 */
package com.evbebex.weather.ui.style.icon;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.commonutil.DensityUtil;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class IconStyleItemDecoration extends RecyclerView.ItemDecoration {
   private int spacing;

   public final int getSpacing() {
      return this.spacing;
   }

   public final void setSpacing(int spacing) {
      this.spacing = spacing;
   }

   @Override
   public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
      Intrinsics.checkParameterIsNotNull(outRect, "outRect");
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      Intrinsics.checkParameterIsNotNull(state, "state");
      // Two columns: the outer edge of each column gets double spacing.
      if(parent.getChildAdapterPosition(view) % 2 == 0) {
         // Example with s = 10 px: left 20, top 20, right 10, bottom 0.
         outRect.set(this.spacing * 2, this.spacing * 2, this.spacing, 0);
      } else {
         // A view with no adapter position reports -1, and -1 % 2 is -1 in Java, so it lands in
         // this right-column branch.
         outRect.set(this.spacing, this.spacing * 2, this.spacing * 2, 0);
      }

   }

   IconStyleItemDecoration() {
      // 4dp is converted to pixels once here; setSpacing changes only offsets computed later.
      this.spacing = DensityUtil.INSTANCE.dp2px(4);
   }
}
