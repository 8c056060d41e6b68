/*
 * Immutable detail record for one rapporto: eight text fields and a multilinea flag, all set by
 * the constructor and read through getters.
 */
package it.bps.scrigno.entities.jalvelix;

public final class DettaglioRapportoGestionePatrimoniale {

    private final String categoriaDeposito;
    private final String contoCorrenteCollegato;
    private final String filiale;
    private final String intestazione;
    private final String label;
    private final String lineaGestione;
    private final boolean multilinea;
    private final String numeroRapporto;
    /**
     * Set as the last constructor argument; nothing here ties it to the multilinea flag, so it is
     * stored whether multilinea is true or false.
     */
    private final String categoriaMultilinea;

    /**
     * The eight String parameters are positional and of one type, so a swapped argument compiles
     * and just shows the wrong value; multilinea sits seventh, between lineaGestione and
     * numeroRapporto, and categoriaMultilinea comes last.
     */
    public DettaglioRapportoGestionePatrimoniale(String categoriaDeposito, String contoCorrenteCollegato, String filiale, String intestazione, String label, String lineaGestione, boolean multilinea, String numeroRapporto, String categoriaMultilinea) {
        this.categoriaDeposito = categoriaDeposito;
        this.contoCorrenteCollegato = contoCorrenteCollegato;
        this.filiale = filiale;
        this.intestazione = intestazione;
        this.label = label;
        this.lineaGestione = lineaGestione;
        this.multilinea = multilinea;
        this.numeroRapporto = numeroRapporto;
        this.categoriaMultilinea = categoriaMultilinea;
    }

    public String getCategoriaDeposito() {
        return categoriaDeposito;
    }

    public String getCategoriaMultilinea() {
        return categoriaMultilinea;
    }

    public String getContoCorrenteCollegato() {
        return contoCorrenteCollegato;
    }

    public String getFiliale() {
        return filiale;
    }

    public String getIntestazione() {
        return intestazione;
    }

    public String getLabel() {
        return label;
    }

    public String getLineaGestione() {
        return lineaGestione;
    }

    public String getNumeroRapporto() {
        return numeroRapporto;
    }

    public boolean isMultilinea() {
        return multilinea;
    }
}
