package it.bps.scrigno.entities.bonifico;

import java.io.Serializable;

/**
 * Body of the transfer stato-pagabilita POST: the payee IBAN whose reachability is checked.
 */
public class VerificaFattibilitaBonificoRequest implements Serializable {

    private String iban;

    public VerificaFattibilitaBonificoRequest(String iban) {
        this.iban = iban;
    }

    public String getIban() {
        return iban;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }
}
