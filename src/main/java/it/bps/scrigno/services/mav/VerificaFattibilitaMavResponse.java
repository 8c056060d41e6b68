/*
 * Result of the stato-pagabilita POST: a BodyVerificaMav plus two int status fields.
 */
package it.bps.scrigno.services.mav;

import it.bps.scrigno.entities.mav.BodyVerificaMav;

public class VerificaFattibilitaMavResponse{
    private BodyVerificaMav body;
    /**
     * Both status fields are primitive ints, so they default to 0 and can never be null.
     */
    private int statusCode;
    private int statusCodeValue;

    public BodyVerificaMav getBody() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getStatusCodeValue() {
        return statusCodeValue;
    }

    public void setBody(BodyVerificaMav body) {
        this.body = body;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusCodeValue(int statusCodeValue) {
        this.statusCodeValue = statusCodeValue;
    }
}
