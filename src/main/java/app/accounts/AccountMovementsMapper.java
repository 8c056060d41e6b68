/*
 * Parses a Retrofit response body with Gson into a MovimentiContoResponse, copies the headers onto
 * it, and returns it wrapped in a one-item Observable for flattening.
 */
package app.accounts;

import it.bps.scrigno.services.conto.ContoAPIService;
import it.bps.scrigno.services.conto.MovimentiContoResponse;

import java.util.List;

import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;

import rx.Observable;
import rx.functions.Func1;

import app.core.util.GsonRetrofitConverter;
import app.log.Logger;

public final class AccountMovementsMapper implements Func1 {
	/**
	 * Shared instance; call keeps no state and builds a new converter each time.
	 */
	public static final AccountMovementsMapper instance = new AccountMovementsMapper();
	
	@Override
	public final Object call(Object response) {
		Response r = (Response) response;
		// Fallback value: on a ConversionException this default object, not an error, is emitted
		// with the headers.
		MovimentiContoResponse result = new MovimentiContoResponse();
		List<Header> headers = r.getHeaders();
		GsonConverter converter = new GsonRetrofitConverter();
		try {
			result = (MovimentiContoResponse) converter.fromBody(r.getBody(), MovimentiContoResponse.class);
		} catch(ConversionException e) {
			Logger.e("ERRORE", e, ContoAPIService.class);
		}
		result.setHeaders(headers);
		return Observable.just(result);
	}
}
