/*
 * Dialog button listener that opens the system app-details settings screen for this app's own
 * package, started from the held fragment. The dialog and the button index are ignored.
 */
package it.bps.scrigno.helpers.features;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class AppSettingsListener implements DialogInterface.OnClickListener {
    public final BaseDialogFragment fragment;

    public AppSettingsListener(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Builds a package: URI from the hosting activity's package name, so getActivity() must be
        // non-null when the button is clicked.
        intent.setData(Uri.fromParts("package", this.fragment.getActivity().getPackageName(), null));
        this.fragment.startActivity(intent);
    }
}
