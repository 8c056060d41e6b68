/*
 * Backs all four operation contracts with the bonifico, dispositive and quick-operation managers,
 * so one instance can fill every role in DisposizioneUseCase. Detail requests go to the
 * dispositive manager, and DettaglioMapper turns each response into display rows using this
 * object's labelResolver. Receipt requests and quick-operation saves pass straight to their
 * managers. All three availability checks return a constant true.
 */
package app.obtemex.data;

import app.obtemex.presenter.DettaglioContent;
import app.obtemex.contract.BonificoOperations;
import app.obtemex.contract.DettaglioProvider;
import app.obtemex.contract.OperazioniVelociHandler;
import app.obtemex.contract.QuietanzaOperations;
import app.pagare.callbacks.DisposizioneClickListener;
import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.bonifico.BonificoManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;

import rx.Observable;

public class DisposizioneDataSource implements OperazioniVelociHandler, BonificoOperations, DettaglioProvider, QuietanzaOperations {
  public DispositiveManager dispositiveManager;
  public OperazioniVelociManager operazioniVelociManager;
  public BonificoManager bonificoManager;
  public LabelResolver labelResolver;
  /**
   * Optional listener; addFeedback does nothing when it is null.
   */
  public DisposizioneClickListener feedback;

  public DisposizioneDataSource(final BonificoManager bonificoManager,
                                final DispositiveManager dispositiveManager,
                                final OperazioniVelociManager operazioniVelociManager,
                                LabelResolver labelResolver,
                                DisposizioneClickListener feedback) {
    this.bonificoManager = bonificoManager;
    this.dispositiveManager = dispositiveManager;
    this.operazioniVelociManager = operazioniVelociManager;
    this.labelResolver = labelResolver;
    this.feedback = feedback;
  }

  /**
   * Fixed true, like the two availability checks below.
   */
  @Override
  public boolean isQuietanzaAvailable() {
    return true;
  }

  @Override
  public boolean isOperazioneVeloceEnabled() {
    return true;
  }

  @Override
  public boolean isBonificoEnabled() {
    return true;
  }

  @Override
  public Observable<String> getQuietanza(String trncode) {
    return bonificoManager.getQuietanza(trncode);
  }

  /**
   * Maps the type's detail code to a quick-operation kind: "BonificoSepa" gives BONIFICO_SEPA,
   * "BonificoCartaConto" gives BONIFICO_CARTA_CONTO, and every other code gives
   * BONIFICO_SEPA_PILOTA. A null detail code throws on equals.
   */
  @Override
  public Observable<Boolean> addBonificoOperazioneVeloce(Disposizione disposizione) {
    String detailCode = disposizione.getTipo().getDetailCode();
    if (detailCode.equals("BonificoSepa")) {
      return operazioniVelociManager.addOperazione(disposizione.getIdDisposizione(), "BONIFICO_SEPA");
    } else if (detailCode.equals("BonificoCartaConto")) {
      return operazioniVelociManager.addOperazione(disposizione.getIdDisposizione(), "BONIFICO_CARTA_CONTO");
    } else {
      return operazioniVelociManager.addOperazione(disposizione.getIdDisposizione(), "BONIFICO_SEPA_PILOTA");
    }
  }

  /**
   * Requests the detail by id and detail code, then maps each response into rows and flags.
   */
  @Override
  public Observable<DettaglioContent> getDettaglioBonifico(Disposizione disposizione) {
    return dispositiveManager.dettaglioBonifico(disposizione.getIdDisposizione(), disposizione.getTipo().getDetailCode())
        .map(new DettaglioMapper(this, disposizione));
  }

  @Override
  public void addFeedback(Disposizione disposizione) {
    if (feedback != null) {
      feedback.onDisposizioneClick(disposizione);
    }
  }
}
