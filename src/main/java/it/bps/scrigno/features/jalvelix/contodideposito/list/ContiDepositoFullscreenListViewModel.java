/*
 * Holds the state behind the deposit account list screen and drives its load. The fragment sets
 * the relationship id and status and then calls onViewCreated, which sets a bindable title from
 * the status and subscribes to the manager's account stream. That stream is filtered by status,
 * wrapped in item view models on the main thread and delivered to the view through
 * ContiDepositoListView. Progress is shown while loading, and every failure reaches the view as a
 * ValidationException. onViewDestroyed cancels the subscription.
 */
package it.bps.scrigno.features.jalvelix.contodideposito.list;

import android.app.Activity;

import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import app.jalvelix.presenter.contodeposito.list.ContiDepositoListDependencies;
import app.jalvelix.presenter.contodeposito.list.ContiDepositoListView;
import app.jalvelix.presenter.contodeposito.list.ContiListFunc;
import app.jalvelix.presenter.contodeposito.list.StatusFilterFunc;
import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDeposito;
import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDepositoStatus;
import it.bps.scrigno.features.jalvelix.contodideposito.ContoDepositoItemViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.features.ViewDestroyListener;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import it.popso.SCRIGNOapp.BR;

public class ContiDepositoFullscreenListViewModel extends BaseObservable implements ViewDestroyListener {

    /**
     * Items the success callback sends to the view; only storeAdaptedOrdini assigns this field,
     * and the emitted value itself is not what the view receives.
     */
    private List<ContoDepositoItemViewModel> ordineInEssereViewModels;
    private String idRapporto;
    private ContoDiDepositoStatus contoDiDepositoStatus;

    private ContiDepositoListDependencies model;
    private ContiDepositoListView view;
    private LabelResolver resourceProvider;

    /**
     * Assigned in onViewCreated and cancelled in onViewDestroyed; each onViewCreated call
     * overwrites it with the new load.
     */
    private Subscription ordiniSubscription;  //sottoscrizione al modello

    private String title;

    public void onViewCreated(Activity activity) {}

    /**
     * Returns the input list unchanged. The already adapted items go to ordineInEssereViewModels,
     * which the subscriber hands to the view.
     */
    public List storeAdaptedOrdini(List contoDepositoList) {
        ordineInEssereViewModels = contoDepositoList;

        return contoDepositoList;
    }

    public void onViewCreated() {
        String tipoDepositoLabel;
        // Title example: a null status gives an empty title, a status with ordinal 2 gives the
        // estinti label, and an ordinal above 2 falls back to the status's toString().
        if (contoDiDepositoStatus == null) {
            tipoDepositoLabel = "";
        } else {
            switch (contoDiDepositoStatus.ordinal()) {
                case 0:
                    tipoDepositoLabel = resourceProvider.context.getString(R.string.garsavex_e_proteggere_conti_deposito_type_attivi);
                    break;
                case 1:
                    tipoDepositoLabel = resourceProvider.context.getString(R.string.garsavex_e_proteggere_conti_deposito_type_di_futura_apertura);
                    break;
                case 2:
                    tipoDepositoLabel = resourceProvider.context.getString(R.string.garsavex_e_proteggere_conti_deposito_type_estinti);
                    break;
                default:
                    tipoDepositoLabel = contoDiDepositoStatus.toString();
                    break;
            }
        }
        setTitle(tipoDepositoLabel);
        // StatusFilterFunc runs before observeOn, on whatever thread the manager's stream emits,
        // while adapt and ContiListFunc run after it on the main thread. The success callback
        // ignores its argument and sends ordineInEssereViewModels to the view; errors go to
        // handleError.
        ordiniSubscription = model.garsavexManager.getContiDeposito(idRapporto)
                .map(new StatusFilterFunc(contoDiDepositoStatus))
                .doOnSubscribe(() -> setLoadingData(true))
                .doOnTerminate(() -> setLoadingData(false))
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::adapt)
                .map(new ContiListFunc(this))
                .subscribe(arrayOrdini -> view.onContiDepositoListRecieved(ordineInEssereViewModels), e -> handleError(e));
    }

    public ContiDepositoFullscreenListViewModel(ContiDepositoListDependencies model, ContiDepositoListView view, LabelResolver res) {
        this.model = model;
        this.view = view;
        this.resourceProvider = res;
    }

    /**
     * Wraps each account in a ContoDepositoItemViewModel in input order, and an empty input gives
     * an empty list. Accounts in state 2 show the button, states 0 and 1 hide it, and any other
     * state leaves setShowButton uncalled.
     */
    private List<ContoDepositoItemViewModel> adapt(List<ContoDiDeposito> contiDeposito) {
        List<ContoDepositoItemViewModel> viewItems = new ArrayList<>();
        for (ContoDiDeposito contoDiDeposito : contiDeposito) {
            ContoDepositoItemViewModel itemViewModel = new ContoDepositoItemViewModel(null, contoDiDeposito, idRapporto, view, true, resourceProvider);
            // ordinals as in the title labels: 0 attivi, 1 di futura apertura, 2 estinti
            switch (contoDiDeposito.getStato().ordinal()) {
                case 0:
                case 1:
                    itemViewModel.setShowButton(false);
                    break;
                case 2:
                    itemViewModel.setShowButton(true);
                    break;
            }
            viewItems.add(itemViewModel);
        }
        return viewItems;
    }

    private void handleError(Throwable e) {
        // A ValidationException from the stream reaches the view unchanged; any other error is
        // replaced by one carrying the generic error string, so operationFailed only ever receives
        // ValidationException.
        ValidationException errorWhileLoading = e instanceof ValidationException ? (ValidationException) e : new ValidationException(resourceProvider.getStringResource(R.string.error_call_generic));
        view.operationFailed(errorWhileLoading);
    }

    private void setLoadingData(boolean loadingData) {
        // Called with true on subscribe and with false on completion or error, so each load shows
        // and then hides the progress dialog.
        if (loadingData)
            view.showProgressDialog();
        else
            view.hideProgressDialog();

    }


    public void back() {
        view.back();
    }

    public void setIdRapporto(String idRapporto) {
        this.idRapporto = idRapporto;
    }

    public void setContoDiDepositoStatus(ContoDiDepositoStatus contoDiDepositoStatus) {
        this.contoDiDepositoStatus = contoDiDepositoStatus;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // binding id of the title property
        notifyPropertyChanged(BR.title);
    }

    @Override
    public void onViewDestroyed() {
        // Requires onViewCreated to have run first, since ordiniSubscription is assigned only
        // there.
        ordiniSubscription.unsubscribe();
    }
}
