/*
 * Bundles the result of an instant-transfer payment with a contact-detail response, so a single
 * value carries both outcomes. Either field may be null: the empty constructor leaves both unset,
 * and neither the constructors nor the setters check their arguments.
 */
package it.bps.scrigno.entities.bonifico;

import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java derives one from the shape
 * of the class.
 */
public class PagaIstantaneoAndManageRubricaResponse implements Serializable {

    private PagamentoBonificoIstantaneoResponse pagamentoBonificoIstantaneoResponse;
    private DettaglioContattoResponse dettaglioContattoResponse;

    /**
     * Leaves both parts null until the setters fill them.
     */
    public PagaIstantaneoAndManageRubricaResponse() {}

    public PagaIstantaneoAndManageRubricaResponse(PagamentoBonificoIstantaneoResponse pagamentoBonificoIstantaneoResponse,
                                                  DettaglioContattoResponse dettaglioContattoResponse) {
        this.pagamentoBonificoIstantaneoResponse = pagamentoBonificoIstantaneoResponse;
        this.dettaglioContattoResponse = dettaglioContattoResponse;

    }

    public DettaglioContattoResponse getDettaglioContattoResponse() {
        return dettaglioContattoResponse;
    }
    public PagamentoBonificoIstantaneoResponse getPagamentoBonificoIstantaneoResponse() {
        return pagamentoBonificoIstantaneoResponse;
    }

    public void setDettaglioContattoResponse(DettaglioContattoResponse dettaglioContattoResponse) {
        this.dettaglioContattoResponse = dettaglioContattoResponse;
    }
    public void setPagamentoBonificoIstantaneoResponse(PagamentoBonificoIstantaneoResponse pagamentoBonificoIstantaneoResponse) {
        this.pagamentoBonificoIstantaneoResponse = pagamentoBonificoIstantaneoResponse;
    }
}
