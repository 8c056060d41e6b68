/*
 * Shows an error dialog with the title and message of a stored ValidationException. The activity
 * is cast to BaseActivity without a check, so any other FragmentActivity throws ClassCastException
 * when run.
 */
package jalvelix.portafoglio;

import androidx.fragment.app.FragmentActivity;

import app.core.beneficiario.detail.ValidationException;
import app.core.util.DialogUtils;

import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.portfoglio.PortafoglioTitoliGPFragment;
import it.bps.scrigno.helpers.features.BaseActivity;

public final class OpenPortafoglioRunnable implements Runnable {
    public final FragmentActivity activity;
    public final ValidationException item;

    public OpenPortafoglioRunnable(FragmentActivity activity, ValidationException item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void run() {
        FragmentActivity activity = this.activity;
        ValidationException item = this.item;
        int position = PortafoglioTitoliGPFragment.DEFAULT_VALUE;
        // Title and message are read from the exception's public fields when the task runs, not
        // when it is created.
        DialogUtils.showErrorDialog((BaseActivity) activity, item.title, item.message);
    }
}
