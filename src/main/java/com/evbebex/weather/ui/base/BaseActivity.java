/*
 * Base activity for Dagger-injected screens that sends back presses to visible fragments first,
 * treats two menu ids as a back press, and installs a toolbar as the action bar. A per-activity
 * map caches view lookups by id until clearViewCache empties it.
 */
package com.evbebex.weather.ui.base;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.evbebex.ad.R;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.HashMap;

/**
 * base activity
 * */
public abstract class BaseActivity extends DaggerAppCompatActivity {


    private HashMap _$_findViewCache;

    /**
     * A hit returns the stored view, and a miss searches the activity's layout and stores the
     * result. A stored null reads back as a miss, so that id is searched again next time.
     */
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
    public void onBackPressed() {
        // Fragments are asked in the manager's list order. The first visible BackPressedHandler
        // that returns true ends the press, and default back handling runs only when none does.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && (fragment instanceof BackPressedHandler)) {
                if (((BackPressedHandler) fragment).onBackPressed()) {
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // errors while handling the home button are ignored
        try {
            // Either id goes through this class's onBackPressed, so visible fragments get the
            // first chance to consume it. Any other id goes to the superclass.
            if (menuItem.getItemId() == 16908332 || menuItem.getItemId() == R.id.home) {
                onBackPressed();
                return true;
            }
        } catch (Throwable th) {
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /** Makes the layout's toolbar the action bar, with the up arrow and the given title. */
    protected final void showToolbar(CharSequence title) {
        setSupportActionBar((Toolbar) findViewById(com.network.best.weather.forecast.R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }
    }

    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

}
