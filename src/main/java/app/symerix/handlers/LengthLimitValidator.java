/*
 * Checks that the first field's length lies in an inclusive range and returns the Boolean in a
 * one-element list.
 */
package app.symerix.handlers;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Validates that the field length is between 1 and 99 characters.
 */
public final class LengthLimitValidator implements ValidationRule {
    
    public static final LengthLimitValidator INSTANCE = new LengthLimitValidator();
    
    @Override
    public List validate(List fields) {
        String fieldValue = (String) fields.get(0);
        List results = new ArrayList();
        // Both bounds are inclusive: length 0 fails, 1 and 99 pass, and 100 fails. Length counts
        // UTF-16 chars, not visible characters.
        results.add(fieldValue.length() >= 1 && fieldValue.length() <= 99);
        return results;
    }
}
