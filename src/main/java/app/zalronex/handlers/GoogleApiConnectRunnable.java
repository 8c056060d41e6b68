/*
 * Builds a Google API client with the location services API, stores it in ZalronexFragment's
 * static mGoogleApiClient, and starts connecting. The fragment handles both connection success and
 * failure.
 */
package app.zalronex.handlers;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.common.api.GoogleApiClient;

import it.bps.scrigno.features.ricercarefiliali.ZalronexFragment;

/**
 * Runnable that initializes and connects the Google API client.
 */
public final class GoogleApiConnectRunnable implements Runnable {
    
    public final ZalronexFragment fragment;
    
    public GoogleApiConnectRunnable(ZalronexFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        ZalronexFragment fragment = this.fragment;
        // The client is static, so it is shared by every ZalronexFragment instance, and each run
        // replaces the stored reference. The fragment registers as connection callbacks and as the
        // failure listener.
        ZalronexFragment.mGoogleApiClient = new GoogleApiClient.Builder(fragment.myContext)
                .addConnectionCallbacks(fragment)
                .addOnConnectionFailedListener(fragment)
                .addApi(LocationServices.API)
                .build();
        // connect() returns at once; the outcome arrives later through the fragment's callbacks.
        ZalronexFragment.mGoogleApiClient.connect();
    }
}
