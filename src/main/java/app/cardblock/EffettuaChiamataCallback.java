/*
 * Binds one SmsOtpDialog to the fragment's view model, so each time the callback fires
 * effettuaChiamata runs for that dialog. The result argument is ignored. CreateDialogTask installs
 * this callback as a dialog's primaryHelper.
 */
package app.cardblock;

import it.bps.scrigno.features.help.BloccaHelpFragment;

import app.auth.dialog.SmsOtpDialog;
import app.core.util.ResultCallback;

public final class EffettuaChiamataCallback implements ResultCallback {
    public final BloccaHelpFragment fragment;
    public final SmsOtpDialog dialog;

    public EffettuaChiamataCallback(BloccaHelpFragment fragment, SmsOtpDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object result) {
        fragment.bloccaHelpViewModel.effettuaChiamata(dialog);
    }
}
