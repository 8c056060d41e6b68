/*
 * Loads the securities of a report, drives the view's progress, list and error callbacks, and
 * exposes the title and the portfolio list to data binding. onViewCreated reads the grouping and
 * the report from the view, subscribes to the manager's getTitoli stream and keeps the
 * subscription. onViewDestroyed cancels that subscription, so the two must be called in that
 * order. The map step is handed this instance, and the subscriber reads the portafoglioTitoli
 * field rather than the value it receives.
 */
package it.bps.scrigno.features.jalvelix.gestionepatrimoniale.portfoglio;

import android.app.Activity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.garsavex.gestionepatrimoniale.GarsavexManagerHolder;
import jalvelix.portafoglio.PortafoglioTitoliView;
import jalvelix.portafoglio.SetPortafoglioTitoliFunc;
import app.core.beneficiario.detail.ValidationException;

import it.bps.scrigno.entities.jalvelix.TitoloInvestimento;
import it.bps.scrigno.entities.jalvelix.TitoloInvestimentoViewModel;
import it.bps.scrigno.features.jalvelix.depositotitoli.TitoloDepositoViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.features.ViewDestroyListener;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import it.popso.SCRIGNOapp.BR;

public class PortafoglioTitoliGPViewModel extends BaseObservable implements ViewDestroyListener {


    private PortafoglioTitoliView view;
    private GarsavexManagerHolder model;
    private LabelResolver resourceProvider;
    private List<TitoloDepositoViewModel> titoloDepositoList;
    /**
     * Assigned only in onViewCreated; each call replaces it.
     */
    private Subscription titoliSubription;
    private String title;
    private List<TitoloInvestimento> portafoglioTitoli;

    public PortafoglioTitoliGPViewModel(final PortafoglioTitoliView view, final GarsavexManagerHolder model, final LabelResolver resourceProvider) {
        this.view = view;
        this.model = model;
        this.resourceProvider = resourceProvider;
    }

    public void onViewCreated() {
        setTitle(view.getRaggruppamento());
        // doOnSubscribe and doOnTerminate sit before observeOn, so observeOn does not move the
        // progress calls to the main thread. doOnTerminate fires on both completion and error.
        titoliSubription = model.garsavexManager.getTitoli(view.getRapporto())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        setLoadingData(true);
                    }
                })
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        setLoadingData(false);
                    }
                })
                .map(new SetPortafoglioTitoliFunc(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> {
                    view.onPortafoglioTitoliRecieved(adaptForViewModel(portafoglioTitoli));
                }, error -> handleError(error));

    }

    private List<TitoloInvestimentoViewModel> adaptForViewModel(final List<TitoloInvestimento> portafoglioTitoli) {
        // No conversion yet: always an empty list
        return new ArrayList<>();
    }

    /**
     * Hides progress here as well as in doOnTerminate. A ValidationException reaches the view
     * unchanged; any other error is turned into one with the generic error text.
     */
    private void handleError(final Throwable error) {
        error.printStackTrace();
        setLoadingData(false);
        ValidationException validationException = error instanceof ValidationException ?
                (ValidationException)error : new ValidationException(resourceProvider.getStringResource(R.string.error_call_generic));

        view.operationFailed(validationException);
    }

    private void setLoadingData(final boolean shouldShow) {
        if(shouldShow)
            view.showProgressDialog();
        else
            view.hideProgressDialog();
    }

    public void back() {
        view.back();
    }

    @Bindable
    public List<TitoloInvestimento> getPortafoglioTitoli() {
        return portafoglioTitoli;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void onViewCreated(final Activity activity) {
    }

    @Override
    public void onViewDestroyed() {
        // Needs onViewCreated to have run first, because the subscription is assigned only there.
        titoliSubription.unsubscribe();
    }

    /**
     * The notification makes bound views read getPortafoglioTitoli again; setTitle does the same
     * for the title.
     */
    public void setPortafoglioTitoli(final List<TitoloInvestimento> portafoglioTitoli) {
        this.portafoglioTitoli = portafoglioTitoli;
        // generated data-binding field id
        notifyPropertyChanged(BR.portafoglioTitoli);
    }

    public void setTitle(final String title) {
        this.title = title;
        // generated data-binding field id
        notifyPropertyChanged(BR.title);
    }

}
