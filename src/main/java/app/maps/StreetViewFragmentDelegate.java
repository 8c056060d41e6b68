/*
 * Forwards each fragment lifecycle event to a remote street-view panorama delegate whose calls may
 * throw RemoteException, and rethrows that unchecked because the LifecycleDelegate methods declare
 * none. Calls that carry state give the remote side a fresh local Bundle, filled from the caller's
 * through BundleUtil.copy, and copy it back afterwards. getStreetViewPanoramaAsync wraps the
 * caller's callback in a StreetViewReadyStub, which later delivers a StreetViewPanoramaWrapper.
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

import app.maps.remote.BundleUtil;
import app.maps.remote.StreetViewFragmentRemoteDelegate;
import app.maps.support.UncheckedRemoteException;

public final class StreetViewFragmentDelegate implements LifecycleDelegate {

    public final StreetViewFragmentRemoteDelegate delegate;
    public final Fragment fragment;

    /**
     * Returns at once; the callback runs only when the remote side calls back through
     * StreetViewReadyStub.
     */
    public void getStreetViewPanoramaAsync(final OnStreetViewReadyCallback callback) {
        try {
            this.delegate.getStreetViewPanoramaAsync(new StreetViewReadyStub(callback));
        }
        catch (RemoteException remoteException) {
            throw new UncheckedRemoteException(remoteException);
        }
    }

    /**
     * A null for either argument throws NullPointerException, so no instance exists without both.
     */
    public StreetViewFragmentDelegate(Fragment fragment, StreetViewFragmentRemoteDelegate delegate){
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
        Preconditions.checkNotNull(fragment);
        this.fragment = fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        try {
            Bundle wrapper = new Bundle();
            BundleUtil.copy(savedInstanceState, wrapper);
            Bundle arguments1 = this.fragment.getArguments();
            // Panorama options from the fragment arguments are added under
            // StreetViewPanoramaOptions so the remote onCreate sees them with the saved state;
            // without arguments or that key, only the saved state goes.
            if (arguments1 != null && arguments1.containsKey("StreetViewPanoramaOptions")) {
                BundleUtil.putParcelable(wrapper, "StreetViewPanoramaOptions",
                        arguments1.getParcelable("StreetViewPanoramaOptions"));
            }

            this.delegate.onCreate(wrapper);
            // Copied back only after the remote call, so state written by the remote onCreate
            // reaches the caller.
            BundleUtil.copy(wrapper, savedInstanceState);
        } catch (RemoteException remoteException) {
            throw new UncheckedRemoteException(remoteException);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState){
        try {
            Bundle wrapper = new Bundle();
            BundleUtil.copy(savedInstanceState, wrapper);
            // The inflater and container cross as ObjectWrapper handles, and the returned handle
            // is unwrapped and cast, so it must hold a View.
            IObjectWrapper wrapper2 = this.delegate.onCreateView(ObjectWrapper.wrap(inflater),
                    ObjectWrapper.wrap(container), wrapper);
            BundleUtil.copy(wrapper, savedInstanceState);
            return (View) ObjectWrapper.unwrap(wrapper2);
        } catch (RemoteException remoteException) {
            throw new UncheckedRemoteException(remoteException);
        }
    }

    @Override
    public void onDestroy(){
        try {
            this.delegate.onDestroy();
        } catch (RemoteException remoteException) {
            throw new UncheckedRemoteException(remoteException);
        }
    }

    @Override
    public void onDestroyView(){
        try {
            this.delegate.onDestroyView();
        }   catch (RemoteException remoteException) {
            throw new UncheckedRemoteException(remoteException);
        }
    }

    @Override
    public void onInflate(Activity activity, Bundle attrs,
                          @Nullable Bundle savedInstanceState){

        try {
            Bundle wrapper = new Bundle();
            BundleUtil.copy(savedInstanceState, wrapper);
            // Unlike onCreate, no options go here: the remote side gets null for them, along with
            // the activity handle and saved state.
            this.delegate.onInflate(ObjectWrapper.wrap(activity), null, wrapper);
            BundleUtil.copy(wrapper, savedInstanceState);
        } catch (RemoteException remoteException) {
            throw new UncheckedRemoteException(remoteException);
        }
    }

    @Override
    public void onLowMemory(){
        try {
            // Stateless events forward directly, adding only the RemoteException conversion.
            this.delegate.onLowMemory();
        }   catch (RemoteException remoteException) {
            throw new UncheckedRemoteException(remoteException);
        }
    }

    @Override
    public void onPause(){
        try {
            this.delegate.onPause();
        } catch (RemoteException remoteException) {
            throw new UncheckedRemoteException(remoteException);
        }
    }

    @Override
    public void onResume(){
        try {
            this.delegate.onResume();
        } catch (RemoteException remoteException) {
            throw new UncheckedRemoteException(remoteException);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle){
        try {
            Bundle bundle1 = new Bundle();
            BundleUtil.copy(bundle, bundle1);
            // The remote side saves into the local Bundle, and only the copy after it carries that
            // state into the bundle the framework keeps.
            this.delegate.onSaveInstanceState(bundle1);
            BundleUtil.copy(bundle1, bundle);
        } catch (RemoteException remoteException) {
            throw new UncheckedRemoteException(remoteException);
        }
    }



    @Override
    public void onStart(){
        try {
            // onStart, onResume, onPause and onStop are not ordered here; whatever order the host
            // calls them in is passed on as is.
            this.delegate.onStart();
        } catch (RemoteException remoteException) {
            throw new UncheckedRemoteException(remoteException);
        }
    }

    @Override
    public void onStop(){
        try {
            this.delegate.onStop();
        } catch (RemoteException remoteException) {
            throw new UncheckedRemoteException(remoteException);
        }
    }
}
