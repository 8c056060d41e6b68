/*
 * Applies the same rule as NonEmptyStringValidator: any string of length one or more passes,
 * including whitespace only, and a null throws.
 */
package app.bonifico.callbacks;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

// Class that validates non-empty fields
public final class NonEmptyValidator implements ValidationRule {

    public static final NonEmptyValidator INSTANCE = new NonEmptyValidator();

    @Override
    public List<Boolean> validate(final List values) {
        String s = (String) values.get(0);
        boolean valid = !s.isEmpty();
        List<Boolean> list = new ArrayList<>();
        list.add(valid);
        return list;
    }
}
