/*
 * When run, shows a validation error's message inside the LimitazioneOperativitaFragment's OTP
 * dialog and hides the keyboard.
 */
package app.profile.callbacks;

import app.auth.dialog.OtpDialogView;
import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.features.profilo.LimitazioneOperativitaFragment;
import it.bps.scrigno.helpers.utils.Utils;

public final class LimitazioneErrorTask implements Runnable{
    public final LimitazioneOperativitaFragment fragment;

    public final OtpDialogView dialog;

    public final Throwable throwable;

    public LimitazioneErrorTask(LimitazioneOperativitaFragment fragment, OtpDialogView dialog, Throwable throwable) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        fragment.hideKeyboard();
        // throwable must be a ValidationException. Any other type makes this cast throw
        // ClassCastException, and the message is not shown.
        fragment.showErrorMessageSecurity(dialog, ((ValidationException) throwable).message);
        Utils.hideKeyboard(fragment.getActivity());
    }
}
