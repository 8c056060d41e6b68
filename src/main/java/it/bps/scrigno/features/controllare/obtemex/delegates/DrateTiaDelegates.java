/*
 * Builds the detail screen for a disposition whose header uses the bollo auto label, and serves
 * that disposition's receipt. getDettaglioBonifico fetches the detail through DispositiveManager,
 * stores the response's print id in DrateTiaManager, then maps the response to label/value rows.
 * getQuietanza reads that stored id, so the two methods share state through the manager. Each
 * amount is formatted with its own currency. Most rows appear only when their value is present,
 * and row order follows the order of the adds.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.dispositive.DettaglioDrateTiaResponse;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dratetia.DrateTiaManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.popso.SCRIGNOapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.obtemex.presenter.SpanUtils;

import app.core.util.StringMasker;
import app.obtemex.contract.DettaglioProvider;
import app.obtemex.contract.QuietanzaOperations;
import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;

import rx.Observable;
import rx.functions.Func1;

/**
 * Three collaborators are public mutable fields assigned by the constructor. drateTiaManager also
 * holds the print id that links the detail to the receipt.
 */
public class DrateTiaDelegates implements DettaglioProvider, QuietanzaOperations {


	public DispositiveManager dispositiveManager;
	public LabelResolver resourceStrings;
	public DrateTiaManager drateTiaManager;

	public DrateTiaDelegates(DispositiveManager dispositiveManager, LabelResolver resourceStrings,
			DrateTiaManager drateTiaManager) {
		this.dispositiveManager = dispositiveManager;
		this.resourceStrings = resourceStrings;
		this.drateTiaManager = drateTiaManager;
	}

	@Override
	public boolean isQuietanzaAvailable() {
		// Receipt availability is reported as true unconditionally, for every disposition and
		// status, with no check against any loaded detail.
		return true;
	}

	@Override
	public Observable<String> getQuietanza(String disposizioneId) {
		// The disposizioneId argument is not used. The print id comes from drateTiaManager, so a
		// detail must have been mapped by getDettaglioBonifico before the receipt is requested,
		// and the receipt follows the most recent detail loaded.
		return drateTiaManager.quietanza(drateTiaManager.getIdStampa());
	}

	@Override
	public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
		// The id and the type's toString form select the detail. The map step runs once for each
		// emitted response.
		return dispositiveManager.dettaglioDrateTia(disposizione.getIdDisposizione(),
				disposizione.getTipo().toString()).map(new Func1<DettaglioDrateTiaResponse, DettaglioContent>() {
			@Override
			public DettaglioContent call(DettaglioDrateTiaResponse dettaglioDrateTia) {

				// The print id is stored before any row is built, on every mapped response, so
				// each newly loaded detail replaces the id that getQuietanza will use.
				drateTiaManager.setIdStampa(dettaglioDrateTia.getIdStampa());

				ArrayList<DisposizioneLabelViewModel> viewModels = new ArrayList<>();

				TextStyle labelStyle = TextStyle.TextStyles.light;
				TextStyle valueStyle = TextStyle.TextStyles.regular;
				TextStyle statusTextStyle = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());

				// The header style is built explicitly, Montserrat-Regular at size 14 with the
				// list colour resource, instead of one of the shared TextStyles.
				TextStyle typeTextStyle = new TextStyle("Montserrat-Regular", 14,
						R.color.text__list_controllare, false);

				String typeStr = resourceStrings
						.getStringResource(R.string.obtemex_type_bollo_auto);
				LabelText typeText = new LabelText(typeStr, typeTextStyle);

				// The header goes through SpanUtils together with the list before anything else is
				// added. The returned builder then composes the send-date value, with a single
				// space as separator.
				StringBuilder typeValueStringBuilder = SpanUtils.addAndNewBuilder(viewModels, new DisposizioneLabelViewModel(typeText));
				SpanUtils.appendDataInvio(disposizione, typeValueStringBuilder, " ");
				String valueStr = SpanUtils.buildDataInvio(disposizione, typeValueStringBuilder);

				String dataInvioStr = resourceStrings
						.getStringResource(R.string.obtemex_data_invio);
				LabelText dataInvioText = new LabelText(dataInvioStr, labelStyle);
				LabelText dataInvioValueText = new LabelText(valueStr, valueStyle);
				viewModels.add(new DisposizioneLabelViewModel(dataInvioText, dataInvioValueText));

				// Total, amount, commissions, interest and penalties each arrive as an amount
				// object and are formatted with formatImportoConDivisa using that object's own
				// currency, so each row can carry a different currency.
				if(dettaglioDrateTia.getImportoTotale() != null) {
					String importo = resourceStrings
							.getStringResource(R.string.obtemex_importo_totale);
					LabelText importoText = new LabelText(importo, labelStyle);

					String importoValue = Utils.formatImportoConDivisa(dettaglioDrateTia.getImportoTotale().getImporto(), dettaglioDrateTia.getImportoTotale().getDivisa());
					LabelText importoValueText = new LabelText(importoValue, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(importoText, importoValueText));
				}


				if(dettaglioDrateTia.getImporto() != null) {
					String importo = resourceStrings
							.getStringResource(R.string.obtemex_importo);
					LabelText importoText = new LabelText(importo, labelStyle);

					String importoValue = Utils.formatImportoConDivisa(dettaglioDrateTia.getImporto().getImporto(), dettaglioDrateTia.getImporto().getDivisa());
					LabelText importoValueText = new LabelText(importoValue, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(importoText, importoValueText));
				}
				// Commissions use the bolletta commissions label. Whether they are present also
				// decides the collection-cost row further down.
				if(dettaglioDrateTia.getCommissioni() != null) {
					String commissioniStr = resourceStrings
							.getStringResource(R.string.obtemex_bolletta_commissioni);
					LabelText commissioneText = new LabelText(commissioniStr, labelStyle);
					
					String commissioniValue = Utils.formatImportoConDivisa(dettaglioDrateTia.getCommissioni().getImporto(), dettaglioDrateTia.getCommissioni().getDivisa());
					LabelText commissioniValueText = new LabelText(commissioniValue, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(commissioneText, commissioniValueText));
				}



				if(dettaglioDrateTia.getInteressi() != null) {
					String interessiStr = resourceStrings
							.getStringResource(R.string.obtemex_dratetia_interessi);
					LabelText interessiText = new LabelText(interessiStr, labelStyle);

					String interessiValue = Utils.formatImportoConDivisa(dettaglioDrateTia.getInteressi().getImporto(),dettaglioDrateTia.getInteressi().getDivisa());
					LabelText interessiValueText = new LabelText(interessiValue, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(interessiText, interessiValueText));
				}

                if(dettaglioDrateTia.getSanzioni() != null) {
                    String sanzioniStr = resourceStrings
                            .getStringResource(R.string.obtemex_dratetia_sanzioni);
                    LabelText sanzioniText = new LabelText(sanzioniStr, labelStyle);

                    String sanzioniValue = Utils.formatImportoConDivisa(dettaglioDrateTia.getSanzioni().getImporto(),dettaglioDrateTia.getSanzioni().getDivisa());
                    LabelText sanzioniValueText = new LabelText(sanzioniValue, valueStyle);
                    viewModels.add(new DisposizioneLabelViewModel(sanzioniText, sanzioniValueText));
                }

				// Both strings are resolved every time, even though they are used only when there
				// are no commissions.
				String costoEsazioneNonApplicabile = resourceStrings
						.getStringResource(R.string.obtemex_costo_esazione_non_applicabile);
				String costoEsazione = resourceStrings
						.getStringResource(R.string.obtemex_dratetia_costo_esazione);

				// Without commissions the collection cost is shown as not applicable
				if(dettaglioDrateTia.getCommissioni() == null) {
					LabelText costoEsazioneText = new LabelText(costoEsazione, labelStyle);
					LabelText costoEsazioneValueText = new LabelText(costoEsazioneNonApplicabile, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(costoEsazioneText, costoEsazioneValueText));
				}

				String numeroRapportoStr = resourceStrings
						.getStringResource(R.string.obtemex_bolletta_numeroRapporto);
				String numeroRapporto = disposizione.getCodiceRapporto();
				if(numeroRapporto != null) {
					LabelText numeroRapportoText = new LabelText(numeroRapportoStr, labelStyle);

					// A 16-character account code is passed through StringMasker.formatMaskedCard
					// before display. A code of any other length, say 12 characters, is shown
					// unchanged.
					if(numeroRapporto.length() == 16) {
						String maskIban = StringMasker.formatMaskedCard(numeroRapporto);
						LabelText importoValueText = new LabelText(maskIban, valueStyle);
						viewModels.add(new DisposizioneLabelViewModel(numeroRapportoText, importoValueText));
					} else {
						LabelText importoValueText = new LabelText(numeroRapporto, valueStyle);
						viewModels.add(new DisposizioneLabelViewModel(numeroRapportoText, importoValueText));
					}
				}


				// The debtor, notice code and causale are shown verbatim from the response
				// whenever they are not null.
				String debitoreStr = resourceStrings.getStringResource(R.string.obtemex_gartevo_debitore);
				String debitoreStrValue = dettaglioDrateTia.getDebitore();
				if(dettaglioDrateTia.getDebitore() != null) {
					LabelText debitoreText = new LabelText(debitoreStr, labelStyle);
					LabelText debitoreValueText = new LabelText(debitoreStrValue, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(debitoreText, debitoreValueText));
				}

				String targaStr = resourceStrings.getStringResource(R.string.obtemex_dratetia_targa);
				// The plate is upper-cased for display, so ab123cd is shown as AB123CD. The
				// ternary keeps a missing plate as null instead of calling toUpperCase on it.
				String targaStrValue = dettaglioDrateTia.getTarga() != null ? dettaglioDrateTia.getTarga().toUpperCase() : null;
				if(dettaglioDrateTia.getTarga() != null) {
					LabelText targaText = new LabelText(targaStr, labelStyle);
					LabelText targaValueText = new LabelText(targaStrValue, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(targaText, targaValueText));
				}

				String scadenzaPagamentoStr = resourceStrings.getStringResource(
						R.string.obtemex_dratetia_scadenza_di_pagamento);
				Date scadenzaPagamentoStrValue = dettaglioDrateTia.getScadenzaDiPagamento();
				if(dettaglioDrateTia.getScadenzaDiPagamento() != null) {
					LabelText scadenzaPagamentoText = new LabelText(scadenzaPagamentoStr, labelStyle);
					// Only month and year are shown: a two-digit month, a slash, then a four-digit
					// year. The formatter is created per call rather than kept in a field, since
					// SimpleDateFormat instances are not meant to be shared across threads.
					SimpleDateFormat dt = new SimpleDateFormat("MM/yyyy",
							Locale.ITALY);
					String scadenzaPagamentoValue = "";
					if (scadenzaPagamentoStrValue != null) {
						scadenzaPagamentoValue = dt.format(scadenzaPagamentoStrValue);
					}
					LabelText scadenzaPagamentoValueText = new LabelText(scadenzaPagamentoValue, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(scadenzaPagamentoText, scadenzaPagamentoValueText));
				}

				String regioneStr = resourceStrings.getStringResource(R.string.dettaglio_disposizioni_bollo_auto_regione);
				String regioneStrValue = dettaglioDrateTia.getRegione();
				// The region row is guarded by Utils.isNotEmpty instead of the plain null check
				// that the other fields use.
				if (Utils.isNotEmpty(regioneStrValue)) {
					LabelText regioneText = new LabelText(regioneStr, labelStyle);
					LabelText regioneValueText = new LabelText(regioneStrValue, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(regioneText, regioneValueText));
				}

				String codiceAvvisoStr = resourceStrings.getStringResource(R.string.obtemex_gartevo_codice_avviso);
				String codiceAvvisoStrValue = dettaglioDrateTia.getCodiceAvviso();
				if(dettaglioDrateTia.getCodiceAvviso() != null) {
					LabelText codiceAvvisoText = new LabelText(codiceAvvisoStr, labelStyle);
					LabelText codiceAvvisoValueText = new LabelText(codiceAvvisoStrValue, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(codiceAvvisoText, codiceAvvisoValueText));
				}

				String causaleStr = resourceStrings.getStringResource(R.string.obtemex_jiffy_causale);
				String causaleStrValue = dettaglioDrateTia.getCausale();
				if(dettaglioDrateTia.getCausale() != null) {
					LabelText causaleText = new LabelText(causaleStr, labelStyle);
					LabelText causaleValueText = new LabelText(causaleStrValue, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(causaleText, causaleValueText));
				}


				// The status row is always added last. Its text comes from getStatusLabel, and it
				// uses the style picked from the status code at the start.
				String statoStr = resourceStrings.getStringResource(R.string.obtemex_stato);
				LabelText statoText = new LabelText(statoStr, labelStyle);

				String statusLabel = resourceStrings.getStatusLabel(disposizione.getStatoCodice());
				LabelText statoValueText = new LabelText(statusLabel, statusTextStyle);
				viewModels.add(new DisposizioneLabelViewModel(statoText, statoValueText));

				// The rows are returned with both boolean flags set to false.
				return new DettaglioContent(false, false, viewModels);
			}
		});
	}

}
