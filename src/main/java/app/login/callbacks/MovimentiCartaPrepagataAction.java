/*
 * Rx action that ignores the emitted value, requests the first page of prepaid card movements for
 * the stored item, and subscribes a PrepagataSubscriber to the result.
 */
package app.login.callbacks;

import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.features.login.LoginFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class MovimentiCartaPrepagataAction implements Action1 {
    public final LoginFragment.CartaPrepagataLoadSubscriber owner;
    public final SelectorLevel2Item item;

    public MovimentiCartaPrepagataAction(LoginFragment.CartaPrepagataLoadSubscriber owner, SelectorLevel2Item selectorLevel2Item) {
        this.owner = owner;
        this.item = selectorLevel2Item;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // observeOn moves the subscriber's onNext and onError to the main thread, where they
        // update the fragment; false is passed as showErrorOnServiceFail.
        this.owner.fragment.loginViewModel.getMovimentiCartaPrepagataFirstPage(this.item).observeOn(AndroidSchedulers.mainThread()).subscribe(new PrepagataSubscriber(this.owner, this.owner.fragment, false, this.item));
    }
}
