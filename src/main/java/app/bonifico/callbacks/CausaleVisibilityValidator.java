/*
 * Makes the causale required only while the causale valutaria container is VISIBLE. When that
 * section is INVISIBLE or GONE, any value passes.
 */
package app.bonifico.callbacks;

import android.view.View;

import app.core.validation.ValidationRule;
import it.bps.scrigno.features.bonifico.BonificoFragment;

import java.util.ArrayList;
import java.util.List;

// Validates the causale field according to whether the causale valutaria section is visible
public final class CausaleVisibilityValidator implements ValidationRule {

    public final BonificoFragment fragment;

    public CausaleVisibilityValidator(final BonificoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<Boolean> validate(final List values) {
        BonificoFragment f = fragment;
        boolean valid;
        if (f.containerCausaleValutaria.getVisibility() == View.VISIBLE) {
            // A null list, an empty list or a null first element all count as missing, so this
            // rule does not throw on an absent value list.
            valid = values != null && !values.isEmpty() && values.get(0) != null;
        } else {
            valid = true;
        }
        List<Boolean> list = new ArrayList<>();
        list.add(valid);
        return list;
    }
}
