/*
 * One listener per radio-square item. Each one holds its own item and, on click, asks the shared
 * BPSRadioSquares to highlight it, inside the Dynatrace enter/exit bracket whose exit runs in
 * finally.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.BPSRadioSquares;

public final class RadioSquareClickListener implements View.OnClickListener {
    public final BPSRadioSquares.Item option;
    public final BPSRadioSquares squares;

    public RadioSquareClickListener(BPSRadioSquares radioSquares, BPSRadioSquares.Item item) {
        this.squares = radioSquares;
        this.option = item;
    }

    @Override
    public final void onClick(View view) {
        BPSRadioSquares.Item item = this.option;
        Callback.onClick_ENTER(view);
        try {
            squares.highlightItem(item);
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
