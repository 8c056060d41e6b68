/*
 * A dialog fragment for the splash step. On creation it builds a helper component around a new
 * CoreModule and resets the data manager instance. Its view is inflated from fragment_splash and
 * bound with ButterKnife. eseguiPrelogin starts a SplashDelayTask on a new thread and passes it
 * this fragment. Errors appear in a CustomDialog that cannot be cancelled.
 */
package it.bps.scrigno.features.splash;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import app.di.CoreModule;
import app.di.HelperComponentImpl;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.CustomDialog;
import it.popso.SCRIGNOapp.R;


public class SplashFragment extends BaseDialogFragment {

    private static final long TIMER_ATTESA = 1000L;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();

        builder.build().dataManager().resetInstance();
    }


    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public void willShow(boolean force) {

    }


    @Override
    public boolean onBackPressed() {
        // Returns true for every back press, unlike the tutorial fragments, which return false.
        return true;
    }

    @Override
    public void showErrorMessage(String messaggio) {
        Dialog dialog = new CustomDialog(getActivity(), getResources().getString(R.string.error_title), messaggio);
        // Together with the next line, this keeps both the back key and a touch outside the dialog
        // from dismissing the error.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    //EXECUTE TASK
    public void eseguiPrelogin() {
        // The task runs on a plain background thread that is not tied to the fragment's lifecycle,
        // so any UI work it does must be posted back to the main thread.
        Thread background = new Thread(new SplashDelayTask(this));
        background.start();
    }

}
