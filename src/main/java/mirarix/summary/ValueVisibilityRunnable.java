/*
 * Swaps a key/value row between inline and multi-line display of its value. It reads the value
 * TextView's line count and shows either the text itself or the value container.
 */
package mirarix.summary;

import android.view.View;

import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueAdapter;
import it.bps.scrigno.helpers.utils.Utils;

import app.databinding.KeyValueItemBinding;

public final class ValueVisibilityRunnable implements Runnable
{
    public final KeyValueAdapter.KeyValueViewHolder viewHolder;
    
    public ValueVisibilityRunnable(final KeyValueAdapter.KeyValueViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
    
    // Shows the multi-line value view instead of the inline one when the value wraps
    @Override
    public final void run() {
        // All visibility changes go through this holder's binding, which is cast to
        // KeyValueItemBinding each time.
        final KeyValueAdapter.KeyValueViewHolder viewHolder = this.viewHolder;
        if (Utils.isNotNull(((KeyValueItemBinding)viewHolder.binding).valueText) && Utils.isNotNull(((KeyValueItemBinding)viewHolder.binding).valueText)) {
            // getLineCount() is 0 before the TextView has been laid out, so this must run after
            // layout. For example, 2 lines shows the container and hides the text, while 1 line,
            // or 0 before layout, shows the inline text.
            if (((KeyValueItemBinding)viewHolder.binding).valueText.getLineCount() > 1) {
                ((KeyValueItemBinding)viewHolder.binding).valueContainer.setVisibility(View.VISIBLE);
                ((KeyValueItemBinding)viewHolder.binding).valueText.setVisibility(View.GONE);
            } else {
                ((KeyValueItemBinding)viewHolder.binding).valueContainer.setVisibility(View.GONE);
                ((KeyValueItemBinding)viewHolder.binding).valueText.setVisibility(View.VISIBLE);
            }
        }
    }
}
