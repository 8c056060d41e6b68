/*
 * Clears an OtpDialog's input: it fires the optional onCancel callback with null, then blanks
 * otpField.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import app.core.util.ResultCallback;

public final class ClearInputClickListener implements View.OnClickListener {
  public final OtpDialog owner;

  public ClearInputClickListener(OtpDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    Callback.onClick_ENTER(view);
    try {
      ResultCallback cancelCallback = owner.onCancel;
      if (cancelCallback != null) {
        cancelCallback.onResult(null);
      }
      // This runs after the callback, so the callback can still read the old text in otpField.
      owner.otpField.setText("");
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
