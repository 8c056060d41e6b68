/*
 * Turns JalveLixApi responses into what the investment screens display: account lists per product
 * kind, dashboard totals with their chart sections, deposit accounts grouped by status, and
 * ordered label/value rows for detail pages. Most public methods issue one API call and map its
 * response, while the row builders that take already loaded objects return plain lists or
 * Observable.just. getTipoFondoRapportoMap chains three account requests in a fixed order, asking
 * only for the product kinds the session holds, and fills one EnumMap that every stage of the
 * chain shares; addDepositoTitoliRapporti stores a securities-deposit list in such a map. Label
 * texts come from resourceProvider, and a missing value becomes either a not-available text or a
 * formatted zero, chosen field by field.
 */
package it.bps.scrigno.services.jalvelix;

import androidx.annotation.NonNull;

import it.bps.scrigno.entities.symerix.Rapporto;
import it.bps.scrigno.entities.jalvelix.ContoCorrenteFondo;
import it.bps.scrigno.entities.jalvelix.Cruscotto;
import it.bps.scrigno.entities.jalvelix.CruscottoConLiquidita;
import it.bps.scrigno.entities.jalvelix.Investment;
import it.bps.scrigno.entities.jalvelix.Performance;
import it.bps.scrigno.entities.jalvelix.Sezione;
import it.bps.scrigno.entities.jalvelix.SezioneGestionePatrimoniale;
import it.bps.scrigno.entities.jalvelix.TipoFondo;
import it.bps.scrigno.entities.jalvelix.TipologiaSezioneGestionePatrimoniale;
import it.bps.scrigno.entities.jalvelix.TitoloInvestimento;
import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDeposito;
import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDeposito;
import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDepositoStatus;
import it.bps.scrigno.entities.jalvelix.depositotitoli.DettaglioTitoloDepositoTitoli;
import it.bps.scrigno.entities.jalvelix.depositotitoli.Figura;
import it.bps.scrigno.entities.jalvelix.depositotitoli.SezioneDepositoTitoli;
import it.bps.scrigno.entities.jalvelix.depositotitoli.TitoloDeposito;
import it.bps.scrigno.entities.jalvelix.depositotitoli.movimenti.Movimento;
import it.bps.scrigno.entities.jalvelix.depositotitoli.ordiniinessere.DettaglioOrdineInEssere;
import it.bps.scrigno.entities.jalvelix.depositotitoli.ordiniinessere.OrdineInEssere;
import it.bps.scrigno.entities.zenlerel.ImportoConDivisa;
import it.bps.scrigno.entities.servizi.Prodotto;
import it.bps.scrigno.features.jalvelix.common.TimeSpanFilter;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit.RestAdapter;

import rx.Observable;
import rx.functions.Func1;

import app.data.UserSession;
import app.core.beneficiario.detail.ValidationException;
import app.core.util.TextSpanFormatter;
import app.investments.EmptyOnErrorFirst;
import app.investments.EmptyOnErrorSecond;
import app.investments.DepositSecuritiesMovementsMapper;
import app.investments.AssetManagementToInvestmentMapper;
import app.investments.PendingOrdersMapper;
import app.investments.EmptyOnErrorThird;
import app.investments.JalveLixLoader;
import app.investments.SecuritiesDepositMapper;
import app.obtemex.presenter.SpanUtils;

/**
 * Builds the Observables behind the investment screens from JalveLixApi responses. It
 * turns them into domain objects and into label/value rows for detail screens, with every label
 * text taken from resourceProvider.
 */
public class JalveLixManager {

    /**
     * Source of every label text in the rows built here and of the chart section names for the
     * overall and securities dashboards; set once in the constructor.
     */
    private final LabelResolver resourceProvider;

    /**
     * Retrofit proxy through which every remote call in this class goes; it is assigned only in
     * the constructor.
     */
    private JalveLixApi jalveLixApi;

    /**
     * Session whose service manager decides which product kinds are queried in
     * getTipoFondoRapportoMap, and whose busy flag picks the first label in
     * getGestionePatrimonialeDetail. Only the product check tolerates a null session;
     * getGestionePatrimonialeDetail calls it directly.
     */
    private UserSession dataManager;

    /**
     * Converts each account of any ContoCorrenteFondo subtype into a Rapporto, keeping the input
     * order. A null list yields an empty list, never null, so callers can store the result in the
     * map without checking. The fifth constructor argument is always null and the sixth always
     * false.
     */
    @NonNull
    private List<Rapporto> getRapportoList(List<? extends ContoCorrenteFondo> rapporti) {
        List<Rapporto> result = new ArrayList<>();
        if (rapporti != null) {
            for (ContoCorrenteFondo cc : rapporti) {
                // The id must be a decimal integer string: "1024" becomes 1024, while a null or
                // non-numeric id makes Integer.parseInt throw NumberFormatException, which fails
                // the enclosing Observable.
                result.add(new Rapporto(Integer.parseInt(cc.getIdRapporto()), cc.getNumeroRapport(), cc.getIntestazione(), cc.getLabel(), null, false, cc.isMultilinea()));
            }
        }
        return result;
    }

    /**
     * Tells whether the session holds a product of the kind matching tipoFondo. Any missing link
     * in the session, service manager or product list chain gives false instead of throwing. Only
     * GESTIONE_PATRIMONIALE, CONTI_DEPOSITO and DEPOSITO_TITOLI are mapped to a Prodotto.Type, so
     * any other TipoFondo, or null, also gives false. For example, with products loaded but no
     * CONTI_DEPOSITO product, findProdotto returns null and that kind counts as disabled.
     */
    private boolean isTipoFontoAbilitato(TipoFondo tipoFondo) {
        return dataManager != null &&
                dataManager.getServiceManager() != null &&
                dataManager.getServiceManager().getProdotti() != null &&
                (

                        (TipoFondo.GESTIONE_PATRIMONIALE == tipoFondo && dataManager.getServiceManager().getProdotti() != null && dataManager.getServiceManager().findProdotto(Prodotto.Type.GESTIONE_PATRIMONIALE) != null) ||
                                (TipoFondo.CONTI_DEPOSITO == tipoFondo && dataManager.getServiceManager().getProdotti() != null && dataManager.getServiceManager().findProdotto(Prodotto.Type.CONTI_DEPOSITO) != null) ||
                                (TipoFondo.DEPOSITO_TITOLI == tipoFondo && dataManager.getServiceManager().getProdotti() != null && dataManager.getServiceManager().findProdotto(Prodotto.Type.DEPOSITO_TITOLI) != null)
                );

    }

    /**
     * Chains the account requests through flatMap in the order asset management, deposit accounts,
     * securities deposits. Each stage stores the previous stage's list in rapportoMap and only
     * then starts the next request, so a later request is made only after the earlier one has
     * emitted. A disabled kind sends no request and emits an empty list, so its key still maps to
     * an empty list rather than being absent.
     */
    public Observable<Map<TipoFondo, List<Rapporto>>> getTipoFondoRapportoMap() {
        // Created when the method is called, not on subscribe: subscribing twice to the returned
        // Observable writes both runs into this same map, with the later put replacing each key's
        // list.
        Map<TipoFondo, List<Rapporto>> rapportoMap = new EnumMap<>(TipoFondo.class);

        // Observable.just only seeds the chain; the first stage ignores the emitted value and
        // works on the captured rapportoMap.
        return Observable.just(rapportoMap)
                .flatMap(stringTipoFondoEnumMap -> {
                    // The enablement check runs when the chain executes, so it sees the session
                    // state at subscription, not at the call. onErrorResumeNext replaces an error
                    // of this request with the Observable that EmptyOnErrorFirst supplies, instead
                    // of passing the error straight down the chain.
                    if (isTipoFontoAbilitato(TipoFondo.GESTIONE_PATRIMONIALE))
                        return jalveLixApi.getRapportiGestionePatrimoniale()
                                .onErrorResumeNext(EmptyOnErrorFirst.instance);
                    else
                        return Observable.just(new ArrayList());
                })
                .flatMap(rapporti -> {
                    // rapporti is either the raw ArrayList from the disabled branch or the API's
                    // list; both go through getRapportoList, which also turns a null list into an
                    // empty one.
                    List<Rapporto> result = getRapportoList(rapporti);
                    rapportoMap.put(TipoFondo.GESTIONE_PATRIMONIALE, result);
                    // Each of the three requests has its own resume handler: this one uses
                    // EmptyOnErrorThird and the securities request below uses EmptyOnErrorSecond.
                    if (isTipoFontoAbilitato(TipoFondo.CONTI_DEPOSITO))
                        return jalveLixApi.getRapportiContiDeposito()
                                .onErrorResumeNext(EmptyOnErrorThird.instance);
                    else
                        return Observable.just(new ArrayList());
                })
                .flatMap(rapporti -> {
                    // Storing here, before the securities request starts, means the map already
                    // holds both earlier kinds when the final list reaches the loader.
                    List<Rapporto> result = getRapportoList(rapporti);
                    rapportoMap.put(TipoFondo.CONTI_DEPOSITO, result);

                    // The securities deposit list is not stored in this step. It goes to
                    // JalveLixLoader together with the map, and
                    // addDepositoTitoliRapporti is the method here that stores such a list under
                    // DEPOSITO_TITOLI.
                    if (isTipoFontoAbilitato(TipoFondo.DEPOSITO_TITOLI))
                        return jalveLixApi.getRapportiDepositoTitoli()
                                .onErrorResumeNext(EmptyOnErrorSecond.instance);
                    else
                        return Observable.just(new ArrayList());
                })
                .map(new JalveLixLoader(this, rapportoMap));
    }



    /**
     * Loads the overall wealth dashboard. Each chart section becomes an Investment, in response
     * order, whose label is resolved through resourceProvider.getTipologia. flatMap over a single
     * Observable.just emits exactly one Cruscotto per response, as map would.
     */
    public Observable<Cruscotto> getCruscottoPatrimonio() {

        return jalveLixApi.getCruscottoPatrimonio().flatMap(patrimonio -> {
            List<Investment> investments = new ArrayList<>();
            // getDiagramma must be non-null and every section must carry an importo; an empty
            // diagram yields a Cruscotto with no investments.
            for (Sezione sezione : patrimonio.getDiagramma()) {
                investments.add(new Investment(resourceProvider.getTipologia((sezione.getTipologia())), sezione.getImporto().getImporto(), sezione.getImporto().getDivisa(), sezione.getColore()));
            }

            // A missing total leaves both the amount and the currency null rather than defaulting
            // to zero, so a missing total stays distinct from a zero one.
            BigDecimal totalePatrimonio = patrimonio.getTotalePatrimonio() != null ? patrimonio.getTotalePatrimonio().getImporto() : null;
            String divisa = patrimonio.getTotalePatrimonio() != null ? patrimonio.getTotalePatrimonio().getDivisa() : null;
            Cruscotto cruscotto = new Cruscotto(totalePatrimonio, divisa, investments);

            return Observable.just(cruscotto);
        });
    }


    /**
     * Same shape as getCruscottoPatrimonio for one securities deposit, but each label comes from
     * getTipologiaDepositoTitoli and each section value from its controvalore instead of its
     * importo.
     */
    public Observable<Cruscotto> getCruscottoDepositoTitoli(String idRapporto) {

        return jalveLixApi.getCruscottoDepositoTitoli(idRapporto).flatMap(patrimonio -> {
            List<Investment> investments = new ArrayList<>();
            for (SezioneDepositoTitoli sezione : patrimonio.getDiagramma()) {
                investments.add(new Investment(resourceProvider.getTipologiaDepositoTitoli((sezione.getTipologia())), sezione.getControvalore().getImporto(), sezione.getControvalore().getDivisa(), sezione.getColore()));
            }

            BigDecimal totalePatrimonio = patrimonio.getTotalePatrimonio() != null ? patrimonio.getTotalePatrimonio().getImporto() : null;
            String divisa = patrimonio.getTotalePatrimonio() != null ? patrimonio.getTotalePatrimonio().getDivisa() : null;
            Cruscotto cruscotto = new Cruscotto(totalePatrimonio, divisa, investments);

            return Observable.just(cruscotto);
        });
    }


    /**
     * Loads the asset-management dashboard and also extracts its liquidity. Unlike the other two
     * dashboards, the section tipologia is used as the label as received, not resolved through
     * resourceProvider, with null turned into an empty label. The response's raw diagram list,
     * update text and performance are passed on unchanged beside the built Cruscotto.
     */
    public Observable<CruscottoConLiquidita> getCruscottoGestionePatrimoniale(String idRapporto) {
        return jalveLixApi.getCruscottoGestionePatrimoniale(idRapporto).map(cruscottoTmp -> {
            List<Investment> investments = new ArrayList<>();
            // Used when no section is LIQUIDITA: an amount of BigDecimal.ZERO with an empty
            // currency code.
            ImportoConDivisa liquiditaTmp = new ImportoConDivisa(BigDecimal.ZERO, "");
            for (SezioneGestionePatrimoniale sezione : cruscottoTmp.getDiagramma()) {
                String tipologia = sezione.getTipologia() != null ? sezione.getTipologia() : "";
                investments.add(new Investment(tipologia, sezione.getControvalore().getImporto(), sezione.getControvalore().getDivisa(), sezione.getColore()));

                // Matches the enum constant name exactly, and a null tipologia never matches. If
                // several sections match, the last one wins: sections [X 500, LIQUIDITA 120,
                // LIQUIDITA 80] give a liquidity of 80 with that last section's currency.
                if (TipologiaSezioneGestionePatrimoniale.LIQUIDITA.name().equals(sezione.getTipologia())) {
                    liquiditaTmp = sezione.getControvalore();
                }
            }

            // Totals here come from getTotaleControvalore, with a null amount and currency when it
            // is missing.
            BigDecimal totalePatrimonio = cruscottoTmp.getTotaleControvalore() != null ? cruscottoTmp.getTotaleControvalore().getImporto() : null;
            String divisa = cruscottoTmp.getTotaleControvalore() != null ? cruscottoTmp.getTotaleControvalore().getDivisa() : null;

            Cruscotto cruscotto = new Cruscotto(totalePatrimonio, divisa, investments);
            BigDecimal liquidita = liquiditaTmp.getImporto();
            String currency = liquiditaTmp.getDivisa();
            // The update date is passed on as the response's text; it is not parsed here.
            String lastUpdate = cruscottoTmp.getDataAggiornamento();
            Performance performance = cruscottoTmp.getPerformance();
            List<SezioneGestionePatrimoniale> diagramma = cruscottoTmp.getDiagramma();

            CruscottoConLiquidita cruscottoConLiquidita = new CruscottoConLiquidita(cruscotto, liquidita, currency, lastUpdate, performance, diagramma);

            return cruscottoConLiquidita;
        });
    }

    /**
     * Fetches the securities of one asset-management account and converts the response with the
     * shared AssetManagementToInvestmentMapper instance.
     */
    public Observable<List<TitoloInvestimento>> getTitoli(String idRapporto) {
        return jalveLixApi.getTitoliGestionePatrimoniale(idRapporto).map(AssetManagementToInvestmentMapper.instance);
    }

    /**
     * Both filter dates go through formatDateForServer, so a null start or end date is sent as a
     * null parameter; the filter also supplies its period's server name. filter itself must be
     * non-null.
     */
    public Observable<List<OrdineInEssere>> getOrdiniInEssere(String idRapporto, TimeSpanFilter filter) {
        return jalveLixApi.getOrdiniInEssere(idRapporto, formatDateForServer(filter.getStartDate()), formatDateForServer(filter.getEndDate()), filter.getServerParamName()).map(PendingOrdersMapper.instance);
    }

    /**
     * Fetches the securities held in one deposit and converts them with the shared
     * SecuritiesDepositMapper instance.
     */
    public Observable<List<TitoloDeposito>> getPortafoglioTitoliDepositoTitoli(String idRapporto) {
        return jalveLixApi.getTitoliDepositoTitoli(idRapporto).map(SecuritiesDepositMapper.instance);
    }

    /**
     * Uses the same date and period handling as getOrdiniInEssere, then converts with
     * DepositSecuritiesMovementsMapper.
     */
    public Observable<List<Movimento>> getMovimentiDepositoTitoli(String idRapporto, TimeSpanFilter filter) {
        return jalveLixApi.getMovimentiDepositoTitoli(idRapporto, formatDateForServer(filter.getStartDate()), formatDateForServer(filter.getEndDate()), filter.getServerParamName()).map(DepositSecuritiesMovementsMapper.instance);
    }

    /**
     * Copies twelve fields one to one into a ContoDiDeposito by constructor position. The order
     * must match the constructor exactly, since several arguments share a type, such as the three
     * dates and the two rates, and a swap would still compile.
     */
    @NonNull
    private ContoDiDeposito getContoDiDepositoFromContoDeposito(ContoDeposito contoDeposito) {
        return new ContoDiDeposito(contoDeposito.getDataApertura(), contoDeposito.getDataEstinzione(), contoDeposito.getDataScadenza(), contoDeposito.getDurataMesi(), contoDeposito.getImporto(), contoDeposito.getInteressiAccreditati(), contoDeposito.getNote(), contoDeposito.getNumeroContoDeposito(), contoDeposito.getNumeroPartita(), contoDeposito.getStato(), contoDeposito.getTassoApplicato(), contoDeposito.getTassoNominale());
    }

    /**
     * Groups the deposit accounts of one relationship by status. Accounts with a null status are
     * dropped, each status list keeps response order, and the EnumMap iterates statuses in the
     * enum's declaration order. Example: [A ATTIVO, B ESTINTO, C ATTIVO, D with no status] gives
     * ATTIVO to [A, C] and ESTINTO to [B]; a status with no account gets no key at all.
     */
    public Observable<Map<ContoDiDepositoStatus, List<ContoDiDeposito>>> getContiDeposito(String idRapporto) {
        return jalveLixApi.getContiDeposito(idRapporto).map(contoDeposito -> {
            EnumMap<ContoDiDepositoStatus, List<ContoDiDeposito>> contoDepositoListMap = new EnumMap<ContoDiDepositoStatus, List<ContoDiDeposito>>(ContoDiDepositoStatus.class);
            for (ContoDeposito c : contoDeposito) {
                if (c.getStato() == null)
                    continue;
                List<ContoDiDeposito> cList = null;
                // The put below runs for an existing list too; it re-stores the same instance and
                // only matters for a newly created list.
                if (contoDepositoListMap.containsKey(c.getStato())) {
                    cList = contoDepositoListMap.get(c.getStato());
                } else {
                    cList = new ArrayList<>();
                }
                cList.add(getContoDiDepositoFromContoDeposito(c));
                contoDepositoListMap.put(c.getStato(), cList);
            }

            return contoDepositoListMap;
        });
    }

    /**
     * Builds the rows of one deposit-account detail screen from two sources: the server detail
     * supplies holder, type, early-closure rate, gross interest and withholding tax, while the
     * caller's conto supplies number, amount, duration, applied rate, credited interest, dates and
     * status. Status picks the rows: an ATTIVO account gets ten rows, an ESTINTO one twelve, and
     * any other status eleven. conto and its importo holder must be non-null.
     */
    public Observable<List<KeyValueItemViewModel>> getContoDepositoDetail(String idRapporto, String idConto, ContoDiDeposito conto) {
        return jalveLixApi.getContoDepositoDetail(idRapporto, idConto).map(contoDepositoDetail -> {

            // One fallback text reused for the missing values below.
            String notAvailable = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_non_disponibile);
            List<KeyValueItemViewModel> result = new ArrayList<>();
            //1.       Intestazione
            String intestazione = Utils.isNotEmpty(contoDepositoDetail.getIntestazione()) ? contoDepositoDetail.getIntestazione() : notAvailable;
            result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_intestazione), intestazione));

            //2.       Numero conto di deposito
            String numeroContoDeposito = Utils.isNotEmpty(conto.getNumeroContoDeposito()) ? conto.getNumeroContoDeposito() : notAvailable;
            result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_numero_conto_di_deposito), numeroContoDeposito));

            //3.       Tipologia conto di deposito
            String tipologiaContoDiDeposito = Utils.isNotEmpty(contoDepositoDetail.getTipologiaContoDeposito()) ? contoDepositoDetail.getTipologiaContoDeposito() : notAvailable;
            result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_tipologia_conto_di_deposito), tipologiaContoDiDeposito));

            //4.       Importo
            String importo = Utils.formatAmount(BigDecimal.ZERO);
            if (conto.getImporto().getImporto() != null) {
                importo = Utils.formatAmountWithCurrency(conto.getImporto().getImporto(), conto.getImporto().getDivisa());
            }
            result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_importo), importo));

            //5.       Durata in mesi
            String durataMesi = notAvailable;
            // Only a value that Utils.isValidInteger accepts is shown; anything else leaves the
            // not-available text.
            if (Utils.isValidInteger(conto.getDurataMesi())) {
                durataMesi = String.valueOf(conto.getDurataMesi());
            }
            // The months word is appended after a space in both cases, so a 12-month account shows
            // 12 followed by the months label, and a missing duration shows the not-available text
            // followed by it as well.
            durataMesi = SpanUtils.builderOf(durataMesi, " ").append(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_mesi_lower)).toString();
            result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_durata), durataMesi));

            //6.       Tasso applicato
            if (conto.getStato() == ContoDiDepositoStatus.ESTINTO) {
                String tassoApplicato = notAvailable;
                if (Utils.isValidDecimal(conto.getTassoApplicato())) {
                    tassoApplicato = Utils.formatRate(conto.getTassoApplicato()) + " %";
                }
                result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_tasso_applicato_estinto), tassoApplicato));
            } else {
                String tassoApplicato = notAvailable;
                if (Utils.isValidDecimal(conto.getTassoApplicato())) {
                    tassoApplicato = Utils.formatRate(conto.getTassoApplicato()) + " %";
                }
                result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_tasso_applicato), tassoApplicato));
            }

            //7.       Tasso estinzione anticipata
            if (conto.getStato() != ContoDiDepositoStatus.ESTINTO) {
                String tassoStinzione = notAvailable;
                if (Utils.isValidDecimal(contoDepositoDetail.getTassoEstinzioneAnticipata())) {
                    tassoStinzione = Utils.formatRate(contoDepositoDetail.getTassoEstinzioneAnticipata()) + " %";
                }
                result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_tasso_estinzione_anticipata), tassoStinzione));
            }

            //8.       Interessi lordi
            String interessiLordi = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_non_disponibile);
            // Only the holder is checked for null; its amount and currency go to
            // formatAmountWithCurrency as received.
            if (contoDepositoDetail.getInteressiLordi() != null) {
                interessiLordi = Utils.formatAmountWithCurrency(contoDepositoDetail.getInteressiLordi().getImporto(), contoDepositoDetail.getInteressiLordi().getDivisa());
            }
            result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_interessi_lordi), interessiLordi));

            //9.       Ritenuta fiscale
            if (conto.getStato() == ContoDiDepositoStatus.ESTINTO) {
                String ritenutaFiscale = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_non_disponibile);
                if (contoDepositoDetail.getRitenutaFiscale() != null) {
                    ritenutaFiscale = Utils.formatAmountWithCurrency(contoDepositoDetail.getRitenutaFiscale().getImporto(), contoDepositoDetail.getRitenutaFiscale().getDivisa());
                }
                result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_ritenuta_fiscale), ritenutaFiscale));
            }

            //10.        Interessi accreditati
            if (conto.getStato() == ContoDiDepositoStatus.ESTINTO) {
                String interessiAccreditati = Utils.formatAmount(BigDecimal.ZERO);
                if (conto.getInteressiAccreditati() != null) {
                    interessiAccreditati = Utils.formatAmountWithCurrency(conto.getInteressiAccreditati().getImporto(), conto.getInteressiAccreditati().getDivisa());
                }
                result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_interessi_accreditati), interessiAccreditati));
            }

            //11.        Data apertura
            String dataApertura = notAvailable;
            if (conto.getDataApertura() != null) {
                dataApertura = Utils.formatDate(conto.getDataApertura());
            }
            result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_data_apertura), dataApertura));

            //12.        Data scadenza
            String dataScadenza = notAvailable;
            if (conto.getDataScadenza() != null) {
                dataScadenza = Utils.formatDate(conto.getDataScadenza());
            }
            result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_data_scadenza), dataScadenza));

            //13.        Data estinzione
            if (conto.getStato() != ContoDiDepositoStatus.ATTIVO) {
                String dataEstinzione = notAvailable;
                if (conto.getDataEstinzione() != null) {
                    dataEstinzione = Utils.formatDate(conto.getDataEstinzione());
                }
                result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_conti_deposito_detail_data_estinzione), dataEstinzione));
            }

            return result;
        });
    }

    /**
     * Converts a filter bound to the server's date text; null passes through as null, so the
     * request carries no value for that bound.
     */
    private String formatDateForServer(Date date) {
        if (date != null)
            return Utils.toServerDate(date);

        return null;
    }

    /**
     * resourceProvider and dataManager are stored as given, with no null check.
     */
    public JalveLixManager(RestAdapter retrofit, LabelResolver resourceProvider, UserSession dataManager) {
        // The API implementation is generated from the JalveLixApi interface by the
        // given RestAdapter. Every call here therefore shares that adapter's configuration.
        this.jalveLixApi = retrofit.create(JalveLixApi.class);
        this.resourceProvider = resourceProvider;
        this.dataManager = dataManager;
    }

    /**
     * Throws ValidationException with the text "Non disponibile" as soon as it is called, so the
     * caller gets the exception directly instead of through the Observable's error path;
     * idRapporto is not used.
     */
    public Observable<String> condividiGestionePatrimonialeDetail(String idRapporto) {
        throw new ValidationException("Non disponibile");
    }

    /**
     * A null isin is sent as the literal four-character text "null", so the request always carries
     * an isin value. The emitted string is the response's schedaProdotto field.
     */
    public Observable<String> condividiGestionePatrimonialeTitoloDetail(String idRapporto, String isin) {
        if (isin == null)
            isin = "null";
        return jalveLixApi.recuperaPDFGestionePatrimonialeTitoli(idRapporto, isin).map(new Func1<SchedaProdottoResponse, String>() {
            @Override
            public String call(SchedaProdottoResponse schedaProdottoResponse) {
                return schedaProdottoResponse.getSchedaProdotto();
            }
        });
    }

    /**
     * Same as the asset-management variant, for one securities sub-deposit; idSottoDeposito is
     * passed unchanged, even when null.
     */
    public Observable<String> condividiDepositoTitoloDetail(String idRapporto, String idSottoDeposito) {
        return jalveLixApi.recuperaPDFDepositoTitoli(idRapporto, idSottoDeposito).map(new Func1<SchedaProdottoResponse, String>() {
            @Override
            public String call(SchedaProdottoResponse schedaProdottoResponse) {
                return schedaProdottoResponse.getSchedaProdotto();
            }
        });
    }

    /**
     * Builds nine label/value rows for an asset-management security from the given item alone,
     * with no network call; Observable.just emits the finished list. Every label is uppercased
     * with toUpperCase(), which uses the device's default locale. The item and its prezzoMercato,
     * prezzoStorico and controvalore holders must be non-null.
     */
    public Observable<List<KeyValueItemViewModel>> getGestionePatrimonialeTitoloDetail(TitoloInvestimento item) {
        List<KeyValueItemViewModel> result = new ArrayList<>();

        //1.        Codice Isin
        String codiceIsin = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_titolo_detail_label_codice_isin).toUpperCase();
        // ISIN and description are shown as received, with no fallback for missing values.
        String codiceIsinValue = item.getCodiceIsin();
        result.add(new KeyValueItemViewModel(codiceIsin, codiceIsinValue));

        //2.        Descrizione
        String descrizione = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_titolo_detail_label_descrizione).toUpperCase();
        String descrizioneValue = item.getDescrizione();
        result.add(new KeyValueItemViewModel(descrizione, descrizioneValue));

        //3.        Quantità
        String quantita = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_titolo_detail_label_quantita).toUpperCase();
        String quantitaValue = Utils.formatNumber(item.getQuantita());
        result.add(new KeyValueItemViewModel(quantita, quantitaValue));

        //4.        Prezzo mercato
        String prezzo_mercato = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_titolo_detail_label_prezzo_mercato).toUpperCase();
        // The market price is formatted by TextSpanFormatter without a currency, while the
        // historic price below uses Utils.formatNumber.
        String prezzo_mercatoValue = TextSpanFormatter.formatAmount(item.getPrezzoMercato().getImporto());
        result.add(new KeyValueItemViewModel(prezzo_mercato, prezzo_mercatoValue));

        //5.        Rateo
        String rateo = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_titolo_detail_label_rateo).toUpperCase();
        // The rateo passes through Double.valueOf and then BigDecimal.valueOf, which builds the
        // BigDecimal from the double's shortest decimal text, so 0.1 becomes 0.1 rather than the
        // long binary expansion that new BigDecimal(0.1) gives.
        String rateoValue = Utils.formatRate(BigDecimal.valueOf(Double.valueOf(item.getRateo())));
        result.add(new KeyValueItemViewModel(rateo, rateoValue));

        //6.        Cambio
        String cambio = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_titolo_detail_label_cambio).toUpperCase();
        String cambioValue = Utils.formatNumber(item.getCambio());
        result.add(new KeyValueItemViewModel(cambio, cambioValue));

        //7.        Prezzo storico
        String prezzo_storico = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_titolo_detail_label_prezzo_storico).toUpperCase();
        String prezzo_storicoValue = Utils.formatNumber(item.getPrezzoStorico().getImporto());
        result.add(new KeyValueItemViewModel(prezzo_storico, prezzo_storicoValue));

        //8.        Cambio storico
        String cambio_storico = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_titolo_detail_label_cambio_storico).toUpperCase();
        String cambio_storicoValue = Utils.formatNumber(item.getCambioStorico());
        result.add(new KeyValueItemViewModel(cambio_storico, cambio_storicoValue));

        //9.        Controvalore
        String controvalore = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_titolo_detail_label_controvalore).toUpperCase();
        // Controvalore is the only row of this list shown with its currency.
        String controvaloreValue = Utils.formatValueWithCurrency(item.getControvalore().getImporto(), item.getControvalore().getDivisa());
        result.add(new KeyValueItemViewModel(controvalore, controvaloreValue));

        return Observable.just(result);
    }

    /**
     * Builds the five heading rows of an asset-management account. The two branches differ only in
     * the first label: a busy session uses the feature-specific rapporto label, otherwise the
     * generic R.string.rapporto. The busy flag is read when the response arrives, and dataManager
     * must be non-null here.
     */
    public Observable<List<KeyValueItemViewModel>> getGestionePatrimonialeDetail(String idRapporto) {
        return jalveLixApi.getDettaglioRapportoGestionePatrimoniale(idRapporto).map(dettaglioRapportoGestionePatrimoniale -> {
            List<KeyValueItemViewModel> result = new ArrayList<>();

            //1.       Rapporto
            //2.       Categoria deposito
            //3.       Linea di gestione
            //4.       Filiale
            //5.       CC Collegato

            if (!dataManager.isBusy()) {
                // The value joins account number and holder with " - ", so "123" and "X" give "123
                // - X"; a null part shows as the text "null" by string concatenation.
                result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.rapporto).toUpperCase(), dettaglioRapportoGestionePatrimoniale.getNumeroRapporto() + " - " + dettaglioRapportoGestionePatrimoniale.getIntestazione()));
                result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_detail_label_categoria_deposito).toUpperCase(), dettaglioRapportoGestionePatrimoniale.getCategoriaDeposito()));
                result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_detail_label_linea_di_gestione).toUpperCase(), dettaglioRapportoGestionePatrimoniale.getLineaGestione()));
                result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_detail_label_filiale).toUpperCase(), dettaglioRapportoGestionePatrimoniale.getFiliale()));
                result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_detail_label_conto_corrente_collegato).toUpperCase(), dettaglioRapportoGestionePatrimoniale.getContoCorrenteCollegato()));
            } else {
                result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_detail_label_rapporto).toUpperCase(), dettaglioRapportoGestionePatrimoniale.getNumeroRapporto() + " - " + dettaglioRapportoGestionePatrimoniale.getIntestazione()));
                result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_detail_label_categoria_deposito).toUpperCase(), dettaglioRapportoGestionePatrimoniale.getCategoriaDeposito()));
                result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_detail_label_linea_di_gestione).toUpperCase(), dettaglioRapportoGestionePatrimoniale.getLineaGestione()));
                result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_detail_label_filiale).toUpperCase(), dettaglioRapportoGestionePatrimoniale.getFiliale()));
                result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_detail_label_conto_corrente_collegato).toUpperCase(), dettaglioRapportoGestionePatrimoniale.getContoCorrenteCollegato()));
            }

            return result;
        });
    }

    /**
     * Builds the heading rows of a securities deposit followed by its sub-deposit figures. The
     * first four rows are always present; the category and branch rows put the server text in the
     * label position with an empty value. The four boolean flags are passed to
     * KeyValueItemViewModel as written, and they are the only difference between heading, figure
     * header and figure rows.
     */
    public Observable<List<KeyValueItemViewModel>> getDepositoTitoliDetail(String idRapporto) {
        return jalveLixApi.getDettaglioRapportoDepositoTitoli(idRapporto).map(dettaglioRapportoDepositoTitoli -> {
            List<KeyValueItemViewModel> result = new ArrayList<>();

            //0.       Rapporto
            //1.       Categoria deposito sottostante
            //2.       Filiale
            //3.       CC Collegato

            //4.       Figure (optional)

            result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_detail_rapporto).toUpperCase(), dettaglioRapportoDepositoTitoli.getNumeroRapporto() + " - " + dettaglioRapportoDepositoTitoli.getIntestazione(), false, false, true, false));
            // getCategoriaDeposito must be non-null because it is uppercased; getFiliale is used
            // as received.
            result.add(new KeyValueItemViewModel(dettaglioRapportoDepositoTitoli.getCategoriaDeposito().toUpperCase(), "", false, false, true, false));
            result.add(new KeyValueItemViewModel(dettaglioRapportoDepositoTitoli.getFiliale(), "", false, false, true, false));
            result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_detail_cc_collegato).toUpperCase(), dettaglioRapportoDepositoTitoli.getContoCorrenteCollegato(), false, false, true, false));

            // getFigure must be non-null. An empty list adds nothing, not even the header;
            // otherwise the header comes once, before the first figura. Example: two figure give 4
            // + 1 + 2 = 7 rows.
            List<Figura> figure = dettaglioRapportoDepositoTitoli.getFigure();
            int i = 0;
            for (Figura f : figure) {
                if (i == 0) {
                    //Header
                    result.add(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_detail_figure).toUpperCase(), "", false, true, true, false));
                }
                // Each figura row uses the same code " - " holder text as getFiguraKeyValueItem,
                // but through the six-argument constructor with all four flags true.
                KeyValueItemViewModel item = new KeyValueItemViewModel(f.getCodiceSottoDeposito() + " - " + f.getIntestazione(), "", true, true, true, true);
                result.add(item);
                i++;
            }

            return result;
        });
    }

    /**
     * Builds a plain two-argument row for a figura, in the code " - " holder form with an empty
     * value.
     */
    @NonNull
    private KeyValueItemViewModel getFiguraKeyValueItem(Figura f) {
        return new KeyValueItemViewModel(f.getCodiceSottoDeposito() + " - " + f.getIntestazione(), "");
    }

    /**
     * Requests the detail of one security in a deposit and turns it into rows with
     * getTitoloDepositoDetailItems. The grouping type, sub-deposit code and fund contract come
     * from the selected item; without an item the request is sent with empty strings and a null
     * contract. When an item is given, its getFigura must be non-null.
     */
    public Observable<List<KeyValueItemViewModel>> getDettaglioTitoloDepositoTitoli(String idRapporto, String idTitolo, TitoloDeposito investimentoSelected) {
        String tipoRaggruppamento = "";
        String codiceSottoDeposito = "";
        Integer contrattoFondi = null;
        if (investimentoSelected != null) {
            tipoRaggruppamento = investimentoSelected.getTipoRaggruppamento();
            codiceSottoDeposito = investimentoSelected.getFigura().getCodiceSottoDeposito();
            contrattoFondi = investimentoSelected.getContrattoFondi();
        }
        return jalveLixApi.getDettaglioTitoloDepositoTitoli(idRapporto, idTitolo, contrattoFondi, tipoRaggruppamento, codiceSottoDeposito).map(response -> getTitoloDepositoDetailItems(investimentoSelected, response));
    }

    /**
     * Builds eight rows mixing two sources: figura, ISIN, average load price and profit/loss come
     * from the response, while price, quantity and countervalue come from investimentoSelected,
     * which must be non-null. Labels are uppercased with the default locale. Being public, it can
     * rebuild the rows from an already fetched response without another request.
     */
    public List<KeyValueItemViewModel> getTitoloDepositoDetailItems(TitoloDeposito investimentoSelected, DettaglioTitoloDepositoTitoli dettaglioTitoloDepositoTitoli) {
        //        1.        Intestazione Sottodeposito
        List<KeyValueItemViewModel> result = new ArrayList<>();

        String titolo_utile_figura_title = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_detail_titolo_utile_figura).toUpperCase();
        // A missing figura leaves the value empty rather than showing a bare " - ".
        String titolo_utile_figura_fromServer = dettaglioTitoloDepositoTitoli.getFigura() != null ? (dettaglioTitoloDepositoTitoli.getFigura().getCodiceSottoDeposito() + " - " + dettaglioTitoloDepositoTitoli.getFigura().getIntestazione()) : "";
        result.add(new KeyValueItemViewModel(titolo_utile_figura_title, titolo_utile_figura_fromServer));

        //        2.        Codice ISIN
        String titolo_codice_isin_title = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_detail_titolo_codice_isin).toUpperCase();
        String titolo_codice_isin = dettaglioTitoloDepositoTitoli.getCodiceIsin();
        result.add(new KeyValueItemViewModel(titolo_codice_isin_title, titolo_codice_isin));

        //        3.        Prezzo
        String titolo_prezzo = Utils.formatAmount(BigDecimal.ZERO);
        if (investimentoSelected.getPrezzo() != null) {
            titolo_prezzo = Utils.formatAmountWithCurrency(investimentoSelected.getPrezzo().getImporto(), investimentoSelected.getPrezzo().getDivisa());
        }
        String titolo_prezzo_title = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_detail_titolo_prezzo).toUpperCase();
        result.add(new KeyValueItemViewModel(titolo_prezzo_title, titolo_prezzo));

        //        4.        Quantità
        String quantita = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_detail_titolo_quantita).toUpperCase();
        result.add(new KeyValueItemViewModel(quantita, Utils.formatNumber(investimentoSelected.getQuantita())));

        //        5.        Controvalore
        String controvalore_title = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_detail_titolo_controvalore).toUpperCase();
        String controvalore_value = Utils.formatAmount(BigDecimal.ZERO);
        if (investimentoSelected.getControvalore() != null) {
            // The countervalue currency is not taken from the item: it is the eur_currency
            // resource, or "EUR" when that resource is empty. The profit/loss row below uses the
            // same rule.
            controvalore_value = Utils.formatAmountWithCurrency(investimentoSelected.getControvalore().getImporto(), Utils.isEmpty(resourceProvider.getStringResource(R.string.eur_currency)) ? "EUR" : resourceProvider.getStringResource(R.string.eur_currency));
        }
        result.add(new KeyValueItemViewModel(controvalore_title, controvalore_value));

        //        6.        Prezzo medio di carico
        String prezzo_medio_di_carico_title = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_detail_titolo_prezzo_medio_di_carico).toUpperCase();
        String prezzo_medio_di_carico_fromServer = Utils.formatAmount(BigDecimal.ZERO);
        if (dettaglioTitoloDepositoTitoli.getPrezzoMedioCarico() != null) {
            // A present value uses formatDecimal without a currency, while the missing case uses
            // formatAmount of zero, so the two cases go through different formatters.
            prezzo_medio_di_carico_fromServer = Utils.formatDecimal(dettaglioTitoloDepositoTitoli.getPrezzoMedioCarico().getImporto());
        }
        result.add(new KeyValueItemViewModel(prezzo_medio_di_carico_title, prezzo_medio_di_carico_fromServer));

        //        7.        Utille/Perdite controvalore
        String utile_perdite_title = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_detail_titolo_utile_perdite_controvalore).toUpperCase();
        String utile_perdite_fronServer = Utils.formatAmount(BigDecimal.ZERO);
        if (dettaglioTitoloDepositoTitoli.getUtilePerdite() != null) {
            utile_perdite_fronServer = Utils.formatAmountWithCurrency(dettaglioTitoloDepositoTitoli.getUtilePerdite().getImporto(), Utils.isEmpty(resourceProvider.getStringResource(R.string.eur_currency)) ? "EUR" : resourceProvider.getStringResource(R.string.eur_currency));
        }
        result.add(new KeyValueItemViewModel(utile_perdite_title, utile_perdite_fronServer));

        //        8.        Utille/Perdite percentuale
        String utile_perdite_percentuale_title = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_detail_titolo_utile_perdite_percentuale).toUpperCase();
        // Always added, with " %" appended to whatever formatNumber returns for the response
        // percentage.
        String utile_perdite_percentuale_fronServer = Utils.formatNumber(dettaglioTitoloDepositoTitoli.getUtilePerditePercentuale()) + " %";
        result.add(new KeyValueItemViewModel(utile_perdite_percentuale_title, utile_perdite_percentuale_fronServer));

        return result;
    }

    /**
     * Builds twelve movement rows, mixing the server detail (holder, ISIN, price, currencies,
     * value date, status, countervalue) with the caller's movimento (description, reason,
     * quantity, operation date), which must be non-null. Unlike the other detail builders, these
     * labels are not uppercased.
     */
    public Observable<List<KeyValueItemViewModel>> getDettaglioMovimentoDepositoTitoli(String idRapporto, String idMovimento, Movimento movimento) {
        return jalveLixApi.getDettaglioMovimentoDepositoTitoli(idRapporto, idMovimento).map(dettaglioMovimentoDepositoTitoli -> {
            List<KeyValueItemViewModel> result = new ArrayList<>();

            //1.       Intestazione deposito
            String intestazione = dettaglioMovimentoDepositoTitoli.getIntestazioneDeposito();
            String intestazioneLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_movimenti_detail_intestazione_deposito);
            result.add(new KeyValueItemViewModel(intestazioneLabel, intestazione));

            //2.       Codice Isin
            String codiceIsin = dettaglioMovimentoDepositoTitoli.getCodiceIsin();
            String codiceIsinLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_movimenti_detail_codice_isin);
            result.add(new KeyValueItemViewModel(codiceIsinLabel, codiceIsin));

            //3.       Descrizione titolo
            String descrizione = movimento.getDescrizione();
            String descrizioneLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_movimenti_detail_descrizione);
            result.add(new KeyValueItemViewModel(descrizioneLabel, descrizione));

            //4.       Causale
            String causale = movimento.getCausaleBreve();
            String causaleLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_movimenti_detail_causale);
            result.add(new KeyValueItemViewModel(causaleLabel, causale));

            //5.       Quantità
            BigDecimal b = movimento.getQuantita();
            // Quantity goes through formatQuantity, the only row in this class formatted that way.
            String quantita = Utils.formatQuantity(b);
            String quantitaLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_movimenti_detail_quantita);
            result.add(new KeyValueItemViewModel(quantitaLabel, quantita));

            //6.       Prezzo
            KeyValueItemViewModel keyValueItemViewModel;
            // A null price shows formatNumber of zero; both branches use the same label.
            if (dettaglioMovimentoDepositoTitoli.getPrezzo() != null) {
                String prezzo = Utils.formatNumber(dettaglioMovimentoDepositoTitoli.getPrezzo());
                String prezzoLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_movimenti_detail_prezzo);
                keyValueItemViewModel = new KeyValueItemViewModel(prezzoLabel, prezzo);
            } else {
                String prezzo = Utils.formatNumber(BigDecimal.ZERO);
                String prezzoLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_movimenti_detail_prezzo);
                keyValueItemViewModel = new KeyValueItemViewModel(prezzoLabel, prezzo);
            }
            result.add(keyValueItemViewModel);

            //7.       Divisa di trattazione
            String divisaTrattazione = dettaglioMovimentoDepositoTitoli.getCodiceDivisaTrattazione();
            String divisaDiTrattazioneLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_movimenti_detail_divisa_di_trattazione);
            result.add(new KeyValueItemViewModel(divisaDiTrattazioneLabel, divisaTrattazione));

            //8.       Data operazione
            Date date = movimento.getDataMovimento();
            String dataOperazione = Utils.formatDate(date);
            String dataOperazioneLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_movimenti_detail_data_operazione);
            result.add(new KeyValueItemViewModel(dataOperazioneLabel, dataOperazione));

            //9.       Data valuta
            Date dataValuta = dettaglioMovimentoDepositoTitoli.getDataValuta();
            String dataValutaStr = Utils.formatDate(dataValuta);
            String dataValutaLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_movimenti_detail_data_valuta);
            result.add(new KeyValueItemViewModel(dataValutaLabel, dataValutaStr));

            //10.        Stato
            String statoLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_movimenti_detail_stato);
            String stato = dettaglioMovimentoDepositoTitoli.getDescrizioneStatoMovimento();
            result.add(new KeyValueItemViewModel(statoLabel, stato));

            //11.        Controvalore
            String controvaloreLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_movimenti_detail_controvalore);
            // Countervalue is shown as a bare number, zero when the holder is missing; no currency
            // is attached to it here.
            String n = Utils.formatNumber(BigDecimal.ZERO);
            if (dettaglioMovimentoDepositoTitoli.getControvalore() != null) {
                n = Utils.formatNumber(dettaglioMovimentoDepositoTitoli.getControvalore().getImporto());
            }
            result.add(new KeyValueItemViewModel(controvaloreLabel, n));

            //12.        Divisa di regolamento
            String divisaDiRegolamentoLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_movimenti_detail_divisa_di_regolamento);
            result.add(new KeyValueItemViewModel(divisaDiRegolamentoLabel, dettaglioMovimentoDepositoTitoli.getDivisaDiRegolamento()));

            return result;
        });
    }

    /**
     * Builds nineteen rows for one pending order, mixing the list item ordine (validity start,
     * description, status, reason, quantity, sub-deposit and deposit numbers) with the server
     * detail (all the rest). Both arguments must be non-null, as must the detail's prezzoLimite
     * and its amount. Labels are not uppercased.
     */
    public List<KeyValueItemViewModel> getOrdineInEssereDetailItems(OrdineInEssere ordine, DettaglioOrdineInEssere dettaglioOrdineInEssere) {
        List<KeyValueItemViewModel> result = new ArrayList<>();

        //1.       Codice isin
        String codiceIsin = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_ordini_in_essere_detail_codice_isin);
        result.add(new KeyValueItemViewModel(codiceIsin, dettaglioOrdineInEssere.getCodiceIsin()));
        //Data inizio validità
        String dataInizioValidita = Utils.formatDate(ordine.getDataInizioValidita());
        String dataInizioValiditaLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_ordini_in_essere_detail_data_inizio_validita);
        result.add(new KeyValueItemViewModel(dataInizioValiditaLabel, dataInizioValidita));

        //2.       Data fine validità
        String dataFineValidita = Utils.formatDate(dettaglioOrdineInEssere.getDataFineValidita());
        String dataFineValiditaLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_ordini_in_essere_detail_data_fine_validita);
        result.add(new KeyValueItemViewModel(dataFineValiditaLabel, dataFineValidita));

        //3.       Descrizione titolo
        String descrizioneTitolo = ordine.getDescrizioneTitolo();
        String descrizioneTitoloLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_ordini_in_essere_detail_descrizione_titolo);
        result.add(new KeyValueItemViewModel(descrizioneTitoloLabel, descrizioneTitolo));

        //4.       Descrizione stato
        String stato = ordine.getDescrizioneStato();
        String statoLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_ordini_in_essere_detail_descrizione_stato);
        result.add(new KeyValueItemViewModel(statoLabel, stato));

        //5.       Descrizione causale
        String causale = ordine.getDescrizioneCausale();
        String causaleLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_ordini_in_essere_detail_descrizione_causale);
        result.add(new KeyValueItemViewModel(causaleLabel, causale));

        //6.       Quantità
        String quantita = Utils.formatNumber(ordine.getQuantita());
        String quantitaLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_ordini_in_essere_detail_quantita);
        result.add(new KeyValueItemViewModel(quantitaLabel, quantita));

        //7.       Numero Sottodeposito
        String numSottodeposito = String.valueOf(ordine.getNumSottoDeposito());
        String numSottodepositoLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_ordini_in_essere_detail_numero_sotto_deposito);
        result.add(new KeyValueItemViewModel(numSottodepositoLabel, numSottodeposito));

        //8.       Numero registrazione
        String numRegistrazione = dettaglioOrdineInEssere.getNumeroRegistrazione();
        String numRegistrazioneLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_ordini_in_essere_detail_numero_registrazione);
        result.add(new KeyValueItemViewModel(numRegistrazioneLabel, numRegistrazione));

        //9.       Codice divisa trattabile
        String codiceDivisaTrattabile = dettaglioOrdineInEssere.getCodiceDivisaTratt();
        String codiceDivisaTrattabileLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_ordini_in_essere_detail_codice_divisa_trattabile);
        result.add(new KeyValueItemViewModel(codiceDivisaTrattabileLabel, codiceDivisaTrattabile));

        //10.        Codice paese
        String codicePaese = dettaglioOrdineInEssere.getCodicePaese();
        String codicePaeseLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_ordini_in_essere_detail_codice_paese);
        result.add(new KeyValueItemViewModel(codicePaeseLabel, codicePaese));

        //11.        Codice piazza
        String codicePiazza = dettaglioOrdineInEssere.getCodicePiazza();
        String codicePiazzaLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_ordini_in_essere_detail_codice_piazza);
        result.add(new KeyValueItemViewModel(codicePiazzaLabel, codicePiazza));

        //12.        Data inserimento ordine
        String dataInserimentoOrdine = Utils.formatDate(dettaglioOrdineInEssere.getDataInserimentoOrdine());
        String dataInserimentoOrdineLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_ordini_in_essere_detail_data_inserimento_ordine);
        result.add(new KeyValueItemViewModel(dataInserimentoOrdineLabel, dataInserimentoOrdine));

        //13.        Ora inserimento ordine
        String oraInserimentoOrdine = dettaglioOrdineInEssere.getOraInserimentoOrdine() != null ? new SimpleDateFormat("HH:mm:ss", Locale.ITALY).format(dettaglioOrdineInEssere.getOraInserimentoOrdine()) : "-";
        String oraInserimentoOrdineLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_ordini_in_essere_detail_ora_inserimento_ordine);
        result.add(new KeyValueItemViewModel(oraInserimentoOrdineLabel, oraInserimentoOrdine));

        //14.        Descrizione stato ordine
        String descrizioneStatoOrdine = dettaglioOrdineInEssere.getDescrizioneStatoOrdine();
        String descrizioneStatoOrdineLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_ordini_in_essere_detail_descrizione_stato_ordine);
        result.add(new KeyValueItemViewModel(descrizioneStatoOrdineLabel, descrizioneStatoOrdine));

        //15.        Intestazione deposito
        String intestazioneDeposito = dettaglioOrdineInEssere.getIntestazioneDeposito();
        String intestazioneDepositoLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_ordini_in_essere_detail_intestazione_deposito);
        result.add(new KeyValueItemViewModel(intestazioneDepositoLabel, intestazioneDeposito));

        //16.        Prezzo limite
        String prezzoLimite = dettaglioOrdineInEssere.getPrezzoLimite().getImporto().toString();
        prezzoLimite = prezzoLimite.replace(".", ",");
        String prezzoLimiteLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_ordini_in_essere_detail_prezzo_limite);
        result.add(new KeyValueItemViewModel(prezzoLimiteLabel, prezzoLimite));

        //17.        Filiale
        String filiale = dettaglioOrdineInEssere.getFiliale();
        String filialeLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_ordini_in_essere_detail_filiale);
        result.add(new KeyValueItemViewModel(filialeLabel, filiale));

        //18.        Numero deposito
        String numDeposito = String.valueOf(ordine.getNumDeposito());
        String numDepositoLabel = resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_ordini_in_essere_detail_numero_deposito);
        result.add(new KeyValueItemViewModel(numDepositoLabel, numDeposito));

        return result;
    }

    /**
     * Fetches the order detail and builds its rows through getOrdineInEssereDetailItems, pairing
     * the response with the caller's ordine.
     */
    public Observable<List<KeyValueItemViewModel>> getOrdineInEssereDetail(String idRapporto, String idOrdine, OrdineInEssere ordine) {
        return jalveLixApi.getDettaglioOrdineInEssere(idRapporto, idOrdine).map(response -> getOrdineInEssereDetailItems(ordine, response));
    }

    /**
     * Stores the securities-deposit accounts under DEPOSITO_TITOLI in the given map and returns
     * that same instance, replacing any list already stored there. A null depositList stores an
     * empty list; rapportoMap must be non-null.
     */
    public Map<TipoFondo, List<Rapporto>> addDepositoTitoliRapporti(Map<TipoFondo, List<Rapporto>> rapportoMap, List<? extends ContoCorrenteFondo> depositList) {

        rapportoMap.put(TipoFondo.DEPOSITO_TITOLI, getRapportoList(depositList));
        return rapportoMap;
    }
}
