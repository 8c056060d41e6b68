/*
 * Click handler that removes the OTP error state of an OtpActionSheetDialog by calling
 * clearErrors, tracked as a Dynatrace click action.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class ResetClickListener implements View.OnClickListener {
  public final OtpActionSheetDialog viewModel;

  public ResetClickListener(OtpActionSheetDialog viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onClick(View view) {
    Callback.onClick_ENTER(view);
    try {
      viewModel.clearErrors();
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
