/*
 * Wraps the transfer endpoints built from the injected RestAdapter behind RxJava observables. Most
 * methods just forward to one of two Retrofit interfaces. The receipt methods map each response
 * down to its receipt string. The combined loaders use zip to join several lookups into one
 * BonificoDataModel, emitted only after every source has produced a value.
 * verificaBonificoIstantaneoEUnico runs the ordinary and instant checks side by side and turns a
 * failure on either side into an error-carrying response, so both results still reach the caller.
 */
package it.bps.scrigno.services.bonifico;

import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.entities.bonifico.CausaliIstantaneoResponse;
import it.bps.scrigno.entities.bonifico.CausaliOrdinarioResponse;
import it.bps.scrigno.entities.bonifico.CausaliValutarieBonificoResponse;
import it.bps.scrigno.entities.bonifico.NazioniResponse;
import it.bps.scrigno.entities.bonifico.PagamentoBonificoIstantaneoResponse;
import it.bps.scrigno.entities.bonifico.PagamentoBonificoResponse;
import it.bps.scrigno.entities.bonifico.RapportiBonificoResponse;
import it.bps.scrigno.entities.bonifico.VerificaBonificoIstantaneoEUnicoResponse;
import it.bps.scrigno.entities.bonifico.VerificaBonificoIstantaneoResponse;
import it.bps.scrigno.entities.bonifico.VerificaBonificoRequest;
import it.bps.scrigno.entities.bonifico.VerificaBonificoResponse;
import it.bps.scrigno.entities.bonifico.VerificaFattibilitaBonificoRequest;
import it.bps.scrigno.entities.bonifico.VerificaFattibilitaBonificoResponse;
import it.bps.scrigno.entities.quietanza.QuietanzaResponse;

import javax.inject.Inject;

import retrofit.RestAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import app.service.ApiClientHolder;

public class BonificoAPIService extends ApiClientHolder {

	/**
	 * Both interfaces are built from the same adapter in the constructor and never reassigned, so
	 * every call shares its configuration.
	 */
	private IVerificaBonificoAPI         verificaBonificoAPI;
	private IPagamentoBonificoAPI        pagamentoBonificoAPI;

	@Inject
	public BonificoAPIService(RestAdapter routesApiClient) {

		super(routesApiClient);

		// RestAdapter.create returns a proxy whose methods perform the HTTP calls declared on the
		// interface.
		verificaBonificoAPI = routesApiClient.create(IVerificaBonificoAPI.class);

		pagamentoBonificoAPI = routesApiClient.create(IPagamentoBonificoAPI.class);

	}

	public Observable<String> getQuietanza(String id) {

		// The map keeps only the receipt string. An error from the call is passed on unchanged,
		// and no default value is supplied.
		return pagamentoBonificoAPI.recuperaPDF(id).map(QuietanzaResponse::getQuietanza);

	}

	public Observable<String> getQuietanzaBonificoIstantaneo(String id) {

		return pagamentoBonificoAPI.recuperaPDFBonificoIstantaneo(id).map(QuietanzaResponse::getQuietanza);

	}

	public Observable<String> getQuietanzaBonificoTesoreria(String id) {

		return pagamentoBonificoAPI.recuperaPDFBonificoTesoreria(id).map(QuietanzaResponse::getQuietanza);

	}

	/**
	 * Payment calls forward id, tipo and the confirmation payload unchanged; this class adds no
	 * retry, scheduling or error handling.
	 */
	public Observable<PagamentoBonificoResponse> pagamentoBonifico(String id, String tipo, ConfermaBlocco confermaBlocco) {

		return pagamentoBonificoAPI.pagamentoBonifico(id, tipo, confermaBlocco);

	}

	public Observable<PagamentoBonificoIstantaneoResponse> pagamentoBonificoIstantaneo(String id, String tipo, ConfermaBlocco confermaBlocco) {

		return pagamentoBonificoAPI.pagamentoBonificoIstantaneo(id, tipo, confermaBlocco);

	}

	public Observable<CausaliValutarieBonificoResponse> recuperaCausaleValutaria() {

		return verificaBonificoAPI.recuperaCausaleValutaria();

	}

	public Observable<CausaliIstantaneoResponse> recuperaCausaliIstantaneo() {

		return verificaBonificoAPI.recuperaCausaliIstantaneo();
	}

	public Observable<CausaliOrdinarioResponse> recuperaCausaliOrdinario() {

		return verificaBonificoAPI.recuperaCausaliOrdinario();

	}

	public Observable<NazioniResponse> recuperaNazioni() {

		return verificaBonificoAPI.recuperaNazioni();

	}

	public Observable<RapportiBonificoResponse> recuperaRapporti() {

		return verificaBonificoAPI.recuperaRapporti();

	}

	public Observable<BonificoDataModel> recuperaRapportiAndCausaliIstantaneo() {

		// zip waits for one value from each call. If either call errors, the combined observable
		// errors and no model is emitted. Here the ordinary-reasons slot is null, and nazioni is
		// null through the three-argument constructor.
		return Observable.zip(recuperaRapporti(), recuperaCausaliIstantaneo(), ((rapportiBonifico, causaliBonificoIstantaneo) -> new BonificoDataModel(rapportiBonifico, causaliBonificoIstantaneo, null)));

	}

	public Observable<BonificoDataModel> recuperaRapportiAndCausaliOrdinario() {

		return Observable.zip(recuperaRapporti(), recuperaCausaliOrdinario(), ((rapportiBonifico, causaliBonificoOrdinario) -> new BonificoDataModel(rapportiBonifico, null, causaliBonificoOrdinario)));

	}

	public Observable<BonificoDataModel> recuperaRapportiCausaliIstantaneoAndNazioni() {

		// The four-argument constructor is used so countries are kept. As in the other loaders,
		// the reasons slot for the other transfer type is null.
		return Observable.zip(recuperaRapporti(), recuperaCausaliIstantaneo(), recuperaNazioni(), ((rapportiBonifico, causaliBonificoIstantaneo, nazioni) -> new BonificoDataModel(rapportiBonifico, causaliBonificoIstantaneo,
				null, nazioni)));

	}

	public Observable<BonificoDataModel> recuperaRapportiCausaliOrdinarioAndNazioni() {

		return Observable.zip(recuperaRapporti(), recuperaCausaliOrdinario(), recuperaNazioni(), ((rapportiBonifico, causaliBonificoOrdinario, nazioni) -> new BonificoDataModel(rapportiBonifico, null,
				causaliBonificoOrdinario, nazioni)));

	}

	public Observable<VerificaBonificoResponse> verificaBonifico(String id, VerificaBonificoRequest request) {

		return verificaBonificoAPI.verificaBonifico(id, request);

	}

	public Observable<VerificaBonificoIstantaneoResponse> verificaBonificoIstantaneo(String id, VerificaBonificoRequest request) {

		return verificaBonificoAPI.verificaBonificoIstantaneo(id, request);

	}

	public Observable<VerificaBonificoIstantaneoEUnicoResponse> verificaBonificoIstantaneoEUnico(String id, VerificaBonificoRequest requestOrdinario, VerificaBonificoRequest requestIstantaneo) {

		// Each branch recovers with onErrorResumeNext, so zip always gets one item per side.
		// Without it, a failure of the ordinary check would also discard a successful instant
		// check. The combiner passes the instant response first and the ordinary one second, which
		// is the reverse of the zip source order.
		return Observable.zip(verificaBonifico(id, requestOrdinario).onErrorResumeNext(e -> {

			// The error is printed and then kept on the substitute response via setError, so
			// callers detect failure by inspecting each response rather than through onError.
			e.printStackTrace();

			VerificaBonificoResponse errorResponse = new VerificaBonificoResponse();

			errorResponse.setError(e);

			return Observable.just(errorResponse);

		}).observeOn(AndroidSchedulers.mainThread()), verificaBonificoIstantaneo(id, requestIstantaneo).onErrorResumeNext(e -> {

			e.printStackTrace();

			VerificaBonificoIstantaneoResponse errorResponse = new VerificaBonificoIstantaneoResponse();

			errorResponse.setError(e);

			return Observable.just(errorResponse);

		}).observeOn(AndroidSchedulers.mainThread()), (verificaBonificoResponse, verificaBonificoIstantaneoResponse) -> new VerificaBonificoIstantaneoEUnicoResponse(verificaBonificoIstantaneoResponse, verificaBonificoResponse));

	}

	/**
	 * The feasibility check is the only forwarding call here that takes no id.
	 */
	public Observable<VerificaFattibilitaBonificoResponse> verificaFattibilita(VerificaFattibilitaBonificoRequest fattibilitaBonificoRequest) {

		return verificaBonificoAPI.verificaFattibilita(fattibilitaBonificoRequest);

	}

}
