/*
 * Finds the saved contact that shares a name with a new contact and merges the two.
 * getExistingHomonymousData searches by first and last name for natural persons, or by company
 * name otherwise, then passes the found id to getDetailedResponse. That second call fetches the
 * full record, merges the new contact into it, keeps the result for getMergedContact and pushes it
 * to the ContactDetailCallback. The two calls run one after the other, so the merged contact stays
 * null until both have answered.
 */
package it.bps.scrigno.features.rubrica;

import androidx.annotation.NonNull;

import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.entities.rubrica.FindContactByNameResponse;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.services.rubrica.RubricaManager;

import rx.Observable;

import app.rubrica.contactdetail.ContactDetailCallback;

public class RubricaHomonymousViewModel {

  /**
   * This is the caller's object, held by reference: the constructor marks it INSERT and every
   * merge reads from it.
   */
  private final DettaglioContattoResponse mNewContact;
  private final RubricaManager mRubricaManager;

  private final ContactDetailCallback mMainView;
  private DettaglioContattoResponse mMergedContact;

  public RubricaHomonymousViewModel(@NonNull RubricaManager rubricaManager,
      @NonNull DettaglioContattoResponse newContact, @NonNull ContactDetailCallback mainView) {
    mRubricaManager = rubricaManager;
    mNewContact = newContact;
    mMainView = mainView;

    //Force eventual new contacts to be a 'new' one
    DettaglioContattoResponse.setDetailsOperationType(newContact, "INSERT");
  }

  private void fillView(DettaglioContattoResponse response) {
    mMainView.onDataAvailable(response);
  }

  //region Remote calls
  public void getDetailedResponse(long idContatto) {
    mRubricaManager.getDettaglioRubrica(idContatto)
        .subscribe(new BPSSubscriber<DettaglioContattoResponse>(mMainView, true, true) {
          @Override public void onNext(DettaglioContattoResponse response) {
            // The existing record is tagged UPDATE while the new contact keeps INSERT, so each
            // side of the merge carries its own operation type.
            DettaglioContattoResponse.setDetailsOperationType(response, "UPDATE");
            mMergedContact = DettaglioContattoResponse.merge(mNewContact, response, false);
            fillView(mMergedContact);
          }
        });
  }

  public void getExistingHomonymousData() {

    Observable<FindContactByNameResponse> remoteCall;
    BPSSubscriber<FindContactByNameResponse> resultSubscriber;
    // Only the exact value PERSONA_FISICA takes the name search; any other nature, including null,
    // searches by company name.
    if ("PERSONA_FISICA".equals(mNewContact.getNaturaGiuridica())) {
      String nomeCompleto = mNewContact.getNome();
      String cognomeRagSoc = mNewContact.getCognome();
      remoteCall = mRubricaManager.findContactByName(nomeCompleto, cognomeRagSoc);
      resultSubscriber = new BPSSubscriber<FindContactByNameResponse>(mMainView, true, true) {
        @Override public void onNext(FindContactByNameResponse response) {
          DettaglioContattoResponse detailsResponse =
              DettaglioContattoResponse.fromFindContactByNameResponse(response);

          // Only the id of the found contact is used here; the full data comes from the second
          // call.
          getDetailedResponse(detailsResponse.getIdContatto());
        }
      };
    } else {
      String nomeCompleto = mNewContact.getRagioneSociale();
      remoteCall = mRubricaManager.findContactByRagioneSociale(nomeCompleto);
      resultSubscriber = new BPSSubscriber<FindContactByNameResponse>(mMainView, true, true) {
        @Override public void onNext(FindContactByNameResponse response) {
          DettaglioContattoResponse detailsResponse =
              DettaglioContattoResponse.fromFindContactByNameResponse(response);

          getDetailedResponse(detailsResponse.getIdContatto());
        }
      };
    }

    // Subscribing starts the search; the two branches differ only in the remote call, because
    // their subscribers do the same thing.
    remoteCall.subscribe(resultSubscriber);
  }
  //endregion

  public DettaglioContattoResponse getMergedContact() {
    // Null until getDetailedResponse receives its response; each later response replaces it.
    return mMergedContact;
  }
}
