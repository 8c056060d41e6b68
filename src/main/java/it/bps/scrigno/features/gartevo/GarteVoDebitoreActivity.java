/*
 * Shows the debtor detail screen by putting one fragment into the layout's content container and
 * sends Back presses to that fragment first. The fragment is built from a parcelable passed in the
 * launch intent. On first creation the activity reads the extras, builds the fragment and adds it
 * under its default tag. On recreation it relies on the fragment manager's restored state instead.
 * On Back, the activity asks the fragment found through the first back stack entry's name whether
 * it handled the event, and otherwise falls back to the base activity's behaviour.
 */
package it.bps.scrigno.features.gartevo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.popso.SCRIGNOapp.R;

/**
 * Hosts GarteVoDebitoreFragment. Every lifecycle callback notifies the Dynatrace Callback before
 * calling super.
 */
public class GarteVoDebitoreActivity extends BaseActivity {

    @Override
    public boolean isSessionCheckingAllowed() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Callback.onCreate(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gartevo_debitore);

        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the fragment itself, and adding it again would put a second copy in the container.
        if (savedInstanceState == null) {

            Bundle extras = getIntent().getExtras();
            // The data wrapper is read under this key and handed to newInstance, so whatever
            // launches this activity must put the wrapper there.
            BaseDialogFragment fragment =  GarteVoDebitoreFragment.newInstance((GarteVoDebitoreFragment.PADebitoreDataWrapper) extras.getParcelable("KEY_PARCELLABLE_DEBITORE_DATA"));

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            transaction.add(R.id.content_detail, fragment, fragment.getDefaultTag());

            transaction.commit();
        }

        // This is a static, process-wide AppCompat switch that lets vector drawables be loaded
        // from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void manageBack() {

        // With an empty back stack there is no fragment to ask, so Back goes straight to the
        // default handling.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

            // Index 0 is the oldest entry on the back stack, and its name is used as the tag for
            // the fragment lookup.
            FragmentManager.BackStackEntry entry = getSupportFragmentManager().getBackStackEntryAt(0);

            BaseDialogFragment f = (BaseDialogFragment) getSupportFragmentManager().findFragmentByTag(entry.getName());

            if (f != null) {
                // A true return means the fragment handled Back itself, so the default handling
                // below is skipped.
                if (f.onBackPressed()) return;
            }
        }

        // This calls BaseActivity's onBackPressed, not this class's override, so it does not loop
        // back into manageBack.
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
