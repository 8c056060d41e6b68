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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        app = StartApp.newDevice();
    }

    private Activity loginScreen() throws Exception {
        Activity login = StartApp.loginScreen(app);
        assertNotNull("the splash opens the next screen", login);
        return login;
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
        StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.otp_genera_button) != null ? true : null, 400);
        Dialog otp = ShadowDialog.getLatestDialog();
        assertNull("no screen opens before the OTP", next);
        assertTrue("a new device is asked for the OTP", otp != null && otp.isShowing());

        // "ricevi SMS", then the code the SMS brings, then "prosegui"
        StartApp.confirmOtp(login, app, otp);
        StartApp.waitFor(() -> !otp.isShowing() && ((FragmentActivity) login).getSupportFragmentManager()
                .findFragmentByTag("tag_subfragment_dettagli") instanceof ConfigurazioneInizialeFragment ? true : null, 400);

        assertTrue(!otp.isShowing());
        // the session is loaded, and a first login on this device goes on to the first-run setup
        Fragment setup = ((FragmentActivity) login).getSupportFragmentManager().findFragmentByTag("tag_subfragment_dettagli");
        assertTrue(setup instanceof ConfigurazioneInizialeFragment);
    }

    @Test
    public void laterInTheFirstRunSetupOpensTheHomeWithItsTabs() throws Exception {
        Activity landing = StartApp.home(app);
        assertNotNull("the home opens", landing);
        assertEquals(LandingPageActivity.class, landing.getClass());
        assertNotNull(landing.findViewById(R.id.tab_home_selector));
        StartApp.tabWordsRead(landing.findViewById(R.id.tab_home_selector));

        // the investments tab, its figures loaded while the screen stands still (a slow network)
        openInvestmentsWhileTheBankIsSlow(landing);
        StartApp.waitFor(() -> shown(landing.getWindow().getDecorView(), new StringBuilder()).indexOf("17.625,18 €") >= 0
                && shown(landing.getWindow().getDecorView(), new StringBuilder()).indexOf("61.192,18 €") >= 0 ? true : null, 400);
        String tab = shown(landing.getWindow().getDecorView(), new StringBuilder()).toString();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            tab += dialog.isShowing() ? shown(dialog.getWindow().getDecorView(), new StringBuilder()) : "";
        }
        assertTrue(tab, !tab.contains("Si è verificato un errore") && tab.contains("61.192,18 €") && tab.contains("17.625,18 €"));
    }

    /** Taps the investments tab while the bank holds its answers until the screen has settled, then lets them come. */
    private static void openInvestmentsWhileTheBankIsSlow(Activity landing) throws Exception {
        Object server = System.getProperties().get("stubs.bank.running");
        java.lang.reflect.Field bank = server.getClass().getDeclaredField("bank");
        bank.setAccessible(true);
        androidx.recyclerview.widget.RecyclerView kinds = landing.findViewById(R.id.recyclerView_select_rapporto_fondo);
        // the home's own answers first: its progress, held too while the bank is held, would stay over the tab
        StartApp.waitFor(() -> !StartApp.progressShown(landing) ? true : null, 400);
        synchronized (bank.get(server)) {
            StartApp.tap(StartApp.find(landing.getWindow().getDecorView(), it.bps.scrigno.helpers.ui.tabhome.BoxTabHome.class,
                    b -> b.tab == it.bps.scrigno.entities.enumeration.TabHome.GARSAVEX).findViewById(R.id.box_filtro));
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            }
        }
        // the answers arrive while the screen is idle
        for (int i = 0; i < 80 && kinds.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(25);
        }
    }

    private static StringBuilder shown(android.view.View view, StringBuilder out) {
        if (view.getVisibility() == android.view.View.VISIBLE) {
            if (view instanceof android.widget.TextView) {
                out.append(((android.widget.TextView) view).getText()).append('\n');
            }
            for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                shown(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void logoutFromTheMenuGoesBackToTheLogin() throws Exception {
        Activity landing = StartApp.home(app);
        if (landing.findViewById(R.id.layout_logout) == null || !landing.findViewById(R.id.layout_logout).isShown()) {
            StartApp.tap(landing.findViewById(R.id.hamburger_menu));
            shadowOf(Looper.getMainLooper()).idle();
        }
        StartApp.tap(landing.findViewById(R.id.layout_logout));
        // the app opens the login 200 ms after the bank's answer: the clock is moved on while waiting
        Intent next = StartApp.waitFor(() -> shadowOf(landing).getNextStartedActivity(), 400);
        assertNotNull("the logout opens the login", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
