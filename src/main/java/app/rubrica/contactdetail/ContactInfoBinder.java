/*
 * A Runnable that fills a contact header from a contact-detail response. The initials go on a
 * circle button, and the name, fiscal identifier and email go into three text rows. Rows are
 * hidden when their field is empty. Because all the work happens in run(), a caller can build the
 * binder and post it to run later.
 */
package app.rubrica.contactdetail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.rubrica.RubricaHomonymousFragment;
import it.bps.scrigno.helpers.ui.ButtonCircleText;
import it.bps.scrigno.helpers.utils.Utils;

/**
 * Holds only references: the views and the response are read when run() executes, not when the
 * binder is built.
 */
public final class ContactInfoBinder implements Runnable {
    public final ButtonCircleText button;
    public final DettaglioContattoResponse contact;
    public final TextView emailView;
    public final TextView fiscalCodeView;
    public final TextView nameView;

    /**
     * Argument order matters: the three TextViews are, in order, the name, fiscal-identifier and
     * email rows, and passing them in another order fills the wrong rows.
     */
    public ContactInfoBinder(ButtonCircleText buttonCircleText, DettaglioContattoResponse dettaglioContattoResponse, TextView textView, TextView textView2, TextView textView3) {
        this.button = buttonCircleText;
        this.contact = dettaglioContattoResponse;
        this.nameView = textView;
        this.fiscalCodeView = textView2;
        this.emailView = textView3;
    }

    /**
     * This updates views, so it belongs on the UI thread; being a Runnable lets callers post it
     * there.
     */
    @Override
    public final void run() {
        Button button = this.button;
        DettaglioContattoResponse dettaglioContattoResponse = this.contact;
        TextView textView = this.nameView;
        TextView textView2 = this.fiscalCodeView;
        TextView textView3 = this.emailView;
        String str = RubricaHomonymousFragment.KEY_BUNDLE_NEW_CONTACT;
        // The initials are always set, even when every text row below ends up hidden.
        button.setText(dettaglioContattoResponse.getInitials());
        // Each row is shown (VISIBLE) only when its field is non-empty. Otherwise it is GONE,
        // so an empty field takes no layout space.
        if (Utils.isNotEmpty(dettaglioContattoResponse.getDenominazione())) {
            // Only the name is trimmed, so " Name " shows as "Name"; the fiscal identifier and
            // email are shown as received.
            textView.setText(dettaglioContattoResponse.getDenominazione().trim());
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        if (Utils.isNotEmpty(dettaglioContattoResponse.getIdentificativoFiscale())) {
            textView2.setText(dettaglioContattoResponse.getIdentificativoFiscale());
            textView2.setVisibility(View.VISIBLE);
        } else {
            textView2.setVisibility(View.GONE);
        }
        if (Utils.isNotEmpty(dettaglioContattoResponse.getEmail())) {
            textView3.setText(dettaglioContattoResponse.getEmail());
            textView3.setVisibility(View.VISIBLE);
            // The early return leaves the GONE call below for the empty-email case only.
            return;
        }
        textView3.setVisibility(View.GONE);
    }
}
