// Stand-in for Google Maps' CameraUpdate (play-services-maps; the served one wraps an object of the Maps engine of
// Google Play services, which this host lacks): a move of the camera to a position, a point and zoom, or the
// centre of bounds, applied by the stand-in GoogleMap.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final CameraPosition position;
    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;

    CameraUpdate(CameraPosition position, LatLng target, Float zoom, LatLngBounds bounds) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    CameraPosition apply(CameraPosition current) {
        if (position != null) {
            return position;
        }
        LatLng to = target != null ? target : bounds != null ? bounds.getCenter() : current.target;
        float z = zoom != null ? zoom : current.zoom;
        return new CameraPosition(to, z, current.tilt, current.bearing);
    }
}
