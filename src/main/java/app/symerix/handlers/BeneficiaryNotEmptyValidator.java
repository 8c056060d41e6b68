/*
 * Returns a one-element list that is true when the first field is not the empty string. The check
 * is stateless and uses a shared INSTANCE.
 */
package app.symerix.handlers;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Validates that the field is not empty.
 */
public final class BeneficiaryNotEmptyValidator implements ValidationRule {
    
    public static final BeneficiaryNotEmptyValidator INSTANCE = new BeneficiaryNotEmptyValidator();
    
    @Override
    public List validate(List fields) {
        String fieldValue = (String) fields.get(0);
        List results = new ArrayList();
        // Only length zero fails. A field holding just spaces counts as non-empty and passes.
        results.add(!fieldValue.isEmpty());
        return results;
    }
}
