/*
 * Serializable holder for the data of one request: rapporto, chiaveTaglio, importo, card number,
 * description, execution date, frequency, numeroIdentitel and a rubrica flag, plus an optional
 * BeneficiarioState. Most fields are fixed by one of two constructors. Only numeroIdentitel, the
 * rubrica flag and the BeneficiarioState can change afterwards through setters.
 */
package it.bps.scrigno.entities.solsavan;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import app.beneficiario.model.BeneficiarioState;

public class RicaricaCarta implements Serializable {

    private String rapporto;
    private String chiaveTaglio;
    private BigDecimal importo;
    private String numeroCarta;
    private String descrizione;
    private Date dataEsecuzione;
    private String frequenza;
    private String numeroIdentitel;
    private boolean isFromRubrica;

    /**
     * Null unless set through the ten-argument constructor or its setter. As a field of a
     * Serializable class it is written along with it, so a non-null value must itself be
     * serializable at run time.
     */
    private BeneficiarioState beneficiarioFidatoDataWrapper;

    /**
     * Nine-argument form that leaves the BeneficiarioState null. The int rapporto is stored as its
     * decimal string, so 42 becomes "42" and no leading zero can be kept.
     */
    public RicaricaCarta(int rapporto, String chiaveTaglio, BigDecimal importo, String numeroCarta,
                         String descrizione, Date dataEsecuzione, String frequenza, String numeroIdentitel,
                         boolean isRubrica) {
        this.isFromRubrica = false;
        this.rapporto = String.valueOf(rapporto);
        this.chiaveTaglio = chiaveTaglio;
        this.importo = importo;
        this.numeroCarta = numeroCarta;
        this.descrizione = descrizione;
        this.dataEsecuzione = dataEsecuzione;
        this.frequenza = frequenza;
        this.numeroIdentitel = numeroIdentitel;
        this.isFromRubrica = isRubrica;
    }

    /**
     * Same as the nine-argument constructor, but it also attaches the given BeneficiarioState,
     * which may itself be null.
     */
    public RicaricaCarta(int rapporto, String chiaveTaglio, BigDecimal importo,
                         String numeroCarta, String descrizione, Date dataEsecuzione,
                         String frequenza, String numeroIdentitel, boolean isRubrica, BeneficiarioState beneficiarioFidatoDataWrapper) {
        this.isFromRubrica = false;
        this.rapporto = String.valueOf(rapporto);
        this.chiaveTaglio = chiaveTaglio;
        this.importo = importo;
        this.numeroCarta = numeroCarta;
        this.descrizione = descrizione;
        this.dataEsecuzione = dataEsecuzione;
        this.frequenza = frequenza;
        this.numeroIdentitel = numeroIdentitel;
        this.isFromRubrica = isRubrica;
        this.beneficiarioFidatoDataWrapper = beneficiarioFidatoDataWrapper;
    }

    public BeneficiarioState getBeneficiarioFidatoDataWrapper() {
        return beneficiarioFidatoDataWrapper;
    }

    public String getChiaveTaglio() {
        return chiaveTaglio;
    }

    public Date getDataEsecuzione() {
        return dataEsecuzione;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public String getFrequenza() {
        return frequenza;
    }

    public BigDecimal getImporto() {
        return importo;
    }

    public String getNumeroCarta() {
        return numeroCarta;
    }

    public String getNumeroIdentitel() {
        return numeroIdentitel;
    }

    /**
     * Returns the decimal string built from the constructor's int, so it is never null.
     */
    public String getRapporto() {
        return rapporto;
    }

    public boolean isFromRubrica() {
        return isFromRubrica;
    }

    public void setBeneficiarioFidatoDataWrapper(BeneficiarioState beneficiarioFidatoDataWrapper) {
        this.beneficiarioFidatoDataWrapper = beneficiarioFidatoDataWrapper;
    }

    public void setFromRubrica(boolean fromRubrica) {
        isFromRubrica = fromRubrica;
    }

    public void setNumeroIdentitel(String numeroIdentitel) {
        this.numeroIdentitel = numeroIdentitel;
    }
}
