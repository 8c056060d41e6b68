/*
 * Runnable that shows a security error on a given dialog. It hides the keyboard, passes the
 * throwable's message to showErrorMessageSicurezza for that dialog, and then refreshes the
 * fragment's activity.
 */
package app.features.dispositiva;

import android.app.Dialog;

import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.utils.Utils;

public final class ShowSecurityErrorTask implements Runnable {
    public final RiepilogoDispositivaFragment fragment;
    public final Dialog dialog;
    public final Throwable throwable;

    public ShowSecurityErrorTask(RiepilogoDispositivaFragment riepilogoDispositivaFragment, Dialog dialog, Throwable th) {
        this.fragment = riepilogoDispositivaFragment;
        this.dialog = dialog;
        this.throwable = th;
    }

    @Override
    public final void run() {
        RiepilogoDispositivaFragment riepilogoDispositivaFragment = this.fragment;
        Dialog dialog = this.dialog;
        Throwable th = this.throwable;
        riepilogoDispositivaFragment.hideKeyboard();
        // The throwable is cast without a check, so it must be a ValidationException. Its message
        // field is shown unchanged.
        riepilogoDispositivaFragment.showErrorMessageSicurezza(dialog, ((ValidationException) th).message);
        Utils.refreshActivity(riepilogoDispositivaFragment.getActivity());
    }
}
