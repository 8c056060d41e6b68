/*
 * Adapts the view model's CartaBlocco check to the generic ValidationRule contract.
 */
package app.cardblock;

import it.bps.scrigno.entities.CartaBlocco;
import it.bps.scrigno.features.help.BloccaHelpViewModel;

import java.util.List;

import app.core.validation.ValidationRule;

public final class CartaValidator implements ValidationRule {
    public final BloccaHelpViewModel viewModel;

    public CartaValidator(BloccaHelpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final List validate(List value) {
        // Only index 0 is read and cast, so an empty list or a non-CartaBlocco value throws before
        // validation runs.
        return viewModel.validaCartaBlocco((CartaBlocco) value.get(0));
    }
}
