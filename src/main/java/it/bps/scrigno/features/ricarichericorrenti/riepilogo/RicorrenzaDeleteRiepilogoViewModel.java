/*
 * Drives a two-stage summary screen for deleting the RicaricaCartaRicorrente it holds.
 * onViewCreated shows the pre-confirmation summary with an info label and a confirmation footer,
 * then listens on the model's booleanSubject. The footer receives this same model instance. Each
 * result re-renders the summary in its post-confirmation form, with an outcome row and an OK
 * footer. setRiepilogo and setRicaricaCartaRicorrente must run before onViewCreated, which reads
 * both, and onViewDestroyed ends the subscription that onViewCreated creates.
 */
package it.bps.scrigno.features.ricarichericorrenti.riepilogo;

import android.app.Activity;

import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import app.core.beneficiario.detail.ValidationException;

import it.bps.scrigno.entities.Riepilogo;
import it.bps.scrigno.entities.ricarichericorrenti.RicaricaCartaRicorrente;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.features.ViewDestroyListener;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import mirarix.container.RicaricheRicorrentiContainerView;
import mirarix.summary.RicorrenzaDeleteRiepilogoModel;
import mirarix.summary.RicorrenzaDeleteRiepilogoView;
import it.popso.SCRIGNOapp.BR;

public class RicorrenzaDeleteRiepilogoViewModel extends BaseObservable implements ViewDestroyListener {

    private RicaricaCartaRicorrente ricaricaCartaRicorrente;
    private Subscription deleteSubscription;
    private RicorrenzaDeleteRiepilogoView ricorrenzaDeleteRiepilogoView;
    private RicaricheRicorrentiContainerView containerView;
    private RicorrenzaDeleteRiepilogoModel riepilogoFooterModel;
    private Riepilogo riepilogo;
    private LabelResolver resourceProvider;
    private String title;
    private boolean isSecondRiepilogo;

    /**
     * Dependencies come from the injector; the card and the summary arrive later through setters.
     */
    @Inject
    public RicorrenzaDeleteRiepilogoViewModel(RicorrenzaDeleteRiepilogoView ricorrenzaDeleteRiepilogoView,
                                              RicaricheRicorrentiContainerView containerView,
                                              RicorrenzaDeleteRiepilogoModel riepilogoFooterModel,
                                              LabelResolver resourceProvider) {
        this.ricorrenzaDeleteRiepilogoView = ricorrenzaDeleteRiepilogoView;
        this.containerView = containerView;
        this.riepilogoFooterModel = riepilogoFooterModel;
        this.resourceProvider = resourceProvider;
    }



    /**
     * Builds the post-confirmation summary from a delete outcome, where null means success.
     * Success also tells the view that recurrences changed and leaves errorMessage null, so the
     * outcome row reports success. On failure the message is the generic error string, replaced by
     * a ValidationException's own message when that message is not null; any other throwable shows
     * the generic string.
     */
    private void handleDeleteOperationResult(Throwable throwable) {

        setTitle(resourceProvider.getStringResource(R.string.ricarichericorrenti_title_riepilogo_post_conferma));
        isSecondRiepilogo = true;
        String errorMessage = null;
        if (throwable != null) { // there was an ERROR, report it
            errorMessage = resourceProvider.getStringResource(R.string.error_call_generic); //default message
            if (throwable instanceof ValidationException) {
                ValidationException validationException = (ValidationException) throwable;
                if (validationException.message != null) {
                    errorMessage = validationException.message;
                }
            }
        } else {// OK
            ricorrenzaDeleteRiepilogoView.notifyRecurrencesModified();
        }
        RiepilogoOperationResultViewModel operationResult = new RiepilogoOperationResultViewModel(R.layout.item_riepilogo_operation_result, errorMessage);
        RiepilogoFooterViewModelOk footer = new RiepilogoFooterViewModelOk(R.layout.item_riepilogo_footer_ok, containerView, riepilogoFooterModel);
        ricorrenzaDeleteRiepilogoView.showSummary(riepilogo, operationResult, footer);

    }

    /**
     * Asks the manager whether any recurrences remain, with the container in its loading state
     * while the call runs; a failed query is handled as if none were available.
     */
    public void back() {

        riepilogoFooterModel.manager
                .ricaricheRicorrentiAvailable()
                .doOnSubscribe(() -> containerView.setLoading(true))
                .doOnTerminate(() -> containerView.setLoading(false))
                .subscribe(result -> goBack(result),
                           error -> goBack(false));
    }

    /**
     * The container is notified twice when recurrences are available and three times when they are
     * not or the query failed.
     */
    private void goBack(boolean ricorrenzeAvailable) {

        containerView.notifyRecurrencesModified();

        containerView.notifyRecurrencesModified();
        if (!ricorrenzeAvailable)
            containerView.notifyRecurrencesModified();

    }

    public void setRiepilogo(Riepilogo riepilogo) {
        this.riepilogo = riepilogo;
    }

    public void setRicaricaCartaRicorrente(RicaricaCartaRicorrente ricaricaCartaRicorrente) {
        this.ricaricaCartaRicorrente = ricaricaCartaRicorrente;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public RicaricaCartaRicorrente getRicaricaCartaRicorrente() {
        return ricaricaCartaRicorrente;
    }

    /**
     * notifyPropertyChanged makes views bound to the title reread getTitle.
     */
    public void setTitle(String title) {
        this.title = title;
        // 110 is the generated binding id of the title property
        notifyPropertyChanged(BR.title);
    }

    public void onViewCreated() {

        setTitle(resourceProvider.getStringResource(R.string.ricarichericorrenti_title_riepilogo_pre_conferma));
        RiepilogoDeleteRicorrenzaFooterViewModel footerViewModel = new RiepilogoDeleteRicorrenzaFooterViewModel(R.layout.item_riepilogo_footer_conferma,
                                                                       containerView,
                                                                       riepilogoFooterModel,
                                                                       this.ricaricaCartaRicorrente,
                                                                       resourceProvider);

        LabelViewModel labelViewModel = new LabelViewModel(R.layout.item_label,
                                                            resourceProvider.getStringResource(R.string.ricarichericorrenti_riepilogo_label_info));

        ricorrenzaDeleteRiepilogoView.showSummary(riepilogo, labelViewModel, footerViewModel);

        // Kept so onViewDestroyed can unsubscribe; results are observed on the main thread because
        // handling them rebuilds views.
        this.deleteSubscription = riepilogoFooterModel.booleanSubject
                .asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                        // A false result becomes a ValidationException built with the generic
                        // error text, so it takes the same failure path as an error signalled by
                        // the subject.
                        handleDeleteOperationResult(result ? null : new ValidationException(resourceProvider.getStringResource(R.string.error_call_generic)));
                   },
                   throwable -> handleDeleteOperationResult(throwable));

    }

    public void onViewCreated(Activity activity) {

    }

    @Override
    public void onViewDestroyed() {
        // Ends the subject subscription made in onViewCreated, so later results no longer
        // re-render a destroyed view.
        this.deleteSubscription.unsubscribe();
    }
}
