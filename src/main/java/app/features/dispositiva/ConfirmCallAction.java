/*
 * Result callback that hides the keyboard, clears the security error tied to the held OTP dialog,
 * then asks the summary fragment to place the call with that dialog. The result value passed in is
 * ignored.
 */
package app.features.dispositiva;

import app.auth.dialog.HardwareOtpDialog;
import app.core.util.ResultCallback;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.utils.Utils;

public final class ConfirmCallAction implements ResultCallback {
  public final RiepilogoDispositivaFragment fragment;

  public final HardwareOtpDialog request;

  @Override
  public final void onResult(Object result) {
    Utils.hideKeyboard(this.fragment.getActivity());
    this.fragment.clearErrorMessageSicurezza(this.request);
    this.fragment.effettuaChiamata(this.request);
  }

  public ConfirmCallAction(RiepilogoDispositivaFragment fragment,
      HardwareOtpDialog request) {
    this.fragment = fragment;
    this.request = request;
  }
}
