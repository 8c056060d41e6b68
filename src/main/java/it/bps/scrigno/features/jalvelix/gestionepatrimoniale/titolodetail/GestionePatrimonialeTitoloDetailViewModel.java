/*
 * Holds the state behind the TitoloInvestimento detail screen and runs two remote operations
 * through model.garsavexManager: loading the key/value rows and producing a file to share. The
 * fragment must call setTitoloInvestimento and setIdRapporto before onViewCreated or share.
 * Results and failures go back to the KeyValueDetailView. The LoadingView is switched on when each
 * operation is subscribed and off when it terminates. Title and rows are bindable, so a data-bound
 * layout refreshes when their setters call notifyPropertyChanged.
 */
package it.bps.scrigno.features.jalvelix.gestionepatrimoniale.titolodetail;

import android.app.Activity;

import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import app.core.beneficiario.detail.ValidationException;
import app.garsavex.gestionepatrimoniale.GarsavexAndRapportoHolder;
import app.jalvelix.presenter.shared.KeyValueDetailView;
import app.jalvelix.presenter.shared.LoadingView;
import it.bps.scrigno.entities.jalvelix.TitoloInvestimento;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.features.ViewDestroyListener;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import it.popso.SCRIGNOapp.BR;

public class GestionePatrimonialeTitoloDetailViewModel extends BaseObservable implements ViewDestroyListener {

    private GarsavexAndRapportoHolder model;

    private KeyValueDetailView view;

    private LoadingView containerView;

    private TitoloInvestimento titoloInvestimento;

    private Subscription subscription;

    private List<KeyValueItemViewModel> listData;

    private String title;

    private LabelResolver resourceProvider;

    private String idRapporto;

    public GestionePatrimonialeTitoloDetailViewModel(GarsavexAndRapportoHolder model, KeyValueDetailView view,
            LoadingView containerView, LabelResolver resourceProvider) {
        this.model = model;
        this.view = view;
        this.containerView = containerView;
        this.resourceProvider = resourceProvider;
    }

    private void setLoadingData(boolean isLoading){
        containerView.setLoadingData(isLoading);
    }

    @Override
    public void onViewDestroyed() {
        // Cancels the load started in onViewCreated; the fragment calls this from onStop, after
        // onStart has set subscription.
        subscription.unsubscribe();
    }

    public void onViewCreated() {
        setTitle(resourceProvider.getStringResource(R.string.garsavex_e_proteggere_titolo_detail_title));
        // doOnSubscribe and doOnTerminate come before observeOn, so they are not moved to the main
        // thread; setListData and handleError are. doOnTerminate fires on both completion and
        // error, so the loader is hidden either way.
        subscription = model.garsavexManager
                .getGestionePatrimonialeTitoloDetail(titoloInvestimento)
                .doOnSubscribe(() -> setLoadingData(true))
                .doOnTerminate(() -> setLoadingData(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setListData, this::handleError);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    @Bindable
    public List<KeyValueItemViewModel> getListData() {
        return listData;
    }

    /**
     * The same list feeds the binding through notifyPropertyChanged and the fragment's adapter
     * through onDetailRecieved.
     */
    public void setListData(List<KeyValueItemViewModel> data) {
        this.listData = data;
        notifyPropertyChanged(BR.listData);
        this.view.onDetailRecieved(data);
    }

    public void onViewCreated(Activity activity) {
        // Do nothing
    }

    public void back() {
        view.back();
    }

    public void setTitoloInvestimento(TitoloInvestimento titoloInvestimento) {
        this.titoloInvestimento = titoloInvestimento;
    }

    /**
     * A ValidationException keeps its own message; any other Throwable, for example an IOException
     * from the call, is replaced by a ValidationException carrying the generic error string.
     */
    private void handleError(Throwable throwable){
        ValidationException exception;
        if(throwable instanceof ValidationException)
            exception = (ValidationException) throwable;
        else
            exception = new ValidationException(resourceProvider.getStringResource(R.string.error_call_generic));
        view.operationFailed(exception);
    }

    /**
     * Used as the flatMap step of share. A denied permission throws here, and RxJava's flatMap
     * passes that exception to the subscriber's onError, so it reaches handleError like a failed
     * call.
     */
    public Observable<String> buildShareObservable(Boolean isGranted) {
        if(!isGranted)
            throw new ValidationException(resourceProvider.getStringResource(R.string.obtemex_error_permessi));

        // Uses idRapporto and titoloInvestimento.getCodiceBps(), so both setters must have run
        // first.
        return model.garsavexManager
                    .condividiGestionePatrimonialeTitoloDetail(idRapporto, titoloInvestimento.getCodiceBps())
                    .doOnSubscribe(() -> setLoadingData(true))
                    .doOnTerminate(() -> setLoadingData(false))
                    .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Permission request, share call and sharePdf run in that order; each emitted path goes to
     * view.sharePdf and any error goes to handleError.
     */
    public void share() {
        view
                .requestStoragePermission()
                .flatMap(this::buildShareObservable)
                .subscribe(this.view::sharePdf, this::handleError);
    }

    public void setIdRapporto(String idRapporto) {
        this.idRapporto = idRapporto;
    }
}
