/*
 * Base dialog fragment that inherits Dagger injection from DaggerAppCompatDialogFragment, styles
 * its dialog window after the view is created, and caches view lookups until onDestroyView.
 * Failures during attach and during window styling are swallowed so the fragment carries on.
 */
package com.evbebex.weather.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import java.util.HashMap;
import dagger.android.support.DaggerAppCompatDialogFragment;

/**
 * Dialog的基类 - 带dagger注解器
 */
public abstract class BaseDaggerDialogFragment extends DaggerAppCompatDialogFragment {

    private HashMap viewCache;

    /**
     * Returns null, uncached, while there is no root view. Otherwise a miss searches the root and
     * stores what it finds.
     */
    public View findCachedViewById(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onAttach(Context context) {
        // An Exception from the superclass attach, which includes its injection step, is dropped,
        // and any field not yet injected stays unassigned. Errors still propagate.
        try {
            super.onAttach(context);
        } catch (Exception ignored) {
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
        // Only Exception and OutOfMemoryError are caught here, so other Errors escape.
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.requestWindowFeature(1);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
            }
        } catch (Exception | OutOfMemoryError unused) {
        }
    }

}
