/*
 * View contract for the delete summary screen: it shows the summary rows and reports when the
 * recurring top-ups were modified.
 */
package mirarix.summary;

import it.bps.scrigno.entities.Riepilogo;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.ViewModelWithLayoutResourceId;

public interface RicorrenzaDeleteRiepilogoView
{
    /**
     * Both view models are handed to the adapter along with the summary data.
     */
    void showSummary(Riepilogo riepilogo, ViewModelWithLayoutResourceId firstViewModel, ViewModelWithLayoutResourceId secondViewModel);
    
    void notifyRecurrencesModified();
}
