/*
 * Drives the orders list. On each onViewCreated it subscribes to applied filters, starting with
 * the currently selected one, keeps only those aimed at this list, and loads the orders for the
 * rapporto and filter. Results become one row model per order, stored as a bindable property and
 * pushed to the view on the main thread. Errors empty the list and either show a validation
 * message or ask the view to report a generic failure. idRapporto must be set before
 * onViewCreated, and onViewDestroyed must follow it to release the subscription.
 */
package it.bps.scrigno.features.jalvelix.depositotitoli.ordiniinessere;

import android.app.Activity;

import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import it.bps.scrigno.entities.jalvelix.Pair;
import it.bps.scrigno.entities.jalvelix.depositotitoli.ordiniinessere.OrdineInEssere;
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

import app.garsavex.ordiniinessere.TargetFilter;
import app.garsavex.ordiniinessere.TimeSpanFilterState;
import app.garsavex.ordiniinessere.OrdiniInEssereView;
import app.core.beneficiario.detail.ValidationException;
import it.popso.SCRIGNOapp.BR;

public class OrdiniInEssereViewModel extends BaseObservable implements ViewDestroyListener {
    private String error;
    private TimeSpanFilter filter;
    private String idRapporto;
    private List<OrdineInEssereViewModel> ordineInEssereViewModels;
    private LabelResolver resourceProvider;
    private TimeSpanFilterState model;
    private OrdiniInEssereView view;
    private Subscription subscription;
    private String title;

    public OrdiniInEssereViewModel(TimeSpanFilterState model, OrdiniInEssereView ordiniInEssereView, LabelResolver resourceProvider) {
        this.model = model;
        view = ordiniInEssereView;
        this.resourceProvider = resourceProvider;
    }

    public void back() {
        view.back();
    }

    /**
     * Creates one row per order, in input order, and an empty input gives an empty list. Every row
     * shares the current idRapporto and view.
     */
    private List<OrdineInEssereViewModel> adapt(List<OrdineInEssere> ordineInEssereList) {
        List<OrdineInEssereViewModel> ordineInEssereViewModels = new ArrayList<>();
        for (OrdineInEssere ordine : ordineInEssereList) {
            ordineInEssereViewModels.add(new OrdineInEssereViewModel(ordine, idRapporto, view));
        }
        return ordineInEssereViewModels;
    }

    @Bindable
    public String getError() {
        return error;
    }

    public TimeSpanFilter getFilter() {
        return filter;
    }

    @Bindable
    public String getFilterLabel() {
        // Null until the first filter is set; otherwise the filter's label, resolved through
        // resourceProvider.
        return filter != null ? filter.getLabel(resourceProvider) : null;
    }

    @Bindable
    public List<OrdineInEssereViewModel> getOrdineInEssereViewModels() {
        return ordineInEssereViewModels;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    private void handleError(Throwable e) {
        setLoadingData(false);
        // A ValidationException's message is shown inline through the bindable error property. Any
        // other failure becomes a generic message handed to view.operationFailed.
        if (e != null && e instanceof ValidationException) {
            setError(((ValidationException) e).message);
        } else {
            ValidationException sc = new ValidationException(resourceProvider.getStringResource(R.string.error_call_generic));
            view.operationFailed(sc);
        }
    }

    public void goToFilterScreen() {
        view.goToFilterScreen(TimeSpanFilter.Target.ORDINI_IN_ESSERE, filter);
    }

    public Observable<List<OrdineInEssere>> loadOrdiniInEssere(TimeSpanFilter timeSpanFilter) {
        setLoadingData(true);
        // setFilter also notifies filterLabel, so the shown label changes as soon as the load
        // starts.
        setFilter(timeSpanFilter);
        // Uses idRapporto and the filter that was just stored.
        return model.garsavexManager.getOrdiniInEssere(idRapporto, filter);
    }

    public void onViewCreated(Activity activity) {
    }

    public void onViewCreated() {
        setTitle(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_ordini_in_essere_title));

        // startWith emits model.selectedFilter first, so the list loads on every resume without
        // waiting for a new filter. debounce waits for 200 ms of quiet, so two filters applied 100
        // ms apart trigger only the second load. switchMap drops the previous load when a newer
        // filter arrives, so older results do not replace newer ones.
        subscription = model.timeSpanFilterManager.onTimeSpanFilterApplied()
                .startWith(model.selectedFilter)
                .filter(new TargetFilter(TimeSpanFilter.Target.ORDINI_IN_ESSERE))
                .map(Pair::getV)
                .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .switchMap(this::loadOrdiniInEssere
                )
                .map(ordiniInEssere -> {
                            // Stores the rows before returning them, so the bindable property and
                            // the view receive the same list.
                            setOrdineInEssereViewModels(adapt(ordiniInEssere));
                            return ordineInEssereViewModels;
                        }
                )
                .doOnUnsubscribe(() -> setLoadingData(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ordineInEssereViewModels ->
                                {
                                    // Runs on the main thread because of observeOn. The progress
                                    // dialog is hidden only after the rows reach the view.
                                    view.onOrdiniInEssereRecieved(ordineInEssereViewModels);
                                    setLoadingData(false);
                                }
                        , this::ordiniInEssereHandleError);
    }

    @Override
    public void onViewDestroyed() {
        // Ends the pipeline; doOnUnsubscribe then hides any progress dialog left by an unfinished
        // load.
        subscription.unsubscribe();
    }

    private void ordiniInEssereHandleError(Throwable throwable) {
        // An error ends the subscription, so no more filters are handled until the next
        // onViewCreated.
        setOrdineInEssereViewModels(new ArrayList<>());
        handleError(throwable);
    }

    public void setError(String error) {
        this.error = error;
        notifyPropertyChanged(BR.error);
    }

    public void setFilter(TimeSpanFilter timeSpanFilter) {
        this.filter = timeSpanFilter;
        notifyPropertyChanged(BR.filterLabel);
    }

    private void setLoadingData(boolean loading) {
        if (loading) {
            view.showProgressDialog();
        } else {
            view.hideProgressDialog();
        }
    }

    public void setIdRapporto(String idRapporto) {
        this.idRapporto = idRapporto;
    }

    public void setOrdineInEssereViewModels(List<OrdineInEssereViewModel> ordineInEssereViewModels) {
        // Notifies BR.ordineInEssereViewModels so bound views refresh, including the empty list
        // set on error.
        this.ordineInEssereViewModels = ordineInEssereViewModels;
        notifyPropertyChanged(BR.ordineInEssereViewModels);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }
}
