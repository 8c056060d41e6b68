/*
 * Removes up to two fragments from the activity's support fragment manager, found by the tags
 * tag_profilo_ristampa_pin_conferma and then tag_profilo_ristampa_pin. Each removal is committed
 * with state loss allowed, so no IllegalStateException is thrown after state is saved. It is then
 * executed at once, so the second lookup runs after the first removal has been applied.
 */
package app.landing.tasks;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import it.bps.scrigno.features.landing.LandingPageActivity;

public final class RemovePinFragmentsTask implements Runnable {
    public final LandingPageActivity activity;
    public RemovePinFragmentsTask(LandingPageActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
            final FragmentActivity host = activity;
            final Fragment pinConf = host.getSupportFragmentManager().findFragmentByTag("tag_profilo_ristampa_pin_conferma");
            // A tag that is not found is skipped, so running the task when neither fragment is
            // present changes nothing.
            if (pinConf != null) {
                final FragmentManager fm = host.getSupportFragmentManager();
                final FragmentTransaction ft = fm.beginTransaction();
                ft.remove(pinConf);
                ft.commitAllowingStateLoss();
                // executePendingTransactions applies the removal synchronously instead of on a
                // later main-loop pass.
                host.getSupportFragmentManager().executePendingTransactions();
            }
            final Fragment pin = host.getSupportFragmentManager().findFragmentByTag("tag_profilo_ristampa_pin");
            if (pin != null) {
                final FragmentManager fm = host.getSupportFragmentManager();
                final FragmentTransaction ft = fm.beginTransaction();
                ft.remove(pin);
                ft.commitAllowingStateLoss();
                host.getSupportFragmentManager().executePendingTransactions();
            }
    }
}
