/*
 * Checks that the first recapito in the input list exists and has an idRecapito accepted by
 * Utils.isValidValue, returning one Boolean in a list.
 */
package app.zalratec.support;

import it.bps.scrigno.features.zalratec.ZalraTecFragment;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.profilo.BaseRecapiti;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.validation.ValidationRule;

/**
 * Validate the idRecapito number
 */
public final class RecapitoIdValidator implements ValidationRule {

    /***
     * Singleton
     */
    public static final RecapitoIdValidator INSTANCE = new RecapitoIdValidator();

    @Override
    public final List validate(final List inputs) {
        final int externalIndex = ZalraTecFragment.INITIAL_INDEX;
        // The whole input list is the recapiti list; a non-null empty list gives
        // false.
        final List<BaseRecapiti> checks = (ArrayList) inputs;
        final List<Boolean> executedCheck = new ArrayList<>();
        // The && chain short-circuits, so a null list, empty list or null first element gives
        // false without reaching getIdRecapito. A list holding one recapito with a valid id gives
        // [true]. Any list not of type ArrayList makes the cast above throw.
        executedCheck.addAll(Arrays.asList(
                checks != null && !checks.isEmpty() && checks.get(0) != null && Utils.isValidValue(checks.get(0).getIdRecapito())
        ));
        return executedCheck;
    }
}
