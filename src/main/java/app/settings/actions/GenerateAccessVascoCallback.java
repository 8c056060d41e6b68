/*
 * Result callback that ignores the value it receives and asks the fragment's access view model to
 * run generateVasco with the action sheet dialog. Both references are fixed when the callback is
 * built.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.ResultCallback;

public final class GenerateAccessVascoCallback implements ResultCallback {
    public final ImpostazioniAccessoFragment fragment;
    public final OtpActionSheetDialog account;

    @Override
    public final void onResult(Object obj) {
        fragment.mimpostazioniAccessoViewModel.generateVasco(account);
    }

    public GenerateAccessVascoCallback(ImpostazioniAccessoFragment fragment, OtpActionSheetDialog account) {
        this.fragment = fragment;
        this.account = account;
    }
}
