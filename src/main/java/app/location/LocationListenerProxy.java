/*
 * Client-side proxy for a remote ILocationListener binder, tagged with that interface's descriptor
 * string.
 */
package app.location;

import android.os.IBinder;

import app.codec.location.ProxyBase;

public final class LocationListenerProxy extends ProxyBase implements ILocationListener {

	public LocationListenerProxy(IBinder remote) {
		super(remote, "com.google.android.gms.location.ILocationListener");
	}

}
