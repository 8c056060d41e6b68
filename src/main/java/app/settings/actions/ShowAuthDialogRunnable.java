/*
 * Opens an OTP action sheet for the access settings screen and wires its callbacks. The sheet is
 * built with the response's authentication mode as text. Its resendListener runs performIdentitel,
 * and its clearListener is a GenerateAccessIdentitelCallback given the stored string value.
 */
package app.settings.actions;

import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;

import java.util.Objects;

import app.auth.dialog.OtpActionSheetDialog;

public final class ShowAuthDialogRunnable implements Runnable {
    public final ImpostazioniAccessoFragment fragment;
    public final TipoAutenticazioneResponse response;
    public final String value;

    @Override
    public final void run() {
        ImpostazioniAccessoFragment fragment = this.fragment;
        TipoAutenticazioneResponse response = this.response;
        String value = this.value;
        Objects.requireNonNull(fragment);
        // response.getModAuth() must be non-null, since toString() is called on it; a null
        // fragment has already failed at requireNonNull.
        OtpActionSheetDialog account = new OtpActionSheetDialog(fragment.getActivity(), response.getModAuth().toString(), false);
        account.resendListener = new PerformIdentitelAccessSheetCallback(fragment, account, response);
        account.clearListener = new GenerateAccessIdentitelCallback(fragment, account, value, response);
        account.show();
        // The key listener is set after show() and wraps the fragment and the sheet in a
        // CancelKeyListener.
        account.setOnKeyListener(new CancelKeyListener(fragment, account));
    }

    public ShowAuthDialogRunnable(ImpostazioniAccessoFragment fragment, TipoAutenticazioneResponse response, String str) {
        this.fragment = fragment;
        this.response = response;
        this.value = str;
    }
}
