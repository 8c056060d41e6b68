/*
 * Parses a Retrofit response body with Gson into a TotaleEntrateUsciteContoResponse, attaches the
 * response headers, and returns it inside a one-item Observable, so callers must flatten it, for
 * example with flatMap.
 */
package app.accounts;

import it.bps.scrigno.services.conto.ContoAPIService;
import it.bps.scrigno.services.conto.TotaleEntrateUsciteContoResponse;

import java.util.List;

import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;

import rx.Observable;
import rx.functions.Func1;

import app.core.util.GsonRetrofitConverter;
import app.log.Logger;

public final class AccountIncomeExpenseTotalMapper implements Func1 {
	public static final AccountIncomeExpenseTotalMapper instance = new AccountIncomeExpenseTotalMapper();
	
	@Override
	public final Object call(Object response) {
		Response r = (Response) response;
		// Kept if parsing throws: the error is only logged, and this default object still gets the
		// headers and is emitted.
		TotaleEntrateUsciteContoResponse result = new TotaleEntrateUsciteContoResponse();
		List<Header> headers = r.getHeaders();
		GsonConverter converter = new GsonRetrofitConverter();
		try {
			result = (TotaleEntrateUsciteContoResponse) converter.fromBody(r.getBody(), TotaleEntrateUsciteContoResponse.class);
		} catch(ConversionException e) {
			Logger.e("ERRORE", e, ContoAPIService.class);
		}
		result.setHeaders(headers);
		return Observable.just(result);
	}
}
