package it.bps.scrigno.helpers.service;

import android.app.IntentService;
import android.content.Intent;

/**
 * IntentService handles intents one at a time on a worker thread.
 */
public class IdentitelService extends IntentService {

    public IdentitelService() {
        super("IdentitelService");
    }

    /**
     * Forwards the SMS code carried by the intent as an OTP broadcast
     *
     * @param intent Intent.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        // A missing extra yields null, which is then broadcast as the otp value.
        String codiceSms = intent.getStringExtra("codiceSms");
        Intent i = new Intent("it.popso.SCRIGNOapp.OTP");
        // Restricts delivery to receivers in this app's own package.
        i.setPackage(getPackageName());
        i.putExtra("otp", codiceSms);
        sendBroadcast(i);
    }
}
