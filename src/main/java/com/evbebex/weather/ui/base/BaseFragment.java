/*
 * Base Dagger-injected fragment that joins the activity's back-press routing through
 * BackPressedHandler and declines presses by default. It offers helpers to reach an
 * AppCompatActivity host, finish it, and install a toolbar. View lookups go through a cache tied
 * to the fragment's view and emptied in onDestroyView.
 */
package com.evbebex.weather.ui.base;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import com.network.best.weather.forecast.R;

import dagger.android.support.DaggerFragment;

/**
 * base fragment
 */
public abstract class BaseFragment extends DaggerFragment implements BackPressedHandler {


    /**
     * Always null, so ContainerActivity adds and replaces these fragments under a null tag.
     */
    public final String getFragmentTag() {
        return null;
    }

    protected final void finishActivity() {
        Activity hostActivity = getHostActivity();
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }

    /**
     * Yields null when the fragment is unattached or the host is not an AppCompatActivity, so the
     * cast below only ever sees a matching type or null.
     */
    public final AppCompatActivity getHostActivity() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof AppCompatActivity)) {
            activity = null;
        }
        return (AppCompatActivity) activity;
    }

    /**
     * Makes the view's toolbar the host's action bar, with the up arrow and the given title.
     * Does nothing when there is no AppCompatActivity host.
     */
    protected final void showToolbar(View view, CharSequence title) {
        AppCompatActivity activity = getHostActivity();
        if (activity != null) {
            activity.setSupportActionBar((Toolbar) view.findViewById(R.id.toolbar));
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle(title);
            }
        }
    }

    /**
     * Returning false lets BaseActivity ask further fragments and then fall back to default back
     * handling. Subclasses return true to consume the press.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    private HashMap viewCache;

    /**
     * No root view means null with nothing cached. Otherwise a miss searches the root view and
     * stores the result, and a stored null is searched again next time.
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

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

}
