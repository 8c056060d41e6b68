/*
 * Result of a GarteVo verification, read by Gson from JSON: it repeats the payment details of the
 * confirmation response, adds idTransazione, and carries authentication data under
 * autenticazioneOtp or autenticazioneSms. Unlike the confirmation response, most fields are
 * public, so they can be read or changed directly as well as through the getters.
 */
package it.bps.scrigno.services.gartevo.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.AutenticazioneOtp;
import it.bps.scrigno.entities.gartevo.Debitore;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class VerificaGarteVoResponse implements Serializable {

    /**
     * Typed as AutenticazioneOtp here, while the matching field in VerificaGarteVoRequest is a
     * bare Object; on the SMS side the types are swapped.
     */
    @Expose
    @SerializedName("autenticazioneOtp")
    private AutenticazioneOtp autenticazioneOtp;

    /**
     * A plain Object, so Gson fills it with a generic structure such as a map for a JSON object,
     * and callers must cast.
     */
    @Expose
    @SerializedName("autenticazioneSms")
    private Object autenticazioneSms;

    @Expose
    @SerializedName("causale")
    public List<String> causale = null;

    @Expose
    @SerializedName("codiceAvviso")
    public String codiceAvviso;

    @Expose
    @SerializedName("codiceContestoPagamento")
    public String codiceContestoPagamento;

    @Expose
    @SerializedName("codiceFiscaleEnteCreditore")
    public String codiceFiscaleEnteCreditore;

    @Expose
    @SerializedName("commissioni")
    public BigDecimal commissioni;

    @Expose
    @SerializedName("debitore")
    public Debitore debitore;

    @Expose
    @SerializedName("enteCreditore")
    public String enteCreditore;

    /**
     * Transaction id returned by verification; IProfiloAPI and IProtezioneCarteAPI take an
     * idTransazione path parameter of the same name.
     */
    @Expose
    @SerializedName("idTransazione")
    public String idTransazione;

    @Expose
    @SerializedName("importo")
    public BigDecimal importo;

    @Expose
    @SerializedName("importoTotale")
    public BigDecimal importoTotale;

    @Expose
    @SerializedName("note")
    public String note;

    public AutenticazioneOtp getAutenticazioneOtp() {
        return autenticazioneOtp;
    }

    public Object getAutenticazioneSms() {
        return autenticazioneSms;
    }

    public List<String> getCausale() {
        return causale;
    }

    public String getCodiceAvviso() {
        return codiceAvviso;
    }

    public String getCodiceContestoPagamento() {
        return codiceContestoPagamento;
    }

    public String getCodiceFiscaleEnteCreditore() {
        return codiceFiscaleEnteCreditore;
    }

    public BigDecimal getCommissioni() {
        return commissioni;
    }

    public Debitore getDebitore() {
        return debitore;
    }

    public String getEnteCreditore() {
        return enteCreditore;
    }

    public String getIdTransazione() {
        return idTransazione;
    }

    public BigDecimal getImporto() {
        return importo;
    }

    public BigDecimal getImportoTotale() {
        return importoTotale;
    }

    public String getNote() {
        return note;
    }
}
