/*
 * Receives the remote map-ready call and hands the caller's OnMapReadyCallback a GoogleMapWrapper
 * around the delivered delegate; MapFragmentDelegate.getMapAsync creates it.
 */
package app.maps;

import android.os.RemoteException;

import app.maps.remote.MapDelegate;
import app.maps.remote.MapReadyCallbackStub;

public final class MapReadyRelay extends MapReadyCallbackStub {

    public final OnMapReadyCallback callback;

    public MapReadyRelay(OnMapReadyCallback onMapReadyCallback) {
        super();
        this.callback = onMapReadyCallback;
    }

    @Override
    public final void onMapReady(MapDelegate iGoogleMapDelegate) throws RemoteException {
        // A null delegate fails in the GoogleMapWrapper constructor before the callback runs.
        callback.onMapReady(new GoogleMapWrapper(iGoogleMapDelegate));
    }
}
