/*
 * Backs a key/value detail screen. onViewCreated sets the title, then subscribes to the detail
 * provider with the stored params, showing the progress dialog while the request runs. The list is
 * delivered on the main thread to setListData, which forwards it to the view and notifies data
 * binding; onViewDestroyed cancels that subscription. share asks the view for storage permission,
 * gets a PDF path through loadDetails and passes it to the view, and failures reach the view as a
 * ValidationException. share needs setParams to have been called first, since loadDetails reads
 * params.
 */
package it.bps.scrigno.features.jalvelix.common;

import android.app.Activity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.core.beneficiario.detail.ValidationException;
import app.jalvelix.presenter.shared.DetailPresenterDependencies;
import app.jalvelix.presenter.shared.KeyValueDetailView;
import app.jalvelix.presenter.shared.LoadingView;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.features.ViewDestroyListener;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import it.popso.SCRIGNOapp.BR;

public class KeyValueListWithActionViewModel extends BaseObservable implements ViewDestroyListener {
    private DetailPresenterDependencies model;
    private KeyValueDetailView view;
    private LoadingView containerView;
    private LabelResolver resourceProvider;
    /**
     * Set on each onViewCreated and unsubscribed by onViewDestroyed, so the two calls are expected
     * in pairs.
     */
    private Subscription subscription;
    private String title;
    private List<KeyValueItemViewModel> listData;
    private KeyValueWithActionParams params;

    public KeyValueListWithActionViewModel(DetailPresenterDependencies model, KeyValueDetailView view, LoadingView loadingView, LabelResolver provider) {
        this.model = model;
        this.view = view;
        this.containerView = loadingView;
        this.resourceProvider = provider;
    }

    public void onViewCreated(Activity activity) {
    }

    public void onViewCreated() {
        setTitle(model.titleProvider.getTitle());
        // doOnSubscribe and doOnTerminate sit before observeOn, so they run on the threads where
        // subscription and termination happen, not necessarily the main thread.
        subscription = model
                .detailProvider
                .getDetail(params)
                .doOnSubscribe(() -> setLoadingData(true))
                .doOnTerminate(() -> setLoadingData(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setListData, this::handleError);
    }

    @Override
    public void onViewDestroyed() {
        subscription.unsubscribe();
    }

    private void handleError(Throwable exception) {
        // Validation errors are passed on as they are; any other throwable is replaced by a
        // generic error message, so its own message is dropped.
        view.operationFailed(exception instanceof ValidationException ?
                (ValidationException) exception :
                new ValidationException(resourceProvider.getStringResource(R.string.error_call_generic)));
    }

    private void setLoadingData(boolean enable) {
        if(enable) {
            containerView.showProgressDialog();
        } else {
            containerView.hideProgressDialog();
        }
    }

    public void setParams(KeyValueWithActionParams paramsList) {
        this.params = paramsList;
    }

    @Bindable
    public List<KeyValueItemViewModel> getListData() {
        return listData;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    /**
     * The view gets the data before the binding property fires, so both the adapter and any layout
     * bound to listData see the same list.
     */
    public void setListData(List<KeyValueItemViewModel> data) {
        this.listData = data;
        view.onDetailRecieved(data);
        notifyPropertyChanged(BR.listData);
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    public void back() {
        view.back();
    }

    /**
     * The permission result flows into loadDetails. A denial makes loadDetails throw inside
     * flatMap, which becomes an error that handleError reports. This subscription is separate from
     * the one onViewDestroyed cancels.
     */
    public void share() {
        view.requestStoragePermission()
                .flatMap(this::loadDetails)
                .subscribe(view::sharePdf, this::handleError);
    }

    /**
     * Identifies the title by the ID_RAPPORTO and CODICE_TITOLO string params; either one is null
     * when it is missing or not stored as a String.
     */
    public Observable<String> loadDetails(Boolean isEnabled) {
        if(!isEnabled){
            throw new ValidationException(resourceProvider.getStringResource(R.string.obtemex_error_permessi));
        }
        return model.dataSource.fetchTitle(params.getStringParam(KeyValueWithActionParams.Param.ID_RAPPORTO),
                params.getStringParam(KeyValueWithActionParams.Param.CODICE_TITOLO))
                .doOnSubscribe(() -> setLoadingData(true))
                .doOnTerminate(() -> setLoadingData(false))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public boolean isShareAvailable() {
        return model.dataSource.isEnabled();
    }
}
