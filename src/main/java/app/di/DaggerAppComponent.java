/*
 * Builds the app's dependency graph for the AppComponent interface out of seven modules. Builder
 * collects or defaults those modules, and the private constructor keeps three of them and passes
 * five to initialize(), which chains factory providers together. Most managers, models and helpers
 * sit behind DoubleCheck providers, so each one is made on the first get() and that same object is
 * returned for the life of this component. The rubrica, TelsaLia, bonifico, MAV, profilo,
 * quietanza and documenti identità managers are instead rebuilt over the shared RestAdapter
 * whenever they are asked for. The create* methods and their getter aliases assemble view models
 * and a use case at call time, and the inject methods push these objects into fragment fields
 * through the MembersInjector helpers. Every provider field and alias is filled by the end of the
 * constructor.
 */
package app.di;

import dagger.internal.DoubleCheck;

import it.bps.scrigno.features.bonifico.RiepilogoBonificoFragment;
import it.bps.scrigno.features.bonifico.RiepilogoBonificoFragment_MembersInjector;
import it.bps.scrigno.features.common.AddInRubricaConfirmationFragment_MembersInjector;
import it.bps.scrigno.features.common.DispositivaViewModel;
import it.bps.scrigno.features.common.AddInRubricaFragment;
import it.bps.scrigno.features.common.AddInRubricaFragment_MembersInjector;
import it.bps.scrigno.features.controllare.ControllareFragment;
import it.bps.scrigno.features.controllare.ControllareFragment_MembersInjector;
import it.bps.scrigno.features.controllare.ControllareViewModel;
import it.bps.scrigno.features.configurazione.ConfigurazioneInizialeFragment;
import it.bps.scrigno.features.configurazione.ConfigurazioneInizialeFragment_MembersInjector;
import it.bps.scrigno.features.dettaglio.DettaglioCartaFragment;
import it.bps.scrigno.features.dettaglio.DettaglioCartaFragment_MembersInjector;
import it.bps.scrigno.features.help.ChiamaHelpFragment;
import it.bps.scrigno.features.help.ChiamaHelpFragment_MembersInjector;
import it.bps.scrigno.features.imageprocessing.CyvarenFullCaptureFragment;
import it.bps.scrigno.features.imageprocessing.CyvarenFullCaptureFragment_MembersInjector;
import it.bps.scrigno.features.imageprocessing.CyvarenFullCaptureViewModel;
import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;
import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment_MembersInjector;
import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.titolodetail.GestionePatrimonialeTitoloDetailFragment;
import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.titolodetail.GestionePatrimonialeTitoloDetailFragment_MembersInjector;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.features.pagare.PagareFragment_MembersInjector;
import it.bps.scrigno.features.profilo.ProfiloFragment;
import it.bps.scrigno.features.profilo.ProfiloFragment_MembersInjector;
import it.bps.scrigno.features.profilo.ProfiloISCFragment;
import it.bps.scrigno.features.profilo.ProfiloISCFragment_MembersInjector;
import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationFragment;
import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationFragment_MembersInjector;
import it.bps.scrigno.features.profilo.ProfiloUploadDocuments;
import it.bps.scrigno.features.profilo.ProfiloUploadDocuments_MembersInjector;
import it.bps.scrigno.features.profilo.ProtezioneCarteFragment;
import it.bps.scrigno.features.profilo.ProtezioneCarteFragment_MembersInjector;
import it.bps.scrigno.features.ricercarefiliali.ZalronexFragment;
import it.bps.scrigno.features.ricercarefiliali.ZalronexFragment_MembersInjector;
import it.bps.scrigno.features.rubrica.RubricaListFragment;
import it.bps.scrigno.features.rubrica.RubricaListFragment_MembersInjector;
import it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment;
import it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment_MembersInjector;
import it.bps.scrigno.features.zalratec.ZalraTecFragment;
import it.bps.scrigno.features.zalratec.ZalraTecFragment_MembersInjector;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ChiamaHelpViewModelFactory;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ConfigurazioneInizialeViewModelFactory;
import it.bps.scrigno.helpers.dependency.ViewModelModule_DettaglioCartaViewModelFactory;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProfiloStrongAuthenticationViewModelFactory;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideGestionePatrimonialeTitoloDetailViewModelFactory;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvidePagareViewModelFactory;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ZalronexViewModelFactory;
import it.bps.scrigno.services.documentiidentita.DocumentiIdentitaAPIService;
import it.bps.scrigno.services.documentiidentita.DocumentiIdentitaManager;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaViewModel;
import it.bps.scrigno.features.configurazione.SalvaUsernameViewModel;
import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel;
import it.bps.scrigno.features.login.LoginViewModel;
import it.bps.scrigno.features.solsavan.SolsaVanModel;
import it.bps.scrigno.helpers.application.AppConfig;
import it.bps.scrigno.helpers.delegate.Navigator_Factory;
import it.bps.scrigno.helpers.dependency.APIServiceModule_ProvideBraraRenAPIServiceFactory;
import it.bps.scrigno.helpers.dependency.APIServiceModule_ProvideCartaAPIServiceFactory;
import it.bps.scrigno.helpers.dependency.APIServiceModule_ProvideDettaglioContoAPIServiceFactory;
import it.bps.scrigno.helpers.dependency.APIServiceModule_ProvideZalronexAPIServiceFactory;
import it.bps.scrigno.helpers.dependency.APIServiceModule_ProvideFingerprintAPIServiceFactory;
import it.bps.scrigno.helpers.dependency.APIServiceModule_ProvideLoginAPIServiceFactory;
import it.bps.scrigno.helpers.dependency.APIServiceModule_ProvideLogoutAPIServiceFactory;
import it.bps.scrigno.helpers.dependency.APIServiceModule_ProvidePagareAPIServiceFactory;
import it.bps.scrigno.helpers.dependency.APIServiceModule_ProvideGarteVoAPIServiceFactory;
import it.bps.scrigno.helpers.dependency.APIServiceModule_ProvideZalraTecAPIServiceFactory;
import it.bps.scrigno.helpers.dependency.APIServiceModule_ProvideUtenteAPIServiceFactory;
import it.bps.scrigno.helpers.dependency.DisposizioneDelegateModule_ProvideDisposizioneAggiungiAdOperazioneVelociDelegateFactory;
import it.bps.scrigno.helpers.dependency.DisposizioneDelegateModule_ProvideDisposizioneCondividiDelegateFactory;
import it.bps.scrigno.helpers.dependency.DisposizioneDelegateModule_ProvideDisposizioneDettaglioDelegateFactory;
import it.bps.scrigno.helpers.dependency.DisposizioneDelegateModule_ProvideDisposizioneRipetiDelegateFactory;
import it.bps.scrigno.helpers.dependency.HelperModule_ProvideDataManagerFactory;
import it.bps.scrigno.helpers.dependency.HelperModule_ProvideResourceProviderFactory;
import it.bps.scrigno.helpers.dependency.HelperModule_ProvideSharedPreferencesManagerFactory;
import it.bps.scrigno.helpers.dependency.HelperModule_ProvideWConstantsFactory;
import it.bps.scrigno.helpers.dependency.KeyValuesWithActionModule;
import it.bps.scrigno.helpers.dependency.KeyValuesWithActionModule_ProvideCondividiDelegateFactory;
import it.bps.scrigno.helpers.dependency.KeyValuesWithActionModule_ProvideKeyValueDetailDelegateFactory;
import it.bps.scrigno.helpers.dependency.KeyValuesWithActionModule_ProvideTitleDelegateFactory;
import it.bps.scrigno.helpers.dependency.ModelModule_ProvideCondiDepositoFullscreenListModelFactory;
import it.bps.scrigno.helpers.dependency.ModelModule_ProvideContoDiDepositoModelFactory;
import it.bps.scrigno.helpers.dependency.ModelModule_ProvideDepositoTitoliModelFactory;
import it.bps.scrigno.helpers.dependency.ModelModule_ProvideObteMexModelFactory;
import it.bps.scrigno.helpers.dependency.ModelModule_ProvideFilterModelFactory;
import it.bps.scrigno.helpers.dependency.ModelModule_ProvideGestionePatrimonialeModelFactory;
import it.bps.scrigno.helpers.dependency.ModelModule_ProvideJalveLixModelFactory;
import it.bps.scrigno.helpers.dependency.ModelModule_ProvideKeyValueListWithActionModelFactory;
import it.bps.scrigno.helpers.dependency.ModelModule_ProvideMovimentiDepositoTitoliModelFactory;
import it.bps.scrigno.helpers.dependency.ModelModule_ProvideOperazioniVelociItemModelFactory;
import it.bps.scrigno.helpers.dependency.ModelModule_ProvideOperazioniVelociModelFactory;
import it.bps.scrigno.helpers.dependency.ModelModule_ProvideOrdiniInEssereModelFactory;
import it.bps.scrigno.helpers.dependency.ModelModule_ProvideSolsaVanModelFactory;
import it.bps.scrigno.helpers.dependency.ModelModule_ProvideRicorrenzaDetailModelFactory;
import it.bps.scrigno.helpers.dependency.ModelModule_ProvideRicorrenzaListModelFactory;
import it.bps.scrigno.helpers.dependency.ModelModule_ProvideRiepilogoFooterModelFactory;
import it.bps.scrigno.helpers.dependency.RestAdapterModule_ProvideRestAdapterFactory;
import it.bps.scrigno.helpers.dependency.RestAdapterModule_ProvideRestAdapterZalronexFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideBraraRenManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideSymerixManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideDrateTiaManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideBpsAuthManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideCartaManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideContoManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideDispositiveManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideZalronexAtmManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideFingerprintManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideImpostazioniManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideJalveLixManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideLoginManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideLogoutManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideOperazioniVelociManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvidePagareManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideGarteVoManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideRapportoSelezionatoManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideSolsaVanManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideRicaricheRicorrentiManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideRipetiManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideZalraTecManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideTimeSpanFilterManagerFactory;
import it.bps.scrigno.helpers.dependency.ServiceManagerModule_ProvideUtenteManagerFactory;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideDispositivaViewModelFactory;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideGestionePatrimonialeViewModelFactory;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideLoginViewModelFactory;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideRiepiloBonificoViewModelFactory;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideRiepilogoDispositivaViewModelFactory;
import it.bps.scrigno.helpers.dependency.ViewModelModule_SalvaUsernameModelFactory;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.brararen.BraraRenAPIService;
import it.bps.scrigno.services.brararen.BraraRenManager;
import it.bps.scrigno.services.symerix.SymerixAPIService;
import it.bps.scrigno.services.symerix.SymerixAPIService_Factory;
import it.bps.scrigno.services.symerix.SymerixManager;
import it.bps.scrigno.services.dratetia.DrateTiaAPIService;
import it.bps.scrigno.services.dratetia.DrateTiaAPIService_Factory;
import it.bps.scrigno.services.dratetia.DrateTiaManager;
import it.bps.scrigno.services.bonifico.BonificoAPIService;
import it.bps.scrigno.services.bonifico.BonificoManager;
import it.bps.scrigno.services.carte.CartaAPIService;
import it.bps.scrigno.services.carte.CartaManager;
import it.bps.scrigno.services.conto.ContoAPIService;
import it.bps.scrigno.services.conto.ContoManager;
import it.bps.scrigno.services.dispositive.DispositiveAPIService;
import it.bps.scrigno.services.dispositive.DispositiveAPIService_Factory;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.fingerprint.FingerprintAPIService;
import it.bps.scrigno.services.fingerprint.FingerprintManager;
import it.bps.scrigno.services.impostazioni.ImpostazioniAPIService;
import it.bps.scrigno.services.impostazioni.ImpostazioniAPIService_Factory;
import it.bps.scrigno.services.impostazioni.ImpostazioniManager;
import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;
import it.bps.scrigno.services.jalvelix.TimeSpanFilterManager;
import it.bps.scrigno.services.login.LoginAPIService;
import it.bps.scrigno.services.login.LoginManager;
import it.bps.scrigno.services.logout.LogoutAPIService;
import it.bps.scrigno.services.logout.LogoutManager;
import it.bps.scrigno.services.mav.MavAPIService;
import it.bps.scrigno.services.mav.MavManager;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;
import it.bps.scrigno.services.pagare.PagareAPIService;
import it.bps.scrigno.services.pagare.PagareManager;
import it.bps.scrigno.services.gartevo.GarteVoAPIService;
import it.bps.scrigno.services.gartevo.GarteVoManager;
import it.bps.scrigno.services.profilo.ProfiloAPIService;
import it.bps.scrigno.services.profilo.ProfiloManager;
import it.bps.scrigno.services.quietanza.QuietanzaAPIService;
import it.bps.scrigno.services.quietanza.QuietanzaManager;
import it.bps.scrigno.services.solsavan.SolsaVanManager;
import it.bps.scrigno.services.telsalia.TelsaLiaAPIService;
import it.bps.scrigno.services.telsalia.TelsaLiaManager;
import it.bps.scrigno.services.ricarichecartecontoricorrenti.RicaricheRicorrentiManager;
import it.bps.scrigno.services.ricarichecartecontoricorrenti.RicaricheRicorrentiManager_Factory;
import it.bps.scrigno.services.ricercarefiliali.ZalronexAtmAPIService;
import it.bps.scrigno.services.ricercarefiliali.ZalronexAtmManager;
import it.bps.scrigno.services.zalratec.ZalraTecAPIService;
import it.bps.scrigno.services.zalratec.ZalraTecManager;
import it.bps.scrigno.services.rubrica.RubricaAPIService;
import it.bps.scrigno.services.rubrica.RubricaManager;
import it.bps.scrigno.services.utente.UtenteAPIService;
import it.bps.scrigno.services.utente.UtenteManager;

import app.auth.flow.AuthFlowLauncher;
import app.data.UserPreferences;
import app.data.UserSession;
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
import app.navigation.ActivityNavigator;
import app.zenlerel.listeners.OperazioniVelociItemModel;
import app.zenlerel.listeners.OperazioniVelociManagerHolder;
import mirarix.detail.RicorrenzaDetailManagerHolder;
import mirarix.list.RicorrenzaListManagerHolder;
import mirarix.summary.RicorrenzaDeleteRiepilogoModel;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * Instances can only come from builder(), because the constructor is private. Each instance owns
 * its own DoubleCheck providers, so two components built separately never share singletons, even
 * when they are built from the same module objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The one UserSession of this component, created through CoreModule by HelperModule's data
   * manager factory. Nearly every view model factory and inject method reads it. The JalveLix and
   * RicaricheRicorrenti manager factories also capture this provider object, which is why
   * initialize() assigns it before anything else.
   */
  public Provider<UserSession> dataManagerProvider;

  public Provider<LoginAPIService> loginAPIServiceProvider;

  public Provider<LoginManager> loginManagerProvider;

  public Provider<UtenteAPIService> utenteAPIServiceProvider;

  public Provider<UtenteManager> utenteManagerProvider;

  public Provider<DispositiveAPIService> dispositiveAPIServiceProvider;

  public Provider<DispositiveManager> dispositiveManagerProvider;

  public Provider<ContoAPIService> dettaglioContoAPIServiceProvider;

  public Provider<ContoManager> contoManagerProvider;

  public Provider<CartaAPIService> cartaAPIServiceProvider;

  public Provider<CartaManager> cartaManagerProvider;

  public Provider<UserPreferences> sharedPreferencesManagerProvider;

  public Provider<RapportoSelezionatoManager> rapportoSelezionatoManagerProvider;

  /**
   * The single LabelResolver, built with no module argument. It is handed to the JalveLix,
   * SolsaVan and auth-flow managers, to the SolsaVan model, to the three key-value delegates, and
   * to the login, gestione patrimoniale, configurazione and obtemex paths. Because all of them
   * capture this one provider, they all resolve labels through the same object.
   */
  public Provider<LabelResolver> resourceProvider;

  public Provider<BraraRenAPIService> braraRenAPIServiceProvider;

  public Provider<BraraRenManager> braraRenManagerProvider;

  public Provider<DrateTiaAPIService> drateTiaAPIServiceProvider;

  public Provider<DrateTiaManager> drateTiaManagerProvider;

  public Provider<LogoutAPIService> logoutAPIServiceProvider;

  public Provider<LogoutManager> logoutManagerProvider;

  public Provider<PagareAPIService> pagareAPIServiceProvider;

  public Provider<PagareManager> pagareManagerProvider;

  public Provider<SymerixAPIService> symerixAPIServiceProvider;

  public Provider<SymerixManager> symerixManagerProvider;

  /**
   * One cached OperazioniVelociManager, shared by the holder model, the item model, the riepilogo
   * dispositiva view model and all four delegates assembled in createObteMexModel(). Every one of
   * these consumers therefore works on the same manager object.
   */
  public Provider<OperazioniVelociManager> operazioniVelociManagerProvider;

  /**
   * The JalveLix manager is built from the main RestAdapter, the LabelResolver and the
   * UserSession. Ten model and delegate bindings in initialize() capture this provider, so the
   * deposito titoli, gestione patrimoniale, conto deposito and key-value screens all go through
   * one instance.
   */
  public Provider<JalveLixManager> jalveLixManagerProvider;

  public Provider<DepositoTitoliManagers> depositoTitoliModelProvider;

  public Provider<ImpostazioniAPIService> impostazioniAPIServiceProvider;

  public Provider<ImpostazioniManager> impostazioniManagerProvider;

  public Provider<FingerprintAPIService> fingerprintAPIServiceProvider;

  public Provider<FingerprintManager> fingerprintManagerProvider;

  /**
   * Separate adapter type for the branch/ATM search. Only ZalronexAtmAPIService uses it; every
   * other API service shares restAdapterProvider.
   */
  public Provider<ZalronexAdapterModule> restAdapterZalronexProvider;

  public Provider<ZalronexAtmAPIService> zalronexAPIServiceProvider;

  public Provider<ZalronexAtmManager> zalronexAtmManagerProvider;

  public Provider<OperazioniVelociManagerHolder> operazioniVelociModelProvider;

  /**
   * Assigned inside the argument list of the operazioniVelociItemModelProvider binding rather than
   * in a statement of its own. It stays null until initialize() reaches that binding, and only
   * then can the constructor copy it into bpsAuthManagerProvider.
   */
  public Provider<AuthFlowLauncher> authFlowLauncherProvider;

  public Provider<OperazioniVelociItemModel> operazioniVelociItemModelProvider;

  public Provider<SolsaVanManager> solsaVanManagerProvider;

  /**
   * Built by RicaricheRicorrentiManager_Factory straight from the RestAdapter and the UserSession,
   * without going through ManagerModule. The SolsaVan model and the three ricorrenza models take
   * this one cached instance, so they share one RicaricheRicorrentiManager.
   */
  public Provider<RicaricheRicorrentiManager> ricaricheRicorrentiManagerProvider;

  public Provider<SolsaVanModel> solsaVanModelProvider;

  public Provider<ActivityNavigator> navigatorProvider;

  public Provider<RicorrenzaDetailManagerHolder> ricorrenzaDetailModelProvider;

  public Provider<RicorrenzaListManagerHolder> ricorrenzaListModelProvider;

  public Provider<RicorrenzaDeleteRiepilogoModel> riepilogoFooterModelProvider;

  public Provider<GarteVoAPIService> garteVoAPIServiceProvider;

  public Provider<GarteVoManager> garteVoManagerProvider;

  public Provider<JalveLixDependencies> jalveLixModelProvider;

  public Provider<GarsavexAndRapportoHolder> gestionePatrimonialeModelProvider;

  public Provider<DetailDataSource> condividiDelegateProvider;

  public Provider<KeyValueDetailProvider> keyValueDetailDelegateProvider;

  public Provider<TitleProvider> titleDelegateProvider;

  public Provider<DetailPresenterDependencies> keyValueListWithActionModelProvider;

  /**
   * A single TimeSpanFilterManager with no inputs. The movimenti, filter and ordini in essere
   * models all capture this provider, so the filter model holds the very manager object that the
   * two list models hold.
   */
  public Provider<TimeSpanFilterManager> timeSpanFilterManagerProvider;

  public Provider<TimeSpanFilterState> movimentiDepositoTitoliModelProvider;

  public Provider<TimeSpanFilterProvider> filterModelProvider;

  /**
   * The ordini in essere model has a TimeSpanFilterState type from the app.garsavex.ordiniinessere
   * package. It is not the imported type held by movimentiDepositoTitoliModelProvider, so the two
   * providers cannot stand in for each other.
   */
  public Provider<app.garsavex.ordiniinessere.TimeSpanFilterState>
      ordiniInEssereModelProvider;

  public Provider<ContiDepositoDependencies> contoDiDepositoModelProvider;

  public Provider<ContiDepositoListDependencies>
      condiDepositoFullscreenListModelProvider;

  public Provider<ZalraTecAPIService> zalraTecAPIServiceProvider;

  public Provider<ZalraTecManager> zalraTecManagerProvider;

  /**
   * Stored because createObteMexModel() passes this module to all four delegate provide methods on
   * every call, long after initialize() has finished.
   */
  public final DispositiveDelegatesModule disposizioneDelegateModule;

  /**
   * Stored because createObteMexModel() calls provideRipetiManager on this module once per
   * delegate, which makes four calls each time the use case is built. initialize() also receives
   * the module as a parameter to build the cached managers.
   */
  public final ManagerModule serviceManagerModule;

  /**
   * Every ViewModelModule provide method called by the create and inject methods takes this module
   * at call time. By contrast, ApiServiceModule, RestAdapterModule, CoreModule and
   * KeyValuesWithActionModule are only needed while initialize() builds factories, so none of them
   * is stored.
   */
  public final ViewModelModule applicationModule;

  public Provider<AppConfig> appConfigProvider;

  /**
   * The main cached RestAdapter. The API service factories capture it during initialize(), and the
   * per-call manager methods and the ProfiloUploadDocuments injection call get() on it each time.
   * This is why they all reuse one adapter even though their managers are new.
   */
  public Provider<RestAdapter> restAdapterProvider;

  /*
   * The same bindings under the names the screens read them by. Each is the very provider above,
   * so a screen that reads one name shares the instance with a screen that reads the other.
   */
  public ViewModelModule viewModelModule;

  public Provider<LabelResolver> labelResolverProvider;

  public Provider<LabelResolver> resourceProviderProvider;

  public Provider<LabelResolver> sharedDependencyProvider;

  public Provider<UserSession> dataManager;

  public Provider<UserSession> userSessionProvider;

  public Provider<UserSession> configurationProvider;

  public Provider<UserSession> managerProvider;

  public Provider<UserPreferences> userPreferencesProvider;

  public Provider<UserPreferences> sharedPrefsManagerProvider;

  public Provider<DispositiveManager> dispositiveManager;

  public Provider<UtenteManager> utenteManager;

  public Provider<RestAdapter> restAdapter;

  public Provider<RestAdapter> apiClientProvider;

  public Provider<AuthFlowLauncher> bpsAuthManagerProvider;

  public Provider<DepositoTitoliManagers> depositoTitoliManagersProvider;

  public Provider<ContiDepositoListDependencies> contiDepositoListDependenciesProvider;

  public Provider<ContiDepositoDependencies> interactorProvider;

  public Provider<RicorrenzaDetailManagerHolder> detailManagerHolderProvider;

  public Provider<RicorrenzaListManagerHolder> listManagerHolderProvider;

  public Provider<RicorrenzaDeleteRiepilogoModel> deleteRiepilogoModelProvider;

  public Provider<DetailPresenterDependencies> detailPresenterDependenciesProvider;

  public Provider<JalveLixManager> garsavexManagerProvider;

  public Provider<RapportoSelezionatoManager> garsavexStoreProvider;

  public Provider<TimeSpanFilterState> movimentiModelProvider;

  public Provider<app.garsavex.ordiniinessere.TimeSpanFilterState> ordiniInEssereModel;

  /**
   * The order of steps matters here. The three module fields are stored first, initialize() then
   * fills the provider fields, and only after that are the aliases copied. An alias copies the
   * field's current value, not a link to the field, so one assigned before initialize() would stay
   * null for good.
   */
  private DaggerAppComponent(
      ViewModelModule applicationModuleParam,
      ManagerModule serviceManagerModuleParam,
      ApiServiceModule apiServiceModuleParam,
      RestAdapterModule restAdapterModuleParam,
      CoreModule coreModuleParam,
      DispositiveDelegatesModule disposizioneDelegateModuleParam,
      KeyValuesWithActionModule keyValuesWithActionModuleParam) {
    this.applicationModule = applicationModuleParam;
    this.disposizioneDelegateModule = disposizioneDelegateModuleParam;
    this.serviceManagerModule = serviceManagerModuleParam;
    initialize(
        serviceManagerModuleParam,
        apiServiceModuleParam,
        restAdapterModuleParam,
        coreModuleParam,
        keyValuesWithActionModuleParam);
    // From here on, each assignment copies a provider object that initialize() has already built.
    // If a source field such as resourceProvider were reassigned later, its aliases
    // (labelResolverProvider, resourceProviderProvider, sharedDependencyProvider) would keep
    // pointing at the old provider.
    this.viewModelModule = applicationModuleParam;
    this.labelResolverProvider = resourceProvider;
    this.resourceProviderProvider = resourceProvider;
    this.sharedDependencyProvider = resourceProvider;
    this.dataManager = dataManagerProvider;
    this.userSessionProvider = dataManagerProvider;
    this.configurationProvider = dataManagerProvider;
    this.managerProvider = dataManagerProvider;
    this.userPreferencesProvider = sharedPreferencesManagerProvider;
    this.sharedPrefsManagerProvider = sharedPreferencesManagerProvider;
    this.dispositiveManager = dispositiveManagerProvider;
    this.utenteManager = utenteManagerProvider;
    this.restAdapter = restAdapterProvider;
    this.apiClientProvider = restAdapterProvider;
    // This copy is non-null only because initialize() assigned authFlowLauncherProvider inside the
    // operazioni veloci item model expression before this point.
    this.bpsAuthManagerProvider = authFlowLauncherProvider;
    this.depositoTitoliManagersProvider = depositoTitoliModelProvider;
    this.contiDepositoListDependenciesProvider = condiDepositoFullscreenListModelProvider;
    this.interactorProvider = contoDiDepositoModelProvider;
    this.detailManagerHolderProvider = ricorrenzaDetailModelProvider;
    this.listManagerHolderProvider = ricorrenzaListModelProvider;
    this.deleteRiepilogoModelProvider = riepilogoFooterModelProvider;
    this.detailPresenterDependenciesProvider = keyValueListWithActionModelProvider;
    this.garsavexManagerProvider = jalveLixManagerProvider;
    this.garsavexStoreProvider = rapportoSelezionatoManagerProvider;
    this.movimentiModelProvider = movimentiDepositoTitoliModelProvider;
    this.ordiniInEssereModel = ordiniInEssereModelProvider;
  }

  /**
   * The only entry point. Any module the caller does not set is filled in by Builder.build() with
   * a default or with one of its alias fields.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached. Each call makes a new TelsaLiaAPIService and a new TelsaLiaManager over the cached
   * RestAdapter. RubricaModifyDetailFragment takes its ricarica manager from here, so two
   * injections give that fragment two separate managers.
   */
  public final TelsaLiaManager telsaLiaManager() {
    return new TelsaLiaManager(new TelsaLiaAPIService(restAdapterProvider.get()));
  }

  /**
   * Not cached. Every call builds a new RubricaAPIService and RubricaManager on the shared
   * adapter. It is reached through getRubricaManager(), newRubricaManager() and repository(), and
   * from four inject methods. injectRiepilogoBonificoFragment calls it twice, so one fragment ends
   * up holding two different RubricaManager objects.
   */
  public final RubricaManager rubricaManager() {
    return new RubricaManager(new RubricaAPIService(restAdapterProvider.get()));
  }

  /**
   * A new manager on every call. createObteMexModel() calls this once for each of its four
   * delegates, and the riepilogo bonifico injection calls it once more. As a result, none of those
   * consumers share a BonificoManager with another.
   */
  public final BonificoManager bonificoManager() {
    return new BonificoManager(new BonificoAPIService(restAdapterProvider.get()));
  }

  /**
   * Like bonificoManager(): createObteMexModel() calls this twice and gets two
   * separate MavManager instances.
   */
  public final MavManager mavManager() {
    return new MavManager(new MavAPIService(restAdapterProvider.get()));
  }

  /**
   * A new ProfiloManager on every call. The ZalraTec, strong authentication and ProfiloISC
   * injections and getProfiloManager() each receive their own instance.
   */
  public final ProfiloManager profiloManager() {
    return new ProfiloManager(new ProfiloAPIService(restAdapterProvider.get()));
  }

  /**
   * A new manager on every call. getQuietanzaManager() and newQuietanzaManager() both end here and
   * behave the same way, and the riepilogo bonifico view model also gets its own quietanza
   * manager.
   */
  public final QuietanzaManager quietanzaManager() {
    return new QuietanzaManager(new QuietanzaAPIService(restAdapterProvider.get()));
  }

  // Intermediate providers are stored in fields as they are created, so later bindings can share them.
  private void initialize(
      final ManagerModule serviceManagerModuleParam,
      final ApiServiceModule apiServiceModuleParam,
      final RestAdapterModule restAdapterModuleParam,
      final CoreModule coreModuleParam,
      final KeyValuesWithActionModule keyValuesWithActionModuleParam) {
    // The UserSession comes first because the JalveLix and RicaricheRicorrenti factories below
    // capture this field's value when they are created. DoubleCheck only defers the call into each
    // wrapped factory until that provider's first get(); the provider objects themselves are
    // chained here, so a field read before it is assigned would pass null.
    this.dataManagerProvider =
        DoubleCheck.provider(HelperModule_ProvideDataManagerFactory.create(coreModuleParam));
    // This block must stay first among the network bindings. The nested assignments set
    // appConfigProvider and restAdapterProvider as a side effect. Every later factory reads those
    // fields, and if it ran earlier it would capture a null provider and fail on first use. The
    // zalronex adapter also reuses appConfigProvider, so both adapters see one AppConfig.
    this.loginManagerProvider =
        DoubleCheck.provider(
            ServiceManagerModule_ProvideLoginManagerFactory.create(
                serviceManagerModuleParam,
                loginAPIServiceProvider = DoubleCheck.provider(
                    APIServiceModule_ProvideLoginAPIServiceFactory.create(
                        apiServiceModuleParam,
                        restAdapterProvider = DoubleCheck.provider(
                            RestAdapterModule_ProvideRestAdapterFactory.create(
                                restAdapterModuleParam,
                                appConfigProvider = DoubleCheck.provider(HelperModule_ProvideWConstantsFactory.create(coreModuleParam))))))));
    // From this binding on, each assignment inside an argument list does two jobs: it stores the
    // API service provider in its field and hands that same provider to the manager factory. Here
    // UtenteAPIService gets its own DoubleCheck, as the module-built API services below do.
    this.utenteManagerProvider =
        DoubleCheck.provider(
            ServiceManagerModule_ProvideUtenteManagerFactory.create(
                serviceManagerModuleParam,
                utenteAPIServiceProvider = DoubleCheck.provider(
                    APIServiceModule_ProvideUtenteAPIServiceFactory.create(
                        apiServiceModuleParam, restAdapterProvider))));
    // This API service comes straight from DispositiveAPIService_Factory with only the
    // RestAdapter, and ApiServiceModule is not involved. The manager built from it is wrapped in
    // DoubleCheck like the others.
    this.dispositiveManagerProvider =
        DoubleCheck.provider(
            ServiceManagerModule_ProvideDispositiveManagerFactory.create(
                serviceManagerModuleParam,
                dispositiveAPIServiceProvider = DispositiveAPIService_Factory.create(restAdapterProvider)));
    this.contoManagerProvider =
        DoubleCheck.provider(
            ServiceManagerModule_ProvideContoManagerFactory.create(
                serviceManagerModuleParam,
                dettaglioContoAPIServiceProvider = DoubleCheck.provider(
                    APIServiceModule_ProvideDettaglioContoAPIServiceFactory.create(
                        apiServiceModuleParam, restAdapterProvider))));
    this.cartaManagerProvider =
        DoubleCheck.provider(
            ServiceManagerModule_ProvideCartaManagerFactory.create(
                serviceManagerModuleParam,
                cartaAPIServiceProvider = DoubleCheck.provider(
                    APIServiceModule_ProvideCartaAPIServiceFactory.create(
                        apiServiceModuleParam, restAdapterProvider))));
    this.sharedPreferencesManagerProvider =
        DoubleCheck.provider(
            HelperModule_ProvideSharedPreferencesManagerFactory.create(coreModuleParam));
    // The same RapportoSelezionatoManager instance is later given to the deposito titoli,
    // garsavex, gestione patrimoniale and conto deposito models. A selection made through one is
    // the object the others read.
    this.rapportoSelezionatoManagerProvider =
        DoubleCheck.provider(ServiceManagerModule_ProvideRapportoSelezionatoManagerFactory.create());
    // This must precede the JalveLix, bps auth, SolsaVan and key-value delegate bindings, because
    // each of them captures resourceProvider as an argument and would hold null if it ran first.
    this.resourceProvider =
        DoubleCheck.provider(HelperModule_ProvideResourceProviderFactory.create());
    this.braraRenManagerProvider =
        DoubleCheck.provider(
            ServiceManagerModule_ProvideBraraRenManagerFactory.create(
                serviceManagerModuleParam,
                braraRenAPIServiceProvider = DoubleCheck.provider(
                    APIServiceModule_ProvideBraraRenAPIServiceFactory.create(
                        apiServiceModuleParam, restAdapterProvider))));
    // Like the dispositive binding, DrateTia, Symerix and Impostazioni API services use their
    // plain factories without DoubleCheck. Only their managers are single instances.
    this.drateTiaManagerProvider =
        DoubleCheck.provider(
            ServiceManagerModule_ProvideDrateTiaManagerFactory.create(
                serviceManagerModuleParam,
                drateTiaAPIServiceProvider = DrateTiaAPIService_Factory.create(restAdapterProvider)));
    this.logoutManagerProvider =
        DoubleCheck.provider(
            ServiceManagerModule_ProvideLogoutManagerFactory.create(
                serviceManagerModuleParam,
                logoutAPIServiceProvider = DoubleCheck.provider(
                    APIServiceModule_ProvideLogoutAPIServiceFactory.create(
                        apiServiceModuleParam, restAdapterProvider))));
    this.pagareManagerProvider =
        DoubleCheck.provider(
            ServiceManagerModule_ProvidePagareManagerFactory.create(
                serviceManagerModuleParam,
                pagareAPIServiceProvider = DoubleCheck.provider(
                    APIServiceModule_ProvidePagareAPIServiceFactory.create(
                        apiServiceModuleParam, restAdapterProvider))));
    this.symerixManagerProvider =
        DoubleCheck.provider(
            ServiceManagerModule_ProvideSymerixManagerFactory.create(
                serviceManagerModuleParam,
                symerixAPIServiceProvider = SymerixAPIService_Factory.create(restAdapterProvider)));
    // This manager takes the RestAdapter directly rather than an API service provider;
    // SolsaVan and RicaricheRicorrenti below do the same.
    this.operazioniVelociManagerProvider =
        DoubleCheck.provider(
            ServiceManagerModule_ProvideOperazioniVelociManagerFactory.create(
                serviceManagerModuleParam, restAdapterProvider));
    // The three providers passed here are all assigned above this point. Everything below that
    // needs JalveLix data captures jalveLixManagerProvider, so this binding has to stay ahead of
    // all of them.
    this.jalveLixManagerProvider =
        DoubleCheck.provider(
            ServiceManagerModule_ProvideJalveLixManagerFactory.create(
                serviceManagerModuleParam, restAdapterProvider, resourceProvider, dataManagerProvider));
    // Pairs the cached JalveLix manager with the shared RapportoSelezionatoManager. The JalveLix,
    // gestione patrimoniale and conto deposito models take exactly these two providers too, so all
    // four models wrap the same two objects.
    this.depositoTitoliModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideDepositoTitoliModelFactory.create(
                jalveLixManagerProvider, rapportoSelezionatoManagerProvider));
    this.impostazioniManagerProvider =
        DoubleCheck.provider(
            ServiceManagerModule_ProvideImpostazioniManagerFactory.create(
                serviceManagerModuleParam,
                impostazioniAPIServiceProvider = ImpostazioniAPIService_Factory.create(restAdapterProvider)));
    this.fingerprintManagerProvider =
        DoubleCheck.provider(
            ServiceManagerModule_ProvideFingerprintManagerFactory.create(
                serviceManagerModuleParam,
                fingerprintAPIServiceProvider = DoubleCheck.provider(
                    APIServiceModule_ProvideFingerprintAPIServiceFactory.create(
                        apiServiceModuleParam, restAdapterProvider))));
    // Three providers are built in one expression, and each one is cached separately: the zalronex
    // adapter from RestAdapterModule and appConfigProvider, the ATM API service, and the ATM
    // manager. This chain is the only consumer of restAdapterZalronexProvider.
    this.zalronexAtmManagerProvider =
        DoubleCheck.provider(
            ServiceManagerModule_ProvideZalronexAtmManagerFactory.create(
                serviceManagerModuleParam,
                zalronexAPIServiceProvider = DoubleCheck.provider(
                    APIServiceModule_ProvideZalronexAPIServiceFactory.create(
                        apiServiceModuleParam,
                        restAdapterZalronexProvider = DoubleCheck.provider(
                            RestAdapterModule_ProvideRestAdapterZalronexFactory.create(
                                restAdapterModuleParam, appConfigProvider))))));
    this.operazioniVelociModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideOperazioniVelociModelFactory.create(
                operazioniVelociManagerProvider));
    // The auth flow launcher is created here, from ManagerModule and the LabelResolver, and is
    // passed together with the operazioni veloci manager. The only other reader of it in this
    // class is the constructor's bpsAuthManagerProvider alias.
    this.operazioniVelociItemModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideOperazioniVelociItemModelFactory.create(
                authFlowLauncherProvider = DoubleCheck.provider(
                    ServiceManagerModule_ProvideBpsAuthManagerFactory.create(serviceManagerModuleParam,
                        resourceProvider)),
                operazioniVelociManagerProvider));
    // Like the operazioni veloci manager, this one takes the RestAdapter provider directly; unlike
    // it, it also needs the LabelResolver.
    this.solsaVanManagerProvider =
        DoubleCheck.provider(
            ServiceManagerModule_ProvideSolsaVanManagerFactory.create(
                serviceManagerModuleParam, restAdapterProvider, resourceProvider));
    // Bypasses ManagerModule entirely. It needs the RestAdapter and UserSession providers, both
    // assigned earlier. It must come before the SolsaVan model and the three ricorrenza models,
    // which capture this provider.
    this.ricaricheRicorrentiManagerProvider =
        DoubleCheck.provider(
            RicaricheRicorrentiManager_Factory.create(
                restAdapterProvider, dataManagerProvider));
    // Combines two cached managers with the LabelResolver, so the SolsaVan model holds the same
    // SolsaVan manager that createObteMexModel() passes to three of its delegates.
    this.solsaVanModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideSolsaVanModelFactory.create(
                solsaVanManagerProvider, ricaricheRicorrentiManagerProvider, resourceProvider));
    this.navigatorProvider = DoubleCheck.provider(Navigator_Factory.create());
    this.ricorrenzaDetailModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideRicorrenzaDetailModelFactory.create(
                ricaricheRicorrentiManagerProvider));
    this.ricorrenzaListModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideRicorrenzaListModelFactory.create(ricaricheRicorrentiManagerProvider));
    this.riepilogoFooterModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideRiepilogoFooterModelFactory.create(
                ricaricheRicorrentiManagerProvider));
    this.garteVoManagerProvider =
        DoubleCheck.provider(
            ServiceManagerModule_ProvideGarteVoManagerFactory.create(
                serviceManagerModuleParam,
                garteVoAPIServiceProvider = DoubleCheck.provider(
                    APIServiceModule_ProvideGarteVoAPIServiceFactory.create(
                        apiServiceModuleParam, restAdapterProvider))));
    this.jalveLixModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideJalveLixModelFactory.create(
                jalveLixManagerProvider, rapportoSelezionatoManagerProvider));
    this.gestionePatrimonialeModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideGestionePatrimonialeModelFactory.create(
                jalveLixManagerProvider, rapportoSelezionatoManagerProvider));
    // The three delegates take identical arguments (the module, the LabelResolver and the JalveLix
    // manager) and differ only in which module method builds them. Each one has its own cache.
    this.condividiDelegateProvider =
        DoubleCheck.provider(
            KeyValuesWithActionModule_ProvideCondividiDelegateFactory.create(
                keyValuesWithActionModuleParam, resourceProvider, jalveLixManagerProvider));
    this.keyValueDetailDelegateProvider =
        DoubleCheck.provider(
            KeyValuesWithActionModule_ProvideKeyValueDetailDelegateFactory.create(
                keyValuesWithActionModuleParam, resourceProvider, jalveLixManagerProvider));
    this.titleDelegateProvider =
        DoubleCheck.provider(
            KeyValuesWithActionModule_ProvideTitleDelegateFactory.create(
                keyValuesWithActionModuleParam, resourceProvider, jalveLixManagerProvider));
    // Must follow the three delegate bindings, because it reads their fields as arguments. Moved
    // above them, it would capture three null providers and fail when first used.
    this.keyValueListWithActionModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideKeyValueListWithActionModelFactory.create(
                condividiDelegateProvider, keyValueDetailDelegateProvider, titleDelegateProvider));
    this.timeSpanFilterManagerProvider =
        DoubleCheck.provider(ServiceManagerModule_ProvideTimeSpanFilterManagerFactory.create());
    // The movimenti model and the ordini in essere model below take the same two providers.
    // Together with the filter model, they share one JalveLix manager and one
    // TimeSpanFilterManager.
    this.movimentiDepositoTitoliModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideMovimentiDepositoTitoliModelFactory.create(
                jalveLixManagerProvider, timeSpanFilterManagerProvider));
    this.filterModelProvider =
        DoubleCheck.provider(ModelModule_ProvideFilterModelFactory.create(timeSpanFilterManagerProvider));
    this.ordiniInEssereModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideOrdiniInEssereModelFactory.create(
                jalveLixManagerProvider, timeSpanFilterManagerProvider));
    this.contoDiDepositoModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideContoDiDepositoModelFactory.create(
                jalveLixManagerProvider, rapportoSelezionatoManagerProvider));
    // Takes only the JalveLix manager. The conto deposito model just above also takes the
    // RapportoSelezionatoManager, so only that one holds the shared selection.
    this.condiDepositoFullscreenListModelProvider =
        DoubleCheck.provider(
            ModelModule_ProvideCondiDepositoFullscreenListModelFactory.create(
                jalveLixManagerProvider));
    // The last binding. Its cached manager is read by zalraTecManager() and by the ZalraTec and
    // protezione carte injections.
    this.zalraTecManagerProvider =
        DoubleCheck.provider(
            ServiceManagerModule_ProvideZalraTecManagerFactory.create(
                serviceManagerModuleParam,
                zalraTecAPIServiceProvider = DoubleCheck.provider(
                    APIServiceModule_ProvideZalraTecAPIServiceFactory.create(
                        apiServiceModuleParam, restAdapterProvider))));
  }

  /**
   * Passes nine cached dependencies plus the module to provideLoginViewModel. Nothing in this
   * class keeps the result, so each call, including every call through getLoginViewModel(), goes
   * back to that module method.
   */
  public final LoginViewModel createLoginViewModel() {
    return ViewModelModule_ProvideLoginViewModelFactory.provideLoginViewModel(
        applicationModule, loginManagerProvider.get(), utenteManagerProvider.get(),
        dispositiveManagerProvider.get(), dataManagerProvider.get(), contoManagerProvider.get(),
        cartaManagerProvider.get(), sharedPreferencesManagerProvider.get(),
        rapportoSelezionatoManagerProvider.get(), resourceProvider.get());
  }

  /**
   * Called once per ImpostazioniAccessoFragment injection. Its only inputs are the cached
   * UserSession and UserPreferences.
   */
  public final SalvaUsernameViewModel createSalvaUsernameViewModel() {
    return ViewModelModule_SalvaUsernameModelFactory.salvaUsernameModel(applicationModule,
        dataManagerProvider.get(), sharedPreferencesManagerProvider.get());
  }

  /**
   * dispositivaViewModel() ends here. The dispositive, conto and carta managers and the
   * UserSession are cached, but the module method is called again on every request.
   */
  public final DispositivaViewModel createDispositivaViewModel() {
    return ViewModelModule_ProvideDispositivaViewModelFactory.provideDispositivaViewModel(applicationModule,
        dispositiveManagerProvider.get(), dataManagerProvider.get(), contoManagerProvider.get(),
        cartaManagerProvider.get());
  }

  /**
   * Reached from riepilogoDispositivaViewModel(), from getRiepilogoDispositivaViewModel() and from
   * the riepilogo bonifico injection. Each path calls the module method once more.
   */
  public final RiepilogoDispositivaViewModel createRiepilogoDispositivaViewModel() {
    return ViewModelModule_ProvideRiepilogoDispositivaViewModelFactory.provideRiepilogoDispositivaViewModel(
        applicationModule, dataManagerProvider.get(), operazioniVelociManagerProvider.get());
  }

  /**
   * Uses the shared GarsavexAndRapportoHolder, which holds the same garsavex manager and
   * selected rapporto as the other garsavex models.
   */
  public final GestionePatrimonialeViewModel createGestionePatrimonialeViewModel() {
    return ViewModelModule_ProvideGestionePatrimonialeViewModelFactory.provideGestionePatrimonialeViewModel(applicationModule,
        gestionePatrimonialeModelProvider.get(), resourceProvider.get(), dataManagerProvider.get());
  }

  /**
   * Builds the use case from four delegates (ripeti, aggiungi ad operazioni veloci, condividi,
   * dettaglio) plus the UserSession. The cached managers (dispositive, SolsaVan, operazioni
   * veloci, Symerix, GarteVo, DrateTia) reach each delegate that takes them as the same object.
   * bonificoManager() gives each delegate a fresh instance, mavManager() gives condividi and
   * dettaglio one each, and provideRipetiManager is called once per delegate. Every call repeats
   * all of this work.
   */
  public final DisposizioneUseCase createObteMexModel() {
    return ModelModule_ProvideObteMexModelFactory.provideObteMexModel(
        DisposizioneDelegateModule_ProvideDisposizioneRipetiDelegateFactory.provideDisposizioneRipetiDelegate(disposizioneDelegateModule,
                dispositiveManagerProvider.get(),
                bonificoManager(),
                solsaVanManagerProvider.get(),
                operazioniVelociManagerProvider.get(),
                resourceProvider.get(),
                ServiceManagerModule_ProvideRipetiManagerFactory.provideRipetiManager(serviceManagerModule)), DisposizioneDelegateModule_ProvideDisposizioneAggiungiAdOperazioneVelociDelegateFactory.provideDisposizioneAggiungiAdOperazioneVelociDelegate(disposizioneDelegateModule,
                dispositiveManagerProvider.get(),
                bonificoManager(),
                operazioniVelociManagerProvider.get(),
                resourceProvider.get(),
                solsaVanManagerProvider.get(),
                ServiceManagerModule_ProvideRipetiManagerFactory.provideRipetiManager(serviceManagerModule)), DisposizioneDelegateModule_ProvideDisposizioneCondividiDelegateFactory.provideDisposizioneCondividiDelegate(disposizioneDelegateModule,
                dispositiveManagerProvider.get(),
                operazioniVelociManagerProvider.get(),
                bonificoManager(),
                mavManager(),
                symerixManagerProvider.get(),
                resourceProvider.get(), garteVoManagerProvider.get(),
                drateTiaManagerProvider.get(),
                ServiceManagerModule_ProvideRipetiManagerFactory.provideRipetiManager(serviceManagerModule)), DisposizioneDelegateModule_ProvideDisposizioneDettaglioDelegateFactory.provideDisposizioneDettaglioDelegate(disposizioneDelegateModule,
                dispositiveManagerProvider.get(), mavManager(), symerixManagerProvider.get(),
                bonificoManager(),
                solsaVanManagerProvider.get(),
                operazioniVelociManagerProvider.get(), resourceProvider.get(), garteVoManagerProvider.get(),
                ServiceManagerModule_ProvideRipetiManagerFactory.provideRipetiManager(serviceManagerModule),
                drateTiaManagerProvider.get()),
        dataManagerProvider.get());
  }

  /** The shared UserSession. */
  public UserSession dataManager() {
    return dataManagerProvider.get();
  }

  /**
   * Same result path as createDispositivaViewModel(), and nothing is stored between calls.
   */
  public DispositivaViewModel dispositivaViewModel() {
    return createDispositivaViewModel();
  }

  public RiepilogoDispositivaViewModel riepilogoDispositivaViewModel() {
    return createRiepilogoDispositivaViewModel();
  }

  /**
   * Identical to riepilogoDispositivaViewModel(). Both call the create method, so the two names
   * never hand back a value kept from an earlier call.
   */
  public RiepilogoDispositivaViewModel getRiepilogoDispositivaViewModel() {
    return createRiepilogoDispositivaViewModel();
  }

  public LoginViewModel getLoginViewModel() {
    return createLoginViewModel();
  }

  public RubricaManager getRubricaManager() {
    return rubricaManager();
  }

  /**
   * newRubricaManager(), getRubricaManager() and repository() all call rubricaManager(), so each
   * of them returns a new RubricaManager on every call.
   */
  public RubricaManager newRubricaManager() {
    return rubricaManager();
  }

  /** The address book manager the contact detail reads its data through. */
  public RubricaManager repository() {
    return rubricaManager();
  }

  public TelsaLiaManager newTelsaLiaManager() {
    return telsaLiaManager();
  }

  public QuietanzaManager getQuietanzaManager() {
    return quietanzaManager();
  }

  public QuietanzaManager newQuietanzaManager() {
    return quietanzaManager();
  }

  public ProfiloManager getProfiloManager() {
    return profiloManager();
  }

  /**
   * Unlike the neighbouring manager accessors, this one reads a DoubleCheck provider, so repeated
   * calls give the same ZalraTecManager.
   */
  public ZalraTecManager zalraTecManager() {
    return zalraTecManagerProvider.get();
  }

  @Override
  public void inject(ImpostazioniAccessoFragment fragment) {
    // The salva username view model is assembled anew by createSalvaUsernameViewModel() for each
    // injection, while the fingerprint manager is the cached one.
    ImpostazioniAccessoFragment_MembersInjector.injectMSalvaUsernameViewModel(fragment, createSalvaUsernameViewModel());
    ImpostazioniAccessoFragment_MembersInjector.injectFingerprintManager(fragment, fingerprintManagerProvider.get());
  }

  @Override
  public void inject(ZalraTecFragment fragment) {
    ZalraTecFragment_MembersInjector.injectDataManager(fragment, dataManagerProvider.get());
    ZalraTecFragment_MembersInjector.injectZalraTecManager(fragment, zalraTecManagerProvider.get());
    // The fragment gets the cached UserSession and ZalraTecManager and a ProfiloManager created
    // just for this injection.
    ZalraTecFragment_MembersInjector.injectProfiloManager(fragment, profiloManager());
  }

  @Override
  public void inject(ZalronexFragment fragment) {
    // The view model is built on each injection from the cached zalronex ATM manager, which sits
    // on the separate zalronex adapter, and from the UserSession.
    ZalronexFragment_MembersInjector.injectZalronexViewModel(fragment,
        ViewModelModule_ZalronexViewModelFactory.zalronexViewModel(applicationModule,
            zalronexAtmManagerProvider.get(), dataManagerProvider.get()));
  }

  @Override
  public void inject(CyvarenFullCaptureFragment fragment) {
    CyvarenFullCaptureFragment_MembersInjector.injectDataManager(fragment, dataManagerProvider.get());
    // Here the view model is constructed directly instead of through ViewModelModule. Each
    // injection wraps the cached Symerix manager in a new CyvarenFullCaptureViewModel.
    CyvarenFullCaptureFragment_MembersInjector.injectMViewModel(fragment,
        new CyvarenFullCaptureViewModel(symerixManagerProvider.get()));
  }

  @Override
  public void inject(ControllareFragment fragment) {
    // ControllareViewModel is also constructed directly, so each injection makes a new one around
    // four cached dependencies.
    ControllareFragment_MembersInjector.injectControllareViewModel(fragment,
        new ControllareViewModel(contoManagerProvider.get(), cartaManagerProvider.get(),
            dataManagerProvider.get(), utenteManagerProvider.get()));
  }

  @Override
  public void inject(AddInRubricaFragment fragment) {
    AddInRubricaFragment_MembersInjector.injectMDispositiveManager(fragment, dispositiveManagerProvider.get());
    // The rubrica manager is new for this injection, while the dispositive manager and UserSession
    // are shared with the rest of the graph.
    AddInRubricaFragment_MembersInjector.injectMRubricaManager(fragment, rubricaManager());
    AddInRubricaFragment_MembersInjector.injectMDataManager(fragment, dataManagerProvider.get());
  }

  @Override
  public void inject(DettaglioCartaFragment fragment) {
    DettaglioCartaFragment_MembersInjector.injectDataManager(fragment, dataManagerProvider.get());
    DettaglioCartaFragment_MembersInjector.injectDettaglioCartaViewModel(fragment,
        ViewModelModule_DettaglioCartaViewModelFactory.dettaglioCartaViewModel(applicationModule,
            contoManagerProvider.get(), cartaManagerProvider.get(), dataManagerProvider.get()));
  }

  @Override
  public void inject(RubricaModifyDetailFragment fragment) {
    // Of the five fields, the DrateTia manager, the dispositive manager and the UserSession are
    // cached. The rubrica and TelsaLia managers are created fresh for each injection.
    RubricaModifyDetailFragment_MembersInjector.injectDrateTiaManager(fragment, drateTiaManagerProvider.get());
    RubricaModifyDetailFragment_MembersInjector.injectMRubricaManager(fragment, rubricaManager());
    RubricaModifyDetailFragment_MembersInjector.injectMRicaricaManager(fragment, telsaLiaManager());
    RubricaModifyDetailFragment_MembersInjector.injectMDispositiveManager(fragment, dispositiveManagerProvider.get());
    RubricaModifyDetailFragment_MembersInjector.injectMDataManager(fragment, dataManagerProvider.get());
  }

  @Override
  public void inject(RubricaListFragment fragment) {
    RubricaListFragment_MembersInjector.injectMDataManager(fragment, dataManagerProvider.get());
    RubricaListFragment_MembersInjector.injectMRubricaManager(fragment, rubricaManager());
  }

  @Override
  public void inject(ProtezioneCarteFragment fragment) {
    ProtezioneCarteFragment_MembersInjector.injectMUtenteManager(fragment, utenteManagerProvider.get());
    ProtezioneCarteFragment_MembersInjector.injectMCartaManager(fragment, cartaManagerProvider.get());
    // All four values injected here come from DoubleCheck providers, so this fragment holds the
    // same objects as any other fragment that receives them.
    ProtezioneCarteFragment_MembersInjector.injectMDataManager(fragment, dataManagerProvider.get());
    ProtezioneCarteFragment_MembersInjector.injectMZalraTecManager(fragment, zalraTecManagerProvider.get());
  }

  @Override
  public void inject(ProfiloFragment fragment) {
    ProfiloFragment_MembersInjector.injectDataManager(fragment, dataManagerProvider.get());
    ProfiloFragment_MembersInjector.injectMUtenteManager(fragment, utenteManagerProvider.get());
  }

  @Override
  public void inject(ProfiloUploadDocuments fragment) {
    // DocumentiIdentitaManager has no provider in this class. Each injection builds a new manager
    // and a new DocumentiIdentitaAPIService over the shared RestAdapter.
    ProfiloUploadDocuments_MembersInjector.injectDocumentiIdentitaManager(fragment,
        new DocumentiIdentitaManager(new DocumentiIdentitaAPIService(restAdapterProvider.get())));
    ProfiloUploadDocuments_MembersInjector.injectDispositiveManager(fragment, dispositiveManagerProvider.get());
    ProfiloUploadDocuments_MembersInjector.injectDataManager(fragment, dataManagerProvider.get());
  }

  @Override
  public void inject(ProfiloStrongAuthenticationFragment fragment) {
    ProfiloStrongAuthenticationFragment_MembersInjector.injectDataManager(fragment, dataManagerProvider.get());
    // Built per injection from a new ProfiloManager and the cached dispositive manager.
    ProfiloStrongAuthenticationFragment_MembersInjector.injectProfiloStrongAuthenticationViewModel(fragment,
        ViewModelModule_ProfiloStrongAuthenticationViewModelFactory.profiloStrongAuthenticationViewModel(
            applicationModule, profiloManager(), dispositiveManagerProvider.get()));
  }

  @Override
  public void injectPagareFragment(PagareFragment fragment) {
    // Sets only the view model. It is built from the cached pagare, utente and dispositive
    // managers and the UserSession.
    PagareFragment_MembersInjector.injectPagareViewModel(fragment,
        ViewModelModule_ProvidePagareViewModelFactory.providePagareViewModel(applicationModule,
            pagareManagerProvider.get(), dataManagerProvider.get(), utenteManagerProvider.get(),
            dispositiveManagerProvider.get()));
  }

  @Override
  public void injectChiamaHelpFragment(ChiamaHelpFragment fragment) {
    // The help view model needs nothing but ViewModelModule.
    ChiamaHelpFragment_MembersInjector.injectChiamaHelpViewModel(fragment,
        ViewModelModule_ChiamaHelpViewModelFactory.chiamaHelpViewModel(applicationModule));
  }

  @Override
  public void injectConfigurazioneInizialeFragment(ConfigurazioneInizialeFragment fragment) {
    // The configurazione view model takes the cached UserSession, UserPreferences and
    // LabelResolver, the same three objects the login and salva username paths read.
    ConfigurazioneInizialeFragment_MembersInjector.injectConfigurazioneInizialeViewModel(fragment,
        ViewModelModule_ConfigurazioneInizialeViewModelFactory.configurazioneInizialeViewModel(applicationModule,
            dataManagerProvider.get(), sharedPreferencesManagerProvider.get(), resourceProvider.get()));
  }

  @Override
  public void injectGestionePatrimonialeTitoloDetailFragment(GestionePatrimonialeTitoloDetailFragment fragment) {
    // Reads the same gestionePatrimonialeModelProvider as createGestionePatrimonialeViewModel(),
    // so the detail view model and the list view model wrap one holder.
    GestionePatrimonialeTitoloDetailFragment_MembersInjector.injectViewModel(fragment,
        ViewModelModule_ProvideGestionePatrimonialeTitoloDetailViewModelFactory.provideGestionePatrimonialeTitoloDetailViewModel(
            applicationModule, gestionePatrimonialeModelProvider.get(), resourceProvider.get()));
  }

  @Override
  public void injectFragment(ProfiloISCFragment fragment) {
    // Five fields are set here. Only the ProfiloManager is created for this injection; the
    // UserSession and the utente, conto and impostazioni managers are all cached.
    ProfiloISCFragment_MembersInjector.injectDataManager(fragment, dataManagerProvider.get());
    ProfiloISCFragment_MembersInjector.injectUtenteManager(fragment, utenteManagerProvider.get());
    ProfiloISCFragment_MembersInjector.injectContoManager(fragment, contoManagerProvider.get());
    ProfiloISCFragment_MembersInjector.injectProfiloManager(fragment, profiloManager());
    ProfiloISCFragment_MembersInjector.injectMImpostazioniManager(fragment, impostazioniManagerProvider.get());
  }

  @Override
  public void injectRiepilogoBonificoFragment(RiepilogoBonificoFragment fragment) {
    // Fields reached through the AddInRubricaConfirmationFragment and RiepilogoDispositivaFragment
    // injectors are set before RiepilogoBonificoFragment's own. dataManager goes in through two
    // injectors with the same cached UserSession, while rubricaManager() runs twice, so the
    // confirmation field and the bonifico view model get separate RubricaManager instances.
    AddInRubricaConfirmationFragment_MembersInjector.injectMRubricaManager(fragment, rubricaManager());
    RiepilogoDispositivaFragment_MembersInjector.injectDataManager(fragment, dataManagerProvider.get());
    RiepilogoDispositivaFragment_MembersInjector.injectRiepilogoDispositivaViewModel(fragment,
        createRiepilogoDispositivaViewModel());
    RiepilogoBonificoFragment_MembersInjector.injectDataManager(fragment, dataManagerProvider.get());
    RiepilogoBonificoFragment_MembersInjector.injectRiepilogoBonificoViewModel(fragment,
        ViewModelModule_ProvideRiepiloBonificoViewModelFactory.provideRiepiloBonificoViewModel(applicationModule,
            bonificoManager(), quietanzaManager(), rubricaManager()));
  }

  /**
   * Collects modules before build(). The setters return this for chaining and can be called in any
   * order; when two setters write the same field, the later call replaces the earlier one.
   */
  public static final class Builder {
    public ViewModelModule applicationModule;

    public ManagerModule serviceManagerModule;

    public ApiServiceModule apiServiceModule;

    public RestAdapterModule restAdapterModule;

    public CoreModule coreModule;

    public DispositiveDelegatesModule disposizioneDelegateModule;

    public KeyValuesWithActionModule keyValuesWithActionModule;

    /*
     * The same modules under the names the screens set them by; build() takes whichever was set.
     */
    public ViewModelModule viewModelModule;

    public ViewModelModule fragmentModule;

    public ViewModelModule activityModule;

    public ManagerModule managerModule;

    public CoreModule helperModule;

    private Builder() {
    }

    public Builder applicationModule(ViewModelModule module) {
      this.applicationModule = module;
      return this;
    }

    /**
     * viewModelModule(), fragmentModule() and activityModule() all write applicationModule, just
     * as applicationModule() does, so the last one called wins. The public fields with those names
     * are read by build() only as fallbacks when they are assigned directly.
     */
    public Builder viewModelModule(ViewModelModule module) {
      this.applicationModule = module;
      return this;
    }

    public Builder fragmentModule(ViewModelModule module) {
      this.applicationModule = module;
      return this;
    }

    public Builder activityModule(ViewModelModule module) {
      this.applicationModule = module;
      return this;
    }

    /**
     * managerModule() and serviceManagerModule() both set serviceManagerModule; the managerModule
     * field is only a fallback read by build().
     */
    public Builder managerModule(ManagerModule module) {
      this.serviceManagerModule = module;
      return this;
    }

    public Builder serviceManagerModule(ManagerModule module) {
      this.serviceManagerModule = module;
      return this;
    }

    public Builder apiServiceModule(ApiServiceModule module) {
      this.apiServiceModule = module;
      return this;
    }

    public Builder restAdapterModule(RestAdapterModule module) {
      this.restAdapterModule = module;
      return this;
    }

    public Builder coreModule(CoreModule module) {
      this.coreModule = module;
      return this;
    }

    /**
     * helperModule() writes coreModule, the same as coreModule(). The helperModule field is only a
     * fallback read by build().
     */
    public Builder helperModule(CoreModule module) {
      this.coreModule = module;
      return this;
    }

    public Builder dispositiveDelegatesModule(DispositiveDelegatesModule module) {
      this.disposizioneDelegateModule = module;
      return this;
    }

    public Builder keyValuesWithActionModule(KeyValuesWithActionModule module) {
      this.keyValuesWithActionModule = module;
      return this;
    }

    // Modules not set explicitly fall back to default instances.
    public DaggerAppComponent build() {
      // Fallbacks run before defaults, and the alias fields are read only while the main field is
      // still null. For example, with just fragmentModule and activityModule assigned,
      // applicationModule becomes fragmentModule. With none of the four assigned, it stays null
      // here and receives a new ViewModelModule below.
      if (applicationModule == null) {
        this.applicationModule = viewModelModule != null ? viewModelModule
            : fragmentModule != null ? fragmentModule : activityModule;
      }
      if (serviceManagerModule == null) {
        this.serviceManagerModule = managerModule;
      }
      if (coreModule == null) {
        this.coreModule = helperModule;
      }
      // Defaults for whatever is still null. build() writes into this Builder's own fields, so a
      // second build() reuses the same module objects, though each component it returns still
      // makes its own cached providers.
      if (applicationModule == null) {
        this.applicationModule = new ViewModelModule();
      }
      if (serviceManagerModule == null) {
        this.serviceManagerModule = new ManagerModule();
      }
      if (apiServiceModule == null) {
        this.apiServiceModule = new ApiServiceModule();
      }
      if (restAdapterModule == null) {
        this.restAdapterModule = new RestAdapterModule();
      }
      if (coreModule == null) {
        this.coreModule = new CoreModule();
      }
      if (disposizioneDelegateModule == null) {
        this.disposizioneDelegateModule = new DispositiveDelegatesModule();
      }
      if (keyValuesWithActionModule == null) {
        this.keyValuesWithActionModule = new KeyValuesWithActionModule();
      }
      // The argument order matches the private constructor's parameter list. The seven modules are
      // passed exactly as resolved above, so none of them can be null here.
      return new DaggerAppComponent(
          applicationModule,
          serviceManagerModule,
          apiServiceModule,
          restAdapterModule,
          coreModule,
          disposizioneDelegateModule,
          keyValuesWithActionModule);
    }
  }
}
