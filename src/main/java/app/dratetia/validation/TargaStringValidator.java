/*
 * Passes the first input string to Utils.isValidValue and wraps the answer as the only element of
 * a Boolean list for the ValidationRule caller.
 */
package app.dratetia.validation;

import it.bps.scrigno.features.dratetia.DrateTiaDebitoreFragment;
import it.bps.scrigno.helpers.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.core.validation.ValidationRule;

/**
 * Validate the targa string with {@link Utils#isValidValue}
 */
public final class TargaStringValidator implements ValidationRule {

    public static final TargaStringValidator INSTANCE = new TargaStringValidator();

    @Override
    public final List validate(List inputs) {
        List<Boolean> checks = new ArrayList<>();
        int externalValue = DrateTiaDebitoreFragment.DEFAULT_FLAG;
        String targaCustom = (String) inputs.get(0);
        // The result rests wholly on Utils.isValidValue; the string is only cast here, so a
        // non-String first input throws ClassCastException.
        checks.add(Utils.isValidValue(targaCustom));
        return checks;
    }
}
