/*
 * Runnable that calls goToLogin on the captured MenuFragment when run, so the fragment must still
 * be attached for navigation to work.
 */
package app.menu.actions;

import it.bps.scrigno.features.menu.MenuFragment;

public final class GoToLoginTask implements Runnable {
    public final MenuFragment menuFragment;

    public GoToLoginTask(final MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void run() {
        final MenuFragment fragment = this.menuFragment;
        fragment.goToLogin();
    }
}
