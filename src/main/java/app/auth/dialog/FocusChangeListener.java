/*
 * Clears the OtpActionSheetDialog's errors whenever the watched view gains or loses focus. The
 * hasFocus flag is ignored.
 */
package app.auth.dialog;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
  public final OtpActionSheetDialog viewModel;

  public FocusChangeListener(OtpActionSheetDialog viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    viewModel.clearErrors();
  }
}
