/*
 * Dialog click listener that cancels the dialog whichever button was pressed; the shared INSTANCE
 * holds no state.
 */
package app.mav.actions;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    public CancelDialogListener() {
    }

    @Override
    public void onClick(final DialogInterface d, final int b) {
        d.cancel();
    }
}
