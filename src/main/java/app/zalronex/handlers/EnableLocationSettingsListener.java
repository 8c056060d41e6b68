/*
 * Dialog click listener that opens the system location settings screen from the held fragment.
 */
package app.zalronex.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import it.bps.scrigno.features.ricercarefiliali.ZalronexFragment;

/**
 * Listener that navigates to location settings.
 */
public final class EnableLocationSettingsListener implements DialogInterface.OnClickListener {
    
    public final ZalronexFragment fragment;
    
    public EnableLocationSettingsListener(ZalronexFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The action string is the platform value behind Settings.ACTION_LOCATION_SOURCE_SETTINGS.
        Intent settingsIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        // Request code 1 identifies this launch when the result comes back to the fragment's
        // onActivityResult. The dialog and button are not used.
        fragment.startActivityForResult(settingsIntent, 1);
    }
}
