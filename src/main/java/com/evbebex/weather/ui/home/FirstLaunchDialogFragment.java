/*
 * A dialog fragment that inflates dialog_first_launch and closes itself when its OK button is
 * tapped.
 */
package com.evbebex.weather.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbebex.weather.ui.base.BaseAppCompatDialogFragment;
import com.network.best.weather.forecast.R;

/** The welcome note shown on the first launch (MainActivity, launch count 1); OK closes it. */
public final class FirstLaunchDialogFragment extends BaseAppCompatDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.dialog_first_launch, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // dismissAllowingStateLoss does not throw when the tap arrives after the state has been
        // saved, unlike dismiss.
        _$_findCachedViewById(R.id.btn_ok).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
