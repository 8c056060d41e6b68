/*
 * Confirm button of SignatureActionSheetDialog: it hides the keyboard of the adapter's activity,
 * then fires the adapter's proceedCallback, if set, with a null result.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import app.core.util.ResultCallback;
import it.bps.scrigno.helpers.utils.Utils;

public final class SignatureConfirmClickListener implements View.OnClickListener {
  public final SignatureActionSheetDialog dialog;

  public SignatureConfirmClickListener(SignatureActionSheetDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    Callback.onClick_ENTER(view);
    try {
      // The pager's adapter must be a StepsPagerAdapterNoApp, or the cast throws before the
      // keyboard is touched.
      StepsPagerAdapterNoApp adapter = (StepsPagerAdapterNoApp) dialog.pager.getAdapter();
      Utils.hideKeyboard(adapter.activity);
      ResultCallback confirmCallback = adapter.proceedCallback;
      if (confirmCallback != null) {
        confirmCallback.onResult(null);
      }
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
