/*
 * Returns a one-element list that is true when the first field is not the empty string. It keeps
 * no state and is shared through INSTANCE.
 */
package app.symerix.handlers;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Validates that the field is not empty.
 */
public final class NoteNotEmptyValidator implements ValidationRule {
    
    public static final NoteNotEmptyValidator INSTANCE = new NoteNotEmptyValidator();
    
    @Override
    public List validate(List fields) {
        String fieldValue = (String) fields.get(0);
        List results = new ArrayList();
        // Only length zero fails; whitespace-only text is accepted.
        results.add(!fieldValue.isEmpty());
        return results;
    }
}
