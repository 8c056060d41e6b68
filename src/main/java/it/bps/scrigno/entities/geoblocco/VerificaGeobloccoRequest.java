package it.bps.scrigno.entities.geoblocco;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.AutenticazioneOtpRequest;
import it.bps.scrigno.services.dispositive.VerificaDispositivaRequest;

/**
 * Classe che serve a costruire e contenere la request per una verifica geoblocco
 */

public class VerificaGeobloccoRequest extends VerificaDispositivaRequest {

    public VerificaGeobloccoRequest() {
        super();
    }

    /**
     * Costruttore da utilizzare per costruire la request necessaria
     * @param isOtp true se l'autenticazione utilizzata è OTP, false se è SMS
     * @param codice valore passato all'autenticazione SMS
     */
    public VerificaGeobloccoRequest(boolean isOtp, String codice) {
        // Only one authentication field is populated. The OTP branch takes no code, so codice is
        // ignored when isOtp is true.
        if (isOtp) {
            autenticazioneOtp = new AutenticazioneOtpRequest();
            autenticazioneSms = null;
        } else {
            autenticazioneOtp = null;
            // Fully qualified because this package has its own empty AutenticazioneSms.
            autenticazioneSms = new it.bps.scrigno.entities.AutenticazioneSms(codice);
        }
    }

    @SerializedName("geoBlocco")
    @Expose
    private GeoBlocco geoBlocco;

    public GeoBlocco getGeoBlocco() {
        return geoBlocco;
    }

    public void setGeoBlocco(GeoBlocco geoBlocco) {
        this.geoBlocco = geoBlocco;
    }
}
