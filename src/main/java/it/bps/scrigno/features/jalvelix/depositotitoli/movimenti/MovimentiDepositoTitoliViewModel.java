/*
 * Loads the Movimento list for one rapporto and exposes it as bindable properties, together with a
 * title, an error text, the filter label and an empty flag. onViewCreated subscribes to filter
 * changes, and each accepted filter runs loadMovimenti; results are wrapped as MovimentoViewModel
 * rows and pushed to the MovimentiView. setIdRapporto must run before onViewCreated, and
 * onViewDestroyed must follow it, because it unsubscribes what onViewCreated created.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli.movimenti;

import android.app.Activity;

import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import it.bps.scrigno.entities.jalvelix.Pair;
import it.bps.scrigno.entities.jalvelix.depositotitoli.movimenti.Movimento;
import it.bps.scrigno.features.jalvelix.common.TimeSpanFilter;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.features.ViewDestroyListener;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import jalvelix.depositotitoli.view.movimenti.MovimentiView;
import jalvelix.depositotitoli.view.movimenti.TimeSpanFilterState;
import jalvelix.depositotitoli.view.movimenti.TimeSpanTargetMatcher;
import app.core.beneficiario.detail.ValidationException;
import it.popso.SCRIGNOapp.BR;

public class MovimentiDepositoTitoliViewModel extends BaseObservable implements ViewDestroyListener {

    private MovimentiView view;

    private String error;

    private String title;

    private String idRapporto;

    private TimeSpanFilter filter;

    private List<MovimentoViewModel> movimentoViewModels;

    private boolean movimentiEmpty;

    private TimeSpanFilterState model;

    private LabelResolver resourceProvider;

    /**
     * Set by onViewCreated and released by onViewDestroyed; each onViewCreated call replaces it
     * with a new subscription.
     */
    private Subscription subscription;

    public MovimentiDepositoTitoliViewModel(TimeSpanFilterState model,
                                            MovimentiView movimentiView,
                                            LabelResolver resourceProvider) {
        this.model = model;
        view = movimentiView;
        this.resourceProvider = resourceProvider;
    }

    public void onViewCreated(Activity activity) {

    }

    @Override
    public void onViewDestroyed() {
        subscription.unsubscribe();
    }

    private List<MovimentoViewModel> adapt(List<Movimento> movimenti) {
        List<MovimentoViewModel> movimentoViewModels = new ArrayList<>();

        for (Movimento movimento : movimenti) {
            // Each row keeps the view and the rapporto id, so a tap can open the detail on its
            // own.
            movimentoViewModels.add(new MovimentoViewModel(movimento, view, idRapporto));
        }

        return movimentoViewModels;
    }

    public void back() {
        view.back();
    }

    public void onViewCreated() {
        setTitle(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_movimenti_title));
        // startWith emits the currently selected filter first, so a load runs as soon as the
        // subscription starts and not only on the next change. Only pairs aimed at MOVIMENTI pass.
        // debounce keeps the last filter of a burst: three changes 100 ms apart trigger one load,
        // 200 ms after the third. Errors are handled inside flatMap and replaced by an empty
        // stream, so a failed load shows its error while the subscription keeps listening for
        // later filters.
        subscription = model.timeSpanFilterManager.onTimeSpanFilterApplied()
                .startWith(model.selectedTargetFilter)
                .filter(new TimeSpanTargetMatcher(TimeSpanFilter.Target.MOVIMENTI))
                .map(Pair::getV)
                .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .flatMap(f -> loadMovimenti(f)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(this::movimentiInEssereHandleError)
                        .onErrorResumeNext(Observable.<List<Movimento>>empty()))
                .map(investimenti -> {
                    // The rows are stored in the bindable property, and that same list is passed
                    // on to the subscriber.
                    setMovimentoViewModels(adapt(investimenti));
                    return movimentoViewModels;
                })
                .doOnUnsubscribe(() -> setLoadingData(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(moves -> {
                            // An empty result sets the empty flag and the no_movimenti error text;
                            // only a non-empty list is sent to the view.
                            setMovimentiEmpty(moves.size() == 0);
                            if (moves.size() > 0) view.onMovimentiRecieved(moves);
                            else handleEmptyError();
                            // Hides the progress dialog that loadMovimenti showed.
                            setLoadingData(false);
                        },
                        this::movimentiInEssereHandleError);
    }

    private void handleEmptyError() {
        setError(resourceProvider.getStringResource(R.string.no_movimenti));
    }

    public void setFilter(TimeSpanFilter filter) {
        this.filter = filter;
        // Only filterLabel is notified, because getFilter is not bindable and the label is derived
        // from the filter.
        notifyPropertyChanged(BR.filterLabel);
    }

    public void setMovimentoViewModels(List<MovimentoViewModel> movimentoViewModels) {
        this.movimentoViewModels = movimentoViewModels;
        notifyPropertyChanged(BR.movimentoViewModels);
    }

    private void movimentiInEssereHandleError(Throwable throwable){
        // The rows are cleared before the error is reported, so bindings to movimentoViewModels
        // show nothing after a failure.
        setMovimentoViewModels(new ArrayList<>());
        handleError(throwable);
    }

    public Observable<List<Movimento>> loadMovimenti(TimeSpanFilter filter) {
        // Progress is shown and the filter recorded before the request is built, so the label
        // names the filter being loaded. Progress is hidden later by the subscriber, by
        // handleError or on unsubscribe.
        setLoadingData(true);
        setFilter(filter);
        return model.jalveLixManager.getMovimentiDepositoTitoli(idRapporto, this.filter);
    }

    private void setLoadingData(boolean loadingData) {
        if (loadingData) view.showProgressDialog();
        else view.hideProgressDialog();
    }

    public void setIdRapporto(String idRapporto) {
        this.idRapporto = idRapporto;
    }

    @Bindable
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
        notifyPropertyChanged(BR.error);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public TimeSpanFilter getFilter() {
        return filter;
    }

    @Bindable
    public String getFilterLabel() {
        TimeSpanFilter filter = this.filter;
        // Null until the first load sets a filter.
        return filter != null ? filter.getLabel(resourceProvider) : null;
    }

    @Bindable
    public List<MovimentoViewModel> getMovimentoViewModels() {
        return movimentoViewModels;
    }

    @Bindable
    public boolean isMovimentiEmpty() {
        return movimentiEmpty;
    }

    public void setMovimentiEmpty(boolean movimentiEmpty) {
        this.movimentiEmpty = movimentiEmpty;
        notifyPropertyChanged(BR.movimentiEmpty);
    }

    private void handleError(Throwable throwable) {
        setLoadingData(false);
        // A ValidationException puts its message into the bound error text; any other failure
        // becomes a generic error passed to view.operationFailed.
        if (throwable != null && throwable instanceof ValidationException) {
            setError(((ValidationException) throwable).message);
        } else {
            view.operationFailed(new ValidationException(resourceProvider.getStringResource(R.string.error_call_generic)));
        }
    }

    public void goToFilterScreen() {
        // Passes the current filter, which is null before the first load, so the filter screen can
        // start from it.
        view.goToFilterScreen(TimeSpanFilter.Target.MOVIMENTI, filter);
    }
}
