/*
 * Binder callback stub that relays a remote map-ready call to a stored OnMapReadyCallback,
 * wrapping the delivered MapDelegate in a GoogleMapWrapper first.
 */
package app.maps;

import android.os.RemoteException;

import app.maps.remote.MapDelegate;
import app.maps.remote.MapReadyCallbackStub;

public final class MapReadyRelayCopy extends MapReadyCallbackStub {

    public final OnMapReadyCallback callback;

    public MapReadyRelayCopy(OnMapReadyCallback onMapReadyCallback) {
        super();
        this.callback = onMapReadyCallback;
    }

    @Override
    public final void onMapReady(MapDelegate iGoogleMapDelegate) throws RemoteException {
        // A null delegate throws in the GoogleMapWrapper constructor, so the callback never sees a
        // null map.
        callback.onMapReady(new GoogleMapWrapper(iGoogleMapDelegate));
    }
}
