package com.evbebex.weather.ui.style.icon;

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
import com.evbebex.weather.model.IconTheme;
import com.evbebex.weather.ui.base.BaseFragment;
import com.evbebex.weather.ui.style.StyleActivity;
import com.evbebex.weather.ui.style.StyleViewModel;
import com.network.best.weather.forecast.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.Metadata;

import java.util.HashMap;
import java.util.List;
import javax.inject.Inject;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0016J&\u0010\u0015\u001a\u0004\u0018\u00010\u00162\u0006\u0010\u0017\u001a\u00020\u00182\b\u0010\u0019\u001a\u0004\u0018\u00010\u001a2\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0016J\u001a\u0010\u001b\u001a\u00020\u00122\u0006\u0010\u001c\u001a\u00020\u00162\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082.\u00a2\u0006\u0002\n\0R\u001e\u0010\u0005\u001a\u00020\u00068\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001a\u0010\u000b\u001a\u00020\fX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010\u00a8\u0006\u001d", d2 = {"Lcom/evbebex/weather/ui/style/icon/IconStyleFragment;",
        "Lcom/evbebex/weather/ui/base/BaseFragment;", "()V", "adapter",
        "Lcom/evbebex/weather/ui/style/icon/IconStyleAdapter;", "factory",
        "Landroidx/lifecycle/ViewModelProvider$Factory;", "getFactory",
        "()Landroidx/lifecycle/ViewModelProvider$Factory;", "setFactory",
        "(Landroidx/lifecycle/ViewModelProvider$Factory;)V", "viewModel",
        "Lcom/evbebex/weather/ui/style/StyleViewModel;", "getViewModel",
        "()Lcom/evbebex/weather/ui/style/StyleViewModel;", "setViewModel",
        "(Lcom/evbebex/weather/ui/style/StyleViewModel;)V", "onActivityCreated", "", "savedInstanceState",
        "Landroid/os/Bundle;", "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;",
        "container", "Landroid/view/ViewGroup;", "onViewCreated", "view", "app_release"}, k = 1, mv = {1, 1, 15})
public final class IconStyleFragment extends BaseFragment {
    @Inject
    @NotNull
    public ViewModelProvider.Factory factory;
    private IconStyleAdapter adapter;
    private HashMap _$_findViewCache;

    @NotNull
    public StyleViewModel viewModel;

    @NotNull
    public final ViewModelProvider.Factory getFactory() {
        ViewModelProvider.Factory currentFactory = this.factory;
        if (currentFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
        }

        return currentFactory;
    }

    public final void setFactory(@NotNull ViewModelProvider.Factory factory) {
        Intrinsics.checkParameterIsNotNull(factory, "<set-?>");
        this.factory = factory;
    }

    @NotNull
    public final StyleViewModel getViewModel() {
        StyleViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return currentViewModel;
    }

    public final void setViewModel(@NotNull StyleViewModel viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_style_pager, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModelProvider.Factory currentFactory = this.factory;
        if (currentFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
        }

        ViewModel providedViewModel = ViewModelProviders.of(this.requireActivity(), currentFactory).get(StyleViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(providedViewModel, "ViewModelProviders.of(re\u2026ider).get(VM::class.java)");
        this.viewModel = (StyleViewModel) providedViewModel;
        StyleViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        currentViewModel.getIconThemes().observe(this, new Observer<List<IconTheme>>() {
            @Override
            public void onChanged(List<IconTheme> themes) {
                IconStyleFragment.access$getAdapter$p(IconStyleFragment.this).setData(themes);
            }
        });
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        IconStyleAdapter iconStyleAdapter = new IconStyleAdapter();
        iconStyleAdapter.setOnItemClickListener(new Function1() {
            @Override
            public Object invoke(Object theme) {
                this.invoke((IconTheme) theme);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull IconTheme theme) {
                Intrinsics.checkParameterIsNotNull(theme, "theme");
                // Only ask for confirmation when a different theme was picked.
                if (IconStyleFragment.this.getViewModel().getIconTheme() != theme.getId()) {
                    IconThemeApplyDialog.Companion companion = IconThemeApplyDialog.Companion;
                    FragmentManager childFragmentManager = IconStyleFragment.this.getChildFragmentManager();
                    Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
                    companion.show(childFragmentManager, theme, new Function1() {
                        @Override
                        public Object invoke(Object theme) {
                            this.invoke((IconTheme) theme);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(@NotNull IconTheme it) {
                            Intrinsics.checkParameterIsNotNull(it, "it");
                            StyleActivity.Companion.setThemeChanged(true);
                            IconStyleFragment.this.getViewModel().setIconTheme(it.getId());
                            IconStyleFragment.access$getAdapter$p(IconStyleFragment.this).notifyDataSetChanged();
                            Toast.makeText(IconStyleFragment.this.getContext(), IconStyleFragment.this.getText(R.string.successfully), Toast.LENGTH_SHORT).show();
                            AnalyticsTracker.INSTANCE.trackEventIfEnabled("选择ICON", "选择ICON", it.getId());
                        }
                    });
                }

            }
        });
        this.adapter = iconStyleAdapter;
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
        IconStyleAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        recyclerView.setAdapter(currentAdapter);
        ((RecyclerView) this.findCachedViewById(R.id.recycler_view)).addItemDecoration(new IconStyleItemDecoration());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View cachedView = (View) this._$_findViewCache.get(id);
        if (cachedView == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            cachedView = rootView.findViewById(id);
            this._$_findViewCache.put(id, cachedView);
        }

        return cachedView;
    }

    public static final IconStyleAdapter access$getAdapter$p(IconStyleFragment fragment) {
        IconStyleAdapter currentAdapter = fragment.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        return currentAdapter;
    }

    public static final void access$setAdapter$p(IconStyleFragment fragment, IconStyleAdapter adapter) {
        fragment.adapter = adapter;
    }
}
