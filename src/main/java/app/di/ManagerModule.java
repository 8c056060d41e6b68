/*
 * Supplies the service managers, each built once per component, plus the auth flow launcher and
 * the landing activity used as a click listener. Most managers wrap one API service taken from the
 * graph. JalveLixManager, OperazioniVelociManager, SolsaVanManager and RicaricheRicorrentiManager
 * instead take the shared RestAdapter from RestAdapterModule. TimeSpanFilterManager and
 * RapportoSelezionatoManager come from their own getInstance() methods. The activity field must be
 * set through the second constructor before the DisposizioneClickListener binding is used.
 */
package app.di;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.services.brararen.BraraRenAPIService;
import it.bps.scrigno.services.brararen.BraraRenManager;
import it.bps.scrigno.services.symerix.SymerixAPIService;
import it.bps.scrigno.services.symerix.SymerixManager;
import it.bps.scrigno.services.dratetia.DrateTiaAPIService;
import it.bps.scrigno.services.dratetia.DrateTiaManager;
import it.bps.scrigno.services.carte.CartaAPIService;
import it.bps.scrigno.services.carte.CartaManager;
import it.bps.scrigno.services.conto.ContoAPIService;
import it.bps.scrigno.services.conto.ContoManager;
import it.bps.scrigno.services.dispositive.DispositiveAPIService;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.fingerprint.FingerprintAPIService;
import it.bps.scrigno.services.fingerprint.FingerprintManager;
import it.bps.scrigno.services.impostazioni.ImpostazioniAPIService;
import it.bps.scrigno.services.impostazioni.ImpostazioniManager;
import it.bps.scrigno.services.jalvelix.JalveLixManager;
import it.bps.scrigno.services.jalvelix.RapportoSelezionatoManager;
import it.bps.scrigno.services.jalvelix.TimeSpanFilterManager;
import it.bps.scrigno.services.login.LoginAPIService;
import it.bps.scrigno.services.login.LoginManager;
import it.bps.scrigno.services.logout.LogoutAPIService;
import it.bps.scrigno.services.logout.LogoutManager;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;
import it.bps.scrigno.services.pagare.PagareAPIService;
import it.bps.scrigno.services.pagare.PagareManager;
import it.bps.scrigno.services.gartevo.GarteVoAPIService;
import it.bps.scrigno.services.gartevo.GarteVoManager;
import it.bps.scrigno.services.solsavan.SolsaVanManager;
import it.bps.scrigno.services.ricarichecartecontoricorrenti.RicaricheRicorrentiManager;
import it.bps.scrigno.services.ricercarefiliali.ZalronexAtmAPIService;
import it.bps.scrigno.services.ricercarefiliali.ZalronexAtmManager;
import it.bps.scrigno.services.zalratec.ZalraTecAPIService;
import it.bps.scrigno.services.zalratec.ZalraTecManager;
import it.bps.scrigno.services.utente.UtenteAPIService;
import it.bps.scrigno.services.utente.UtenteManager;

import javax.inject.Singleton;

import retrofit.RestAdapter;

import app.auth.flow.AuthFlowLauncher;
import app.data.UserSession;
import app.pagare.callbacks.DisposizioneClickListener;

/**
 * Fornisce manager con dipendenze come retrofit adapter per comunicare con le api rest
 */
@Module
public class ManagerModule {

    /**
     * Returned as the DisposizioneClickListener, so LandingPageActivity must implement that
     * interface. It stays null when the module is created with the no-argument constructor,
     * including when the component builder creates the module itself.
     */
    public LandingPageActivity activity;

    public ManagerModule() {
    }

    /**
     * Captures the landing activity so provideRipetiManager can return it.
     */
    public ManagerModule(LandingPageActivity landingPageActivity) {
        this.activity = landingPageActivity;
    }

    @Provides
    @Singleton
    public static TimeSpanFilterManager provideTimeSpanFilterManager() {
        return TimeSpanFilterManager.getInstance();
    }

    @Provides
    @Singleton
    public static RapportoSelezionatoManager provideRapportoSelezionatoManager() {
        return RapportoSelezionatoManager.getInstance();
    }

    @Provides
    @Singleton
    public AuthFlowLauncher provideBpsAuthManager(LabelResolver labelResolver) {
        // The application context's getApplicationContext() must be an AndroidApplication, or the
        // cast on the next line throws ClassCastException.
        Context context = AndroidApplication.getAppContext();
        Activity currentActivity = ((AndroidApplication) context.getApplicationContext()).currentActivity;
        return new AuthFlowLauncher(context, currentActivity, labelResolver);
    }

    @Provides
    @Singleton
    public BraraRenManager provideBraraRenManager(BraraRenAPIService braraRenAPIService) {
        return new BraraRenManager(braraRenAPIService);
    }

    @Provides
    @Singleton
    public SymerixManager provideSymerixManager(SymerixAPIService symerixAPIService) {
        return new SymerixManager(symerixAPIService);
    }

    @Provides
    @Singleton
    public DrateTiaManager provideDrateTiaManager(DrateTiaAPIService drateTiaAPIService) {
        return new DrateTiaManager(drateTiaAPIService);
    }

    @Provides
    @Singleton
    public CartaManager provideCartaManager(CartaAPIService cartaApiService) {
        return new CartaManager(cartaApiService);
    }


    @Provides
    @Singleton
    public ContoManager provideContoManager(ContoAPIService contoAPIService) {
        return new ContoManager(contoAPIService);
    }


    @Provides
    @Singleton
    public DispositiveManager provideDispositiveManager(DispositiveAPIService dispositiveAPIService) {
        return new DispositiveManager(dispositiveAPIService);
    }

    @Provides
    @Singleton
    public ZalronexAtmManager provideZalronexAtmManager(ZalronexAtmAPIService zalronexAtmAPIService) {
        return new ZalronexAtmManager(zalronexAtmAPIService);
    }



    @Provides
    @Singleton
    public FingerprintManager provideFingerprintManager(FingerprintAPIService fingerprintAPIService) {
        return new FingerprintManager(fingerprintAPIService);
    }


    @Provides
    @Singleton
    public ImpostazioniManager provideImpostazioniManager(ImpostazioniAPIService impostazioniAPIService) {
        return new ImpostazioniManager(impostazioniAPIService);
    }

    @Provides
    @Singleton
    public JalveLixManager provideJalveLixManager(RestAdapter restAdapter, LabelResolver labelResolver, UserSession userSession) {
        return new JalveLixManager(restAdapter, labelResolver, userSession);
    }


    @Provides
    @Singleton
    public LoginManager provideLoginManager(LoginAPIService loginAPIService) {
        return new LoginManager(loginAPIService);
    }


    @Provides
    @Singleton
    public LogoutManager provideLogoutManager(LogoutAPIService logoutAPIService) {
        return new LogoutManager(logoutAPIService);
    }



    @Provides
    @Singleton
    public OperazioniVelociManager provideOperazioniVelociManager(RestAdapter restAdapterAcrossApp) {
        return new OperazioniVelociManager(restAdapterAcrossApp);
    }


    @Provides
    @Singleton
    public PagareManager providePagareManager(PagareAPIService pagareAPIService) {
        return new PagareManager(pagareAPIService);
    }



    @Provides
    @Singleton
    public GarteVoManager provideGarteVoManager(GarteVoAPIService gartevoAPIService) {
        return new GarteVoManager(gartevoAPIService);
    }

    @Provides
    @Singleton
    public SolsaVanManager provideSolsaVanManager(RestAdapter restAdapter, LabelResolver labelResolver) {
        return new SolsaVanManager(restAdapter, labelResolver);
    }

    @Provides
    @Singleton
    public RicaricheRicorrentiManager provideRicaricheRicorrentiManager(RestAdapter restAdapterAcrossApp) {
        // Shared by ScreenModelModule's SolsaVanModel and its three Ricorrenza holders, so they
        // all work against one manager.
        return new RicaricheRicorrentiManager(restAdapterAcrossApp);
    }

    @Provides
    @Singleton
    public ZalraTecManager provideZalraTecManager(ZalraTecAPIService zalraTecAPIService) {
        return new ZalraTecManager(zalraTecAPIService);
    }

    @Provides
    @Singleton
    public UtenteManager provideUtenteManager(UtenteAPIService utenteAPIService) {
        return new UtenteManager(utenteAPIService);
    }

    @Provides
    public DisposizioneClickListener provideRipetiManager() {
        return activity;
    }
}
