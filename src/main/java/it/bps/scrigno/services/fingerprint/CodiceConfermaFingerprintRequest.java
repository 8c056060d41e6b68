/*
 * Request for fingerprint token confirmation. It extends the geoblocco execution request, adding a
 * device id alongside the visualization flag and confirmation code handed to the superclass.
 */
package it.bps.scrigno.services.fingerprint;

import it.bps.scrigno.entities.geoblocco.ConfirmationCode;
import it.bps.scrigno.entities.geoblocco.ExecuteGeobloccoRequest;

public class CodiceConfermaFingerprintRequest extends ExecuteGeobloccoRequest{

    /**
     * Set only in the constructor, with no accessor.
     */
    private String idDevice;

    public CodiceConfermaFingerprintRequest(boolean visualizzatoComunicazione, ConfirmationCode autenticazione, String idDevice) {
        super(visualizzatoComunicazione, autenticazione);
        this.idDevice = idDevice;
    }
}
