/*
 * Mutable pairing of a currency code with a Saldo from the entities package. Both references start
 * null and are set only by the setters.
 */
package it.bps.scrigno.entities.disponibilita;

import it.bps.scrigno.entities.Saldo;

public class SaldoDivisa {
    private String divisa;
    private Saldo saldo;

    public String getDivisa() {
        return divisa;
    }

    public Saldo getSaldo() {
        return saldo;
    }

    public void setDivisa(String divisa) {
        this.divisa = divisa;
    }

    public void setSaldo(Saldo saldo) {
        this.saldo = saldo;
    }
}
