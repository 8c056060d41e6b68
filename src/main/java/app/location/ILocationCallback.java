/*
 * Binder interface shared by LocationCallbackProxy and LocationCallbackStub; declares nothing
 * itself.
 */
package app.location;

import android.os.IInterface;

public interface ILocationCallback extends IInterface {

}
