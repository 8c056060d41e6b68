/*
 * Routes a ResultCallback result to LandingHelpFragment.gestisciCategoria after casting it to
 * TabHelp; any other result type throws ClassCastException before the fragment sees it.
 */
package app.cardblock;

import it.bps.scrigno.entities.enumeration.TabHelp;
import it.bps.scrigno.features.help.LandingHelpFragment;

import app.core.util.ResultCallback;

public final class CategoriaResultCallback implements ResultCallback {
    public final LandingHelpFragment fragment;

    public CategoriaResultCallback(LandingHelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object result) {
        fragment.gestisciCategoria((TabHelp) result);
    }
}
