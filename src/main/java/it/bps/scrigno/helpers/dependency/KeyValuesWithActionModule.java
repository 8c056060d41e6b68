/*
 * Dagger module that picks the detail presenter for a key-value screen from the screen value set
 * on the module. Three instance methods, for the data source, the key-value provider and the title
 * provider, each switch on that screen and build their own object. For all screens except
 * DEPOSITO_TITOLI_TITOLO_DETAIL, the data source is a disabled stub. Static methods construct each
 * concrete presenter from a LabelResolver and a JalveLixManager, and the switches call them
 * directly.
 */
package it.bps.scrigno.helpers.dependency;

import dagger.Provides;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.jalvelix.JalveLixManager;

import javax.inject.Singleton;

import rx.Observable;

import app.jalvelix.presenter.contodeposito.detail.ContoDepositoDetailPresenter;
import jalvelix.depositotitoli.view.detail.DettaglioDepositoTitoliPresenter;
import app.garsavex.movimenti.MovimentoDepositoDetail;
import app.garsavex.ordiniinessere.detail.OrdineInEssereDetail;
import app.garsavex.titolodeposito.TitoloDepositoDetail;
import jalvelix.detail.GarsavexDetailPresenter;
import app.jalvelix.presenter.shared.DetailDataSource;
import app.jalvelix.presenter.shared.KeyValueDetailProvider;
import app.jalvelix.presenter.shared.TitleProvider;

@dagger.Module
public class KeyValuesWithActionModule {
  /**
   * Leaves screen null, so screen must be set before any instance provide method runs, because a
   * switch on a null enum throws NullPointerException.
   */
  public KeyValuesWithActionModule() {
  }

  public KeyValuesWithActionModule(KeyValueScreen keyValueScreen) {
    this.screen = keyValueScreen;
  }

  /**
   * A public mutable field that is read when each provide method runs, not when the module is
   * built, so a later change affects calls made after it.
   */
  public KeyValueScreen screen;

  @Provides
  @Singleton
  public DetailDataSource provideCondividiDelegate(LabelResolver labelResolver, JalveLixManager jalveLixManager) {
    // Only DEPOSITO_TITOLI_TITOLO_DETAIL gets a working source. The other five values fall through
    // to one stub, and default is reached only by a value outside these six.
    switch (screen) {
      case DEPOSITO_TITOLI_TITOLO_DETAIL:
        return provideDepositoTitoliTitoloDetailDelegates(labelResolver, jalveLixManager);

      case GESTIONE_PATRIMONIALE_DETAIL:
      case DEPOSITO_TITOLI_ORDINE_IN_ESSERE_DETAIL:
      case DEPOSITO_TITOLI_MOVIMENTO_DETAIL:
      case DEPOSITO_TITOLI_DETAIL:
      case CONTO_DEPOSITO_DETAIL:
        // A stub that reports itself disabled. Callers are expected to check isEnabled() before
        // calling fetchTitle, which throws.
        return new DetailDataSource() {
          @Override
          public boolean isEnabled() {
            return false;
          }

          @Override
          public Observable<String> fetchTitle(String key, String value) {
            throw new UnsupportedOperationException();
          }
        };

      default:
        throw new UnsupportedOperationException("Screen not supported");
    }
  }

  @Provides
  @Singleton
  public KeyValueDetailProvider provideKeyValueDetailDelegate(LabelResolver labelResolver, JalveLixManager jalveLixManager) {
    // The method builds its own object, so with screen set to GESTIONE_PATRIMONIALE_DETAIL this
    // returns a GarsavexDetailPresenter separate from the one provideTitleDelegate builds for the
    // same screen.
    switch (screen) {
      case DEPOSITO_TITOLI_TITOLO_DETAIL:
        return provideDepositoTitoliTitoloDetailDelegates(labelResolver, jalveLixManager);

      case GESTIONE_PATRIMONIALE_DETAIL:
        return provideGestionePatrimonialeDelegates(labelResolver, jalveLixManager);

      case DEPOSITO_TITOLI_MOVIMENTO_DETAIL:
        return provideDepositoTitoliMovimentoDetailDelegates(labelResolver, jalveLixManager);

      case DEPOSITO_TITOLI_ORDINE_IN_ESSERE_DETAIL:
        // OrdineInEssereDetail has no static provider in this module, so it is constructed inline.
        return new OrdineInEssereDetail(labelResolver, jalveLixManager);

      case DEPOSITO_TITOLI_DETAIL:
        return provideDepositoTitoliDetailDelegates(labelResolver, jalveLixManager);

      case CONTO_DEPOSITO_DETAIL:
        return provideContoDepositoDetailDelegates(labelResolver, jalveLixManager);

      default:
        throw new UnsupportedOperationException("Screen not supported");
    }
  }

  @Provides
  @Singleton
  public TitleProvider provideTitleDelegate(LabelResolver labelResolver, JalveLixManager jalveLixManager) {
    // Uses the same screen-to-class mapping as provideKeyValueDetailDelegate, so each listed class
    // must implement both KeyValueDetailProvider and TitleProvider for this to compile.
    switch (screen) {
      case DEPOSITO_TITOLI_TITOLO_DETAIL:
        return provideDepositoTitoliTitoloDetailDelegates(labelResolver, jalveLixManager);

      case GESTIONE_PATRIMONIALE_DETAIL:
        return provideGestionePatrimonialeDelegates(labelResolver, jalveLixManager);

      case DEPOSITO_TITOLI_MOVIMENTO_DETAIL:
        return provideDepositoTitoliMovimentoDetailDelegates(labelResolver, jalveLixManager);

      case DEPOSITO_TITOLI_ORDINE_IN_ESSERE_DETAIL:
        return new OrdineInEssereDetail(labelResolver, jalveLixManager);

      case DEPOSITO_TITOLI_DETAIL:
        return provideDepositoTitoliDetailDelegates(labelResolver, jalveLixManager);

      case CONTO_DEPOSITO_DETAIL:
        return provideContoDepositoDetailDelegates(labelResolver, jalveLixManager);

      default:
        throw new UnsupportedOperationException("Screen not supported");
    }
  }

  /**
   * The static providers need no module state, so they are also called directly from the switches
   * above, and each such call creates a new object.
   */
  @Provides
  @Singleton
  public static TitoloDepositoDetail provideDepositoTitoliTitoloDetailDelegates(LabelResolver labelResolver, JalveLixManager jalveLixManager) {
    return new TitoloDepositoDetail(labelResolver, jalveLixManager);
  }

  @Provides
  @Singleton
  public static DettaglioDepositoTitoliPresenter provideDepositoTitoliDetailDelegates(LabelResolver labelResolver, JalveLixManager jalveLixManager) {
    return new DettaglioDepositoTitoliPresenter(labelResolver, jalveLixManager);
  }

  @Provides
  @Singleton
  public static GarsavexDetailPresenter provideGestionePatrimonialeDelegates(LabelResolver labelResolver, JalveLixManager jalveLixManager) {
    return new GarsavexDetailPresenter(labelResolver, jalveLixManager);
  }

  @Provides
  @Singleton
  public static MovimentoDepositoDetail provideDepositoTitoliMovimentoDetailDelegates(LabelResolver labelResolver, JalveLixManager jalveLixManager) {
    return new MovimentoDepositoDetail(labelResolver, jalveLixManager);
  }

  @Provides
  @Singleton
  public static ContoDepositoDetailPresenter provideContoDepositoDetailDelegates(LabelResolver labelResolver, JalveLixManager jalveLixManager) {
    return new ContoDepositoDetailPresenter(labelResolver, jalveLixManager);
  }

  /**
   * The six screens. Adding one means adding a case to each of the three switches, otherwise the
   * default branch throws UnsupportedOperationException.
   */
  public enum KeyValueScreen {
    DEPOSITO_TITOLI_DETAIL,
    DEPOSITO_TITOLI_TITOLO_DETAIL,
    DEPOSITO_TITOLI_MOVIMENTO_DETAIL,
    DEPOSITO_TITOLI_ORDINE_IN_ESSERE_DETAIL,
    GESTIONE_PATRIMONIALE_DETAIL,
    CONTO_DEPOSITO_DETAIL
  }
}
