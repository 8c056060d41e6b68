/*
 * A validation rule whose single result is true when the first value's length is between 8 and 16
 * inclusive; callers share INSTANCE.
 */
package app.rubrica.contactdetail;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

public final class LengthRangeValidator implements ValidationRule
{
    public static final LengthRangeValidator INSTANCE;

    @Override
    public final List<Boolean> validate(final List values)
    {
        final String value = (String) values.get(0);
        final List<Boolean> validationResults = new ArrayList<>();
        // For example, 7 characters gives false, 8 or 16 give true, and 17 gives false.
        validationResults.add(value.length() >= 8 && value.length() <= 16);
        return validationResults;
    }

    static
    {
        INSTANCE = new LengthRangeValidator();
    }
}
