/*
 * Turns a transfer detail response into the ordered list of caption and value rows shown on the
 * detail screen, plus two flags. DisposizioneDataSource applies it with map and passes itself, so
 * captions and status labels come from its label resolver. The disposition supplies the send date
 * and time, currency, account number and status. Rows are appended in a fixed order, most only
 * when the response field is present, ending with the status row. The PDF flag is cleared for
 * certain debit accounts, and editability is the inverse of the response's quick-operation flag.
 */
package app.obtemex.data;

import app.core.util.StringMasker;
import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.LabelText;
import app.obtemex.presenter.TextStyle;
import app.obtemex.presenter.TextStyle.TextStyles;
import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.StatoDisposizione;
import it.bps.scrigno.entities.dispositive.DettaglioBonificoResponse;
import it.bps.scrigno.features.controllare.obtemex.DisposizioneLabelViewModel;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import app.obtemex.presenter.SpanUtils;

import rx.functions.Func1;

public final class DettaglioMapper implements Func1<DettaglioBonificoResponse, DettaglioContent> {
  /**
   * Source of captions and status labels, read through its labelResolver.
   */
  public final DisposizioneDataSource source;
  /**
   * Disposition whose type, dates, currency, account code and status complete the response data.
   */
  public final Disposizione disposizione;

  public DettaglioMapper(DisposizioneDataSource source, Disposizione disposizione) {
    this.source = source;
    this.disposizione = disposizione;
  }

  /**
   * Builds rows top to bottom; list order is display order, so moving an add call moves the row on
   * screen.
   */
  @Override
  public DettaglioContent call(DettaglioBonificoResponse response) {
    List<DisposizioneLabelViewModel> list = new ArrayList<>();

    TextStyle light = TextStyles.light;
    TextStyle regular = TextStyles.regular;

    // Stays true unless the debit account check below clears it.
    boolean pdfEnabled = true;
    // Computed before any row is built, so a null status code fails here, when forStato reads its
    // colour resource.
    TextStyle stato = TextStyles.forStato(this.disposizione.getStatoCodice());

    // Copies the disposition's type onto the response, mutating the object passed in.
    response.setTipo(this.disposizione.getTipo());

    // Same font, size, colour and flag as regular, but a separate instance used only for the
    // header row.
    TextStyle highlighted = new TextStyle("Montserrat-Regular", 14, R.color.text__list_controllare, false);
    // Adds the type header to the list and starts the send date/time text
    String dataInvio = SpanUtils.addAndNewBuilder(list, new DisposizioneLabelViewModel(new LabelText(this.source.labelResolver.getStringResource(R.string.obtemex_type_bonifico_sepa), highlighted)))
        .append(Utils.formatData(this.disposizione.getDataInvio()))
        .append(" ")
        .append(Utils.formatOra(this.disposizione.getOraInvio()))
        .toString();
    // The value is the formatted date and time joined by one space.
    String dataInvioCaption = this.source.labelResolver.getStringResource(R.string.obtemex_data_invio);
    list.add(new DisposizioneLabelViewModel(new LabelText(dataInvioCaption, light),
        new LabelText(dataInvio, regular)));

    // The execution date row appears only when the response carries one.
    if (response.getDataEsecuzione() != null) {
      list.add(new DisposizioneLabelViewModel(new LabelText(this.source.labelResolver.getStringResource(R.string.obtemex_bonifico_sepa_data_di_esecuzione), light),
          new LabelText(Utils.formatData(response.getDataEsecuzione()), regular)));
    }

    // Amount rows take the figure from the response but the currency from the disposition, so the
    // disposition needs a non-null amount whenever either row is added.
    if (response.getImportoTotale() != null) {
      list.add(new DisposizioneLabelViewModel(new LabelText(this.source.labelResolver.getStringResource(R.string.obtemex_importo_totale), light),
          new LabelText(Utils.
              formatImporto(response.getImportoTotale().getImporto(), this.disposizione.getImporto().getDivisa()), regular)));
    }

    if (response.getImporto() != null) {
      list.add(new DisposizioneLabelViewModel(new LabelText(this.source.labelResolver.getStringResource(R.string.obtemex_importo), light),
          new LabelText(Utils.formatImporto(response.getImporto().getImporto(), this.disposizione.getImporto().getDivisa()), regular)));
    }

    // Fee text is built by SpanUtils, which also receives the disposition.
    if (response.getCommissioni() != null) {
      list.add(new DisposizioneLabelViewModel(new LabelText(this.source.labelResolver.getStringResource(R.string.obtemex_commissioni), light),
          new LabelText(SpanUtils.formatCommissioni(this.disposizione, response.getCommissioni()), regular)));
    }

    String caption;
    // No account row when the code is null; a 16-character code is masked by StringMasker, while
    // any other length, say 12, is shown as is.
    String numeroRapporto = this.disposizione.getCodiceRapporto();
    caption = this.source.labelResolver.getStringResource(R.string.obtemex_numero_rapporto);
    if (numeroRapporto != null) {
      if (numeroRapporto.length() == 16) {
        list.add(new DisposizioneLabelViewModel(new LabelText(caption, light),
            new LabelText(StringMasker.formatMaskedCard(numeroRapporto), regular)));
      } else {
        list.add(new DisposizioneLabelViewModel(new LabelText(caption, light),
            new LabelText(numeroRapporto, regular)));
      }
    }

    // perContoDi wins when Utils.isNotEmpty accepts it, otherwise ordinanteEffettivo is used; if
    // both are empty no row is added.
    String perConto = null;
    if (Utils.isNotEmpty(response.getPerContoDi())) {
      perConto = response.getPerContoDi();
    } else {
      perConto = response.getOrdinanteEffettivo();
    }

    if (Utils.isNotEmpty(perConto)) {
      list.add(new DisposizioneLabelViewModel(new LabelText(this.source.labelResolver.getStringResource(R.string.obtemex_bonifico_sepa_per_conto_di), light),
          new LabelText(perConto, regular)));
    }

    // A debit account matching either pattern, for example one containing "-VAR-", disables the
    // PDF.
    if (Utils.matchesPattern(response.getContoAddebito(), ".*-VAR-.*") || Utils.matchesPattern(response.getContoAddebito(), ".*-EDC-.*")) {
      pdfEnabled = false;
    }
    // The beneficiary name, IBAN and payment reason rows are always added, so the response must
    // carry a beneficiary object.
    list.add(new DisposizioneLabelViewModel(new LabelText(this.source.labelResolver.getStringResource(R.string.obtemex_bonifico_sepa_beneficiario), light),
        new LabelText(response.getBeneficiario().getNome(), regular)));
    // The final beneficiary and recipient name checks are independent, so both rows may appear.
    if (Utils.isNotEmpty(response.getBeneficiarioFinale())) {
      list.add(new DisposizioneLabelViewModel(new LabelText(this.source.labelResolver.getStringResource(R.string.obtemex_bonifico_sepa_vecchio_a_favore_di), light),
          new LabelText(response.getBeneficiarioFinale(), regular)));
    }
    if (Utils.isNotEmpty(response.getDenominazioneDestinatario())) {
      list.add(new DisposizioneLabelViewModel(new LabelText(this.source.labelResolver.getStringResource(R.string.obtemex_bonifico_sepa_a_favore_di), light),
          new LabelText(response.getDenominazioneDestinatario(), regular)));
    }

    // Tested only for null, so an empty tax code still yields a row with empty text.
    if (response.getCodiceFiscale() != null) {
      list.add(new DisposizioneLabelViewModel(new LabelText(this.source.labelResolver.getStringResource(R.string.obtemex_bonifico_sepa_cf), light),
          new LabelText(response.getCodiceFiscale(), regular)));
    }
    list.add(new DisposizioneLabelViewModel(new LabelText(this.source.labelResolver.getStringResource(R.string.obtemex_bonifico_sepa_iban_beneficiario), light),
        new LabelText(response.getBeneficiario().getIban(), regular)));
    list.add(new DisposizioneLabelViewModel(new LabelText(this.source.labelResolver.getStringResource(R.string.obtemex_bonifico_sepa_motivo_del_pagamento), light),
        new LabelText(response.getMotivoPagamento(), regular)));
    // The country row needs both the wrapper and its description to be non-null; the two causale
    // rows below also skip an empty description.
    if (response.getNazione() != null && response.getNazione().getDescrizione() != null) {
      list.add(new DisposizioneLabelViewModel(new LabelText(this.source.labelResolver.getStringResource(R.string.obtemex_bonifico_sepa_nazione_di_residenza), light),
          new LabelText(response.getNazione().getDescrizione(), regular)));
    }

    if (response.getCausale() != null && Utils.isNotEmpty(response.getCausale().getDescrizione())) {
      list.add(new DisposizioneLabelViewModel(new LabelText(this.source.labelResolver.getStringResource(R.string.obtemex_causale), light),
          new LabelText(response.getCausale().getDescrizione(), regular)));
    }

    if (response.getCausaleValutaria() != null && Utils.isNotEmpty(response.getCausaleValutaria().getDescrizione())) {
      list.add(new DisposizioneLabelViewModel(new LabelText(this.source.labelResolver.getStringResource(R.string.obtemex_bonifico_sepa_causale_valutaria), light),
          new LabelText(response.getCausaleValutaria().getDescrizione(), regular)));
    }

    // The TRN/CRO row appears only for executed dispositions that have a code; the equals call
    // needs a non-null status code.
    if (response.getTrnCro() != null && this.disposizione.getStatoCodice().equals(StatoDisposizione.ESEGUITO)) {
      list.add(new DisposizioneLabelViewModel(new LabelText(this.source.labelResolver.getStringResource(R.string.obtemex_bonifico_sepa_trn_cro), light),
          new LabelText(response.getTrnCro(), regular)));
    }
    // The status row is always last and uses the status-coloured style built at the start.
    caption = this.source.labelResolver.getStringResource(R.string.obtemex_stato);
    list.add(new DisposizioneLabelViewModel(new LabelText(caption, light),
        new LabelText(this.source.labelResolver.getStatusLabel(this.disposizione.getStatoCodice()), stato)));

    // Editable only when the transfer is not already a quick operation: isOperazioneVeloce true
    // gives editable false.
    return new DettaglioContent(pdfEnabled, !response.isOperazioneVeloce(), list);
  }
}
