/*
 * Request body for verifying a GarteVo payment notice: the constructor fills it from caller data
 * and picks one authentication mode, and setters can change fields afterwards. Only the
 * relationship types CONTO_CORRENTE and CONTO_CARTA are accepted, checked both in the constructor
 * and in setTipologiaRapporto.
 */
package it.bps.scrigno.services.gartevo.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.AutenticazioneSms;
import it.bps.scrigno.entities.gartevo.Debitore;

import java.io.Serializable;

public class VerificaGarteVoRequest implements Serializable {

    /**
     * Typed as Object and filled with a bare new Object() in the light-strong case, which Gson
     * writes as an empty JSON object.
     */
    @Expose
    @SerializedName("autenticazioneOtp")
    private Object autenticazioneOtp;

    @Expose
    @SerializedName("autenticazioneSms")
    private AutenticazioneSms autenticazioneSms;

    @Expose
    @SerializedName("codiceAvviso")
    private String codiceAvviso;

    @Expose
    @SerializedName("codiceFiscaleEnteCreditore")
    private String codiceFiscaleEnteCreditore;

    @Expose
    @SerializedName("debitore")
    private Debitore debitore;

    @Expose
    @SerializedName("note")
    private String note;

    @Expose
    @SerializedName("tipologiaRapporto")
    private String tipologiaRapporto;

    public VerificaGarteVoRequest(boolean isLightStrong, String numIdentitel, String codiceAvviso, String codiceFiscaleEnteCreditore,
                                 Debitore debitore, String note, String tipologiaRapporto) {
        // Any other type returns here, leaving every field null, so the caller gets an empty
        // request. tipologiaRapporto must be non-null because equals is called on it.
        if (!tipologiaRapporto.equals("CONTO_CORRENTE") && !tipologiaRapporto.equals("CONTO_CARTA"))
            return;

        // True selects OTP mode with no payload; false builds an SMS block from numIdentitel. The
        // unused mode is set to null so only one is filled.
        if (isLightStrong) {
            autenticazioneOtp = new Object();
            autenticazioneSms = null;
        } else {
            autenticazioneOtp = null;
            this.autenticazioneSms = new AutenticazioneSms(numIdentitel);
        }
        this.codiceAvviso = codiceAvviso;
        this.codiceFiscaleEnteCreditore = codiceFiscaleEnteCreditore;
        this.debitore = debitore;
        this.note = note;
        this.tipologiaRapporto = tipologiaRapporto;
    }

    public void setCodiceAvviso(String codiceAvviso) {
        this.codiceAvviso = codiceAvviso;
    }

    public void setCodiceFiscaleEnteCreditore(String codiceFiscaleEnteCreditore) {
        this.codiceFiscaleEnteCreditore = codiceFiscaleEnteCreditore;
    }

    public void setDebitore(Debitore debitore) {
        this.debitore = debitore;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Forces SMS mode: clears the OTP marker and replaces any SMS block, whatever the constructor
     * chose.
     */
    public void setNumeroIdentitel(String numeroIdentitel) {
        autenticazioneOtp = null;
        autenticazioneSms = new AutenticazioneSms(numeroIdentitel);
    }

    public void setTipologiaRapporto(String tipologiaRapporto) {
        // Unlike the constructor, an unsupported value does not empty the request; it only stores
        // null here. A null argument throws NullPointerException.
        this.tipologiaRapporto = tipologiaRapporto.equals("CONTO_CORRENTE") || tipologiaRapporto.equals("CONTO_CARTA") ? tipologiaRapporto : null;
    }
}
