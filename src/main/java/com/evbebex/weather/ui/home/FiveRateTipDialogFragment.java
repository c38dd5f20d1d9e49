/*
 * Shows a rating prompt built by RateImeDialog and routes the user's choice. Five stars opens the
 * store page, a lower score opens an email chooser for feedback, and LATER, NO THANKS or the back
 * key just close it. Companion.showDialog creates the fragment with a boolean argument under the
 * key data, and onCreate copies it into isCloseActivity. The button and back-key handlers then
 * either finish the host activity or only dismiss the dialog. onCreate also records in
 * AppSettings.RateMe that the prompt was shown.
 */
package com.evbebex.weather.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.fiverate.RateImeDialog;
import com.evbebex.commonutil.AppIntents;
import com.evbebex.commonutil.VersionUtil;
import com.evbebex.weather.AppConfig;
import com.evbebex.weather.curve.AnalyticsTracker;
import com.evbebex.weather.setting.AppSettings;
import com.evbebex.weather.ui.base.BaseDaggerDialogFragment;
import com.network.best.weather.forecast.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

/**
 * A fragment that shows a dialog for rate.
 */
public final class FiveRateTipDialogFragment extends BaseDaggerDialogFragment {
    /**
     * Holds showDialog, the entry point that sets up the fragment's arguments before showing it.
     */
    public static final Companion Companion = new Companion();
    /**
     * Copied from the data argument in onCreate; when true, the button and back-key handlers
     * finish the host activity instead of only dismissing the dialog.
     */
    private boolean isCloseActivity;
    /**
     * Created lazily in findCachedViewById and keyed by view id; emptied in onDestroyView so
     * cached views do not outlive their hierarchy.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Returns the cached view for id, or else looks it up in the root view and stores it. With no
     * root view yet it returns null without caching. A failed lookup stores null, so the next call
     * searches again.
     */
    @Override
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap<Integer, View> cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Opens an email chooser addressed to the AppConfig feedback address, with a subject of
     * feedback-v followed by the app's version name and an empty body. Any exception is swallowed,
     * including the one thrown when there is no context, so the call can end without showing
     * anything.
     */
    public final void gotoFeedback() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{AppConfig.getFeedbackEmail()});
            StringBuilder builder = new StringBuilder().append("feedback-v");
            VersionUtil.Companion versionUtil = VersionUtil.Companion;
            Context context = getContext();
            if (context == null) {
                throw new NullPointerException();
            }
            intent.putExtra(Intent.EXTRA_SUBJECT, builder.append(versionUtil.getVersionName(context)).toString());
            intent.putExtra(Intent.EXTRA_TEXT, "");
            // The message/rfc822 type narrows the chooser to apps that handle email.
            intent.setType("message/rfc822");
            Context chooserContext = getContext();
            if (chooserContext != null) {
                chooserContext.startActivity(Intent.createChooser(intent, "Choose an Email client :"));
            }
        } catch (Exception | OutOfMemoryError e) {
            // no mail client available, ignore
        }
    }

    /**
     * Stamps the time and marks the prompt as shown as soon as the fragment is created, before the
     * user picks anything, so the record holds even if the dialog closes without a choice.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSettings.RateMe.INSTANCE.setLastestRateTime(System.currentTimeMillis());
        AppSettings.RateMe.INSTANCE.setRateMe(true);
        Bundle arguments = getArguments();
        isCloseActivity = arguments != null ? arguments.getBoolean("data", false) : false;
    }

    /**
     * Builds the dialog from RateImeDialog with a listener for its three actions, then handles the
     * back key itself and makes the dialog non-cancelable.
     */
    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = RateImeDialog.createDialog(getContext(), new RateImeDialog.OnRateListener() {
            @Override
            public void onLater() {
                AnalyticsTracker.INSTANCE.trackEvent("\u8bc4\u4ef7dialog", "\u70b9\u51fb\u6309\u94ae", "LATER");
                if (isCloseActivity) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onRate(int rating) {
                AnalyticsTracker.INSTANCE.trackEvent("\u8bc4\u4ef7dialog", "\u8bc4\u5206", String.valueOf(rating));
                try {
                    if (rating == 5) {
                        AppSettings.RateMe.INSTANCE.setRateFiveStar(true);
                        AppIntents appIntents = AppIntents.INSTANCE;
                        Context context = getContext();
                        if (context == null) {
                            throw new NullPointerException();
                        }
                        appIntents.openStorePage(context);
                    } else {
                        gotoFeedback();
                        Toast.makeText(getContext(),
                                getResources().getString(R.string.thank_feedback), Toast.LENGTH_SHORT).show();
                    }
                    if (isCloseActivity) {
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    } else {
                        dismissAllowingStateLoss();
                    }
                } catch (Exception | OutOfMemoryError e) {
                    // ignored
                }
            }

            @Override
            public void onNoThanks() {
                AnalyticsTracker.INSTANCE.trackEvent("\u8bc4\u4ef7dialog", "\u70b9\u51fb\u6309\u94ae", "NO THANKS");
                if (isCloseActivity) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    dismissAllowingStateLoss();
                }
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Only the key-up of BACK is consumed, so one press closes once; key-down and
                // other keys return false and keep their default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (isCloseActivity) {
                            Activity activity = getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        } else {
                            dismissAllowingStateLoss();
                            // After dismissing, passes the event on to the fragment's own onCancel
                            // hook.
                            FiveRateTipDialogFragment.this.onCancel(dialogInterface);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        // Whatever cancels the dialog, the fragment is dismissed with it, allowing state loss so
        // the dismissal still commits after state has been saved.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                dismissAllowingStateLoss();
            }
        });
        // Keeps outside touches and default back handling from closing the dialog, which leaves
        // back-key closing to the key listener above.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views once the view hierarchy is gone.
        clearViewCache();
    }

    @Override
    public void onViewCreated(@NotNull View view,
            @androidx.annotation.Nullable @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Removes the title bar and makes the window background transparent so only the rating
        // layout shows; the try absorbs any failure from this window setup.
        try {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            }
            setCancelable(false);
        } catch (Exception | OutOfMemoryError e) {
            // ignored
        }
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Stores isCloseActivity under the key data that onCreate reads, then shows the fragment
         * with an empty tag. Example: showDialog(manager, true) makes LATER finish the host
         * activity. Exceptions from creating or showing are swallowed, so a failed show leaves no
         * prompt and no error. Because onCreate never runs in that case, nothing is recorded in
         * RateMe.
         */
        public final void showDialog(@NotNull FragmentManager fragmentManager, boolean isCloseActivity) {
            try {
                FiveRateTipDialogFragment fragment = new FiveRateTipDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("data", isCloseActivity);
                fragment.setArguments(bundle);
                fragment.show(fragmentManager, "");
            } catch (Exception | OutOfMemoryError e) {
                // ignored
            }
        }
    }
}
