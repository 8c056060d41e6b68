/*
 * Holds one deposit account's details: category, linked current account, branch, heading, account
 * number and a list of Figura entries. All are fixed at construction and exposed through getters
 * only.
 */
package it.bps.scrigno.entities.jalvelix.depositotitoli;

import java.util.List;

public class DettaglioRapportoDepositoTitoli {
    private final String categoriaDeposito;
    private final String contoCorrenteCollegato;
    private final List<Figura> figure;
    private final String filiale;
    private final String intestazione;
    private final String numeroRapporto;

    /**
     * Arguments map to fields by position, and five of the six are Strings, so swapping two String
     * arguments still compiles. Nothing is checked, so null values are stored as given.
     */
    public DettaglioRapportoDepositoTitoli(String categoriaDeposito, String contoCorrenteCollegato, List<Figura> figure,
                                           String filiale, String intestazione, String numeroRapporto) {
        this.categoriaDeposito = categoriaDeposito;
        this.contoCorrenteCollegato = contoCorrenteCollegato;
        this.figure = figure;
        this.filiale = filiale;
        this.intestazione = intestazione;
        this.numeroRapporto = numeroRapporto;
    }

    public String getCategoriaDeposito() {
        return categoriaDeposito;
    }

    public String getContoCorrenteCollegato() {
        return contoCorrenteCollegato;
    }

    /**
     * Returns the same list object passed to the constructor, not a copy.
     */
    public List<Figura> getFigure() {
        return figure;
    }

    public String getFiliale() {
        return filiale;
    }

    public String getIntestazione() {
        return intestazione;
    }

    public String getNumeroRapporto() {
        return numeroRapporto;
    }
}
