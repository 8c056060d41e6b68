/*
 * Dialog click listener that sends the user to the landing page's home. The pressed button's index
 * is ignored.
 */
package app.profile.callbacks;

import android.content.DialogInterface;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.profilo.ProfiloShootsDocuments;

public final class LandingNavigationClickListener implements DialogInterface.OnClickListener{
    public final ProfiloShootsDocuments fragment;

    public LandingNavigationClickListener(ProfiloShootsDocuments fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int param) {
        // The fragment must be attached to a LandingPageActivity. Another activity type makes the
        // cast throw ClassCastException, and a null activity leads to a NullPointerException on
        // navigateToHome.
        LandingPageActivity.class.cast(fragment.getActivity()).navigateToHome();
    }
}
