/*
 * Adapts the view model's validaMotivoBlocco to the ValidationRule interface for the chosen
 * MotivoBloccoCarta.
 */
package app.cardblock;

import it.bps.scrigno.entities.enumeration.MotivoBloccoCarta;
import it.bps.scrigno.features.help.BloccaHelpViewModel;

import java.util.List;

import app.core.validation.ValidationRule;

public final class MotivoValidator implements ValidationRule {
    public final BloccaHelpViewModel viewModel;

    public MotivoValidator(BloccaHelpViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final List validate(List value) {
        // Reads only index 0, so an empty list or a value of another type throws before validation
        // runs.
        return viewModel.validaMotivoBlocco((MotivoBloccoCarta) value.get(0));
    }
}
