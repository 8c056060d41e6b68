/*
 * Checks the codice fiscale only while the beneficiario toggle is checked and the field has text.
 * The value must then match, in full, the pattern stored in the codice_fiscale_regex string
 * resource.
 */
package app.bonifico.callbacks;

import app.core.validation.ValidationRule;
import it.bps.scrigno.features.bonifico.BonificoFragment;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

// Class that validates codice fiscale format if beneficiario toggle is checked
public final class CodiceFiscaleValidator implements ValidationRule {

    public final BonificoFragment fragment;

    public CodiceFiscaleValidator(final BonificoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<Boolean> validate(final List values) {
        BonificoFragment f = fragment;
        // Starting at true means that an unchecked toggle or an empty field both pass without any
        // pattern check.
        boolean valid = true;
        if (f.beneficiarioToggle.checked) {
            CharSequence codiceFiscale = (CharSequence) values.get(0);
            boolean hasValue = Utils.hasText(codiceFiscale);
            if (hasValue) {
                // The pattern is read from resources and compiled on every call, not cached in the
                // class.
                String regexStr = f.getResources().getString(R.string.codice_fiscale_regex);
                Pattern pattern = Pattern.compile(regexStr);
                // matches() requires the whole text to fit the pattern, not just a substring of
                // it.
                valid = !values.isEmpty()
                        && values.get(0) != null
                        && pattern.matcher((CharSequence) values.get(0)).matches();
            }
        }
        List<Boolean> list = new ArrayList<>();
        list.add(valid);
        return list;
    }
}
