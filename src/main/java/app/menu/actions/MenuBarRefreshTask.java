/*
 * Runnable that calls toggleHamburgerMenu on menuBarraFragment with a null second argument and all
 * boolean flags false except the seventh, which is true.
 */
package app.menu.actions;

import it.bps.scrigno.features.menu.MenuFragment;

public final class MenuBarRefreshTask implements Runnable {
    public final MenuFragment menuFragment;

    public MenuBarRefreshTask(final MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void run() {
        final MenuFragment fragment = this.menuFragment;
        fragment.menuBarraFragment.toggleHamburgerMenu(false, null, false, false, false, false, true, false);
    }
}
