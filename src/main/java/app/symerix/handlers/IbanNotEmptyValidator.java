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
public final class IbanNotEmptyValidator implements ValidationRule {
    
    public static final IbanNotEmptyValidator INSTANCE = new IbanNotEmptyValidator();
    
    @Override
    public List validate(List fields) {
        String fieldValue = (String) fields.get(0);
        List results = new ArrayList();
        // No trimming and no format check here, so " " passes and only "" fails.
        results.add(!fieldValue.isEmpty());
        return results;
    }
}
