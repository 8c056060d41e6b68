/*
 * Tap handler for a BoxDettaglioContatto that hides its tooltips when the tooltip layout holds any
 * child views.
 */
package app.auth.dialog;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.ui.BoxDettaglioContatto;

public final class ContactDetailClickListener implements View.OnClickListener {
  public final BoxDettaglioContatto contactDetail;

  public ContactDetailClickListener(BoxDettaglioContatto contactDetail) {
    this.contactDetail = contactDetail;
  }

  @Override
  public final void onClick(View view) {
    Callback.onClick_ENTER(view);
    try {
      // With zero children there is nothing to hide, so hideTooltips is skipped.
      if (contactDetail.tooltipLayout.getChildCount() != 0) {
        contactDetail.tooltipLayout.hideTooltips();
      }
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
