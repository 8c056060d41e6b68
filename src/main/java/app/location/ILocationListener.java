/*
 * Binder interface shared by LocationListenerProxy and LocationListenerStub; declares nothing
 * itself.
 */
package app.location;

import android.os.IInterface;

public interface ILocationListener extends IInterface {
}
