/*
 * Keeps the state behind a paged list of dispositions: it requests one page at a time from
 * DispositiveManager, reads the paging counters from the response headers, and exposes the list,
 * the total count and whether the end has been reached. Calls must alternate: getDettaglio zeroes
 * the page counter, and only a following recuperaListaDisposizioni can restore it from the
 * headers. Amounts can be masked by a user preference, and an expand flag reports only real state
 * changes.
 */
package it.bps.scrigno.features.controllare.elencodisposizioni;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.dispositive.ElencoDisposizioniResponse;

import app.data.UserPreferences;
import app.data.UserSession;
import app.core.beneficiario.detail.ValidationException;
import app.core.util.CurrencyFormatter;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import retrofit.client.Header;

import rx.Observable;

public class ElencoDisposizioniViewModel {

    private static final String VALUE_IMPORTO_OFFUSCATO = "*****";
    private ElencoDisposizioniResponse elencoDisposizioni = null;
    /**
     * Number of pages, rounded up from the total in blocks of 20.
     */
    public int moduloPaginazione;
    public int elementiTotali;
    /**
     * Next page to request, starting at 1; zero means the list has ended.
     */
    private int pagina = 1;
    private int elementiPagina = 20;
    private boolean pageEspansa;
    private UserSession dataManager;
    private List<Disposizione> listaDisposizioni;
    private String numeroListaDisposizioni;
    private boolean elencoDisposizioniVuoto;
    private SelectorLevel2Item itemScelto;
    public DispositiveManager dispositiveManager;

    @Inject
    public ElencoDisposizioniViewModel(DispositiveManager dispositiveManager, UserSession dataManager) {
        this.dispositiveManager = dispositiveManager;
        this.dataManager = dataManager;
        this.pageEspansa = false;
        this.elencoDisposizioniVuoto = true;
    }

    /**
     * Fails with ValidationException when the session has no favourite items, whether null or
     * empty; otherwise stores and emits a DISPOSIZIONE item with its own description.
     */
    public Observable<SelectorLevel2Item> inizializzaElenco() {

        if (dataManager.getFavoriteSortedItems() == null || dataManager.getFavoriteSortedItems().isEmpty()) {
            return Observable.error(new ValidationException("Errore"));
        } else {
            itemScelto = new SelectorLevel2Item(SelectorLevel2ItemType.DISPOSIZIONE, SelectorLevel2ItemType.DISPOSIZIONE.getDescription(), null);
            return Observable.just(itemScelto);
        }
    }

    public Observable<ElencoDisposizioniResponse> getDettaglio() {
        final int pagina = this.pagina;
        // marks the list as ended until the response headers give the next page
        this.pagina = 0;
        return dispositiveManager.listaElencoDisposizioni(pagina, elementiPagina);
    }

    /**
     * Header names match ignoring case, and a non-numeric header value makes parseInt throw
     * NumberFormatException.
     */
    public void recuperaListaDisposizioni(ElencoDisposizioniResponse dettaglio) {

        this.listaDisposizioni = dettaglio.getDisposizioni();
        for (Header header : dettaglio.getHeaders()) {

            if ("numero_elementi_totali".equalsIgnoreCase(header.getName())) {
                this.numeroListaDisposizioni = header.getValue();
                elementiTotali = Integer.parseInt(header.getValue());
                // Example: 45 total gives 45 / 20 = 2, and the remainder 5 adds one more, so 3
                // pages.
                moduloPaginazione = elementiTotali / 20;
                if (elementiTotali % 20 != 0) moduloPaginazione++;
            }

            if ("numero_pagina".equalsIgnoreCase(header.getName())) {
                // The server's page number is zero-based relative to this counter, so the next
                // request uses the page after it.
                pagina = Integer.parseInt(header.getValue()) + 1;
            }

            if ("numero_elementi_contenuti_in_pagina".equalsIgnoreCase(header.getName())) {
                elementiPagina = Integer.parseInt(header.getValue());
                // Example: with 3 pages and header page 3, pagina becomes 4, is over 3, and is
                // reset to 0 so isEndList is true. The check uses whatever total and page were
                // read from headers earlier in the list.
                if (pagina > moduloPaginazione) pagina = 0;
            }
        }
    }

    /**
     * Emits true only when the requested state differs from the stored one, which is then updated;
     * repeating the same state emits false.
     */
    public Observable<Boolean> gestisciEspansione(boolean isEspansa) {

        Boolean carico;

        if (pageEspansa != isEspansa) {
            pageEspansa = isEspansa;
            carico = true;
        } else carico = false;

        return Observable.just(carico);
    }

    public SelectorLevel2Item getItemScelto() {
        return itemScelto;
    }

    public String getNumeroListaDisposizioni() {
        return numeroListaDisposizioni;
    }

    public List<Disposizione> getListaDisposizioni() {
        return listaDisposizioni;
    }

    public String offuscaImporto(BigDecimal import_) throws Exception {
        if (UserPreferences.getInstance().isObfuscation(dataManager.userMessage)) {
            return VALUE_IMPORTO_OFFUSCATO;
        } else {
            return CurrencyFormatter.format(import_);
        }
    }

    public String offuscaImportoInteri(BigDecimal importo) throws Exception {
        if (UserPreferences.getInstance().isObfuscation(dataManager.userMessage)) {
            return VALUE_IMPORTO_OFFUSCATO;
        } else {
            return CurrencyFormatter.format(importo);
        }
    }

    public boolean isEndList() {
        return pagina == 0;
    }

    public boolean isElencoDisposizioniVuoto() {
        return elencoDisposizioniVuoto;
    }

    public void setElencoDisposizioniVuoto(boolean elencoDisposizioniVuoto) {
        this.elencoDisposizioniVuoto = elencoDisposizioniVuoto;
    }

    public ElencoDisposizioniResponse getElencoDisposizioni() {
        return this.elencoDisposizioni;
    }

    /**
     * Stores the response and always emits true, so it can be chained in a stream.
     */
    public Observable<Boolean> settaElenco(ElencoDisposizioniResponse disposizioni) {

        this.elencoDisposizioni = disposizioni;

        return Observable.just(true);
    }

    public void getElenco(ElencoDisposizioniResponse elencoDisposizioni) {
        this.elencoDisposizioni = elencoDisposizioni;
    }

    public void setPageEspansa(boolean page) {
        this.pageEspansa = page;
    }

    public void setElencoDisposizioni(ElencoDisposizioniResponse elencoDisposizioni) {
        this.elencoDisposizioni = elencoDisposizioni;
    }
}
