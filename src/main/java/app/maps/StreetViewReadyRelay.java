/*
 * Binder callback stub that turns a remote panorama-ready call into an OnStreetViewReadyCallback
 * call carrying a StreetViewPanoramaWrapper.
 */
package app.maps;

import android.os.RemoteException;

import app.maps.remote.StreetViewPanoramaDelegate;
import app.maps.remote.StreetViewReadyCallbackStub;

public final class StreetViewReadyRelay extends StreetViewReadyCallbackStub {

    public final OnStreetViewReadyCallback callback;

    public StreetViewReadyRelay(OnStreetViewReadyCallback onStreetViewReadyCallback){
        super();
        this.callback = onStreetViewReadyCallback;
    }

    @Override
    public final void onStreetViewPanoramaReady(StreetViewPanoramaDelegate delegate) throws RemoteException {
        // A null delegate fails in the wrapper constructor, and a null callback fails here.
        callback.onStreetViewPanoramaReady(new StreetViewPanoramaWrapper(delegate));
    }
}
