/*
 * Carries the detail fields of one transfer record as a data holder that Gson maps to and from
 * JSON, with one exposed field per key named in its @SerializedName. Callers fill it either by
 * deserialization or through the setters, and read it back through the getters. No method checks,
 * converts or derives anything, so each getter returns exactly what was last stored. The tipo
 * field is the one member with no JSON key, and only code sets it.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.bonifico.Causale;
import it.bps.scrigno.entities.enumeration.Dispositive;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable without a serialVersionUID, so the JVM computes one from the class
 * shape. Adding, removing or retyping a field changes that number, and instances serialized before
 * the change then fail to load with InvalidClassException. Java serialization also needs the
 * referenced Beneficiario, Causale, Commissioni, Finanziamento and Importo objects to be
 * serializable at runtime.
 */
public class DettaglioBonificoIstantaneoResponse implements Serializable {

    /**
     * Gson binds the key aFavoreDi straight to this field and ignores the accessor names. Under
     * JavaBeans introspection, getaFavoreDi and setaFavoreDi give the property name aFavoreDi,
     * which matches the field, while getAFavoreDi would give AFavoreDi.
     */
    @Expose
    @SerializedName("aFavoreDi")
    private String aFavoreDi;
    @Expose
    @SerializedName("beneficiario")
    private Beneficiario beneficiario;
    @Expose
    @SerializedName("beneficiarioFinale")
    private String beneficiarioFinale;
    @Expose
    @SerializedName("causale")
    private Causale causale;
    @Expose
    @SerializedName("codiceCausaleValutaria")
    private String codiceCausaleValutaria;
    @Expose
    @SerializedName("codiceFiscale")
    private String codiceFiscale;
    /**
     * DettaglioBonificoResponse, DettaglioBonificoSepaFinanziamento and DettaglioBonificoTesorerie
     * hold fees as a BigDecimal, but this field holds an
     * it.bps.scrigno.entities.bonifico.Commissioni object. The JSON value here must therefore be
     * an object that fits that class, not a bare number.
     */
    @Expose
    @SerializedName("commissioni")
    private it.bps.scrigno.entities.bonifico.Commissioni commissioni;
    @Expose
    @SerializedName("contoAddebito")
    private String contoAddebito;
    /**
     * Gson turns the JSON text into a Date using the date format of the Gson instance doing the
     * work, and text in another format makes deserialization fail. The setter and getter hand the
     * same mutable Date reference in and out, so a caller who changes the returned Date also
     * changes this object.
     */
    @Expose
    @SerializedName("dataEsecuzione")
    private Date dataEsecuzione;
    @Expose
    @SerializedName("denominazioneDestinatario")
    private String denominazioneDestinatario;
    @Expose
    @SerializedName("finanziamento")
    private Finanziamento finanziamento;
    /**
     * Declared as Integer, so a response without idBonifico leaves it null, and unboxing it into
     * an int then throws NullPointerException. DettaglioBonificoResponse keeps the same key in a
     * primitive long, which reads 0 in that case.
     */
    @Expose
    @SerializedName("idBonifico")
    private Integer idBonifico;
    @Expose
    @SerializedName("idRapporto")
    private String idRapporto;
    @Expose
    @SerializedName("importo")
    private Importo importo;
    @Expose
    @SerializedName("motivoPagamento")
    private String motivoPagamento;
    /**
     * As a primitive boolean it reads false both when the JSON says false and when the key is
     * absent, and the two cases cannot be told apart afterwards.
     */
    @Expose
    @SerializedName("operazioneVeloce")
    private boolean operazioneVeloce;
    @Expose
    @SerializedName("ordinanteEffettivo")
    private String ordinanteEffettivo;
    @Expose
    @SerializedName("perContoDi")
    private String perContoDi;
    private Dispositive tipo;
    @Expose
    @SerializedName("trnCro")
    private String trnCro;

    public String getaFavoreDi() {
        return aFavoreDi;
    }

    public Beneficiario getBeneficiario() {
        return beneficiario;
    }

    public String getBeneficiarioFinale() {
        return beneficiarioFinale;
    }

    public Causale getCausale() {
        return causale;
    }

    public String getCodiceCausaleValutaria() {
        return codiceCausaleValutaria;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public it.bps.scrigno.entities.bonifico.Commissioni getCommissioni() {
        return commissioni;
    }

    public String getContoAddebito() {
        return contoAddebito;
    }

    public Date getDataEsecuzione() {
        return dataEsecuzione;
    }

    public String getDenominazioneDestinatario() {
        return denominazioneDestinatario;
    }

    public Finanziamento getFinanziamento() {
        return finanziamento;
    }

    public Integer getIdBonifico() {
        return idBonifico;
    }

    public String getIdRapporto() {
        return idRapporto;
    }

    public Importo getImporto() {
        return importo;
    }

    public String getMotivoPagamento() {
        return motivoPagamento;
    }

    public boolean isOperazioneVeloce() {
        return operazioneVeloce;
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

    public void setaFavoreDi(String aFavoreDi) {
        this.aFavoreDi = aFavoreDi;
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

    public void setCodiceCausaleValutaria(String codiceCausaleValutaria) {
        this.codiceCausaleValutaria = codiceCausaleValutaria;
    }

    public void setCodiceFiscale(String codiceFiscale) {
        this.codiceFiscale = codiceFiscale;
    }

    public void setCommissioni(it.bps.scrigno.entities.bonifico.Commissioni commissioni) {
        this.commissioni = commissioni;
    }

    public void setContoAddebito(String contoAddebito) {
        this.contoAddebito = contoAddebito;
    }

    public void setDataEsecuzione(Date dataEsecuzione) {
        this.dataEsecuzione = dataEsecuzione;
    }

    public void setDenominazioneDestinatario(String denominazioneDestinatario) {
        this.denominazioneDestinatario = denominazioneDestinatario;
    }

    public void setFinanziamento(Finanziamento finanziamento) {
        this.finanziamento = finanziamento;
    }

    public void setIdBonifico(Integer idBonifico) {
        this.idBonifico = idBonifico;
    }

    public void setIdRapporto(String idRapporto) {
        this.idRapporto = idRapporto;
    }

    public void setImporto(Importo importo) {
        this.importo = importo;
    }

    public void setMotivoPagamento(String motivoPagamento) {
        this.motivoPagamento = motivoPagamento;
    }

    public void setOperazioneVeloce(boolean operazioneVeloce) {
        this.operazioneVeloce = operazioneVeloce;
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
