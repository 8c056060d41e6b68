/*
 * Runnable that hides the soft keyboard for an OtpDialog, once through its owner activity and once
 * through its window's decor view.
 */
package app.auth.dialog;

import it.bps.scrigno.helpers.utils.Utils;

public final class RefreshPagerRunnable implements Runnable {
  public final OtpDialog owner;

  public RefreshPagerRunnable(OtpDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    Utils.hideKeyboard(owner.getOwnerActivity());
    Utils.hideKeyboard(owner.getWindow().getDecorView());
  }
}
