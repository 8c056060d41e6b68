/*
 * A validation rule that rejects empty input and any text containing a digit after trimming; the
 * result is a single boolean.
 */
package app.rubrica.contactdetail;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

public final class NoDigitsValidator implements ValidationRule
{
    public static final NoDigitsValidator INSTANCE;

    @Override
    public final List<Boolean> validate(final List values)
    {
        final String value = (String) values.get(0);
        final List<Boolean> validationResults = new ArrayList<>();
        // For example, "Anna" gives true, "Anna2" gives false, "" gives false, and "  " gives true
        // because only emptiness is checked before trimming.
        validationResults.add(!value.isEmpty() && !value.trim().matches(".*\\d.*") ? true : false);
        return validationResults;
    }

    static
    {
        INSTANCE = new NoDigitsValidator();
    }
}
