/*
 * Runnable that records the logout through the view model and clears stored data. It then resets
 * RapportoSelezionatoManager and TimeSpanFilterManager, finishes the activity and opens login.
 */
package app.menu.actions;

import app.di.CoreModule;
import app.di.HelperComponentImpl;

import it.bps.scrigno.features.menu.MenuFragment;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;
import it.bps.scrigno.services.jalvelix.TimeSpanFilterManager;
import it.popso.SCRIGNOapp.R;

public final class LogoutTask implements Runnable {
    public final MenuFragment menuFragment;

    public LogoutTask(final MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void run() {
        final MenuFragment fragment = this.menuFragment;
        // A failure shows an error; a failure in clearing skips the remaining cleanup steps, but
        // logout still continues below.
        try {
            // Registering the logout has its own try block so that its failure still lets the
            // cleanup run.
            try {
                fragment.menuViewModel.registraLogout();
            } catch (Exception e) {
                e.printStackTrace();
                fragment.showErrorMessage(fragment.getString(R.string.ricarica_telefonica_errore_applicativo));
            }
            // A new component is built with a fresh CoreModule only to reach the data manager and
            // call clear on it.
            final HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
            builder.helperModule = new CoreModule();
            builder.build().dataManager().clear();
            RapportoSelezionatoManager.reset();
            TimeSpanFilterManager.reset();
        } catch (Exception e) {
            e.printStackTrace();
            fragment.showErrorMessage(fragment.getString(R.string.ricarica_telefonica_errore_applicativo));
        }
        // Finishing and navigating come after both try blocks, so login opens even when the steps
        // above failed; getActivity() must still be non-null here.
        fragment.getActivity().finish();
        ((BaseActivity) fragment.getActivity()).getNavigator().openLogin(fragment.getActivity(), true);
    }
}
