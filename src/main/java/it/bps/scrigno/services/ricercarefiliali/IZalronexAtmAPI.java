/*
 * Describes, as Retrofit 1 annotations, two GET requests to a servlet path that the caller names.
 * Each is answered with an Observable of ZalronexAtmResponse. Both send fixed licensing and
 * project values plus a search point and radius; the second form adds a layer filter and a result
 * cap. ZalronexAtmAPIService builds the implementation and picks a form by whether idLayer is
 * empty.
 */
package it.bps.scrigno.services.ricercarefiliali;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface IZalronexAtmAPI {

    /**
     * Every value goes out as text. lng is sent as x and lat as y, so a caller that passes
     * latitude first swaps the axes. Retrofit leaves out a query parameter whose value is null.
     */
    @GET("/{servlet}")
    Observable<ZalronexAtmResponse> 
            getZalronexAtm(
                          @Path("servlet") String servlet
                    		   ,@Query("method_name") String method_name
                    		   ,@Query("licenza") String licenza
                    		   ,@Query("progetto") String progetto
                    		   ,@Query("frontend") String frontend
                    		   ,@Query("output") String output
                    		   ,@Query("x") String lng
                    		   ,@Query("y") String lat
                    		   ,@Query("distanza") String distanza
        );

    /**
     * Adds idLayer and maxResult. The argument order differs from getZalronexAtm, so positional
     * callers must follow this one.
     */
    @GET("/{servlet}")
    Observable<ZalronexAtmResponse> 
            getZalronexOAtm(
                          @Path("servlet") String servlet
                    		   ,@Query("method_name") String method_name
                    		   ,@Query("licenza") String licenza
                    		   ,@Query("progetto") String progetto
                    		   ,@Query("frontend") String frontend
                                ,@Query("idLayer") String idLayer
                    		   ,@Query("output") String output
                    		   ,@Query("x") String lng
                    		   ,@Query("y") String lat
                    		   ,@Query("distanza") String distanza
                    		   ,@Query("maxResult") String maxResult
        );

}
