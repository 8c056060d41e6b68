/*
 * Parses a Retrofit response body with Gson into a TotaleEntrateUsciteCartaPrepagataResponse,
 * copies the headers onto it, and wraps it in a one-item Observable.
 */
package app.cards;

import it.bps.scrigno.services.carte.CartaAPIService;
import it.bps.scrigno.services.carte.TotaleEntrateUsciteCartaPrepagataResponse;

import java.util.List;

import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;

import rx.Observable;
import rx.functions.Func1;

import app.core.util.GsonRetrofitConverter;
import app.log.Logger;

public final class PrepaidCardIncomeExpenseTotalMapper implements Func1 {
	public static final PrepaidCardIncomeExpenseTotalMapper instance = new PrepaidCardIncomeExpenseTotalMapper();
	
	@Override
	public final Object call(Object response) {
		Response r = (Response) response;
		// Stays in place when conversion throws, because the catch only logs and does not rethrow.
		TotaleEntrateUsciteCartaPrepagataResponse result = new TotaleEntrateUsciteCartaPrepagataResponse();
		List<Header> headers = r.getHeaders();
		GsonConverter converter = new GsonRetrofitConverter();
		try {
			result = (TotaleEntrateUsciteCartaPrepagataResponse) converter.fromBody(r.getBody(), TotaleEntrateUsciteCartaPrepagataResponse.class);
		} catch(ConversionException e) {
			Logger.e("ERRORE", e, CartaAPIService.class);
		}
		result.setHeaders(headers);
		// Wrapping in Observable.just means this mapper suits flatMap; with map the downstream
		// would receive an Observable instead of the response.
		return Observable.just(result);
	}
}
