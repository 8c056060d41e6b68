/*
 * Extends DettagliPagamento with a public causale string, so an instance carries both causale and
 * the inherited importo.
 */
package it.bps.scrigno.entities.symerix;

import java.io.Serializable;

public class DettagliPagamentoBollettinoBianco extends DettagliPagamento implements Serializable {

    public String causale;

    public String getCausale() {
        return causale;
    }

    public void setCausale(String causale) {
        this.causale = causale;
    }
}
