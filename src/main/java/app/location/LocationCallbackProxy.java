/*
 * Client-side proxy for a remote ILocationCallback binder, tagged with that interface's descriptor
 * string.
 */
package app.location;

import android.os.IBinder;

import app.codec.location.ProxyBase;

public final class LocationCallbackProxy extends ProxyBase implements ILocationCallback {

	public LocationCallbackProxy(IBinder remote) {
		super(remote, "com.google.android.gms.location.ILocationCallback");
	}
}
