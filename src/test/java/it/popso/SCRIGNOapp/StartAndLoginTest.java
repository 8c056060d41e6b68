package it.popso.SCRIGNOapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import it.bps.scrigno.features.configurazione.ConfigurazioneInizialeFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.login.LoginActivity;

/** APP-1, LOG-2 (a new device: OTP, then the first-run setup), HOME-1 and LOG-6 from the launcher, against the bank server of stubs/server (seeded user). */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        StartApp.startBankServer();
        app = RuntimeEnvironment.getApplication();
        StartApp.startProviders(app);
        // each test is a new device to the bank server, which keeps the devices it trusts
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(System.nanoTime()));
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Activity loginScreen() throws Exception {
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = StartApp.waitForNextActivity(splash, app, 40);
        assertNotNull("the splash opens the next screen", next);
        return start(next);
    }

    @Test
    public void theLauncherOpensTheLoginScreen() throws Exception {
        Activity login = loginScreen();
        assertEquals(LoginActivity.class, login.getClass());
        assertNotNull(login.findViewById(R.id.usernameET));
        assertNotNull(login.findViewById(R.id.pwdET));
    }

    @Test
    public void aNewDeviceLogsInWithTheStrongLoginOtpAndGetsTheFirstRunSetup() throws Exception {
        Activity login = loginScreen();
        assertTrue(StartApp.login(login));
        Intent next = StartApp.waitForNextActivity(login, app, 200);
        Dialog otp = ShadowDialog.getLatestDialog();
        assertNull("no screen opens before the OTP", next);
        assertTrue("a new device is asked for the OTP", otp != null && otp.isShowing());

        // "ricevi SMS", then the code the SMS brings, then "prosegui"
        StartApp.confirmOtp(login, app, otp);

        assertTrue(!otp.isShowing());
        // the session is loaded, and a first login on this device goes on to the first-run setup
        Fragment setup = ((FragmentActivity) login).getSupportFragmentManager().findFragmentByTag("tag_subfragment_dettagli");
        assertTrue(setup instanceof ConfigurazioneInizialeFragment);
    }

    /** Login as a new device: OTP by SMS, then "later" in the first-run setup; returns the home's intent. */
    private Intent loginToHome() throws Exception {
        Activity login = loginScreen();
        StartApp.login(login);
        StartApp.waitForNextActivity(login, app, 200);
        Dialog otp = ShadowDialog.getLatestDialog();
        StartApp.confirmOtp(login, app, otp);
        login.findViewById(R.id.button_configura_dopo).performClick();
        return StartApp.waitForNextActivity(login, app, 200);
    }

    @Test
    public void laterInTheFirstRunSetupOpensTheHomeWithItsTabs() throws Exception {
        Intent home = loginToHome();
        assertNotNull("the home opens", home);
        Activity landing = start(home);
        assertEquals(LandingPageActivity.class, landing.getClass());
        assertNotNull(landing.findViewById(R.id.tab_home_selector));
    }

    @Test
    public void logoutFromTheMenuGoesBackToTheLogin() throws Exception {
        Activity landing = start(loginToHome());
        if (landing.findViewById(R.id.layout_logout) == null) {
            landing.findViewById(R.id.hamburger_menu).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        landing.findViewById(R.id.layout_logout).performClick();
        Intent next = StartApp.waitForNextActivity(landing, app, 200);
        assertNotNull("the logout opens the login", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
