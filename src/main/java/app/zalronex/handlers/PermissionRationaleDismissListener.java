/*
 * Shared stateless listener that cancels its dialog, whichever button was pressed.
 */
package app.zalronex.handlers;

import android.content.DialogInterface;

/**
 * Listener that cancels the dialog.
 */
public final class PermissionRationaleDismissListener implements DialogInterface.OnClickListener {
    
    public static final PermissionRationaleDismissListener INSTANCE = new PermissionRationaleDismissListener();
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling also triggers any OnCancelListener set on the dialog.
        dialog.cancel();
    }
}
