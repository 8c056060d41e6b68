/*
 * Runnable that shows an error on the given feature view, then closes the keyboard through both
 * Utils and the fragment's hideKeyboard.
 */
package app.login.callbacks;

import it.bps.scrigno.features.login.LoginFragment;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.utils.Utils;

public final class ErrorHideRunnable implements Runnable {
    public final LoginFragment fragment;
    public final FeatureView featureView;

    public ErrorHideRunnable(LoginFragment loginFragment, FeatureView featureView) {
        this.fragment = loginFragment;
        this.featureView = featureView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The message is a fixed literal rather than a string resource, unlike NoRapportiRunnable.
        this.featureView.showErrorMessage("ERRORE", false);
        Utils.closeKeyboard(this.fragment.getActivity());
        this.fragment.hideKeyboard();
    }
}
