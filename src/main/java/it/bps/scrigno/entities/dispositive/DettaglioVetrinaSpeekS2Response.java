/*
 * Wraps the JSON object under the key obteMexVetrinaConvenzioneSpeek parsed as a
 * DettaglioVetrinaSpeek2, and offers read-only getters that forward one to one to that record. It
 * holds no other state, so each value comes straight from the inner record.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class DettaglioVetrinaSpeekS2Response  implements Serializable {

    /**
     * Filled only by deserialization from the wrapper key, since nothing here assigns it; when
     * that key is missing, any getter call throws NullPointerException.
     */
    @SerializedName("obteMexVetrinaConvenzioneSpeek")
    @Expose
    private DettaglioVetrinaSpeek2 dettaglioVetrinaSpeek2;
    /**
     *
     * @return
     * The cap
     */
    public String getCap() {
        return dettaglioVetrinaSpeek2.getCap();
    }

    /**
     *
     * @return
     * The codDestinatario
     */
    public String getCodDestinatario() {
        return dettaglioVetrinaSpeek2.getCodDestinatario();
    }

    /**
     *
     * @return
     * The codiceFiscale
     */
    public String getCodiceFiscale() {
        // Yields the value of the inner key codFiscPIva, because DettaglioVetrinaSpeek2 binds its
        // codiceFiscale field to that key.
        return dettaglioVetrinaSpeek2.getCodiceFiscale();
    }

    /**
     *
     * @return
     * The cognome
     */
    public String getCognome() {
        return dettaglioVetrinaSpeek2.getCognome();
    }

    /**
     *
     * @return
     * The commissioni
     */
    public BigDecimal getCommissioni() {
        return dettaglioVetrinaSpeek2.getCommissioni();
    }


    /**
     *
     * @return
     * The email
     */
    public String getEmail() {
        return dettaglioVetrinaSpeek2.getEmail();
    }

    /**
     *
     * @return
     * The importo
     */
    public Importo getImporto() {
        // Hands back the inner Importo itself, so edits to it reach the wrapped record.
        return dettaglioVetrinaSpeek2.getImporto();
    }

    /**
     *
     * @return
     * The indirizzo
     */
    public String getIndirizzo() {
        return dettaglioVetrinaSpeek2.getIndirizzo();
    }

    /**
     *
     * @return
     * The licenza
     */
    public String getLicenza() {
        return dettaglioVetrinaSpeek2.getLicenza();
    }

    /**
     *
     * @return
     * The localita
     */
    public String getLocalita() {
        return dettaglioVetrinaSpeek2.getLocalita();
    }

    /**
     *
     * @return
     * The nazione
     */
    public String getNazione() {
        return dettaglioVetrinaSpeek2.getNazione();
    }

    /**
     *
     * @return
     * The nome
     */
    public String getNome() {
        return dettaglioVetrinaSpeek2.getNome();
    }

    /**
     *
     * @return
     * The pec
     */
    public String getPec() {
        // Value of the inner key pec, held in the pec field of DettaglioVetrinaSpeek2.
        return dettaglioVetrinaSpeek2.getPec();
    }

    /**
     *
     * @return
     * The prodottoAcquistato
     */
    public String getProdottoAcquistato() {
        return dettaglioVetrinaSpeek2.getProdottoAcquistato();
    }

    /**
     *
     * @return
     * The provincia
     */
    public String getProvincia() {
        return dettaglioVetrinaSpeek2.getProvincia();
    }

    /**
     *
     * @return
     * The ragioneSociale
     */
    public String getRagioneSociale() {
        return dettaglioVetrinaSpeek2.getRagioneSociale();
    }

}
