/*
 * Application subclass that runs the app-wide startup steps in a fixed order and then serves
 * shared objects through static getters. onCreate first stores the instance in a static field,
 * then loads configuration through a helper component, builds the application component, loads six
 * typefaces from assets, relaxes a StrictMode check, initialises Reprint and migrates user
 * preferences. MultiDex is installed in attachBaseContext, which the platform calls before
 * onCreate. Every static getter dereferences instance, so none of them works before onCreate has
 * run.
 */
package it.bps.scrigno.helpers.application;

import com.github.ajalt.reprint.core.Reprint;
import androidx.multidex.MultiDex;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.security.ProviderInstaller;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.StrictMode;

import it.bps.scrigno.helpers.utils.Utils;

import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

import app.data.UserPreferences;
import app.di.AppModule;
import app.di.ApplicationComponent;
import app.di.CoreModule;
import app.di.ApplicationComponentImpl;
import app.di.HelperComponentImpl;

/* Main application, extends the Application class */
public class AndroidApplication extends Application {

    /**
     * Built by initAppComponent during onCreate, after the configuration is loaded; it is null
     * until then.
     */
    public ApplicationComponent appComponent;
    /**
     * SessionTimeoutTask.run sets this to true; nothing in this class resets it.
     */
    public boolean sessionExpired;
    public Typeface fontLight;
    public Typeface fontBold;
    public Typeface fontBlack;
    public Typeface fontRegular;
    public Typeface fontItalic;
    public Typeface fontAwesome;
    public Timer sessionTimer;
    public TimerTask sessionTimerTask;
    /**
     * The font getters cast this back to AndroidApplication to reach the typeface fields.
     */
    public static Application instance;
    public Activity currentActivity = null;
    /**
     * Filled from Utils.getStartupValue() at the start of onCreate.
     */
    public String utilsString = "";

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before every other step, so the static getters already work while the remaining
        // steps run.
        instance = this;

        utilsString = Utils.getStartupValue();

        try {
            // Updates the security provider through Google Play services when needed. If Play
            // services are missing or need repair, the exception is printed and startup continues
            // with the device's own provider.
            ProviderInstaller.installIfNeeded(getApplicationContext());
        } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }

        // The helper component is built only to call loadConfig, which runs before the application
        // component is created.
        HelperComponentImpl hc = HelperComponentImpl.builder().helperModule(new CoreModule()).build();

        hc.wConstants().loadConfig(this);
        initAppComponent();

        // createFromAsset throws if a file is missing from assets, which would stop startup. Each
        // field is filled once here and then shared through the static getters.
        fontLight = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Light.otf");
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Bold.otf");
        fontBlack = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Black.otf");
        fontRegular = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Regular.otf");
        fontAwesome = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        fontItalic = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Italic.otf");

        //override the StrictMode and disable the FileUriExposure
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                // The receiver is null because the invoked method is static.
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Both logger callbacks are empty, so Reprint's log messages and reported exceptions are
        // discarded.
        Reprint.initialize(this, new Reprint.Logger() {
            @Override
            public void logException(Throwable throwable, String s) {
            }

            @Override
            public void log(String s) {
            }
        });

        try {
            // Runs last, after the configuration and the application component exist; any
            // exception is swallowed, so startup still completes.
            UserPreferences.getInstance().migratePreferences();
        }
        catch (Exception e) {
            // ignored
        }
    }

    /**
     * Throws NullPointerException if called before onCreate has assigned instance.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * Each font getter returns the field filled in onCreate and throws NullPointerException if
     * called before onCreate has assigned instance.
     */
    public static Typeface getFontAwesome() {
        return ((AndroidApplication) instance).fontAwesome;
    }

    public static Typeface getFontBlack() {
        return ((AndroidApplication) instance).fontBlack;
    }

    public static Typeface getFontBold() {
        return ((AndroidApplication) instance).fontBold;
    }

    public static Typeface getFontItalic() {
        return ((AndroidApplication) instance).fontItalic;
    }

    public static Typeface getFontLight() {
        return ((AndroidApplication) instance).fontLight;
    }

    public static Typeface getFontRegular() {
        return ((AndroidApplication) instance).fontRegular;
    }

    public static Resources getAppResources() {
        return instance.getResources();
    }

    /** The application as a Context, under the names some screens use. */
    public static Context getCTX() {
        // getCTX and getInstance return the same object.
        return instance;
    }

    public static Application getInstance() {
        return instance;
    }

    /*
     * The typefaces under the roles the screens give them: titles and headers in bold, body text
     * in regular, the highlighted part of a sentence in black, secondary text in light.
     */
    public static Typeface getBoldTypeface() {
        return getFontBold();
    }

    public static Typeface getRegularTypeface() {
        return getFontRegular();
    }

    public static Typeface getLightTypeface() {
        return getFontLight();
    }

    /**
     * getTypeface and getHeaderTypeface return the same bold face as getBoldTypeface.
     */
    public static Typeface getTypeface() {
        return getFontBold();
    }

    public static Typeface getHeaderTypeface() {
        return getFontBold();
    }

    public static Typeface getTextTypeface() {
        return getFontRegular();
    }

    public static Typeface getAccentTypeface() {
        return getFontBlack();
    }

    /**
     * Returns the same face as getLightTypeface.
     */
    public static Typeface getAlternateTypeface() {
        return getFontLight();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Placed here because attachBaseContext runs before onCreate, so classes in secondary dex
        // files can load before any startup code needs them.
        MultiDex.install(this);
    }

    public final void initAppComponent() {
        // Each call replaces appComponent with a new component built around this application.
        appComponent = ApplicationComponentImpl
                .builder()
                .appModule(new AppModule(this))
                .build();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
