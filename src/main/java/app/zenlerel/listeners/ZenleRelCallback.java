/*
 * Result contract for loading ZenleRel data: success delivers the item view models, and failure
 * delivers the ValidationException.
 */
package app.zenlerel.listeners;

import it.bps.scrigno.features.zenlerel.OperazioniVelociItemViewModel;

import java.util.List;

import app.core.beneficiario.detail.ValidationException;

public interface ZenleRelCallback {

    void obtainedZenleRel(List<OperazioniVelociItemViewModel> result);

    void errorObtainingZenleRel(ValidationException e);
    
}
