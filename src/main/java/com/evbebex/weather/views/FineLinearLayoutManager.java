/*
 * Adds nothing to LinearLayoutManager and passes only the context, so the list keeps the default
 * vertical, non-reversed layout.
 */
package com.evbebex.weather.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The vertical list layout of the drawer's location list. */
public class FineLinearLayoutManager extends LinearLayoutManager {

    public FineLinearLayoutManager(Context context) {
        super(context);
    }
}
