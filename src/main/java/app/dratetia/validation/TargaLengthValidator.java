/*
 * Checks the length of the first input string and returns a single Boolean in a list for the
 * ValidationRule caller.
 */
package app.dratetia.validation;

import it.bps.scrigno.features.dratetia.DrateTiaFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.validation.ValidationRule;

/**
 * Validate the targa length (7 or 8 characters)
 */
public final class TargaLengthValidator implements ValidationRule {

    public static final TargaLengthValidator INSTANCE = new TargaLengthValidator();

    @Override
    public final List validate(List inputs) {
        final String externalTarga = DrateTiaFragment.TARGA;
        final String targaCustom = (String) inputs.get(0);
        final List<Boolean> checks = new ArrayList<>();
        // For example "AB123CD" has length 7 and passes, while a 6- or 9-character string gives
        // false; a null string throws.
        checks.add(targaCustom.length() == 7 || targaCustom.length() == 8);
        return checks;
    }
}
