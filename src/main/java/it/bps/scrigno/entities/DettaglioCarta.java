package it.bps.scrigno.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Card detail data: a list of key-value rows plus a card type string.
 */
public class DettaglioCarta implements Serializable {
    private List<RiepilogoKeyValues> lista;
    private String tipoCarta;

    /**
     * Stores the list reference as given, not a copy. lista has no setter, so only the type can
     * change later.
     */
    public DettaglioCarta(List<RiepilogoKeyValues> lista, String tipoCarta) {
        this.lista = lista;
        this.tipoCarta = tipoCarta;
    }

    public List<RiepilogoKeyValues> getLista() {
        return lista;
    }

    public String getTipoCarta() {
        return tipoCarta;
    }

    public void setTipoCarta(String tipoCarta) {
        this.tipoCarta = tipoCarta;
    }
}
