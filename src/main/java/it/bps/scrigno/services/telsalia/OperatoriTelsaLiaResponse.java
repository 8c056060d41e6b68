/*
 * Wraps the list of phone operators returned by the operators call. The list is stored and
 * returned as given, and it stays null until set.
 */
package it.bps.scrigno.services.telsalia;

import it.bps.scrigno.entities.telsalia.GestoreTelefonico;

import java.util.List;

public class OperatoriTelsaLiaResponse {

    private List<GestoreTelefonico> operatoriTelefonici;

    public List<GestoreTelefonico> getOperatoriTelefonici() {
        return operatoriTelefonici;
    }

    public void setOperatoriTelefonici(List<GestoreTelefonico> operatoriTelefonici) {
        this.operatoriTelefonici = operatoriTelefonici;
    }

}
