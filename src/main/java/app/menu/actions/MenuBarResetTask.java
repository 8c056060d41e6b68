/*
 * Runnable that passes fixed arguments to menuBarraFragment.toggleHamburgerMenu: false flags, a
 * null second argument and true only in the seventh position.
 */
package app.menu.actions;

import it.bps.scrigno.features.menu.MenuFragment;

public final class MenuBarResetTask implements Runnable {
    public final MenuFragment menuFragment;

    public MenuBarResetTask(final MenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void run() {
        final MenuFragment fragment = this.menuFragment;
        fragment.menuBarraFragment.toggleHamburgerMenu(false, null, false, false, false, false, true, false);
    }
}
