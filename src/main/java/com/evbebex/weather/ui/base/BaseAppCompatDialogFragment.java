/*
 * Base dialog fragment, with no injection, that styles its dialog window once the view exists and
 * caches view lookups against the fragment's root view. The cache lives from the first lookup
 * until onDestroyView clears it, so views from a destroyed layout are not handed back after the
 * view is recreated.
 */
package com.evbebex.weather.ui.base;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;

import java.util.HashMap;

/**
 * Dialog的基类
 */
public abstract class BaseAppCompatDialogFragment extends AppCompatDialogFragment {

    private HashMap _$_findViewCache;

    /**
     * Returns null without caching while there is no root view. Otherwise a miss searches the root
     * and stores the result.
     */
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Requests window feature 1 and sets a ColorDrawable of color value 0 as the window
        // background. Any Throwable here is dropped, so styling cannot stop view creation.
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.requestWindowFeature(1);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }
        } catch (Throwable th) {
        }
    }

}
