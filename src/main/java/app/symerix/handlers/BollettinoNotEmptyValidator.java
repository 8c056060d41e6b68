/*
 * Returns a one-element list that is true when the first field is not the empty string. The check
 * keeps no state and is exposed as a shared INSTANCE.
 */
package app.symerix.handlers;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Validates that the field is not empty.
 */
public final class BollettinoNotEmptyValidator implements ValidationRule {
    
    public static final BollettinoNotEmptyValidator INSTANCE = new BollettinoNotEmptyValidator();
    
    @Override
    public List validate(List fields) {
        String fieldValue = (String) fields.get(0);
        List results = new ArrayList();
        // Whitespace is not trimmed, so " " passes; only "" fails.
        results.add(!fieldValue.isEmpty());
        return results;
    }
}
