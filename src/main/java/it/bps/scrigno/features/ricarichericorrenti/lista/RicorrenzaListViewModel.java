/*
 * Runs the list screen of recurring card top-ups. onViewCreated() sets the title and subscribes to
 * the manager's list of recurrences. Each record is wrapped in a RicorrenzaItemViewModel that
 * shares this screen's container, and the resulting list is stored and pushed to the
 * RicorrenzaListView. Loading state and failures go to the RicaricheRicorrentiContainerView.
 * onViewDestroyed() cancels the subscription opened by onViewCreated(), so it must come after it.
 */
package it.bps.scrigno.features.ricarichericorrenti.lista;

import android.app.Activity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import it.bps.scrigno.entities.ricarichericorrenti.RicaricaCartaRicorrente;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.features.ViewDestroyListener;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.core.beneficiario.detail.ValidationException;
import mirarix.container.RicaricheRicorrentiContainerView;
import mirarix.list.ListHideLoadingAction;
import mirarix.list.ListShowLoadingAction;
import mirarix.list.RicorrenzaListManagerHolder;
import mirarix.list.RicorrenzaListView;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import it.popso.SCRIGNOapp.BR;

public class RicorrenzaListViewModel extends BaseObservable implements ViewDestroyListener {

    private RicorrenzaListView view;
    private RicaricheRicorrentiContainerView containerView;
    private RicorrenzaListManagerHolder ricorrenzaListModel;
    private List<RicorrenzaItemViewModel> ricorrenze;
    private String title;
    /**
     * Kept between onViewCreated() and onViewDestroyed() so an unfinished load can be cancelled.
     */
    private Subscription subscription;
    private LabelResolver resourceProvider;

    @Inject
    public RicorrenzaListViewModel(
            RicorrenzaListView view,
            RicaricheRicorrentiContainerView containerView,
            RicorrenzaListManagerHolder ricorrenzaListModel,
            LabelResolver resourceProvider) {
        this.view = view;
        this.containerView = containerView;
        this.ricorrenzaListModel = ricorrenzaListModel;
        this.resourceProvider = resourceProvider;
    }

    public void onViewCreated(Activity owner) {
        // nothing to do
    }

    public void onViewCreated() {
        setTitle(resourceProvider.getStringResource(R.string.ricarichericorrenti_title_lista));

        // Results and errors arrive on the main thread, where the view update in setRicorrenze
        // happens. doOnTerminate runs after both success and error, so the loading state is
        // cleared either way.
        subscription = ricorrenzaListModel
                .manager
                .getRicaricheCarteContoRicorrenti()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new ListShowLoadingAction(this))
                .doOnTerminate(new ListHideLoadingAction(this))
                .subscribe(
                        ricorrenze -> setRicorrenze(adapt(ricorrenze)),
                        this::handleError
                );
    }

    @Override
    public void onViewDestroyed() {
        subscription.unsubscribe();
    }

    /**
     * Keeps the input order and makes one item for each record. An empty input gives an empty
     * list, which is still passed to the view.
     */
    private List<RicorrenzaItemViewModel> adapt(List<RicaricaCartaRicorrente> ricaricaCartaRicorrentes) {
        List<RicorrenzaItemViewModel> ricorrenze = new ArrayList<>();
        for (RicaricaCartaRicorrente ricaricaCartaRicorrente : ricaricaCartaRicorrentes) {
            RicorrenzaItemViewModel item = new RicorrenzaItemViewModel(containerView);
            item.setRicaricaCartaRicorrente(ricaricaCartaRicorrente);
            ricorrenze.add(item);
        }
        return ricorrenze;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    /**
     * A ValidationException goes to the container unchanged. Any other error is replaced by one
     * carrying the generic error message, so its own message is not shown.
     */
    private void handleError(Throwable throwable) {
        ValidationException e = (throwable instanceof ValidationException ? (ValidationException) throwable : new ValidationException(resourceProvider.getStringResource(R.string.error_call_generic)));
        containerView.operationFailed(e);
    }

    public void setLoadingData(boolean loadingData) {
        containerView.setLoading(loadingData);
    }

    public void back() {
        containerView.notifyRecurrencesModified();

    }

    public List<RicorrenzaItemViewModel> getRicorrenze() {
        return ricorrenze;
    }

    /**
     * Stores the list and passes the same reference to the view's showItems.
     */
    public void setRicorrenze(List<RicorrenzaItemViewModel> ricorrenze) {
        this.ricorrenze = ricorrenze;
        view.showItems(ricorrenze);
    }

}
