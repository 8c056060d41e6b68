/*
 * Applies the same rule as BlankOrValidValidator: text that is blank after trimming passes, and
 * otherwise Utils.hasValidCharacters decides on the untrimmed text.
 */
package app.bonifico.callbacks;

import app.core.validation.ValidationRule;
import it.bps.scrigno.helpers.utils.Utils;

import java.util.ArrayList;
import java.util.List;

// Alternative validator for blank or valid string using Utils.hasValidCharacters
public final class BlankOrValidValidatorAlt implements ValidationRule {

    public static final BlankOrValidValidatorAlt INSTANCE = new BlankOrValidValidatorAlt();

    @Override
    public List<Boolean> validate(final List values) {
        String s = (String) values.get(0);
        List<Boolean> list = new ArrayList<>();
        // A null string in slot 0 throws NullPointerException at trim, so callers must supply
        // text, even if empty.
        Boolean valid = s.trim().equals("")
                ? Boolean.TRUE
                : Utils.hasValidCharacters(s);
        list.add(valid);
        return list;
    }
}
