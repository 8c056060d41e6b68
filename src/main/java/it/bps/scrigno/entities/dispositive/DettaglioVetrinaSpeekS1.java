/*
 * Holds one detail record read from JSON with the same identity, contact, address, product, fee
 * and Importo data as DettaglioVetrinaSpeek2, plus distinct fields for the keys codFiscPIva,
 * codiceFiscale and partitaIva. Each field maps to one JSON key through @SerializedName and
 * @Expose, and each getter or setter only reads or assigns its field, so missing keys stay null.
 * DettaglioVetrinaSpeekS1Response holds one instance under its wrapper key and delegates its
 * getters here.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class DettaglioVetrinaSpeekS1  implements Serializable {

    @SerializedName("cap")    @Expose    private String cap;
    @SerializedName("codDestinatario")    @Expose    private String codDestinatario;
    /**
     * codFiscPIva and the following codiceFiscale are two independent keys; a JSON carrying only
     * one of them leaves the other field null.
     */
    @SerializedName("codFiscPIva")    @Expose    private String codFiscPIva;
    @SerializedName("codiceFiscale")    @Expose    private String codiceFiscale;
    @SerializedName("cognome")    @Expose    private String cognome;
    /**
     * BigDecimal keeps the fee digits exact, e.g. 0.75 is held as unscaled 75 with scale 2.
     */
    @SerializedName("commissioni")    @Expose    private BigDecimal commissioni;
    @SerializedName("email")    @Expose    private String email;
    /**
     * Nested Importo, itself Serializable, so the record can pass through Java serialization
     * together with its amount.
     */
    @SerializedName("importo")    @Expose    private Importo importo;
    @SerializedName("indirizzo")    @Expose    private String indirizzo;
    /**
     * The JSON key pec fills indirizzoPec, so code reads it with getIndirizzoPec; this class has
     * no getPec.
     */
    @SerializedName("pec")    @Expose    private String indirizzoPec;
    @SerializedName("licenza")    @Expose    private String licenza;
    @SerializedName("localita")    @Expose    private String localita;
    @SerializedName("nazione")    @Expose    private String nazione;
    @SerializedName("nome")    @Expose    private String nome;
    /**
     * partitaIva is its own key, read apart from codFiscPIva.
     */
    @SerializedName("partitaIva")    @Expose    private String partitaIva;
    @SerializedName("prodottoAcquistato")    @Expose    private String prodottoAcquistato;
    @SerializedName("provincia")    @Expose    private String provincia;
    @SerializedName("ragioneSociale")    @Expose    private String ragioneSociale;

    public String getCap() {
        return cap;
    }

    public String getCodDestinatario() {
        return codDestinatario;
    }

    public String getCodFiscPIva() {
        return codFiscPIva;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public String getCognome() {
        return cognome;
    }

    public BigDecimal getCommissioni() {
        return commissioni;
    }

    public String getEmail() {
        return email;
    }

    public Importo getImporto() {
        return importo;
    }

    public String getIndirizzo() {
        return indirizzo;
    }

    public String getIndirizzoPec() {
        return indirizzoPec;
    }

    public String getLicenza() {
        return licenza;
    }

    public String getLocalita() {
        return localita;
    }

    public String getNazione() {
        return nazione;
    }

    public String getNome() {
        return nome;
    }

    public String getPartitaIva() {
        return partitaIva;
    }

    public String getProdottoAcquistato() {
        return prodottoAcquistato;
    }

    public String getProvincia() {
        return provincia;
    }

    public String getRagioneSociale() {
        return ragioneSociale;
    }

    public void setCap(String cap) {
        this.cap = cap;
    }

    public void setCodDestinatario(String codDestinatario) {
        this.codDestinatario = codDestinatario;
    }

    public void setCodFiscPIva(String codFiscPIva) {
        this.codFiscPIva = codFiscPIva;
    }

    public void setCodiceFiscale(String codiceFiscale) {
        this.codiceFiscale = codiceFiscale;
    }

    public void setCognome(String cognome) {
        this.cognome = cognome;
    }

    public void setCommissioni(BigDecimal commissioni) {
        this.commissioni = commissioni;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImporto(Importo importo) {
        this.importo = importo;
    }

    public void setIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
    }

    /**
     * Changing this value changes what Gson writes under the key pec.
     */
    public void setIndirizzoPec(String indirizzoPec) {
        this.indirizzoPec = indirizzoPec;
    }

    public void setLicenza(String licenza) {
        this.licenza = licenza;
    }

    public void setLocalita(String localita) {
        this.localita = localita;
    }

    public void setNazione(String nazione) {
        this.nazione = nazione;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setPartitaIva(String partitaIva) {
        this.partitaIva = partitaIva;
    }

    public void setProdottoAcquistato(String prodottoAcquistato) {
        this.prodottoAcquistato = prodottoAcquistato;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public void setRagioneSociale(String ragioneSociale) {
        this.ragioneSociale = ragioneSociale;
    }

}
