package com.evbebex.weather.ui.style.icon;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.commonutil.DensityUtil;

import g.o2.t.i0;

public final class IconStyleItemDecoration extends RecyclerView.ItemDecoration {
   private int spacing;

   public final int getSpacing() {
      return this.spacing;
   }

   public final void setSpacing(int spacing) {
      this.spacing = spacing;
   }

   @Override
   public void getItemOffsets(@k.b.a.d_2 Rect outRect, @k.b.a.d_2 View view, @k.b.a.d_2 RecyclerView parent, @k.b.a.d_2 RecyclerView.State state) {
      i0.f(outRect, "outRect");
      i0.f(view, "view");
      i0.f(parent, "parent");
      i0.f(state, "state");
      // Two columns: the outer edge of each column gets double spacing.
      if(parent.getChildAdapterPosition(view) % 2 == 0) {
         // Column gap is this right spacing plus the odd item's left spacing, 2 × spacing in
         // total, so it matches the outer edges; bottom stays 0 because the next row's top adds
         // the vertical gap.
         outRect.set(this.spacing * 2, this.spacing * 2, this.spacing, 0);
      } else {
         outRect.set(this.spacing, this.spacing * 2, this.spacing * 2, 0);
      }

   }

   /**
    * Spacing is 4dp converted to pixels.
    */
   IconStyleItemDecoration() {
      this.spacing = DensityUtil.INSTANCE.dp2px(4);
   }
}
