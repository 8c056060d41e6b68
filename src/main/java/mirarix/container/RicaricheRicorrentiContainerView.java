/*
 * Callback contract that the activity hosting the recurring top-ups fragments must implement. Each
 * fragment's onAttach rejects any other host and then passes this interface into its view model
 * module.
 */
package mirarix.container;

import it.bps.scrigno.entities.Autenticazione;
import it.bps.scrigno.entities.AuthenticationResult;
import it.bps.scrigno.entities.Riepilogo;
import it.bps.scrigno.entities.ricarichericorrenti.RicaricaCartaRicorrente;

import rx.Observable;

import app.core.beneficiario.detail.ValidationException;

public interface RicaricheRicorrentiContainerView {
   void setLoading(boolean loading);

   void showDeleteResult(RicaricaCartaRicorrente ricarica, boolean success);

   void notifyRecurrencesModified();

   /**
    * Returns an Observable of the authentication result, so the caller can chain follow-up work on
    * that result.
    */
   Observable<AuthenticationResult> authenticate(Autenticazione autenticazione, ValidationException exception);

   void showSummary(boolean confirmed, Riepilogo riepilogo, RicaricaCartaRicorrente ricarica);

   void operationFailed(ValidationException exception);
}
