/*
 * Shows the generic call-error string on the subscriber's fragment with the retry flag false. The
 * string is read through the fragment's activity, so the fragment must still be attached when this
 * runs.
 */
package it.bps.scrigno.helpers.features;

import it.popso.SCRIGNOapp.R;

public final class GenericErrorRunnable implements Runnable {
    public final ProperBPSSubscriber subscriber;

    public GenericErrorRunnable(ProperBPSSubscriber properBPSSubscriber) {
        this.subscriber = properBPSSubscriber;
    }

    @Override
    public final void run() {
        BaseDialogFragment otpFocusListener = this.subscriber.fragment;
        otpFocusListener.showErrorMessage(otpFocusListener.getActivity().getString(R.string.error_call_generic), false);
    }
}
