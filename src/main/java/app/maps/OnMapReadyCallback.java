/*
 * Receives the GoogleMapWrapper once the remote map is ready.
 */
package app.maps;

import androidx.annotation.RecentlyNonNull;

public interface OnMapReadyCallback {
    void onMapReady(@RecentlyNonNull GoogleMapWrapper googleMapWrapper);
}
