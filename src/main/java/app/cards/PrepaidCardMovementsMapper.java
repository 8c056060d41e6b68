/*
 * Parses a Retrofit response body with Gson into a MovimentiCartaPrepagataResponse, sets the
 * response headers on it, and returns it inside a one-item Observable that callers flatten.
 */
package app.cards;

import it.bps.scrigno.services.carte.CartaAPIService;
import it.bps.scrigno.services.carte.MovimentiCartaPrepagataResponse;

import java.util.List;

import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;

import rx.Observable;
import rx.functions.Func1;

import app.core.util.GsonRetrofitConverter;
import app.log.Logger;

public final class PrepaidCardMovementsMapper implements Func1 {
	public static final PrepaidCardMovementsMapper instance = new PrepaidCardMovementsMapper();
	
	@Override
	public final Object call(Object response) {
		Response r = (Response) response;
		// Fallback result: if the body cannot be converted, this empty instance is what gets
		// emitted.
		MovimentiCartaPrepagataResponse result = new MovimentiCartaPrepagataResponse();
		List<Header> headers = r.getHeaders();
		GsonConverter converter = new GsonRetrofitConverter();
		//converto la risposta in un oggetto di tipo MovimentiCartaPrepagataResponse
		try {
			result = (MovimentiCartaPrepagataResponse) converter.fromBody(r.getBody(), MovimentiCartaPrepagataResponse.class);
		} catch(ConversionException e) {
			Logger.e("ERRORE", e, CartaAPIService.class);
		}
		// Runs after the try in both cases, so the headers reach the consumer even when the body
		// could not be read.
		result.setHeaders(headers);
		return Observable.just(result);
	}
}
