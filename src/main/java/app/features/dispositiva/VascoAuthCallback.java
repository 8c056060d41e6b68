/*
 * Result callback that ignores its argument, hides the keyboard and starts Vasco authentication
 * for the fragment. It uses the URI and authentication-type response held by the fragment's view
 * model.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.utils.Utils;

import app.core.util.ResultCallback;

public final class VascoAuthCallback implements ResultCallback {
    public final RiepilogoDispositivaFragment fragment;

    @Override
    public final void onResult(Object ignored) {
        RiepilogoDispositivaFragment fragment = this.fragment;

        Utils.hideKeyboard(fragment.getActivity());
        // Both values are read when the result arrives, so the view model must hold them by then.
        Utils.startVascoAuthentication(fragment,
                fragment.riepilogoDispositivaViewModel.getUriVasco(),
                fragment.riepilogoDispositivaViewModel.getTipoAutenticazioneResponse());

    }

    public VascoAuthCallback(RiepilogoDispositivaFragment fragment) {
        this.fragment = fragment;
    }
}
