/*
 * Validation rule that passes when the first parameter is a RapportoAddebito whose id
 * Utils.isNotEmpty accepts.
 */
package app.mav.actions;

import app.core.validation.ValidationRule;

import it.bps.scrigno.entities.RapportoAddebito;
import it.bps.scrigno.helpers.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public final class RapportoAddebitoIdValidator implements ValidationRule {
    public static final RapportoAddebitoIdValidator INSTANCE = new RapportoAddebitoIdValidator();

    public RapportoAddebitoIdValidator() {
    }

    @Override
    public List validate(final List objs) {
        RapportoAddebito value = (RapportoAddebito) objs.get(0);
        List<Boolean> valid = new ArrayList<>();
        // The null check comes first, so a missing object fails without calling getId.
        valid.add(value != null && Utils.isNotEmpty(value.getId()));
        return valid;
    }
}
