/*
 * Wraps the JSON object found under the key obteMexVetrinaConvenzioneSpeek, parsed as a
 * DettaglioVetrinaSpeekS1, and exposes its values through getters that each forward to the
 * matching getter of that inner record. The class has no setters and no state of its own, so the
 * inner record is the single source of every value. DettaglioVetrinaSpeekS2Response uses the same
 * wrapper key with a different inner type, so the class the caller picks decides which field set
 * is read.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class DettaglioVetrinaSpeekS1Response implements Serializable {

    /**
     * No code in this class assigns the field, so it is only filled when a deserializer such as
     * Gson reads the wrapper key; if that key is absent or null, every getter below throws
     * NullPointerException when it dereferences the field.
     */
    @SerializedName("obteMexVetrinaConvenzioneSpeek")
    @Expose
    private DettaglioVetrinaSpeekS1 dettaglioVetrinaSpeekS1;

    /**
     *
     * @return
     * The cap
     */
    public String getCap() {
        return dettaglioVetrinaSpeekS1.getCap();
    }

    /**
     *
     * @return
     * The codDestinatario
     */
    public String getCodDestinatario() {
        return dettaglioVetrinaSpeekS1.getCodDestinatario();
    }

    /**
     *
     * @return
     * The codFiscPIva
     */
    public String getCodFiscPIva() {
        // Returns the inner codFiscPIva value, which is kept apart from getCodiceFiscale below.
        return dettaglioVetrinaSpeekS1.getCodFiscPIva();
    }

    /**
     *
     * @return
     * The codiceFiscale
     */
    public String getCodiceFiscale() {
        return dettaglioVetrinaSpeekS1.getCodiceFiscale();

    }

    /**
     *
     * @return
     * The cognome
     */
    public String getCognome() {
        return dettaglioVetrinaSpeekS1.getCognome();
    }

    /**
     *
     * @return
     * The commissioni
     */
    public BigDecimal getCommissioni() {
        return dettaglioVetrinaSpeekS1.getCommissioni();
    }


    /**
     *
     * @return
     * The email
     */
    public String getEmail() {
        return dettaglioVetrinaSpeekS1.getEmail();
    }

    /**
     *
     * @return
     * The importo
     */
    public Importo getImporto() {
        // Returns the inner Importo reference, not a copy, so changes made to it are seen by the
        // wrapped record.
        return dettaglioVetrinaSpeekS1.getImporto();
    }

    /**
     *
     * @return
     * The indirizzo
     */
    public String getIndirizzo() {
        return dettaglioVetrinaSpeekS1.getIndirizzo();
    }

    /**
     *
     * @return
     * The indirizzoPec
     */
    public String getIndirizzoPec() {
        // Value of the inner JSON key pec.
        return dettaglioVetrinaSpeekS1.getIndirizzoPec();
    }

    /**
     *
     * @return
     * The licenza
     */
    public String getLicenza() {
        return dettaglioVetrinaSpeekS1.getLicenza();
    }

    /**
     *
     * @return
     * The localita
     */
    public String getLocalita() {
        return dettaglioVetrinaSpeekS1.getLocalita();
    }


    /**
     *
     * @return
     * The nazione
     */
    public String getNazione() {
        return dettaglioVetrinaSpeekS1.getNazione();
    }

    /**
     *
     * @return
     * The nome
     */
    public String getNome() {
        return dettaglioVetrinaSpeekS1.getNome();
    }

    /**
     *
     * @return
     * The partitaIva
     */
    public String getPartitaIva() {
        return dettaglioVetrinaSpeekS1.getPartitaIva();
    }

    /**
     *
     * @return
     * The prodottoAcquistato
     */
    public String getProdottoAcquistato() {
        return dettaglioVetrinaSpeekS1.getProdottoAcquistato();
    }

    /**
     *
     * @return
     * The provincia
     */
    public String getProvincia() {
        return dettaglioVetrinaSpeekS1.getProvincia();
    }

    /**
     *
     * @return
     * The ragioneSociale
     */
    public String getRagioneSociale() {
        return dettaglioVetrinaSpeekS1.getRagioneSociale();
    }


}
