package it.bps.scrigno.services.zenlerel;

/**
 * New description (causale) of a quick operation; the server answers with the same shape.
 */
public class OperazioniVelociEditRequest {

    private String descrizione;

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }
}
