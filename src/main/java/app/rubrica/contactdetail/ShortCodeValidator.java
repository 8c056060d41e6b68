/*
 * A validation rule whose single result is true when the first value has exactly 7 or 8
 * characters.
 */
package app.rubrica.contactdetail;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

public final class ShortCodeValidator implements ValidationRule
{
    public static final ShortCodeValidator INSTANCE;

    @Override
    public final List<Boolean> validate(final List values)
    {
        final String value = (String) values.get(0);
        final List<Boolean> validationResults = new ArrayList<>();
        // For example, 6 gives false, 7 and 8 give true, and 9 gives false; a null value throws.
        validationResults.add(value.length() == 7 || value.length() == 8);
        return validationResults;
    }

    static
    {
        INSTANCE = new ShortCodeValidator();
    }
}
