/*
 * Lists widget previews on a style page and lets a tap ask for that widget to be placed on the
 * home screen. onViewCreated wires the adapter's click to addWidget and attaches the adapter to
 * the recycler. onActivityCreated feeds the adapter from the activity-scoped StyleViewModel's
 * widget items. addWidget tries the platform's pin request and falls back to a long toast when
 * pinning is unavailable or refused.
 */
package com.evbebex.weather.ui.style.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.model.WidgetItem;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.style.StyleViewModel;
import com.network.best.weather.forecast.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The widgets page of the style screen: a tap asks the launcher to pin that widget where it can,
 * else tells how to add it.
 */
public final class WidgetStyleFragment extends BaseFragment {
    @Inject
    public ViewModelProvider.Factory factory;

    /**
     * Created with the fragment, so it outlives each view; the recycler is given it again whenever
     * the view is recreated.
     */
    private final WidgetStyleAdapter adapter = new WidgetStyleAdapter();

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_style_pager, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter.setOnItemClick(new Function1<WidgetItem, Unit>() {
            @Override
            public Unit invoke(WidgetItem item) {
                addWidget(item);
                return Unit.INSTANCE;
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity scope lets this page share the StyleViewModel with other fragments of the
        // same activity that use this factory.
        StyleViewModel viewModel = ViewModelProviders.of(requireActivity(), factory).get(StyleViewModel.class);
        viewModel.getWidgetItems().observe(getViewLifecycleOwner(), new Observer<List<WidgetItem>>() {
            @Override
            public void onChanged(List<WidgetItem> items) {
                // Every emission replaces the whole list; a null list empties the grid.
                adapter.setData(items);
            }
        });
    }

    private void addWidget(WidgetItem item) {
        Context context = requireContext();
        // Pinning widgets from an app arrived in API 26, so older systems go straight to the
        // message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            if (manager.isRequestPinAppWidgetSupported()
                    && manager.requestPinAppWidget(new ComponentName(context, item.getProvider()), null, null)) {
                return;
            }
        }
        Toast.makeText(context, R.string.widget_add_tip, Toast.LENGTH_LONG).show();
    }
}
