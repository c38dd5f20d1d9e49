/*
 * Activity whose layout is a single fragment container, which subclasses fill with addFragment or
 * replaceFragment. onCreate runs a pre-layout hook before inflating the container layout. The
 * class keeps its own view cache, overriding the one in BaseActivity.
 */
package com.evbebex.weather.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.R;

import java.util.HashMap;

/**
 * need a container use this.
 */
public abstract class ContainerActivity extends BaseActivity {

    protected final void addFragment(BaseFragment baseFragment) {
        if (baseFragment == null) {
            return;
        }
        String fragmentTag = baseFragment.getFragmentTag();
        // A fragment already registered under the same tag stays, and the new one is dropped.
        if (getSupportFragmentManager().findFragmentByTag(fragmentTag) != null) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, baseFragment, fragmentTag);
        transaction.commit();
    }

    /**
     * There is no tag check here, so whatever the container held is replaced.
     */
    protected final void replaceFragment(BaseFragment baseFragment) {
        if (baseFragment == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, baseFragment, baseFragment.getFragmentTag());
        transaction.commit();
    }


    /**
     * Called in onCreate before the content view is set.
     */
    public void onPreSetContent() {
    }

    /**
     * Separate from BaseActivity's private map. The overrides below use only this one.
     */
    private HashMap _$_findViewCache;

    @Override
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i2);
        this._$_findViewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Superclass setup, including injection, comes first. The hook then runs before any
        // content view is set, so lookups made in it find no layout views.
        super.onCreate(bundle);
        onPreSetContent();
        setContentView(com.network.best.weather.forecast.R.layout.activity_container);
    }


}
