/*
 * Builds a Dialog without a title from dialog_five_rate, but does not show it. Every control
 * reports to the one OnRateListener: the stars go to onRate, the later button to onLater, and the
 * no-thanks button to onNoThanks. None of the handlers dismisses the dialog, so the caller shows
 * it and closes it from the listener.
 */
package com.fiverate;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.RatingBar;

import com.network.best.weather.forecast.R;

/**
 * The five-star rating dialog: tapping a star reports that many stars; "Later" and "No thanks"
 * report themselves. The listener decides what follows (the dialog stays open).
 */
public final class RateImeDialog {

    public interface OnRateListener {
        void onLater();

        void onRate(int rating);

        void onNoThanks();
    }

    /**
     * The class only offers the static factory, so it is never instantiated.
     */
    private RateImeDialog() {
    }

    public static Dialog createDialog(Context context, final OnRateListener listener) {
        Dialog dialog = new Dialog(context);
        // The window feature must be requested before setContentView; Android rejects the request
        // once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_five_rate);
        ((RatingBar) dialog.findViewById(R.id.rating_bar)).setOnRatingBarChangeListener(
                (bar, rating, fromUser) -> {
                    // fromUser ignores ratings set by code, and a rating below one star is not
                    // reported. A half step is rounded: 3.5 reports 4.
                    if (fromUser && rating >= 1f) {
                        listener.onRate(Math.round(rating));
                    }
                });
        dialog.findViewById(R.id.btn_later).setOnClickListener(v -> listener.onLater());
        dialog.findViewById(R.id.btn_no_thanks).setOnClickListener(v -> listener.onNoThanks());
        return dialog;
    }
}
