package it.bps.scrigno.services.rubrica;

import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.entities.rubrica.RubricaResponse;

import rx.functions.Func2;

/**
 * Combines the contact list with the user's own contact: the list, marked with the id of "my
 * contact".
 */
public final class ZipFunctions {

    public static final Func2<RubricaResponse, DettaglioContattoResponse, RubricaResponse> RESPONSE_ZIPPER =
            (rubrica, myContact) -> {
                if (myContact != null) {
                    rubrica.setIdMyContact(myContact.getIdContatto());
                }
                return rubrica;
            };

    private ZipFunctions() {
    }
}
