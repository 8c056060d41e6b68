/*
 * Stores an OtpActionSheetDialog and hands it to the view model's callbackEffettuaVasco each time
 * the callback fires. The result value plays no part in the call.
 */
package app.cardblock;

import it.bps.scrigno.features.help.BloccaHelpFragment;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.ResultCallback;

public final class EffettuaVascoCallback implements ResultCallback {
    public final BloccaHelpFragment fragment;
    public final OtpActionSheetDialog data;

    public EffettuaVascoCallback(BloccaHelpFragment fragment, OtpActionSheetDialog data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void onResult(Object result) {
        fragment.bloccaHelpViewModel.callbackEffettuaVasco(data);
    }
}
