/*
 * City search screen. The field's editor action hands the text to SearchCityViewModel, whose
 * cities and loading LiveData drive the result list, the empty label and the loading view. The
 * latest list is kept in results, because CityAdapter reports a tap only as a key. The matching
 * CityBean is then added through the view model and its key returned as the activity result.
 * viewModel is created in onActivityCreated, after onViewCreated sets the listeners, so only later
 * callbacks touch it.
 */
package com.evbebex.weather.ui.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.setting.CityAdapter;
import com.evbebex.weatherapi.locations.CityBean;
import com.network.best.weather.forecast.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Search field and results. The search runs on the keyboard's search action; a tapped result is
 * added and its key returned to the caller.
 */
public final class SearchCityFragment extends BaseFragment {
    /**
     * Written by SearchCityFragmentMembersInjector, and it must be set before onActivityCreated
     * builds the view model.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    private SearchCityViewModel viewModel;
    /**
     * Created with null arguments; the selection listener is attached in onViewCreated.
     */
    private final CityAdapter adapter = new CityAdapter(null, null);
    /**
     * Used only to resolve a tapped key. It starts empty, so a tap before any result arrives finds
     * nothing.
     */
    private List<CityBean> results = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_city, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showToolbar(view, getString(R.string.title_search_city));
        final EditText search = view.findViewById(R.id.et_search);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Matches the keyboard's search action or an Enter key event. event can be null
                // for soft-keyboard actions, hence the null check; && binds tighter than ||.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    viewModel.search(search.getText().toString());
                    // Returning true consumes the action, so the editor's default handling does
                    // not run.
                    return true;
                }
                return false;
            }
        });
        adapter.setOnCitySelectedListener(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String key) {
                // The first city with an equal key wins, and an unknown key adds nothing.
                for (CityBean city : results) {
                    if (city.getKey().equals(key)) {
                        addCity(city);
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the view model and its running search survive configuration
        // changes and are cleared with the fragment.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SearchCityViewModel.class);
        // Observing with the view lifecycle owner ties the observers to the view, so a recreated
        // view does not collect duplicates.
        viewModel.getCitiesLiveData().observe(getViewLifecycleOwner(), new Observer<List<CityBean>>() {
            @Override
            public void onChanged(List<CityBean> cities) {
                // Updated before the adapter, so taps resolve against the list on screen.
                results = cities;
                adapter.setCities(cities);
                // An empty result list shows tv_empty, and a non-empty one hides it.
                requireView().findViewById(R.id.tv_empty).setVisibility(cities.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // Unboxes loading. The view model only ever sets true or false, never null.
                requireView().findViewById(R.id.loading_view).setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void addCity(CityBean city) {
        // The toast and result follow at once, since addCity returns nothing to wait on.
        viewModel.addCity(city);
        Toast.makeText(requireContext(), R.string.city_added, Toast.LENGTH_SHORT).show();
        Activity activity = requireActivity();
        // setResult must come before finish for the result to reach the caller.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(SearchCityActivity.KEY_DATA, city.getKey()));
        activity.finish();
    }
}
