/*
 * Builds the Retrofit adapters the app uses to reach its backend. The main adapter targets
 * AppConfig.jsonUrl and uses an OkHttp client with offline, auth-header and language interceptors.
 * A second adapter for the Zalronex endpoint is handed out inside a ZalronexAdapterModule holder.
 * Both adapters log fully only when Logger.enabled is true, and both parse bodies with
 * GsonRetrofitConverter. On API 19 the main client is rebuilt to prefer TLS 1.2.
 */
package app.di;

import android.os.Build;

import com.jakewharton.retrofit.Ok3Client;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.SSLContext;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import retrofit.RestAdapter;

import app.core.util.GsonRetrofitConverter;
import app.log.Logger;
import app.mock.client.MockClient;
import app.core.beneficiario.detail.RetrofitErrorHandler;
import app.core.beneficiario.detail.SimpleErrorHandler;
import app.net.interceptor.OfflineInterceptor;
import app.net.interceptor.AuthHeaderInterceptor;
import it.bps.scrigno.helpers.application.AppConfig;

@Module
public class RestAdapterModule {

    /**
     * Static, so it can be called without a module instance; each call creates a new OkHttp client
     * and adapter, while the graph keeps one through provideRestAdapter.
     */
    public static RestAdapter buildRestAdapter(AppConfig appConfig) {
        RestAdapter.LogLevel logLevel = RestAdapter.LogLevel.FULL;
        if (!Logger.enabled) {
            logLevel = RestAdapter.LogLevel.NONE;
        }

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // sessionTimeout is read as milliseconds; no connect timeout is set here, so OkHttp's
        // default applies.
        httpClientBuilder.readTimeout(appConfig.sessionTimeout, TimeUnit.MILLISECONDS);

        // OkHttp runs application interceptors in the order added, so OfflineInterceptor sees each
        // request before the auth header and language interceptors do.
        httpClientBuilder.addInterceptor(OfflineInterceptor.getInstance());
        httpClientBuilder.addInterceptor(new AuthHeaderInterceptor());
        httpClientBuilder.addInterceptor(LanguageInterceptor.INSTANCE);
        // Retries on connection failure are off, so a dropped connection surfaces as an error
        // instead of being re-sent silently.
        OkHttpClient httpClient = httpClientBuilder.retryOnConnectionFailure(false).build();

        // On API 19 rebuild the client forcing TLS 1.2 on its sockets
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                // Null arguments make the context use the platform's default key managers, trust
                // managers and random source.
                sslContext.init(null, null, null);
                ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();

                // OkHttp uses the first spec the socket supports, so the TLS 1.2-only spec is
                // preferred and COMPATIBLE_TLS follows it; CLEARTEXT keeps plain http URLs
                // allowed.
                List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);

                // Rebuilds from the same builder, so the read timeout and interceptors carry over.
                // The wrapping factory restricts every new socket to TLSv1.2.
                httpClient = httpClientBuilder.retryOnConnectionFailure(false)
                        .sslSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory()))
                        .connectionSpecs(specs)
                        .build();
            } catch (Exception exc) {
                // On any failure, the client built earlier, without the TLS 1.2 settings, stays in
                // use.
                Logger.errorWithTrace("Error while setting TLS 1.2", exc, "OkHttpTLSCompat");
            }
        }

        // When Logger.forceEnabled is true, MockClient replaces the OkHttp client built above,
        // including the TLS settings.
        return new RestAdapter.Builder()
                .setEndpoint(appConfig.jsonUrl)
                .setLogLevel(logLevel)
                .setClient(Logger.forceEnabled ? new MockClient() : new Ok3Client(httpClient))
                .setErrorHandler(new RetrofitErrorHandler())
                .setConverter(new GsonRetrofitConverter())
                .build();
    }

    @Singleton
    @Provides
    public ZalronexAdapterModule provideRestAdapterZalronex(AppConfig appConfig) {
        ZalronexAdapterModule zalronexAdapterModule = new ZalronexAdapterModule();

        RestAdapter.LogLevel logLevelFinal = RestAdapter.LogLevel.FULL;
        if (!Logger.enabled) {
            logLevelFinal = RestAdapter.LogLevel.NONE;
        }
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.addInterceptor(OfflineInterceptor.getInstance());
        httpClientBuilder.readTimeout(appConfig.sessionTimeout, TimeUnit.MILLISECONDS);
        httpClientBuilder.connectTimeout(appConfig.sessionTimeout, TimeUnit.MILLISECONDS);
        httpClientBuilder.addInterceptor(new AuthHeaderInterceptor());

        // The endpoint is its own setting (url.zalronex), not appConfig.jsonUrl. Errors go through
        // SimpleErrorHandler rather than RetrofitErrorHandler.
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(appConfig.zalronexUrl)
                .setLogLevel(logLevelFinal)
                .setErrorHandler(new SimpleErrorHandler())
                .setConverter(new GsonRetrofitConverter())
                .build();

        zalronexAdapterModule.restAdapter = adapter;
        return zalronexAdapterModule;
    }

    @Singleton
    @Provides
    public RestAdapter provideRestAdapter(AppConfig appConfig) {
        return buildRestAdapter(appConfig);
    }
}
