/*
 * Returns a one-element list that is true when the first field is not the empty string. It keeps
 * no state and is reused through INSTANCE.
 */
package app.symerix.handlers;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Validates that the field is not empty.
 */
public final class FieldNotEmptyValidator implements ValidationRule {
    
    public static final FieldNotEmptyValidator INSTANCE = new FieldNotEmptyValidator();
    
    @Override
    public List validate(List fields) {
        String fieldValue = (String) fields.get(0);
        List results = new ArrayList();
        // Raw emptiness check: a value of only spaces is still accepted.
        results.add(!fieldValue.isEmpty());
        return results;
    }
}
