/*
 * Starts the anti-fraud SDK once, through the single shared instance. init() reads the application
 * instance and endpoint values from AppConfig, sets the SDK options, then calls the SDK's init.
 * After the first call, the initialized flag makes every later call return at once.
 */
package app.core.util;

import app.base.Defaults;
import app.core.AntiFraudSdk;
import app.core.SdkConstants;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.application.AppConfig;

public class AppInitializer {

    public boolean initialized = false;

    public static final AppInitializer INSTANCE = new AppInitializer();

    /**
     * Inizializza i servizi dell'applicazione
     */
    public void init() {

        if (initialized)
            return;

        // The flag is set before the SDK call, so a call that throws is still never retried.
        initialized = true;

        AndroidApplication context = (AndroidApplication) AndroidApplication.instance;
        String baseUrl = AppConfig.cleafyBaseUrl;
        String publicCertificateName = AppConfig.cleafyHostname;
        int mode = Defaults.DEFAULT_VALUE;

        AntiFraudSdk.options = SdkConstants.OPTIONS;

        AntiFraudSdk.init(context, baseUrl, publicCertificateName, true, true, true, true, true);

    }

    /**
     * The constructor is private, so INSTANCE is the only object and holds the only flag.
     */
    private AppInitializer() {

    }
}
