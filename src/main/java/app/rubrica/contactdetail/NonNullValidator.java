/*
 * A validation rule whose single result is true only when the first value, cast to TipoVeicolo, is
 * non-null.
 */
package app.rubrica.contactdetail;

import app.core.validation.ValidationRule;

import it.bps.scrigno.features.dratetia.TipoVeicolo;

import java.util.ArrayList;
import java.util.List;

public final class NonNullValidator implements ValidationRule
{
    public static final NonNullValidator INSTANCE;

    @Override
    public final List<Boolean> validate(final List values)
    {
        // An empty list throws here, and a first value of another type fails the cast.
        final TipoVeicolo value = (TipoVeicolo) values.get(0);
        final List<Boolean> validationResults = new ArrayList<>();
        validationResults.add(null != value);
        return validationResults;
    }

    static
    {
        INSTANCE = new NonNullValidator();
    }
}
