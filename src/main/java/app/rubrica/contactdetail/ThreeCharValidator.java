/*
 * A validation rule whose single result is true when the first value has exactly three characters;
 * callers share INSTANCE.
 */
package app.rubrica.contactdetail;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

public final class ThreeCharValidator implements ValidationRule
{
    public static final ThreeCharValidator INSTANCE;

    @Override
    public final List<Boolean> validate(final List values)
    {
        final String value = (String) values.get(0);
        final List<Boolean> validationResults = new ArrayList<>();
        // For example, "abc" gives true, and "ab" or "abcd" give false; there is no trim, so " ab"
        // counts as three.
        validationResults.add(value.length() == 3);
        return validationResults;
    }

    //metto in un blocco statico anche l'istanziazione dell'oggetto statico
    static
    {
        INSTANCE = new ThreeCharValidator();
    }
}
