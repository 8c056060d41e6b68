/*
 * Presents a rapporto's deposit accounts, grouped by status (ATTIVO, FUTURO, ESTINTO), to a
 * data-bound view. onViewCreated() subscribes to rapporto selections, loadContiDeposito fetches
 * the accounts, and depositoStatusMapReady turns them into two maps of item view models. The
 * complete map holds every account; the manipulated map holds only what is shown inline, and its
 * size per status depends on the counts in the complete map. So the complete map must be stored
 * first, because the counting rules and every bindable getter read it. Selecting an account
 * collapses its status list to that one item and pushes both maps back to the view.
 */
package it.bps.scrigno.features.jalvelix.contodideposito;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.BaseObservable;

import app.core.beneficiario.detail.ValidationException;
import app.jalvelix.presenter.contodeposito.ContiDepositoDependencies;
import app.jalvelix.presenter.contodeposito.ContiDepositoView;
import it.bps.scrigno.entities.symerix.Rapporto;
import it.bps.scrigno.entities.jalvelix.Pair;
import it.bps.scrigno.entities.jalvelix.TipoFondo;
import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDeposito;
import it.bps.scrigno.entities.jalvelix.contodeposito.ContoDiDepositoStatus;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.features.ViewDestroyListener;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import it.popso.SCRIGNOapp.BR;

public class ContoDiDepositoViewModel extends BaseObservable implements ViewDestroyListener {


  private ContiDepositoView view;
  private ContiDepositoDependencies model;
  private LabelResolver resourceProvider;

  private Subscription subscription;

  /**
   * Every account per status, as built by getContoDiDepositoCompleteStatusListMap; the bindable
   * getters and the counting rules read this map.
   */
  private Map<ContoDiDepositoStatus, List<ContoDepositoItemViewModel>> contoDiDepositoCompleteStatusListMap;

  /**
   * The subset of accounts shown inline per status; lists here are mutated in place when an
   * account is selected.
   */
  private Map<ContoDiDepositoStatus, List<ContoDepositoItemViewModel>> contoDiDepositoManipulatedStatusListMap;

  private ContoDiDeposito contoDiDepositoSelezionato;

  /**
   * Id of the rapporto last loaded; it filters repeat selections and is passed to each item and to
   * list navigation.
   */
  private String idRapporto;

  /**
   * Only stores the collaborators; nothing is loaded until onViewCreated() subscribes.
   */
  public ContoDiDepositoViewModel(ContiDepositoView view, ContiDepositoDependencies model,
      LabelResolver resourceProvider) {
    this.view = view;
    this.model = model;
    this.resourceProvider = resourceProvider;
  }

  public void onViewCreated(Activity activity) {
  }

  public void onViewCreated() {
    final ContoDiDepositoViewModel viewModel = this;
    // Emissions for the rapporto already loaded, or for a rapporto of another kind (which replaces
    // this section), are dropped. On the first emission idRapporto is null, so it always passes.
    // idRapporto is only set in loadContiDeposito, after this check.
    subscription = model.rapportoManager.onRapportoSelezionato()
        .filter(rapportoAndTabelleTasso -> rapportoAndTabelleTasso.getT() == TipoFondo.CONTI_DEPOSITO && !String.valueOf(rapportoAndTabelleTasso.getV().getIdRapporto()).equals(idRapporto))
        .flatMap(this::loadContiDeposito)
        .observeOn(AndroidSchedulers.mainThread())
        .map(this::depositoStatusMapReady)
        .doOnUnsubscribe(() -> setLoadingData(false))
        .subscribe(contoDiDepositoStatusListMap -> {
          // The emitted value is ignored: both fields were just set by depositoStatusMapReady on
          // the main thread.
          view.onContiRecieved(contoDiDepositoManipulatedStatusListMap,
              contoDiDepositoCompleteStatusListMap);
          setLoadingData(false);
        }, e -> {
          // Routes the error to handleError, which hides the progress and reports it to the view.
          viewModel.handleError(e);
        });
  }

  /**
   * Called once per accepted selection: it shows the progress and stores the new id before
   * fetching, so the items built later get this id.
   */
  public Observable<Map<ContoDiDepositoStatus, List<ContoDiDeposito>>> loadContiDeposito(Pair<?, Rapporto> rapportoAndTabelleTasso) {
    setLoadingData(true);
    setIdRapporto(String.valueOf(rapportoAndTabelleTasso.getV().getIdRapporto()));
    return model.garsavexManager.getContiDeposito(idRapporto)
        .onErrorResumeNext(e -> {
          handleError(e);
          return Observable.empty();
        });
  }

  /**
   * The order matters: the complete map is stored first, because getManupulatedList counts each
   * status through the getters that read it.
   */
  private Map<ContoDiDepositoStatus, List<ContoDepositoItemViewModel>> depositoStatusMapReady(
       Map<ContoDiDepositoStatus, List<ContoDiDeposito>> contoDiDepositoStatusListMap) {
    setContoDiDepositoCompleteStatusListMap(
        getContoDiDepositoCompleteStatusListMap(contoDiDepositoStatusListMap));
    Map<ContoDiDepositoStatus, List<ContoDepositoItemViewModel>> contoDepositoItemViewModelStatusListMap =
        getManupulatedList(
            contoDiDepositoStatusListMap);

    setContoDiDepositoManipulatedStatusListMap(contoDepositoItemViewModelStatusListMap);

    return contoDepositoItemViewModelStatusListMap;
  }



  /**
   * Returns the live list from the complete map for the key, or an empty immutable list when the
   * map is not built yet or lacks the key; it never returns null.
   */
  @Nullable
  private List<ContoDepositoItemViewModel> getContoDepositoItemViewModelsForKeyOrEmptyCollection(
      ContoDiDepositoStatus key) {
    List<ContoDepositoItemViewModel> toReturn;
    if (contoDiDepositoCompleteStatusListMap == null) {
      toReturn = Collections.emptyList();
    } else if (contoDiDepositoCompleteStatusListMap.get(key) == null) {
      toReturn = Collections.emptyList();
    } else {
      toReturn = contoDiDepositoCompleteStatusListMap.get(key);
    }
    return toReturn;
  }

  /**
   * Builds one item view model per account with every status list kept whole; EnumMap keeps the
   * statuses in enum order.
   */
  @NonNull
  private Map<ContoDiDepositoStatus, List<ContoDepositoItemViewModel>> getContoDiDepositoCompleteStatusListMap(
      Map<ContoDiDepositoStatus, List<ContoDiDeposito>> contoDiDepositoStatusListMap) {
    Map<ContoDiDepositoStatus, List<ContoDepositoItemViewModel>> listMap = new EnumMap<>(
        ContoDiDepositoStatus.class);

    for (ContoDiDepositoStatus status : contoDiDepositoStatusListMap.keySet()) {
      List<ContoDiDeposito> contoDiDepositos =
          contoDiDepositoStatusListMap.get(status);
      List<ContoDepositoItemViewModel> contoDepositoItemViewModelList = new ArrayList<>();
      for (int i = 0; i < contoDiDepositos.size(); i++) {
        ContoDiDeposito conto = contoDiDepositos.get(i);
        ContoDepositoItemViewModel contoDepositoItemViewModel =
            new ContoDepositoItemViewModel(this, conto, idRapporto, view, true,
                resourceProvider);
        // For a list of 3, index 2 is marked last and index 0 is selected.
        contoDepositoItemViewModel.setLast((contoDiDepositos.size() - 1) == i);
        contoDepositoItemViewModel.setSelected(i == 0);
        contoDepositoItemViewModelList.add(contoDepositoItemViewModel);
      }
      listMap.put(status, contoDepositoItemViewModelList);
    }
    return listMap;
  }

  private Map<ContoDiDepositoStatus, List<ContoDepositoItemViewModel>> getManupulatedList(
      Map<ContoDiDepositoStatus, List<ContoDiDeposito>> contoDiDepositoStatusListMap) {
    Map<ContoDiDepositoStatus, List<ContoDepositoItemViewModel>> listMap = new EnumMap<>(
        ContoDiDepositoStatus.class);
    ContoDepositoItemViewModel contoDaSelezionare = null;

    for (ContoDiDepositoStatus status : contoDiDepositoStatusListMap.keySet()) {
      List<ContoDiDeposito> contoDiDepositos =
          contoDiDepositoStatusListMap.get(status);
      List<ContoDepositoItemViewModel> contoDepositoItemViewModelList = new ArrayList<>();
      int numberOfElementsToShow = getNumberOfElementsToShowForContoDiDepositoStatus(status);
      // True when this status is shown whole, for example 2 active of 2; with 4 active and 1
      // shown, it is false.
      boolean isContoDepositoItemViewModelsCollectionWholeLenth =
          getContoDepositoItemViewModelsForKeyOrEmptyCollection(status).size() ==
              numberOfElementsToShow;
      for (int i = 0; i < numberOfElementsToShow; i++) {
        ContoDiDeposito conto = contoDiDepositos.get(i);

        ContoDepositoItemViewModel contoDepositoItemViewModel =
            new ContoDepositoItemViewModel(this, conto, idRapporto, view,
                isContoDepositoItemViewModelsCollectionWholeLenth,
                resourceProvider);

        contoDepositoItemViewModelList.add(contoDepositoItemViewModel);
        // The selection is applied once the whole map is built and stored, so
        // updateListsWithContoSelezionato acts on the new map.
        if (!isContoDepositoItemViewModelsCollectionWholeLenth && 1
            == numberOfElementsToShow) {
          // If several statuses qualify, the last one iterated wins.
          contoDaSelezionare = contoDepositoItemViewModel;
        }
      }
      listMap.put(status, contoDepositoItemViewModelList);
    }
    if (contoDaSelezionare != null) {
      // Stored before selecting, because setContoDiDepositoSelezionato works through the stored
      // field; depositoStatusMapReady later stores the same instance again.
      setContoDiDepositoManipulatedStatusListMap(listMap);
      setContoDiDepositoSelezionato(contoDaSelezionare);
    }
    return listMap;
  }

  /**
   * Decides how many accounts of a status are shown inline, from the complete map's counts. Active
   * accounts collapse to 1 only when there are at least 3 and other statuses exist. Future
   * accounts are hidden whenever active ones exist. Closed accounts show only when nothing else
   * does. Example: 4 active, 2 future, 0 closed gives ATTIVO 1, FUTURO 0, ESTINTO 0. Example: 0
   * active, 3 future, 1 closed gives FUTURO 1, ESTINTO 0.
   */
  private int getNumberOfElementsToShowForContoDiDepositoStatus(ContoDiDepositoStatus status) {
    int numberOfElementsToShow;
    int contiAttiviNumber = getContiAttivi().size();
    int contiFuturiNumber = getContiFuturi().size();
    int contiEstintiNumber = getContiEstinti().size();

    switch (status) {

      case ATTIVO:
        if (contiFuturiNumber != 0 || contiEstintiNumber != 0) {
          numberOfElementsToShow = contiAttiviNumber >= 3 ? 1 : contiAttiviNumber;
        } else {
          numberOfElementsToShow = contiAttiviNumber;
        }
        break;
      case ESTINTO:
        numberOfElementsToShow = contiAttiviNumber > 0 ? 0 :
            contiFuturiNumber > 0 ? 0 : contiEstintiNumber;
        break;
      case FUTURO:
        if (contiAttiviNumber > 0) {
          numberOfElementsToShow = 0;
        } else if (contiEstintiNumber > 0 && contiFuturiNumber >= 3) {
          numberOfElementsToShow = 1;
        } else {
          numberOfElementsToShow = contiFuturiNumber;
        }
        break;
      default:
        numberOfElementsToShow = 0;
    }
    return numberOfElementsToShow;
  }

  /**
   * Hides the progress, passes a ValidationException on unchanged, and wraps any other error in
   * one carrying the generic error string.
   */
  private void handleError(Throwable e) {
    setLoadingData(false);
    view.operationFailed(e instanceof ValidationException ? (ValidationException) e
        : new ValidationException(
            resourceProvider.getStringResource(R.string.error_call_generic)));
  }

  private void setLoadingData(boolean loading) {
    if (loading) {
      view.showProgressDialog();
    } else {
      view.hideProgressDialog();
    }
  }

  public String getIdRapporto() {
    return idRapporto;
  }

  public void setIdRapporto(String idRapporto) {
    this.idRapporto = idRapporto;
  }

  /**
   * Relies on onViewCreated() having assigned the subscription; unsubscribing also hides the
   * progress through doOnUnsubscribe.
   */
  @Override public void onViewDestroyed() {
    subscription.unsubscribe();
  }

  /**
   * Looks up the list for the account's status by the account's stato. Even when no list is found,
   * the item is still marked selected and its header is hidden.
   */
  private void updateListsWithContoSelezionato(ContoDepositoItemViewModel contoDepositoItemViewModel) {
    if (contoDiDepositoManipulatedStatusListMap == null) return;
    List<ContoDepositoItemViewModel> listaContiManipulatedList = contoDiDepositoManipulatedStatusListMap.get(
        contoDepositoItemViewModel.getConto()
            .getStato());
    contoDepositoItemViewModel.setSelected(true);
    contoDepositoItemViewModel.setShowHeader(false);
    if (listaContiManipulatedList == null) return;
    // The list is cleared in place, so the same list instance held in the manipulated map now
    // holds only the chosen item.
    listaContiManipulatedList.clear();
    listaContiManipulatedList.add(contoDepositoItemViewModel);
    if (contoDiDepositoCompleteStatusListMap == null) return;
    List<ContoDepositoItemViewModel> listaContiCompleteList = contoDiDepositoCompleteStatusListMap.get(
        contoDepositoItemViewModel.getConto()
            .getStato());
    if (listaContiCompleteList != null) {
      // Marks exactly the items whose conto equals the chosen one as selected and clears the rest,
      // so the full list agrees with the collapsed one.
      for (ContoDepositoItemViewModel contoDepositoItemViewModelFromSet : listaContiCompleteList) {
        contoDepositoItemViewModelFromSet.setSelected(contoDepositoItemViewModel.getConto()
            .equals(contoDepositoItemViewModelFromSet.getConto()));
      }
    }
    // Only reached when both maps and the manipulated list for the status exist.
    view.onContiRecieved(contoDiDepositoManipulatedStatusListMap,
        contoDiDepositoCompleteStatusListMap);
  }

  @Bindable public ContoDiDeposito getContoDiDepositoSelezionato() {
    return contoDiDepositoSelezionato;
  }

  /**
   * Stores the account, closes any expanded list in the view, collapses the lists onto it, and
   * only then notifies the binding.
   */
  public void setContoDiDepositoSelezionato(ContoDepositoItemViewModel contoDepositoItemViewModel) {
    this.contoDiDepositoSelezionato = contoDepositoItemViewModel.getConto();
    view.closeExpandableSelections();
    updateListsWithContoSelezionato(contoDepositoItemViewModel);
    // data-binding property id
    notifyPropertyChanged(BR.contoDiDepositoSelezionato);
  }

  /**
   * The active container is shown unconditionally, even with no accounts.
   */
  @Bindable public boolean isContiAttiviContainerToShow(){
    return true;
  };

  /**
   * Matches the ATTIVO inline count being above zero.
   */
  @Bindable public boolean isContiAttiviListToShow(){
    return !getContiAttivi().isEmpty();
  };

  /**
   * Enabled from 3 active accounts upward.
   */
  @Bindable public boolean isContiAttiviSelectEnabled(){
    return getContiAttivi().size() > 2;
  };

  @Bindable public boolean isContiFuturiContainerToShow(){
    return !getContiFuturi().isEmpty();
  };

  /**
   * Future accounts are listed inline only when there are no active ones, as in the FUTURO rule.
   */
  @Bindable public boolean isContiFuturiListToShow(){
    if (getContiFuturi().isEmpty()){
      return false;
    } else {
      return getContiAttivi().isEmpty();
    }
  };

  @Bindable public boolean isContiEstintiContainerToShow(){
    return  !getContiEstinti().isEmpty();
  };

  /**
   * Closed accounts are listed inline only when they are the only status, matching the ESTINTO
   * count.
   */
  @Bindable public boolean isContiEstintiListToShow(){
    return  !getContiEstinti().isEmpty() && getContiAttivi().isEmpty() &&  getContiFuturi().isEmpty();
  };

  /**
   * With active accounts, future ones are reached through this button. Without them, it is enabled
   * only when the future list is collapsed to one, that is closed accounts exist and futures
   * number at least 3.
   */
  @Bindable public boolean isContiFuturiButtonEnabled(){
    if (getContiFuturi().isEmpty()){
      return false;
    } else {
      if (!getContiAttivi().isEmpty()){
        return true;
      } else {
        if (getContiEstinti().isEmpty()){
          return false;
        } else {
          return  getContiFuturi().size() >= 3;
        }
      }
    }
  }

  /**
   * Matches the case where the FUTURO count collapses to 1.
   */
  @Bindable public boolean isContiFuturiSelectEnabled(){
    return  getContiAttivi().isEmpty() && !getContiEstinti().isEmpty() && getContiFuturi().size() > 2;
  };

  @Bindable public boolean isContiAttiviButtonEnabled(){
    return getContiAttivi().size() > 2;
  };

  /**
   * Enabled exactly when closed accounts exist but are hidden inline because active or future ones
   * are present.
   */
  @Bindable public boolean isContiEstintiButtonEnabled(){
    if (getContiEstinti().isEmpty()){
      return  false;
    } else {
      if (!getContiAttivi().isEmpty()) {
        return true;
      } else {
        return  !getContiFuturi().isEmpty();
      }
    }
  };

  /**
   * These three getters return the live lists of the complete map, or an empty list before the
   * first load.
   */
  @Bindable public List<ContoDepositoItemViewModel> getContiAttivi(){
    return getContoDepositoItemViewModelsForKeyOrEmptyCollection(ContoDiDepositoStatus.ATTIVO);
  };

  @Bindable public List<ContoDepositoItemViewModel> getContiFuturi(){
    return getContoDepositoItemViewModelsForKeyOrEmptyCollection(ContoDiDepositoStatus.FUTURO);
  };

  @Bindable public List<ContoDepositoItemViewModel> getContiEstinti(){
    return getContoDepositoItemViewModelsForKeyOrEmptyCollection(ContoDiDepositoStatus.ESTINTO);
  };

  /**
   * Must be called before the manipulated map is built, since the counting rules read the map
   * stored here.
   */
  public void setContoDiDepositoCompleteStatusListMap(
      Map<ContoDiDepositoStatus, List<ContoDepositoItemViewModel>> contoDiDepositoCompleteStatusListMap) {
    this.contoDiDepositoCompleteStatusListMap = contoDiDepositoCompleteStatusListMap;
    // data-binding property ids of the bindable getters depending on this map
    notifyPropertyChanged(BR.contiAttivi);
    notifyPropertyChanged(BR.contiAttiviListToShow);
    notifyPropertyChanged(BR.contiAttiviButtonEnabled);
    notifyPropertyChanged(BR.contiAttiviContainerToShow);
    notifyPropertyChanged(BR.contiAttiviSelectEnabled);
    notifyPropertyChanged(BR.contiFuturi);
    notifyPropertyChanged(BR.contiFuturiListToShow);
    notifyPropertyChanged(BR.contiFuturiButtonEnabled);
    notifyPropertyChanged(BR.contiFuturiContainerToShow);
    notifyPropertyChanged(BR.contiFuturiSelectEnabled);
    notifyPropertyChanged(BR.contiEstinti);
    notifyPropertyChanged(BR.contiEstintiListToShow);
    notifyPropertyChanged(BR.contiEstintiButtonEnabled);
    notifyPropertyChanged(BR.contiEstintiContainerToShow);
  }

  /**
   * Returns the stored manipulated map, not a rebuilt one; the private overload builds it.
   */
  public Map<ContoDiDepositoStatus, List<ContoDepositoItemViewModel>> getManupulatedList() {
    return contoDiDepositoManipulatedStatusListMap;
  }

  /**
   * Does not notify bindings; the view receives this map through onContiRecieved.
   */
  public void setContoDiDepositoManipulatedStatusListMap(
      Map<ContoDiDepositoStatus, List<ContoDepositoItemViewModel>> contoDiDepositoManipulatedStatusListMap) {
    this.contoDiDepositoManipulatedStatusListMap = contoDiDepositoManipulatedStatusListMap;
  }

  /**
   * Both toggles only delegate to the view; they keep no state here.
   */
  public void toggleContiAttiviList() {
    view.toggleContiAttiviList();
  }

  public void toggleContiFuturiList() {
    view.toggleContiFuturiList();
  }

  /**
   * When active and future lists are empty, the closed accounts are already shown inline, so no
   * navigation happens.
   */
  public void goToContiEstintiList() {
    if (getContiAttivi().isEmpty() && getContiFuturi().isEmpty())
      return;
    view.goToContiDepsoitoListWithStatus(idRapporto,
        ContoDiDepositoStatus.ESTINTO);
  }

  /**
   * With active accounts present the FUTURO count is 0, so the check below only blocks navigation
   * when there are no future accounts; with 2 future accounts, 0 < 2 and the list opens.
   */
  public void goToContiFuturiList() {
    if (getContiAttivi().isEmpty()) return;
    int numberOfElementsToShowForContoDiDepositoStatus =
        getNumberOfElementsToShowForContoDiDepositoStatus(ContoDiDepositoStatus.FUTURO);
    int contiFuturiSize = getContiFuturi().size();
    if (numberOfElementsToShowForContoDiDepositoStatus >= contiFuturiSize) return;
    view.goToContiDepsoitoListWithStatus(idRapporto,
        ContoDiDepositoStatus.FUTURO);
  }

}
