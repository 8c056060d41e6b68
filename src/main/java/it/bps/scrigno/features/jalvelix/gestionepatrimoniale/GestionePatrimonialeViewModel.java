/*
 * Drives a data-bound screen that, for the selected Rapporto, loads a Cruscotto summary and then
 * its list of TitoloInvestimento, exposing the results as @Bindable properties and also pushing
 * lists to the view. onViewCreated() builds a single Rx chain: it skips repeated selections,
 * fetches the Cruscotto, fills totals, chart, liquidity, performance and sections in
 * onCruscottoReceived, then fetches the securities and passes them through the list mapper to the
 * subscriber. The idRapporto field is state shared by every step and by the child view models
 * built along the way. Failures end in handleCruscottoError, which switches between the error box
 * and the no-data box. onViewDestroyed() cancels the chain and needs onViewCreated() to have run
 * first.
 */
package it.bps.scrigno.features.jalvelix.gestionepatrimoniale;

import android.app.Activity;

import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import app.core.beneficiario.detail.ValidationException;
import app.data.UserSession;
import app.garsavex.gestionepatrimoniale.CruscottoErrorHandler;
import app.garsavex.gestionepatrimoniale.GestionePatrimonialeListMapper;
import app.garsavex.gestionepatrimoniale.GestionePatrimonialeView;
import app.garsavex.gestionepatrimoniale.GarsavexAndRapportoHolder;
import app.garsavex.gestionepatrimoniale.LoadingFinishedAction;
import it.bps.scrigno.entities.symerix.Rapporto;
import it.bps.scrigno.entities.jalvelix.ComposizioneGeneraleViewModel;
import it.bps.scrigno.entities.jalvelix.Cruscotto;
import it.bps.scrigno.entities.jalvelix.CruscottoConLiquidita;
import it.bps.scrigno.entities.jalvelix.Investment;
import it.bps.scrigno.entities.jalvelix.InvestmentLabel;
import it.bps.scrigno.entities.jalvelix.Pair;
import it.bps.scrigno.entities.jalvelix.Performance;
import it.bps.scrigno.entities.jalvelix.PieChartSection;
import it.bps.scrigno.entities.jalvelix.SezioneGestionePatrimoniale;
import it.bps.scrigno.entities.jalvelix.TipoFondo;
import it.bps.scrigno.entities.jalvelix.TitoloInvestimento;
import it.bps.scrigno.entities.jalvelix.TitoloInvestimentoViewModel;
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
import rx.functions.Action1;
import rx.functions.Func1;
import it.popso.SCRIGNOapp.BR;

public class GestionePatrimonialeViewModel extends BaseObservable implements ViewDestroyListener {

    private GarsavexAndRapportoHolder model;
    private GestionePatrimonialeView view;
    private String totaleFondoLabel;
    private List<PieChartSection> chartData;
    private List<String> altriTitoliList;
    private String dataAggiornamento;
    /**
     * Id of the Rapporto currently shown. It is taken from each new selection unless
     * setExternalIdRapporto pinned it, and it is passed to both fetches and to every child view
     * model.
     */
    private String idRapporto;

    private String noDataMessage;
    private boolean showNoDataBox = false;

    private String errorMessage;
    private boolean showErrorBox = false;

    private LabelResolver resourceProvider;
    private UserSession dataManager;

    private boolean chartVisible = false;
    private boolean dataAggiornamentoVisibile;
    /**
     * When true, selections still trigger a reload, but idRapporto keeps the value given to
     * setExternalIdRapporto.
     */
    private boolean isIdRapportoExternal;
    private boolean isFiglia;
    private boolean labelPortafogliotitoli;
    private String totaleLiquidita;
    private Performance performance;

    private List<TitoloInvestimento> portafoglioTitoli;
    private List<TitoloInvestimentoViewModel> titoloInvestimentoViewModels;
    private String totaleControvaloreTitoli;
    private boolean totaleControvaloreAZero;
    private List<InvestmentLabel> investmentLabelList;
    private List<SezioneGestionePatrimoniale> sezioneGestionePatrimoniales;
    private List<ComposizioneGeneraleViewModel> composizioneGeneraleViewModels;
    private boolean loadingData;
    private boolean infoVisibility;
    /**
     * Assigned only in onViewCreated(), and cancelled in onViewDestroyed().
     */
    private Subscription rapportoSelezionatoSubscription;

    public GestionePatrimonialeViewModel(GarsavexAndRapportoHolder model, GestionePatrimonialeView view, LabelResolver resourceProvider, UserSession dataManager) {
        this.model = model;
        this.view = view;
        this.resourceProvider = resourceProvider;
        this.dataManager = dataManager;
    }

    public void setLabelPortafoglioTitoli(Boolean labelPortafoglioTitoli) {
        this.labelPortafogliotitoli = labelPortafoglioTitoli;
        notifyPropertyChanged(BR.labelPortafoglioTitoli);
    }

    public void onViewCreated(Activity activity) {

    }

    public void setSezioneGestionePatrimoniales(List<SezioneGestionePatrimoniale> sezioneGestionePatrimoniales) {
        this.sezioneGestionePatrimoniales = sezioneGestionePatrimoniales;
        notifyPropertyChanged(BR.sezioneGestionePatrimoniales);
    }

    public void onViewCreated() {
        setInfoVisibility(false);

        // switchMap drops an in-flight load as soon as a newer selection passes the filter, so
        // results for a previous Rapporto never reach the view after a switch.
        rapportoSelezionatoSubscription = model.rapportoManager
                .onRapportoSelezionato()
                .filter(new Func1<Pair<TipoFondo, Rapporto>, Boolean>() {
                    @Override
                    public Boolean call(Pair<TipoFondo, Rapporto> rapportoFondoPair) {
                        // Skips a selection whose id, as a string, equals the id already shown.
                        // For example, reselecting 42 while idRapporto is "42" does nothing. With
                        // an external id, any selection other than that id passes and reloads the
                        // pinned id.
                        return !String.valueOf(rapportoFondoPair.getV().getIdRapporto()).equals(idRapporto);
                    }
                })
                .switchMap(new Func1<Pair<TipoFondo, Rapporto>, Observable<? extends CruscottoConLiquidita>>() {
                    @Override
                    public Observable<? extends CruscottoConLiquidita> call(Pair<TipoFondo, Rapporto> rapportoFondoPair) {
                        // Shows the progress dialog before the fetch starts. The subscriber,
                        // handleError or LoadingFinishedAction hides it again.
                        setLoadingData(true);
                        if (!isIdRapportoExternal) {
                            idRapporto = String.valueOf(rapportoFondoPair.getV().getIdRapporto());
                        }
                        // The error handler turns a failed fetch into the stream's continuation,
                        // so a failure here does not necessarily reach the onError action below.
                        return model.garsavexManager.getCruscottoGestionePatrimoniale(idRapporto)
                                .onErrorResumeNext(new CruscottoErrorHandler(GestionePatrimonialeViewModel.this));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap(GestionePatrimonialeViewModel.this::onCruscottoReceived)
                .map(new GestionePatrimonialeListMapper(this))
                .doOnUnsubscribe(new LoadingFinishedAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List>() {
                    @Override
                    public void call(List list) {
                        // Reads the fields rather than the emitted list.
                        // titoloInvestimentoViewModels is private and assigned only in
                        // onPortafoglioTitoliLoaded, so that method must have run for this
                        // emission, or the field is still null.
                        view.onInvestmentLabelListReceived(investmentLabelList);
                        view.onPortafoglioTitoliRecieved(titoloInvestimentoViewModels);
                        // The label flag is true only with two or more securities. For example,
                        // with 1 security it is false, and with 3 it is true.
                        setLabelPortafoglioTitoli(titoloInvestimentoViewModels.size() > 1);
                        view.onAltriTitoliRecieved(altriTitoliList);
                        setLoadingData(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleCruscottoError(throwable);
                    }
                });
    }


    /**
     * Code APP_015 of a ValidationException shows the no-data box; any other error shows the error
     * box. Either way an empty message, or an error that is no ValidationException, falls back to
     * the generic error string.
     */
    public void handleCruscottoError(Throwable throwable) {
        if (throwable instanceof ValidationException && ((ValidationException) throwable).code.equalsIgnoreCase(ErrorCode.APP_015.getErrorCode())) {
            String message = (throwable != null && !((ValidationException) throwable).message.equals("")) ? ((ValidationException) throwable).message : resourceProvider.getStringResource(R.string.error_call_generic);
            setNoDataMessage(message);
            setChartVisible(false);
            setShowErrorBox(false);
            setShowNoDataBox(true);
        } else {
            String message = (throwable instanceof ValidationException && !((ValidationException) throwable).message.equals("")) ? ((ValidationException) throwable).message : resourceProvider.getStringResource(R.string.error_call_generic);
            setErrorMessage(message);
            setChartVisible(false);
            setShowErrorBox(true);
            setShowNoDataBox(false);
        }
        // In both branches this also hides the progress dialog and forwards a ValidationException
        // to the view.
        handleError(throwable);
    }

    /**
     * Setting chartData here also decides the chart, date and message-box visibility (see
     * setChartData), so a successful load clears an earlier error box. The returned Observable
     * carries the securities for the same idRapporto into the next step.
     */
    public Observable onCruscottoReceived(CruscottoConLiquidita cruscottoConLiquidita) {
        Cruscotto cruscotto = cruscottoConLiquidita.getCruscotto();
        setTotaleFondoLabel(Utils.p(cruscotto.getTotale(), cruscotto.getDivisa()));
        setChartData(Investment.adaptForChart(cruscotto.getChartData(), cruscotto.getTotale()));
        setInvestmentLabelList(Investment.adaptForLabels(cruscotto.getChartData()));
        setTotaleLiquidita(Utils.p(cruscottoConLiquidita.getLiquiditaImporto(), cruscottoConLiquidita.getDivisaLiquidita()));
        setDataAggiornamento(cruscottoConLiquidita.getDataAggiornamento());
        setPerformance(cruscottoConLiquidita.getPerformance());
        setSezioneGestionePatrimoniales(cruscottoConLiquidita.getDiagramma());
        this.composizioneGeneraleViewModels = adaptForViewModelComposizione(cruscottoConLiquidita.getDiagramma());
        view.onCruscottoRecieved(this.composizioneGeneraleViewModels);
        return model.garsavexManager.getTitoli(idRapporto);
    }

    /**
     * Stores the list and derives the total, the zero flag, the child view models and the list of
     * descriptions for zero-value securities. It returns the same list unchanged.
     */
    public List onPortafoglioTitoliLoaded(List<TitoloInvestimento> titoli) {
        setPortafoglioTitoli(titoli);
        setTotaleControvaloreTitoli(getTotaleTitoli(titoli));
        // A text comparison with the formatted total, so the flag holds only when Utils.p produces
        // exactly that literal for the summed amount and currency.
        setTotaleControvaloreAZero(getTotaleTitoli(titoli).equals("0,00 "));
        this.titoloInvestimentoViewModels = adaptForViewModel(portafoglioTitoli);
        setAltriTitoliList(adapt(portafoglioTitoli));
        return titoli;
    }

    /**
     * Collects the descriptions of securities whose amount equals BigDecimal.ZERO.
     * BigDecimal.equals also compares scale, so an amount of 0.00 (scale 2) does not match, while
     * 0 does.
     */
    private List<String> adapt(List<TitoloInvestimento> list) {
        List<String> stringList = new ArrayList<>();
        for (TitoloInvestimento t : list) {
            if (t.getControvalore().getImporto().equals(BigDecimal.ZERO))
                stringList.add(t.getDescrizione());
        }

        return stringList;
    }

    /**
     * Wraps each security together with the view and the current idRapporto, keeping the input
     * order.
     */
    private List<TitoloInvestimentoViewModel> adaptForViewModel(List<TitoloInvestimento> portafoglioTitoli) {
        List<TitoloInvestimentoViewModel> viewModels = new ArrayList<>();
        for (TitoloInvestimento portafoglioTitolo : portafoglioTitoli) {
            viewModels.add(new TitoloInvestimentoViewModel(portafoglioTitolo, view, idRapporto));
        }
        return viewModels;
    }

    /**
     * Builds one child view model per Cruscotto section, in order. Like the securities, each child
     * receives the idRapporto in effect at build time.
     */
    private List<ComposizioneGeneraleViewModel> adaptForViewModelComposizione(List<SezioneGestionePatrimoniale> composizioneGenerale) {
        List<ComposizioneGeneraleViewModel> viewModels = new ArrayList<>();
        for (SezioneGestionePatrimoniale sezione : composizioneGenerale) {
            viewModels.add(new ComposizioneGeneraleViewModel(sezione, view, idRapporto));
        }
        return viewModels;
    }

    /**
     * Sums the amounts and takes the currency of the last element. For example, 100 and 50.5 in
     * EUR give 150.5 with EUR. An empty list formats ZERO with an empty currency.
     */
    private String getTotaleTitoli(List<TitoloInvestimento> portafoglioTitoli) {
        BigDecimal bigDecimal = BigDecimal.ZERO;
        String divisa = "";
        for (TitoloInvestimento titoloInvestimento : portafoglioTitoli) {
            bigDecimal = bigDecimal.add(titoloInvestimento.getControvalore().getImporto());
            divisa = titoloInvestimento.getControvalore().getDivisa();
        }
        return Utils.p(bigDecimal, divisa);
    }

    /**
     * Ensures the view always receives a ValidationException. Any other throwable is replaced by
     * one carrying the generic error string, and the original is not passed on.
     */
    private void handleError(Throwable throwable) {
        setLoadingData(false);
        ValidationException exception;
        if (throwable instanceof ValidationException) {
            exception = (ValidationException) throwable;
        } else {
            exception = new ValidationException(resourceProvider.getStringResource(R.string.error_call_generic));
        }
        view.operationFailed(exception);
    }

    @Bindable
    public List<String> getAltriTitoliList() {
        return altriTitoliList;
    }

    public void setAltriTitoliList(List<String> altriTitoliList) {
        this.altriTitoliList = altriTitoliList;
        notifyPropertyChanged(BR.altriTitoliList);
    }

    @Bindable
    public List<PieChartSection> getChartData() {
        return chartData;
    }

    public void setChartData(List<PieChartSection> chartData) {
        this.chartData = chartData;
        notifyPropertyChanged(BR.chartData);
        // A null or empty chart switches the screen to the no-data box with the fixed info message
        // and hides the update date. Any non-empty chart shows the chart and the date and hides
        // both boxes.
        if (chartData == null || chartData.size() <= 0) {
            setNoDataMessage(view.getActivity().getString(R.string.info_no_data_message_1));
            setDataAggiornamentoVisibile(false);
            setChartVisible(false);
            setShowErrorBox(false);
            setShowNoDataBox(true);
        } else {
            setDataAggiornamentoVisibile(true);
            setChartVisible(true);
            setShowErrorBox(false);
            setShowNoDataBox(false);
        }
    }

    @Bindable
    public String getDataAggiornamento() {
        return dataAggiornamento;
    }

    public void setDataAggiornamento(String dataAggiornamento) {
        this.dataAggiornamento = dataAggiornamento;
        notifyPropertyChanged(BR.dataAggiornamento);
    }

    @Bindable
    public String getNoDataMessage() {
        return noDataMessage;
    }

    public void setNoDataMessage(String errorMessage) {
        this.noDataMessage = errorMessage;
        notifyPropertyChanged(BR.noDataMessage);
    }

    /**
     * Navigates with whatever idRapporto is current, which is null until a selection or an
     * external id has set it.
     */
    public void goToDettaglioGestionePatrimoniale() {
        this.view.goToDettaglioGestionePatrimoniale(idRapporto);
    }

    @Bindable
    public String getTotaleFondoLabel() {
        return totaleFondoLabel;
    }

    public void setTotaleFondoLabel(String totaleFondoLabel) {
        this.totaleFondoLabel = totaleFondoLabel;
        notifyPropertyChanged(BR.totaleFondoLabel);
    }

    @Bindable
    public boolean isShowErrorBox() {
        return showErrorBox;
    }

    public void setShowErrorBox(boolean showErrorBox) {
        this.showErrorBox = showErrorBox;
        notifyPropertyChanged(BR.showErrorBox);
    }

    @Bindable
    public boolean isShowNoDataBox() {
        return showNoDataBox;
    }

    public void setShowNoDataBox(boolean showNoDataBox) {
        this.showNoDataBox = showNoDataBox;
        notifyPropertyChanged(BR.showNoDataBox);
    }

    @Bindable
    public boolean isChartVisible() {
        return chartVisible;
    }

    public void setChartVisible(boolean chartVisible) {
        this.chartVisible = chartVisible;
        notifyPropertyChanged(BR.chartVisible);
    }

    @Bindable
    public boolean isDataAggiornamentoVisibile() {
        return dataAggiornamentoVisibile;
    }

    public void setDataAggiornamentoVisibile(boolean dataAggiornamentoVisibile) {
        this.dataAggiornamentoVisibile = dataAggiornamentoVisibile;
        notifyPropertyChanged(BR.dataAggiornamentoVisibile);
    }

    /**
     * Must be called before a selection is emitted to take effect. From then on, onViewCreated's
     * chain never overwrites idRapporto.
     */
    public void setExternalIdRapporto(String idRapporto) {
        this.idRapporto = idRapporto;
        this.isIdRapportoExternal = true;
    }

    @Bindable
    public boolean isFiglia() {
        return isFiglia;
    }

    public void setFiglia(boolean figlia) {
        isFiglia = figlia;
        notifyPropertyChanged(BR.dataAggiornamento);
    }

    @Bindable
    public String getTotaleLiquidita() {
        return totaleLiquidita;
    }

    public void setTotaleLiquidita(String totaleLiquidita) {
        this.totaleLiquidita = totaleLiquidita;
        notifyPropertyChanged(BR.totaleLiquidita);
    }

    @Bindable
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyPropertyChanged(BR.errorMessage);
    }

    @Bindable
    public Performance getPerformance() {
        return performance;
    }

    public void setPerformance(Performance performance) {
        this.performance = performance;
        notifyPropertyChanged(BR.performance);
    }

    @Bindable
    public List<TitoloInvestimento> getPortafoglioTitoli() {
        return portafoglioTitoli;
    }

    public void setPortafoglioTitoli(List<TitoloInvestimento> portafoglioTitoli) {
        this.portafoglioTitoli = portafoglioTitoli;
        notifyPropertyChanged(BR.portafoglioTitoli);
    }

    @Bindable
    public String getTotaleControvaloreTitoli() {
        return totaleControvaloreTitoli;
    }

    public void setTotaleControvaloreTitoli(String totaleControvaloreTitoli) {
        this.totaleControvaloreTitoli = totaleControvaloreTitoli;
        notifyPropertyChanged(BR.totaleControvaloreTitoli);
    }

    public void toggleAltriTitoliVisibility() {
        view.toggleAltriTitoliVisibility();
    }

    @Bindable
    public boolean isTotaleControvaloreAZero() {
        return totaleControvaloreAZero;
    }

    public void setTotaleControvaloreAZero(boolean totaleControvaloreAZero) {
        this.totaleControvaloreAZero = totaleControvaloreAZero;
        notifyPropertyChanged(BR.totaleControvaloreAZero);
    }

    @Bindable
    public List<InvestmentLabel> getInvestmentLabelList() {
        return investmentLabelList;
    }

    public void setInvestmentLabelList(List<InvestmentLabel> investmentLabelList) {
        this.investmentLabelList = investmentLabelList;
        notifyPropertyChanged(BR.investmentLabelList);
    }

    @Bindable
    public boolean getLabelPortafoglioTitoli() {
        return labelPortafogliotitoli;
    }

    @Bindable
    public List<SezioneGestionePatrimoniale> getSezioneGestionePatrimoniales() {
        return sezioneGestionePatrimoniales;
    }

    @Bindable
    public boolean isLoadingData() {
        return loadingData;
    }

    /**
     * Besides updating the bound flag, this directly shows or hides the view's progress dialog.
     * Calling it twice with the same value repeats the dialog call.
     */
    public void setLoadingData(boolean loadingData) {
        this.loadingData = loadingData;
        if (this.loadingData)
            view.showProgressDialog();
        else
            view.hideProgressDialog();
        notifyPropertyChanged(BR.loadingData);
    }

    @Bindable
    public boolean isInfoVisibility() {
        return infoVisibility;
    }

    public void setInfoVisibility(boolean infoVisibility) {
        this.infoVisibility = infoVisibility;
        notifyPropertyChanged(BR.infoVisibility);
    }

    public void getInfo() {
        this.view.toolpit();
    }

    @Override
    public void onViewDestroyed() {
        rapportoSelezionatoSubscription.unsubscribe();
    }
}
