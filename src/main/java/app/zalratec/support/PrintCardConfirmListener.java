package app.zalratec.support;

import android.content.DialogInterface;

import it.bps.scrigno.features.zalratec.ZalraTecConfermaFragment;

/**
 * Cancels the dialog and passes the card data of the confirmation to the landing page activity.
 */
public final class PrintCardConfirmListener implements DialogInterface.OnClickListener {


    public final ZalraTecConfermaFragment fragment;


    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // The dialog is cancelled first, so it closes even if confirmZalraTec throws.
        dialog.cancel();
        // All four values are read from the view model at click time, not when the listener is
        // built.
        fragment.landingPageActivity.showZalraTec(
                fragment.mZalraTecConfermaVievModel.getCardNumber(),
                fragment.mZalraTecConfermaVievModel.getCardType(),
                fragment.mZalraTecConfermaVievModel.isCartaChiara(),
                fragment.mZalraTecConfermaVievModel.getIndirizzoFiliale());
    }

    public PrintCardConfirmListener(ZalraTecConfermaFragment fragment) {
        this.fragment = fragment;
    }
}
