package it.bps.scrigno.helpers.features;

import android.content.Intent;

/**
 * Event raised for an activity result.
 */
public class ActivityResultEvent {

    /**
     * Arguments follow the onActivityResult order: request code, result code, result data.
     */
    public ActivityResultEvent(int requestCode, int resultCode, Intent data) {
    }

}
