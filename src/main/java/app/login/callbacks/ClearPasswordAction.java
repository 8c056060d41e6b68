/*
 * Rx action that unboxes each emitted value as a Boolean and forwards it to the fragment's
 * clearPassword.
 */
package app.login.callbacks;

import it.bps.scrigno.features.login.LoginFragment;

import rx.functions.Action1;

public final class ClearPasswordAction implements Action1 {
    public final LoginFragment fragment;

    public ClearPasswordAction(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        // Every emission must be a non-null Boolean: another type throws ClassCastException, and
        // null throws NullPointerException when unboxed.
        this.fragment.clearPassword(((Boolean) obj).booleanValue());
    }
}
