/*
 * Backs a data-bound dashboard screen that loads two things from model.garsavexManager: a
 * Cruscotto with the total and chart data, and a map of TipoFondo to Rapporto lists. The map is
 * flattened into rows for a selection panel, and a default or requested rapporto is then selected.
 * Selection events from model.rapportoManager make the JalveLixLoader load the section that
 * matches the fund type. Every setter stores a value and fires the matching BR notification so
 * bound views refresh. onViewCreated(Activity) starts the subscriptions and onViewDestroyed
 * releases all three of them.
 */
package it.bps.scrigno.features.jalvelix;

import android.app.Activity;
import android.os.Handler;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.core.beneficiario.detail.ValidationException;
import app.jalvelix.presenter.HideLoadingAction;
import app.jalvelix.presenter.HideLoadingOnErrorAction;
import app.jalvelix.presenter.JalveLixDependencies;
import app.jalvelix.presenter.JalveLixLoader;
import app.jalvelix.presenter.RapportoSelectionView;
import app.jalvelix.presenter.ShowLoadingAction;

import it.bps.scrigno.entities.symerix.Rapporto;
import it.bps.scrigno.entities.jalvelix.Cruscotto;
import it.bps.scrigno.entities.jalvelix.FondiRapportiSelectViewModel;
import it.bps.scrigno.entities.jalvelix.Investment;
import it.bps.scrigno.entities.jalvelix.InvestmentLabel;
import it.bps.scrigno.entities.jalvelix.Pair;
import it.bps.scrigno.entities.jalvelix.PieChartSection;
import it.bps.scrigno.entities.jalvelix.TipoFondo;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;
import it.bps.scrigno.helpers.application.AppConfig;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.features.ViewDestroyListener;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.helpers.validator.ErrorCode;
import it.popso.SCRIGNOapp.BR;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.Subscriptions;

/**
 * Extends BaseObservable so notifyPropertyChanged reaches the layout bindings, and implements
 * ViewDestroyListener so pending requests can be released with the view.
 */
public class JalveLixViewModel extends BaseObservable implements ViewDestroyListener {

    public static final int RAPPORTI_SELECTION_DEFAULT_COLLPASE_LENGTH = 300;

    /**
     * Assigning this public field directly skips both the chartData notification and the layout
     * update that setChartData performs.
     */
    public List<PieChartSection> chartData;
    private RapportoSelectionView view;
    private LabelResolver resourceProvider;
    private JalveLixDependencies model;
    private String totalePatrimonioLabel;
    private String errorMessage;
    private boolean showErrorBox = false;
    private boolean showNoDataBox = false;
    private boolean chartVisible = false;
    private boolean loadingData;
    private List<InvestmentLabel> investmentLabelList;
    private List<FondiRapportiSelectViewModel> fondiRapportiSelectViewModels;
    /**
     * Each subscription starts as Subscriptions.empty(), so calling unsubscribe before any request
     * has been made does nothing harmful.
     */
    private Subscription subscription = Subscriptions.empty();
    private Subscription rapportoSelectedSubscription = Subscriptions.empty();
    private Subscription cruscottoSubscription = Subscriptions.empty();
    private Pair<TipoFondo, Rapporto> selectedTipoFondoRapportoPair;
    private KeyValueItemViewModel selectedRapportoLabel;
    private String noDataMessage;
    private boolean exandableLayout;
    private Handler mHandler;
    /**
     * A value of -1 means no rapporto was requested, so getTipoFondo selects the first enabled row
     * instead.
     */
    private int idRapportoToLoad;
    private JalveLixLoader sectionsContainer;

    /**
     * Because this is true, reorderKeys always sorts the fund types by sortIndex before rows are
     * built.
     */
    private static final boolean REORDER_MAP = true;

    public JalveLixViewModel(JalveLixDependencies model, RapportoSelectionView view, JalveLixLoader sectionsContainer, LabelResolver resourceProvider) {
        // A Handler made without a Looper argument binds to the constructing thread's Looper, so
        // the constructor must run on a thread that has one, such as the main thread.
        mHandler = new Handler();
        idRapportoToLoad = -1;
        this.model = model;
        this.view = view;
        this.sectionsContainer = sectionsContainer;
        this.resourceProvider = resourceProvider;
    }

    public void getInfoTotale() {
        this.view.tooltip();
    }

    public void toggleRapportoSelection() {
        // The toggle happens only with more than one row; a null list or a single row leaves the
        // panel as it is. A single fund type holding two rapporti already gives three rows: one
        // header and two children.
        if (getFondiRapportiSelectViewModels() != null && getFondiRapportiSelectViewModels().size() > 1) {
            this.view.toggleRapportoSelection();
        }
    }

    public void closeRapportoSelection() {
        this.view.closeRapportoSelection();
    }

    private void handleError(Throwable throwable) {
        throwable.printStackTrace();
        // A ValidationException reaches the view unchanged; any other throwable is replaced by a
        // new ValidationException carrying the generic error string, so the view always receives
        // that type.
        this.view.operationFailed(throwable instanceof ValidationException ? (ValidationException)throwable : new ValidationException(resourceProvider.getStringResource(R.string.error_call_generic)));
    }

    @Bindable
    public String getTotalePatrimonioLabel() {
        return this.totalePatrimonioLabel;
    }

    public void setTotalePatrimonioLabel(String totalePatrimonioLabel) {
        this.totalePatrimonioLabel = totalePatrimonioLabel;
        notifyPropertyChanged(BR.totalePatrimonioLabel);
    }

    @Bindable
    public List<PieChartSection> getChartData() {
        return this.chartData;
    }

    public void setChartData(List<PieChartSection> chartData) {
        this.chartData = chartData;
        notifyPropertyChanged(BR.chartData);
        // Each new data set recomputes visibility with no error; an empty or null list therefore
        // shows the error box with the generic message.
        setLayout(null);
    }

    /**
     * Shows the chart when chart data is available, otherwise the no-data box or the error box.
     * @param throwable the error thrown by the backend, if available, null otherwise
     */
    private void setLayout(Throwable throwable) {
        if(chartData == null || chartData.size() == 0) {
            // Only code APP_070, compared ignoring case, selects the no-data box; an empty message
            // there falls back to the generic error text.
            if(throwable instanceof ValidationException && ((ValidationException)throwable).code.equalsIgnoreCase(ErrorCode.APP_070.getErrorCode())) {
                String message = ((ValidationException)throwable).message;
                setNoDataMessage(message.equals("") ? resourceProvider.getStringResource(R.string.error_call_generic) : message);
                setChartVisible(false);
                setShowErrorBox(false);
                setShowNoDataBox(true);
            }else {
                // This branch also covers a null throwable. For example, a ValidationException
                // with another code and an empty message shows the generic text in the error box.
                String message = (throwable instanceof ValidationException && !((ValidationException)throwable).message.equals("")) ? ((ValidationException)throwable).message : resourceProvider.getStringResource(R.string.error_call_generic);
                this.setErrorMessage(message);
                this.setChartVisible(false);
                setShowErrorBox(true);
                setShowNoDataBox(false);
            }
            this.view.disabledNestedScrollView(AppConfig.scrollDisabledIp);
        }else {
            this.setChartVisible(true);
            this.view.disabledNestedScrollView(AppConfig.scrollDisabledIp);
        }
    }

    @Bindable
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyPropertyChanged(BR.errorMessage);
    }

    public void setScrollDisabled() {
        this.view.disabledNestedScrollView(AppConfig.scrollDisabledIp);
    }

    public void getCruscotto(Activity activity) {
        // Cancels any earlier request so that repeated calls, one for each time the fragment
        // becomes visible, never deliver two results into the same fields.
        if(this.cruscottoSubscription != null) {
            this.cruscottoSubscription.unsubscribe();
        }
        cruscottoSubscription = model.garsavexManager
            .getCruscottoPatrimonio()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BPSSubscriber<Cruscotto>(view, true, true, false) {
                @Override
                public void onCompleted() {
                    // The activity must be a LandingPageActivity; the cast throws
                    // ClassCastException otherwise. The suggest container's state follows
                    // AppConfig.suggestTipEnabled only after a successful completion.
                    super.onCompleted();
                    setLoadingData(false);
                    if(AppConfig.suggestTipEnabled){
                        LandingPageActivity.class.cast(activity).toggleSuggestContainer(true);
                    } else {
                        LandingPageActivity.class.cast(activity).toggleSuggestContainer(false);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Updates the layout first and then reports to the view.
                    handleRequestError(e);
                }

                @Override
                public void onNext(Cruscotto cruscotto) {
                    // The total is formatted with the Cruscotto's currency. The chart sections are
                    // adapted using the same total, and setChartData runs before the labels are
                    // built, so visibility is settled first.
                    setTotalePatrimonioLabel(Utils.formatAmount(cruscotto.getTotale(), cruscotto.getDivisa()));
                    List<PieChartSection> data = Investment.adaptForChart(cruscotto.getChartData(), cruscotto.getTotale());
                    setChartData(data);
                    setInvestmentLabelList(Investment.adaptForLabels(cruscotto.getChartData()));
                    // Passes the field just stored by setInvestmentLabelList, so the view and the
                    // binding see the same list.
                    view.onInvestmentLabelListReceived(investmentLabelList);
                }
            });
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
    public boolean isShowErrorBox() {
        return showErrorBox;
    }

    public void setShowErrorBox(boolean showErrorBox) {
        this.showErrorBox = showErrorBox;
        notifyPropertyChanged(BR.showErrorBox);
    }

    @Bindable
    public boolean isChartVisible() {
        return chartVisible;
    }

    public void setChartVisible(boolean chartVisible) {
        this.chartVisible = chartVisible;
        notifyPropertyChanged(BR.chartVisible);
    }

    public void onFragmentVisible(Activity ctx){
        getCruscotto(ctx);
    }

    @Bindable
    public boolean isLoadingData() {
        return loadingData;
    }

    public void setLoadingData(boolean loadingData) {
        this.loadingData = loadingData;
        // The field changes at once, but the dialog and the notification run later on the
        // handler's thread. Posts run in order, so after two quick calls the dialog matches the
        // last value.
        mHandler.post(() -> {
            if(loadingData) {
                this.view.showProgressDialog();
            }else{
                this.view.hideProgressDialog();
            }
            notifyPropertyChanged(BR.loadingData);
        });

    }

    public void reloadChart() {
        // Re-sends the current list to refresh the bindings and the layout; nothing happens before
        // the first data arrives.
        if(chartData != null) {
            setChartData(chartData);
        }
    }

    @Bindable
    public List<FondiRapportiSelectViewModel> getFondiRapportiSelectViewModels() {
        return fondiRapportiSelectViewModels;
    }

    public void setFondiRapportiSelectViewModels(List<FondiRapportiSelectViewModel> fondiRapportiSelectViewModels) {
        this.fondiRapportiSelectViewModels = fondiRapportiSelectViewModels;
        notifyPropertyChanged(BR.fondiRapportiSelectViewModels);
    }

    /**
     * Builds rows in sorted key order and skips a type whose list is null or empty. For example,
     * {A:[r1], B:[r2,r3]} gives A+r1 as one row (booleans true,false,true), then a B header with
     * no rapporto (false,false,false), then r2 and r3 as children of that header. The last boolean
     * is true only for r3.
     */
    private List<FondiRapportiSelectViewModel> adapt(Map<TipoFondo, List<Rapporto>> map) {
        List<FondiRapportiSelectViewModel> result = new ArrayList<>();
        List<TipoFondo> keys = reorderKeys(map.keySet());
        for(TipoFondo tipo : keys) {
            List<Rapporto> rapporti = map.get(tipo);
            if(rapporti != null && !rapporti.isEmpty()) {
                if(rapporti.size() == 1){
                    result.add(new FondiRapportiSelectViewModel(null, tipo, rapporti.get(0), R.layout.item_fondo_type, resourceProvider.getFundTypeLabel(tipo), model, true, false, true));
                }else {
                    FondiRapportiSelectViewModel viewModel = new FondiRapportiSelectViewModel(null, tipo, null, R.layout.item_fondo_type, resourceProvider.getFundTypeLabel(tipo), model, false, false, false);
                    result.add(viewModel);
                    for(int i=0; i<rapporti.size(); i++) {
                        Rapporto r= rapporti.get(i);
                        result.add(new FondiRapportiSelectViewModel(viewModel, tipo, r, R.layout.item_rapporto_per_fondo, r.getLabel(), model, true, false, i == rapporti.size() - 1));
                    }
                }
            }
        }
        return result;

    }
    /**
     * The map step runs on the main thread after observeOn, so the rows are stored and bound
     * before the subscriber reads them. The loading indicator is shown when the subscription
     * starts and hidden when the stream terminates or fails.
     */
    public void getTipoFondo() {
        subscription = model.garsavexManager
            .getTipoFondoRapportoMap()
            .observeOn(AndroidSchedulers.mainThread())
            .map(map -> {
                List<FondiRapportiSelectViewModel> result = adapt(map);
                setFondiRapportiSelectViewModels(result);
                return result;
            })
            .doOnSubscribe(new ShowLoadingAction(JalveLixViewModel.this))
            .doOnTerminate(new HideLoadingAction(JalveLixViewModel.this))
            .doOnError(new HideLoadingOnErrorAction(JalveLixViewModel.this))
            .subscribe(viewModels -> {
               // The loader receives the stored field, which is the same list the map step
               // returned.
               sectionsContainer.onFondiRapportiRecieved(this.fondiRapportiSelectViewModels);
               // With no requested id, the first enabled row is selected and the loop stops; in
               // the example above that row is A+r1.
               if(this.idRapportoToLoad == -1) {
                   for(FondiRapportiSelectViewModel model : viewModels) {
                       if(model.isEnabled()) {
                           model.onSelected();
                           break;
                       }
                   }
               }else {
                   selectByIdRapporto(idRapportoToLoad);
               }
            }, e -> handleRequestError(e));

    }

    @Override
    public void onViewDestroyed() {
        // The null checks guard against fields left null. The initial values are never null.
        if(this.subscription != null) {
            this.subscription.unsubscribe();
        }
        if(this.rapportoSelectedSubscription != null) {
            this.rapportoSelectedSubscription.unsubscribe();
        }
        if(this.cruscottoSubscription != null) {
            this.cruscottoSubscription.unsubscribe();
        }
    }

    @Bindable
    public boolean isShowNoDataBox() {
        return showNoDataBox;
    }

    public void setShowNoDataBox(boolean showNoDataBox) {
        this.showNoDataBox = showNoDataBox;
        notifyPropertyChanged(BR.showNoDataBox);
    }

    /**
     * Must be set before the fund map arrives to affect the default selection. The value is never
     * reset, so later reloads select the same id again.
     */
    public void setIdRapportoToLoad(int idRapportoToLoad) {
        this.idRapportoToLoad = idRapportoToLoad;
    }

    @Bindable
    public String getNoDataMessage() {
        return noDataMessage;
    }

    public void setNoDataMessage(String noDataMessage) {
        this.noDataMessage = noDataMessage;
        notifyPropertyChanged(BR.noDataMessage);
    }

    private void handleRequestError(Throwable throwable) {
        // The order makes the error or no-data box appear before the view handles the failure.
        this.setLayout(throwable);
        this.handleError(throwable);
    }

    public void onViewCreated(Activity activity) {
        // Hides the suggest container until a Cruscotto load completes. The activity must be a
        // LandingPageActivity.
        LandingPageActivity.class.cast(activity).toggleSuggestContainer(false);
        getTipoFondo();
        rapportoSelectedSubscription = model.rapportoManager.onRapportoSelezionato().subscribe(selectedRapporto -> {
            // Ignores null events and events equal to the current pair, as decided by Pair.equals.
            if(selectedRapporto != null && !selectedRapporto.equals(this.selectedTipoFondoRapportoPair)) {
                Pair<TipoFondo, Rapporto> selectedFundRapportoPair = selectedTipoFondoRapportoPair;
                TipoFondo selectedFundType = selectedFundRapportoPair == null ? null : selectedFundRapportoPair.getT();

                // Picking a different rapporto of the same fund type reloads nothing, except for
                // GESTIONE_PATRIMONIALE, which reloads on every new selection.
                if(!selectedRapporto.getT().equals(selectedFundType) || selectedRapporto.getT().equals(TipoFondo.GESTIONE_PATRIMONIALE)) {
                    // Dispatches on the enum ordinal. Ordinals outside 0 to 2 load no section, but
                    // the selection is still recorded below.
                    switch (selectedRapporto.getT().ordinal()) {
                        case 0:
                            if (selectedRapporto.getV().isMultilinea()) {
                                sectionsContainer.loadGestionePatrimonialeMultilinea();
                            } else {
                                sectionsContainer.loadGestionePatrimoniale(null, "");
                            }
                            break;
                        case 1:
                            sectionsContainer.loadDepositoTitoli();
                            break;
                        case 2:
                            sectionsContainer.loadContiDeposito();
                            break;
                    }
                }
                setSelectedTipoFondoRapportoPair(selectedRapporto);
            }
            // The panel closes for every event, including null or repeated ones.
            this.closeRapportoSelection();
        }, throwable -> handleRequestError(throwable));
    }

    /**
     * Returns the first row whose id matches, or null when nothing matches or the rows are not
     * loaded yet.
     */
    public FondiRapportiSelectViewModel getByIdRapporto(int idRapporto) {
        if(fondiRapportiSelectViewModels != null) {
            for(FondiRapportiSelectViewModel viewModel : fondiRapportiSelectViewModels) {
                if(viewModel.compareIdRapporto(idRapporto)) {
                    return viewModel;
                }
            }
        }
        return null;
    }

    /**
     * Unlike getByIdRapporto, this calls onSelected on every matching row, not just the first.
     */
    public void selectByIdRapporto(int idRapporto) {
        if(fondiRapportiSelectViewModels != null) {
            for(FondiRapportiSelectViewModel viewModel : fondiRapportiSelectViewModels) {
                if(viewModel.compareIdRapporto(idRapporto)) {
                    viewModel.onSelected();
                }
            }
        }
    }

    /**
     * Does nothing; the setup lives in the Activity overload.
     */
    public void onViewCreated() {}

    /**
     * Copies the keys into a new list and sorts it in ascending sortIndex order. Collections.sort
     * is stable, so types with equal indices keep the set's iteration order. For example, indices
     * 2 and 1 put the type with index 1 first.
     */
    private List<TipoFondo> reorderKeys(Set<TipoFondo> keys) {
        List<TipoFondo> result = new ArrayList<>(keys);
        if(REORDER_MAP) {
            Collections.sort(result, new Comparator<TipoFondo>() {
                @Override
                public int compare(TipoFondo lhs, TipoFondo rhs) {
                    if(lhs.sortIndex() < rhs.sortIndex()) {
                        return -1;
                    }else if(lhs.sortIndex() > rhs.sortIndex()){
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
        }
        return result;
    }

    @Bindable
    public KeyValueItemViewModel getSelectedRapportoLabel() {
        return selectedRapportoLabel;
    }

    public void setSelectedRapportoLabel(KeyValueItemViewModel selectedRapportoLabel) {
        this.selectedRapportoLabel = selectedRapportoLabel;
        notifyPropertyChanged(BR.selectedRapportoLabel);
    }

    @Bindable
    public Pair<TipoFondo, Rapporto> getSelectedTipoFondoRapportoPair() {
        return selectedTipoFondoRapportoPair;
    }

    public void setSelectedTipoFondoRapportoPair(Pair<TipoFondo, Rapporto> selectedTipoFondoRapportoPair) {
        this.selectedTipoFondoRapportoPair = selectedTipoFondoRapportoPair;
        notifyPropertyChanged(BR.selectedTipoFondoRapportoPair);
        // getSelectedFondoTypeLabel is derived from the pair, so its binding has to be notified
        // here too.
        notifyPropertyChanged(BR.selectedFondoTypeLabel);
        String value = "";
        if(selectedTipoFondoRapportoPair != null) {
            // Ordinal 0 shows "numero - intestazione"; every other type shows the rapporto's own
            // label.
            switch(selectedTipoFondoRapportoPair.getT().ordinal()) {
                case 0:
                    value = selectedTipoFondoRapportoPair.getV().isMultilinea()
                            ? selectedTipoFondoRapportoPair.getV().getNumeroRapporto() + " - " + selectedTipoFondoRapportoPair.getV().getIntestazione()
                            : selectedTipoFondoRapportoPair.getV().getNumeroRapporto() + " - " + selectedTipoFondoRapportoPair.getV().getIntestazione();
                    break;
                default:
                    value = selectedTipoFondoRapportoPair.getV().getLabel();
                    break;
            }
        }
        // A label item is always rebuilt; a null pair gives it a null value, not an empty string.
        setSelectedRapportoLabel(new KeyValueItemViewModel(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_label_rapporto), selectedTipoFondoRapportoPair == null ? null: value, false, true));
    }

    @Bindable
    public boolean isExandableLayout() {
        return exandableLayout;
    }

    public void setExandableLayout(boolean exandableLayout) {
        this.exandableLayout = exandableLayout;
        notifyPropertyChanged(BR.exandableLayout);
    }

    @Bindable
    public String getSelectedFondoTypeLabel() {
        // Computed on each read with no backing field, so it depends on the pair setter's
        // notification.
        return selectedTipoFondoRapportoPair == null ? null : resourceProvider.getFundTypeLabel(selectedTipoFondoRapportoPair.getT());
    }

}
