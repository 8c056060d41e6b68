/*
 * Button listener that asks the held fragment to perform its logout, whichever dialog and button
 * fired the click.
 */
package it.bps.scrigno.helpers.features;

import android.content.DialogInterface;

public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final BaseDialogFragment fragment;

    public LogoutConfirmListener(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.performLogout();
    }
}
