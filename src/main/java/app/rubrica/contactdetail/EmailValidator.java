/*
 * A validation rule that treats an empty string as valid and otherwise requires the whole string
 * to match Android's Patterns.EMAIL_ADDRESS; the result is a single boolean.
 */
package app.rubrica.contactdetail;

import android.util.Patterns;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

public final class EmailValidator implements ValidationRule
{
    public static final EmailValidator INSTANCE;

    @Override
    public final List<Boolean> validate(final List values)
    {
        final String value = (String) values.get(0);
        final List<Boolean> validationResults = new ArrayList<>();
        // For example, "" gives true and "abc" gives false; the value is not trimmed first, and a
        // null value throws.
        validationResults.add(!value.isEmpty() ? Patterns.EMAIL_ADDRESS.matcher(value).matches() : true);
        return validationResults;
    }

    static
    {
        INSTANCE = new EmailValidator();
    }
}
