/*
 * Holds the helpers the home-page job tests share. They find MainFragment by tag, its ViewPager
 * and the page in view, then read that page's location name. They also drive SearchCityActivity:
 * take the intent the home page started, build that activity from it, type and search, then pick a
 * row and hand the result back. search must come before pick, because pick consumes the same
 * started intent that search only peeked at.
 */
package com.evbebex.weather.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evbebex.weather.AppHost;
import com.evbebex.weather.ui.city.SearchCityActivity;
import com.evbebex.weather.ui.home.MainFragment;
import com.network.best.weather.forecast.R;

import org.robolectric.Robolectric;

/** What the job tests on the home page share: its pager, the page in view, and the search screen it starts. */
final class HomeScreen {
    private HomeScreen() {
    }

    static MainFragment main(FragmentActivity home) {
        // Returns null until MainFragment has been added under its tag; page relies on that to
        // report nothing yet.
        return (MainFragment) home.getSupportFragmentManager().findFragmentByTag(MainFragment.TAG);
    }

    static ViewPager pager(FragmentActivity home) {
        // Needs MainFragment's view to exist, so callers reach it only once the home activity is
        // set up.
        return main(home).getView().findViewById(R.id.view_pager);
    }

    /** The pager's page in view (a weather page or the add-location page), once it has its view. */
    static Fragment page(FragmentActivity home) {
        // A null here lets waitFor predicates keep polling while the home page is still being
        // built.
        if (main(home) == null) return null;
        for (Fragment f : main(home).getChildFragmentManager().getFragments()) {
            // Child fragments include pages that are kept but off screen and other fragments such
            // as dialogs. Only the one with the visible hint whose view sits in this pager is the
            // page in view.
            if (f.getUserVisibleHint() && f.getView() != null && f.getView().getParent() == pager(home)) return f;
        }
        return null;
    }

    static String location(FragmentActivity home) {
        Fragment page = page(home);
        // A page without a tv_location view, such as the add-location page, gives null rather than
        // failing.
        TextView name = page == null ? null : page.getView().findViewById(R.id.tv_location);
        return name == null ? null : name.getText().toString();
    }

    /** The search screen the home page just started, typed into and searched as the keyboard's search key does. */
    static Activity search(FragmentActivity home, String text) throws Exception {
        // peek leaves the intent queued so pick can consume it later with getNext.
        Intent started = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertTrue(started.getComponent().getClassName().equals(SearchCityActivity.class.getName()));
        // Robolectric does not start the activity itself, so it is built and set up from the very
        // intent the home page sent, with its extras.
        Activity search = Robolectric.buildActivity(SearchCityActivity.class, started).setup().get();
        type(search, text);
        return search;
    }

    static void type(Activity search, String text) throws Exception {
        EditText field = search.findViewById(R.id.et_search);
        field.setText(text);
        // Firing the search editor action runs the same listener the keyboard's search key does.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View loading = search.findViewById(R.id.loading_view);
        // Returns only once the loading view is gone, so callers see the finished result list or
        // empty state.
        assertTrue(AppHost.waitFor(() -> loading.getVisibility() == View.GONE));
    }

    /** Taps the result row with that name; the search screen hands its result back to the home page. */
    static void pick(FragmentActivity home, Activity search, String name) throws Exception {
        RecyclerView results = search.findViewById(R.id.recycler_view);
        for (int i = 0; i < results.getChildCount(); i++) {
            View row = results.getChildAt(i);
            // Only rows laid out as children are checked, so the wanted city must be among the
            // visible results.
            if (name.equals(((TextView) row.findViewById(R.id.tv_city_name)).getText().toString())) row.performClick();
        }
        assertTrue(search.isFinishing());
        // The count is read after the click, so the wait below expects the new page to be added
        // afterwards, growing the pager by one.
        int pages = pager(home).getAdapter().getCount();
        assertTrue(AppHost.waitFor(() -> pager(home).getAdapter().getCount() == pages + 1));
        Intent started = shadowOf(home).getNextStartedActivityForResult().intent;
        // Hands the search screen's result code and data to the home activity as a result for the
        // intent it started.
        shadowOf(home).receiveResult(started, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }
}
