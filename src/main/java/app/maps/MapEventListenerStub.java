/*
 * Binder callback stub that keeps a GoogleMapWrapper.MapEventListener, stored as given without a
 * null check, and overrides nothing.
 */
package app.maps;

import app.maps.remote.MapEventCallbackStub;

public final class MapEventListenerStub extends MapEventCallbackStub {

    public final GoogleMapWrapper.MapEventListener listener;

    public MapEventListenerStub(GoogleMapWrapper.MapEventListener listener){
        super();
        this.listener = listener;
    }
}
