/*
 * Runs the same detail screen without data binding. Once the caller has set the Disposizione,
 * onViewCreated sets the button text and subscribes a BPSSubscriber to the detail request; the
 * content it receives sets the quick-operation and repeat flags and passes the labels to
 * view.gotLabels. addToOperazioniVeloci wraps its call in show/hideProgressDialog and reports
 * failures through showErrorMessage. condividi asks for storage permission, records a denial in
 * permissionAlreadyDenied, and on later taps first shows the permission message with a listener
 * that tries again. The setters only store values; nothing is notified.
 */
package it.bps.scrigno.features.controllare.obtemex;

import android.content.DialogInterface;

import app.core.beneficiario.detail.ValidationException;
import app.obtemex.contract.ObteMexView;
import app.obtemex.presenter.DettaglioContent;
import app.obtemex.presenter.DiscardBooleanAltAction;
import app.obtemex.presenter.DisposizioneUseCase;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Plain variant used by ObteMexFragmentNew. Progress and errors go through the
 * view's dialogs instead of bindable loading flags.
 */
public class ObteMexViewModelNew {

    private DisposizioneUseCase model;
    private ObteMexView view;
    private String operazioniVelociButtonText;
    private Disposizione disposizione;
    private Subscription dettaglioSubscription;
    private boolean loadingData;
    private boolean isOperazioneVeloce;
    private boolean ripetiAvailableAfterCall;
    private boolean detailCallFailed;
    private LabelResolver resourceProvider;
    /**
     * Set to true when the permission request returns false and never reset, so every later
     * condividi shows the message dialog first.
     */
    private boolean permissionAlreadyDenied;
    private String title;

    private List<DisposizioneLabelViewModel> labelViewModels;

    @Inject
    public ObteMexViewModelNew(DisposizioneUseCase model, ObteMexView view, LabelResolver provider) {
        this.model = model;
        this.view = view;
        this.resourceProvider = provider;
    }

    public void onViewCreated() {
        setOperazioniVelociButtonText(resourceProvider.getStringResource(R.string.obtemex_button_aggiungi_ad_operazioni_veloci));

        dettaglioSubscription = model.dettaglio.getDettaglioBonifico(disposizione)
                .subscribe(new BPSSubscriber(view, true, true) {
                    @Override
                    public void onNext(Object o) {
                        // onNext receives Object, so the cast relies on the detail stream emitting
                        // DettaglioContent; a null item is skipped.
                        DettaglioContent dettaglioContent = (DettaglioContent) o;

                        if (dettaglioContent != null) {
                            setInOperazioniVeloci(dettaglioContent.editable);
                            // Here only pdfEnabled decides the repeat flag; ripetiPermesso is
                            // checked separately in ripetiDisponibile.
                            setRipetiAvailableAfterCall(dettaglioContent.pdfEnabled);
                            labelViewModels = dettaglioContent.labels;

                            view.gotLabels(labelViewModels);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's own error handling runs first, then handleError
                        // hides the progress dialog.
                        super.onError(e);
                        handleError(e);
                    }
                });
    }

    public Disposizione getDisposizione() {
        return disposizione;
    }

    public void setDisposizione(Disposizione disposizione) {
        this.disposizione = disposizione;
    }

    private void handleError(Throwable e) {
        // This path only closes the progress dialog; error messages are shown only in
        // handleAggiuntaOperazioneVeloceError.
        view.hideProgressDialog();
    }

    private void handleAggiuntaOperazioneVeloceError(Throwable e) {
        view.hideProgressDialog();
        // A ValidationException keeps its own message and retry flag. Anything else shows the
        // generic call-error text as not retryable.
        if (e instanceof ValidationException) {
            view.showErrorMessage(((ValidationException) e).message, ((ValidationException) e).retryable);
        } else {
            view.showErrorMessage(resourceProvider.getStringResource(R.string.error_call_generic), false);
        }

    }

    public void addToOperazioniVeloci() {
        // The dialog is shown before subscribing, and both the success and the error callbacks
        // hide it again.
        view.showProgressDialog();

        model.addBonificoOperazioneVeloce(disposizione)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(added -> {
                    setInOperazioniVeloci(added);
                    view.operazioneVeloceAddFeedback(added);
                    view.hideProgressDialog();
                }, e -> handleAggiuntaOperazioneVeloceError(e));
    }

    public void back() {
        view.back();
    }

    public void condividi() {
        // After a denial, handleCondividi runs only from the dialog's click listener, so the user
        // sees the permission message before the permission is requested again.
        if (permissionAlreadyDenied) {
            view.showErrorMessage(resourceProvider.getStringResource(R.string.obtemex_error_permessi),
                    resourceProvider.getStringResource(R.string.bonifico_ok_instant_popup), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            handleCondividi();
                        }
                    });
        } else {
            handleCondividi();
        }
    }

    private void handleCondividi() {
        view.requestStoragePermission()
                .flatMap(granted -> {
                    Observable<String> subscribe = null;
                    // The receipt is fetched only when permission is granted; a denial just
                    // records the flag for the next tap.
                    if (granted)
                        subscribe = model.fetchQuietanza(disposizione.getTipo() == Dispositive.BONIFICO_CARTA_CONTO ? disposizione.getIdProdottoPagato() : disposizione.getIdDisposizione())
                                .observeOn(AndroidSchedulers.mainThread());
                    else permissionAlreadyDenied = true;
                    return subscribe;
                })
                .subscribe(new BPSSubscriber(view, true, true) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object pdfPath) {
                        // A null path is ignored, so sharePdf is called only with an actual path.
                        if (pdfPath != null)
                            view.sharePdf((String) pdfPath);
                    }
                });
    }

    public boolean condivisioneDisponibile() {
        return (model.isQuietanzaAvailable() && disposizione.condivisionePermessa());
    }

    public boolean operazioneVeloceDisponibile() {
        // Adds Utils.isVisualizzabile to the checks used in ObteMexViewModel, so the disposition
        // must also pass that test.
        return (model.isOperazioneVeloceAllowed() && disposizione.operazioneVelocePermessa()
                && Utils.isVisualizzabile(disposizione));
    }

    public boolean ripetiDisponibile() {
        return model.isOperazioneVeloceAvailable() && disposizione.ripetiPermesso()
                && Utils.isVisualizzabile(disposizione);
    }

    public void ripeti() {
        // The success value goes to DiscardBooleanAltAction.INSTANCE; an error only hides the
        // progress dialog.
        model.addOperazioneVeloce(disposizione).subscribe(DiscardBooleanAltAction.INSTANCE, e -> handleError(e));
    }

    public void onViewDestroyed() {
        // dettaglioSubscription is set only in onViewCreated, so this call must come after it.
        dettaglioSubscription.unsubscribe();
    }

    public String getOperazioniVelociButtonText() {
        return operazioniVelociButtonText;
    }

    public void setOperazioniVelociButtonText(String operazioniVelociButtonText) {
        this.operazioniVelociButtonText = operazioniVelociButtonText;
    }

    public boolean isInOperazioniVeloci() {
        return isOperazioneVeloce;
    }

    public void setInOperazioniVeloci(boolean isOperazioneVeloce) {
        this.isOperazioneVeloce = isOperazioneVeloce;
        // The label switches between the "added" and "add" strings along with the flag, but the
        // view is not notified.
        setOperazioniVelociButtonText(resourceProvider.getStringResource(isOperazioneVeloce ?
                R.string.obtemex_button_aggiunto_ad_operazioni_veloci :
                R.string.obtemex_button_aggiungi_ad_operazioni_veloci));
    }

    public boolean isRipetiAvailableAfterCall() {
        return ripetiAvailableAfterCall;
    }

    public void setRipetiAvailableAfterCall(boolean ripetiAvailableAfterCall) {
        this.ripetiAvailableAfterCall = ripetiAvailableAfterCall;
    }
}
