/*
 * Checks only the shape of an IBAN, without any checksum: two letters, two digits, then 1 to 30
 * letters or digits.
 */
package app.bonifico.callbacks;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

// Class that validates IBAN format
public final class IbanFormatValidator implements ValidationRule {

    public static final IbanFormatValidator INSTANCE = new IbanFormatValidator();

    @Override
    public List<Boolean> validate(final List values) {
        String s = (String) values.get(0);
        // A full match with no spaces allowed, so "AB12C" passes while "AB12" and "AB 12C" fail.
        boolean valid = s.matches("[A-Za-z]{2}[0-9]{2}[a-zA-Z0-9]{1,30}");
        List<Boolean> list = new ArrayList<>();
        list.add(valid);
        return list;
    }
}
