/*
 * Clear action for an OtpActionSheetDialog: it notifies the dialog's optional clearListener with a
 * null result, then empties the OTP input.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import app.core.util.ResultCallback;

public final class ClearFieldClickListener implements View.OnClickListener {
  public final OtpActionSheetDialog viewModel;

  public ClearFieldClickListener(OtpActionSheetDialog viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onClick(View view) {
    Callback.onClick_ENTER(view);
    try {
      ResultCallback cancelCallback = viewModel.clearListener;
      if (cancelCallback != null) {
        cancelCallback.onResult(null);
      }
      // The text is emptied even when no clearListener is set, and only after the callback has
      // run.
      viewModel.otpInput.setText("");
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
