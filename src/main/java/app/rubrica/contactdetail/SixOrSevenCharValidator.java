package app.rubrica.contactdetail;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

public final class SixOrSevenCharValidator implements ValidationRule
{
    public static final SixOrSevenCharValidator INSTANCE;

    @Override
    public final List<Boolean> validate(final List values)
    {
        // valida il secondo valore della lista
        final String value = (String) values.get(1);
        final List<Boolean> validationResults = new ArrayList<>();
        // Needs at least two values, else get(1) throws. Lengths 6 or 7 pass, e.g. "123456" passes
        // and "12345" fails.
        validationResults.add(value.length() == 6 || value.length() == 7);
        return validationResults;
    }

    //includo anche l'istanziazione dell'oggetto statico (definito in precedenza) in una blocco statico
    static
    {
        INSTANCE = new SixOrSevenCharValidator();
    }
}
