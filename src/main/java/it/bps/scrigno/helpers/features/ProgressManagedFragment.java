/*
 * Fragment base that hides the progress dialog on pause while a call it started is still marked
 * pending.
 */
package it.bps.scrigno.helpers.features;

public abstract class ProgressManagedFragment extends BaseDialogFragment {
    private boolean mIsPendingCall = false;

    /**
     * The flag is cleared only while visible; a finish reported while hidden leaves it set, so the
     * next pause still hides.
     */
    public void notifyCallFinished() {
        if (isVisible()) {
            this.mIsPendingCall = false;
        }
    }

    public void notifyCallStarted() {
        this.mIsPendingCall = true;
    }

    @Override
    public void onPause() {
        if (this.mIsPendingCall) {
            hideProgressDialog();
        }
        super.onPause();
    }
}
