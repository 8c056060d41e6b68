/*
 * Validates the beneficiario finale name and, as a side effect, writes the trimmed text back into
 * the fragment's name field before returning a one-element verdict list.
 */
package app.bonifico.callbacks;

import app.core.validation.ValidationRule;
import it.bps.scrigno.features.bonifico.BonificoFragment;
import it.bps.scrigno.helpers.utils.Utils;

import java.util.ArrayList;
import java.util.List;

// Updates beneficiario name field with trimmed text and validates it
public final class BeneficiarioNameValidator implements ValidationRule {

    public final BonificoFragment fragment;

    public BeneficiarioNameValidator(final BonificoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<Boolean> validate(final List values) {
        String text = (String) values.get(0);
        BonificoFragment f = fragment;
        List<Boolean> result = new ArrayList<>();
        f.beneficiarioBonNameTv.setText(text.trim());
        // Blank input such as "   " passes. Otherwise Utils.hasValidCharacters checks the
        // untrimmed text, so any surrounding spaces reach that check.
        result.add(text.trim().equals("") ? Boolean.TRUE : Utils.hasValidCharacters(text));
        return result;
    }
}
