package it.bps.scrigno.helpers.tools;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import it.bps.scrigno.helpers.ui.dialog.ProgressDialogFragment;

/**
 * The wait dialog the Rx progress transformers show while a request runs (tag
 * "ScrignoProgressDialog"): the app's ProgressDialogFragment, plus the lookup and dismissal the
 * transformers use.
 */
public class DialogDismisser extends ProgressDialogFragment {

    public static final String TAG = "ScrignoProgressDialog";

    /** True while a wait dialog shown by the transformers is on screen. */
    public static boolean isShown;

    public static final DialogDismisser.Dismisser dismisser = new Dismisser();

    /** The wait dialog the activity shows, or null. */
    public static DialogDismisser findDialog(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        return fragment instanceof DialogDismisser ? (DialogDismisser) fragment : null;
    }

    public static final class Dismisser {

        /** Closes the activity's wait dialog, if one is shown. */
        public void dismiss(FragmentActivity activity) {
            synchronized (activity) {
                DialogDismisser dialog = findDialog(activity);
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
                isShown = false;
            }
        }
    }
}
