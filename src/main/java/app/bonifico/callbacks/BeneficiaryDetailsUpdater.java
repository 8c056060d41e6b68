/*
 * Fills the bonifico form from a DettaglioBonificoResponse. It always sets the IBAN and
 * beneficiary name, and adds the final beneficiary and codice fiscale only when present. When
 * either optional value is present, it switches the beneficiary toggle on so those fields show.
 */
package app.bonifico.callbacks;

import it.bps.scrigno.entities.dispositive.DettaglioBonificoResponse;
import it.bps.scrigno.features.bonifico.BonificoFragment;
import it.bps.scrigno.helpers.utils.Utils;

// Populates the beneficiario IBAN, name, beneficiarioFinale and codiceFiscale fields
// from the dettaglio bonifico response
public final class BeneficiaryDetailsUpdater implements Runnable {

    public final BonificoFragment fragment;
    public final DettaglioBonificoResponse response;

    public BeneficiaryDetailsUpdater(final BonificoFragment fragment, final DettaglioBonificoResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void run() {
        BonificoFragment f = fragment;
        DettaglioBonificoResponse r = response;
        // A response whose getBeneficiario returns null throws NullPointerException before any
        // field is set.
        f.ibanBonTv.setText(r.getBeneficiario().getIban());
        f.beneficiarioBonTv.setText(r.getBeneficiario().getNome());
        // The toggle is only ever set on here, never off, so a response with both optional values
        // empty leaves it in its current state.
        if (Utils.isNotEmpty(r.getBeneficiarioFinale())) {
            f.beneficiarioToggle.setState(true);
            f.beneficiarioBonNameTv.setText(r.getBeneficiarioFinale());
        }
        if (Utils.isNotEmpty(r.getCodiceFiscale())) {
            f.beneficiarioToggle.setState(true);
            f.beneficiarioBonCodiceFiscaleTv.setText(r.getCodiceFiscale());
        }
    }
}
