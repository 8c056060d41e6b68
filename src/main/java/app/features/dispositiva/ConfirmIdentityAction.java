/*
 * Result callback that hides the keyboard, clears the security error tied to the held dialog, then
 * has the summary fragment verify identity with that dialog and the stored code.
 */
package app.features.dispositiva;

import android.app.Dialog;
import app.core.util.ResultCallback;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.utils.Utils;

public final class ConfirmIdentityAction implements ResultCallback {
  public final RiepilogoDispositivaFragment fragment;

  public final Dialog request;

  public final String identityCode;

  @Override
  public final void onResult(Object result) {
    Utils.hideKeyboard(this.fragment.getActivity());
    this.fragment.clearErrorMessageSicurezza(this.request);
    // The incoming result is not used; only the code captured at construction is passed on.
    this.fragment.verificaIdentitel(this.request, this.identityCode);
  }

  public ConfirmIdentityAction(RiepilogoDispositivaFragment fragment, Dialog request,
      String identityCode) {
    this.fragment = fragment;
    this.request = request;
    this.identityCode = identityCode;
  }
}
