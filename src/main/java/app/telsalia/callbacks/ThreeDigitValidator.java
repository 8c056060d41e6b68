/*
 * Validation rule that passes only a PIN string of exactly three characters.
 */
package app.telsalia.callbacks;

import java.util.ArrayList;
import java.util.List;

import app.core.validation.ValidationRule;

public final class ThreeDigitValidator implements ValidationRule {

    public static final ThreeDigitValidator instance = new ThreeDigitValidator();

    @Override
    public List<Boolean> validate(List values) {
        // The value must be a non-null String; "123" passes, "12" and "1234" fail.
        String codicePin = (String) values.get(0);
        List<Boolean> resultList = new ArrayList();
        resultList.add(codicePin.length() == 3);
        return resultList;
    }
}
