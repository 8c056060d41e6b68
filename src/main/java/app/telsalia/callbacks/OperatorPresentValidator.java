/*
 * Validation rule that passes only when a phone operator has been chosen; it reads one value and
 * answers with one boolean.
 */
package app.telsalia.callbacks;

import it.bps.scrigno.entities.telsalia.GestoreTelefonico;

import java.util.ArrayList;
import java.util.List;

import app.core.validation.ValidationRule;

public final class OperatorPresentValidator implements ValidationRule {

    public static final OperatorPresentValidator instance = new OperatorPresentValidator();

    @Override
    public List<Boolean> validate(List values) {
        // values must hold at least one element, a GestoreTelefonico or null; a null entry yields
        // false.
        GestoreTelefonico  operatore = (GestoreTelefonico) values.get(0);
        List<Boolean> resultList = new ArrayList();
        // valido solo se è stato selezionato un operatore
        resultList.add(operatore != null);
        return resultList;
    }
}
