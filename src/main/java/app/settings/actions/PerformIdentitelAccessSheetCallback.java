/*
 * Result callback that ignores its argument and calls performIdentitel on the fragment's access
 * view model, passing the action sheet dialog and the authentication response captured at
 * construction. ShowAuthDialogRunnable installs it as the sheet's resendListener.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import app.auth.dialog.OtpActionSheetDialog;
import app.core.util.ResultCallback;

public final class PerformIdentitelAccessSheetCallback implements ResultCallback {
    public final ImpostazioniAccessoFragment fragment;
    public final OtpActionSheetDialog account;
    public final TipoAutenticazioneResponse response;

    @Override
    public final void onResult(Object obj) {
        fragment.mimpostazioniAccessoViewModel.performIdentitel(account, response);
    }

    public PerformIdentitelAccessSheetCallback(ImpostazioniAccessoFragment fragment, OtpActionSheetDialog account, TipoAutenticazioneResponse response) {
        this.fragment = fragment;
        this.account = account;
        this.response = response;
    }
}
