/*
 * Holds the state of a postal bill payment: the chosen account, the bill type and the form values.
 * From these it builds a Bollettino, then asks SymerixManager for the fee and for confirmation.
 * The expected order is setRapportoSelezionato and setTipologiaBollettino, then a populate method
 * that rebuilds the bill, then getCommissione with setCommissione, then getRiepilogoKeyValues and
 * createTransaction. Suspension status is checked separately through UtenteManager and delivered
 * as SingleEvent values on a LiveData.
 */
package it.bps.scrigno.features.symerix;

import android.content.res.Resources;

import androidx.lifecycle.MutableLiveData;

import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.symerix.Anagrafica;
import it.bps.scrigno.entities.symerix.Bollettino;
import it.bps.scrigno.entities.symerix.BollettinoBianco;
import it.bps.scrigno.entities.symerix.BollettinoPersonalizzato;
import it.bps.scrigno.entities.symerix.ConfirmationResult;
import it.bps.scrigno.entities.symerix.DettagliPagamentoBollettinoBianco;
import it.bps.scrigno.entities.symerix.DettagliPagamentoBollettinoPersonalizzato;
import it.bps.scrigno.entities.symerix.Rapporto;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.symerix.SymerixManager;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.utente.UtenteManager;
import it.bps.scrigno.services.utente.model.SospensioneServiziModel;
import it.popso.SCRIGNOapp.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import app.core.util.ServiceResponseMapper;

import app.symerix.handlers.ConfirmationMapper;
import app.data.UserSession;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public class SymerixViewModel {
  public static final String TYPE_BOLLETTINO_896 = "896";

  public static final String TYPE_BOLLETTINO_674 = "674";

  /**
   * Filled only by verificaSospensione; each value is wrapped in a new SingleEvent.
   */
  private final MutableLiveData<SingleEvent<SospensioneServiziModel>> sospensioneLiveData;

  private Anagrafica anagraficaSelezionata;

  public SymerixManager symerixManager;

  private Bollettino bollettino;

  /**
   * Fee stored by setCommissione. It must be non-null before getRiepilogoKeyValues, which adds it
   * to the amount.
   */
  private BigDecimal commissioni;

  public String contoPostale;

  private String causale;

  private String debitore;

  public UserSession dataManager;

  /**
   * Amount as text, parsed only when the bill is built; it starts at "100" until a populate method
   * or setImporto replaces it.
   */
  public String importo;

  private String intestazioneBollettino;

  private String numeroBollettino;

  public List<Rapporto> rapporti;

  private Rapporto rapportoSelezionato;

  /**
   * Only stored and returned; nothing in this class reads it.
   */
  private int tabSelected;

  public TipoAutenticazioneResponse tipoAutenticazioneResponse;

  /**
   * Matched case-insensitively by substring in createBollettino, so a value such as "Bollettino
   * Bianco" selects the blank bill.
   */
  public String tipologiaBollettino;

  private UtenteManager utenteManager;

  @Inject
  public SymerixViewModel(SymerixManager symerixManager, UserSession dataManager,
      UtenteManager utenteManager) {
    this.importo = "100";
    this.tipologiaBollettino = "";
    this.contoPostale = "";
    this.intestazioneBollettino = "";
    this.causale = "";
    this.numeroBollettino = "";
    this.debitore = "";
    this.sospensioneLiveData = new MutableLiveData<>();
    this.symerixManager = symerixManager;
    this.dataManager = dataManager;
    this.utenteManager = utenteManager;
  }

  /**
   * Text containing "bianco" gives a BollettinoBianco with heading, reason and amount. Any other
   * text gives a BollettinoPersonalizzato typed PREMARCATO when it contains "premarcato", else
   * PERSONALIZZATO, with number and amount. The empty default type therefore yields
   * PERSONALIZZATO. A null type, or an importo that does not parse, throws before bollettino is
   * replaced.
   */
  private void createBollettino() {
    if (this.tipologiaBollettino.toLowerCase().contains("bianco")) {
      BollettinoBianco bollettinoBianco = new BollettinoBianco();
      bollettinoBianco.setIntestazioneBollettino(this.intestazioneBollettino);
      DettagliPagamentoBollettinoBianco dettagliPagamentoBollettinoBianco = new DettagliPagamentoBollettinoBianco();
      dettagliPagamentoBollettinoBianco.setCausale(this.causale);
      // new BigDecimal keeps the text exactly: "12.50" stays 12.50 with scale 2.
      dettagliPagamentoBollettinoBianco.setImporto(new BigDecimal(this.importo));
      bollettinoBianco.setDettagliPagamento(dettagliPagamentoBollettinoBianco);
      this.bollettino = bollettinoBianco;
    } else {
      String str;
      if (this.tipologiaBollettino.toLowerCase().contains("premarcato")) {
        str = "PREMARCATO";
      } else {
        str = "PERSONALIZZATO";
      } 
      BollettinoPersonalizzato bollettinoPersonalizzato = new BollettinoPersonalizzato(str);
      bollettinoPersonalizzato.setNumeroBollettino(this.numeroBollettino);
      DettagliPagamentoBollettinoPersonalizzato dettagliPagamentoBollettinoPersonalizzato = new DettagliPagamentoBollettinoPersonalizzato();
      // Passing through double changes the scale: "12.50" becomes 12.5 and "100" becomes 100.0.
      // Inputs with more digits than a double holds lose precision.
      dettagliPagamentoBollettinoPersonalizzato.setImporto(BigDecimal.valueOf(Double.valueOf(this.importo).doubleValue()));
      bollettinoPersonalizzato.setDettagliPagamento(dettagliPagamentoBollettinoPersonalizzato);
      this.bollettino = bollettinoPersonalizzato;
    } 
    // Set after the branch, so both kinds of bill get these two values.
    this.bollettino.setContoDiPagamentoBollettinoPostale(this.contoPostale);
    this.bollettino.setDebitore(this.debitore);
  }

  /**
   * Throws NullPointerException unless setRapportoSelezionato ran first. It sends the last built
   * bollettino, so a populate method must run after any form change.
   */
  public Observable<ConfirmationResult> createTransaction() {
    return this.symerixManager
      .confirmBollettino(this.rapportoSelezionato.getIdRapporto(), this.bollettino)
      .map(ConfirmationMapper.INSTANCE);
  }

  public Anagrafica getAnagraficaSelezionata() {
    return this.anagraficaSelezionata;
  }

  public Bollettino getBollettino() {
    return this.bollettino;
  }

  /**
   * Fetches the fee for the selected account. getRiepilogoKeyValues reads only the stored field,
   * so the emitted value has to be passed to setCommissione.
   */
  public Observable<BigDecimal> getCommissione() {
    return this.symerixManager.getCommissione(this.rapportoSelezionato.getIdRapporto());
  }

  /**
   * Returns the fee last stored by setCommissione, not the remote one; null until then.
   */
  public BigDecimal getCommissionee() {
    return this.commissioni;
  }

  public String getImporto() {
    return this.importo;
  }

  public List<Rapporto> getRapporti() {
    return this.rapporti;
  }

  public Rapporto getRapportoSelezionato() {
    return this.rapportoSelezionato;
  }

  /**
   * Builds the summary rows: the account label first, then the rows the bill produces for today's
   * date and a total of amount plus fee. For example, an amount of 100 and a fee of 1.50 give a
   * total of 101.50. It throws without a selected account, a built bill and a stored fee.
   */
  public List<RiepilogoKeyValues> getRiepilogoKeyValues(Resources resources) {
    ArrayList<RiepilogoKeyValues> arrayList = new ArrayList<>();
    arrayList.add(new RiepilogoKeyValues(resources.getString(R.string.dispositiva_riepilogo_conto), this.rapportoSelezionato.getLabel()));
    Bollettino bollettino1 = this.bollettino;
    arrayList.addAll(bollettino1.getRiepilogoKeyValues(this.debitore, bollettino1.getDettagliPagamento().getImporto().add(this.commissioni), this.commissioni, Utils.formatDate(new Date()), this.tipologiaBollettino, resources));
    return arrayList;
  }

  public MutableLiveData<SingleEvent<SospensioneServiziModel>> getSospensioneLiveData() {
    return this.sospensioneLiveData;
  }

  public int getTabSelected() {
    return this.tabSelected;
  }

  public TipoAutenticazioneResponse getTipoAutenticazioneResponse() {
    return this.tipoAutenticazioneResponse;
  }

  public String getTipologiaBollettino() {
    return this.tipologiaBollettino;
  }

  /**
   * Unlike populateBollettinoFields, this also sets intestazioneBollettino, which only the blank
   * bill reads.
   */
  public void populateBollettinoBiancoFields(String contoPostale, String importo, String intestazioneBollettino, String causale, String numeroBollettino, String debitore) {
    this.contoPostale = contoPostale;
    this.importo = importo;
    this.debitore = debitore;
    this.intestazioneBollettino = intestazioneBollettino;
    this.causale = causale;
    this.numeroBollettino = numeroBollettino;
    createBollettino();
  }

  /**
   * intestazioneBollettino keeps its previous value here.
   */
  public void populateBollettinoFields(String contoPostale, String importo, String debitore, String causale, String numeroBollettino) {
    this.contoPostale = contoPostale;
    this.importo = importo;
    this.debitore = debitore;
    this.causale = causale;
    this.numeroBollettino = numeroBollettino;
    createBollettino();
  }

  /**
   * Stores the given list reference as is.
   */
  public void registraRapportiDispositiva(List<Rapporto> list) {
    this.rapporti = list;
  }

  public Observable<List<Rapporto>> richiamaDispositive() {
    return this.symerixManager.listaRapportiDispositiva();
  }

  public void setAnagraficaSelezionata(Anagrafica anagrafica) {
    this.anagraficaSelezionata = anagrafica;
  }

  public void setCommissione(BigDecimal bigDecimal) {
    this.commissioni = bigDecimal;
  }

  public void setImporto(String importo) {
    this.importo = importo;
  }

  public void setRapportoSelezionato(Rapporto rapporto) {
    this.rapportoSelezionato = rapporto;
  }

  public void setTabSelected(int tabSelected) {
    this.tabSelected = tabSelected;
  }

  public void setTipoAutenticazioneResponse(TipoAutenticazioneResponse tipoAutenticazioneResponse) {
    this.tipoAutenticazioneResponse = tipoAutenticazioneResponse;
  }

  public void setTipologiaBollettino(String tipologiaBollettino) {
    this.tipologiaBollettino = tipologiaBollettino;
  }

  /**
   * Queries suspension for "SYMERIX_POSTALI". Errors and completion go to BPSSubscriber, and
   * only a successful result reaches sospensioneLiveData.
   */
  public void verificaSospensione(FeatureView featureView) {
    this.utenteManager
      .verificaSospensione("SYMERIX_POSTALI")
      .map(ServiceResponseMapper::mapResponse)
      .subscribe(new BPSSubscriber<SospensioneServiziModel>(featureView, true, true) {
        @Override
        public void onCompleted() {
          super.onCompleted();
        }

        @Override
        public void onError(@NotNull Throwable error) {
          super.onError(error);
        }

        @Override
        public void onNext(SospensioneServiziModel response) {
          // postValue may be called from any thread, and the observer receives the value on the
          // main thread.
          sospensioneLiveData.postValue(new SingleEvent<>(response));
        }
      });
  }
}
