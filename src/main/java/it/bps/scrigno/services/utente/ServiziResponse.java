/*
 * Deserialized reply of the services endpoint, read to decide which features the user can reach.
 * Six booleans are taken as sent and stay false when absent; the three lists stay null when
 * absent. The find methods scan a list for the entry whose getTipo() equals a type enum's
 * toString(). The is...Enabled checks derive availability either from a list being non-empty or
 * from such a lookup in informativi.
 */
package it.bps.scrigno.services.utente;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.servizi.Dispositivo;
import it.bps.scrigno.entities.servizi.Informativo;
import it.bps.scrigno.entities.servizi.Prodotto;
import it.bps.scrigno.helpers.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class ServiziResponse implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable as long as the field
     * layout stays compatible.
     */
    private final static long serialVersionUID = 3849109379304181996L;

    /**
     * SerializedName fixes the JSON key, so renaming a field does not change the wire name; Expose
     * matters when Gson is built to skip fields without it.
     */
    @Expose
    @SerializedName("braraRen")
    private boolean braraRen;

    @Expose
    @SerializedName("operazioniVeloci")
    private boolean operazioniVeloci;

    @Expose
    @SerializedName("oscuraImportoRubrica")
    private boolean oscuraImportoRubrica;

    @Expose
    @SerializedName("rubrica")
    private boolean rubrica;

    @Expose
    @SerializedName("rubricaTrusted")
    private boolean rubricaTrusted;

    @Expose
    @SerializedName("utenzaAzienda")
    private boolean utenzaAzienda;

    /**
     * Stays null, not empty, when the JSON has no dispositivi key; the for-each in findDispositivo
     * then throws NullPointerException.
     */
    @Expose
    @SerializedName("dispositivi")
    private List<Dispositivo> dispositivi = null;

    @Expose
    @SerializedName("informativi")
    private List<Informativo> informativi = null;

    @Expose
    @SerializedName("prodotti")
    private List<Prodotto> prodotti = null;

    /**
     * Linear scan that returns the first Dispositivo whose getTipo() equals type.toString(), or
     * null when none matches; a null list or null type throws NullPointerException.
     */
    public Dispositivo findDispositivo(Dispositivo.Type type) {
        for (Dispositivo dispositivo : getDispositivi()) {
            if (type.toString().equals(dispositivo.getTipo()))
                return dispositivo;
        }
        return null;
    }

    /**
     * Same first-match scan over informativi; the card and account checks below call it only after
     * the list passed the non-empty test.
     */
    public Informativo findInformativo(Informativo.Type type) {
        for (Informativo informativo : getInformativi()) {
            if (type.toString().equals(informativo.getTipo()))
                return informativo;
        }
        return null;
    }

    /**
     * Same first-match scan over prodotti; isGarsavexEnabled does not use it.
     */
    public Prodotto findProdotto(Prodotto.Type type) {
        for (Prodotto prodotto : getProdotti()) {
            if (type.toString().equals(prodotto.getTipo()))
                return prodotto;
        }
        return null;
    }

    public List<Dispositivo> getDispositivi() {
        return dispositivi;
    }

    public List<Informativo> getInformativi() {
        return informativi;
    }

    public List<Prodotto> getProdotti() {
        return prodotti;
    }

    public boolean isBraraRen() {
        return braraRen;
    }

    public boolean isCarteDebitoEnabled() {
        // && short-circuits, so findInformativo runs only once isNotEmpty passes. Example:
        // informativi with one entry whose getTipo() equals
        // Informativo.Type.CARTE_DEBITO.toString() gives true; an empty list gives false without a
        // scan.
        return Utils.isNotEmpty(getInformativi()) && findInformativo(Informativo.Type.CARTE_DEBITO) != null;
    }

    public boolean isCarteEnabled() {
        // Same guarded lookup, for the CARTE_CONTO type.
        return Utils.isNotEmpty(getInformativi()) && findInformativo(Informativo.Type.CARTE_CONTO) != null;
    }

    public boolean isCartePrepagateEnabled() {
        // Same guarded lookup, for the CARTE_PREPAGATE type.
        return Utils.isNotEmpty(getInformativi()) && findInformativo(Informativo.Type.CARTE_PREPAGATE) != null;
    }

    public boolean isContiEnabled() {
        // Same guarded lookup, for the CONTI_CORRENTI_ITALIA type.
        return Utils.isNotEmpty(getInformativi()) && findInformativo(Informativo.Type.CONTI_CORRENTI_ITALIA) != null;
    }

    public boolean isInformativiEnabled() {
        // True when informativi holds any entry of any type; the checks above also need a matching
        // type.
        return Utils.isNotEmpty(informativi);
    }

    public boolean isGarsavexEnabled() {
        // Any Prodotto counts; no type is checked and findProdotto is not consulted.
        return Utils.isNotEmpty(prodotti);
    }

    public boolean isOperazioniVeloci() {
        return operazioniVeloci;
    }

    public boolean isOscuraImportoRubrica() {
        return oscuraImportoRubrica;
    }

    /**
     * Pagare depends on dispositivi only, garsavex on prodotti only.
     */
    public boolean isPagareEnabled() {
        return Utils.isNotEmpty(dispositivi);
    }

    public boolean isRubrica() {
        return rubrica;
    }

    public boolean isRubricaTrusted() {
        return rubricaTrusted;
    }

    public boolean isUtenzaAzienda() {
        return utenzaAzienda;
    }

    public void setBraraRen(boolean braraRen) {
        this.braraRen = braraRen;
    }

    public void setDispositivi(List<Dispositivo> dispositivi) {
        this.dispositivi = dispositivi;
    }

    public void setInformativi(List<Informativo> informativi) {
        this.informativi = informativi;
    }

    public void setOperazioniVeloci(boolean operazioniVeloci) {
        this.operazioniVeloci = operazioniVeloci;
    }

    public void setOscuraImportoRubrica(boolean oscuraImportoRubrica) {
        this.oscuraImportoRubrica = oscuraImportoRubrica;
    }

    public void setProdotti(List<Prodotto> prodotti) {
        this.prodotti = prodotti;
    }

    public void setRubrica(boolean rubrica) {
        this.rubrica = rubrica;
    }

    public void setRubricaTrusted(boolean rubricaTrusted) {
        this.rubricaTrusted = rubricaTrusted;
    }

    public void setUtenzaAzienda(boolean utenzaAzienda) {
        this.utenzaAzienda = utenzaAzienda;
    }

}
