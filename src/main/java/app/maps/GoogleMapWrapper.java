/*
 * Wraps a map delegate so that its remote calls become plain method calls, with any
 * RemoteException surfacing as UncheckedRemoteException; the map-ready relays create these
 * instances.
 */
package app.maps;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

import app.maps.remote.MapDelegate;
import app.maps.support.UncheckedRemoteException;

public class GoogleMapWrapper  {

    public final MapDelegate delegate;

    public UiSettingsWrapper uiSettings;

    public final void clear() {
        try {
            delegate.clear();
        } catch (RemoteException remoteException) {
            throw new UncheckedRemoteException(remoteException);
        }
    }

    public GoogleMapWrapper(@RecentlyNonNull MapDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    @RecentlyNonNull
    public final UiSettingsWrapper getUiSettings() {
        try {
            // Built on the first call and cached, so later calls make no remote round trip.
            if (uiSettings == null) {
                this.uiSettings = new UiSettingsWrapper(delegate.getUiSettings());
            }
            return uiSettings;
        }
        catch (RemoteException remoteException) {
            throw new UncheckedRemoteException(remoteException);
        }
    }

    public final void moveCamera(@RecentlyNonNull CameraUpdateWrapper cameraUpdateWrapper) {
        try {
            // This check sits inside the try, but a null update throws NullPointerException, which
            // the RemoteException catch does not handle.
            Preconditions.checkNotNull(cameraUpdateWrapper, "CameraUpdate must not be null.");
            delegate.moveCamera(cameraUpdateWrapper.delegate);
        }
        catch (RemoteException remoteException) {
            throw new UncheckedRemoteException(remoteException);
        }
    }


    /**
     * Declares no methods; MapEventListenerStub only stores one.
     */
    public interface MapEventListener {

    }
}
