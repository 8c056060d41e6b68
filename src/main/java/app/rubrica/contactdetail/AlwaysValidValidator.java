/*
 * A validation rule that accepts every input: validate() returns a one-element list holding true,
 * and callers share the single INSTANCE.
 */
package app.rubrica.contactdetail;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

public final class AlwaysValidValidator implements ValidationRule
{
    public static final AlwaysValidValidator INSTANCE;

    @Override
    public final List<Boolean> validate(final List values)
    {
        // The first element is still cast to String, so an empty list or a non-String first value
        // throws, while null passes.
        final String value = (String) values.get(0);
        final List<Boolean> validationResults = new ArrayList<>();
        validationResults.add(true);
        return validationResults;
    }

    //includo anche l'istanziazione dell'oggetto statico (definito in precedenza) in una blocco statico
    static
    {
        INSTANCE = new AlwaysValidValidator();
    }
}
