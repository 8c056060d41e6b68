/*
 * Checks that the first input is a non-null Date and returns the outcome as a one-element list of
 * Boolean for the ValidationRule caller.
 */
package app.dratetia.validation;

import it.bps.scrigno.features.dratetia.DrateTiaFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.validation.ValidationRule;

/**
 * Validate the selected {@link Date} (it's not null)
 */
public final class DateValidator implements ValidationRule {

    /***
     * Singleton
     */
    public static final DateValidator INSTANCE = new DateValidator();

    @Override
    public final List validate(final List inputs) {
        final String externalTarga = DrateTiaFragment.TARGA;
        // Only the first element is read; an empty list makes get(0) throw, and a non-Date element
        // fails the cast.
        final Date targa = (Date) inputs.get(0);
        final List<Boolean> checks = new ArrayList<>();
        checks.add(targa != null);
        return checks;
    }
}
