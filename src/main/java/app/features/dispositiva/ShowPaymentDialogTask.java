package app.features.dispositiva;

import android.app.Dialog;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;

import app.auth.dialog.SmsOtpDialog;

/**
 * Replaces an SmsOtpDialog with a copy whose callback retries the call.
 */
public final class ShowPaymentDialogTask implements Runnable {
    public final RiepilogoDispositivaFragment fragment;
    public final Dialog dialog;

    public ShowPaymentDialogTask(RiepilogoDispositivaFragment riepilogoDispositivaFragment, Dialog dialog) {
        this.fragment = riepilogoDispositivaFragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        RiepilogoDispositivaFragment riepilogoDispositivaFragment = this.fragment;
        Dialog dialog = this.dialog;
        // Opens a new panel with the same content and dismisses the old one shortly after
        SmsOtpDialog previousPanel = (SmsOtpDialog) dialog;
        final SmsOtpDialog actionPanel = new SmsOtpDialog(riepilogoDispositivaFragment.getActivity(), previousPanel.firstNumber, previousPanel.secondNumber, 0, 2, previousPanel);
        actionPanel.primaryHelper = new ActionPanelCallbackEffettuaChiamata(riepilogoDispositivaFragment, actionPanel);
        // The dialog must be an ActionPanel. The old one is dismissed 600 ms later through the
        // fragment's handler.
        riepilogoDispositivaFragment.mHandler.postDelayed(new DismissDialogRunnable(dialog), 600);
    }
}
