/*
 * On any click of the dialog it is attached to, this listener calls performLogout on the fragment
 * passed at construction.
 */
package it.bps.scrigno.helpers.features;

import android.content.DialogInterface;

public final class LogoutListener implements DialogInterface.OnClickListener {
    public final BaseDialogFragment fragment;

    public LogoutListener(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.performLogout();
    }
}
