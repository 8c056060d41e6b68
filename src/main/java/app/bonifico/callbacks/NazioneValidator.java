/*
 * Accepts a nation only when the first value is a non-null Nazione whose codice passes
 * Utils.isNotEmpty. A null value fails instead of throwing.
 */
package app.bonifico.callbacks;

import app.core.validation.ValidationRule;
import it.bps.scrigno.entities.bonifico.Nazione;
import it.bps.scrigno.helpers.utils.Utils;

import java.util.ArrayList;
import java.util.List;

// Class that validates Nazione
public final class NazioneValidator implements ValidationRule {

    public static final NazioneValidator INSTANCE = new NazioneValidator();

    @Override
    public List<Boolean> validate(final List values) {
        Nazione n = (Nazione) values.get(0);
        boolean valid = (n != null) && Utils.isNotEmpty(n.getCodice());
        List<Boolean> list = new ArrayList<>();
        list.add(valid);
        return list;
    }
}
