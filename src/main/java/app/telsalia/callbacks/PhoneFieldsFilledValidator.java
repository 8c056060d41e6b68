/*
 * Validation rule over the prefix (index 0) and number (index 1) strings, true when either is
 * non-empty.
 */
package app.telsalia.callbacks;

import java.util.ArrayList;
import java.util.List;

import app.core.validation.ValidationRule;

public final class PhoneFieldsFilledValidator implements ValidationRule {

    public static final PhoneFieldsFilledValidator instance = new PhoneFieldsFilledValidator();

    @Override
    public List<Boolean> validate(List values) {
        // Both values must be non-null Strings; "" and "3331234" give true, "" and "" give false.
        String prefisso = (String) values.get(0);
        String  numeroTelefono = (String) values.get(1);
        List<Boolean> resultList = new ArrayList();
        // se almeno uno dei due campi è pieno, allora valido
        resultList.add(!prefisso.isEmpty() || !numeroTelefono.isEmpty());
        return resultList;
    }
}
