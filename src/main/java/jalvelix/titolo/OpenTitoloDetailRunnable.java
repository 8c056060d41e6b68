/*
 * Shows an error dialog on the given activity using the title and message of a stored
 * ValidationException. The activity is cast to BaseActivity without a check, so any other
 * FragmentActivity throws ClassCastException when run.
 */
package jalvelix.titolo;

import androidx.fragment.app.FragmentActivity;

import app.core.beneficiario.detail.ValidationException;
import app.core.util.DialogUtils;

import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.titolodetail.GestionePatrimonialeTitoloDetailFragment;
import it.bps.scrigno.helpers.features.BaseActivity;

public final class OpenTitoloDetailRunnable implements Runnable {
    public final FragmentActivity activity;
    public final ValidationException item;

    public OpenTitoloDetailRunnable(FragmentActivity activity, ValidationException item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void run() {
        FragmentActivity activity = this.activity;
        ValidationException item = this.item;
        String titoloKey = GestionePatrimonialeTitoloDetailFragment.TITOLO_INVESTIMENTO;
        // The title and message fields are read when the task runs, so any change to them before
        // then shows up in the dialog.
        DialogUtils.showErrorDialog((BaseActivity) activity, item.title, item.message);
    }
}
