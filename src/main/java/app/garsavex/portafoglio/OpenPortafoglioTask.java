/*
 * Runnable that, when run, shows the session-expired dialog on the stored activity, using the
 * message and retryable flag of the stored ValidationException. It only keeps its two constructor
 * arguments, so it can be queued and executed later.
 */
package app.garsavex.portafoglio;

import androidx.fragment.app.FragmentActivity;

import it.bps.scrigno.features.jalvelix.depositotitoli.portafoglio.PortafoglioTitoliDepositiFragment;
import it.bps.scrigno.helpers.features.BaseActivity;

import app.core.beneficiario.detail.ValidationException;
import app.core.util.DialogUtils;

public final class OpenPortafoglioTask implements Runnable {

	public final FragmentActivity activity;
	public final ValidationException error;

	@Override
	public final void run() {
		ValidationException error = this.error;
		// static read keeps the fragment class initialised before the dialog is shown
		int requestCode = PortafoglioTitoliDepositiFragment.DEFAULT_SECTION;
		// The stored activity must actually be a BaseActivity; otherwise this cast throws
		// ClassCastException and no dialog is shown.
		DialogUtils.showSessionExpired((BaseActivity) activity, error.message, error.retryable);
	}

	public OpenPortafoglioTask(FragmentActivity activity, ValidationException error) {
		this.activity = activity;
		this.error = error;
	}
}
