/*
 * A text view that draws its text underlined and anti-aliased. The two shorter constructors reach
 * the three-argument one with a zero default style, which runs the setup. It also keeps a lazily
 * created map from view id to looked-up view, which the clear method empties.
 */
package com.evbebex.weather.views;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

public final class UnderlineTextView extends AppCompatTextView {
   private HashMap cachedViews;

   private void init() {
      try {
         TextPaint paint = this.getPaint();
         paint.setAntiAlias(true);
         // ORs in the underline flag so paint flags already set stay on.
         this.setPaintFlags(this.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
      } catch (Exception e) {
      } catch (OutOfMemoryError error) {
      }

   }

   public View _$_findCachedViewById(int id) {
      if (this.cachedViews == null) {
         this.cachedViews = new HashMap();
      }

      // The int id is boxed as the key; a miss that found null stores null, so the next call
      // searches again.
      View view = (View)this.cachedViews.get(id);

      View v;
      if (view == null) {
         v = this.findViewById(id);
         this.cachedViews.put(id, v);
      } else {
         v = view;
      }

      return v;
   }

   public void _$_clearFindViewByIdCache() {
      if (this.cachedViews != null) {
         this.cachedViews.clear();
      }

   }

   public UnderlineTextView(Context context) {
      this(context, (AttributeSet)null, 0);
   }

   public UnderlineTextView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public UnderlineTextView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      this.init();
   }
}
