package app.profile.callbacks;

import app.core.util.ResultCallback;
import app.auth.dialog.SmsOtpDialog;
import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationFragment;

public final class SmsReceivedCallback implements ResultCallback{
    public final ProfiloStrongAuthenticationFragment fragment;

    public final SmsOtpDialog dialog;

    public SmsReceivedCallback(ProfiloStrongAuthenticationFragment fragment, SmsOtpDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onResult(Object param) {
        // dialog.selectedNumber is read when the callback fires, so the dialog's current number goes
        // to riceviSMS, not one fixed earlier.
        fragment.riceviSMS(dialog, dialog.selectedNumber);
    }
}
