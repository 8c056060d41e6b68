/*
 * Click handler that clears the error state of a HardwareOtpDialog, with the clearing call wrapped
 * in Dynatrace click ENTER/EXIT tracking.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class ActionClickListener implements View.OnClickListener {
  public final HardwareOtpDialog wizard;

  public ActionClickListener(HardwareOtpDialog wizard) {
    this.wizard = wizard;
  }

  @Override
  public final void onClick(View view) {
    Callback.onClick_ENTER(view);
    try {
      wizard.clearErrors();
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
