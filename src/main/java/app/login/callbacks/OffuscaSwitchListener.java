/*
 * Listener on a CheckBoxImageInterrutoreView that mirrors the checkbox state onto whether the
 * fragment's switchOffusca is enabled.
 */
package app.login.callbacks;

import it.bps.scrigno.features.login.LoginFragment;
import it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView;

public final class OffuscaSwitchListener implements CheckBoxImageInterrutoreView.OnCheckStateChangeListener {
    public final LoginFragment fragment;

    public OffuscaSwitchListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    @Override // it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView.OnCheckStateChangeListener
    public final void onStateChanged(boolean z) {
        // A checked box enables the switch and an unchecked one disables it, on each change.
        this.fragment.switchOffusca.setEnabled(z);
    }
}
