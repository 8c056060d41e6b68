/*
 * Supplies the contact-detail screen with data. Lookups by id, by name and surname, or by business
 * name are forwarded to RubricaManager and returned as Observables without subscribing. It also
 * keeps the detail response the caller last set and builds initials from it. getInitial and
 * getMassimaliFidati use the FeatureView given to setIBaseFragment, so that setter must be called
 * first. getMassimaliFidati subscribes itself and writes the returned limits into the UserSession.
 */
package it.bps.scrigno.features.contatto;

import app.data.UserSession;
import app.core.util.AppConstants;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.entities.rubrica.FindContactByNameResponse;
import it.bps.scrigno.entities.rubrica.MassimaliFidatiResponse;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.services.rubrica.RubricaManager;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

import rx.Observable;

public class DettaglioContattoViewModel {

  private RubricaManager rubricaManager;
  private final UserSession dataManager;
  /**
   * The fetch methods never fill this; only setDettaglioRubricaResponse stores it, so getInitial
   * reflects what the caller last set.
   */
  private DettaglioContattoResponse dettaglioRubricaResponse;
  private FeatureView mView;

  @Inject
  public DettaglioContattoViewModel(RubricaManager rubricaManager, UserSession dataManager) {
    this.rubricaManager = rubricaManager;
    this.dataManager = dataManager;
  }

  public Observable<DettaglioContattoResponse> getDettaglioRubrica(long id) {
    return rubricaManager.getDettaglioRubrica(id);
  }

    public Observable<DettaglioContattoResponse> getDettaglioRubrica(long id, long contactNumber) {
        return rubricaManager.getDettaglioRubrica(id, contactNumber);
    }

  public Observable<FindContactByNameResponse> getDettaglioRubricaByName(String name, String surname) {
    return rubricaManager.findContactByName(name, surname);
  }

  public Observable<FindContactByNameResponse> getDettaglioRubricaByRagioneSociale(String ragioneSociale) {
    return rubricaManager.findContactByRagioneSociale(ragioneSociale);
  }

  public DettaglioContattoResponse getDettaglioRubricaResponse() {
    return dettaglioRubricaResponse;
  }

  public void setDettaglioRubricaResponse(DettaglioContattoResponse dettaglioRubricaResponse) {
    this.dettaglioRubricaResponse = dettaglioRubricaResponse;
  }

  public void setIBaseFragment(FeatureView mView) {
    this.mView = mView;
  }

  public String getInitial() {
    // Example: nome "Mario" and cognome "Rossi" give "MR". A null or empty part adds nothing, so a
    // missing surname gives "M". Without a response, the np string resource is returned, which
    // requires mView to be set.
    if (dettaglioRubricaResponse != null) {
      return firstLetter(dettaglioRubricaResponse.getNome()) + firstLetter(dettaglioRubricaResponse.getCognome());
    } else {
      return mView.getResources().getString(R.string.np);
    }
  }

  private static String firstLetter(String s) {
    return s == null || s.isEmpty() ? "" : s.substring(0, 1);
  }

  public void getMassimaliFidati() {
    // Requests the limits only when the session has services, the trusted flag is on and DEMO_MODE
    // is true; otherwise nothing is fetched and the session values stay as they were.
    if (UserSession.current.services != null && UserSession.current.services.isRubricaTrusted()
        && AppConstants.DEMO_MODE) {

      Observable<MassimaliFidatiResponse> observable = rubricaManager.getMassimaliFidati();

      // The subscription is not stored, so nothing here can cancel it.
      observable.subscribe(new BPSSubscriber<MassimaliFidatiResponse>(mView, false, false) {
        @Override
        public void onNext(MassimaliFidatiResponse massimaliFidatiResponse) {
          if (massimaliFidatiResponse != null) {
            // The minimum goes into limit and the maximum into amount; a null response leaves both
            // unchanged.
            dataManager.limit = massimaliFidatiResponse.getMinimo();
            dataManager.amount = massimaliFidatiResponse.getMassimo();
          }
        }

        @Override
        public void onError(Throwable e) {
          // The parent handler runs first, then the stack trace is printed.
          super.onError(e);
          e.printStackTrace();
        }
      });
    }
  }
}
