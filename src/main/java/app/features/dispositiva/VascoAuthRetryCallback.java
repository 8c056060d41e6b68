/*
 * Does the same as VascoAuthCallback: it ignores its argument, hides the keyboard and starts Vasco
 * authentication again with the view model's current URI and authentication type.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.utils.Utils;

import app.core.util.ResultCallback;

public final class VascoAuthRetryCallback implements ResultCallback {
    public final RiepilogoDispositivaFragment fragment;

    @Override
    public final void onResult(Object ignored) {
        RiepilogoDispositivaFragment fragment = this.fragment;

        Utils.hideKeyboard(fragment.getActivity());
        // Values are read again on each result, so a retry uses whatever the view model holds at
        // that moment.
        Utils.startVascoAuthentication(fragment,
                fragment.riepilogoDispositivaViewModel.getUriVasco(),
                fragment.riepilogoDispositivaViewModel.getTipoAutenticazioneResponse());

    }

    public VascoAuthRetryCallback(RiepilogoDispositivaFragment fragment) {
        this.fragment = fragment;
    }
}
