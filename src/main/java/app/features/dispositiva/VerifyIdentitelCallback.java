/*
 * Result callback that ignores its argument and calls verificaIdentitel with the stored SMS OTP
 * dialog and that dialog's selectedNumber. The number is read when the callback fires, not when it
 * was built. Unlike the retry callbacks, it does not refresh the activity.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;

import app.auth.dialog.SmsOtpDialog;
import app.core.util.ResultCallback;

public final class VerifyIdentitelCallback implements ResultCallback {
    public final RiepilogoDispositivaFragment fragment;
    public final SmsOtpDialog panel;

    public VerifyIdentitelCallback(RiepilogoDispositivaFragment riepilogoDispositivaFragment, SmsOtpDialog actionPanel) {
        this.fragment = riepilogoDispositivaFragment;
        this.panel = actionPanel;
    }

    @Override
    public final void onResult(Object obj) {
        RiepilogoDispositivaFragment riepilogoDispositivaFragment = this.fragment;
        SmsOtpDialog actionPanel = this.panel;
        riepilogoDispositivaFragment.verificaIdentitel(actionPanel, actionPanel.selectedNumber);
    }
}
