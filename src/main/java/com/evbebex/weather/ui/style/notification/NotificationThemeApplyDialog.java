/*
 * Bottom sheet that previews one notification theme and asks the user to apply it. Companion.show
 * puts the theme into the arguments under "data" and stores the callback directly on the instance.
 * onCreate reads the theme back and logs an analytics event. onViewCreated loads the preview with
 * Glide and wires the Apply and close buttons. Apply passes the theme to the callback, if there is
 * one, and both buttons dismiss the sheet.
 */
package com.evbebex.weather.ui.style.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.request.RequestOptions;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.evbebex.weather.curve.AnalyticsTracker;
import com.evbebex.weather.model.NotificationTheme;
import com.evbebex.weather.views.RatioImageView;
import com.network.best.weather.forecast.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import com.bumptech.glide.Glide;

public final class NotificationThemeApplyDialog extends BottomSheetDialogFragment {
    /**
     * Kept only in memory, not in the arguments, so an instance recreated by the framework has a
     * null callback and Apply then just dismisses.
     */
    private Function1<? super NotificationTheme, Unit> callback;
    /**
     * Null when no arguments were set; in that case no preview is loaded and Apply gets no
     * listener.
     */
    private NotificationTheme theme;
    public static final NotificationThemeApplyDialog.Companion Companion = new NotificationThemeApplyDialog.Companion((DefaultConstructorMarker)null);
    private HashMap viewCache;

    public static final Function1 getCallback(NotificationThemeApplyDialog dialog) {
        return dialog.callback;
    }

    public static final void setCallback(NotificationThemeApplyDialog dialog, Function1<? super NotificationTheme, Unit> callback) {
        dialog.callback = callback;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // Arguments survive recreation, so the theme is restored even though the callback is not.
        this.theme = arguments != null ? (NotificationTheme)arguments.getParcelable("data") : null;
        AnalyticsTracker.INSTANCE.trackCustomEvent("打开主题设置dialog");
    }

    @Nullable
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View root = inflater.inflate(R.layout.dialog_theme_apply, container, false);
        return root;
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }

    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((RatioImageView)this.findCachedView(R.id.img_preview)).setBackgroundResource(R.color.colorPrimary);
        NotificationTheme currentTheme = this.theme;
        if (currentTheme != null) {
            // widget_default shows until the preview loads; the colorPrimary background set just
            // before stays visible when there is no theme.
            Glide.with(this).load(currentTheme.getPreview()).apply(RequestOptions.placeholderOf(R.drawable.widget_default)).into((RatioImageView)this.findCachedView(R.id.img_preview));
            ((MaterialButton)this.findCachedView(R.id.btn_apply)).setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    // The callback is read at click time, not when the view is created.
                    Function1<? super NotificationTheme, Unit> onApply = callback;
                    if (onApply != null) {
                        onApply.invoke(currentTheme);
                    }

                    // dismissAllowingStateLoss does not throw when the host state has already been
                    // saved, which dismiss() would.
                    dismissAllowingStateLoss();
                }
            });
        }

        ((ImageView)this.findCachedView(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Same lazy id-to-view cache as the fragment: a miss is looked up and stored, even as null,
     * and it returns null when there is no root view.
     */
    public View findCachedView(int id) {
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

    public void clearCachedViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public static final class Companion {
        /**
         * A null theme shows nothing. Any Exception or OutOfMemoryError while building or showing
         * the dialog is swallowed, so the caller gets no sign of failure; the empty string is used
         * as the fragment tag.
         */
        public final void show(@NotNull FragmentManager fragmentManager, @Nullable NotificationTheme theme, @NotNull Function1<? super NotificationTheme, Unit> callback) {
            Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
            Intrinsics.checkParameterIsNotNull(callback, "callback");
            if (theme == null) {
            } else {
                try {
                    NotificationThemeApplyDialog dialog = new NotificationThemeApplyDialog();
                    Bundle arguments = new Bundle();
                    arguments.putParcelable("data", theme);
                    dialog.setArguments(arguments);
                    NotificationThemeApplyDialog.setCallback(dialog, callback);
                    dialog.show(fragmentManager, "");
                } catch (Exception | OutOfMemoryError e) {
                    // Failures to show the dialog are ignored.
                }

            }
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
