/*
 * Builds the detail screen for a tax-relief transfer disposition. It asks DispositiveManager for
 * the detail by id and type, then maps the response into a list of label/value rows wrapped in a
 * DettaglioContent. The rows draw on two sources: the Disposizione passed in (send date, total
 * amount, account code, status) and the fetched response (execution date, amounts, beneficiary,
 * invoice and relief data). Apart from the header, send-date and status rows, each row is added
 * only when its value is present. The list order is the order of the adds, so moving a block
 * changes where that row appears.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.StatoDisposizione;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoAgevolazioniResponse;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;

import app.obtemex.presenter.SpanUtils;

import app.obtemex.contract.DettaglioProvider;
import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;

import rx.Observable;
import rx.functions.Func1;

/**
 * Both collaborators are public mutable fields set by the constructor. getDettaglioBonifico reads
 * them on every call, so replacing a field affects later calls.
 */
public class BonificoAgevolazioniDelegates implements DettaglioProvider {

	public DispositiveManager dispositiveManager;
	public LabelResolver resourceStrings;

	public BonificoAgevolazioniDelegates(DispositiveManager dispositiveManager,LabelResolver resourceStrings) {
		this.dispositiveManager = dispositiveManager;
		this.resourceStrings = resourceStrings;
	}

	@Override
	public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
		// The disposition's type is sent in its toString form. The map step builds a fresh row
		// list for each emitted response, so no rows are shared between emissions.
		return dispositiveManager.dettaglioBonificoAgevolazioni(disposizione.getIdDisposizione(), disposizione.getTipo().toString()).map(new Func1<DettaglioBonificoAgevolazioniResponse, DettaglioContent>() {
			@Override
			public DettaglioContent call(DettaglioBonificoAgevolazioniResponse dettaglioBonificoAgevolazioni) {

				ArrayList<DisposizioneLabelViewModel> viewModels = new ArrayList<>();

				// Every label uses the light style and every value the regular style, except the
				// status value, which gets the status-specific style picked just below.
				TextStyle labelStyle = TextStyle.TextStyles.light;

				TextStyle valueStyle = TextStyle.TextStyles.regular;

				TextStyle status = TextStyle.TextStyles.forStato(disposizione.getStatoCodice());

				// The header style is built here rather than taken from TextStyles:
				// Montserrat-Regular at size 14 with the list colour resource.
				TextStyle style = new TextStyle("Montserrat-Regular", 14,
						R.color.text__list_controllare, false);

				String  bonificoSepa = resourceStrings
						.getStringResource(R.string.bonifico_agevolazione_fiscale);
				LabelText typeText = new LabelText(bonificoSepa, style);

				// The type header is handed to SpanUtils together with the row list before any
				// other row is added, which keeps it first. The builder returned is then used to
				// compose the send-date value.
				StringBuilder typeValueStringBuilder = SpanUtils.addAndNewBuilder(viewModels, new DisposizioneLabelViewModel(typeText));

				// The send date is appended with a single space as separator, and the composed
				// text becomes the value of the send-date row.
				SpanUtils.appendDataInvio(disposizione, typeValueStringBuilder, " ");
				String valueStr = SpanUtils.buildDataInvio(disposizione, typeValueStringBuilder);


				String dataInvioStr = resourceStrings
						.getStringResource(R.string.obtemex_data_invio);
				LabelText dataInvioText = new LabelText(dataInvioStr, labelStyle);
				LabelText dataInvioValueText = new LabelText(valueStr, valueStyle);
				// The send-date row is always added, ahead of the conditional rows. The
				// execution-date check that starts on the same line opens the optional section and
				// formats its date with Utils.formatDate.
				viewModels.add(new DisposizioneLabelViewModel(dataInvioText, dataInvioValueText));		if(dettaglioBonificoAgevolazioni.getDataEsecuzione() != null) {
					String dataEsecuzioneStr = resourceStrings
							.getStringResource(R.string.obtemex_bonifico_sepa_data_di_esecuzione);
					LabelText dataEsecuzioneText = new LabelText(dataEsecuzioneStr, labelStyle);
					LabelText dataEsecuzioneValueText = new LabelText(Utils.formatDate(dettaglioBonificoAgevolazioni.getDataEsecuzione()), valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(dataEsecuzioneText, dataEsecuzioneValueText));
				}

				// The total amount comes from the disposition itself, not from the fetched detail,
				// and is formatted with the disposition amount's own currency.
				if(disposizione.getImporto() != null) {
					String importoTotaleStr = resourceStrings
							.getStringResource(R.string.obtemex_importo_totale);
					LabelText importoTotaleText = new LabelText(importoTotaleStr, labelStyle);

					String importoTotale = Utils.formatImporto(disposizione.getImporto().getImporto(), disposizione.getImporto().getDivisa());
					LabelText importoTotaleValueText = new LabelText(importoTotale, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(importoTotaleText, importoTotaleValueText));
				}


				// The partial amount and the commissions come from the response, but both are
				// formatted with the currency taken from the disposition's amount rather than from
				// the response.
				if(dettaglioBonificoAgevolazioni.getImporto() != null) {
					String importoStr = resourceStrings
							.getStringResource(R.string.obtemex_importo);
					LabelText importoText = new LabelText(importoStr, labelStyle);

					String importoValue = Utils.formatImporto(dettaglioBonificoAgevolazioni.getImporto().getImporto(), disposizione.getImporto().getDivisa());
					LabelText importoValueText = new LabelText(importoValue, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(importoText, importoValueText));
				}
				if(dettaglioBonificoAgevolazioni.getCommissioni() != null) {
					String commissioniStr = resourceStrings
							.getStringResource(R.string.obtemex_commissioni);
					LabelText commissioneText = new LabelText(commissioniStr, labelStyle);

					String commissioniValue = Utils.formatImporto(dettaglioBonificoAgevolazioni.getCommissioni(), disposizione.getImporto().getDivisa());
					LabelText commissioniValueText = new LabelText(commissioniValue, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(commissioneText, commissioniValueText));
				}

				// From here on, each label string is resolved whether or not its value exists.
				// Only the row is skipped when the value is null.
				String numeroRapportoStr = resourceStrings
						.getStringResource(R.string.obtemex_bolletta_numeroRapporto);
				String numeroRapporto = disposizione.getCodiceRapporto();
				if(numeroRapporto != null) {
					LabelText numeroRapportoText = new LabelText(numeroRapportoStr, labelStyle);
					LabelText importoValueText = new LabelText(numeroRapporto, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(numeroRapportoText, importoValueText));
				}

				String contodiStr = resourceStrings
						.getStringResource(R.string.obtemex_bonifico_sepa_per_conto_di);
				String contodiStrValue = dettaglioBonificoAgevolazioni.getPerContoDi();
				if(contodiStrValue != null) {
					LabelText contodiText = new LabelText(contodiStr, labelStyle);
					LabelText contodiValueText = new LabelText(contodiStrValue, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(contodiText, contodiValueText));
				}


				String beneficiarioStr = resourceStrings
						.getStringResource(R.string.obtemex_estero_beneficiario);
				String beneficiarioStrValue = dettaglioBonificoAgevolazioni.getNomeCognome();
				if(beneficiarioStrValue != null) {
					LabelText beneficiarioText = new LabelText(beneficiarioStr, labelStyle);
					LabelText bbeneficiarioValueText = new LabelText(beneficiarioStrValue, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(beneficiarioText, bbeneficiarioValueText));
				}
				String ibanBeneficiarioStr = resourceStrings
						.getStringResource(R.string.obtemex_bonifico_sepa_iban_beneficiario);
				String ibanBeneficiarioStrValue = dettaglioBonificoAgevolazioni.getIbanBeneficiario();
				if(dettaglioBonificoAgevolazioni.getIbanBeneficiario() != null) {
					LabelText ibanBenefincioText = new LabelText(ibanBeneficiarioStr, labelStyle);
					LabelText ibanBeneficiarioValueText = new LabelText(ibanBeneficiarioStrValue, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(ibanBenefincioText, ibanBeneficiarioValueText));
				}

				String motivoDelPagamentoStr = resourceStrings
						.getStringResource(R.string.obtemex_bonifico_sepa_motivo_del_pagamento);
				String motivoDelPagamentoStrValue = dettaglioBonificoAgevolazioni.getMotivoPagamento();
				if(dettaglioBonificoAgevolazioni.getMotivoPagamento() != null) {
					LabelText motivoDelPagamentoText = new LabelText(motivoDelPagamentoStr, labelStyle);
					LabelText motivoDelPagamentoValue = new LabelText(motivoDelPagamentoStrValue, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(motivoDelPagamentoText, motivoDelPagamentoValue));
				}

				String numerotnxStr = resourceStrings
						.getStringResource(R.string.obtemex_bonifico_sepa_trn_cro);
				String numerotnxStrValue = dettaglioBonificoAgevolazioni.getTrnCro();
				// The TRN/CRO reference is shown only when it is present and the disposition's
				// status code equals StatoDisposizione.ESEGUITO. In any other status the row is
				// left out, even if the response carries the value.
				if(dettaglioBonificoAgevolazioni.getTrnCro() != null && disposizione.getStatoCodice().equals(StatoDisposizione.ESEGUITO)) {
					LabelText numerotnxText = new LabelText(numerotnxStr, labelStyle);
					LabelText numerotnxValueText = new LabelText(numerotnxStrValue, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(numerotnxText, numerotnxValueText));
				}

				String numeroFatturaStr = resourceStrings
						.getStringResource(R.string.obtemex_bonifico_agevolazioni_numero);
				String numeroFatturaStrValue = dettaglioBonificoAgevolazioni.getNumeroFattura();
				if(dettaglioBonificoAgevolazioni.getNumeroFattura() != null) {
					LabelText numeroFatturaText = new LabelText(numeroFatturaStr, labelStyle);
					LabelText numnumeroFatturaValueText = new LabelText(numeroFatturaStrValue, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(numeroFatturaText, numnumeroFatturaValueText));
				}

				// The invoice date is formatted with Utils.formatDate, the same helper used for
				// the execution date.
				if(dettaglioBonificoAgevolazioni.getDataFatturazione() != null) {
					String dataFatturaStr = resourceStrings
							.getStringResource(R.string.obtemex_bonifico_agevolazioni_data);
					LabelText dataFatturazioneText = new LabelText(dataFatturaStr, labelStyle);
					LabelText dataFatturazioneValueText = new LabelText(Utils.formatDate(dettaglioBonificoAgevolazioni.getDataFatturazione()), valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(dataFatturazioneText, dataFatturazioneValueText));
				}

				String codiceIvaStr = resourceStrings
						.getStringResource(R.string.obtemex_bonifico_agevolazioni_codice_iva);
				// The value shown under the codice_iva label is the beneficiary's fiscal code
				// taken from the response.
				String codiceIva = dettaglioBonificoAgevolazioni.getCodiceFiscaleBeneficiario();
				if(codiceIva != null) {
					LabelText codiceIvaText = new LabelText(codiceIvaStr, labelStyle);
					LabelText codiceIvaValueText = new LabelText(codiceIva, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(codiceIvaText, codiceIvaValueText));
				}

				String tipoStr = resourceStrings
						.getStringResource(R.string.obtemex_bonifico_agevolazioni_tipo);
				String tipoStrValue = dettaglioBonificoAgevolazioni.getTipoAgevolazione();
				if(tipoStrValue != null) {
					LabelText tipoText = new LabelText(tipoStr, labelStyle);
					LabelText tipoValueText = new LabelText(tipoStrValue, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(tipoText, tipoValueText));
				}

				String fruitoreDetrazioneStr = resourceStrings
						.getStringResource(R.string.obtemex_bollettino_fruitore_detrazione);
				// The relief users arrive as an array, and their row is added only when it has at
				// least one entry. An empty array adds no row.
				String[] fruitoreDetrazioneStrValue = dettaglioBonificoAgevolazioni.getFriutoreDetrazione();
				String strfruitore = "";
				if(fruitoreDetrazioneStrValue.length > 0) {
					LabelText fruitoreDetrazioneText = new LabelText(fruitoreDetrazioneStr, labelStyle);
					// One beneficiary per line
					for (int x = 0; x < fruitoreDetrazioneStrValue.length; x++) {
						// Each pass seeds a fresh builder with the text built so far and appends
						// the next entry with a newline separator. With two entries, the value
						// ends up holding both on separate lines.
						strfruitore = SpanUtils.appendAndBuild(SpanUtils.newBuilder(strfruitore), fruitoreDetrazioneStrValue[x],"\n");
					}
					LabelText fruitoreDetrazioneValueText = new LabelText(strfruitore, valueStyle);
					viewModels.add(new DisposizioneLabelViewModel(fruitoreDetrazioneText, fruitoreDetrazioneValueText));
				}

				String statoStr = resourceStrings.getStringResource(R.string.obtemex_stato);
				LabelText statoTypeText = new LabelText(statoStr, labelStyle);

				// The status row is always added and always last. Its text comes from
				// getStatusLabel for the status code, and it uses the status style chosen at the
				// start.
				String statusLabel = resourceStrings.getStatusLabel(disposizione.getStatoCodice());
				LabelText statoValueText = new LabelText(statusLabel, status);
				viewModels.add(new DisposizioneLabelViewModel(statoTypeText, statoValueText));

				// Both boolean flags are passed as false for this detail type, together with the
				// assembled rows.
				return new DettaglioContent(false, false, viewModels);
			}
		});
	}
}
