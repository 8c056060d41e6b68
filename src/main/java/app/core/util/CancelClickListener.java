/*
 * Dialog button listener that cancels the dialog it belongs to; the stateless CANCEL instance is
 * shared by every dialog that uses it.
 */
package app.core.util;

import android.content.DialogInterface;

/**
 * OnClickListener that cancels the dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {

    public static final CancelClickListener CANCEL = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
