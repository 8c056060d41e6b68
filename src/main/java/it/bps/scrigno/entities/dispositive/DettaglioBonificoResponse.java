/*
 * Carries the detail fields of one transfer record for Gson to map between JSON and Java, one
 * exposed field per key in its @SerializedName. Compared with DettaglioBonificoIstantaneoResponse,
 * it adds a sending date and time, a country, a second Causale and a total amount. It drops
 * aFavoreDi and finanziamento, and it holds fees as a BigDecimal. The getters and setters only
 * read and store references. The class never checks that importo, commissioni and importoTotale
 * agree, nor that the date fields are consistent.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.bonifico.Causale;
import it.bps.scrigno.entities.enumeration.Dispositive;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class DettaglioBonificoResponse implements Serializable {

    /**
     * With a fixed serialVersionUID, Java deserialization accepts streams from any build whose
     * class keeps this number, even after compatible field additions. A field added later reads as
     * its default (null, 0 or false) from older streams, and removing or retyping a field can
     * still break loading.
     */
    private static final long serialVersionUID = 2761355610485456085L;
    @Expose
    @SerializedName("beneficiario")
    private Beneficiario beneficiario;
    @Expose
    @SerializedName("beneficiarioFinale")
    private String beneficiarioFinale;
    @Expose
    @SerializedName("causale")
    private Causale causale;
    /**
     * Read from its own nested JSON object as a Causale, the same type as causale.
     * DettaglioBonificoIstantaneoResponse holds only a string under codiceCausaleValutaria
     * instead.
     */
    @Expose
    @SerializedName("causaleValutaria")
    private Causale causaleValutaria;
    @Expose
    @SerializedName("codiceFiscale")
    private String codiceFiscale;
    /**
     * Gson reads a BigDecimal from a JSON number or a numeric string and keeps every decimal
     * digit. An object value, like the one DettaglioBonificoIstantaneoResponse accepts for
     * commissioni, makes deserialization fail here.
     */
    @Expose
    @SerializedName("commissioni")
    private BigDecimal commissioni;
    @Expose
    @SerializedName("contoAddebito")
    private String contoAddebito;
    @Expose
    @SerializedName("dataEsecuzione")
    private Date dataEsecuzione;
    /**
     * Parsed into a Date by the date format of the Gson instance in use. The time of sending comes
     * separately as text under oraInvio, and this class never combines the two.
     */
    @Expose
    @SerializedName("dataInvio")
    private Date dataInvio;
    @Expose
    @SerializedName("denominazioneDestinatario")
    private String denominazioneDestinatario;
    /**
     * As a primitive long, a missing idBonifico key yields 0 rather than null, so 0 cannot be told
     * apart from a real identifier of zero. A number beyond the long range makes Gson fail with a
     * syntax error.
     */
    @Expose
    @SerializedName("idBonifico")
    private long idBonifico;
    @Expose
    @SerializedName("idRapporto")
    private String idRapporto;
    @Expose
    @SerializedName("importo")
    private Importo importo;
    /**
     * A second Importo reference, set independently of importo. Nothing here keeps importoTotale
     * equal to importo plus commissioni, and each value comes only from the JSON or the setter.
     */
    @Expose
    @SerializedName("importoTotale")
    private Importo importoTotale;
    @Expose
    @SerializedName("motivoPagamento")
    private String motivoPagamento;
    /**
     * Written with its full name because the imports bring in only Causale from the bonifico
     * package. The getter and setter use the same full name.
     */
    @Expose
    @SerializedName("nazione")
    private it.bps.scrigno.entities.bonifico.Nazione nazione;
    @Expose
    @SerializedName("operazioneVeloce")
    private boolean operazioneVeloce;
    /**
     * Stored verbatim as text, so any time format the JSON carries is accepted unchecked.
     */
    @Expose
    @SerializedName("oraInvio")
    private String oraInvio;
    @Expose
    @SerializedName("ordinanteEffettivo")
    private String ordinanteEffettivo;
    @Expose
    @SerializedName("perContoDi")
    private String perContoDi;
    /**
     * Any Gson built with excludeFieldsWithoutExposeAnnotation leaves this field out of JSON.
     * After deserialization it stays null until setTipo is called.
     */
    private Dispositive tipo;
    @Expose
    @SerializedName("trnCro")
    private String trnCro;

    public Beneficiario getBeneficiario() {
        return beneficiario;
    }

    public String getBeneficiarioFinale() {
        return beneficiarioFinale;
    }

    public Causale getCausale() {
        return causale;
    }

    public Causale getCausaleValutaria() {
        return causaleValutaria;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public BigDecimal getCommissioni() {
        return commissioni;
    }

    public String getContoAddebito() {
        return contoAddebito;
    }

    public Date getDataEsecuzione() {
        return dataEsecuzione;
    }

    public Date getDataInvio() {
        return dataInvio;
    }

    public String getDenominazioneDestinatario() {
        return denominazioneDestinatario;
    }

    public long getIdBonifico() {
        return idBonifico;
    }

    public String getIdRapporto() {
        return idRapporto;
    }

    public Importo getImporto() {
        return importo;
    }

    public Importo getImportoTotale() {
        return importoTotale;
    }

    public String getMotivoPagamento() {
        return motivoPagamento;
    }

    public it.bps.scrigno.entities.bonifico.Nazione getNazione() {
        return nazione;
    }

    public String getOraInvio() {
        return oraInvio;
    }

    public String getOrdinanteEffettivo() {
        return ordinanteEffettivo;
    }

    public String getPerContoDi() {
        return perContoDi;
    }

    public Dispositive getTipo() {
        return tipo;
    }

    public String getTrnCro() {
        return trnCro;
    }

    public boolean isOperazioneVeloce() {
        return operazioneVeloce;
    }

    public void setBeneficiario(Beneficiario beneficiario) {
        this.beneficiario = beneficiario;
    }

    public void setBeneficiarioFinale(String beneficiarioFinale) {
        this.beneficiarioFinale = beneficiarioFinale;
    }

    public void setCausale(Causale causale) {
        this.causale = causale;
    }

    public void setCausaleValutaria(Causale causaleValutaria) {
        this.causaleValutaria = causaleValutaria;
    }

    public void setCodiceFiscale(String codiceFiscale) {
        this.codiceFiscale = codiceFiscale;
    }

    public void setCommissioni(BigDecimal commissioni) {
        this.commissioni = commissioni;
    }

    public void setContoAddebito(String contoAddebito) {
        this.contoAddebito = contoAddebito;
    }

    public void setDataEsecuzione(Date dataEsecuzione) {
        this.dataEsecuzione = dataEsecuzione;
    }

    public void setDataInvio(Date dataInvio) {
        this.dataInvio = dataInvio;
    }

    public void setDenominazioneDestinatario(String denominazioneDestinatario) {
        this.denominazioneDestinatario = denominazioneDestinatario;
    }

    public void setIdBonifico(long idBonifico) {
        this.idBonifico = idBonifico;
    }

    public void setIdRapporto(String idRapporto) {
        this.idRapporto = idRapporto;
    }

    public void setImporto(Importo importo) {
        this.importo = importo;
    }

    public void setImportoTotale(Importo importoTotale) {
        this.importoTotale = importoTotale;
    }

    public void setMotivoPagamento(String motivoPagamento) {
        this.motivoPagamento = motivoPagamento;
    }

    public void setNazione(it.bps.scrigno.entities.bonifico.Nazione nazione) {
        this.nazione = nazione;
    }

    public void setOperazioneVeloce(boolean operazioneVeloce) {
        this.operazioneVeloce = operazioneVeloce;
    }

    public void setOraInvio(String oraInvio) {
        this.oraInvio = oraInvio;
    }

    public void setOrdinanteEffettivo(String ordinanteEffettivo) {
        this.ordinanteEffettivo = ordinanteEffettivo;
    }

    public void setPerContoDi(String perContoDi) {
        this.perContoDi = perContoDi;
    }

    public void setTipo(Dispositive tipo) {
        this.tipo = tipo;
    }

    public void setTrnCro(String trnCro) {
        this.trnCro = trnCro;
    }

}
