/*
 * Drives the detail screen of one recurring card top-up: it sets the screen title, loads the full
 * record from the manager and exposes it to data binding. onViewCreated() opens the load
 * subscription, whose loading flag, result and errors all go to the shared
 * RicaricheRicorrentiContainerView. onViewDestroyed() cancels that subscription, so it must come
 * after onViewCreated(). The record field starts as the injected value and is replaced by the
 * loaded one, and both the bindable getters and deleteRicorrenza() read whichever is current.
 * deleteRicorrenza() only hands the container a key/value summary built from that record.
 */
package it.bps.scrigno.features.ricarichericorrenti.dettaglio;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import it.bps.scrigno.entities.Riepilogo;
import it.bps.scrigno.entities.ricarichericorrenti.RicaricaCartaRicorrente;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.features.ViewDestroyListener;
import it.bps.scrigno.helpers.utils.UIUtils;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;

import javax.inject.Inject;

import app.core.beneficiario.detail.ValidationException;
import mirarix.container.RicaricheRicorrentiContainerView;
import mirarix.detail.DetailHideLoadingAction;
import mirarix.detail.DetailShowLoadingAction;
import mirarix.detail.RicorrenzaDetailManagerHolder;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import it.popso.SCRIGNOapp.BR;

public class RicorrenzaDetailViewModel extends BaseObservable implements ViewDestroyListener {

    private RicaricheRicorrentiContainerView containerView;
    private RicorrenzaDetailManagerHolder model;
    /**
     * Starts as the injected record and is overwritten by the loaded one in
     * setRicaricaCartaRicorrente.
     */
    private RicaricaCartaRicorrente ricaricaCartaRicorrente;
    private String title;
    private LabelResolver resourceProvider;

    /**
     * Kept from onViewCreated() until onViewDestroyed() so an unfinished load can be cancelled.
     */
    private Subscription subscription;

    @Inject
    public RicorrenzaDetailViewModel(
            RicaricheRicorrentiContainerView containerView,
            RicorrenzaDetailManagerHolder model,
            RicaricaCartaRicorrente ricaricaCartaRicorrente,
            LabelResolver resourceProvider) {
        this.containerView = containerView;
        this.model = model;
        this.ricaricaCartaRicorrente = ricaricaCartaRicorrente;
        this.resourceProvider = resourceProvider;
    }

    /**
     * This overload does nothing; only the no-argument version starts loading.
     */
    public void onViewCreated(Activity owner) {

    }

    public void onViewCreated() {
        setTitle(resourceProvider.getStringResource(R.string.ricarichericorrenti_title_dettaglio));

        // observeOn puts both callbacks on the main thread, and with them the Handler created in
        // setRicaricaCartaRicorrente. doOnTerminate fires on completion and on error, so the
        // loading state is cleared in either case.
        subscription = model.manager
                .getRicaricaRicorrente(ricaricaCartaRicorrente)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new DetailShowLoadingAction(this))
                .doOnTerminate(new DetailHideLoadingAction(this))
                .subscribe(
                        this::setRicaricaCartaRicorrente,
                        this::handleError
                );
    }

    @Override
    public void onViewDestroyed() {
        subscription.unsubscribe();
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    /**
     * Notifies observers of the title property only, not of the whole object.
     */
    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    /**
     * Builds the rows for the summary: six fixed rows in this order, then last and next execution
     * only when those dates are non-null. A record with neither date yields six rows and one with
     * both yields eight. The amount and dates go through Utils formatting, and the recurrence kind
     * goes through getRecurrenceLabel.
     */
    private Riepilogo createRiepilogo(RicaricaCartaRicorrente ricaricaCartaRicorrente) {
        ArrayList<KeyValueItemViewModel> viewModels = new ArrayList<>();
        viewModels.add(
                new KeyValueItemViewModel(
                        resourceProvider.getStringResource(R.string.ricarichericorrenti_riepilogo_label_cc_addebito),
                        ricaricaCartaRicorrente.getRapportoDiAddebitoLabel()
                )
        );
        viewModels.add(
                new KeyValueItemViewModel(
                        resourceProvider.getStringResource(R.string.ricarichericorrenti_riepilogo_label_numero_carta),
                        ricaricaCartaRicorrente.getNumeroCarta()
                )
        );
        viewModels.add(
                new KeyValueItemViewModel(
                        resourceProvider.getStringResource(R.string.ricarichericorrenti_riepilogo_label_importo),
                        Utils.formatAmount(ricaricaCartaRicorrente.getImporto())
                )
        );
        viewModels.add(
                new KeyValueItemViewModel(
                        resourceProvider.getStringResource(R.string.ricarichericorrenti_riepilogo_label_descrizione),
                        ricaricaCartaRicorrente.getDescrizione()
                )
        );
        viewModels.add(
                new KeyValueItemViewModel(
                        resourceProvider.getStringResource(R.string.ricarichericorrenti_riepilogo_label_caratteristica_ricarica),
                        resourceProvider.getRecurrenceLabel(ricaricaCartaRicorrente.getCaratteristicaRicarica())
                )
        );
        viewModels.add(
                new KeyValueItemViewModel(
                        resourceProvider.getStringResource(R.string.ricarichericorrenti_riepilogo_label_data_prima_esecuzione),
                        Utils.formatDate(ricaricaCartaRicorrente.getPrimaEsecuzione())
                )
        );
        if (ricaricaCartaRicorrente.getUltimaEsecuzione() != null) {
            viewModels.add(
                    new KeyValueItemViewModel(
                            resourceProvider.getStringResource(R.string.ricarichericorrenti_riepilogo_label_ultima_esecuzione),
                            Utils.formatDate(ricaricaCartaRicorrente.getUltimaEsecuzione())
                    )
            );
        }
        if (ricaricaCartaRicorrente.getProssimaEsecuzione() != null) {
            viewModels.add(
                    new KeyValueItemViewModel(
                            resourceProvider.getStringResource(R.string.ricarichericorrenti_riepilogo_label_prossima_esecuzione),
                            Utils.formatDate(ricaricaCartaRicorrente.getProssimaEsecuzione())
                    )

            );
        }
        return new Riepilogo(viewModels);
    }

    /**
     * A ValidationException reaches the container unchanged. Any other throwable, such as an
     * IOException, is replaced by a new ValidationException carrying the generic error message, so
     * its own message is dropped.
     */
    private void handleError(Throwable throwable) {
        ValidationException e = (throwable instanceof ValidationException ? (ValidationException) throwable : new ValidationException(resourceProvider.getStringResource(R.string.error_call_generic)));
        containerView.operationFailed(e);
    }

    /**
     * The flag is only forwarded; the container's setLoading decides how to show it.
     */
    public void setLoadingData(boolean loadingData) {
        containerView.setLoading(loadingData);
    }

    public void back() {
        containerView.notifyRecurrencesModified();
    }

    /**
     * Passes true, the summary rows and the current record, which is the loaded one if the load
     * has finished and otherwise the injected one.
     */
    public void deleteRicorrenza() {
        containerView.showSummary(true, createRiepilogo(ricaricaCartaRicorrente), ricaricaCartaRicorrente);
    }

    /**
     * Derived from the record, so it refreshes only through the notifyChange scheduled in
     * setRicaricaCartaRicorrente.
     */
    @Bindable
    public String getCaratteristicaLabel() {
        return resourceProvider.getRecurrenceLabel(ricaricaCartaRicorrente.getCaratteristicaRicarica());
    }

    @Bindable
    public RicaricaCartaRicorrente getRicaricaCartaRicorrente() {
        return this.ricaricaCartaRicorrente;
    }

    /**
     * Stores the record at once, but refreshes every bindable property only 500 ms later, through
     * notifyChange rather than a single property. For that interval the bound views still show the
     * previous record. The Handler binds to the calling thread's looper, which is the main thread
     * when this is called from the load subscription.
     */
    public void setRicaricaCartaRicorrente(RicaricaCartaRicorrente ricaricaCartaRicorrente) {
        this.ricaricaCartaRicorrente = ricaricaCartaRicorrente;

        Handler handler = new Handler();
        handler.postDelayed(
                this::notifyChange,
                500
        );
    }

    /**
     * Decides whether the next-execution label and value fit side by side on one line. The context
     * is cast to Activity, so it must be one. The available width is the screen width minus twice
     * the side-margin dimension, and the pair fits when label width plus value width is strictly
     * below that minus the gap. Example: width 1080 px, margin 16 px and gap 8 px give 1048 and a
     * limit of 1040, so 400 + 600 returns true and 440 + 600 returns false. A view missing from
     * the Activity counts as width 0.
     */
    public Boolean isDataProssimaEsecuzioneSuUnaRiga(Context context) {
        Activity parent = (Activity) context;
        TextView lblPE = parent.findViewById(R.id.prossimaEsecuzioneLabel);
        TextView valPE = parent.findViewById(R.id.prossimaEsecuzioneValue);

        String lbl = context.getString(R.string.ricarichericorrenti_label_prossima_esecuzione);
        String val = Utils.formatDate(this.ricaricaCartaRicorrente.getProssimaEsecuzione());

        // getDimension returns pixels as a float, and doubling before the int cast keeps the
        // fraction: a margin of 16.5 px gives 33, not 32.
        int dimens = (int) (context.getResources().getDimension(R.dimen.data_prossima_esecuzione_ricarica_ricorrent_right_left_margins)  * 2);
        int margins = UIUtils.getScreenWidth(context) - dimens;
        int gap = (int) context.getResources().getDimension(R.dimen.data_prossima_esecuzione_ricarica_ricorrente_label_value_gap);

        int lblWidth = (lblPE != null ? UIUtils.measureTextWidth(lblPE, lbl) : 0);
        int valWidth = (valPE != null ? UIUtils.measureTextWidth(valPE, val) : 0);
        int totWidth = lblWidth  + valWidth;

        return totWidth < (margins - gap);
    }
}
