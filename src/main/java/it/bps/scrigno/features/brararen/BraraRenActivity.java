/*
 * Shows BraraRenFragment full screen in R.id.main_container, slides the screen up on entry and
 * down on exit, and routes every back press through manageBack so a fragment on the back stack can
 * consume it first.
 */
package it.bps.scrigno.features.brararen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

import androidx.fragment.app.FragmentTransaction;

public class BraraRenActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Entry animation: the new screen slides up while the previous one stays in place.
        overridePendingTransition(R.anim.slide_up_activity, R.anim.stay_activity);
        setContentView(R.layout.activity_archivio_documenti);


        BaseDialogFragment versamentoFragment = BraraRenFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            fragmentTransaction.add(R.id.main_container, versamentoFragment, versamentoFragment.getDefaultTag());
            fragmentTransaction.commit();
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // isFinishing is true only when the activity is closing, not on a plain pause, so the
        // slide-down exit plays just then.
        if (isFinishing())
            overridePendingTransition(R.anim.stay_activity, R.anim.slide_down_activity);
    }

    @Override
    public void manageBack() {
        // Looks up the fragment tagged with the name of back-stack entry 0 and returns early if
        // its onBackPressed reports the press handled; with an empty stack or no matching
        // fragment, the activity handles the press.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry last = getSupportFragmentManager().getBackStackEntryAt(0);
            BaseDialogFragment current = (BaseDialogFragment) getSupportFragmentManager().findFragmentByTag(last.getName());
            if (current != null) {
                if (current.onBackPressed())
                    return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        manageBack();
    }
}
