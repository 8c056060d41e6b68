/*
 * Handles the card totals response in the login-time load chain that MovimentiCartaAction starts.
 * On success it stores the totals in the view model and requests the card movements for the same
 * item. On error it clears the card data and opens home carrying the error.
 */
package app.login.callbacks;

import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.features.login.LoginFragment;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.services.carte.TotaleEntrateUsciteCartaResponse;

public class MovimentiCartaSubscriber extends BPSSubscriber<TotaleEntrateUsciteCartaResponse> {
    public final LoginFragment.CartaLoadSubscriber owner;
    public final SelectorLevel2Item item;

    public MovimentiCartaSubscriber(LoginFragment.CartaLoadSubscriber owner, FeatureView fragment, boolean showErrorOnServiceFail,
                             boolean onErrorKeepLogin, boolean onServiceFailKeepLogin, SelectorLevel2Item item) {
        // Unlike ContoSubscriber and PrepagataSubscriber, this uses the four-argument
        // BPSSubscriber constructor, so both keep-login flags are passed on.
        super(fragment, showErrorOnServiceFail, onErrorKeepLogin, onServiceFailKeepLogin);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onError(Throwable e) {
        // Card data is cleared before apriHomeConErrore runs.
        owner.fragment.loginViewModel.clearDatiCarta();
        owner.fragment.apriHomeConErrore(e);
    }

    @Override
    public void onNext(TotaleEntrateUsciteCartaResponse response) {
        owner.fragment.loginViewModel.recuperaTotaleEntrateUsciteCarta(response);
        owner.fragment.effettuaChiamataMovimentiCarta(item);
    }
}
