/*
 * Runnable that calls goToLogin on the MenuFragment given at construction; the fragment is
 * referenced, so its state at run time applies.
 */
package app.menu.actions;

import it.bps.scrigno.features.menu.MenuFragment;

public final class GoToLoginRunnable implements Runnable {
    public final MenuFragment menuFragment;

    public GoToLoginRunnable(final MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void run() {
        final MenuFragment fragment = this.menuFragment;
        fragment.goToLogin();
    }
}
