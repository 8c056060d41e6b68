/*
 * Validation rule that accepts a payment code of exactly six or seven characters, reporting the
 * result as a one-element list.
 */
package app.telsalia.callbacks;

import java.util.ArrayList;
import java.util.List;

import app.core.validation.ValidationRule;

public final class SixOrSevenDigitValidator implements ValidationRule {

    public static final SixOrSevenDigitValidator instance = new SixOrSevenDigitValidator();

    @Override
    public List<Boolean> validate(List values) {
        // Length counts characters of any kind; "12345" gives false, "123456" and "1234567" give
        // true.
        String  codicePagamento = (String) values.get(0);
        List<Boolean> resultList = new ArrayList();
        // se il codice è lungo 6 o 7 caratteri allora valido, altrimenti non valido
        resultList.add(codicePagamento.length() == 6 || codicePagamento.length() == 7);
        return resultList;
    }
}
