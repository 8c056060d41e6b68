/*
 * Receiving side of ILocationListener: transaction code 1 carries a Location, which is posted to
 * the implementation's listener holder wrapped in a zzat; other codes return false.
 */
package app.location;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzat;

import app.codec.location.LocationListenerImpl;
import app.codec.location.ParcelUtils;
import app.codec.location.StubBase;

public abstract class LocationListenerStub extends StubBase implements ILocationListener {

	public LocationListenerStub() {
		super("com.google.android.gms.location.ILocationListener");
	}

	@Override
	public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		if(code != 1) {
			return false;
		} else {
			Location location =  ParcelUtils.readParcelable(data, Location.CREATOR);
			LocationListenerImpl impl = (LocationListenerImpl)this;
			// Notification happens while holding the impl's monitor, so it serializes with other
			// code synchronized on the same object.
			synchronized (impl) {
				impl.holder.notifyListener(new zzat(impl, location));
			}

			return true;
		}
	}

	public static final int NONE = 0;
}
