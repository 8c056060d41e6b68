/*
 * Guards each disposition action with its availability check before delegating to the injected
 * contracts. When an action is unavailable, the method throws ValidationException at call time
 * rather than emitting an error through the returned Observable. Callers must therefore catch it
 * around the call itself.
 */
package app.obtemex.presenter;

import app.core.beneficiario.detail.ValidationException;
import app.data.UserSession;
import app.obtemex.contract.BonificoOperations;
import app.obtemex.contract.DettaglioProvider;
import app.obtemex.contract.OperazioniVelociHandler;
import app.obtemex.contract.QuietanzaOperations;
import it.bps.scrigno.entities.Disposizione;

import java.util.Objects;

import rx.Observable;

public class DisposizioneUseCase {
  public BonificoOperations bonifico;
  public DettaglioProvider dettaglio;
  public OperazioniVelociHandler operazioniVeloci;
  public QuietanzaOperations quietanza;
  public UserSession settings;

  public DisposizioneUseCase(OperazioniVelociHandler operazioniVeloci,
                             BonificoOperations bonifico,
                             QuietanzaOperations quietanza,
                             DettaglioProvider dettaglio,
                             UserSession settings) {
    this.operazioniVeloci = operazioniVeloci;
    this.bonifico = bonifico;
    this.quietanza = quietanza;
    this.dettaglio = dettaglio;
    this.settings = settings;
  }

  public Observable<String> fetchQuietanza(String trncode) {
    if (!isQuietanzaAvailable()) {
      throw new ValidationException("Operazione non disponibile");
    }
    return quietanza.getQuietanza(trncode);
  }

  public boolean isQuietanzaAvailable() {
    return quietanza.isQuietanzaAvailable();
  }

  /**
   * Forwards the disposition to the feedback handler and emits true at once; nothing here calls
   * the bonifico contract.
   */
  public Observable<Boolean> addOperazioneVeloce(Disposizione disposizione) {
    if (!isOperazioneVeloceAvailable()) {
      throw new ValidationException("Operazione non disponibile");
    }
    operazioniVeloci.addFeedback(disposizione);
    return Observable.just(true);
  }

  public boolean isOperazioneVeloceAvailable() {
    return operazioniVeloci.isOperazioneVeloceEnabled();
  }

  public Observable<Boolean> addBonificoOperazioneVeloce(Disposizione disposizione) {
    if (isOperazioneVeloceAllowed()) {
      return bonifico.addBonificoOperazioneVeloce(disposizione);
    }
    throw new ValidationException("Operazione non disponibile");
  }

  /**
   * Requires the injected session to be non-null. It then reads the quick-operations flag from the
   * static current session, not from that field, and also requires transfers to be enabled.
   */
  public boolean isOperazioneVeloceAllowed() {
    Objects.requireNonNull(settings);
    return UserSession.current.services.isOperazioniVeloci() && bonifico.isBonificoEnabled();
  }
}
