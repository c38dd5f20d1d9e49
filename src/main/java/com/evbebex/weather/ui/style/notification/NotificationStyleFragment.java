/*
 * Shows the notification themes in a list and lets the user switch to one after confirming in a
 * bottom sheet. onViewCreated builds the adapter and its click handler and attaches it to
 * recycler_view. onActivityCreated then gets the activity-scoped StyleViewModel through the
 * injected factory and pushes each emitted theme list into that adapter. A click on a theme other
 * than the current one opens NotificationThemeApplyDialog, whose apply callback stores the theme
 * id in the view model and refreshes the list. The adapter has to exist before the first emission,
 * and the fragment callback order (view created before activity created) guarantees that.
 */
package com.evbebex.weather.ui.style.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.evbebex.weather.curve.AnalyticsTracker;
import com.network.best.weather.forecast.R;
import com.evbebex.weather.model.NotificationTheme;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.style.StyleViewModel;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;

public final class NotificationStyleFragment extends BaseFragment {

    /**
     * Set by NotificationStyleFragment_MembersInjector; it must be present before
     * onActivityCreated, or the read there throws UninitializedPropertyAccessException.
     */
    @Inject
    @NotNull
    public ViewModelProvider.Factory factory;

    /**
     * Assigned in onActivityCreated; getViewModel throws if called before then.
     */
    @NotNull
    public StyleViewModel viewModel;
    /**
     * Replaced on every onViewCreated and read by both the theme observer and the apply callback
     * through getAdapter.
     */
    private NotificationStyleAdapter adapter;

    /**
     * Maps view ids to views found under getView(); filled lazily and emptied in onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Static accessor used from the anonymous callbacks; it throws
     * UninitializedPropertyAccessException instead of returning null when no adapter has been set
     * yet.
     */
    public static final NotificationStyleAdapter getAdapter(NotificationStyleFragment fragment) {
        NotificationStyleAdapter adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        return adapter;
    }

    public static final void setAdapter(NotificationStyleFragment fragment, NotificationStyleAdapter adapter) {
        fragment.adapter = adapter;
    }

    @NotNull
    public final ViewModelProvider.Factory getFactory() {
        ViewModelProvider.Factory factory = this.factory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
        }

        return factory;
    }

    public final void setFactory(@NotNull ViewModelProvider.Factory factory) {
        Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
        this.factory = factory;
    }

    @NotNull
    public final StyleViewModel getViewModel() {
        StyleViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return viewModel;
    }

    public final void setViewModel(@NotNull StyleViewModel viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModelProvider.Factory factory = this.factory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
        }

        // Passing the activity scopes the model to it, so fragments of the same activity that use
        // this factory share one StyleViewModel instance.
        ViewModel model = ViewModelProviders.of(this.requireActivity(), factory).get(StyleViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(model, "ViewModelProviders.of(re…ider).get(VM::class.java)");
        this.viewModel = (StyleViewModel)model;
        // The fragment itself is the lifecycle owner, and each emitted list replaces the adapter's
        // data as a whole via setData.
        this.getViewModel().getNotificationThemes().observe(this, new Observer<List<? extends NotificationTheme>>() {
            public void onChanged(List themes) {
                getAdapter(NotificationStyleFragment.this).setData(themes);
            }
        });
    }

    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(com.network.best.weather.forecast.R.layout.fragment_style_pager, container, false);
        return root;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to views of the destroyed hierarchy, so lookups for a later view start
        // fresh instead of returning stale views.
        this.clearViewCache();
    }

    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A fresh adapter is made for each new view and replaces any earlier one in the field
        // below.
        NotificationStyleAdapter themeAdapter = new NotificationStyleAdapter();
        themeAdapter.setOnThemeClick((Function1)(new Function1() {
            public Object invoke(Object value) {
                this.invoke((NotificationTheme)value);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull NotificationTheme theme) {
                Intrinsics.checkParameterIsNotNull(theme, "theme");
                // Clicking the theme whose id is already current does nothing; only a different id
                // opens the confirmation sheet.
                if (getViewModel().getNotificationTheme() != theme.getId()) {
                    NotificationThemeApplyDialog.Companion companion = NotificationThemeApplyDialog.Companion;
                    // The child fragment manager ties the sheet to this fragment rather than to
                    // the activity.
                    FragmentManager fragmentManager = getChildFragmentManager();
                    Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "childFragmentManager");
                    companion.show(fragmentManager, theme, new Function1() {
                        public Object invoke(Object value) {
                            this.invoke((NotificationTheme)value);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(@NotNull NotificationTheme it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            // Runs only when the user presses Apply: the chosen id is stored, all
                            // rows are rebound, a short toast confirms, and the id is logged as an
                            // analytics event.
                            getViewModel().setNotificationTheme(it.getId());
                            getAdapter(NotificationStyleFragment.this).notifyDataSetChanged();
                            Toast.makeText(getContext(), NotificationStyleFragment.this.getText(com.network.best.weather.forecast.R.string.successfully), Toast.LENGTH_SHORT).show();
                            AnalyticsTracker.INSTANCE.trackEventIfEnabled("主题", "选择主题", it.getId());
                        }
                    });
                }

            }
        }));
        adapter = themeAdapter;

        // getView() is already set here because onViewCreated runs after onCreateView has returned
        // the root.
        RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        RecyclerView.Adapter currentAdapter = (RecyclerView.Adapter)adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        recyclerView.setAdapter(currentAdapter);
        ((RecyclerView)this.findCachedViewById(R.id.recycler_view)).addItemDecoration(new SpacingItemDecoration());
    }

    @Override
    public View findCachedViewById(int id) {
        // On a cache miss the id is looked up under the root and the result is stored, even when
        // it is null, so a null result is searched again next time; with no root view yet, or
        // after destruction, it returns null without caching.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }
}
