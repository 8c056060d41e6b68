/*
 * Backs the OK button of the post-confirmation summary that RicorrenzaDeleteRiepilogoViewModel
 * builds after a delete outcome. ok follows the same steps as that view model's back: while the
 * container shows loading, it asks the manager whether recurrences remain, then notifies the
 * container. The lifecycle callbacks do nothing.
 */
package it.bps.scrigno.features.ricarichericorrenti.riepilogo;

import android.app.Activity;

import mirarix.container.RicaricheRicorrentiContainerView;
import mirarix.summary.RicorrenzaDeleteRiepilogoModel;

/**
 * Il ViewModel che definisce il comportamento associato al click del pulsante "Ok", mostrato in fondo alla pagina di riepilogo
 *
 */
public class RiepilogoFooterViewModelOk implements ViewModelWithLayoutResourceId {

    private final int layoutRescourceId;
    private final RicaricheRicorrentiContainerView containerView;
    private final RicorrenzaDeleteRiepilogoModel riepilogoFooterModel;

    public RiepilogoFooterViewModelOk(int layoutResourceId, RicaricheRicorrentiContainerView containerView, RicorrenzaDeleteRiepilogoModel riepilogoFooterModel) {
        this.layoutRescourceId = layoutResourceId;
        this.containerView = containerView;
        this.riepilogoFooterModel = riepilogoFooterModel;
    }

    @Override
    public int getLayoutResourceId() {
        return layoutRescourceId;
    }

    @Override
    public void onViewCreated() {

    }

    @Override
    public void onViewCreated(Activity activity) {

    }

    @Override
    public void onViewDestroyed() {

    }

    /**
     * A failed availability query is handled as if no recurrences remained.
     */
    public void ok() {

       riepilogoFooterModel.manager
               .ricaricheRicorrentiAvailable()
               .doOnSubscribe(() -> containerView.setLoading(true))
               .doOnTerminate(() -> containerView.setLoading(false))
               .subscribe(result -> goBack(result),
               error -> goBack(false));
    }

    /**
     * Two notifications when recurrences are available, three when they are not.
     */
    private void goBack(boolean ricorrenzeAvailable) {

        containerView.notifyRecurrencesModified();

        containerView.notifyRecurrencesModified();
        if (!ricorrenzeAvailable)
            containerView.notifyRecurrencesModified();

    }
}
