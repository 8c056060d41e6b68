/*
 * Wraps a dismiss of the given Dialog in a Runnable, so the dismiss can be scheduled instead of
 * run at once.
 */
package app.features.dispositiva;

import android.app.Dialog;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;

public final class DismissDialogRunnable implements Runnable {
	public final Dialog dialog;

	@Override
	public final void run() {
		Dialog dialog = this.dialog;

		String s = RiepilogoDispositivaFragment.KEY_SAVED_BUNDLE_IS_FROM_THIRD_STEP;
		dialog.dismiss();

	}

	public DismissDialogRunnable(Dialog dialog) {
		this.dialog = dialog;
	}
}
