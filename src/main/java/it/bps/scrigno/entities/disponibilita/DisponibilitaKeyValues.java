/*
 * Serializable row that carries a label with two BigDecimal values, dare and avere, all given at
 * construction and replaceable later through the setters.
 */
package it.bps.scrigno.entities.disponibilita;

import java.io.Serializable;
import java.math.BigDecimal;

public class DisponibilitaKeyValues implements Serializable {
    private String label;
    private BigDecimal valoreDare;
    private BigDecimal valoreAvere;

    /**
     * The argument order is dare before avere, the reverse of the getter order below, so swapping
     * the two arguments at a call site would silently exchange the two columns.
     */
    public DisponibilitaKeyValues(String label, BigDecimal valoreDare, BigDecimal valoreAvere) {
        this.label = label;
        this.valoreDare = valoreDare;
        this.valoreAvere = valoreAvere;
    }

    public String getLabel() {
        return label;
    }

    public BigDecimal getValoreAvere() {
        return valoreAvere;
    }

    public BigDecimal getValoreDare() {
        return valoreDare;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValoreAvere(BigDecimal valoreAvere) {
        this.valoreAvere = valoreAvere;
    }

    public void setValoreDare(BigDecimal valoreDare) {
        this.valoreDare = valoreDare;
    }
}
