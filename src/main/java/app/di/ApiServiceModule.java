/*
 * Dagger module that binds each remote API service as a singleton in the graph. Every provider
 * except the ZalronexAtm one wraps the RestAdapter injected from elsewhere in the graph, so those
 * services share one adapter configuration. The component must bind a RestAdapter for any of them
 * to resolve. Each @Singleton provider runs at most once per component, and later injections reuse
 * its result.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

import it.bps.scrigno.services.brararen.BraraRenAPIService;
import it.bps.scrigno.services.carte.CartaAPIService;
import it.bps.scrigno.services.conto.ContoAPIService;
import it.bps.scrigno.services.fingerprint.FingerprintAPIService;
import it.bps.scrigno.services.login.LoginAPIService;
import it.bps.scrigno.services.logout.LogoutAPIService;
import it.bps.scrigno.services.pagare.PagareAPIService;
import it.bps.scrigno.services.gartevo.GarteVoAPIService;
import it.bps.scrigno.services.ricercarefiliali.ZalronexAtmAPIService;
import it.bps.scrigno.services.zalratec.ZalraTecAPIService;
import it.bps.scrigno.services.utente.UtenteAPIService;

import javax.inject.Singleton;

import retrofit.RestAdapter;

@Module
public class ApiServiceModule {

    @Provides
    @Singleton
    public BraraRenAPIService provideBraraRenAPIService(RestAdapter restAdapter) {
        return new BraraRenAPIService(restAdapter);
    }

    @Provides
    @Singleton
    public CartaAPIService provideCartaAPIService(RestAdapter restAdapter) {
        return new CartaAPIService(restAdapter);
    }

    /**
     * Dagger resolves this binding by its ContoAPIService return type, so the method name plays no
     * part in matching it to injection points.
     */
    @Provides
    @Singleton
    public ContoAPIService provideDettaglioContoAPIService(RestAdapter restAdapter) {
        return new ContoAPIService(restAdapter);
    }

    /**
     * The only service built from ZalronexAdapterModule instead of the shared RestAdapter, so it
     * can point elsewhere.
     */
    @Provides
    @Singleton
    public ZalronexAtmAPIService provideZalronexAPIService(ZalronexAdapterModule adapterModule) {
        return new ZalronexAtmAPIService(adapterModule);
    }

    @Provides
    @Singleton
    public FingerprintAPIService provideFingerprintAPIService(RestAdapter restAdapter) {
        return new FingerprintAPIService(restAdapter);
    }

    @Provides
    @Singleton
    public LoginAPIService provideLoginAPIService(RestAdapter restAdapter) {
        return new LoginAPIService(restAdapter);
    }

    @Provides
    @Singleton
    public LogoutAPIService provideLogoutAPIService(RestAdapter restAdapter) {
        return new LogoutAPIService(restAdapter);
    }

    @Provides
    @Singleton
    public PagareAPIService providePagareAPIService(RestAdapter restAdapter) {
        return new PagareAPIService(restAdapter);
    }

    @Provides
    @Singleton
    public GarteVoAPIService provideGarteVoAPIService(RestAdapter restAdapter) {
        return new GarteVoAPIService(restAdapter);
    }

    @Provides
    @Singleton
    public ZalraTecAPIService provideZalraTecAPIService(RestAdapter restAdapter) {
        return new ZalraTecAPIService(restAdapter);
    }

    @Provides
    @Singleton
    public UtenteAPIService provideUtenteAPIService(RestAdapter restAdapter) {
        return new UtenteAPIService(restAdapter);
    }
}
