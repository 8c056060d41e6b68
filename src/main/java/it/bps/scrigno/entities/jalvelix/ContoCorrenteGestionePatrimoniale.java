/*
 * Final ContoCorrenteFondo subtype with no fields or behaviour of its own; the constructor passes
 * all six values straight to the parent.
 */
package it.bps.scrigno.entities.jalvelix;

public final class ContoCorrenteGestionePatrimoniale extends ContoCorrenteFondo {
    public ContoCorrenteGestionePatrimoniale(String codiceFiliale, String idRapporto, String intestazione, String label, String numeroRapporto, boolean multilinea) {
        super(codiceFiliale, idRapporto, intestazione, label, numeroRapporto, multilinea);
    }
}
