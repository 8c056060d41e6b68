/*
 * Restarts the app at the landing page by starting LandingPageActivity from the fragment's
 * activity, then finishing that activity.
 */
package app.settings.actions;

import android.content.Context;
import android.content.Intent;

import it.bps.scrigno.features.impostazioni.ImpostazioniLanguageFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BaseActivity;

import java.util.Objects;

import app.navigation.ActivityNavigator;

public final class LandingNavigationRunnable implements Runnable {
    public final ImpostazioniLanguageFragment fragment;

    @Override
    public final void run() {
        ImpostazioniLanguageFragment fragment = this.fragment;
        // The cast requires the host to be a BaseActivity, and if its navigator is null,
        // requireNonNull throws before any activity is started.
        ActivityNavigator navigator = ((BaseActivity) fragment.getActivity()).getNavigator();
        Context activity = fragment.getActivity();
        Objects.requireNonNull(navigator);
        activity.startActivity(new Intent(activity, LandingPageActivity.class));
        fragment.getActivity().finish();
    }

    public LandingNavigationRunnable(ImpostazioniLanguageFragment fragment) {
        this.fragment = fragment;
    }
}
