/*
 * Shows the capture screen that matches a request code in the activity's fragment container, after
 * hiding the activity's progress dialog. Code 227 locks the screen to sensor landscape and shows a
 * full-capture fragment built from the stored extra and flag plus the activity's latoDocumento and
 * isCartacea fields. Code 228 locks it to sensor portrait and shows a QR-code capture fragment.
 */
package app.cyvaren.actions;

import androidx.fragment.app.FragmentTransaction;
import android.content.pm.ActivityInfo;

import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.features.imageprocessing.CyvarenCaptureActivity2;
import it.bps.scrigno.features.imageprocessing.CyvarenFullCaptureFragment;
import it.bps.scrigno.features.imageprocessing.CyvarenQrCodeCaptureFragment;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

public final class ShowCaptureFragment implements Runnable {
    public final CyvarenCaptureActivity2 activity;
    public final int requestCode;
    public final String extra;
    public final boolean flag;

    public ShowCaptureFragment(final CyvarenCaptureActivity2 activity, final int mRequestCode, final String extra, final boolean flag) {
        this.activity = activity;
        this.requestCode = mRequestCode;
        this.extra = extra;
        this.flag = flag;
    }

    @Override
    public final void run() {
        final CyvarenCaptureActivity2 activity = this.activity;
        final int mRequestCode = this.requestCode;
        final String extra = this.extra;
        final boolean flag = this.flag;
        // The progress dialog is hidden for every request code, even one that matches neither
        // branch.
        activity.hideProgressDialog();
        final BaseDialogFragment mFragment;
        // Any code other than 227 or 228 leaves the orientation and the fragment container
        // unchanged.
        if (mRequestCode == 227) {
            // The orientation is requested before the fragment transaction, so the new fragment is
            // laid out for that orientation.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            mFragment = CyvarenFullCaptureFragment.newInstance(extra, flag, activity.latoDocumento, activity.isCartacea);
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace() removes the fragments already in R.id.fragment_container, so capture
            // screens do not stack, and commit() schedules the change instead of running it at
            // once.
            transaction.replace(R.id.fragment_container, mFragment, mFragment.getDefaultTag());
            transaction.commit();
        } else if (mRequestCode == 228) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            mFragment = CyvarenQrCodeCaptureFragment.newInstance();
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, mFragment, mFragment.getDefaultTag());
            transaction.commit();
        }
    }
}
