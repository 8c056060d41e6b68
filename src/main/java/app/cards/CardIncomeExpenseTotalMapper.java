/*
 * Parses a Retrofit response body with Gson into a TotaleEntrateUsciteCartaResponse, copies the
 * response headers onto it, and wraps it in a one-item Observable, so callers flatten it, for
 * example with flatMap.
 */
package app.cards;

import it.bps.scrigno.services.carte.CartaAPIService;
import it.bps.scrigno.services.carte.TotaleEntrateUsciteCartaResponse;

import java.util.List;

import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;

import rx.Observable;
import rx.functions.Func1;

import app.core.util.GsonRetrofitConverter;
import app.log.Logger;

public final class CardIncomeExpenseTotalMapper implements Func1 {
	public static final CardIncomeExpenseTotalMapper instance = new CardIncomeExpenseTotalMapper();
	
	@Override
	public final Object call(Object response) {
		Response r = (Response) response;
		// Emitted in place of an error if conversion fails; the catch below only logs, so this
		// default still receives the headers.
		TotaleEntrateUsciteCartaResponse result = new TotaleEntrateUsciteCartaResponse();
		List<Header> headers = r.getHeaders();
		GsonConverter converter = new GsonRetrofitConverter();
		try {
			result = (TotaleEntrateUsciteCartaResponse) converter.fromBody(r.getBody(), TotaleEntrateUsciteCartaResponse.class);
		} catch(ConversionException e) {
			Logger.e("ERRORE", e, CartaAPIService.class);
		}
		result.setHeaders(headers);
		return Observable.just(result);
	}
}
