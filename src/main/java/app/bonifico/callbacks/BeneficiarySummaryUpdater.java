/*
 * Writes the IBAN from the beneficiario's SEPA coordinates and a separately supplied display name
 * into the form, then locks both fields.
 */
package app.bonifico.callbacks;

import it.bps.scrigno.entities.rubrica.Beneficiario;
import it.bps.scrigno.features.bonifico.BonificoFragment;

// Updates the IBAN and beneficiary name fields and disables editing
public final class BeneficiarySummaryUpdater implements Runnable {

    public final BonificoFragment fragment;
    public final Beneficiario beneficiario;
    /**
     * The name is passed in rather than read from beneficiario, so the caller decides how it is
     * composed.
     */
    public final String beneficiaryName;

    public BeneficiarySummaryUpdater(final BonificoFragment fragment, final Beneficiario beneficiario, final String beneficiaryName) {
        this.fragment = fragment;
        this.beneficiario = beneficiario;
        this.beneficiaryName = beneficiaryName;
    }

    @Override
    public void run() {
        BonificoFragment f = fragment;
        f.ibanBonTv.setText(beneficiario.getCoordinateSepa().getIban());
        f.beneficiarioBonTv.setText(beneficiaryName);
        // Both fields stay disabled after this run, because nothing in this class enables them
        // again.
        f.ibanBonTv.setEnabled(false);
        f.beneficiarioBonTv.setEnabled(false);
    }
}
