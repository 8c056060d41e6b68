/*
 * Result callback whose argument is unused. It refreshes the fragment's activity, then calls
 * Utils.openVascoApp with the fragment plus the URI and authentication-type response taken from
 * its view model at the moment the callback fires.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.utils.Utils;

import app.core.util.ResultCallback;

public final class OpenVascoCallback implements ResultCallback {
    public final RiepilogoDispositivaFragment fragment;

    public OpenVascoCallback(RiepilogoDispositivaFragment riepilogoDispositivaFragment) {
        this.fragment = riepilogoDispositivaFragment;
    }

    @Override
    public final void onResult(Object obj) {
        RiepilogoDispositivaFragment riepilogoDispositivaFragment = this.fragment;
        Utils.refreshActivity(riepilogoDispositivaFragment.getActivity());
        Utils.openVascoApp(riepilogoDispositivaFragment, riepilogoDispositivaFragment.riepilogoDispositivaViewModel.getUriVasco(), riepilogoDispositivaFragment.riepilogoDispositivaViewModel.getTipoAutenticazioneResponse());
    }
}
