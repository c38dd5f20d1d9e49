/*
 * Shows a tip about home-screen widgets: it plays a bundled video while started and closes when OK
 * is pressed. Creating the fragment records a preference flag that Companion.isShown reads, so the
 * flag is set as soon as the dialog is created, even if the user never watches the video. View
 * lookups go through a per-fragment id cache that is emptied when the view is destroyed.
 */
package com.evbebex.weather.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbebex.weather.App;
import com.evbebex.weather.ui.base.BaseDaggerDialogFragment;
import com.evbebex.weather.views.TextureVideoView;
import com.network.best.weather.forecast.R;

import java.util.HashMap;

public final class WidgetTipDialogFragment extends BaseDaggerDialogFragment {

    @NonNull
    public static final String PREF_WIDGET_TIP_SHOW = "WIDGET_TIP_DIALOG_SHOW";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // apply() stores the flag without blocking the main thread.
        App.Companion.getInstance().getPreferences().edit().putBoolean(PREF_WIDGET_TIP_SHOW, true).apply();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_widget_tips, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that views from the destroyed hierarchy are not returned once the view is
        // created again.
        clearViewCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The tip video is optional; any playback failure is ignored
        try {
            ((TextureVideoView) findCachedViewById(com.evbebex.weather.R.id.widget_video)).setRawData(R.raw.widgettips);
            ((TextureVideoView) findCachedViewById(com.evbebex.weather.R.id.widget_video)).startPlayback();
        }catch (Exception | OutOfMemoryError ignored){}
    }

    @Override
    public void onStop() {
        // Stops the playback started in onStart each time the dialog stops being visible.
        super.onStop();
        ((TextureVideoView) findCachedViewById(com.evbebex.weather.R.id.widget_video)).stopPlayback();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((Button) findCachedViewById(com.evbebex.weather.R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Unlike dismiss, this does not throw if the fragment's state has already been
                // saved.
                dismissAllowingStateLoss();
            }
        });
    }

    public static final class Companion {

        /**
         * Returns false until this dialog has been created at least once, because false is the
         * default when the flag is missing.
         */
        public final boolean isShown() {
            App app = App.Companion.getInstance();
            return app.getPreferences().getBoolean(PREF_WIDGET_TIP_SHOW, false);
        }

        private Companion() {
        }

    }

    public static final WidgetTipDialogFragment.Companion Companion = new WidgetTipDialogFragment.Companion();

    private HashMap viewCache;

    /**
     * Checks the cache first, then the root view. Before onCreateView, or after the view is gone,
     * it returns null and caches nothing. A null from findViewById is stored, but a null entry is
     * looked up again on the next call.
     */
    @Override
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(id);
                this.viewCache.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}
