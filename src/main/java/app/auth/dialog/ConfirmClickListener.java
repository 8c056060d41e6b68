/*
 * Confirm button for an OtpActionSheetDialog: it hides the soft keyboard of the given activity,
 * then fires the dialog's resendListener, if any, with a null result.
 */
package app.auth.dialog;

import android.app.Activity;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import app.core.util.ResultCallback;
import it.bps.scrigno.helpers.utils.Utils;

public final class ConfirmClickListener implements View.OnClickListener {
  public final OtpActionSheetDialog viewModel;
  public final Activity activity;

  public ConfirmClickListener(OtpActionSheetDialog viewModel, Activity activity) {
    this.viewModel = viewModel;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Callback.onClick_ENTER(view);
    try {
      // The keyboard closes before the callback runs. The callback is read from the field on each
      // click, so a later reassignment is picked up.
      Utils.hideKeyboard(activity);
      ResultCallback confirmCallback = viewModel.resendListener;
      if (confirmCallback != null) {
        confirmCallback.onResult(null);
      }
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
