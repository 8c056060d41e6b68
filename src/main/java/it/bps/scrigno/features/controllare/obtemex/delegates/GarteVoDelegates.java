/*
 * Turns a GarteVo detail response into the label/value rows of one disposition's detail, and
 * serves its receipt. getDettaglioBonifico asks dispositiveManager for the detail by the
 * disposition's id and type. When the response is emitted, it maps it into a DettaglioContent in a
 * fixed order: header, send date, amounts, fees, account, debtor, note, creditor body, notice
 * code, reason and state. While mapping, it writes the notice code and the payment context code
 * into the shared garteVoManager. getQuietanza reads those two values back, so it depends on a
 * detail having been emitted on the same manager first.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.dispositive.DettaglioGarteVoModello3Response;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.gartevo.GarteVoManager;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.obtemex.presenter.SpanUtils;

import rx.Observable;
import rx.functions.Func1;

import app.obtemex.contract.DettaglioProvider;
import app.obtemex.contract.QuietanzaOperations;
import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;
import app.core.util.StringMasker;

/**
 * Builds the GarteVo detail rows and serves the receipt. The receipt relies on codes that
 * getDettaglioBonifico stores in garteVoManager while mapping the detail response.
 */
public class GarteVoDelegates implements DettaglioProvider, QuietanzaOperations {
	/**
	 * Used only by getDettaglioBonifico to request the detail response.
	 */
	public DispositiveManager dispositiveManager;
	/**
	 * Shared holder of the two receipt codes. Every mapped detail overwrites them, and
	 * getQuietanza reads whatever was written last.
	 */
	public GarteVoManager garteVoManager;
	/**
	 * Supplies each row's caption from string resources, and the state value from the
	 * disposition's state code.
	 */
	public LabelResolver      stringResolver;

	/**
	 * Stores the collaborators as given, with no checks, so a null argument only fails when the
	 * method that uses it runs.
	 */
	public GarteVoDelegates(DispositiveManager dispositiveManager, LabelResolver stringResolver, GarteVoManager garteVoManager) {
		this.dispositiveManager = dispositiveManager;
		this.stringResolver = stringResolver;
		this.garteVoManager=garteVoManager;
	}

	/**
	 * Always true, whether or not any detail has been mapped yet to fill the codes that
	 * getQuietanza needs.
	 */
	@Override public boolean isQuietanzaAvailable() {
		return true;
	}

	/**
	 * Each emitted response gets its own beans list, so rows never carry over from one call to the
	 * next.
	 */
	@Override
	public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
		// getTipo() must not be null: toString() runs while the request arguments are built,
		// before any Observable exists. Row building and the garteVoManager updates happen inside
		// map, so they run only when the response is emitted to a subscriber.
		return dispositiveManager.recuperaDettaglioGarteVoModello3(disposizione.getIdDisposizione(), disposizione.getTipo()
		                                                                                                        .toString())
		                         .map(new Func1<DettaglioGarteVoModello3Response, DettaglioContent>() {
			                         @Override
			                         public DettaglioContent call(DettaglioGarteVoModello3Response dettaglioBollettoResponse) {
				                         // The order in which rows are added here is the order of
				                         // the list handed to DettaglioContent at the end.
				                         ArrayList<DisposizioneLabelViewModel> beans = new ArrayList<>();
				                         TextStyle lightTextView = TextStyle.TextStyles.light;
				                         TextStyle regularTextView = TextStyle.TextStyles.regular;
				                         // Chosen from the disposition's state code and used only
				                         // for the state value in the last row.
				                         TextStyle stateTextView = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());

				                         // Header
				                         TextStyle headerTextView = new TextStyle("Montserrat-Regular",
				                                                                    14,
				                                                                    R.color.text__list_controllare,
				                                                                    false);
				                         // The caption is the header text itself, which
				                         // createLabelBuilder receives together with beans.
				                         String titoloPrelievoContanti = stringResolver.getStringResource(R.string.pagppa);
				                         LabelText headTextView = new LabelText(titoloPrelievoContanti,
				                                                                headerTextView);
				                         StringBuilder headText = SpanUtils.createLabelBuilder(beans,
				                                                                               new DisposizioneLabelViewModel(headTextView));
					                     // Appends the disposition's text to the builder with a
					                     // single space as separator, before buildLabelText turns
					                     // the builder into a string.
					                     SpanUtils.appendDisposizioneText(disposizione, headText, " ");
				                         String headText2 = SpanUtils.buildLabelText(disposizione,  headText);

				                         // Data Invio
				                         String dataInvioLabel = stringResolver.getStringResource(R.string.obtemex_data_invio);
				                         LabelText dataInvioText = new LabelText(dataInvioLabel, lightTextView);
				                         // The send-date value is the string built from the header
				                         // builder, not a separate field of the response.
				                         String dataInvio = headText2;
				                         LabelText dataInvioTextView = new LabelText(dataInvio, regularTextView);
				                         beans.add(new DisposizioneLabelViewModel(dataInvioText, dataInvioTextView));

				                         // importo Totale
				                         if (disposizione.getImporto() != null) {
					                         String impTotaleLabel = stringResolver.getStringResource(R.string.obtemex_importo_totale);
					                         LabelText impTotaleText = new LabelText(impTotaleLabel, lightTextView);
					                         BigDecimal valoreImporto = disposizione.getImporto().getImporto();
					                         String valoreImpTotale = SpanUtils.formatAmount(disposizione, valoreImporto);
					                         LabelText impTotaleTextView = new LabelText(valoreImpTotale, regularTextView);
					                         beans.add(new DisposizioneLabelViewModel(impTotaleText, impTotaleTextView));
				                         }

				                         // importo
				                         if (dettaglioBollettoResponse.getImporto() != null) {
					                         String importoLabel = stringResolver.getStringResource(R.string.obtemex_importo);
					                         LabelText importoText = new LabelText(importoLabel, lightTextView);
					                         BigDecimal valoreImporto = dettaglioBollettoResponse.getImporto()
					                                                                             .getImporto();
					                         String valoreimporto = SpanUtils.formatAmount(disposizione, valoreImporto);
					                         LabelText importoTextView = new LabelText(valoreimporto, regularTextView);
					                         beans.add(new DisposizioneLabelViewModel(importoText, importoTextView));
				                         }

				                         // commissioni
				                         if (dettaglioBollettoResponse.getCommissioni() != null) {
					                         String importoLabel = stringResolver.getStringResource(R.string.obtemex_commissioni);
					                         LabelText importoText = new LabelText(importoLabel, lightTextView);
					                         BigDecimal valoreImporto = dettaglioBollettoResponse.getCommissioni();
					                         String valoreimporto = SpanUtils.formatAmount(disposizione, valoreImporto);
					                         LabelText importoTextView = new LabelText(valoreimporto, regularTextView);
					                         beans.add(new DisposizioneLabelViewModel(importoText, importoTextView));
				                         }

				                         // Numero Rapporto
				                         String numeroRapportoLabel = stringResolver.getStringResource(R.string.obtemex_bolletta_numeroRapporto);
				                         // When the account code is null, no account row is added
				                         // at all.
				                         String rapporto = disposizione.getCodiceRapporto();
				                         if (rapporto != null) {
					                         LabelText numeroRapportoText;
					                         DisposizioneLabelViewModel viewModel;
					                         // A code of exactly 16 characters is shown through
					                         // StringMasker.formatMaskedCard. Any other length,
					                         // for example 12 characters, takes the else branch
					                         // and is shown unchanged. Both branches use the same
					                         // caption and styles.
					                         if (rapporto.length() == 16) {
						                         numeroRapportoText = new LabelText(numeroRapportoLabel,
						                                                            lightTextView);
						                         String finalRapporto = StringMasker.formatMaskedCard(rapporto);
						                         LabelText numeroRapportoTextView = new LabelText(finalRapporto,
						                                                                          regularTextView);
						                         viewModel = new DisposizioneLabelViewModel(numeroRapportoText,
						                                                                    numeroRapportoTextView);

					                         } else {
						                         numeroRapportoText = new LabelText(numeroRapportoLabel,
						                                                            lightTextView);
						                         LabelText numeroRapportoTextView = new LabelText(rapporto,
						                                                                          regularTextView);
						                         viewModel = new DisposizioneLabelViewModel(numeroRapportoText,
						                                                                    numeroRapportoTextView);

					                         }
					                         beans.add(viewModel);
				                         }

				                         // Debitore
				                         String debitoreLabel = stringResolver.getStringResource(R.string.obtemex_gartevo_debitore);
				                         // The caption is resolved even when the debtor is null;
				                         // only the row depends on the value.
				                         String debitore = dettaglioBollettoResponse.getDebitore();
				                         if (debitore != null) {
					                         LabelText debitoreText = new LabelText(debitoreLabel, lightTextView);
					                         LabelText debitoreTextView = new LabelText(debitore, regularTextView);
					                         beans.add(new DisposizioneLabelViewModel(debitoreText, debitoreTextView));
				                         }

				                         // Note
				                         String noteLabel = stringResolver.getStringResource(R.string.obtemex_bolletta_note);
				                         String note = dettaglioBollettoResponse.getNote();
				                         if (note != null) {
					                         LabelText noteText = new LabelText(noteLabel, lightTextView);
					                         LabelText noteTextView = new LabelText(note, regularTextView);
					                         beans.add(new DisposizioneLabelViewModel(noteText, noteTextView));
				                         }


				                         // Cod Ente
				                         String codiceEnteLabel = stringResolver.getStringResource(R.string.obtemex_gartevo_codice_ente);
				                         String codiceEnte1 = dettaglioBollettoResponse.getCodiceFiscaleEnte();

				                         String enteImpresa = dettaglioBollettoResponse.getEnteCreditore();
				                         // The joined text is built before the check, but it is
				                         // used only when both the tax code and the creditor name
				                         // are present. If either one is missing, the whole row is
				                         // dropped, not shown half-filled.
				                         String codiceEnteFiscale = SpanUtils.joinWithSeparator(
						                         codiceEnte1, " - ", enteImpresa);
				                         if (codiceEnte1 != null && enteImpresa != null) {
					                         LabelText codiceEnteText = new LabelText(
							                         codiceEnteLabel,
							                         lightTextView);
					                         LabelText codiceEnteTextView = new LabelText(
							                         codiceEnteFiscale, regularTextView);
					                         beans.add(new DisposizioneLabelViewModel(
							                         codiceEnteText, codiceEnteTextView));
				                         }

				                         // Cod Avviso
				                         String codAvvisoLabel = stringResolver.getStringResource(R.string.obtemex_gartevo_codice_avviso);
				                         String codiceAvviso = dettaglioBollettoResponse.getCodiceAvviso();
				                         // Stores the notice code for getQuietanza, null included,
				                         // so no earlier detail's code is left behind.
				                         garteVoManager.setCodiceAvviso(codiceAvviso);

				                         // The row is shown only for a non-null notice code, while
				                         // the value stored above is kept in either case.
				                         if (codiceAvviso != null) {
					                         LabelText codAvvisoText = new LabelText(
							                         codAvvisoLabel, lightTextView);
					                         LabelText codAvvisoTextView = new LabelText(codiceAvviso, regularTextView);
					                         beans.add(new DisposizioneLabelViewModel(codAvvisoText,
					                                                                  codAvvisoTextView));
				                         }

				                         // Causale
				                         String causaleLabel = stringResolver.getStringResource(R.string.causale_per_pago_pa_dettaglio);
				                         // The list is used without a null check, so getCausale()
				                         // must return a list, even an empty one.
				                         List<String> causale = dettaglioBollettoResponse.getCausale();
				                         StringBuilder causaleStringBuilder = new StringBuilder();

				                         // Every item except the last is followed by a newline,
				                         // and the last one is appended alone afterwards. For
				                         // example, ["a","b","c"] gives "a\nb\nc" with no trailing
				                         // newline. For an empty list the loop bound is -1, so the
				                         // loop does not run.
				                         for (int i = 0; i < causale.size() - 1; i++) {
					                         causaleStringBuilder.append(causale.get(i));
					                         causaleStringBuilder.append("\n");
				                         }

				                         // Without this guard, an empty list would make get(-1)
				                         // throw.
				                         if (!causale.isEmpty()) {
					                         causaleStringBuilder.append(causale.get(causale.size() - 1));
				                         }

				                         // An empty list leaves the builder empty, so no reason
				                         // row is added.
				                         if (causaleStringBuilder.length() > 0) {
					                         LabelText causaleText = new LabelText(causaleLabel, lightTextView);
					                         String causaleString = causaleStringBuilder.toString();
					                         LabelText causaleTextView = new LabelText(causaleString, regularTextView);
					                         beans.add(new DisposizioneLabelViewModel(causaleText, causaleTextView));
				                         }

				                         // Set on every response, null included, for getQuietanza
				                         // to read, as the notice code is.
				                         garteVoManager.setCodiceContestoPagamento(dettaglioBollettoResponse.getCodiceContestoDiPagamento());

				                         // Stato
				                         String stato = stringResolver.getStringResource(R.string.obtemex_stato);
				                         LabelText statoText = new LabelText(stato, lightTextView);
				                         String stat = stringResolver.getStatusLabel(disposizione.getStatoCodice());
				                         LabelText statoTextView = new LabelText(stat, stateTextView);
				                         beans.add(new DisposizioneLabelViewModel(
						                         statoText, statoTextView));

				                         // Both leading flags are fixed to false for every
				                         // response. Only the row list varies.
				                         return new DettaglioContent(
						                         false,
						                         false, beans);

			                         }
		                         });
	}

	/**
	 * The setters in getDettaglioBonifico store null when the response lacks a code. Such a null
	 * is passed on to quietanza as it is.
	 */
	@Override
	public Observable<String> getQuietanza(String id) {
		// The id argument is not used. The receipt is requested with the notice code and payment
		// context code held by garteVoManager, which getDettaglioBonifico sets only when its detail
		// response is emitted, so the detail must be received first.
		return garteVoManager.quietanza(garteVoManager.getCodiceAvviso(), garteVoManager.getCodiceContestoPagamento());
	}
}
