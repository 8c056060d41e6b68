/*
 * Shared stateless listener that cancels its dialog for any button.
 */
package app.zalronex.handlers;

import android.content.DialogInterface;

/**
 * Listener that cancels the dialog.
 */
public final class PermissionRationaleCancelListener implements DialogInterface.OnClickListener {
    
    public static final PermissionRationaleCancelListener INSTANCE = new PermissionRationaleCancelListener();
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() rather than dismiss(), so an attached cancel listener is also notified.
        dialog.cancel();
    }
}
