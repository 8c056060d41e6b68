/*
 * Drives the securities-deposit screen: each newly selected rapporto triggers three loads in
 * sequence (dashboard, portfolio list, detail entries), and the results are published through
 * data-binding properties and view callbacks. onViewCreated() builds that chain, and
 * onViewDestroyed() ends it. loadCruscotto stores idRapporto, and every later load and navigation
 * call reads it. When any load fails, handleCruscottoError switches the UI to an error box or a
 * no-data box, and that stage resumes as an empty stream, so the stages after it do not run for
 * that selection.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli;

import android.app.Activity;

import androidx.databinding.Bindable;

import app.core.beneficiario.detail.ValidationException;
import jalvelix.depositotitoli.view.DepositoTitoliManagers;
import jalvelix.depositotitoli.view.DepositoTitoliView;
import jalvelix.depositotitoli.view.DettaglioTitoloNavigator;
import it.bps.scrigno.entities.symerix.Rapporto;
import it.bps.scrigno.entities.jalvelix.Cruscotto;
import it.bps.scrigno.entities.jalvelix.Investment;
import it.bps.scrigno.entities.jalvelix.InvestmentLabel;
import it.bps.scrigno.entities.jalvelix.Pair;
import it.bps.scrigno.entities.jalvelix.PieChartSection;
import it.bps.scrigno.entities.jalvelix.depositotitoli.TitoloDeposito;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.features.ViewDestroyListener;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.helpers.validator.ErrorCode;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import it.popso.SCRIGNOapp.BR;

public class DepositoTitoliViewModel extends androidx.databinding.BaseObservable implements ViewDestroyListener {

    /**
     * Source of the jalveLixManager calls and of the rapportoSelezionatoManager selection stream.
     */
    private DepositoTitoliManagers model;

    /**
     * Raw list from the last portfolio load, kept by adapt and read by getTitoliNumber. It is null
     * until the first load completes, so goToPortafoglioList needs that load to have run first.
     */
    private List<TitoloDeposito> titoli;
    /**
     * Set by loadCruscotto. The selection filter compares against it, so selecting the same
     * rapporto again is ignored.
     */
    private String idRapporto;
    private DepositoTitoliView view;

    private Subscription rapportoSelezionatoSubscription;

    private String errorMessage;
    private boolean showErrorBox = false;
    private String noDataMessage;
    private boolean showNoDataBox = false;
    private boolean chartVisible = false;

    private List<KeyValueItemViewModel> listData;
    private List<TitoloDepositoViewModel> titoloDepositoList;
    private String totaleFondoLabel;
    private List<PieChartSection> chartData;
    private List<InvestmentLabel> investmentLabelList;
    private final DettaglioTitoloNavigator viewDetail;
    private LabelResolver resourceProvider;
    private List<String> figure;
    /**
     * Scratch output of getTitoliNumber: the last titolo it counted, or null when none matched.
     */
    private TitoloDeposito titoloDesposito;


    public DepositoTitoliViewModel(DepositoTitoliView view,
                                   DettaglioTitoloNavigator viewDetail,
                                   DepositoTitoliManagers model,
                                   LabelResolver resourceProvider) {
        this.view = view;
        this.viewDetail = viewDetail;
        this.model = model;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Wraps each titolo with the three-argument constructor, so every row has a null hexColor and
     * keeps the layout's default outline.
     */
    private List<TitoloDepositoViewModel> adapt(List<TitoloDeposito> list) {
        this.titoli = list;
        List<TitoloDepositoViewModel> listVm = new ArrayList<>();
        for (TitoloDeposito titolo : list) {
            listVm.add(new TitoloDepositoViewModel(titolo, viewDetail, idRapporto));
        }
        return listVm;
    }

    /**
     * Keeps only entries flagged as figures and prefixes each key in place with the upper-cased
     * figure label and a space. Non-figure entries are discarded. For example, three figure
     * entries produce a two-item list.
     */
    private List<KeyValueItemViewModel> adaptFigure(List<KeyValueItemViewModel> list) {
        List<KeyValueItemViewModel> listFigure = new ArrayList<>();
        for (KeyValueItemViewModel key : list) {
            if (key.isFigure()){
                key.setKey(AndroidApplication.getAppContext().getResources().getString(R.string.garsavex_e_proteggere_deposito_titoli_label_figura).toUpperCase() + " " + key.getKey());
                listFigure.add(key);
            }
        }
        // The first figure entry is dropped. If no entry is a figure, nothing is dropped.
        if (!listFigure.isEmpty()) {
            listFigure.remove(0);
        }
        return listFigure;

    }

    /**
     * Hides the progress dialog and reports to the view. Any throwable that is not a
     * ValidationException is replaced by one carrying the generic error text.
     */
    private void handleError(Throwable t) {
        setLoadingData(false);
        view.operationFailed(t instanceof ValidationException ? (ValidationException) t : new ValidationException(resourceProvider.getStringResource(R.string.error_call_generic)));
    }

    /**
     * Code APP_069 means no data: it shows the no-data box with the server message. Any other
     * failure shows the error box. In both cases an empty message falls back to the generic text,
     * and handleError then reports the failure.
     */
    private void handleCruscottoError(Throwable t) {
        if (t instanceof ValidationException && ((ValidationException) t).code.equalsIgnoreCase(ErrorCode.APP_069.getErrorCode())) {
            setNoDataMessage(t != null && !((ValidationException) t).message.equals("") ? ((ValidationException) t).message : resourceProvider.getStringResource(R.string.error_call_generic));
            setChartVisible(false);
            setShowErrorBox(false);
            setShowNoDataBox(true);
        } else {
            setErrorMessage(t instanceof ValidationException && !((ValidationException) t).message.equals("") ? ((ValidationException) t).message : resourceProvider.getStringResource(R.string.error_call_generic));
            setChartVisible(false);
            setShowErrorBox(true);
            setShowNoDataBox(false);
        }
        handleError(t);
    }

    private void setLoadingData(boolean loading) {
        if (loading) {
            view.showProgressDialog();
        } else {
            view.hideProgressDialog();
        }
    }

    /**
     * Counts titoli whose grouping type equals the requested type, ignoring case, and remembers
     * the last match. If nothing matches but the type equals one of the six category labels, every
     * titolo is counted. With distinct labels, four titoli give a count of 4, and the last titolo
     * is remembered.
     */
    private int getTitoliNumber(String tipoRaggruppamento) {
        int titoli = 0;
        // Reset so a match left over from an earlier call is never returned.
        titoloDesposito = null;
        for (TitoloDeposito titolo: this.titoli) {
            if (titolo.getTipoRaggruppamento().toUpperCase().equals(tipoRaggruppamento.toUpperCase())){
                titoli++;
                titoloDesposito = titolo;
            }
        }
        // Fallback for category labels that match no titolo's grouping type directly.
        if (titoli == 0){
            for (TitoloDeposito titolo: this.titoli) {
                if(((AndroidApplication) AndroidApplication.instance).getAppContext().getString(R.string.garsavex_e_proteggere_type_strumenti_azionari).toUpperCase().equals(tipoRaggruppamento.toUpperCase())) {
                    titoli++;
                    titoloDesposito = titolo;
                }
                if(((AndroidApplication) AndroidApplication.instance).getAppContext().getString(R.string.garsavex_e_proteggere_type_gestione_patrimoniale).toUpperCase().equals(tipoRaggruppamento.toUpperCase())) {
                    titoli++;
                    titoloDesposito = titolo;
                }
                if(((AndroidApplication) AndroidApplication.instance).getAppContext().getString(R.string.garsavex_e_proteggere_type_conto_deposito).toUpperCase().equals(tipoRaggruppamento.toUpperCase())) {
                    titoli++;
                    titoloDesposito = titolo;
                }
                if(((AndroidApplication) AndroidApplication.instance).getAppContext().getString(R.string.garsavex_e_proteggere_type_strumenti_reddito_fisso).toUpperCase().equals(tipoRaggruppamento.toUpperCase())) {
                    titoli++;
                    titoloDesposito = titolo;
                }
                if(((AndroidApplication) AndroidApplication.instance).getAppContext().getString(R.string.garsavex_e_proteggere_type_fondi_e_sicav_collocati).toUpperCase().equals(tipoRaggruppamento.toUpperCase())) {
                    titoli++;
                    titoloDesposito = titolo;
                }
                if(((AndroidApplication) AndroidApplication.instance).getAppContext().getString(R.string.garsavex_e_proteggere_type_altri_strumenti_finanziari).toUpperCase().equals(tipoRaggruppamento.toUpperCase())) {
                    titoli++;
                    titoloDesposito = titolo;
                }
            }
        }
        return titoli;
    }

    @Bindable
    public List<PieChartSection> getChartData() {
        return chartData;
    }

    @Bindable
    public String getErrorMessage() {
        return errorMessage;
    }

    public List<String> getFigure() {
        return figure;
    }

    @Bindable
    public List<InvestmentLabel> getInvestmentLabelList() {
        return investmentLabelList;
    }

    @Bindable
    public List<KeyValueItemViewModel> getListData() {
        return listData;
    }

    @Bindable
    public String getNoDataMessage() {
        return noDataMessage;
    }

    @Bindable
    public List<TitoloDepositoViewModel> getTitoloDepositoList() {
        return titoloDepositoList;
    }

    @Bindable
    public String getTotaleFondoLabel() {
        return totaleFondoLabel;
    }

    public void goToDettaglio() {
        view.goToDettaglioDepositoTitoli(idRapporto);
    }

    public void goToMovimenti() {
        view.goToMovimenti(idRapporto);
    }

    public void goToOrdiniInEssere() {
        view.goToOrdiniInEssere(idRapporto);
    }

    /**
     * More than one matching titolo opens the list with a null titolo. For zero or one match,
     * titoloDesposito is passed instead, which is null when the count is zero.
     */
    public void goToPortafoglioList(InvestmentLabel investmentLabel) {
        String tipoRaggruppamento = investmentLabel.getTitle();
        String color = investmentLabel.getColorHex();
        int titoli = getTitoliNumber(tipoRaggruppamento);
        if (titoli > 1)
            view.goToPortafoglioList(investmentLabel, idRapporto, titoli, null);
        else
            view.goToPortafoglioList(investmentLabel, idRapporto, titoli, titoloDesposito);
    }

    @Bindable
    public boolean isChartVisible() {
        return chartVisible;
    }

    @Bindable
    public boolean isShowErrorBox() {
        return showErrorBox;
    }

    @Bindable
    public boolean isShowNoDataBox() {
        return showNoDataBox;
    }

    public void onViewCreated(Activity context) {
        // No implementation.
    }

    /**
     * Shows progress, then loads the dashboard. On failure it hides the chart, reports the error
     * and completes empty, so the portfolio and detail stages are skipped.
     */
    public Observable<Cruscotto> loadCruscotto(Pair selectedItemPair) {
        setLoadingData(true);
        // Assigned before the request, so the filter blocks reselecting this rapporto even when
        // the load fails.
        idRapporto = String.valueOf(((Rapporto) selectedItemPair.getV()).getIdRapporto());
        return model.jalveLixManager.getCruscottoDepositoTitoli(idRapporto).onErrorResumeNext((throwable ->
                {
                    setChartVisible(false);
                    handleCruscottoError(throwable);
                    return Observable.empty();
                }
        ));
    }

    /**
     * Formats the total with its currency, builds the pie sections scaled to that total, and
     * builds the legend labels before requesting the portfolio list.
     */
    public Observable<List<TitoloDeposito>> loadPortafoglioTitoli(Cruscotto cruscotto) {
        String totaleColore = Utils.formatAmount(cruscotto.getTotale(), cruscotto.getDivisa());
        setTotaleFondoLabel(totaleColore);
        setChartData(Investment.adaptForChart(cruscotto.getChartData(),  cruscotto.getTotale()), cruscotto.getTotale());
        setChartVisible(chartData != null && chartData.size() > 0);
        setInvestmentLabelList(Investment.adaptForLabels(cruscotto.getChartData()));
        return model.jalveLixManager.getPortafoglioTitoliDepositoTitoli(idRapporto).onErrorResumeNext((throwable ->
                {
                    handleCruscottoError(throwable);
                    return Observable.empty();
                }
        ));
    }

    /**
     * The argument is ignored; the detail is fetched for the stored idRapporto.
     */
    public Observable<List<KeyValueItemViewModel>> loadDetail(Observable observable) {
        return model.jalveLixManager.getDepositoTitoliDetail(idRapporto).onErrorResumeNext((throwable ->
                {
                    handleCruscottoError(throwable);
                    return Observable.empty();
                }
        ));
    }

    /**
     * Must be called to stop listening for rapporto selections once the view is gone.
     */
    @Override
    public void onViewDestroyed() {
        if (rapportoSelezionatoSubscription != null) {
            rapportoSelezionatoSubscription.unsubscribe();
        }
    }

    /**
     * The chain runs selection, dashboard, portfolio, adapted rows, then detail. It hides progress
     * on unsubscribe, and the final callback runs on the main thread.
     */
    public void onViewCreated() {
        rapportoSelezionatoSubscription = model.rapportoSelezionatoManager.onRapportoSelezionato()
                .filter((rapportoSelezionato) -> !String.valueOf(rapportoSelezionato.getV().getIdRapporto())
                        .equals(idRapporto))
                .flatMap(this::loadCruscotto)
                .flatMap(this::loadPortafoglioTitoli)
                .map((list) -> {
                    // Stores the rows, then emits an empty observable whose only use is to trigger
                    // the detail stage.
                    setTitoloDepositoList(adapt(list));
                    return Observable.empty();
                })
                .flatMap(this::loadDetail)
                .doOnUnsubscribe(() -> setLoadingData(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((list) -> {
                    // Publishes the figure entries, hides progress, then hands labels and rows to
                    // the view in that order.
                    setListData(adaptFigure(list));
                    setLoadingData(false);
                    view.onInvestmentLabelListReceived(investmentLabelList);
                    view.onPortafoglioTitoliRecieved(titoloDepositoList);
                }, (throwable -> {
                    // Reached only by errors that escape the per-stage handlers. An error ends the
                    // subscription, so later selections are not observed.
                    handleCruscottoError(throwable);
                }));
    }

    /**
     * A non-empty list shows the chart. A null or empty list shows the no-data box, using the
     * "only" message when the total truncates to zero. For example, a total of 0.40 gives intValue
     * 0.
     */
    public void setChartData(List<PieChartSection> chartData, BigDecimal disponibilitaTotale) {
        this.chartData = chartData;
        notifyPropertyChanged(BR.chartData);
        if (chartData!=null && chartData.size()>0) {
            setChartVisible(true);
            setShowErrorBox(false);
            setShowNoDataBox(false);
        } else {
            setChartVisible(false);
            setShowErrorBox(false);
            setShowNoDataBox(true);
            if (disponibilitaTotale!=null && disponibilitaTotale.intValue()==0){
                setNoDataMessage(view.getContext().getString(R.string.info_depositotitoli_only_message));
            } else
                setNoDataMessage(view.getContext().getString(R.string.info_no_data_message_1));
        }
    }

    public void setChartVisible(boolean chartVisible) {
        this.chartVisible = chartVisible;
        notifyPropertyChanged(BR.chartVisible);
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyPropertyChanged(BR.errorMessage);
    }

    public void setFigure(List<String> figure) {
        this.figure = figure;
    }

    public void setInvestmentLabelList(List<InvestmentLabel> investmentLabelList) {
        this.investmentLabelList = investmentLabelList;
        notifyPropertyChanged(BR.investmentLabelList);
    }

    /**
     * The view receives the list before data binding is notified.
     */
    public void setListData(List<KeyValueItemViewModel> listData) {
        this.listData = listData;
        view.onDetailReceived(listData);
        notifyPropertyChanged(BR.listData);
    }

    public void setNoDataMessage(String noDataMessage) {
        this.noDataMessage = noDataMessage;
        notifyPropertyChanged(BR.noDataMessage);
    }

    public void setShowErrorBox(boolean showErrorBox) {
        this.showErrorBox = showErrorBox;
        notifyPropertyChanged(BR.showErrorBox);
    }

    public void setShowNoDataBox(boolean showNoDataBox) {
        this.showNoDataBox = showNoDataBox;
        notifyPropertyChanged(BR.showNoDataBox);
    }

    public void setTitoloDepositoList(List<TitoloDepositoViewModel> titoloDepositoList) {
        this.titoloDepositoList = titoloDepositoList;
        notifyPropertyChanged(BR.titoloDepositoList);
    }

    public void setTotaleFondoLabel(String totaleFondoLabel) {
        this.totaleFondoLabel = totaleFondoLabel;
        notifyPropertyChanged(BR.totaleFondoLabel);
    }

}
