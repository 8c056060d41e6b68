package s.a.a.f.eventbus;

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
