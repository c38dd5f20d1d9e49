/*
 * Stand-in for FlexibleViewHolder of eu.davidea:flexible-adapter (the only served version, 5.1.0, is Java 21
 * bytecode, which this JDK 17 build cannot use). Own code from the callers: the view holder of a row, with
 * the hooks the items override (this adapter runs no scroll animation and no activation).
 */
package eu.davidea.viewholders;

import android.animation.Animator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

@SuppressWarnings("rawtypes")
public class FlexibleViewHolder extends RecyclerView.ViewHolder {
    public FlexibleViewHolder(View view, FlexibleAdapter adapter) {
        // The adapter is not kept here, unlike the library holder.
        super(view);
    }

    /** Adds the animators played when the row scrolls in. */
    public void scrollAnimators(List<Animator> animators, int position, boolean isForward) {
    }

    /** The elevation of an activated row. */
    public float getActivationElevation() {
        return 0f;
    }
}
