/*
 * A validation rule whose single result is true when the first value is a non-empty string.
 */
package app.rubrica.contactdetail;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

public final class NotEmptyTextValidator implements ValidationRule
{
    public static final NotEmptyTextValidator INSTANCE;

    @Override
    public final List<Boolean> validate(final List values)
    {
        final String value = (String) values.get(0);
        final List<Boolean> validationResults = new ArrayList<>();
        // There is no trim, so whitespace-only text passes; a null value throws.
        validationResults.add(!value.isEmpty());
        return validationResults;
    }

    static
    {
        INSTANCE = new NotEmptyTextValidator();
    }
}
