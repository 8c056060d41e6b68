/*
 * Checks that the first input string has at least one character and returns that single Boolean in
 * a list.
 */
package app.dratetia.validation;

import it.bps.scrigno.features.dratetia.DrateTiaFragment;

import java.util.ArrayList;
import java.util.List;

import app.core.validation.ValidationRule;

/**
 * Validate that the targa is not empty
 */
public final class TargaNotEmptyValidator implements ValidationRule {

    public static final TargaNotEmptyValidator INSTANCE = new TargaNotEmptyValidator();

    @Override
    public final List validate(List inputs) {
        final String externalTarga = DrateTiaFragment.TARGA;
        final String targaCustom = (String) inputs.get(0);
        final List<Boolean> checks = new ArrayList<>();
        // A whitespace-only string such as " " passes, since isEmpty looks only at length; a null
        // input throws NullPointerException.
        checks.add(!targaCustom.isEmpty());
        return checks;
    }
}
