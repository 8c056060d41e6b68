/*
 * Account record built by one of two constructors, exposed through getters and compared by
 * idRapporto alone. Only multilinea can change after construction, through its setter, and
 * describe returns the label. The cointestatari list is stored as passed, with no copy made here.
 */
package it.bps.scrigno.entities.symerix;

import java.io.Serializable;
import java.util.List;

import app.auth.dialog.Describable;

public final class Rapporto implements Describable, Serializable {

    private final int idRapporto;
    private final String numeroRapporto;
    private final String intestazione;
    private final String label;
    private final List<Anagrafica> cointestatari;
    private boolean azienda;
    private final String contoAddebito;
    private boolean multilinea;

    /**
     * Used when a separate contoAddebito is known; multilinea is left at its default false.
     */
    public Rapporto(int idRapporto, String numeroRapporto, String intestazione, String label,
                    List<Anagrafica> cointestatari, String contoAddebito, boolean azienda) {
        this.idRapporto = idRapporto;
        this.numeroRapporto = numeroRapporto;
        this.intestazione = intestazione;
        this.label = label;
        this.cointestatari = cointestatari;
        this.azienda = azienda;
        this.contoAddebito = contoAddebito;
    }

    /**
     * Variant without contoAddebito: contoAddebito is set to label, so both getters return the
     * same string, and multilinea comes from the argument.
     */
    public Rapporto(int idRapporto, String numeroRapporto, String intestazione, String label,
                    List<Anagrafica> cointestatari, boolean azienda, boolean multilinea) {
        this.idRapporto = idRapporto;
        this.numeroRapporto = numeroRapporto;
        this.intestazione = intestazione;
        this.label = label;
        this.cointestatari = cointestatari;
        this.azienda = azienda;
        this.contoAddebito = label;
        this.multilinea = multilinea;
    }

    @Override
    public String describe() {
        return label;
    }

    /**
     * Equality looks only at idRapporto, so two Rapporto objects with different labels but the
     * same id, such as two built with the -1 fallback of OriginalRapporto, are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Rapporto.class != o.getClass()) return false;

        Rapporto rapporto = (Rapporto) o;

        return idRapporto == rapporto.idRapporto;

    }

    public List<Anagrafica> getCointestatari() {
        return cointestatari;
    }

    public String getContoAddebito() {
        return contoAddebito;
    }

    public int getIdRapporto() {
        return idRapporto;
    }

    public String getIntestazione() {
        return intestazione;
    }

    public String getLabel() {
        return label;
    }

    public String getNumeroRapporto() {
        return numeroRapporto;
    }

    /**
     * Returns the id itself, matching equals: equal ids give equal hash codes.
     */
    @Override
    public int hashCode() {
        return idRapporto;
    }

    public boolean isAzienda() {
        return azienda;
    }

    public boolean isMultilinea() {
        return multilinea;
    }

    public void setMultilinea(boolean multilinea) {
        this.multilinea = multilinea;
    }
}
