/*
 * Receiving side of ILocationCallback: each incoming transaction's parcel is decoded into a
 * location result or an availability and posted to the implementation's listener holder, wrapped
 * in a zzap or a zzaq.
 */
package app.location;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzap;
import com.google.android.gms.internal.location.zzaq;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import app.codec.location.LocationCallbackImpl;
import app.codec.location.ParcelUtils;
import app.codec.location.StubBase;

public abstract class LocationCallbackStub extends StubBase implements ILocationCallback {

	public LocationCallbackStub() {
		super("com.google.android.gms.location.ILocationCallback");
	}

	// code 1 delivers a LocationResult, code 2 a LocationAvailability
	@Override
	public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		if(code != 1) {
			if(code != 2) {
				// Any other code, such as 3, is reported as unhandled.
				return false;
			} else {
				 LocationAvailability locationAvailability = ParcelUtils.readParcelable(data, LocationAvailability.CREATOR);
				 // The cast requires every concrete subclass to be a LocationCallbackImpl;
				 // otherwise a ClassCastException is thrown here.
				 LocationCallbackImpl impl = (LocationCallbackImpl)this;
				 impl.holder.notifyListener(new zzaq(impl, locationAvailability));
			}
		} else {
			LocationResult locationResult = ParcelUtils.readParcelable(data, LocationResult.CREATOR);
			LocationCallbackImpl impl = (LocationCallbackImpl)this;
			impl.holder.notifyListener(new zzap(impl, locationResult));
		}

		// Both handled codes report the transaction as consumed.
		return true;
	}

	public static final int NONE = 0;
}
