/*
 * Receives the StreetViewPanoramaWrapper once the remote panorama is ready.
 */
package app.maps;

import androidx.annotation.RecentlyNonNull;

public interface OnStreetViewReadyCallback {

    void onStreetViewPanoramaReady(@RecentlyNonNull StreetViewPanoramaWrapper streetViewPanoramaWrapper);
}
