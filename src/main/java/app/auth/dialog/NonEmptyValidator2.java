package app.auth.dialog;

import java.util.ArrayList;
import java.util.List;

import app.core.validation.ValidationRule;

/**
 * Checks only the first value. It returns a one-element list holding true when that string is
 * non-empty.
 */
public final class NonEmptyValidator2 implements ValidationRule {

    public static final NonEmptyValidator2 INSTANCE = new NonEmptyValidator2();

    @Override
    public List validate(List values) {
        // An empty list throws IndexOutOfBoundsException, and a null first value throws
        // NullPointerException.
        String value = (String) values.get(0);
        List result = new ArrayList<>();
        result.add(!value.isEmpty());
        return result;
    }
}
