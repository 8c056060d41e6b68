/*
 * Wraps a call to mostraPopupAppToAppPerBonifico(true) on the summary fragment, so the popup can
 * be shown from a scheduled Runnable.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;

public final class ShowAppToAppPopupRunnable implements Runnable {
	public final RiepilogoDispositivaFragment fragment;

	@Override
	public final void run() {
		RiepilogoDispositivaFragment fragment = this.fragment;

		fragment.mostraPopupAppToAppPerBonifico(true);

	}

	public ShowAppToAppPopupRunnable(RiepilogoDispositivaFragment fragment) {
		this.fragment = fragment;
	}
}
