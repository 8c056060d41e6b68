/*
 * Binder callback stub used by StreetViewFragmentDelegate.getStreetViewPanoramaAsync: when the
 * remote side reports the panorama ready, it wraps the delegate and calls the stored callback.
 */
package app.maps;

import android.os.RemoteException;

import app.maps.remote.StreetViewPanoramaDelegate;
import app.maps.remote.StreetViewReadyCallbackStub;

public final class StreetViewReadyStub extends StreetViewReadyCallbackStub {

    public final OnStreetViewReadyCallback callback;

    public StreetViewReadyStub(OnStreetViewReadyCallback onStreetViewReadyCallback){
        super();
        this.callback = onStreetViewReadyCallback;
    }

    @Override
    public final void onStreetViewPanoramaReady(StreetViewPanoramaDelegate delegate) throws RemoteException {
        // The callback is stored without a null check, so a null one throws only here, on
        // delivery.
        this.callback.onStreetViewPanoramaReady(new StreetViewPanoramaWrapper(delegate));
    }
}
