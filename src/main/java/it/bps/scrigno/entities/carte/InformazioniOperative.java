/*
 * Forms the top of the card operating-data tree: one Circuito for each of four circuits, and each
 * Circuito holds the period lists of InfoOperative entries. Any circuit reference may be null
 * because it was never set or was set to null, so readers must check each one before walking its
 * lists.
 */
package it.bps.scrigno.entities.carte;

import java.io.Serializable;

public class InformazioniOperative implements Serializable {

    private Circuito circuitoMaestro;

    private Circuito circuitoMastercard;

    private Circuito circuitoPagoBancomat;

    private Circuito circuitoVisa;

    /**
     * Leaves all four circuits null.
     */
    public InformazioniOperative() {
    }

    public Circuito getCircuitoMaestro() {
        return circuitoMaestro;
    }

    public Circuito getCircuitoMastercard() {
        return circuitoMastercard;
    }

    public Circuito getCircuitoPagoBancomat() {
        return circuitoPagoBancomat;
    }

    public Circuito getCircuitoVisa() {
        return circuitoVisa;
    }

    public void setCircuitoMaestro(Circuito circuitoMaestro) {
        this.circuitoMaestro = circuitoMaestro;
    }

    public void setCircuitoMastercard(Circuito circuitoMastercard) {
        this.circuitoMastercard = circuitoMastercard;
    }

    public void setCircuitoPagoBancomat(Circuito circuitoPagoBancomat) {
        this.circuitoPagoBancomat = circuitoPagoBancomat;
    }

    public void setCircuitoVisa(Circuito circuitoVisa) {
        this.circuitoVisa = circuitoVisa;
    }
}
