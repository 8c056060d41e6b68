/*
 * Copies the beneficiario IBAN and name from an instant-bonifico detail response into the form's
 * two fields. It leaves the beneficiary toggle and the optional fields untouched.
 */
package app.bonifico.callbacks;

import it.bps.scrigno.entities.dispositive.DettaglioBonificoIstantaneoResponse;
import it.bps.scrigno.features.bonifico.BonificoFragment;

// Populates the IBAN and name fields with the beneficiario data from the instant bonifico detail response
public final class InstantBonificoDetailsUpdater implements Runnable {

    public final BonificoFragment fragment;
    public final DettaglioBonificoIstantaneoResponse response;

    public InstantBonificoDetailsUpdater(final BonificoFragment fragment, final DettaglioBonificoIstantaneoResponse response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void run() {
        BonificoFragment f = fragment;
        DettaglioBonificoIstantaneoResponse r = response;
        // A response whose beneficiario is null throws NullPointerException before either field is
        // written.
        f.ibanBonTv.setText(r.getBeneficiario().getIban());
        f.beneficiarioBonTv.setText(r.getBeneficiario().getNome());
    }
}
