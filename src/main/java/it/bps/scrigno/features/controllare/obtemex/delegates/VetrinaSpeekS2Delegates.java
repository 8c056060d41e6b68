/*
 * Builds the detail content for a disposizione by fetching extra data for it and turning that data
 * into an ordered list of label and value rows. getDettaglioBonifico asks DispositiveManager for
 * the detail by disposizione id and type string. It then maps the response into a
 * DettaglioContent: a title row, a send-date row, and then one row for each optional field that is
 * present, in a fixed order. Label texts come from the LabelResolver, and the values come from
 * either the disposizione or the response.
 */
package it.bps.scrigno.features.controllare.obtemex.delegates;

import app.obtemex.contract.DettaglioProvider;
import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;
import app.obtemex.presenter.SpanUtils;
import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.dispositive.DettaglioVetrinaSpeekS2Response;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class VetrinaSpeekS2Delegates implements DettaglioProvider {

	/**
	 * Public and assigned only in the constructor. The delegate uses the manager for the single
	 * fetch in getDettaglioBonifico.
	 */
	public DispositiveManager dispositiveManager;
	public LabelResolver stringResolver;

	public VetrinaSpeekS2Delegates(DispositiveManager dispositiveManager, LabelResolver stringResolver) {
		this.dispositiveManager = dispositiveManager;
		this.stringResolver = stringResolver;
	}

	@Override
	public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
		// The rows are built inside map, so nothing is formatted until a response arrives. An
		// error from the manager reaches the subscriber without passing through the mapping
		// function. disposizione.getTipo() must be non-null for the toString call.
		return dispositiveManager
				.recuperaDettaglioVetrinaSpeekS2(disposizione.getIdDisposizione(), disposizione.getTipo().toString())
				.map((Func1<DettaglioVetrinaSpeekS2Response, DettaglioContent>) response -> {
					// The order of this list is the display order, so moving an if block moves its
					// row on screen.
					List<DisposizioneLabelViewModel> disposizioneLabelList = new ArrayList<>();

					TextStyle bodyLight = TextStyle.TextStyles.light;

					TextStyle bodyRegular = TextStyle.TextStyles.regular;

					// This accent style is built here, not taken from TextStyle.TextStyles. Its
					// font name, size and color are given inline and it is used only for the
					// title.
					TextStyle bodyRegularAccent = new TextStyle("Montserrat-Regular", 14, R.color.text__list_controllare, false);

					LabelText title = new LabelText(stringResolver.getStringResource(R.string.acquisto_vetrina), bodyRegularAccent);

					// adds the title row, then builds the send date text
					StringBuilder text = SpanUtils.addAndStartBuilder(disposizioneLabelList, new DisposizioneLabelViewModel(title));
                    // appendWithSeparator and appendAndBuild both take the disposizione and extend
                    // the same builder, with a single space passed as the separator. The string
                    // that results becomes the send-date value.
                    SpanUtils.appendWithSeparator(disposizione, text, " ");
                    String dataInvioText = SpanUtils.appendAndBuild(disposizione, text);

					DisposizioneLabelViewModel dataInvio = new DisposizioneLabelViewModel(
							new LabelText(stringResolver.getStringResource(R.string.obtemex_data_invio), bodyLight),
							new LabelText(dataInvioText, bodyRegular));
					disposizioneLabelList.add(dataInvio);

					// The total comes from the disposizione, while the amount and fees below come
					// from the response. Each row appears only when its own source is non-null.
					if (disposizione.getImporto() != null) {
						DisposizioneLabelViewModel importoTotale = new DisposizioneLabelViewModel(
								new LabelText(stringResolver.getStringResource(R.string.obtemex_importo_totale), bodyLight),
								new LabelText(SpanUtils.formatImporto(disposizione, disposizione.getImporto().getImporto()), bodyRegular));
						disposizioneLabelList.add(importoTotale);
					}

					// The response's getImporto returns an object, and its getImporto gives the
					// value that is formatted. Commissioni, by contrast, is passed to
					// formatImporto directly.
					if (response.getImporto() != null) {
						DisposizioneLabelViewModel importo = new DisposizioneLabelViewModel(
								new LabelText(stringResolver.getStringResource(R.string.obtemex_importo), bodyLight),
								new LabelText(SpanUtils.formatImporto(disposizione, response.getImporto().getImporto()), bodyRegular));
						disposizioneLabelList.add(importo);
					}

					if (response.getCommissioni() != null) {
						DisposizioneLabelViewModel commissioni = new DisposizioneLabelViewModel(
								new LabelText(stringResolver.getStringResource(R.string.obtemex_commissioni), bodyLight),
								new LabelText(SpanUtils.formatImporto(disposizione, response.getCommissioni()), bodyRegular));

						disposizioneLabelList.add(commissioni);
					}

					DisposizioneLabelViewModel numeroRapporto;
					// Unlike most rows from here on, the account number comes from the
					// disposizione, not from the response.
					if (disposizione.getCodiceRapporto() != null) {
						numeroRapporto = new DisposizioneLabelViewModel(
								new LabelText(stringResolver.getStringResource(R.string.obtemex_bolletta_numeroRapporto), bodyLight),
								new LabelText(disposizione.getCodiceRapporto(),bodyRegular));

						disposizioneLabelList.add(numeroRapporto);
					}

					// From here on, each field is added only when it is non-null. An empty string
					// therefore still produces a row with an empty value.
					if (response.getNome() != null) {
						disposizioneLabelList.add(new DisposizioneLabelViewModel(
								new LabelText(stringResolver.getStringResource(R.string.obtemex_skillo_nome), bodyLight),
								new LabelText(response.getNome(), bodyRegular)));
					}

					if (response.getCognome() != null) {
						disposizioneLabelList.add(new DisposizioneLabelViewModel(
								new LabelText(stringResolver.getStringResource(R.string.obtemex_skillo_cognome), bodyLight),
								new LabelText(response.getCognome(), bodyRegular)));
					}

					if (response.getRagioneSociale() != null) {
						disposizioneLabelList.add(new DisposizioneLabelViewModel(
								new LabelText(stringResolver.getStringResource(R.string.obtemex_speeks1_ragione_sociale), bodyLight),
								new LabelText(response.getRagioneSociale(), bodyRegular)));
					}

					// Both branches build the same row with the codice_fiscale_o_piva label.
					// getPec affects only the separate PEC row further down.
					if (response.getCodiceFiscale() != null) {
						DisposizioneLabelViewModel codiceFiscale;
						if (response.getPec() != null) {
							codiceFiscale = new DisposizioneLabelViewModel(
									new LabelText(stringResolver.getStringResource(R.string.codice_fiscale_o_piva), bodyLight),
									new LabelText(response.getCodiceFiscale(), bodyRegular));
						} else {
							codiceFiscale = new DisposizioneLabelViewModel(
									new LabelText(stringResolver.getStringResource(R.string.codice_fiscale_o_piva), bodyLight),
									new LabelText(response.getCodiceFiscale(), bodyRegular));
						}

						disposizioneLabelList.add(codiceFiscale);
					}

					if (response.getIndirizzo() != null) {
						disposizioneLabelList.add(new DisposizioneLabelViewModel(
								new LabelText(stringResolver.getStringResource(R.string.obtemex_skillo_indirizzo), bodyLight),
								new LabelText(response.getIndirizzo(), bodyRegular)));
					}

					if (response.getCap() != null) {
						disposizioneLabelList.add(new DisposizioneLabelViewModel(
								new LabelText(stringResolver.getStringResource(R.string.obtemex_skillo_cap), bodyLight),
								new LabelText(response.getCap(), bodyRegular)));
					}

					if (response.getLocalita() != null) {
						disposizioneLabelList.add(new DisposizioneLabelViewModel(
								new LabelText(stringResolver.getStringResource(R.string.obtemex_skillo_localita), bodyLight),
								new LabelText(response.getLocalita(), bodyRegular)));
					}

					if (response.getProvincia() != null) {
						disposizioneLabelList.add(new DisposizioneLabelViewModel(
								new LabelText(stringResolver.getStringResource(R.string.obtemex_skillo_provincia), bodyLight),
								new LabelText(response.getProvincia(), bodyRegular)));
					}

					if (response.getNazione() != null) {
						disposizioneLabelList.add(new DisposizioneLabelViewModel(
								new LabelText(stringResolver.getStringResource(R.string.obtemex_speeks1_nazione), bodyLight),
								new LabelText(response.getNazione(), bodyRegular)));
					}

					if (response.getPec() != null) {
						disposizioneLabelList.add(new DisposizioneLabelViewModel(
								new LabelText(stringResolver.getStringResource(R.string.obtemex_speeks1_pec), bodyLight),
								new LabelText(response.getPec(), bodyRegular)));
					}

					if (response.getEmail() != null) {
						disposizioneLabelList.add(new DisposizioneLabelViewModel(
								new LabelText(stringResolver.getStringResource(R.string.obtemex_skillo_email), bodyLight),
								new LabelText(response.getEmail(), bodyRegular)));
					}

					if (response.getCodDestinatario() != null) {
						disposizioneLabelList.add(new DisposizioneLabelViewModel(
								new LabelText(stringResolver.getStringResource(R.string.obtemex_speeks1_codice_destinatario), bodyLight),
								new LabelText(response.getCodDestinatario(), bodyRegular)));
					}
					// This is the only field tested through Utils.isNotEmpty instead of a plain
					// null check.
					if (Utils.isNotEmpty(response.getLicenza())) {
						disposizioneLabelList.add(new DisposizioneLabelViewModel(
								new LabelText(stringResolver.getStringResource(R.string.obtemex_speeks1_licenza), bodyLight),
								new LabelText(response.getLicenza(), bodyRegular)));
					}
					if (response.getProdottoAcquistato() != null) {
						disposizioneLabelList.add(new DisposizioneLabelViewModel(
								new LabelText(stringResolver.getStringResource(R.string.obtemex_speeks1_prodotto_acquistato), bodyLight),
								new LabelText(response.getProdottoAcquistato(), bodyRegular)));
					}


					// The row list is passed to DettaglioContent as built, together with two false
					// flags.
					return new DettaglioContent(false, false, disposizioneLabelList);
				});
	}



}
