/*
 * A validation rule whose single result is true only when the first value, cast to
 * GestoreTelefonico, is non-null; callers share the single INSTANCE.
 */
package app.rubrica.contactdetail;

import app.core.validation.ValidationRule;

import it.bps.scrigno.entities.telsalia.GestoreTelefonico;

import java.util.ArrayList;
import java.util.List;

public final class CarrierNonNullValidator implements ValidationRule
{
    public static final CarrierNonNullValidator INSTANCE;

    @Override
    public final List<Boolean> validate(final List values)
    {
        // An empty list throws here, and a first value of another type fails the cast.
        final GestoreTelefonico value = (GestoreTelefonico) values.get(0);
        final List<Boolean> validationResults = new ArrayList<>();
        validationResults.add(null != value);
        return validationResults;
    }

    static
    {
        INSTANCE = new CarrierNonNullValidator();
    }
}
