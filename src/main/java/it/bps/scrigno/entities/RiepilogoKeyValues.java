/*
 * One labelled row of a summary. Depending on the constructor used, it holds a plain label/value
 * pair, a styled label/value pair, bank coordinates, or two labelled amounts. Fields that
 * constructor does not set stay null, except show, which starts true. extractByLabel finds a row
 * in a list by its label, and composeBBAN joins a row's coordinate parts into one spaced string.
 * toString returns just the label.
 */
package it.bps.scrigno.entities;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import app.obtemex.presenter.LabelText;

public class RiepilogoKeyValues implements Serializable{

    /**
     * Label strings that can serve as row keys with extractByLabel; matching there is exact and
     * case-sensitive.
     */
    public static final String BBAN = "BBAN";
    public static final String DATA_SCADENZA = "DATA SCADENZA";
    public static final String BIC_SWIFT = "BIC/SWIFT";
    public static final String BIC_SWIFT_SEDE = "BIC/SWIFT SEDE";
    public static final String IBAN = "IBAN";
    public static final String STATO = "STATO";
    public static final String DATA_ATTIVAZIONE = "DATA ATTIVAZIONE";
    public static final String FILIALE = "FILIALE";
    public static final String INTESTAZIONE = "INTESTATARIO";
    public static final String TITOLARE = "TITOLARE";
    public static final String NUMERO_CARTA = "NUMERO CARTA";
    public static final String CODICE_IBAN = "CODICE IBAN";

    private String label,valore,cn,abi,cab,rapporto,conto,filiale,intestazioneRapporto,label2;
    private String labelAlias;
    private BigDecimal importoOnLine,importoSportello;
    /**
     * Starts true, so a row is shown unless setShow(false) is called.
     */
    private boolean show = true;
    private LabelText labelStyledLabel;
    private LabelText valueStyledLabel;

    public RiepilogoKeyValues(String label, String valore) {
        this.label = label;
        this.valore = valore;
    }



    /**
     * Copies each styled label's text into label and valore, so getLabel and getValore also work
     * for styled rows; a null styled label leaves the matching string null.
     */
    public RiepilogoKeyValues( LabelText labelStyledLabel, LabelText valueStyledLabel) {

        this.labelStyledLabel  = labelStyledLabel;
        this.valueStyledLabel  = valueStyledLabel;

        if(labelStyledLabel != null) label  = labelStyledLabel.text;
        if(valueStyledLabel != null) valore  =  valueStyledLabel.text;
    }

    /**
     * Coordinate row: valore stays null, and composeBBAN reads cn, abi, cab and rapporto from it.
     */
    public RiepilogoKeyValues(String label, String cn, String abi, String cab, String rapporto) {
        this.label = label;
        this.cn = cn;
        this.abi = abi;
        this.cab = cab;
        this.rapporto = rapporto;
    }

    /**
     * The sportello amount comes before label2 and the online amount in the arguments.
     */
    public RiepilogoKeyValues(String label, BigDecimal importoSportello, String label2, BigDecimal importoOnLine) {
        this.label = label;
        this.label2 = label2;
        this.importoOnLine = importoOnLine;
        this.importoSportello = importoSportello;
    }

    public String getCn() {
        return cn;
    }

    public String getAbi() {
        return abi;
    }

    public String getCab() {
        return cab;
    }

    public String getRapporto() {
        return rapporto;
    }


    public String getLabel() {
        return label;
    }

    public String getValore() {
        return valore;
    }

    public void setValore(String valore) {
        this.valore = valore;
    }

    public BigDecimal getImportoOnLine() {
        return importoOnLine;
    }

    public BigDecimal getImportoSportello() {
        return importoSportello;
    }

    public String getLabel2() {
        return label2;
    }

    public String getConto() {
        return conto;
    }

    public void setConto(String conto) {
        this.conto = conto;
    }

    public String getFiliale() {
        return filiale;
    }

    public String getIntestazioneRapporto() {
        return intestazioneRapporto;
    }

    public void setFiliale(String filiale) {
        this.filiale = filiale;
    }

    public void setIntestazioneRapporto(String intestazioneRapporto) {
        this.intestazioneRapporto = intestazioneRapporto;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public LabelText getLabelStyledLabel() {
        return labelStyledLabel;
    }

    public LabelText getValueStyledLabel() {
        return valueStyledLabel;
    }

    public void setLabelStyledLabel(LabelText labelStyledLabel) {
        this.labelStyledLabel = labelStyledLabel;
    }

    public void setValueStyledLabel(LabelText valueStyledLabel) {
        this.valueStyledLabel = valueStyledLabel;
    }

    public String getlabelAlias() {
        return this.labelAlias;
    }

    public void setLabelAlias(String labelAlias) {
        this.labelAlias = labelAlias;
    }

    /**
     * Linear scan that returns the first row whose label equals the given one, or null if none
     * matches or the list is empty. label must be non-null because equals is called on it, and
     * rows with a null label never match. For example, extractByLabel(IBAN, rows) returns the
     * first row whose label is "IBAN".
     */
    public static RiepilogoKeyValues extractByLabel(String label, List<RiepilogoKeyValues> riepilogoKeyValuesList){

        for (RiepilogoKeyValues rp: riepilogoKeyValuesList) {

            if(label.equals(rp.getLabel())) return rp;
        }

        return null;
    }


    /**
     * Joins cn, abi, cab and rapporto with single spaces and turns each null part into an empty
     * string. For example, cn "A", abi "12345", cab "67890" and rapporto "000000001" give "A 12345
     * 67890 000000001". With abi null, the result is "A  67890 000000001", with two spaces. A null
     * row gives an empty string.
     */
    public static String composeBBAN(RiepilogoKeyValues riepilogoKeyValues){

        String cn = "", abi = "", cab = "", account = "";

        if(riepilogoKeyValues != null ){
            cn = riepilogoKeyValues.getCn() != null ?  riepilogoKeyValues.getCn() : "";
            abi = riepilogoKeyValues.getAbi() != null ?  riepilogoKeyValues.getAbi() : "";
            cab = riepilogoKeyValues.getCab() != null ?  riepilogoKeyValues.getCab() : "";
            account = riepilogoKeyValues.getRapporto() != null ?  riepilogoKeyValues.getRapporto() : "";

            String ordered = cn + " " + abi + " " + cab;

            return  ordered + " " + account;
        }

        return "";
    }

    @Override
    public String toString() {
        return label;
    }
}
