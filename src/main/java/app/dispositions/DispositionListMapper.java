/*
 * Parses a Retrofit response body with Gson into an ElencoDisposizioniResponse, attaches the
 * response headers, and returns it wrapped in a one-item Observable, so callers flatten it, for
 * example with flatMap.
 */
package app.dispositions;

import it.bps.scrigno.services.dispositive.DispositiveAPIService;
import it.bps.scrigno.services.dispositive.ElencoDisposizioniResponse;

import java.util.List;

import retrofit.client.Header;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;

import rx.Observable;
import rx.functions.Func1;

import app.core.util.GsonRetrofitConverter;
import app.log.Logger;

public final class DispositionListMapper implements Func1 {
	public static final DispositionListMapper instance = new DispositionListMapper();
	
	@Override
	public final Object call(Object response) {
		Response r = (Response) response;
		// Default instance emitted when conversion throws; the failure is only logged with
		// DispositiveAPIService.class, never propagated.
		ElencoDisposizioniResponse result = new ElencoDisposizioniResponse();
		List<Header> headers = r.getHeaders();
		GsonConverter converter = new GsonRetrofitConverter();
		try {
			result = (ElencoDisposizioniResponse) converter.fromBody(r.getBody(), ElencoDisposizioniResponse.class);
		} catch(ConversionException e) {
			Logger.e("ERRORE", e, DispositiveAPIService.class);
		}
		result.setHeaders(headers);
		return Observable.just(result);
	}
}
