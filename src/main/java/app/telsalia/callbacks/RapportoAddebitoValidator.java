/*
 * Validation rule that passes when the debit account is present and its id is accepted by
 * Utils.isValid, returning that answer as a one-element list.
 */
package app.telsalia.callbacks;

import it.bps.scrigno.entities.RapportoAddebito;
import it.bps.scrigno.helpers.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.core.validation.ValidationRule;

public final class RapportoAddebitoValidator implements ValidationRule {

    public static final RapportoAddebitoValidator instance = new RapportoAddebitoValidator();

    @Override
    public List<Boolean> validate(List values) {
        RapportoAddebito rapportoAddebito = (RapportoAddebito) values.get(0);
        List<Boolean> resultList = new ArrayList();
        // A null account short-circuits to false before getId is called.
        resultList.add(rapportoAddebito != null && Utils.isValid(rapportoAddebito.getId()));
        return resultList;
    }
}
