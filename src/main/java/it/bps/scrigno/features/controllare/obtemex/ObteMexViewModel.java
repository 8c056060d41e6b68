/*
 * Backs a data-bound detail screen for one Disposizione and reports to the screen through
 * ObteMexView. The caller sets the Disposizione first. onViewCreated then sets the title and
 * button text and starts the detail request, whose result sets the quick-operation flag and the
 * repeat flag and passes the labels to view.gotLabels. addToOperazioniVeloci, condividi and ripeti
 * start further use-case calls, and each subscription's error callback goes to handleError, which
 * sends a ValidationException to view.operationFailed. Each setter notifies its BR id so that
 * bound layouts refresh.
 */
package it.bps.scrigno.features.controllare.obtemex;

import android.app.Activity;

import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import app.core.beneficiario.detail.ValidationException;
import app.obtemex.contract.ObteMexView;
import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.DisposizioneUseCase;
import app.obtemex.presenter.DiscardBooleanAction;
import app.obtemex.presenter.StartLoadingAction;
import app.obtemex.presenter.StartLoadingOnResumeAction;
import app.obtemex.presenter.StartLoadingOnRetryAction;
import app.obtemex.presenter.StopLoadingAction;
import app.obtemex.presenter.StopLoadingOnResumeAction;
import app.obtemex.presenter.StopLoadingOnRetryAction;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.features.ViewDestroyListener;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import it.popso.SCRIGNOapp.BR;

public class ObteMexViewModel extends BaseObservable implements ViewDestroyListener {

    private DisposizioneUseCase model;
    private ObteMexView view;
    private String title;
    private String operazioniVelociButtonText;
    private Disposizione disposizione;
    private Subscription dettaglioSubscription;
    private boolean loadingData;
    private boolean isOperazioneVeloce;
    private boolean ripetiAvailableAfterCall;
    private boolean detailCallFailed;
    private LabelResolver resourceProvider;

    /**
     * Holds the labels from the last successful detail response; stays null until that response
     * arrives.
     */
    private List<DisposizioneLabelViewModel> labelViewModels;

    @Inject
    public ObteMexViewModel(DisposizioneUseCase model, ObteMexView view, LabelResolver provider) {
        this.model = model;
        this.view = view;
        this.resourceProvider = provider;
    }

    /**
     * This overload does nothing. The setup happens in the no-argument onViewCreated.
     */
    public void onViewCreated(Activity mainActivity) {
    }

    /**
     * setDisposizione must run first: both the detail request and the ripetiPermesso check in its
     * success callback read the disposizione field.
     */
    public void onViewCreated() {
        setTitle(resourceProvider.getStringResource(R.string.obtemex_label_title));
        setOperazioniVelociButtonText(resourceProvider.getStringResource(R.string.obtemex_button_aggiungi_ad_operazioni_veloci));

        dettaglioSubscription = model.dettaglio.getDettaglioBonifico(disposizione)
                .doOnSubscribe(new StartLoadingOnRetryAction(this))
                .doOnTerminate(new StopLoadingOnRetryAction(this))
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // doOnError runs before the error reaches subscribe, so the failure flag
                        // is set first and handleError still reports the error afterwards.
                        e.printStackTrace();
                        setDetailCallFailed(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DettaglioContent>() {
                    @Override
                    public void call(DettaglioContent dettaglioContent) {
                        setInOperazioniVeloci(dettaglioContent.editable);
                        // Repeat is enabled only when both flags are true. For example, pdfEnabled
                        // true with ripetiPermesso false gives false.
                        setRipetiAvailableAfterCall(dettaglioContent.pdfEnabled && disposizione.ripetiPermesso());
                        labelViewModels = dettaglioContent.labels;
                        view.gotLabels(labelViewModels);
                    }
                }, e -> handleError(e));
    }

    public Disposizione getDisposizione() {
        return disposizione;
    }

    public void setDisposizione(Disposizione disposizione) {
        this.disposizione = disposizione;
    }

    private void handleError(Throwable e) {
        // A ValidationException is passed on with its own message. Any other throwable is replaced
        // by one that carries the generic call-error string, so the view never sees the original
        // exception.
        ValidationException validationException = e instanceof ValidationException ? (ValidationException) e : new ValidationException(resourceProvider.getStringResource(R.string.error_call_generic));
        view.operationFailed(validationException);
    }

    public void addToOperazioniVeloci() {
        model.addBonificoOperazioneVeloce(disposizione)
                .doOnSubscribe(new StartLoadingAction(this))
                .doOnTerminate(new StopLoadingOnResumeAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(added -> {
                    // The returned boolean sets the flag, which also switches the button label,
                    // before the view shows its feedback.
                    setInOperazioniVeloci(added);
                    view.operazioneVeloceAddFeedback(added);
                }, e -> handleError(e));
    }

    public void back() {
        view.back();
    }

    public void condividi() {
        view.requestStoragePermission()
                .flatMap(granted -> {
                    // Throwing inside flatMap turns a denied permission into onError, so
                    // handleError shows the permission message and no receipt is fetched.
                    if (!granted) {
                        throw new ValidationException(resourceProvider.getStringResource(R.string.obtemex_error_permessi));
                    }

                    // Card-to-account transfers are looked up by the id of the paid product; every
                    // other type is looked up by the disposition id.
                    return model.fetchQuietanza(disposizione.getTipo() == Dispositive.BONIFICO_CARTA_CONTO ? disposizione.getIdProdottoPagato() : disposizione.getIdDisposizione())
                            .doOnSubscribe(new StartLoadingOnResumeAction(this))
                            .doOnTerminate(new StopLoadingAction(this))
                            .observeOn(AndroidSchedulers.mainThread());
                })
                .subscribe(
                        pdfPath -> view.sharePdf(pdfPath),
                        e -> handleError(e)
                );
    }

    /**
     * Both the use case and the disposition must allow sharing. This reads their current state,
     * not the detail response.
     */
    public boolean condivisioneDisponibile() {
        return (model.isQuietanzaAvailable() && disposizione.condivisionePermessa());
    }

    public boolean operazioneVeloceDisponibile() {
        return (model.isOperazioneVeloceAllowed() && disposizione.operazioneVelocePermessa());
    }

    /**
     * Unlike ripetiAvailableAfterCall, this check does not wait for the detail call; it asks the
     * use case and the disposition directly.
     */
    public boolean ripetiDisponibile() {
        return model.isOperazioneVeloceAvailable() && disposizione.ripetiPermesso();
    }

    public void ripeti() {
        // Unlike the other calls, this one has no loading actions and no switch to the main
        // thread.
        model.addOperazioneVeloce(disposizione).subscribe(DiscardBooleanAction.INSTANCE, e -> handleError(e));
    }

    @Override
    public void onViewDestroyed() {
        // dettaglioSubscription is assigned only in onViewCreated, so this must follow that call.
        // The other requests keep no subscription and are not cancelled here.
        dettaglioSubscription.unsubscribe();
    }

    @Bindable
    public boolean isLoadingData() {
        return loadingData;
    }

    public void setLoadingData(boolean loadingData) {
        this.loadingData = loadingData;
        // data-binding property id
        notifyPropertyChanged(BR.loadingData);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        // data-binding property id
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getOperazioniVelociButtonText() {
        return operazioniVelociButtonText;
    }

    public void setOperazioniVelociButtonText(String operazioniVelociButtonText) {
        this.operazioniVelociButtonText = operazioniVelociButtonText;
        // data-binding property id
        notifyPropertyChanged(BR.operazioniVelociButtonText);
    }

    @Bindable
    public boolean isInOperazioniVeloci() {
        return isOperazioneVeloce;
    }

    public void setInOperazioniVeloci(boolean isOperazioneVeloce) {
        this.isOperazioneVeloce = isOperazioneVeloce;
        // data-binding property id
        notifyPropertyChanged(BR.inOperazioniVeloci);
        // The button label always follows the flag: true gives the "added" string and false gives
        // the "add" string. The setter fires a second property notification for the text.
        setOperazioniVelociButtonText(resourceProvider.getStringResource(isOperazioneVeloce ?
                R.string.obtemex_button_aggiunto_ad_operazioni_veloci :
                R.string.obtemex_button_aggiungi_ad_operazioni_veloci));
    }

    @Bindable
    public boolean isRipetiAvailableAfterCall() {
        return ripetiAvailableAfterCall;
    }

    public void setRipetiAvailableAfterCall(boolean ripetiAvailableAfterCall) {
        this.ripetiAvailableAfterCall = ripetiAvailableAfterCall;
        // data-binding property id
        notifyPropertyChanged(BR.ripetiAvailableAfterCall);
    }

    @Bindable
    public boolean isDetailCallFailed() {
        return detailCallFailed;
    }

    public void setDetailCallFailed(boolean detailCallFailed) {
        this.detailCallFailed = detailCallFailed;
        // data-binding property id
        notifyPropertyChanged(BR.detailCallFailed);
    }
}
