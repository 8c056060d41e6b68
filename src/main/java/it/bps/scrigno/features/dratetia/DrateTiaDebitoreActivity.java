/*
 * Shows the debtor editing screen by hosting one DrateTiaDebitoreFragment in the content_detail
 * container. On first creation it reads the debtor wrapper from the starting intent and hands it
 * to the fragment's factory; after recreation the fragment manager restores the fragment instead.
 * Back presses, from the system or from the fragment's cancel button, go through manageBack, which
 * lets the hosted fragment consume them before the default handling finishes the activity. Every
 * lifecycle override calls the matching Callback hook before the superclass.
 */
package it.bps.scrigno.features.dratetia;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

/**
 * Hosts a single DrateTiaDebitoreFragment and sends back presses to it first.
 */
public class DrateTiaDebitoreActivity extends BaseActivity {
    public DrateTiaDebitoreActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gartevo_debitore);
        // Only on first creation: after a configuration change the fragment manager re-adds the
        // saved fragment, so adding it again would put a second copy in the container.
        if (savedInstanceState == null) {
            // The intent must carry extras or getExtras() returns null here; a missing key just
            // yields a null wrapper, which the view model then fills from the user's profile.
            DrateTiaDebitoreFragment.DrateTiaDebitoreDataWrapper debitoreData = getIntent().getExtras()
                    .getParcelable("KEY_PARCELLABLE_DEBITORE_DATA");

            BaseDialogFragment fragment = DrateTiaDebitoreFragment.newInstance(debitoreData);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.content_detail, fragment, fragment.getDefaultTag());
            transaction.commit();
        }

        // Static AppCompat switch, so it applies to the whole process rather than only to this
        // activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    }

    @Override
    public boolean isSessionCheckingAllowed() {
        return true;
    }

    @Override
    public void manageBack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The add in onCreate creates no back-stack entry, so with no entries the fragment in the
        // content container is consulted before the default handling.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // Entry 0 is the oldest back-stack entry, and its name is used as the fragment tag, so
            // the lookup only finds a fragment committed to the back stack under that same string.
            FragmentManager.BackStackEntry backButtonEntry = getSupportFragmentManager()
                    .getBackStackEntryAt(0);
            BaseDialogFragment wizardFragment = (BaseDialogFragment) getSupportFragmentManager()
                    .findFragmentByTag(backButtonEntry.getName());
            if (wizardFragment != null) {
                if (wizardFragment.onBackPressed()) {
                    return;
                }
            }
        } else {
            // The cast requires whatever sits in content_detail to be a BaseDialogFragment; a true
            // return from its onBackPressed means it handled the press.
            BaseDialogFragment hostedFragment = (BaseDialogFragment) fragmentManager
                    .findFragmentById(R.id.content_detail);
            if (hostedFragment != null && hostedFragment.onBackPressed()) {
                return;
            }
        }
        // Calls the superclass directly, because this class's onBackPressed would re-enter
        // manageBack and loop.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        manageBack();
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        Callback.onPostCreate(this);
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
    }
}
