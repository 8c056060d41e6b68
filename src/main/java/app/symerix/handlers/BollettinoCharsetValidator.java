/*
 * Checks one text field against a wider character set that includes some accented lowercase
 * letters and punctuation. It returns a one-element list with the Boolean result.
 */
package app.symerix.handlers;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Validates that the field contains only allowed characters.
 */
public final class BollettinoCharsetValidator implements ValidationRule {
    
    public static final BollettinoCharsetValidator INSTANCE = new BollettinoCharsetValidator();
    
    @Override
    public List validate(List fields) {
        String fieldValue = (String) fields.get(0);
        List results = new ArrayList();
        // Deleting every run of allowed characters leaves only the disallowed ones. An empty
        // remainder means the value passes, which is also true for an empty input.
        fieldValue = fieldValue.replaceAll("([a-zA-Z\u00e8\u00e9\u00f2\u00e0\u00f9\u00ec0-9-=+;.,()@ ])+", "");
        results.add(fieldValue.isEmpty());
        return results;
    }
}
