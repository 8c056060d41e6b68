/*
 * Status answer of the GET verificaStato call, which Gson maps field by field from JSON names. All
 * ten values come either from Gson or from the constructor, and there are no setters, so callers
 * can only read them. dataRicezionePin and statoRichiesta share JSON names and types with
 * ConfermaTransazioneResponse.
 */
package it.bps.scrigno.services.zalratec;

import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.IndirizzoFiliale;
import it.bps.scrigno.entities.enumeration.TipoInvioZalraTec;

import java.io.Serializable;
import java.util.Date;

public class VerificaStatoResponse implements Serializable {

    /**
     * Each SerializedName repeats its field name, so renaming a field leaves its JSON key
     * unchanged.
     */
    @SerializedName("codicePin")
    private String codicePin;
    @SerializedName("dataRicezionePin")
    private Date dataRicezionePin;
    @SerializedName("dataRichiesta")
    private Date dataRichiesta;
    @SerializedName("indirizzoFiliale")
    private IndirizzoFiliale indirizzoFiliale;
    @SerializedName("numeroTelefono")
    private String numeroTelefono;
    @SerializedName("oraRichiesta")
    private Date oraRichiesta;
    /**
     * Being primitive, it cannot be null; a JSON reply without this key leaves it false.
     */
    @SerializedName("richiedibile")
    private boolean richiedibile;
    /**
     * Kept as a raw string, unlike tipoRichiesta, so any status the server sends is kept
     * unchanged.
     */
    @SerializedName("statoRichiesta")
    private String statoRichiesta;
    /**
     * Gson maps a value matching no constant of TipoInvioZalraTec to null.
     */
    @SerializedName("tipoRichiesta")
    private TipoInvioZalraTec tipoRichiesta;
    @SerializedName("utenza")
    private String utenza;

    /**
     * Takes the ten values in declaration order. Neighbouring Strings and Dates, such as
     * dataRicezionePin and dataRichiesta, can be swapped without a compiler error.
     */
    public VerificaStatoResponse(final String codicePin, final Date dataRicezionePin, final Date dataRichiesta,
            final IndirizzoFiliale indirizzoFiliale, final String numeroTelefono, final Date oraRichiesta,
            final boolean richiedibile, String statoRichiesta, final TipoInvioZalraTec tipoRichiesta,
            final String utenza) {

        this.codicePin = codicePin;
        this.dataRicezionePin = dataRicezionePin;
        this.dataRichiesta = dataRichiesta;
        this.indirizzoFiliale = indirizzoFiliale;
        this.numeroTelefono = numeroTelefono;
        this.oraRichiesta = oraRichiesta;
        this.richiedibile = richiedibile;
        this.statoRichiesta = statoRichiesta;
        this.tipoRichiesta = tipoRichiesta;
        this.utenza = utenza;

    }

    /**
     * @return the codicePin
     */
    public String getCodicePin() {
        return codicePin;
    }

    /**
     * @return the dataRicezionePin
     */
    public Date getDataRicezionePin() {
        return dataRicezionePin;
    }

    /**
     * @return the dataRichiesta
     */
    public Date getDataRichiesta() {
        return dataRichiesta;
    }

    /**
     * @return the indirizzoFiliale
     */
    public IndirizzoFiliale getIndirizzoFiliale() {
        return indirizzoFiliale;
    }

    /**
     * @return the numeroTelefono
     */
    public String getNumeroTelefono() {
        return numeroTelefono;
    }

    /**
     * @return the oraRichiesta
     */
    public Date getOraRichiesta() {
        return oraRichiesta;
    }

    /**
     * @return the statoRichiesta
     */
    public String getStatoRichiesta() {
        return statoRichiesta;
    }

    /**
     * @return the tipoRichiesta
     */
    public TipoInvioZalraTec getTipoRichiesta() {
        return tipoRichiesta;
    }

    /**
     * @return the utenza
     */
    public String getUtenza() {
        return utenza;
    }

    public boolean isRichiedibile() {
        return richiedibile;
    }

}
