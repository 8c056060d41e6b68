/*
 * Holds the state the account detail screen shows: the Risultato, its key/value list and an
 * account id, plus two further string fields. It is a plain getter/setter holder.
 * DettaglioContoFragment fills it in onCreateView in a fixed order: Risultato, then list, then id,
 * and reads the list back for rows and sharing.
 */
package it.bps.scrigno.features.dettaglio;

import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.Risultato;
import it.bps.scrigno.services.conto.ContoManager;

import java.util.List;

import javax.inject.Inject;

public class DettaglioContoViewModel {

    private ContoManager contoManager;
    public Risultato risultato;
    /**
     * The list shared by the row-building loop and by the share text lookup; it must be set before
     * either runs.
     */
    public List<RiepilogoKeyValues> listaValori;
    /**
     * Starts as "0" until setIdRapporto runs. The fragment overwrites it with the argument string,
     * and Bundle.getString returns null when the key is absent.
     */
    private String idRapporto  = "0";
    public String rapporto;
    public String intestazione;

    @Inject
    public DettaglioContoViewModel(ContoManager contoManager) {
        this.contoManager = contoManager;
    }

    public String getRapporto() {
        return rapporto;
    }

    public void setRapporto(String rapporto) {
        this.rapporto = rapporto;
    }

    public String getIntestazione() {
        return intestazione;
    }

    public void setIntestazione(String intestazione) {
        this.intestazione = intestazione;
    }

    public List<RiepilogoKeyValues> getListaValori() {
        return listaValori;
    }

    public void setListaValori(List<RiepilogoKeyValues> listaValori) {
        this.listaValori = listaValori;
    }

    public String getIdRapporto() {
        return idRapporto;
    }

    public void setIdRapporto(String idRapporto) {
        this.idRapporto = idRapporto;
    }

    public Risultato getRisultato() {
        return risultato;
    }

    public void setRisultato(Risultato risultato) {
        this.risultato = risultato;
    }

}
