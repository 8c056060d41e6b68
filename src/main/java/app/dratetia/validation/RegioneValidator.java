/*
 * Checks that the first input is a selected Regione, that is, non-null, and returns the result as
 * a single-element Boolean list to the ValidationRule caller.
 */
package app.dratetia.validation;

import it.bps.scrigno.features.dratetia.DrateTiaFragment;
import it.bps.scrigno.features.dratetia.Regione;

import java.util.ArrayList;
import java.util.List;

import app.core.validation.ValidationRule;

/**
 * Validate the selected {@link Regione}
 */
public final class RegioneValidator implements ValidationRule {

    /***
     * Singleton
     */
    public static final RegioneValidator INSTANCE = new RegioneValidator();

    @Override
    public final List validate(final List inputs) {
        final String externalTarga = DrateTiaFragment.TARGA;
        // Any further inputs are ignored; an empty list throws on get(0) and an element of another
        // type fails the Regione cast.
        final Regione targa = (Regione) inputs.get(0);
        final List<Boolean> checks = new ArrayList<>();
        checks.add(targa != null);
        return checks;
    }
}
