/*
 * Checks that the first input is a non-null TipoVeicolo and returns that single outcome as a
 * Boolean list for the ValidationRule caller.
 */
package app.dratetia.validation;

import it.bps.scrigno.features.dratetia.DrateTiaFragment;
import it.bps.scrigno.features.dratetia.TipoVeicolo;

import java.util.ArrayList;
import java.util.List;

import app.core.validation.ValidationRule;

/**
 * Validate the selected {@link TipoVeicolo}
 */
public final class TipoVeicoloValidator implements ValidationRule {

    /***
     * Singleton
     */
    public static final TipoVeicoloValidator INSTANCE = new TipoVeicoloValidator();

    @Override
    public final List validate(final List inputs) {
        final String externalTarga = DrateTiaFragment.TARGA;
        // The local is named targa but holds the TipoVeicolo; only inputs.get(0) is read, and an
        // empty list throws.
        final TipoVeicolo targa = (TipoVeicolo) inputs.get(0);
        final List<Boolean> checks = new ArrayList<>();
        checks.add(targa != null);
        return checks;
    }
}
