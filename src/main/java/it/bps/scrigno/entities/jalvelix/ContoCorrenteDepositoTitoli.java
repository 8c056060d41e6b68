/*
 * ContoCorrenteFondo subtype adding no fields or behaviour; the constructor forwards all six
 * values unchanged.
 */
package it.bps.scrigno.entities.jalvelix;

public class ContoCorrenteDepositoTitoli extends ContoCorrenteFondo {
    public ContoCorrenteDepositoTitoli(String codiceFiliale, String idRapporto, String intestazione, String label, String numeroRapporto, boolean multilinea) {
        super(codiceFiliale, idRapporto, intestazione, label, numeroRapporto, multilinea);
    }
}
