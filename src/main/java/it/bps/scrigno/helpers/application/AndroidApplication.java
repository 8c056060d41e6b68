package it.bps.scrigno.helpers.application;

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
import app.core.common.helpers.di.DaggerApplicationComponent;
import app.core.common.helpers.di.DaggerHelperComponent;

/* Main application, extends the Application class */
public class AndroidApplication extends Application {

    public ApplicationComponent appComponent;
    public boolean sessionExpired;
    public Typeface fontLight;
    public Typeface fontBold;
    public Typeface fontBlack;
    public Typeface fontRegular;
    public Typeface fontItalic;
    public Typeface fontAwesome;
    public Timer sessionTimer;
    public TimerTask sessionTimerTask;
    public static Application instance;
    public Activity currentActivity = null;
    public String utilsString = "";

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first, because every static getter below dereferences instance and fails until this
        // line has run.
        instance = this;

        utilsString = Utils.getStartupValue();

        try {
            // Either caught exception type is only printed, and startup goes on.
            p.f.a.c.i.a.a(getApplicationContext());
        } catch (p.f.a.c.c.b | p.f.a.c.c.a e) {
            e.printStackTrace();
        }

        DaggerHelperComponent hc = (DaggerHelperComponent) DaggerHelperComponent.builder().helperModule(new CoreModule()).build();

        hc.wConstants().init(this);
        initAppComponent();

        // createFromAsset throws if a font file is missing, which stops startup. The font getters
        // return null until these lines run.
        fontLight = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Light.otf");
        fontBold = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Bold.otf");
        fontBlack = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Black.otf");
        fontRegular = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Regular.otf");
        fontAwesome = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        fontItalic = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Italic.otf");

        //override the StrictMode and disable the FileUriExposure
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // Looked up by reflection because the method isn't in the public SDK. Any failure
                // is only printed.
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Both callbacks are empty, so anything reported through them is dropped.
        p.e.a.b.a.b.b(this, new p.e.a.b.a.b.a() {
            @Override
            public void a(Throwable throwable, String s) {
            }

            @Override
            public void log(String s) {
            }
        });

        try {
            // A failed migration is swallowed so it never blocks startup.
            UserPreferences.getInstance().migratePreferences();
        }
        catch (Exception e) {
            // ignored
        }
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * The cast requires the running Application to be an AndroidApplication.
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

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext, once the base context is attached.
        l.s.a.e(this);
    }

    public final void initAppComponent() {
        appComponent = DaggerApplicationComponent
                .builder()
                .appModule(new AppModule(this))
                .build();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
