/*
 * Removes one fragment from the landing activity through a support FragmentManager transaction,
 * then restores the window state and hides the soft keyboard through Utils.
 */
package app.landing.tasks;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.utils.Utils;

public final class RemoveFragmentRunnable implements Runnable {
    public final LandingPageActivity activity;
    public final Fragment fragment;

    public RemoveFragmentRunnable(LandingPageActivity landingPageActivity, Fragment fragment) {
        this.activity = landingPageActivity;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentActivity activity = this.activity;
        Fragment fragment = this.fragment;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.remove(fragment);
        // commit only schedules the removal for the main thread. It throws IllegalStateException
        // if called after the activity has saved its state.
        transaction.commit();
        Utils.restoreWindowState(activity);
        Utils.hideSoftKeyboard(activity);
    }
}
