/*
 * Result callback that discards the value it receives and calls performVasco on the fragment's
 * access view model, passing the action sheet dialog and authentication response captured at
 * construction. The view model is read from the fragment at call time, not when the callback is
 * built.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.ResultCallback;

public final class PerformVascoAccessCallback implements ResultCallback {
    public final ImpostazioniAccessoFragment fragment;
    public final OtpActionSheetDialog account;
    public final TipoAutenticazioneResponse response;

    @Override
    public final void onResult(Object obj) {
        fragment.mimpostazioniAccessoViewModel.performVasco(account, response);
    }

    public PerformVascoAccessCallback(ImpostazioniAccessoFragment fragment, OtpActionSheetDialog account, TipoAutenticazioneResponse response) {
        this.fragment = fragment;
        this.account = account;
        this.response = response;
    }
}
