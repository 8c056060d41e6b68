/*
 * Loads the quick operations, wraps each one in an item view model and caches the resulting list.
 * The list is handed to the callback on the main thread. The bindable loading and empty flags let
 * the layout react to both states. Each call to getZenleRel cancels the previous subscription and
 * replays the cache once a load has succeeded. Failures are delivered as ValidationException.
 */
package it.bps.scrigno.features.zenlerel;

import android.app.Activity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import it.bps.scrigno.entities.zenlerel.OperazioneVeloce;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.features.ViewDestroyListener;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import app.zenlerel.listeners.LoadingDataResetAction;
import app.zenlerel.listeners.OperazioneVeloceMapper;
import app.zenlerel.listeners.OperazioniVelociItemModel;
import app.zenlerel.listeners.OperazioniVelociManagerHolder;
import app.zenlerel.listeners.ZenleRelCallback;
import app.core.beneficiario.detail.ValidationException;
import it.popso.SCRIGNOapp.BR;

public class OperazioniVelociViewModel extends BaseObservable implements ViewDestroyListener {

    private OperazioniVelociManagerHolder model;
    private ZenleRelCallback view;
    private OperazioniVelociItemModel itemModel;
    private LabelResolver resourceProvider;
    private List<OperazioniVelociItemViewModel> opVelociItemModels;
    private Subscription operazioniVelociSubscription;
    /**
     * This object is handed to LoadingDataResetAction, which runs when the load ends.
     */
    private boolean loadingData;
    private boolean operazioniVelociEmpty;


    @Bindable
    public boolean isLoadingData() {
        return loadingData;
    }

    @Bindable
    public boolean isOperazioniVelociEmpty() {
        return operazioniVelociEmpty;
    }

    /**
     * notifyPropertyChanged makes bound views read the new value.
     */
    public void setLoadingData(boolean loadingData) {
        this.loadingData = loadingData;
        notifyPropertyChanged(BR.loadingData);
    }

    public void setOperazioniVelociEmpty(boolean operazioniVelociEmpty) {
        this.operazioniVelociEmpty = operazioniVelociEmpty;
        notifyPropertyChanged(BR.operazioniVelociEmpty);
    }

    @Inject
    public OperazioniVelociViewModel(ZenleRelCallback view, OperazioniVelociManagerHolder model,
                                     OperazioniVelociItemModel itemModel, LabelResolver resourceProvider) {
        this.view = view;
        this.model = model;
        this.itemModel = itemModel;
        this.resourceProvider = resourceProvider;
    }

    public void onViewCreated(Activity self) {
    }

    public void onViewCreated() {
    }

    public void getZenleRel() {
        Observable<List<OperazioniVelociItemViewModel>> observable;
        // The cache is filled only by a successful load, so after a failure the next call fetches
        // again.
        if(opVelociItemModels != null){
            observable = Observable.just(opVelociItemModels);
        } else {
            observable = model.manager.getOperazioniVeloci()
                    .map(OperazioneVeloceMapper.INSTANCE)
                    .map(this::adapt)
                    .map((List<OperazioniVelociItemViewModel> operazioni)-> opVelociItemModels = operazioni);
        }

        // Cancels any load still running, so only the latest call reaches the callback.
        if(operazioniVelociSubscription != null){
            operazioniVelociSubscription.unsubscribe();
        }
        operazioniVelociSubscription = observable
            .doOnTerminate(new LoadingDataResetAction(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(zenleRel -> {
                        // A null or empty result both count as empty.
                        setOperazioniVelociEmpty(zenleRel == null || zenleRel.isEmpty());
                        view.obtainedZenleRel(zenleRel);
                    },
                    e-> {
                        setOperazioniVelociEmpty(true);
                        // Any other error is wrapped with the generic error text, so the callback
                        // always receives a ValidationException.
                        view.errorObtainingZenleRel(e instanceof ValidationException? (ValidationException) e : new ValidationException(resourceProvider.getStringResource(R.string.error_call_generic)));
                        e.printStackTrace();
                    }
            );
    }

    /**
     * Creates one new item view model per entity, in input order. An empty list gives an empty
     * list.
     */
    private List<OperazioniVelociItemViewModel> adapt(List<OperazioneVeloce> list) {
        List<OperazioniVelociItemViewModel> items = new ArrayList<>();
        for(OperazioneVeloce op : list){
            OperazioniVelociItemViewModel vm = new OperazioniVelociItemViewModel(itemModel, resourceProvider);
            vm.setItem(op);
            items.add(vm);
        }
        return items;
    }


    @Override
    public void onViewDestroyed() {
        // Stops any pending load so that no callback arrives after the view is gone. The cached
        // list is kept.
        if(operazioniVelociSubscription != null){
            operazioniVelociSubscription.unsubscribe();
        }
    }
}
