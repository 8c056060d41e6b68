/*
 * Parses a Retrofit response body with Gson into a MovimentiCartaResponse, adds the response
 * headers, and emits it as a single-item Observable.
 */
package app.cards;

import it.bps.scrigno.services.carte.CartaAPIService;
import it.bps.scrigno.services.carte.MovimentiCartaResponse;

import java.util.List;

import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;

import rx.Observable;
import rx.functions.Func1;

import app.core.util.GsonRetrofitConverter;
import app.log.Logger;

public final class CardMovementsMapper implements Func1 {
	public static final CardMovementsMapper instance = new CardMovementsMapper();
	
	@Override
	public final Object call(Object response) {
		Response r = (Response) response;
		// Default result that survives a ConversionException, so a bad body yields an empty
		// response with headers rather than an error.
		MovimentiCartaResponse result = new MovimentiCartaResponse();
		List<Header> headers = r.getHeaders();
		GsonConverter converter = new GsonRetrofitConverter();
		try {
			result = (MovimentiCartaResponse) converter.fromBody(r.getBody(), MovimentiCartaResponse.class);
		} catch(ConversionException e) {
			Logger.e("ERRORE", e, CartaAPIService.class);
		}
		result.setHeaders(headers);
		return Observable.just(result);
	}
}
