/*
 * Checks that a debit rapporto has been chosen. The first value must be a non-null
 * RapportoAddebito whose id passes Utils.isNotEmpty, and the verdict comes back as a one-element
 * list.
 */
package app.bonifico.callbacks;

import app.core.validation.ValidationRule;
import it.bps.scrigno.entities.RapportoAddebito;
import it.bps.scrigno.helpers.utils.Utils;

import java.util.ArrayList;
import java.util.List;

// Class that validates addebito id
public final class AddebitoIdValidator implements ValidationRule {

    public static final AddebitoIdValidator INSTANCE = new AddebitoIdValidator();

    @Override
    public List<Boolean> validate(final List values) {
        // A value of any other type in slot 0 throws ClassCastException here.
        RapportoAddebito r = (RapportoAddebito) values.get(0);
        boolean valid = (r != null) && Utils.isNotEmpty(r.getId());
        List<Boolean> list = new ArrayList<>();
        list.add(valid);
        return list;
    }
}
