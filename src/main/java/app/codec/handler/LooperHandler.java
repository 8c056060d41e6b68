/*
 * Handler subclass that only forwards the no-argument and Looper constructors.
 */
package app.codec.handler;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends Handler {

	public LooperHandler() {
	}

	public LooperHandler(Looper looper) {
		super(looper);
	}
}
