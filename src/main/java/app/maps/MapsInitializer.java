/*
 * Sets up the process-wide map delegates once. It obtains a MapsCreator for the context, installs
 * the camera-update delegate in CameraUpdateFactory and the model delegate in ModelDelegateHolder,
 * and then marks itself initialized. The method is static synchronized, so it locks the class and
 * concurrent callers run one at a time.
 */
package app.maps;

import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

import javax.annotation.concurrent.GuardedBy;

import app.codec.model.ModelDelegate;
import app.common.ServicesUnavailableException;
import app.maps.remote.CameraUpdateFactoryDelegate;
import app.maps.remote.CreatorProvider;
import app.maps.remote.MapsCreator;
import app.maps.support.ModelDelegateHolder;
import app.maps.support.UncheckedRemoteException;

public final class MapsInitializer {
    @GuardedBy("MapsInitializer.class")
    public static boolean initialized;


    // Returns 0 on success, otherwise the error code of the unavailable services.
    public static synchronized int initialize(@RecentlyNonNull Context context) {
        Preconditions.checkNotNull(context, "Context is null");
        // Repeat calls after a success return at once and create no new delegates.
        if (initialized) {
            return 0;
        }
        try {
            MapsCreator mapsEngine = CreatorProvider.getCreator(context);
            try {
                CameraUpdateFactoryDelegate factoryDelegate = Preconditions.checkNotNull(mapsEngine.newCameraUpdateFactoryDelegate());
                // If newModelDelegate then throws, this assignment stays while initialized remains
                // false, so the next call repeats the whole setup.
                CameraUpdateFactory.delegate = factoryDelegate;
                ModelDelegate factoryDelegate1 = mapsEngine.newModelDelegate();
                // Only the first model delegate is kept; when the holder is already set, the new
                // one is dropped without a null check.
                if (ModelDelegateHolder.delegate == null) ModelDelegateHolder.delegate = Preconditions.checkNotNull(factoryDelegate1, "delegate must not be null");
                initialized = true;
                return 0;

            } catch (RemoteException remoteException) {
                throw new UncheckedRemoteException(remoteException);
            }
        } catch (ServicesUnavailableException exception) {
            return exception.errorCode;
        }
    }

    private MapsInitializer() {

    }
}
