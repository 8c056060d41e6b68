/*
 * Rx action that ignores the emitted value, requests the first page of card movements for the
 * stored item, and subscribes a MovimentiCartaSubscriber to the result.
 */
package app.login.callbacks;

import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.features.login.LoginFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class MovimentiCartaAction implements Action1 {
    public final LoginFragment.CartaLoadSubscriber owner;
    public final SelectorLevel2Item item;

    public MovimentiCartaAction(LoginFragment.CartaLoadSubscriber owner, SelectorLevel2Item selectorLevel2Item) {
        this.owner = owner;
        this.item = selectorLevel2Item;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // observeOn moves onNext and onError to the main thread, where they touch the fragment;
        // the three false flags go to showErrorOnServiceFail, onErrorKeepLogin and
        // onServiceFailKeepLogin.
        this.owner.fragment.loginViewModel.getMovimentiCartaFirstPage(this.item).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovimentiCartaSubscriber(this.owner, this.owner.fragment, false, false, false, this.item));
    }
}
