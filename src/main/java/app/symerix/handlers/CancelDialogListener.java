/*
 * Cancels the dialog whose button was pressed, ignoring which button it was, through a shared
 * stateless INSTANCE.
 */
package app.symerix.handlers;

import android.content.DialogInterface;

/**
 * Listener that cancels the dialog.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() rather than dismiss(), so any cancel listener registered on the dialog also
        // runs.
        dialog.cancel();
    }
}
