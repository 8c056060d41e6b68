/*
 * Checks the rapporto currently selected in the fragment's view model, not the passed fields, and
 * returns a one-element Boolean list.
 */
package app.symerix.handlers;

import it.bps.scrigno.features.symerix.SymerixFragment;
import it.bps.scrigno.helpers.utils.Utils;

import app.core.validation.ValidationRule;

import java.util.ArrayList;
import java.util.List;

/**
 * Validates that the selected rapporto has a valid ID.
 */
public final class RapportoIdValidator implements ValidationRule {
    
    /**
     * Read on each validate call, so the check reflects whatever rapporto is selected at that
     * moment.
     */
    public final SymerixFragment fragment;
    
    public RapportoIdValidator(SymerixFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public List validate(List fields) {
        // Stays null when nothing is selected, so that case fails below.
        Integer rapportoId = null;
        if (fragment.symerixViewModel.getRapportoSelezionato() != null) {
            rapportoId = fragment.symerixViewModel.getRapportoSelezionato().getIdRapporto();
        }
        List results = new ArrayList();
        // The null check comes first so intValue() never unboxes null. After that, an id of -1
        // fails before Utils.isValidId is consulted.
        results.add(rapportoId != null && rapportoId.intValue() != -1 && Utils.isValidId(rapportoId));
        return results;
    }
}
