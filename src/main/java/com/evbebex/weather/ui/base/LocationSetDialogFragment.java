/*
 * Shows a two-button confirmation dialog whose title, checkbox visibility and callbacks the caller
 * sets before it appears. If no title is set, the dialog dismisses itself as soon as its view is
 * created. The ok button runs okListener and then dismisses. The cancel button and a back-press
 * cancel run dismissedListener and clear it, so the dismissal that follows does not run it twice.
 * After an ok, onDismiss still runs dismissedListener if it is set. Toggling the checkbox writes
 * the setting straight away through the shared CheckedChangeListener.
 */
package com.evbebex.weather.ui.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.button.MaterialButton;
import com.evbebex.weather.curve.ExtensionsKt;
import com.network.best.weather.forecast.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocationSetDialogFragment extends BaseDaggerDialogFragment {
    /**
     * Defaults to true, so the checkbox is shown unless the caller hides it.
     */
    private boolean isVisibleCheck = true;
    @Nullable
    private String title;
    @Nullable
    private Function0<Unit> dismissedListener;
    @Nullable
    private Function0<Unit> okListener;
    /**
     * Maps view ids to views found under the root; it is filled lazily and emptied when the view
     * is destroyed.
     */
    private HashMap viewCache;
    @Nullable
    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View cached = (View) viewCache.get(id);
        // A null entry, whether missing or stored from a failed lookup, triggers a fresh
        // findViewById on the next call.
        if (cached == null) {
            View root = getView();
            // Before the view exists or after it is destroyed, this returns null without caching
            // anything.
            if (root == null) {
                return null;
            }

            cached = root.findViewById(id);
            viewCache.put(id, cached);
        }

        return cached;
    }

    public final void setDismissedListener(@Nullable Function0<Unit> listener) {
        dismissedListener = listener;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setVisibleCheck(boolean visible) {
        isVisibleCheck = visible;
    }

    public final void setOkListener(@Nullable Function0<Unit> listener) {
        okListener = listener;
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Nullable
    public final Function0<Unit> getDismissedListener() {
        return dismissedListener;
    }

    @Nullable
    public final Function0<Unit> getOkListener() {
        return okListener;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    public final boolean isVisibleCheck() {
        return isVisibleCheck;
    }

    public void onCancel(@NotNull DialogInterface dialog) {
        super.onCancel(dialog);
        Function0<Unit> listener = dismissedListener;
        // Cleared before invoking, so the onDismiss that follows a cancel finds it null and does
        // not run it again.
        dismissedListener = null;
        if (listener != null) {
            listener.invoke();
        }

    }

    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_set_default_location, container, false);
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks do not outlive the view; a recreated view needs them set again.
        dismissedListener = null;
        okListener = null;
        clearViewCache();
    }

    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Not cleared here, so after an ok click any dismissedListener still set runs too.
        Function0<Unit> listener = dismissedListener;
        if (listener != null) {
            listener.invoke();
        }

    }

    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Wraps the ok behaviour as a Kotlin Function0 so that it can be passed to clickDelay.
        final class OkAction extends Lambda implements Function0 {

            OkAction() {
                super(0);
            }

            public final void invoke_2() {
                Function0<Unit> listener = LocationSetDialogFragment.this.getOkListener();
                if (listener != null) {
                    listener.invoke();
                }

                // Allowing state loss avoids the IllegalStateException that a normal dismiss
                // throws after the host has saved its state.
                LocationSetDialogFragment.this.dismissAllowingStateLoss();
            }

            public Object invoke() {
                this.invoke_2();
                return Unit.INSTANCE;
            }
        }


        final class CancelAction extends Lambda implements Function0 {

            CancelAction() {
                super(0);
            }

            public final void invoke_2() {
                Function0<Unit> listener = LocationSetDialogFragment.this.getDismissedListener();
                if (listener != null) {
                    listener.invoke();
                }

                // Cleared after running, so the onDismiss triggered by the next line skips it.
                LocationSetDialogFragment.this.setDismissedListener(null);
                LocationSetDialogFragment.this.dismissAllowingStateLoss();
            }

            public Object invoke() {
                this.invoke_2();
                return Unit.INSTANCE;
            }
        }

        // With no title nothing is wired up, and the dialog closes right away.
        if (title == null) {
            dismissAllowingStateLoss();
        } else {
            TextView titleView = (TextView) findCachedViewById(com.network.best.weather.forecast.R.id.tv_title);
            titleView.setText(title);
            MaterialButton cancelButton = (MaterialButton) findCachedViewById(com.network.best.weather.forecast.R.id.btn_cancle);
            ExtensionsKt.clickDelay(cancelButton, 0L, new CancelAction(), 1, null);
            MaterialButton okButton = (MaterialButton) findCachedViewById(com.network.best.weather.forecast.R.id.btn_ok);
            ExtensionsKt.clickDelay(okButton, 0L, new OkAction(), 1, null);
            View checkBox = (AppCompatCheckBox) findCachedViewById(com.network.best.weather.forecast.R.id.check_box);
            // GONE rather than INVISIBLE, so the hidden checkbox takes up no layout space.
            checkBox.setVisibility(isVisibleCheck ? View.VISIBLE : View.GONE);
            ((AppCompatCheckBox) findCachedViewById(com.network.best.weather.forecast.R.id.check_box))
                    .setOnCheckedChangeListener(CheckedChangeListener.INSTANCE);
        }

    }
}
