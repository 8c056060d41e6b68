/*
 * Returns a one-element list that is true when the first field is not the empty string. The check
 * is stateless and is shared through INSTANCE.
 */
package app.symerix.handlers;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Validates that the field is not empty.
 */
public final class CausaleNotEmptyValidator implements ValidationRule {
    
    public static final CausaleNotEmptyValidator INSTANCE = new CausaleNotEmptyValidator();
    
    @Override
    public List validate(List fields) {
        String fieldValue = (String) fields.get(0);
        List results = new ArrayList();
        // The comparison is on raw length, so a value of only spaces still passes.
        results.add(!fieldValue.isEmpty());
        return results;
    }
}
