/*
 * Checks one text field against a fixed set of allowed characters and returns a one-element list
 * holding the Boolean result. One shared stateless INSTANCE serves every caller.
 */
package app.symerix.handlers;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Validates that the field contains only letters, digits, spaces and the characters ' & . _ -
 */
public final class AlphanumericValidator implements ValidationRule {
    
    public static final AlphanumericValidator INSTANCE = new AlphanumericValidator();
    
    @Override
    public List validate(List fields) {
        String fieldValue = (String) fields.get(0);
        List results = new ArrayList();
        // Each run of allowed characters is deleted, so whatever is left is disallowed: "Rossi &
        // Co." becomes "" and passes, while "a#b" leaves "#" and fails. An empty field also
        // passes.
        String cleanedValue = fieldValue.replaceAll("([a-zA-Z0-9'&._ -])+", "");
        results.add(cleanedValue.isEmpty());
        return results;
    }
}
