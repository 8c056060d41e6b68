/*
 * Request body for the block verification POST, carrying the block reason and exactly one of the
 * two authentication fields.
 */
package it.bps.scrigno.services.bloccocarte;

import it.bps.scrigno.entities.AutenticazioneSms;
import it.bps.scrigno.entities.carte.MotivoBlocco;

public class VerificaBloccoCarteRequest {

    private MotivoBlocco motivoBlocco;
    private Object autenticazioneOtp;
    private AutenticazioneSms autenticazioneSms;

    /**
     * When isUseOtp is true, autenticazioneOtp gets an empty Object and sms is ignored. When it is
     * false, sms, which may be null, is wrapped in AutenticazioneSms. The field for the unused
     * option is left null.
     */
    public VerificaBloccoCarteRequest(MotivoBlocco motivoBlocco, boolean isUseOtp ,String sms) {
        this.motivoBlocco = motivoBlocco;
        if(isUseOtp) {
            this.autenticazioneOtp = new Object();
            this.autenticazioneSms = null;
        } else {
            this.autenticazioneOtp = null;
            this.autenticazioneSms = new AutenticazioneSms(sms);
        }
    }

    public MotivoBlocco getMotivoBlocco() {
        return motivoBlocco;
    }

    public void setMotivoBlocco(MotivoBlocco motivoBlocco) {
        this.motivoBlocco = motivoBlocco;
    }
}
