/*
 * Builds the screen-level dependency holders and models on top of the managers from ManagerModule.
 * Every holder gets the same scoped manager instances, so state kept in a manager is visible
 * across the screens that use it. All provider methods here are static, so Dagger calls them
 * without a module instance. DisposizioneUseCase is the only binding without @Singleton.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import it.bps.scrigno.features.solsavan.SolsaVanModel;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;
import it.bps.scrigno.services.jalvelix.TimeSpanFilterManager;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;
import it.bps.scrigno.services.solsavan.SolsaVanManager;
import it.bps.scrigno.services.ricarichecartecontoricorrenti.RicaricheRicorrentiManager;
import it.popso.SCRIGNOapp.R;

import javax.inject.Singleton;

import app.auth.flow.AuthFlowLauncher;
import app.data.UserSession;
import app.obtemex.contract.BonificoOperations;
import app.obtemex.contract.DettaglioProvider;
import app.obtemex.contract.OperazioniVelociHandler;
import app.obtemex.contract.QuietanzaOperations;
import app.obtemex.presenter.DisposizioneUseCase;
import app.jalvelix.presenter.JalveLixDependencies;
import app.jalvelix.presenter.contodeposito.ContiDepositoDependencies;
import app.jalvelix.presenter.contodeposito.list.ContiDepositoListDependencies;
import jalvelix.depositotitoli.view.DepositoTitoliManagers;
import jalvelix.depositotitoli.view.filter.TimeSpanFilterProvider;
import jalvelix.depositotitoli.view.movimenti.TimeSpanFilterState;
import app.garsavex.gestionepatrimoniale.GarsavexAndRapportoHolder;
import app.jalvelix.presenter.shared.DetailDataSource;
import app.jalvelix.presenter.shared.DetailPresenterDependencies;
import app.jalvelix.presenter.shared.KeyValueDetailProvider;
import app.jalvelix.presenter.shared.TitleProvider;
import app.zenlerel.listeners.OperazioniVelociItemModel;
import app.zenlerel.listeners.OperazioniVelociManagerHolder;
import mirarix.detail.RicorrenzaDetailManagerHolder;
import mirarix.list.RicorrenzaListManagerHolder;
import mirarix.summary.RicorrenzaDeleteRiepilogoModel;

@Module
public class ScreenModelModule {

    @Provides
    @Singleton
    public static ContiDepositoListDependencies provideCondiDepositoFullscreenListModel(JalveLixManager jalveLixManager) {
        return new ContiDepositoListDependencies(jalveLixManager);
    }

    @Provides
    @Singleton
    public static ContiDepositoDependencies provideContoDiDepositoModel(JalveLixManager jalveLixManager, RapportoSelezionatoManager rapportoSelezionatoManager) {
        return new ContiDepositoDependencies(jalveLixManager, rapportoSelezionatoManager);
    }

    /**
     * These holders receive the same JalveLixManager and RapportoSelezionatoManager
     * instances, so a selected rapporto set through one is seen by all.
     */
    @Provides
    @Singleton
    public static DepositoTitoliManagers provideDepositoTitoliModel(JalveLixManager jalveLixManager, RapportoSelezionatoManager rapportoSelezionatoManager) {
        return new DepositoTitoliManagers(jalveLixManager, rapportoSelezionatoManager);
    }

    /**
     * Unscoped, so each injection builds a new DisposizioneUseCase, while the five collaborators
     * follow their own bindings' scopes. OperazioniVelociHandler, BonificoOperations,
     * QuietanzaOperations and DettaglioProvider must each be bindable in this component, or Dagger
     * code generation fails.
     */
    @Provides
    public static DisposizioneUseCase provideObteMexModel(OperazioniVelociHandler operazioniVelociHandler, BonificoOperations bonificoOperations, QuietanzaOperations quietanzaOperations, DettaglioProvider dettaglioProvider, UserSession userSession) {
        return new DisposizioneUseCase(operazioniVelociHandler, bonificoOperations, quietanzaOperations, dettaglioProvider, userSession);
    }

    @Provides
    @Singleton
    public static TimeSpanFilterProvider provideFilterModel(TimeSpanFilterManager timeSpanFilterManager) {
        return new TimeSpanFilterProvider(timeSpanFilterManager);
    }

    @Provides
    @Singleton
    public static GarsavexAndRapportoHolder provideGestionePatrimonialeModel(JalveLixManager jalveLixManager, RapportoSelezionatoManager rapportoSelezionatoManager) {
        return new GarsavexAndRapportoHolder(jalveLixManager, rapportoSelezionatoManager);
    }

    @Provides
    @Singleton
    public static JalveLixDependencies provideJalveLixModel(JalveLixManager jalveLixManager, RapportoSelezionatoManager rapportoSelezionatoManager) {
        return new JalveLixDependencies(jalveLixManager, rapportoSelezionatoManager);
    }

    @Provides
    @Singleton
    public static DetailPresenterDependencies provideKeyValueListWithActionModel(DetailDataSource detailDataSource, KeyValueDetailProvider keyValueDetailProvider, TitleProvider titleProvider) {
        return new DetailPresenterDependencies(detailDataSource, keyValueDetailProvider, titleProvider);
    }

    @Provides
    @Singleton
    public static TimeSpanFilterState provideMovimentiDepositoTitoliModel(JalveLixManager jalveLixManager, TimeSpanFilterManager timeSpanFilterManager) {
        return new TimeSpanFilterState(jalveLixManager, timeSpanFilterManager);
    }

    @Provides
    @Singleton
    public static OperazioniVelociItemModel provideOperazioniVelociItemModel(AuthFlowLauncher authFlowLauncher, OperazioniVelociManager operazioniVelociManager) {
        String otpDispositiveError = AndroidApplication.getAppContext().getResources().getString(R.string
                .dispositive_otp_noappinstalled);
        String otpValidationVuotoError = AndroidApplication.getAppContext().getResources().getString(R.string
                .operazioni_veloci_validazione_otp_vuoto);
        String otpValidationInvalidoError = AndroidApplication.getAppContext().getResources().getString(R.string
                .operazioni_veloci_validazione_otp_invalido);
        return new OperazioniVelociItemModel(authFlowLauncher, operazioniVelociManager, otpDispositiveError, otpValidationVuotoError, otpValidationInvalidoError);
    }

    @Provides
    @Singleton
    public static OperazioniVelociManagerHolder provideOperazioniVelociModel(OperazioniVelociManager operazioniVelociManager) {
        // Gets the same OperazioniVelociManager as OperazioniVelociItemModel above.
        return new OperazioniVelociManagerHolder(operazioniVelociManager);
    }

    @Provides
    @Singleton
    public static app.garsavex.ordiniinessere.TimeSpanFilterState provideOrdiniInEssereModel(JalveLixManager jalveLixManager, TimeSpanFilterManager timeSpanFilterManager) {
        return new app.garsavex.ordiniinessere.TimeSpanFilterState(jalveLixManager, timeSpanFilterManager);
    }

    @Provides
    @Singleton
    public static SolsaVanModel provideSolsaVanModel(SolsaVanManager solsaVanManager, RicaricheRicorrentiManager ricaricheRicorrentiManager, LabelResolver labelResolver) {
        return new SolsaVanModel(solsaVanManager, ricaricheRicorrentiManager, labelResolver);
    }

    @Provides
    @Singleton
    public static RicorrenzaDetailManagerHolder provideRicorrenzaDetailModel(RicaricheRicorrentiManager ricaricheRicorrentiManager) {
        return new RicorrenzaDetailManagerHolder(ricaricheRicorrentiManager);
    }

    @Provides
    @Singleton
    public static RicorrenzaListManagerHolder provideRicorrenzaListModel(RicaricheRicorrentiManager ricaricheRicorrentiManager) {
        return new RicorrenzaListManagerHolder(ricaricheRicorrentiManager);
    }

    @Provides
    @Singleton
    public static RicorrenzaDeleteRiepilogoModel provideRiepilogoFooterModel(RicaricheRicorrentiManager ricaricheRicorrentiManager) {
        return new RicorrenzaDeleteRiepilogoModel(ricaricheRicorrentiManager);
    }
}
