/*
 * Holds one detail record read from JSON: identity strings for a person or company, contact and
 * address strings, a purchased product and licence string, a BigDecimal fee and a nested Importo
 * amount. Each field is bound to one JSON key by @SerializedName, and the getters and setters only
 * read or assign that field with no checks, so any key absent from the JSON leaves its field null.
 * DettaglioVetrinaSpeekS2Response holds one instance under its wrapper key and forwards every
 * getter to it.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class DettaglioVetrinaSpeek2  implements Serializable {

    @SerializedName("cap")
    @Expose
    private String cap;
    @SerializedName("codDestinatario")
    @Expose
    private String codDestinatario;
    /**
     * The field codiceFiscale is bound to the JSON key codFiscPIva, so getCodiceFiscale and
     * setCodiceFiscale work on that key; DettaglioVetrinaSpeekS1 instead keeps codFiscPIva and
     * codiceFiscale as two separate fields.
     */
    @SerializedName("codFiscPIva")
    @Expose
    private String codiceFiscale;
    @SerializedName("cognome")
    @Expose
    private String cognome;
    /**
     * BigDecimal keeps the decimal digits exactly as written in the JSON, so 1.50 stays 1.50 with
     * scale 2 instead of becoming a binary double.
     */
    @SerializedName("commissioni")
    @Expose
    private BigDecimal commissioni;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("importo")
    @Expose
    private Importo importo;
    /**
     * Gson binds this field through the key indirizzo, so its capitalised Java name has no effect
     * on the JSON.
     */
    @SerializedName("indirizzo")
    @Expose
    private String Indirizzo;
    @SerializedName("licenza")
    @Expose
    private String licenza;
    @SerializedName("localita")
    @Expose
    private String localita;
    @SerializedName("nazione")
    @Expose
    private String nazione;
    @SerializedName("nome")
    @Expose
    private String nome;
    /**
     * Here the key pec fills a field named pec; DettaglioVetrinaSpeekS1 binds the same key to
     * indirizzoPec.
     */
    @SerializedName("pec")
    @Expose
    private String pec;
    @SerializedName("prodottoAcquistato")
    @Expose
    private String prodottoAcquistato;
    @SerializedName("provincia")
    @Expose
    private String provincia;
    @SerializedName("ragioneSociale")
    @Expose
    private String ragioneSociale;

    public String getCap() {
        return cap;
    }

    public String getCodDestinatario() {
        return codDestinatario;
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
        return Indirizzo;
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

    public String getPec() {
        return pec;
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

    /**
     * The parameter differs from the field only in case, so the plain assignment reaches the field
     * without this.
     */
    public void setIndirizzo(String indirizzo) {
        Indirizzo = indirizzo;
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

    public void setPec(String pec) {
        this.pec = pec;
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
