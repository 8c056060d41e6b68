/*
 * A base RecyclerView holder that gives every item root its own layout transition, so changes to
 * the root's children animate.
 */
package app.rubrica.contactdetail;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public int type;

    public BaseViewHolder(View view) {
        // The item view must be a ViewGroup; any other view makes the casts below throw
        // ClassCastException.
        super(view);
        ((ViewGroup) view).setLayoutTransition(new LayoutTransition());
        ((ViewGroup) view).getLayoutTransition().enableTransitionType(4);
    }
}
