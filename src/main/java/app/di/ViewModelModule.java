package app.di;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.auth.flow.AuthFlowLauncher;
import jalvelix.depositotitoli.view.movimenti.TimeSpanFilterState;
import app.beneficiario.model.BeneficiarioFidatoPresenter;
import app.beneficiario.model.BeneficiarioState;
import app.core.tooltip.TooltipShower;
import app.data.UserPreferences;
import app.data.UserSession;
import app.fenrorel.FingerprintPopupListener;
import app.garsavex.gestionepatrimoniale.GarsavexAndRapportoHolder;
import app.garsavex.gestionepatrimoniale.GarsavexManagerHolder;
import app.garsavex.gestionepatrimoniale.GestionePatrimonialeView;
import app.garsavex.ordiniinessere.OrdiniInEssereView;
import app.garsavex.portafoglio.PortafoglioTitoliView;
import app.jalvelix.presenter.JalveLixDependencies;
import app.jalvelix.presenter.JalveLixLoader;
import app.jalvelix.presenter.RapportoSelectionView;
import app.jalvelix.presenter.contodeposito.ContiDepositoDependencies;
import app.jalvelix.presenter.contodeposito.ContiDepositoView;
import app.jalvelix.presenter.contodeposito.list.ContiDepositoListDependencies;
import app.jalvelix.presenter.contodeposito.list.ContiDepositoListView;
import app.jalvelix.presenter.shared.DetailPresenterDependencies;
import app.jalvelix.presenter.shared.KeyValueDetailView;
import app.jalvelix.presenter.shared.LoadingView;
import app.obtemex.contract.ObteMexView;
import app.obtemex.presenter.DisposizioneUseCase;
import app.profile.callbacks.RapportiDataListener;
import app.settings.actions.FingerprintSecurityView;
import app.zenlerel.listeners.OperazioniVelociItemModel;
import app.zenlerel.listeners.OperazioniVelociManagerHolder;
import app.zenlerel.listeners.ZenleRelCallback;
import dagger.Module;
import dagger.Provides;
import it.bps.scrigno.entities.ricarichericorrenti.RicaricaCartaRicorrente;
import it.bps.scrigno.features.bonifico.RiepilogoBonificoViewModel;
import it.bps.scrigno.features.common.DispositivaViewModel;
import it.bps.scrigno.features.common.RiepilogoDispositivaViewModel;
import it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintFragment;
import it.bps.scrigno.features.configurazione.ConfigurazioneFingerprintViewModel;
import it.bps.scrigno.features.configurazione.ConfigurazioneInizialeViewModel;
import it.bps.scrigno.features.configurazione.SalvaUsernameViewModel;
import it.bps.scrigno.features.controllare.dettagliomovimenti.DettaglioMovimentoViewModel;
import it.bps.scrigno.features.controllare.elencodisposizioni.ElencoDisposizioniViewModel;
import it.bps.scrigno.features.controllare.obtemex.ObteMexViewModel;
import it.bps.scrigno.features.controllare.obtemex.ObteMexViewModelNew;
import it.bps.scrigno.features.dettaglio.DettaglioCartaViewModel;
import it.bps.scrigno.features.dettaglio.DettaglioContoViewModel;
import it.bps.scrigno.features.dettaglio.DisponibilitaContoViewModel;
import it.bps.scrigno.features.help.ChiamaHelpViewModel;
import it.bps.scrigno.features.help.HelpViewModel;
import it.bps.scrigno.features.help.LandingHelpViewModel;
import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment;
import it.bps.scrigno.features.impostazioni.ImpostazioniAccessoViewModel;
import it.bps.scrigno.features.jalvelix.JalveLixViewModel;
import it.bps.scrigno.features.jalvelix.common.KeyValueListWithActionViewModel;
import it.bps.scrigno.features.jalvelix.contodideposito.ContoDiDepositoViewModel;
import it.bps.scrigno.features.jalvelix.contodideposito.list.ContiDepositoFullscreenListViewModel;
import it.bps.scrigno.features.jalvelix.depositotitoli.DepositoTitoliViewModel;
import it.bps.scrigno.features.jalvelix.depositotitoli.filter.FilterViewModel;
import it.bps.scrigno.features.jalvelix.depositotitoli.movimenti.MovimentiDepositoTitoliViewModel;
import it.bps.scrigno.features.jalvelix.depositotitoli.ordiniinessere.OrdiniInEssereViewModel;
import it.bps.scrigno.features.jalvelix.depositotitoli.portafoglio.PortafoglioTitoliDepositiViewModel;
import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.GestionePatrimonialeViewModel;
import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.portfoglio.PortafoglioTitoliGPViewModel;
import it.bps.scrigno.features.jalvelix.gestionepatrimoniale.titolodetail.GestionePatrimonialeTitoloDetailViewModel;
import it.bps.scrigno.features.login.LoginViewModel;
import it.bps.scrigno.features.mav.MavViewModel;
import it.bps.scrigno.features.mav.RiepilogoMavViewModel;
import it.bps.scrigno.features.menu.MenuViewModel;
import it.bps.scrigno.features.pagare.PagareViewModel;
import it.bps.scrigno.features.profilo.ProfiloMassimaliViewModel;
import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationViewModel;
import it.bps.scrigno.features.profilo.ProfiloTuoiDatiViewModel;
import it.bps.scrigno.features.ricarichericorrenti.container.RicaricheRicorrentiContainerViewModel;
import it.bps.scrigno.features.ricarichericorrenti.dettaglio.RicorrenzaDetailViewModel;
import it.bps.scrigno.features.ricarichericorrenti.lista.RicorrenzaListViewModel;
import it.bps.scrigno.features.ricarichericorrenti.riepilogo.RicorrenzaDeleteRiepilogoViewModel;
import it.bps.scrigno.features.ricercarefiliali.ZalronexViewModel;
import it.bps.scrigno.features.solsavan.SolsaVanModel;
import it.bps.scrigno.features.solsavan.SolsaVanViewModel;
import it.bps.scrigno.features.symerix.RiepilogoSymerixViewModel;
import it.bps.scrigno.features.symerix.SymerixViewModel;
import it.bps.scrigno.features.telsalia.RiepilogoTelsaLiaViewModel;
import it.bps.scrigno.features.telsalia.TelsaLiaViewModel;
import it.bps.scrigno.features.zenlerel.OperazioniVelociViewModel;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.ui.beneficiariofidato.BeneficiarioFidatoView;
import it.bps.scrigno.services.bonifico.BonificoManager;
import it.bps.scrigno.services.carte.CartaManager;
import it.bps.scrigno.services.contabili.ContabiliManager;
import it.bps.scrigno.services.conto.ContoManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.fingerprint.FingerprintManager;
import it.bps.scrigno.services.impostazioni.ImpostazioniManager;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;
import it.bps.scrigno.services.login.LoginManager;
import it.bps.scrigno.services.logout.LogoutManager;
import it.bps.scrigno.services.mav.MavManager;
import it.bps.scrigno.services.pagare.PagareManager;
import it.bps.scrigno.services.profilo.ProfiloManager;
import it.bps.scrigno.services.quietanza.QuietanzaManager;
import it.bps.scrigno.services.ricercarefiliali.ZalronexAtmManager;
import it.bps.scrigno.services.rubrica.RubricaManager;
import it.bps.scrigno.services.symerix.SymerixManager;
import it.bps.scrigno.services.telsalia.TelsaLiaManager;
import it.bps.scrigno.services.utente.UtenteManager;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;
import jalvelix.depositotitoli.view.DepositoTitoliManagers;
import jalvelix.depositotitoli.view.DepositoTitoliView;
import jalvelix.depositotitoli.view.DettaglioTitoloNavigator;
import jalvelix.depositotitoli.view.filter.TimeSpanFilterProvider;
import jalvelix.depositotitoli.view.filter.TimeSpanFilterView;
import jalvelix.depositotitoli.view.movimenti.MovimentiView;
import mirarix.container.RicaricheRicorrentiContainerView;
import mirarix.detail.RicorrenzaDetailManagerHolder;
import mirarix.list.RicorrenzaListManagerHolder;
import mirarix.list.RicorrenzaListView;
import mirarix.summary.RicorrenzaDeleteRiepilogoModel;
import mirarix.summary.RicorrenzaDeleteRiepilogoView;
import solsavan.callbacks.SolsaVanView;

/**
 * Provides the screens' view models. It holds the screen that builds the graph (a fragment or an
 * activity) and, for the two-argument form, a second object the screen passes: its container view
 * or the item it shows. The provide methods hand them to the view model as the view types it takes.
 */
@Module
public class ViewModelModule {

    /** The screen (or, for the ricorrenza detail and delete summary, its container view). */
    public Object view;

    /** The second object the screen passes, null with the one-argument form. */
    public Object container;

    public ViewModelModule() {
    }

    public ViewModelModule(Object view) {
        this.view = view;
    }

    public ViewModelModule(Object view, Object container) {
        this.view = view;
        this.container = container;
    }

    /** The Context of the held screen: the activity itself, or the fragment's or view's context. */
    public Context context() {
        if (view instanceof Context) {
            return (Context) view;
        }
        if (view instanceof Fragment) {
            return ((Fragment) view).getContext();
        }
        if (view instanceof View) {
            return ((View) view).getContext();
        }
        return AndroidApplication.getAppContext();
    }

    @Provides
    public HelpViewModel helpViewModel() {
        return new HelpViewModel();
    }

    @Provides
    public LandingHelpViewModel landingHelpViewModel() {
        return new LandingHelpViewModel();
    }

    @Provides
    public ChiamaHelpViewModel chiamaHelpViewModel() {
        return new ChiamaHelpViewModel();
    }

    @Provides
    public ConfigurazioneInizialeViewModel configurazioneInizialeViewModel(UserSession userSession, UserPreferences userPreferences, LabelResolver labelResolver) {
        return new ConfigurazioneInizialeViewModel(userSession, userPreferences, labelResolver);
    }

    @Provides
    public DettaglioCartaViewModel dettaglioCartaViewModel(ContoManager contoManager, CartaManager cartaManager, UserSession userSession) {
        return new DettaglioCartaViewModel(contoManager, cartaManager, userSession);
    }

    @Provides
    public DettaglioContoViewModel dettaglioContoViewModel(ContoManager contoManager) {
        return new DettaglioContoViewModel(contoManager);
    }

    @Provides
    public DisponibilitaContoViewModel disponibilitaContoViewModel(ContoManager contoManager) {
        return new DisponibilitaContoViewModel(contoManager);
    }

    @Provides
    public ElencoDisposizioniViewModel elencoDisposizioniViewModel(DispositiveManager dispositiveManager, UserSession userSession) {
        return new ElencoDisposizioniViewModel(dispositiveManager, userSession);
    }

    @Provides
    public ImpostazioniAccessoViewModel impostazioniAccessoViewModel(FingerprintSecurityView mView, FingerprintManager fingerprintManager, ImpostazioniAccessoFragment fragment, UserSession userSession) {
        return new ImpostazioniAccessoViewModel(mView, fingerprintManager, fragment, userSession);
    }

    @Provides
    public MenuViewModel menuViewModel(LogoutManager logoutManager, UserSession userSession, UtenteManager utenteManager, UserPreferences userPreferences) {
        return new MenuViewModel(logoutManager, userSession, utenteManager, userPreferences);
    }

    @Provides
    public ProfiloMassimaliViewModel profiloServiziCondizioniViewModel(RapportiDataListener profiloContract, ImpostazioniManager impostazioniManager, ProfiloManager profiloManager) {
        return new ProfiloMassimaliViewModel(profiloContract, impostazioniManager, profiloManager);
    }

    @Provides
    public ProfiloStrongAuthenticationViewModel profiloStrongAuthenticationViewModel(ProfiloManager profiloManager, DispositiveManager dispositiveManager) {
        return new ProfiloStrongAuthenticationViewModel(profiloManager, dispositiveManager);
    }

    @Provides
    public ProfiloTuoiDatiViewModel profiloTuoiDatiViewModel(ProfiloManager profiloManager) {
        return new ProfiloTuoiDatiViewModel(profiloManager);
    }

    @Provides
    public BeneficiarioFidatoPresenter provideBeneficiarioFidatoViewModel(BeneficiarioFidatoView view, BeneficiarioState model, TooltipShower tooltipShower) {
        return new BeneficiarioFidatoPresenter(view, model, tooltipShower);
    }

    @Provides
    public ConfigurazioneFingerprintViewModel provideConfigurazioneFingerprintViewModel(ConfigurazioneFingerprintFragment view, FingerprintManager fingerprintManager, FingerprintPopupListener fingerprintPopupListener, UserSession userSession) {
        return new ConfigurazioneFingerprintViewModel(view, fingerprintManager, fingerprintPopupListener, userSession);
    }

    @Provides
    public ContiDepositoFullscreenListViewModel provideContiDepositoFullscreenListViewModel(ContiDepositoListDependencies model, LabelResolver labelResolver) {
        return new ContiDepositoFullscreenListViewModel(model, (ContiDepositoListView) view, labelResolver);
    }

    @Provides
    public ContoDiDepositoViewModel provideContoDiDepositoViewModel(ContiDepositoDependencies model, LabelResolver labelResolver) {
        return new ContoDiDepositoViewModel((ContiDepositoView) view, model, labelResolver);
    }

    /** The screen is both the list view and the navigator to a title's detail (given twice). */
    @Provides
    public DepositoTitoliViewModel provideDepositoTitoliViewModel(DepositoTitoliManagers depositoTitoliManagers, LabelResolver labelResolver) {
        Object navigator = container != null ? container : view;
        return new DepositoTitoliViewModel((DepositoTitoliView) view, (DettaglioTitoloNavigator) navigator, depositoTitoliManagers, labelResolver);
    }

    @Provides
    public DettaglioMovimentoViewModel provideDettaglioMovimentoViewModel(QuietanzaManager quietanzaManager, ContabiliManager contabiliManager, OperazioniVelociManager operazioniVelociManager, UserSession userSession) {
        return new DettaglioMovimentoViewModel(quietanzaManager, contabiliManager, operazioniVelociManager, userSession);
    }

    @Provides
    public DispositivaViewModel provideDispositivaViewModel(DispositiveManager dispositiveManager, UserSession userSession, ContoManager contoManager, CartaManager cartaManager) {
        return new DispositivaViewModel(dispositiveManager, userSession, contoManager, cartaManager);
    }

    @Provides
    public FilterViewModel provideFilterViewModel(TimeSpanFilterProvider model, LabelResolver labelResolver) {
        return new FilterViewModel((TimeSpanFilterView) view, model, labelResolver);
    }

    @Provides
    public GestionePatrimonialeTitoloDetailViewModel provideGestionePatrimonialeTitoloDetailViewModel(GarsavexAndRapportoHolder garsavexAndRapportoHolder, LabelResolver labelResolver) {
        return new GestionePatrimonialeTitoloDetailViewModel(garsavexAndRapportoHolder, (KeyValueDetailView) view, (LoadingView) container, labelResolver);
    }

    @Provides
    public GestionePatrimonialeViewModel provideGestionePatrimonialeViewModel(GarsavexAndRapportoHolder garsavexAndRapportoHolder, LabelResolver labelResolver, UserSession userSession) {
        return new GestionePatrimonialeViewModel(garsavexAndRapportoHolder, (GestionePatrimonialeView) view, labelResolver, userSession);
    }

    /** The screen is both the rapporto selection view and the sections' loader (given twice). */
    @Provides
    public JalveLixViewModel provideJalveLixViewModel(JalveLixDependencies model, LabelResolver labelResolver) {
        Object loader = container != null ? container : view;
        return new JalveLixViewModel(model, (RapportoSelectionView) view, (JalveLixLoader) loader, labelResolver);
    }

    @Provides
    public KeyValueListWithActionViewModel provideKeyValueListWithActionViewModel(DetailPresenterDependencies model, LabelResolver labelResolver) {
        return new KeyValueListWithActionViewModel(model, (KeyValueDetailView) view, (LoadingView) container, labelResolver);
    }

    @Provides
    public LoginViewModel provideLoginViewModel(LoginManager loginManager, UtenteManager utenteManager, DispositiveManager dispositiveManager, UserSession userSession, ContoManager contoManager, CartaManager cartaManager, UserPreferences userPreferences, RapportoSelezionatoManager rapportoSelezionatoManager, LabelResolver labelResolver) {
        return new LoginViewModel(loginManager, utenteManager, dispositiveManager, userSession, contoManager, cartaManager, userPreferences, rapportoSelezionatoManager, labelResolver);
    }

    @Provides
    public MavViewModel provideMavViewModel(MavManager mavManager, DispositiveManager dispositiveManager, UserSession userSession, UtenteManager utenteManager) {
        return new MavViewModel(mavManager, dispositiveManager, userSession, utenteManager);
    }

    @Provides
    public MovimentiDepositoTitoliViewModel provideMovimentiDepositoTitoliViewModel(TimeSpanFilterState model, LabelResolver labelResolver) {
        return new MovimentiDepositoTitoliViewModel(model, (MovimentiView) view, labelResolver);
    }

    @Provides
    public ObteMexViewModel provideObteMexViewModel(DisposizioneUseCase model, LabelResolver labelResolver) {
        return new ObteMexViewModel(model, (ObteMexView) view, labelResolver);
    }

    @Provides
    public ObteMexViewModelNew provideObteMexViewModelNew(DisposizioneUseCase model, LabelResolver labelResolver) {
        return new ObteMexViewModelNew(model, (ObteMexView) view, labelResolver);
    }

    @Provides
    public OperazioniVelociViewModel provideOperazioniVelociViewModel(OperazioniVelociManagerHolder model, OperazioniVelociItemModel itemModel, LabelResolver labelResolver) {
        return new OperazioniVelociViewModel((ZenleRelCallback) view, model, itemModel, labelResolver);
    }

    @Provides
    public OrdiniInEssereViewModel provideOrdiniInEssereViewModel(app.garsavex.ordiniinessere.TimeSpanFilterState model, LabelResolver labelResolver) {
        return new OrdiniInEssereViewModel(model, (OrdiniInEssereView) view, labelResolver);
    }

    @Provides
    public PagareViewModel providePagareViewModel(PagareManager pagareManager, UserSession userSession, UtenteManager utenteManager, DispositiveManager dispositiveManager) {
        return new PagareViewModel(pagareManager, userSession, utenteManager, dispositiveManager);
    }

    @Provides
    public PortafoglioTitoliDepositiViewModel providePortafoglioTitoliDespositoViewModel(DepositoTitoliManagers depositoTitoliManagers, LabelResolver labelResolver) {
        return new PortafoglioTitoliDepositiViewModel((PortafoglioTitoliView) view, depositoTitoliManagers, labelResolver);
    }

    @Provides
    public PortafoglioTitoliGPViewModel providePortafoglioTitoliGPViewModel(GarsavexManagerHolder garsavexManagerHolder, LabelResolver labelResolver) {
        return new PortafoglioTitoliGPViewModel((jalvelix.portafoglio.PortafoglioTitoliView) view, garsavexManagerHolder, labelResolver);
    }

    /** Built with (container view, the ricorrenza shown). */
    @Provides
    public RicorrenzaDetailViewModel provideRicorrenzaDetailViewModel(RicorrenzaDetailManagerHolder managerHolder, LabelResolver labelResolver) {
        return new RicorrenzaDetailViewModel((RicaricheRicorrentiContainerView) view, managerHolder, (RicaricaCartaRicorrente) container, labelResolver);
    }

    /** Built with (list view, container view). */
    @Provides
    public RicorrenzaListViewModel provideRicorrenzaListViewModel(RicorrenzaListManagerHolder managerHolder, LabelResolver labelResolver) {
        return new RicorrenzaListViewModel((RicorrenzaListView) view, (RicaricheRicorrentiContainerView) container, managerHolder, labelResolver);
    }

    /** Built with (container view, delete summary view). */
    @Provides
    public RicorrenzaDeleteRiepilogoViewModel publicRicorrenzaDeleteRiepilogoViewModel(RicorrenzaDeleteRiepilogoModel model, LabelResolver labelResolver) {
        return new RicorrenzaDeleteRiepilogoViewModel((RicorrenzaDeleteRiepilogoView) container, (RicaricheRicorrentiContainerView) view, model, labelResolver);
    }

    @Provides
    public RicaricheRicorrentiContainerViewModel publicRicaricheRicorrentiContainerViewModel(AuthFlowLauncher authFlowLauncher) {
        return new RicaricheRicorrentiContainerViewModel(authFlowLauncher);
    }

    @Provides
    public RiepilogoBonificoViewModel provideRiepiloBonificoViewModel(BonificoManager bonificoManager, QuietanzaManager quietanzaManager, RubricaManager rubricaManager) {
        return new RiepilogoBonificoViewModel(bonificoManager, quietanzaManager, rubricaManager);
    }

    @Provides
    public RiepilogoDispositivaViewModel provideRiepilogoDispositivaViewModel(UserSession userSession, OperazioniVelociManager operazioniVelociManager) {
        return new RiepilogoDispositivaViewModel(userSession, operazioniVelociManager);
    }

    @Provides
    public RiepilogoMavViewModel provideRiepilogoMavViewModel(MavManager mavManager) {
        return new RiepilogoMavViewModel(mavManager);
    }

    @Provides
    public RiepilogoSymerixViewModel provideRiepilogoSymerixViewModel(SymerixManager symerixManager, QuietanzaManager quietanzaManager) {
        return new RiepilogoSymerixViewModel(symerixManager, quietanzaManager);
    }

    @Provides
    public RiepilogoTelsaLiaViewModel provideRiepilogoTelsaLiaViewModel(TelsaLiaManager telsaLiaManager) {
        return new RiepilogoTelsaLiaViewModel(telsaLiaManager);
    }

    @Provides
    public SalvaUsernameViewModel salvaUsernameModel(UserSession userSession, UserPreferences userPreferences) {
        return new SalvaUsernameViewModel(userSession, userPreferences);
    }

    @Provides
    public SolsaVanViewModel provideSolsaVanViewModel(SolsaVanModel solsaVanModel, LabelResolver labelResolver, UtenteManager utenteManager) {
        return new SolsaVanViewModel(solsaVanModel, (SolsaVanView) view, labelResolver, utenteManager);
    }

    /** The symerix screen's view model does not use the dispositive manager the graph offers. */
    @Provides
    public SymerixViewModel provideSymerixViewModel(SymerixManager symerixManager, DispositiveManager dispositiveManager, UserSession userSession, UtenteManager utenteManager) {
        return new SymerixViewModel(symerixManager, userSession, utenteManager);
    }

    @Provides
    public TelsaLiaViewModel provideTelsaLiaViewModel(TelsaLiaManager telsaLiaManager, DispositiveManager dispositiveManager, UserSession userSession, UtenteManager utenteManager) {
        return new TelsaLiaViewModel(telsaLiaManager, dispositiveManager, userSession, utenteManager);
    }

    @Provides
    public ZalronexViewModel zalronexViewModel(ZalronexAtmManager zalronexAtmManager, UserSession userSession) {
        return new ZalronexViewModel(zalronexAtmManager, userSession, context());
    }
}
