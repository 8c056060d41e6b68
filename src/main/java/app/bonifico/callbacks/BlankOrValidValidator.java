/*
 * Accepts a string that is blank after trimming and otherwise defers to Utils.hasValidCharacters,
 * returning the verdict as a one-element list.
 */
package app.bonifico.callbacks;

import app.core.validation.ValidationRule;
import it.bps.scrigno.helpers.utils.Utils;

import java.util.ArrayList;
import java.util.List;

// Class that validates blank or valid string using Utils.hasValidCharacters
public final class BlankOrValidValidator implements ValidationRule {

    public static final BlankOrValidValidator INSTANCE = new BlankOrValidValidator();

    @Override
    public List<Boolean> validate(final List values) {
        String s = (String) values.get(0);

        // The trim is used only for the blank test. The character check sees the original string,
        // so " a" is checked with its leading space.
        Boolean valid = s.trim().equals("")
                ? Boolean.TRUE
                : Utils.hasValidCharacters(s);

        List<Boolean> list = new ArrayList<>();
        list.add(valid);
        return list;
    }
}
