package app.profile.callbacks;

import it.bps.scrigno.entities.enumeration.LightStrongAuthentication;
import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationFragment;
import it.bps.scrigno.services.profilo.LightStrongResponse;

/**
 * Shows the authentication mode read from the server: the switch is on for STRONG. The switch is
 * set without notifying its listener, so loading the page does not start a change; the value is
 * also kept as the original state the user's choice is compared with.
 */
public final class ProfiloStrongAuthenticationTask implements Runnable {
    public final ProfiloStrongAuthenticationFragment fragment;
    public final LightStrongResponse response;

    public ProfiloStrongAuthenticationTask(ProfiloStrongAuthenticationFragment fragment, LightStrongResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void run() {
        fragment.hideProgressDialog();
        boolean strong = response != null && response.getTipoAutenticazione() == LightStrongAuthentication.STRONG;
        fragment.profiloStrongAuthenticationViewModel.setStateSwitch(strong);
        fragment.profiloStrongAuthenticationViewModel.setOriginalStateSwitch(strong);
        fragment.switchLightStrong.checked = strong;
        fragment.switchLightStrong.setOriginalState(strong);
        fragment.switchLightStrong.setDisabilitato(fragment.switchLightStrong.disabled);
    }
}
