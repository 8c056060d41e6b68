/*
 * Callbacks a view receives about saving a contact: success and error for an insert and for an
 * update, each with the contact, plus onRubricaOff, which carries a flag and a validation error.
 */
package app.features.dispositiva;

import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.helpers.features.FeatureView;

import app.core.beneficiario.detail.ValidationException;

public interface RubricaContactCallback extends FeatureView {
    void onContactInsertSuccess(DettaglioContattoResponse contact);

    void onContactInsertError(DettaglioContattoResponse contact, Throwable error);

    void onContactUpdateSuccess(DettaglioContattoResponse contact);

    void onContactUpdateError(DettaglioContattoResponse contact, Throwable error);

    void onRubricaOff(boolean rubricaUnavailable, ValidationException validationError);
}
