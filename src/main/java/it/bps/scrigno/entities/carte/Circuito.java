/*
 * Holds, for one card circuit, three lists of InfoOperative records grouped by period: daily,
 * monthly, and a combined monthly-daily list. The lists are stored and returned by reference, with
 * no copying or null checks, so a caller that changes a returned list changes this object's state.
 */
package it.bps.scrigno.entities.carte;

import java.io.Serializable;
import java.util.List;

public class Circuito implements Serializable {

    /**
     * Each list stays null until its setter runs, because the no-argument constructor leaves all
     * three unset.
     */
    private List<InfoOperative> informazioniOperativeGiornaliere;

    private List<InfoOperative> informazioniOperativeMensili;

    private List<InfoOperative> informazioniOperativeMensiliGiornaliere;

    public Circuito() {
    }

    public List<InfoOperative> getInformazioniOperativeGiornaliere() {
        return informazioniOperativeGiornaliere;
    }

    public List<InfoOperative> getInformazioniOperativeMensili() {
        return informazioniOperativeMensili;
    }

    public List<InfoOperative> getInformazioniOperativeMensiliGiornaliere() {
        return informazioniOperativeMensiliGiornaliere;
    }

    public void setInformazioniOperativeGiornaliere(List<InfoOperative> informazioniOperativeGiornaliere) {
        this.informazioniOperativeGiornaliere = informazioniOperativeGiornaliere;
    }

    public void setInformazioniOperativeMensili(List<InfoOperative> informazioniOperativeMensili) {
        this.informazioniOperativeMensili = informazioniOperativeMensili;
    }

    public void setInformazioniOperativeMensiliGiornaliere(List<InfoOperative> informazioniOperativeMensiliGiornaliere) {
        this.informazioniOperativeMensiliGiornaliere = informazioniOperativeMensiliGiornaliere;
    }
}
