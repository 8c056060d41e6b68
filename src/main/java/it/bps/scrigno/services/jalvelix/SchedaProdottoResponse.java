/*
 * Response body for the scheda-prodotto calls, carrying a single schedaProdotto string.
 */
package it.bps.scrigno.services.jalvelix;

public class SchedaProdottoResponse {
    private String schedaProdotto;

    public String getSchedaProdotto() {
        return schedaProdotto;
    }

    public void setSchedaProdotto(String scheda) {
        this.schedaProdotto = scheda;
    }
}
