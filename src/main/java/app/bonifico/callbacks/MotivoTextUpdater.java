/*
 * Validates the motivo and, as a side effect, writes its trimmed text back into the fragment's
 * motivo field.
 */
package app.bonifico.callbacks;

import app.core.validation.ValidationRule;
import it.bps.scrigno.features.bonifico.BonificoFragment;

import java.util.ArrayList;
import java.util.List;

// Updates motivo text view with trimmed text and validates non-empty after trim
public final class MotivoTextUpdater implements ValidationRule {

    public final BonificoFragment fragment;

    public MotivoTextUpdater(final BonificoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<Boolean> validate(final List values) {
        String text = (String) values.get(0);
        BonificoFragment f = fragment;
        List<Boolean> result = new ArrayList<>();
        f.motivoBonTv.setText(text.trim());
        // Blank text fails here: "  " trims to empty and yields false, and no character check is
        // done.
        result.add(!text.trim().isEmpty());
        return result;
    }
}
