/*
 * Cancels the dialog first, then asks the fragment's activity for READ_PHONE_STATE with request
 * code 1. The answer arrives in that activity's onRequestPermissionsResult, not in this listener.
 */
package it.bps.scrigno.helpers.features;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

public final class PhonePermissionListener implements DialogInterface.OnClickListener {
    public final BaseDialogFragment fragment;

    public PhonePermissionListener(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        ActivityCompat.requestPermissions(this.fragment.getActivity(), new String[]{"android.permission.READ_PHONE_STATE"}, 1);
    }
}
