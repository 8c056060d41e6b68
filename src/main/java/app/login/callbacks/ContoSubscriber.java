/*
 * Handles the account totals response in the login-time load chain that MovimentiFirstPageAction
 * starts. On success it stores the totals in the fragment's view model and requests the account
 * movements for the same item. On error it clears the account data and opens home carrying the
 * error.
 */
package app.login.callbacks;

import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.features.login.LoginFragment;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.services.conto.TotaleEntrateUsciteContoResponse;

public class ContoSubscriber extends BPSSubscriber<TotaleEntrateUsciteContoResponse> {
    public final LoginFragment.ContoLoadSubscriber owner;
    public final SelectorLevel2Item item;

    public ContoSubscriber(LoginFragment.ContoLoadSubscriber owner, FeatureView fragment, boolean showErrorOnServiceFail,
                    SelectorLevel2Item item) {
        super(fragment, showErrorOnServiceFail);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onError(Throwable e) {
        // Account data is cleared before apriHomeConErrore runs, so that call already finds it
        // empty.
        owner.fragment.loginViewModel.clearDatiConto();
        owner.fragment.apriHomeConErrore(e);
    }

    @Override
    public void onNext(TotaleEntrateUsciteContoResponse response) {
        owner.fragment.loginViewModel.recuperaTotaleEntrateUsciteConto(response);
        owner.fragment.effettuaChiamataMovimentiConto(item);
    }
}
