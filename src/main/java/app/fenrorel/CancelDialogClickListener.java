package app.fenrorel;

import android.content.DialogInterface;

/**
 * Dialog click listener that simply cancels the dialog.
 *
 * <p>Carries no state and is shared as a singleton.</p>
 */
public final class CancelDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Shared by every dialog, so it must stay stateless. The button index is ignored.
     */
    public static final CancelDialogClickListener INSTANCE = new CancelDialogClickListener();

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
