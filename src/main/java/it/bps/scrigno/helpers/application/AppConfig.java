/*
 * Singleton that holds runtime settings read from a properties file in the raw resources, together
 * with static feature flags. loadConfig first resets the flags to false and the timeout to two
 * minutes, then overwrites them from the file, so a read failure leaves those defaults in place.
 * At the end it passes the log switches to Logger and copies the JSON URL and the timeout into the
 * instance fields.
 */
package it.bps.scrigno.helpers.application;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import app.log.Logger;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AppConfig {

    /**
     * 1000 ms × 60 × 2 = 120000 ms; this value is used when the file cannot be read.
     */
    public final static Long DEFAULT_SESSION_TIMEOUT = 1000L * 60 * 2;// 2 minutes

    /**
     * Colour of a chart section whose own colour is missing or not a colour (opaque grey).
     */
    public final static int DEFAULT_COLOR = 0xFF9E9E9E;

    public String jsonUrl = "";
    /** Endpoint of the branch finder (the geocms servlet), key url.zalronex. */
    public String zalronexUrl = "https://www.geocms.it/Server/servlet";
    public boolean logEnabled = false;
    /**
     * The static flags are rewritten on every loadConfig call, first to false and then from the
     * file.
     */
    public static boolean scrollDisabledIp = false;
    public static boolean cardProtectionEnabled = false;
    public static boolean suggestTipEnabled = false;
    /** Trusted-beneficiary block in the payment forms (off unless configured). */
    public static boolean beneficiariFidatiEnabled = false;
    /**
     * In milliseconds; assigned only at the end of loadConfig.
     */
    public long sessionTimeout = DEFAULT_SESSION_TIMEOUT;
    public boolean mockEnabled = false;
    /**
     * Null after loading if the file lacks the key, since getProperty returns null for an absent
     * key.
     */
    public static String cleafyBaseUrl;
    public static String cleafyHostname;

    /**
     * Created eagerly when the class loads; the private constructor prevents any other instance.
     */
    public static AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public void loadConfig(Context context) {

        String versionName = "";
        PackageManager manager = context.getPackageManager();
        PackageInfo info;

        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error("Fallito recupero app version", e, Utils.class);
        }

        logEnabled = false;

        scrollDisabledIp = false;
        cardProtectionEnabled = false;
        suggestTipEnabled = false;

        mockEnabled = false;

        String url = "";
        cleafyBaseUrl = "";
        cleafyHostname = "";
        Long timeout = DEFAULT_SESSION_TIMEOUT;

        String hostDomain = "";

        try {
            Resources resources = context.getResources();

            // openRawResource throws Resources.NotFoundException if the resource is absent; that
            // exception is caught below.
            InputStream rawResource = resources.openRawResource(R.raw.config);

            Properties properties = new Properties();
            try {
                properties.load(rawResource);
            } finally {
                // Closed in finally, so the stream is released even when load throws.
                rawResource.close();
            }
            Logger.info("properties: ", properties);
            // session.timeout must be present and numeric. Otherwise parseLong throws
            // NumberFormatException, which neither catch handles, so loadConfig exits before it
            // updates Logger or the fields.
            timeout = Long.parseLong(properties.getProperty("session.timeout"));
            // parseBoolean gives true only for "true" in any case; a missing key yields null and
            // therefore false.
            logEnabled = Boolean.parseBoolean(properties.getProperty("log.enabled"));
            scrollDisabledIp = Boolean.parseBoolean(properties.getProperty("scroll.disabled.ip"));
            cardProtectionEnabled = Boolean.parseBoolean(
                    properties.getProperty("protezione.carte.enabled"));
            suggestTipEnabled = Boolean.parseBoolean(
                    properties.getProperty("suggest.tip.enabled"));
            mockEnabled = Boolean.parseBoolean(properties.getProperty("mock.enabled", "false"));
            url = properties.getProperty("url.json");
            hostDomain = properties.getProperty("host.domain");
            cleafyBaseUrl = properties.getProperty("url.cleafy.baseUrl");
            cleafyHostname = properties.getProperty("url.cleafy.hostname");
            // Keeps the field's current value when the key is absent.
            zalronexUrl = properties.getProperty("url.zalronex", zalronexUrl);

        } catch (Resources.NotFoundException e) {
            Logger.error("Did not find raw resource: ", e, AppConfig.class);
        } catch (IOException e) {
            Logger.error("Failed to open config property file", e, AppConfig.class);
        }

        // Runs even after a caught read failure, in which case both switches stay false.
        Logger.enabled = logEnabled;

        Logger.forceEnabled = mockEnabled;

        // jsonUrl and sessionTimeout are set only here, so an uncaught exception above leaves
        // their previous values.
        jsonUrl = url;
        sessionTimeout = timeout;

    }
}
