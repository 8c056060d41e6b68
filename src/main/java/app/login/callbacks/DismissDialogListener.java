/*
 * Stateless dialog click listener, shared through INSTANCE, that dismisses whichever dialog was
 * clicked.
 */
package app.login.callbacks;

import android.content.DialogInterface;

import it.bps.scrigno.features.login.LoginFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Touches LoginFragment so that its static state is initialised
        int marker = LoginFragment.DEFAULT_VALUE;
        // The button index i is ignored, so every button only closes the dialog.
        dialogInterface.dismiss();
    }
}
