// Stand-in for Google Maps' BitmapDescriptorFactory (play-services-maps; the served one needs the Maps engine of
// Google Play services, which this host lacks, and refuses before it is initialised): a marker icon is the
// bitmap itself, wrapped as the served BitmapDescriptor wraps it.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        return new BitmapDescriptor(ObjectWrapper.wrap(image));
    }

    public static BitmapDescriptor defaultMarker() {
        return new BitmapDescriptor(ObjectWrapper.wrap("default"));
    }
}
