/*
 * Turns a utility payment detail response into the label/value rows of one disposition's detail.
 * getDettaglioBonifico requests the detail from dispositiveManager by the disposition's id and
 * type. Only when the response is emitted does it map it into a DettaglioContent. Rows are added
 * in a fixed order: header, send date, amounts, fees, account, payer, beneficiary, postal account,
 * utility reference and state. Apart from its two collaborators the class keeps no state, and it
 * offers no receipt operation.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.dispositive.DettaglioPagamentoUtenzaResponse;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.obtemex.presenter.SpanUtils;

import rx.Observable;
import rx.functions.Func1;

import app.obtemex.contract.DettaglioProvider;
import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;

/**
 * Implements only the detail contract, so this type of payment has no receipt path here.
 */
public class PagamentoUtenzaDelegates implements DettaglioProvider {
	/**
	 * Used only by getDettaglioBonifico to request the utility payment detail.
	 */
	public DispositiveManager dispositiveManager;
	/**
	 * Supplies each row's caption from string resources, and the state value from the
	 * disposition's state code.
	 */
	public LabelResolver      stringResolver;

	/**
	 * Stores both collaborators as given, with no checks, so a null one fails only when it is
	 * first used.
	 */
	public PagamentoUtenzaDelegates(DispositiveManager dispositiveManager, LabelResolver stringResolver) {
		this.dispositiveManager = dispositiveManager;
		this.stringResolver = stringResolver;
	}

	/**
	 * getTipo() is dereferenced while the request arguments are built, so a null type throws
	 * before any Observable is returned. The map body runs once per emitted response, each time
	 * with a fresh beans list.
	 */
	@Override
	public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
		return dispositiveManager.dettaglioPagamentoUtenza(disposizione.getIdDisposizione(), disposizione.getTipo()
		                                                                                                .toString())
		                         .map(new Func1<DettaglioPagamentoUtenzaResponse, DettaglioContent>() {
			                         @Override
			                         public DettaglioContent call(DettaglioPagamentoUtenzaResponse dettaglioBollettoResponse) {
				                         // Rows are added in the order in which they are passed to
				                         // DettaglioContent.
				                         ArrayList<DisposizioneLabelViewModel> beans = new ArrayList<>();
				                         TextStyle lightTextView = TextStyle.TextStyles.light;
				                         TextStyle regularTextView = TextStyle.TextStyles.regular;
				                         // Chosen from the disposition's state code and applied
				                         // only to the state value in the last row.
				                         TextStyle stateTextView = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());

				                         // Header
				                         TextStyle headerTextView = new TextStyle("Montserrat-Regular",
				                                                                    14,
				                                                                    R.color.text__list_controllare,
				                                                                    false);
				                         // This caption is the header text; createLabelBuilder
				                         // receives it with beans before any other row is added.
				                         String titoloPrelievoContanti = stringResolver.getStringResource(R.string.utenza);
				                         LabelText headTextView = new LabelText(titoloPrelievoContanti,
				                                                                headerTextView);
				                         StringBuilder headText = SpanUtils.createLabelBuilder(beans,
				                                                                               new DisposizioneLabelViewModel(headTextView));
					                     // Adds the disposition's text to the builder with a space
					                     // separator, and buildLabelText then turns the builder
					                     // into the string used below.
					                     SpanUtils.appendDisposizioneText(disposizione, headText, " ");
				                         String headText2 = SpanUtils.buildLabelText(disposizione,  headText);

				                         // Data Invio
				                         String dataInvioLabel = stringResolver.getStringResource(R.string.obtemex_data_invio);
				                         LabelText dataInvioText = new LabelText(dataInvioLabel, lightTextView);
				                         // The send-date value is the string built from the header
				                         // builder, not a field of the response.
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

				                         // Commissioni
				                         String commissioniLabel = stringResolver.getStringResource(R.string.obtemex_bolletta_commissioni);
				                         // Unlike the other response fields, fees have no null
				                         // check. The row is always added, and a null value goes
				                         // straight to formatAmount.
				                         BigDecimal valore = dettaglioBollettoResponse.getCommissioni();
				                         LabelText commissioniText = new LabelText(commissioniLabel, lightTextView);
				                         String valoreCommissioni = SpanUtils.formatAmount(disposizione, valore);
				                         LabelText commissioniTextView = new LabelText(valoreCommissioni, regularTextView);
				                         beans.add(new DisposizioneLabelViewModel(commissioniText, commissioniTextView));

				                         // Numero Rapporto
				                         String numeroRapportoLabel = stringResolver.getStringResource(R.string.obtemex_bolletta_numeroRapporto);
				                         String rapporto = disposizione.getCodiceRapporto();
				                         // The account code is shown unchanged for every length,
				                         // with no masking of 16-character codes. A null code adds
				                         // no row.
				                         if (rapporto != null) {
					                         LabelText numeroRapportoText = new LabelText(numeroRapportoLabel,
					                                                                      lightTextView);
					                         LabelText numeroRapportoTextView = new LabelText(rapporto,
					                                                                          regularTextView);
					                         beans.add(new DisposizioneLabelViewModel(numeroRapportoText,
					                                                                  numeroRapportoTextView));

				                         }

				                         // Pagatore
				                         String pagatoreLabel = stringResolver.getStringResource(R.string.obtemex_bolletta_pagatore);
				                         String pagatore = dettaglioBollettoResponse.getPagatore();
				                         // The check reads getPagatore() again instead of testing
				                         // the local, but the effect is the same: no row when the
				                         // payer is null.
				                         if (dettaglioBollettoResponse.getPagatore() != null) {
					                         LabelText pagatoreText = new LabelText(pagatoreLabel, lightTextView);
					                         LabelText pagatoreTextView = new LabelText(pagatore, regularTextView);
					                         beans.add(new DisposizioneLabelViewModel(pagatoreText, pagatoreTextView));
				                         }

				                         // Beneficiario
				                         String beneficiarioLabel = stringResolver.getStringResource(R.string.obtemex_estero_beneficiario);
				                         String beneficiario = dettaglioBollettoResponse.getBeneficiario();
				                         // Same pattern: the beneficiary row appears only for a
				                         // non-null value, with its caption resolved in any case.
				                         if (dettaglioBollettoResponse.getBeneficiario() != null) {
					                         LabelText beneficiarioText = new LabelText(
							                         beneficiarioLabel, lightTextView);
					                         LabelText beneficiarioTextView = new LabelText(
							                         beneficiario, regularTextView);
					                         beans.add(new DisposizioneLabelViewModel(
							                         beneficiarioText, beneficiarioTextView));
				                         }

				                         // Conto corrente postale
				                         String cCPostaleLabel = stringResolver.getStringResource(R.string.obtemex_pagamento_utenza_conto_corrente);
				                         String contoCCPostale = dettaglioBollettoResponse.getContoCorrentePostale();
				                         // The postal account row is skipped when the response has
				                         // no postal account.
				                         if (dettaglioBollettoResponse.getContoCorrentePostale() != null) {
					                         LabelText cCText = new LabelText(cCPostaleLabel, lightTextView);
					                         LabelText cCTextView = new LabelText(contoCCPostale, regularTextView);
					                         beans.add(new DisposizioneLabelViewModel(cCText, cCTextView));
				                         }

				                         // Riferimento alla utenza
				                         String riferimentoAUtenzaLabel = stringResolver.getStringResource(R.string.obtemex_pagamento_utenza_riferimento_utenza);
				                         String riferimentoUtenza = dettaglioBollettoResponse.getRiferimentoUtenza();
				                         // The utility reference row is added only when the
				                         // response carries a reference.
				                         if (dettaglioBollettoResponse.getRiferimentoUtenza() != null) {
					                         LabelText riferimentoText = new LabelText(
							                         riferimentoAUtenzaLabel,
							                         lightTextView);
					                         LabelText riferimentoTextView = new LabelText(
					                                                                       riferimentoUtenza,
					                                                                       regularTextView);
					                         beans.add(new DisposizioneLabelViewModel(
							                                                             riferimentoText,
							                                                             riferimentoTextView));
				                         }

				                         // Stato
				                         String stato = stringResolver.getStringResource(R.string.obtemex_stato);
				                         // The state row is added for every response and always
				                         // closes the list.
				                         LabelText statoText = new LabelText(stato, lightTextView);
				                         String stat = stringResolver.getStatusLabel(disposizione.getStatoCodice());
				                         LabelText statoTextView = new LabelText(stat, stateTextView);
				                         beans.add(new DisposizioneLabelViewModel(
						                         statoText, statoTextView));

				                         // Both leading flags are always false here; only the row
				                         // list changes from one response to the next.
				                         return new DettaglioContent(
						                         false,
						                         false, beans);

			                         }
		                         });
	}


}
