/*
 * Adds no state or behaviour to ContoCorrenteFondo; the constructor forwards all six arguments in
 * order, giving only a distinct type.
 */
package it.bps.scrigno.entities.jalvelix.contodeposito;

import it.bps.scrigno.entities.jalvelix.ContoCorrenteFondo;

public class ContoCorrenteContiDeposito extends ContoCorrenteFondo{

    public ContoCorrenteContiDeposito(String iban, String alias, String valuta, String disponibile, String status, boolean isEnabled) {
        super(iban, alias, valuta, disponibile, status, isEnabled);
    }
}
