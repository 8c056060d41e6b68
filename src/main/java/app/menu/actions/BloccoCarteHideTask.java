/*
 * Runnable that hides blocco carte by calling setBloccoCarteVisible(false) on the owner's
 * subscriber.
 */
package app.menu.actions;

import it.bps.scrigno.features.menu.MenuFragment.MenuBloccoOwner;

public final class BloccoCarteHideTask implements Runnable {
    public final MenuBloccoOwner owner;

    public BloccoCarteHideTask(final MenuBloccoOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.subscriber.setBloccoCarteVisible(false);
    }
}
