/*
 * Rx action that ignores the emitted value and asks the owning subscriber's login fragment to open
 * home, passing null to apriHome.
 */
package app.login.callbacks;

import it.bps.scrigno.features.login.LoginFragment;

import rx.functions.Action1;

public final class ApriHomeAction implements Action1 {
    public final LoginFragment.HomeLoadSubscriber owner;

    public ApriHomeAction(LoginFragment.HomeLoadSubscriber owner) {
        this.owner = owner;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        this.owner.fragment.apriHome(null);
    }
}
