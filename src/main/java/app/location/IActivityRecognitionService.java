/*
 * Binder interface declaring no methods beyond those of IInterface.
 */
package app.location;

import android.os.IInterface;

public interface IActivityRecognitionService extends IInterface {
}
