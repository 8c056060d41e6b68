/*
 * Holds the remote panorama delegate handed to OnStreetViewReadyCallback; a null delegate throws
 * NullPointerException at construction, with the message delegate.
 */
package app.maps;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

import app.maps.remote.StreetViewPanoramaDelegate;

public class StreetViewPanoramaWrapper  {

    public final StreetViewPanoramaDelegate delegate;


    public StreetViewPanoramaWrapper(@RecentlyNonNull StreetViewPanoramaDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate, "delegate");
    }
}
