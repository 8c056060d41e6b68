/*
 * Holds the non-null opaque update handle that GoogleMapWrapper.moveCamera passes to its map
 * delegate; a null handle fails at construction.
 */
package app.maps;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class CameraUpdateWrapper {

    public final IObjectWrapper delegate;

    public CameraUpdateWrapper(IObjectWrapper delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

}
