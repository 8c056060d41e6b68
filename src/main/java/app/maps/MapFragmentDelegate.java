/*
 * Forwards each fragment lifecycle event to a remote map fragment delegate whose calls can throw
 * RemoteException, while the Fragment only hosts the result. Calls that carry state never hand the
 * caller's Bundle across: each builds a fresh local Bundle, fills it from the caller's through
 * BundleUtil.copy, passes it on, then copies it back. getMapAsync gives the remote side the
 * caller's callback wrapped in a MapReadyRelay, which later delivers a GoogleMapWrapper. Every
 * RemoteException becomes an UncheckedRemoteException because the LifecycleDelegate methods
 * declare no checked exceptions.
 */
package app.maps;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

import app.maps.remote.BundleUtil;
import app.maps.remote.MapFragmentRemoteDelegate;
import app.maps.support.UncheckedRemoteException;

public final class MapFragmentDelegate implements LifecycleDelegate {

    /**
     * Both fields are fixed at construction and checked non-null there, so no method re-checks
     * them.
     */
    public final MapFragmentRemoteDelegate delegate;
    public final Fragment fragment;

    public MapFragmentDelegate(Fragment fragment, MapFragmentRemoteDelegate delegate){
        this.delegate = Preconditions.checkNotNull(delegate);
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    /**
     * The callback is not called here; the remote side calls MapReadyRelay.onMapReady later, and
     * that wraps the delivered map delegate.
     */
    public final void getMapAsync(OnMapReadyCallback onMapReadyCallback) {
        try {
            this.delegate.getMapAsync(new MapReadyRelay(onMapReadyCallback));
        }
        catch (RemoteException remoteException) { throw new UncheckedRemoteException(remoteException); }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        try {
            Bundle instanceState = new Bundle();
            BundleUtil.copy(savedInstanceState, instanceState);
            Bundle bundle = this.fragment.getArguments();
            // Map options given as fragment arguments ride along under the key MapOptions, so the
            // remote onCreate sees them next to any saved state; without arguments or that key,
            // only saved state goes.
            if (bundle != null && bundle.containsKey("MapOptions")) {
                BundleUtil.putParcelable(instanceState, "MapOptions",
                        bundle.getParcelable("MapOptions"));
            }
            delegate.onCreate(instanceState);
            // Runs after the remote call, not before, so whatever the remote onCreate wrote is
            // included.
            BundleUtil.copy(instanceState, savedInstanceState);
        } catch (RemoteException remoteException) {
            throw new UncheckedRemoteException(remoteException);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        View view;
        try {
            Bundle instanceState = new Bundle();
            BundleUtil.copy(savedInstanceState, instanceState);
            // The inflater and container cross as ObjectWrapper handles; the returned handle is
            // unwrapped and cast, so it must hold the View the fragment shows.
            IObjectWrapper wrapper = delegate.onCreateView(ObjectWrapper.wrap(layoutInflater), ObjectWrapper.wrap(viewGroup), instanceState);
            BundleUtil.copy(instanceState, savedInstanceState);
            view = (View) ObjectWrapper.unwrap(wrapper);
        }
        catch (RemoteException remoteException) {throw new UncheckedRemoteException(remoteException); }
        return view;
    }

    @Override
    public final void onDestroy() {
        try {
            this.delegate.onDestroy();
        } catch (RemoteException remoteException) {
            throw new UncheckedRemoteException(remoteException);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            delegate.onDestroyView();
        } catch (RemoteException remoteException) {
            throw new UncheckedRemoteException(remoteException);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle bundle, @Nullable Bundle savedInstanceState) {
        // The attrs bundle must be non-null because it is read before the try; the cast needs the
        // MapOptions entry to be a GoogleMapOptions, and an absent entry gives null options.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) bundle.getParcelable("MapOptions");
        try {
            Bundle instanceState = new Bundle();
            BundleUtil.copy(savedInstanceState, instanceState);
            // The activity crosses as an ObjectWrapper handle, while the options go as the parsed
            // object.
            delegate.onInflate(ObjectWrapper.wrap(activity), googleMapOptions, instanceState);
            BundleUtil.copy(instanceState, savedInstanceState);
        } catch (RemoteException remoteException) { throw new UncheckedRemoteException(remoteException); }
    }

    @Override
    public final void onLowMemory() {
        // Stateless events just forward, adding only the RemoteException conversion.
        try { delegate.onLowMemory(); } catch (RemoteException remoteException) { throw new UncheckedRemoteException(remoteException); }
    }

    @Override
    public final void onPause() {
        try { delegate.onPause(); } catch (RemoteException remoteException) { throw new UncheckedRemoteException(remoteException); }
    }

    @Override
    public final void onResume() {
        try { delegate.onResume(); } catch (RemoteException remoteException) { throw new UncheckedRemoteException(remoteException); }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        try {
            Bundle instanceState = new Bundle();
            BundleUtil.copy(savedInstanceState, instanceState);
            // The remote side saves into the local Bundle, and only the copy after it carries that
            // state into the caller's bundle.
            delegate.onSaveInstanceState(instanceState);
            BundleUtil.copy(instanceState, savedInstanceState);
        } catch (RemoteException remoteException) {
            throw new UncheckedRemoteException(remoteException);
        }
    }

    @Override
    public final void onStart() {
        try {
            delegate.onStart();
        } catch (RemoteException remoteException) { throw new UncheckedRemoteException(remoteException); }
    }

    @Override
    public final void onStop() {
        try {
            delegate.onStop();
        } catch (RemoteException remoteException) { throw new UncheckedRemoteException(remoteException); }
    }

}
