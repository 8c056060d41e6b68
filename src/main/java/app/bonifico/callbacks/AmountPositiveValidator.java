/*
 * Accepts an amount split into euro and cent strings only when at least one part is above zero,
 * and returns the verdict as a one-element list.
 */
package app.bonifico.callbacks;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

// Class that validates amount fields ensuring at least one is positive
public final class AmountPositiveValidator implements ValidationRule {

    public static final AmountPositiveValidator INSTANCE = new AmountPositiveValidator();

    @Override
    public List<Boolean> validate(final List values) {
        String euroRaw = (String) values.get(0);
        String centRaw = (String) values.get(1);

        // An empty part counts as 0, so euro "" with cent "50" passes. Text that is not a number
        // makes Long.parseLong throw NumberFormatException.
        long euro = euroRaw.length() > 0 ? Long.parseLong(euroRaw) : 0L;
        long cent = centRaw.length() > 0 ? Long.parseLong(centRaw) : 0L;

        boolean valid = euro > 0L || cent > 0L;

        List<Boolean> list = new ArrayList<>();
        list.add(valid);
        return list;
    }
}
