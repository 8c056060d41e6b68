/*
 * Dialog button listener that cancels its dialog just as CancelClickListener does; the stateless
 * DISMISS instance is shared by every dialog that uses it.
 */
package app.core.util;

import android.content.DialogInterface;

/**
 * OnClickListener that cancels the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener DISMISS = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
