package it.popso.SCRIGNOapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.features.bonifico.BonificoFragment;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.features.mav.MavFragment;
import it.bps.scrigno.helpers.ui.BoxDisposizioni;
import it.bps.scrigno.helpers.ui.menulevel2.Level2Item;

/** Payments (issue 9, first half) from the launcher, against the bank server of stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = StartApp.newDevice();
        ownBankServer();
    }

    private static String bankUrl;

    /** A bank server of this run's own (another run on the machine may hold the default port): the app is pointed at it. */
    static void ownBankServer() throws Exception {
        if (bankUrl == null) {
            Object server = Class.forName("stubs.bank.BankServer").getMethod("start", int.class).invoke(null, 0);
            java.lang.reflect.Field http = server.getClass().getDeclaredField("http");
            http.setAccessible(true);
            bankUrl = "http://127.0.0.1:" + ((com.sun.net.httpserver.HttpServer) http.get(server)).getAddress().getPort() + "/";
        }
        it.bps.scrigno.helpers.application.AppConfig.INSTANCE.jsonUrl = bankUrl;
    }

    /** The home, then a tap on its "Pagare" tab. */
    private Activity payTab() throws Exception {
        Activity home = StartApp.home(app);
        assertNotNull("the home opens", home);
        ViewGroup row = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_home_selector)).getChildAt(0);
        for (int i = 0; i < row.getChildCount(); i++) {
            if (texts(row.getChildAt(i)).startsWith("Pagare")) {
                click(row.getChildAt(i));
            }
        }
        idle(40);
        return home;
    }

    /** The payment form the pay tab shows (its sub-screen, tagged "tag"). */
    private static Fragment form(Activity home) {
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("tag");
    }

    /** A tap on the pay tab's operation of this type, in its second-level selector. */
    private static void pickOperation(Activity home, SelectorLevel2ItemType type) throws InterruptedException {
        ViewGroup items = home.findViewById(R.id.layout_level2_container_inner);
        for (int i = 0; i < items.getChildCount(); i++) {
            Level2Item item = (Level2Item) items.getChildAt(i);
            if (item.selector.getTipo() == type) {
                item.findViewById(R.id.box_filtro).performClick();
                idle(40);
                return;
            }
        }
        throw new AssertionError("no operation " + type);
    }

    @Test
    public void pay1PayTabPicksAnOperationShowsRecentOrdersAndRepeatsOne() throws Exception {
        Activity home = payTab();
        // the pay tab opens on its first operation, the transfer form
        assertTrue(form(home) instanceof BonificoFragment);
        // recent orders: the seeded transfer "Affitto" of 650 euro, with its "ripeti" button
        ViewGroup orders = home.findViewById(R.id.box_disposizioni_container);
        BoxDisposizioni order = null;
        for (int i = 0; i < orders.getChildCount(); i++) {
            if (texts(orders.getChildAt(i)).contains("Affitto|650,00")) {
                order = (BoxDisposizioni) orders.getChildAt(i);
            }
        }
        assertNotNull(texts(orders), order);

        pickOperation(home, SelectorLevel2ItemType.MAV);
        assertTrue(form(home) instanceof MavFragment);

        // "ripeti" on the transfer: the form opens again, filled from the bank's copy of the order
        order.findViewById(R.id.btn_ripeti).performClick();
        idle(80);
        assertTrue(form(home) instanceof BonificoFragment);
        View form = form(home).getView();
        assertTrue(((TextView) form.findViewById(R.id.iban_bon_tv)).getText().toString().startsWith("IT"));
        assertEquals("650", ((TextView) form.findViewById(R.id.bon_importo_int)).getText().toString());
    }

    /** Types an ordinary SEPA transfer in the pay tab's transfer form and taps "prosegui": the summary it opens. */
    private RiepilogoDispositivaFragment transferSummary(Activity home, String iban, String payee, String euros, String reason) throws Exception {
        View form = form(home).getView();
        type(form, R.id.iban_bon_tv, iban);
        type(form, R.id.beneficiario_bon_tv, payee);
        type(form, R.id.bon_importo_int, euros);
        type(form, R.id.motivo_bon_tv, reason);
        form.findViewById(R.id.bonifico_button_prosegui).performClick();
        idle(120);
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof RiepilogoDispositivaFragment) {
                return (RiepilogoDispositivaFragment) f;
            }
        }
        throw new AssertionError("no summary opened");
    }

    @Test
    public void bon1SepaTransferIsVerifiedSummarisedAndConfirmedWithTheOtp() throws Exception {
        Activity home = payTab();
        RiepilogoDispositivaFragment summary = transferSummary(home, "IT89X0200801600000100123456", "Luca Verdi", "120", "Regalo");
        String rows = texts(summary.getView());
        assertTrue(rows, rows.contains("IT89X0200801600000100123456") && rows.contains("120,00") && rows.contains("Luca Verdi"));

        summary.getView().findViewById(R.id.ricarica_button_esegui).performClick();
        idle(40);
        Dialog otp = ShadowDialog.getLatestDialog();
        assertTrue("the OTP dialog of the user's authentication (IDENTITEL) shows", otp.isShowing());
        StartApp.confirmOtp(home, app, otp);
        idle(80);
        View outcome = summary.getView().findViewById(R.id.layout_ricarica_feedback);
        assertEquals(View.VISIBLE, outcome.getVisibility());
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    static void click(View v) {
        if (v.hasOnClickListeners()) { v.performClick(); return; }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { View c = ((ViewGroup) v).getChildAt(i); if (c.hasOnClickListeners()) { c.performClick(); return; } }
        v.performClick();
    }

    static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(25); }
    }

}
