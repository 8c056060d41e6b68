/*
 * Handles the prepaid card totals response in the chain that MovimentiCartaPrepagataAction starts.
 * On success it stores the totals and requests the prepaid card movements for the same item. On
 * error it clears the prepaid card data and opens home carrying the error.
 */
package app.login.callbacks;

import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.features.login.LoginFragment;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.services.carte.TotaleEntrateUsciteCartaPrepagataResponse;

public class PrepagataSubscriber extends BPSSubscriber<TotaleEntrateUsciteCartaPrepagataResponse> {
    public final LoginFragment.CartaPrepagataLoadSubscriber owner;
    public final SelectorLevel2Item item;

    public PrepagataSubscriber(LoginFragment.CartaPrepagataLoadSubscriber owner, FeatureView fragment, boolean showErrorOnServiceFail,
                        SelectorLevel2Item item) {
        super(fragment, showErrorOnServiceFail);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onError(Throwable e) {
        // Prepaid card data is cleared before apriHomeConErrore runs, so that call already finds
        // it empty.
        owner.fragment.loginViewModel.clearDatiCartaPrepagata();
        owner.fragment.apriHomeConErrore(e);
    }

    @Override
    public void onNext(TotaleEntrateUsciteCartaPrepagataResponse response) {
        owner.fragment.loginViewModel.recuperaTotaleEntrateUsciteCartaPrepagata(response);
        owner.fragment.effettuaChiamataMovimentiCartaPrepagata(item);
    }
}
