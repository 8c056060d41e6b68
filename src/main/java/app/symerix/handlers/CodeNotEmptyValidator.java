/*
 * Returns a one-element list that is true when the first field is not the empty string. It is
 * stateless and shared through INSTANCE.
 */
package app.symerix.handlers;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Validates that the field is not empty.
 */
public final class CodeNotEmptyValidator implements ValidationRule {
    
    public static final CodeNotEmptyValidator INSTANCE = new CodeNotEmptyValidator();
    
    @Override
    public List validate(List fields) {
        String fieldValue = (String) fields.get(0);
        List results = new ArrayList();
        // Only "" fails. Surrounding whitespace is kept, so " " passes.
        results.add(!fieldValue.isEmpty());
        return results;
    }
}
