/*
 * Dismiss handler for a WizardDialog. It first tells a LandingPageActivity host that the action
 * sheet closed, then dismisses the dialog.
 */
package app.auth.dialog;

import android.app.Activity;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.features.landing.LandingPageActivity;

public final class WizardDismissClickListener implements View.OnClickListener {
  public final WizardDialog dialogOwner;
  public final Activity activity;

  public WizardDismissClickListener(WizardDialog dialogOwner, Activity activity) {
    this.dialogOwner = dialogOwner;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Callback.onClick_ENTER(view);
    try {
      // Other activity types skip the notification, but the dialog is dismissed either way.
      if (activity instanceof LandingPageActivity) {
        LandingPageActivity.class.cast(activity).onActionSheetClosed();
      }
      dialogOwner.dismiss();
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
