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
public final class ReferenceNotEmptyValidator implements ValidationRule {
    
    public static final ReferenceNotEmptyValidator INSTANCE = new ReferenceNotEmptyValidator();
    
    @Override
    public List validate(List fields) {
        String fieldValue = (String) fields.get(0);
        List results = new ArrayList();
        // Only "" fails; leading or trailing spaces are kept and still count as content.
        results.add(!fieldValue.isEmpty());
        return results;
    }
}
