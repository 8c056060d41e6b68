/*
 * Turns a CameraPosition into a CameraUpdateWrapper through a process-wide delegate that
 * MapsInitializer.initialize installs; until that has run, every call fails in getDelegate.
 */
package app.maps;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.CameraPosition;

import app.maps.remote.CameraUpdateFactoryDelegate;
import app.maps.support.UncheckedRemoteException;

public final class CameraUpdateFactory  {

    public static CameraUpdateFactoryDelegate delegate;

    private CameraUpdateFactory() {}

    @RecentlyNonNull
    public static CameraUpdateWrapper newCameraPosition(@RecentlyNonNull CameraPosition cameraPosition) {
        // A null position fails here with a NullPointerException before the delegate is even
        // looked up.
        Preconditions.checkNotNull(cameraPosition, "cameraPosition must not be null");
        try {
            return new CameraUpdateWrapper(CameraUpdateFactory.getDelegate().newCameraPosition(cameraPosition));
        } catch (RemoteException remoteException) {
            throw new UncheckedRemoteException(remoteException);
        }
    }

    public static CameraUpdateFactoryDelegate getDelegate() {
        // Throws NullPointerException with the not-initialized message while delegate is still
        // null, so MapsInitializer.initialize must come first.
        return Preconditions.checkNotNull(CameraUpdateFactory.delegate, "CameraUpdateFactory is not initialized");
    }

}
