/*
 * Base bottom sheet dialog that gets its own Dagger injection in onAttach and serves as a
 * HasAndroidInjector for fragments nested inside it. Both injector fields are filled by the
 * matching members injector, and the getters and setters expose them. Views are looked up through
 * a per-fragment cache that onDestroyView empties.
 */
package com.evbebex.weather.ui.base;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;
import javax.inject.Inject;

/**
 * base bottom sheet dialog fragment
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment implements HasAndroidInjector {

    /**
     * Returned by androidInjector(), so fragments injected beneath this one resolve through it.
     */
    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;

    @Inject
    public DispatchingAndroidInjector<Fragment> childFragmentInjector;

    private HashMap viewCache;


    /**
     * With no root view it returns null and caches nothing. Otherwise a miss searches the root and
     * stores the result, and a stored null reads back as a miss.
     */
    public View findCachedViewById(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 != null) {
            view2 = view2.findViewById(i2);
            this.viewCache.put(Integer.valueOf(i2), view2);
        }
        return view2;
    }


    public final void setAndroidInjector(DispatchingAndroidInjector<Object> androidInjector) {
        this.androidInjector = androidInjector;
    }


    @Override
    public AndroidInjector<Object> androidInjector() {
        return this.androidInjector;
    }

    public final void setChildFragmentInjector(DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        this.childFragmentInjector = childFragmentInjector;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final DispatchingAndroidInjector<Object> getAndroidInjector() {
        return this.androidInjector;
    }

    public final DispatchingAndroidInjector<Fragment> getChildFragmentInjector() {
        return this.childFragmentInjector;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields are set before the
        // framework's attach and the later callbacks run.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

}
