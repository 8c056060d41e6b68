/*
 * Validation rule that passes when a euro part or a cents part, both given as digit strings, is
 * above zero.
 */
package app.mav.actions;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

public final class AmountPresenceValidator implements ValidationRule {
    public static final AmountPresenceValidator INSTANCE = new AmountPresenceValidator();

    public AmountPresenceValidator() {
    }

    @Override
    public List validate(final List params) {
        String euro = (String) params.get(0);
        String cents = (String) params.get(1);

        // An empty part counts as zero, and non-numeric text makes Long.parseLong throw
        // NumberFormatException.
        long valueEuro = euro.length() > 0 ? Long.parseLong(euro) : 0;

        long valueCents = cents.length() > 0 ? Long.parseLong(cents) : 0;

        List<Boolean> valid = new ArrayList<>();
        // For example, "" and "50" give 0 and 50, which is valid, while "0" and "" both give 0 and
        // fail.
        valid.add(valueEuro > 0 || valueCents > 0);
        return valid;
    }
}
