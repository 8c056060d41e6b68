/*
 * Declares the Retrofit POST that fetches phone top-up denominations for one operator and phone
 * number.
 */
package it.bps.scrigno.services.telsalia;

import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * ITagliTelsaLiaAPI.java
 * Retrofit API declaration for fetch data from {@link ITagliTelsaLiaAPI#tagliOperatori(String, String, long, String, String, String)}
 */
@FunctionalInterface
public interface ITagliTelsaLiaAPI {

    /**
     * Operator id and name fill the path segments, while prefix, number and account id go as query
     * parameters. TelsaLiaAPIService passes an empty string as the body.
     */
    @POST("/v1.0/operatoritelefonici/{idOperatore}/{nomeOperatore}/tagli-telsalia")
    Observable<TagliTelsaLiaResponse> tagliOperatori(
            @Query("prefisso_telefono") String telefonoPrefisso,
            @Query("numero_telefono") String telefonoNumero,
            @Path("idOperatore") long idOperatore,
            @Path("nomeOperatore") String nomeOperatore,
            @Query("id_conto") String idRapportoDebito,
            @Body String empty
    );

}
