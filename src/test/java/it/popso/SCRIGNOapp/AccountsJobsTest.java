package it.popso.SCRIGNOapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;

import java.math.BigDecimal;

import it.bps.scrigno.features.controllare.ControllareFragment;
import it.bps.scrigno.features.controllare.dettagliomovimenti.DettaglioMovimentoFragment;
import it.bps.scrigno.features.controllare.elencodisposizioni.ElencoDisposizioniFragment;
import it.bps.scrigno.features.controllare.obtemex.ObteMexFragmentNew;
import it.bps.scrigno.features.dettaglio.DettaglioCartaDebitoFragment;
import it.bps.scrigno.features.dettaglio.DettaglioCartaFragment;
import it.bps.scrigno.features.dettaglio.DettaglioContoFragment;
import it.bps.scrigno.features.dettaglio.DisponibilitaContoFragment;
import it.bps.scrigno.helpers.ui.cartedebito.BoxInformazioniOperativeDistinte;
import it.bps.scrigno.helpers.ui.cartedebito.BoxInformazioniOperativeUnificate;
import it.bps.scrigno.helpers.ui.menulevel2.Level2Selector;

import app.data.UserSession;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Accounts and movements jobs (CTR-*, DET-*, FLT-1, BRA-1, PDF-1) from the launcher against the bank server. */
@RunWith(RobolectricTestRunner.class)
public class AccountsJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = StartApp.newDevice();
        // FileProvider keeps the folders of the first test that shared a file; each test has its own
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    // ---- helpers: the Controllare tab, its selector and rows, as a user sees them

    private Activity home;

    private Activity controllare() throws Exception {
        home = StartApp.home(app);
        assertNotNull("the home opens", home);
        idle(20);
        StartApp.waitFor(() -> controllareFragment() != null && controllareFragment().mRecycler != null && controllareFragment().mRecycler.getAdapter() != null
                && controllareFragment().mRecycler.getAdapter().getItemCount() > 0 ? true : null, 400);
        return home;
    }

    private ControllareFragment controllareFragment() {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof ControllareFragment) {
                return (ControllareFragment) f;
            }
        }
        return null;
    }

    private <T extends Fragment> T shown(Class<T> type) {
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Back from the detail shown, the account or card chosen, its movement row tapped: the detail's view once it shows text, or null. */
    private View openMovement(Activity home, String account, String row, String text) throws Exception {
        // as a user waits for the screen's progress (a voucher being shared) to go before going back
        StartApp.waitFor(() -> !StartApp.progressShown(home) ? true : null, 400);
        home.onBackPressed();
        idle(40);
        choose(account);
        StartApp.tap(movementRow(controllareFragment().mRecycler, row));
        return StartApp.waitFor(() -> shown(DettaglioMovimentoFragment.class) != null && shown(DettaglioMovimentoFragment.class).getView() != null
                && texts(shown(DettaglioMovimentoFragment.class).getView()).contains(text) ? shown(DettaglioMovimentoFragment.class).getView() : null, 400);
    }

    /** From the home, lists the orders, taps the one in the given row (checking its amount) and waits for its detail. */
    private View openOrder(int row, String amount, String detailText) throws Exception {
        controllare();
        choose("Disposizioni");
        ViewGroup rows = StartApp.waitFor(() -> shown(ElencoDisposizioniFragment.class) != null && shown(ElencoDisposizioniFragment.class).getView() != null
                && shown(ElencoDisposizioniFragment.class).getView().<ViewGroup>findViewById(R.id.box_disposizioni_container).getChildCount() > row
                ? shown(ElencoDisposizioniFragment.class).getView().<ViewGroup>findViewById(R.id.box_disposizioni_container) : null, 400);
        assertNotNull("the orders are listed", rows);
        View order = rows.getChildAt(row);
        assertTrue(texts(order), texts(order).contains(amount));
        StartApp.tap(order);
        idle(60);
        return StartApp.waitFor(() -> shown(ObteMexFragmentNew.class) != null && shown(ObteMexFragmentNew.class).getView() != null
                && texts(shown(ObteMexFragmentNew.class).getView()).contains(detailText) ? shown(ObteMexFragmentNew.class).getView() : null, 400);
    }

    /** Opens the Controllare selector by its header and taps the row with this title. */
    private void choose(String title) throws Exception {
        // the list scrolled back down (a swipe) to the selector at the top
        controllareFragment().mRecycler.scrollToPosition(0);
        idle(10);
        frames();
        Level2Selector selector = controllareFragment().level2Selector;
        // as a user waits for the screen's progress (the last answer) to go before tapping
        StartApp.waitFor(() -> !StartApp.progressShown(home) ? true : null, 400);
        StartApp.tap(selector.findViewById(R.id.clickable_item_selector_level2));
        frames();
        ViewGroup rows = selector.findViewById(R.id.layout_level2_container_inner);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (title.equals(text(row.findViewById(R.id.titolo_level2_item)))) {
                StartApp.tap(row.findViewById(R.id.box_filtro));
                frames();
                idle(60);
                // the bank's answer, as a user waits for it: its progress over the screen gone (till then the list is the last one's)
                StartApp.waitFor(() -> !StartApp.progressShown(home) ? true : null, 400);
                return;
            }
        }
        fail("no selector row " + title);
    }

    /** A second of frames drawn, as the screen draws them: the selector slides open or shut in them. */
    private void frames() {
        StartApp.frames(home.getWindow().getDecorView(), 20, 50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list scrolled (a swipe) to the block under the balance: detail and availability buttons, the bar with the filter. */
    private void buttons() throws Exception {
        controllareFragment().mRecycler.scrollToPosition(1);
        idle(10);
    }

    /** Scrolls the movements list to the row with this text and returns the row. */
    private View movementRow(RecyclerView list, String description) throws Exception {
        StartApp.waitFor(() -> listed(list, description) ? true : null, 400);
        StringBuilder seen = new StringBuilder();
        for (int pos = 0; pos < list.getAdapter().getItemCount(); pos++) {
            list.scrollToPosition(pos);
            idle(4);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row.findViewById(R.id.tipologia_movimento) != null && texts(row).contains(description)) {
                    return row;
                }
                seen.append(texts(row));
            }
        }
        fail("no movement row " + description + " in " + seen);
        return null;
    }

    /** The list holds a movement row with this text (the list scrolled row by row). */
    private static boolean listed(RecyclerView list, String description) {
        for (int pos = 0; list.getAdapter() != null && pos < list.getAdapter().getItemCount(); pos++) {
            list.scrollToPosition(pos);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row.findViewById(R.id.tipologia_movimento) != null && texts(row).contains(description)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(View v) {
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    private static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }

    private Intent nextStarted() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 400 && next == null; i++) {
            next = StartApp.waitForNextActivity(home, app, 1);
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().endsWith("TutorialActivity")) {
                next = null;
            }
        }
        return next;
    }

    // ---- CTR-1

    @Test
    public void ctr1ControllareShowsBalanceTotalsAndMovementsOfTheChosenAccountOrCard() throws Exception {
        controllare();
        ControllareFragment ctr = controllareFragment();
        assertNotNull("the home opens on the Controllare tab", ctr);
        StartApp.waitFor(() -> "2.540,75 €".equals(text(ctr.valoreTVContabile)) && "2.270,00 €".equals(text(ctr.totaleEntrate))
                && "962,90 €".equals(text(ctr.totaleUscite)) ? true : null, 400);
        assertEquals("2.540,75 €", figure(ctr.valoreTVContabile));
        assertEquals("2.270,00 €", text(ctr.totaleEntrate));
        assertEquals("962,90 €", text(ctr.totaleUscite));
        // each total's bar is filled by its share of the two: 2.270,00 and 962,90 of 3.232,90
        assertEquals(7000, filled(ctr.progressBarEntrate));
        assertEquals(2900, filled(ctr.progressBarUscite));
        assertNotEquals("income and expense bars in their own colours", barColour(ctr.progressBarEntrate), barColour(ctr.progressBarUscite));
        assertFalse("no spinner left turning over the home", ctr.progressView.isShown());
        assertTrue(texts(movementRow(ctr.mRecycler, "Accredito emolumenti")).contains("2.150,00 €"));

        choose("Conto Risparmio");
        StartApp.waitFor(() -> "10.350,00 €".equals(text(ctr.valoreTVContabile)) ? true : null, 400);
        assertEquals("10.350,00 €", figure(ctr.valoreTVContabile));
        assertTrue(texts(movementRow(ctr.mRecycler, "Competenze di chiusura")).contains("3,15 €"));

        choose("Carta Piuma **** 5678");
        assertTrue(texts(movementRow(ctr.mRecycler, "-39,99 €")).contains("Acquisto"));
        assertEquals("300,00 €", figure(ctr.valoreTVContabile));
        // under the card's balance, the pre-authorised total beside its name, not drawn over it
        buttons();
        readsBeside(ctr.mBoxSospesi.findViewById(R.id.tot_preautorizzati_lbl), ctr.mBoxSospesi.findViewById(R.id.tot_preautorizzati));
        assertEquals("0,00 €", text(ctr.mBoxSospesi.findViewById(R.id.tot_preautorizzati)));
    }

    /** A name and its value as the user reads them: both shown with a size, the value beside the name or under it, not over it. */
    private static void readsBeside(View name, View value) {
        assertNotNull("a name for " + text(value), name);
        android.graphics.Rect n = StartApp.rect(name), v = StartApp.rect(value);
        assertTrue(text(name) + " " + n + ", " + text(value) + " " + v, name.isShown() && value.isShown() && !n.isEmpty() && !v.isEmpty()
                && !android.graphics.Rect.intersects(n, v) && (v.left >= n.right && v.top < n.bottom && v.bottom > n.top || v.top >= n.bottom));
    }

    /** The balance as the user reads it: shown, at a readable size (at least 12 sp). */
    private static String figure(TextView v) {
        assertTrue(v.getText() + " at " + v.getTextSize() + " px", v.isShown() && v.getWidth() > 0
                && v.getTextSize() >= 12 * v.getResources().getDisplayMetrics().scaledDensity);
        return text(v);
    }

    /** How far a totals bar is drawn filled (10000 full): the level of the bar's progress layer. */
    private static int filled(View bar) {
        return progressLayer(bar).getLevel();
    }

    /** The colour of a totals bar's filled part. */
    private static int barColour(View bar) {
        return ((android.graphics.drawable.GradientDrawable) ((android.graphics.drawable.ClipDrawable) progressLayer(bar)).getDrawable()).getColor().getDefaultColor();
    }

    /** The progress layer a totals bar draws, once it is a bar and not a spinner. */
    private static android.graphics.drawable.Drawable progressLayer(View bar) {
        android.widget.ProgressBar p = bar.findViewById(R.id.progressBar);
        assertFalse("a bar, not a spinner", p.isIndeterminate());
        return ((android.graphics.drawable.LayerDrawable) p.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress);
    }

    // ---- CTR-2

    @Test
    public void ctr2AMovementOpensItsDetailAndSharesItsVoucherAsPdf() throws Exception {
        controllare();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartApp.tap(movementRow(controllareFragment().mRecycler, "-52,30 €"));
        idle(40);
        StartApp.waitFor(() -> shown(DettaglioMovimentoFragment.class) != null && shown(DettaglioMovimentoFragment.class).getView() != null
                && texts(shown(DettaglioMovimentoFragment.class).getView()).contains("Ristorante Da Luigi") ? true : null, 400);
        View detail = shown(DettaglioMovimentoFragment.class).getView();
        assertTrue(texts(detail).contains("Ristorante Da Luigi"));
        assertTrue(texts(detail).contains("-52,30 €"));
        assertFalse("no unhandled Annulla", texts(detail).contains(app.getString(R.string.accounts_dettaglio_movimento_annulla)));

        StartApp.tap(detail.findViewById(R.id.genera_contabile_btn));
        Intent share = nextStarted();
        assertNotNull("the voucher is shared", share);
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", sent.getType());
        java.io.File pdf = new java.io.File(new java.io.File(app.getExternalFilesDir(null), "documenti"), "contabile.pdf");
        assertTrue(new String(java.nio.file.Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        assertEquals("Dettaglio movimento", text(detail.findViewById(R.id.dettaglio_titolo)));

        // a transfer the bank has not booked yet: its detail says so
        View pending = openMovement(home, "Conto Risparmio", "Bonifico a vostro favore", "Bonifico in arrivo");
        assertNotNull("the movement not yet booked opens", pending);
        assertTrue(texts(pending), texts(pending).contains("|Movimento non consolidato|"));

        // a prepaid card's payment the bank holds suspended: its detail offers the help desk, which opens the useful numbers
        View held = openMovement(home, "Carta Prepagata **** 4444", "-24,90 €", "-24,90 €");
        assertNotNull("the suspended movement opens", held);
        assertTrue(texts(held), texts(held).contains("Sospeso"));
        StartApp.tap(held.findViewById(R.id.movimento_contatta_help_desk));
        idle(40);
        Fragment numbers = StartApp.waitFor(() -> shown(it.bps.scrigno.features.help.NumeriUtiliFragment.class) != null
                && shown(it.bps.scrigno.features.help.NumeriUtiliFragment.class).getView() != null ? shown(it.bps.scrigno.features.help.NumeriUtiliFragment.class) : null, 400);
        assertNotNull("the useful numbers open", numbers);
        assertTrue("the useful numbers are shown", numbers.getView().isShown() && numbers.getView().getHeight() > 0);
        // a number on the page, tapped as the user sees it, opens the dialler on it
        StartApp.tap(numbers.getView().findViewById(R.id.numero_utile_txt));
        Intent dial = nextStarted();
        assertNotNull("the number is dialled", dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:800-00.00.01", String.valueOf(dial.getData()));
    }

    // ---- CTR-3

    @Test
    public void ctr3OrdersListOpensAnOrderThatCanBeRepeatedAndItsReceiptShared() throws Exception {
        controllare();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        choose("Disposizioni");
        StartApp.waitFor(() -> shown(ElencoDisposizioniFragment.class) != null && shown(ElencoDisposizioniFragment.class).getView() != null ? true : null, 400);
        ElencoDisposizioniFragment list = shown(ElencoDisposizioniFragment.class);
        assertNotNull(list);
        ViewGroup rows = StartApp.waitFor(() -> {
            ViewGroup g = list.getView().findViewById(R.id.box_disposizioni_container);
            return g.getChildCount() > 1 ? g : null;
        }, 400);
        assertNotNull("the orders are listed", rows);
        View row = rows.getChildAt(0);
        assertTrue(texts(row), texts(row).contains("650,00"));
        assertTrue("sent at the time it was made: " + texts(row), texts(row).contains(" 10:15"));
        // the row's word "A" introduces the transfer's payee (not its reason, "Affitto")
        TextView to = row.findViewById(R.id.estremi_disposizione);
        assertTrue(texts(row), to.isShown() && "A Immobiliare Sole srl".equals(to.getText().toString()));
        StartApp.tap(row);
        idle(60);
        StartApp.waitFor(() -> shown(ObteMexFragmentNew.class) != null && shown(ObteMexFragmentNew.class).getView() != null
                && texts(shown(ObteMexFragmentNew.class).getView()).contains("Immobiliare Sole srl") ? true : null, 400);
        View detail = shown(ObteMexFragmentNew.class).getView();
        assertTrue(texts(detail), texts(detail).contains("Immobiliare Sole srl"));
        assertTrue("sent at: " + texts(detail), texts(detail).contains(" 10:15|"));

        StartApp.tap(detail.findViewById(R.id.condividi_btn));
        idle(40);
        Intent share = nextStarted();
        assertNotNull("the receipt is shared", share);

        // the older transfer (a SEPA transfer: no quick operation offered) repeated from its detail
        home.onBackPressed();
        idle(40);
        StartApp.waitFor(() -> shown(ElencoDisposizioniFragment.class) != null && shown(ElencoDisposizioniFragment.class).getView() != null
                && shown(ElencoDisposizioniFragment.class).getView().<ViewGroup>findViewById(R.id.box_disposizioni_container).getChildCount() > 1 ? true : null, 400);
        View other = shown(ElencoDisposizioniFragment.class).getView().<ViewGroup>findViewById(R.id.box_disposizioni_container).getChildAt(1);
        assertTrue(texts(other), texts(other).contains("180,00"));
        StartApp.tap(other);
        idle(60);
        View again = StartApp.waitFor(() -> shown(ObteMexFragmentNew.class) != null && shown(ObteMexFragmentNew.class).getView() != null
                && texts(shown(ObteMexFragmentNew.class).getView()).contains("Luca Verdi") ? shown(ObteMexFragmentNew.class).getView() : null, 400);
        assertNotNull("the older order opens", again);
        assertFalse("no quick operation for a SEPA transfer", again.findViewById(R.id.veloci_btn).isShown());
        StartApp.tap(again.findViewById(R.id.ripeti_btn));
        // the screen draws its frames while the pager slides to the pay tab (a ViewPager settles as it draws); the
        // payee is in the pay tab's recent orders too, the IBAN only in the filled form
        View form = StartApp.waitFor(() -> {
            View decor = home.getWindow().getDecorView();
            StartApp.frames(decor, 1, 0);
            return texts(decor).contains("IT89X0200801600000100123456") ? decor : null;
        }, 400);
        assertNotNull("the transfer form opens filled from the order", form);
        assertTrue(texts(form), texts(form).contains("IT89X0200801600000100123456") && texts(form).contains("Quota vacanze"));
    }

    @Test
    public void ctr3F24OrderOpensWithItsTaxpayerAndIdentifierCode() throws Exception {
        View detail = openOrder(2, "312,00", "RSSMRA80A01F205X");
        assertNotNull("the F24 order opens", detail);
        // the co-obligated's tax code and the identifier code each under its own label (shown in capitals)
        assertTrue(texts(detail), texts(detail).contains("CODICE FISCALE EREDE, GENITORE, TUTORE O CURATORE / COOBBLIGATO|VRDLCU75B12F205Y|"));
        assertTrue(texts(detail), texts(detail).contains("CODICE IDENTIFICATIVO|02|"));
    }

    @Test
    public void ctr3ShopWindowOrderShowsTheSubscribersPostalCodeWithItsLeadingZero() throws Exception {
        View detail = openOrder(3, "39,90", "Via Nazionale 20");
        assertNotNull("the shop-window order opens", detail);
        // the subscriber in Rome: postal code 00184, as written on the address
        assertTrue(texts(detail), texts(detail).contains("Roma|CAP|00184|"));
    }

    // ---- DET-1, DET-2

    @Test
    public void det1AccountDetailShowsTheIbanAndSharesIt() throws Exception {
        controllare();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        buttons();
        StartApp.tap(controllareFragment().mDettaglioButton);
        idle(40);
        StartApp.waitFor(() -> shown(DettaglioContoFragment.class) != null && shown(DettaglioContoFragment.class).getView() != null
                && texts(shown(DettaglioContoFragment.class).getView()).contains("IT") ? true : null, 400);
        View detail = shown(DettaglioContoFragment.class).getView();
        String iban = texts(detail);
        assertTrue(iban, iban.contains("IT"));
        StartApp.tap(detail.findViewById(R.id.condividi_button));
        Intent share = nextStarted();
        assertNotNull("the detail is shared", share);
        String sent = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(sent, sent.contains("MARIO ROSSI"));
    }

    @Test
    public void det2AvailabilityShowsAvailableAndBookedBalance() throws Exception {
        controllare();
        buttons();
        StartApp.tap(controllareFragment().mDisponibilitaButton);
        idle(60);
        StartApp.waitFor(() -> shown(DisponibilitaContoFragment.class) != null && shown(DisponibilitaContoFragment.class).getView() != null
                && texts(shown(DisponibilitaContoFragment.class).getView()).contains("2.540,75")
                && texts(shown(DisponibilitaContoFragment.class).getView()).contains(app.getString(R.string.dettaglio_controllare_altre_operazioni).toUpperCase() + "|") ? true : null, 400);
        View detail = shown(DisponibilitaContoFragment.class).getView();
        assertTrue(texts(detail), texts(detail).contains("2.540,75"));
        String rows = texts(detail);
        assertTrue("each amount with its name: " + rows, rows.matches("(?s)(.*\\|)?Saldo disponibile\\|[0-9.,]+ €\\|Saldo contabile\\|2\\.540,75 €\\|.*"));
        assertTrue("a row a transfer heading: " + rows, rows.contains(app.getString(R.string.dettaglio_controllare_bonifici).toUpperCase() + "|"));
        assertTrue("a row of the other operations: " + rows, rows.contains(app.getString(R.string.dettaglio_controllare_altre_operazioni).toUpperCase() + "|"));
    }

    // ---- DET-3, DET-4

    @Test
    public void det3CardDetailGivesTheBalanceOfTheChosenDay() throws Exception {
        controllare();
        choose("Carta Piuma **** 5678");
        buttons();
        StartApp.tap(controllareFragment().mDettaglioButton);
        idle(40);
        StartApp.waitFor(() -> shown(DettaglioCartaFragment.class) != null && shown(DettaglioCartaFragment.class).getView() != null ? true : null, 400);
        DettaglioCartaFragment card = shown(DettaglioCartaFragment.class);
        StartApp.tap(card.getView().findViewById(R.id.iv_calendar_saldo));
        idle(10);
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog picker = (com.wdullaer.materialdatetimepicker.date.DatePickerDialog)
                ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("tag_calendar");
        assertNotNull("a date picker opens", picker);
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, -7);
        StartApp.tapDay(picker, day);
        StartApp.tap(picker.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        idle(60);
        StartApp.waitFor(() -> text(card.getView().findViewById(R.id.tv_importo_saldo)).contains("145,00") ? true : null, 400);
        // 300,00 today, less +200,00 (6 days ago) and -45,00 (3 days ago)
        assertTrue(text(card.getView().findViewById(R.id.tv_importo_saldo)), text(card.getView().findViewById(R.id.tv_importo_saldo)).contains("145,00"));
        // the average stock of last year by its own calendar control (its word not the day's): the year, then the figure beside it
        android.widget.ImageView daily = card.getView().findViewById(R.id.iv_calendar_saldo), yearly = card.getView().findViewById(R.id.iv_calendar_giacenza);
        assertFalse("the two calendar controls read alike", picture(daily).sameAs(picture(yearly)));
        StartApp.tap(yearly);
        idle(10);
        androidx.fragment.app.DialogFragment years = (androidx.fragment.app.DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("MonthYearPickerDialog");
        StartApp.tap(((androidx.appcompat.app.AlertDialog) years.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        View year = card.getView().findViewById(R.id.data_giacenza_carta_conto), stock = card.getView().findViewById(R.id.tv_importo_giacenza);
        StartApp.waitFor(() -> text(stock).endsWith(" €") && !StartApp.progressShown(home) ? true : null, 400);
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1), text(year));
        readsBeside(yearly, year);
        readsBeside(year, stock);

        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartApp.tap(card.getView().findViewById(R.id.condividi_button));
        Intent share = nextStarted();
        assertNotNull("the card detail is shared", share);
        String sent = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(sent, sent.contains("IT95X0569611000CC0000054321"));

        // one "Indietro" on the card detail, and it leaves the detail
        assertFalse("no second Indietro", card.getView().findViewById(R.id.card_detail_level1_back).isShown());
        StartApp.tap(card.getView().findViewById(R.id.dettaglio_carta_back_button));
        idle(20);
        StartApp.waitFor(() -> shown(DettaglioCartaFragment.class) == null ? true : null, 100);
        assertNull("the card detail closes", shown(DettaglioCartaFragment.class));
    }

    @Test
    public void det3bCardDetailIsSharedInEnglish() throws Exception {
        controllare();
        // English chosen in the settings' language screen: the home starts again in English
        StartApp.tap(home.findViewById(R.id.hamburger_menu));
        idle(10);
        StartApp.tap(home.findViewById(R.id.layout_apri_impostazioni));
        idle(80);
        StartApp.tap(StartApp.waitFor(() -> home.findViewById(R.id.language_row_button), 400));
        idle(20);
        StartApp.waitFor(() -> home.findViewById(R.id.row_italian_container) != null && home.findViewById(R.id.row_italian_container).isSelected() ? true : null, 400);
        StartApp.tap(home.findViewById(R.id.row_english_container));
        idle(40);
        Intent next = StartApp.waitForNextActivity(home, app, 400);
        assertNotNull("the home restarts", next);
        home = StartApp.answerNotice(StartApp.start(next));
        StartApp.waitFor(() -> controllareFragment() != null && controllareFragment().mRecycler != null && controllareFragment().mRecycler.getAdapter() != null
                && controllareFragment().mRecycler.getAdapter().getItemCount() > 0 ? true : null, 400);
        choose("Carta Piuma **** 5678");
        buttons();
        StartApp.tap(controllareFragment().mDettaglioButton);
        idle(40);
        StartApp.waitFor(() -> shown(DettaglioCartaFragment.class) != null && shown(DettaglioCartaFragment.class).getView() != null ? true : null, 400);
        DettaglioCartaFragment card = shown(DettaglioCartaFragment.class);
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartApp.tap(card.getView().findViewById(R.id.condividi_button));
        Intent share = nextStarted();
        assertNotNull("the card detail is shared", share);
        String sent = ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(sent, sent.contains("IT95X0569611000CC0000054321"));
    }

    /** The picture a control shows (its placeholder with its word). */
    private static android.graphics.Bitmap picture(android.widget.ImageView control) {
        return ((android.graphics.drawable.BitmapDrawable) control.getDrawable().getCurrent()).getBitmap();
    }

    /** A word and its amount on one row: the amount after the word, level with it. */
    private static void onOneRow(View word, View amount) {
        readsBeside(word, amount);
        android.graphics.Rect n = StartApp.rect(word), v = StartApp.rect(amount);
        assertTrue(text(word) + " " + n + ", " + text(amount) + " " + v, v.left >= n.right && v.top < n.bottom && v.bottom > n.top);
    }

    /** A limits bar as drawn: a horizontal bar, not a spinner, its progress and secondary progress of max. */
    private static void limitsBar(android.widget.ProgressBar bar, int max, int progress, int secondary) {
        assertTrue(bar.getWidth() + "x" + bar.getHeight(), bar.isShown() && !bar.isIndeterminate() && bar.getHeight() > 0 && bar.getWidth() > 8 * bar.getHeight());
        assertEquals(max + "/" + progress + "/" + secondary, bar.getMax() + "/" + bar.getProgress() + "/" + bar.getSecondaryProgress());
        android.graphics.drawable.LayerDrawable layers = (android.graphics.drawable.LayerDrawable) bar.getProgressDrawable().getCurrent();
        assertEquals("drawn filled to", (int) (progress * 10000f / max) + "/" + (int) (secondary * 10000f / max),
                level(layers, android.R.id.progress) + "/" + level(layers, android.R.id.secondaryProgress));
    }

    private static int level(android.graphics.drawable.LayerDrawable layers, int id) {
        return layers.findDrawableByLayerId(id) == null ? -1 : layers.findDrawableByLayerId(id).getLevel();
    }

    @Test
    public void det4DebitCardOpensItsDetail() throws Exception {
        controllare();
        choose("Bancomat **** 3333");
        StartApp.waitFor(() -> shown(DettaglioCartaDebitoFragment.class) != null && shown(DettaglioCartaDebitoFragment.class).getView() != null
                && texts(shown(DettaglioCartaDebitoFragment.class).getView()).contains("3333") ? true : null, 400);
        DettaglioCartaDebitoFragment card = shown(DettaglioCartaDebitoFragment.class);
        assertNotNull("the debit card detail opens", card);
        assertTrue(texts(card.getView()), texts(card.getView()).contains("3333"));
        // its expiry date under its name
        readsBeside(StartApp.find(card.getView(), TextView.class, t -> "Data scadenza".equals(text(t))), card.dataScadenzaCd);
        // its limits as its uses give them: today a 50,00 € withdrawal (prelevato, not speso) and a 23,40 € purchase, 18,60 € more
        // spent this month on its 1st (today on the 1st), last month's 35,00 € in neither
        boolean first = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH) == 1;
        for (String[] row : new String[][] {{"Giornalieri", "50,00 €", first ? "42,00 €" : "23,40 €"}, {"Mensili", "50,00 €", "42,00 €"}}) {
            BoxInformazioniOperativeUnificate box = StartApp.find(card.getView(), BoxInformazioniOperativeUnificate.class,
                    b -> texts(b).startsWith("Prelievi e pagamenti " + row[0] + "|"));
            StartApp.onScreen(box.findViewById(R.id.importo_speso_cd), false);
            assertEquals(texts(box), row[1] + "|" + row[2], text(box.findViewById(R.id.importo_prelevato_cd)) + "|" + text(box.findViewById(R.id.importo_speso_cd)));
        }
        // the page scrolled back to its top (a swipe down), the selector with it
        card.getView().findViewById(R.id.scroll).scrollTo(0, 0);
        // its limits boxes, the stand-in's and one as the code builds it for some used: the title, the limit,
        // the bar filled by the amounts, each amount beside its word under it
        BoxInformazioniOperativeUnificate used = new BoxInformazioniOperativeUnificate(card.getActivity(), new BigDecimal("100"), new BigDecimal("50"),
                new BigDecimal("350"), new BigDecimal("500"), "Prelievi e pagamenti Mensili");
        // a limit-only box shows its title and limit alone; a withdrawals box its bar and each amount beside its word
        BoxInformazioniOperativeDistinte only = new BoxInformazioniOperativeDistinte(card.getActivity(), new BigDecimal("500"), "Pagamenti giornalieri");
        BoxInformazioniOperativeDistinte drawn = new BoxInformazioniOperativeDistinte(card.getActivity(), true, new BigDecimal("150"),
                new BigDecimal("350"), new BigDecimal("500"), "Prelievi giornalieri", false);
        card.containerBancomatCD.addView(used);
        card.containerBancomatCD.addView(only);
        card.containerBancomatCD.addView(drawn);
        idle(5);
        for (BoxInformazioniOperativeUnificate box : java.util.Arrays.asList(StartApp.find(card.getView(), BoxInformazioniOperativeUnificate.class, b -> true), used)) {
            android.widget.ProgressBar bar = box.findViewById(R.id.progressbar_cu);
            assertTrue(StartApp.above(box.findViewById(R.id.titolo_grafico_massimale), box.findViewById(R.id.massimale_cd)) && StartApp.above(box.findViewById(R.id.massimale_cd), bar));
            int[] words = {R.id.legenda_prelevato_cd, R.id.legenda_speso_cd, R.id.legenda_residuo_cd}, amounts = {R.id.importo_prelevato_cd, R.id.importo_speso_cd, R.id.importo_residuo_cd};
            int[] euros = new int[3];
            for (int i = 0; i < 3; i++) {
                onOneRow(box.findViewById(words[i]), box.findViewById(amounts[i]));
                assertTrue("the legend under the bar", StartApp.above(bar, box.findViewById(words[i])));
                euros[i] = new BigDecimal(text(box.findViewById(amounts[i])).replace(" €", "").replace(".", "").replace(',', '.')).intValue();
            }
            limitsBar(bar, euros[0] + euros[1] + euros[2], euros[0], euros[0] + euros[1]);
        }
        assertTrue(texts(only), only.findViewById(R.id.massimale_cd).isShown() && texts(only).startsWith("Pagamenti giornalieri|"));
        for (int id : new int[] {R.id.legenda_prelevato_cd, R.id.importo_prelevato_cd, R.id.legenda_residuo_cd, R.id.importo_residuo_cd, R.id.progressbar_cd, R.id.massimali_circle_prelievo}) {
            assertFalse("limit only: " + texts(only), only.findViewById(id).isShown());
        }
        onOneRow(drawn.findViewById(R.id.legenda_prelevato_cd), drawn.findViewById(R.id.importo_prelevato_cd));
        onOneRow(drawn.findViewById(R.id.legenda_residuo_cd), drawn.findViewById(R.id.importo_residuo_cd));
        limitsBar(drawn.findViewById(R.id.progressbar_cd), 500, 150, 0);

        // then the prepaid card, its detail by the detail button under its balance
        choose("Carta Prepagata **** 4444");
        StartApp.waitFor(() -> controllareFragment().mDettaglioButton.isShown() ? true : null, 400);
        buttons();
        StartApp.tap(controllareFragment().mDettaglioButton);
        idle(40);
        View prepaid = StartApp.waitFor(() -> shown(DettaglioCartaFragment.class) != null && shown(DettaglioCartaFragment.class).getView() != null
                ? shown(DettaglioCartaFragment.class).getView() : null, 400);
        assertNotNull("the prepaid card detail opens", prepaid);
        assertEquals("Carta prepagata", text(prepaid.findViewById(R.id.card_detail_level2_description1)));
    }

    // ---- FLT-1

    @Test
    public void flt1SearchFindsTheMatchingMovementsAndOpensOne() throws Exception {
        controllare();
        ControllareFragment ctr = controllareFragment();
        Activity search = openFilter(ctr, "Accredito emolumenti");
        filterBy(search, R.id.tipoButton, R.id.radioRecycler, "Entrate", "Stipendio", 2);
        filterBy(search, R.id.importoButton, R.id.radioRecycler, "Oltre 500 euro", "Affitto", 2);
        filterBy(search, R.id.causaleButton, R.id.checkboxRecycler, "Pagamento POS", "Supermercato Esselunga", 2);
        filterBy(search, R.id.periodoButton, R.id.radioRecycler, "Ultimo mese", "Rimborso spese", 7);
        ((TextView) search.findViewById(R.id.searchEdit)).setText("Luigi");
        StartApp.tap(search.findViewById(R.id.searchButton));
        idle(60);
        StartApp.waitFor(() -> {
            RecyclerView l = search.findViewById(R.id.movimentiRecyclerView);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 1 ? l : null;
        }, 400);
        RecyclerView results = search.findViewById(R.id.movimentiRecyclerView);
        assertEquals(1, results.getAdapter().getItemCount());
        View row = StartApp.waitFor(() -> results.getChildCount() > 0 && results.getChildAt(0).getWidth() > 0 ? results.getChildAt(0) : null, 100);
        row = row != null ? row : results.getChildAt(0);
        // the dates read as in the movements list (the bank booked it 4 days ago)
        String day = java.time.LocalDate.now().minusDays(4).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertTrue(texts(row), texts(row).contains("Ristorante Da Luigi") && texts(row).contains(day));
        StartApp.tap(row);
        idle(40);
        StartApp.waitFor(() -> {
            Fragment f = ((FragmentActivity) search).getSupportFragmentManager().findFragmentByTag("MovimentoDetailsFragme");
            return f != null && f.getView() != null && texts(f.getView()).contains("52,30") ? f : null;
        }, 400);
        Fragment detail = ((FragmentActivity) search).getSupportFragmentManager().findFragmentByTag("MovimentoDetailsFragme");
        assertNotNull("the movement detail opens", detail);
        assertTrue(texts(detail.getView()), texts(detail.getView()).contains("52,30"));
        assertEquals("Data contabile " + day, text(detail.getView().findViewById(R.id.dataContabile)));
        assertEquals("Data valuta " + day, text(detail.getView().findViewById(R.id.dataValuta)));
        assertTrue("the filter screen stays Italian: " + texts(search.findViewById(R.id.customToolbar)), texts(search.findViewById(R.id.customToolbar)).contains("DESCRIZIONE"));

        StartApp.tap(detail.getView().findViewById(R.id.contabileButton));
        java.io.File pdf = new java.io.File(app.getFilesDir(), "contabile.pdf");
        // the viewer opens on the voucher once it is written whole (the file shows before its bytes)
        nextStarted();
        assertTrue("the voucher is saved", pdf.exists());
        assertTrue(new String(java.nio.file.Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));

        // back (the detail, then the filter screen) to the movements
        for (int i = 0; i < 3 && !search.isFinishing(); i++) {
            search.onBackPressed();
            idle(10);
        }
        // the savings account (interest 30 days ago, a transfer 60 days ago, one received today), its period picked
        // on the filter screen: the last 3 months show all three, the last month the interest and today's
        choose("Conto Risparmio");
        Activity periods = openFilter(ctr, "Competenze di chiusura");
        filterBy(periods, R.id.periodoButton, R.id.radioRecycler, "Ultimi 3 mesi", "Giroconto da conto ordinario", 3);
        filterBy(periods, R.id.periodoButton, R.id.radioRecycler, "Ultimo mese", "Interessi", 2);

        // back from the filter screen, the app stays Italian: a movement's detail
        periods.onBackPressed();
        idle(20);
        StartApp.tap(movementRow(ctr.mRecycler, "Competenze di chiusura"));
        View interest = StartApp.waitFor(() -> shown(DettaglioMovimentoFragment.class) != null && shown(DettaglioMovimentoFragment.class).getView() != null
                ? shown(DettaglioMovimentoFragment.class).getView() : null, 400);
        assertNotNull("the movement detail opens", interest);
        assertTrue(text(interest.findViewById(R.id.dettaglio_titolo)), text(interest.findViewById(R.id.dettaglio_titolo)).contains("Dettaglio movimento"));
    }

    /** Once the account's movements show (this one among them), the filter button opens the filter screen. */
    private Activity openFilter(ControllareFragment ctr, String movement) throws Exception {
        movementRow(ctr.mRecycler, movement);
        buttons();
        StartApp.tap(ctr.tooltipBarWidget.findViewById(R.id.filtroMovimentiButton));
        Intent filter = nextStarted();
        assertNotNull("the filter opens", filter);
        Activity search = StartApp.start(filter);
        idle(40);
        // the movements shown, as the first filter would mix its rows with a first page still on its way
        StartApp.waitFor(() -> search.<RecyclerView>findViewById(R.id.movimentiRecyclerView).getAdapter().getItemCount() > 0 ? true : null, 400);
        return search;
    }

    /** Opens one kind of filter, picks the option with this label and applies it; the list, the active button, then "clean filters". */
    private void filterBy(Activity search, int button, int options, String label, String movement, int count) throws Exception {
        StartApp.tap(search.findViewById(button));
        idle(20);
        RecyclerView list = StartApp.waitFor(() -> {
            RecyclerView l = search.findViewById(options);
            return l != null && l.getChildCount() > 0 && texts(l).contains(label) ? l : null;
        }, 400);
        assertNotNull("the options of the filter list " + label, list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(label)) {
                StartApp.tap(list.getChildAt(i));
            }
        }
        StartApp.tap(search.findViewById(R.id.applicaButton));
        idle(20);
        // the list shows an earlier one until the bank answers: the answer brings its count over it
        RecyclerView results = StartApp.waitFor(() -> {
            RecyclerView l = search.findViewById(R.id.movimentiRecyclerView);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == count
                    && String.valueOf(count).equals(text(search.findViewById(R.id.numeroMovimentiText))) ? l : null;
        }, 400);
        assertNotNull(label + ": " + count + " movements", results);
        RecyclerView.ViewHolder row = results.getAdapter().createViewHolder(results, results.getAdapter().getItemViewType(0));
        results.getAdapter().bindViewHolder(row, 0);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < count; i++) {
            results.getAdapter().bindViewHolder(row, i);
            all.append(texts(row.itemView));
        }
        assertTrue(all.toString(), all.toString().contains(movement));
        assertTrue(label + " shows as active", search.findViewById(button).isActivated());
        // and looks it: its button's shape in another colour than a filter's not applied
        int on = shade(search.findViewById(button)), off = shade(search.findViewById(button == R.id.tipoButton ? R.id.importoButton : R.id.tipoButton));
        assertTrue(label + ": the applied filter's shape " + Integer.toHexString(on) + ", one not applied " + Integer.toHexString(off),
                android.graphics.Color.alpha(on) == 0xFF && android.graphics.Color.alpha(off) == 0xFF && on != off);
        View clean = search.findViewById(R.id.cleanFiltersButton);
        assertEquals(View.VISIBLE, clean.getVisibility());
        StartApp.tap(clean);
        idle(40);
        // and the whole list back, its count gone (a reload still on its way would mix its rows into the next filter's)
        StartApp.waitFor(() -> !search.findViewById(button).isActivated() && clean.getVisibility() == View.GONE
                && search.findViewById(R.id.numeroMovimentiText).getVisibility() == View.GONE ? true : null, 400);
        assertFalse(search.findViewById(button).isActivated());
        assertEquals(View.GONE, clean.getVisibility());
    }

    /** The colour of the shape behind a control's word, in the state it is in: 0 where it has none. */
    private static int shade(View control) {
        android.graphics.drawable.Drawable shape = control.getBackground() == null ? null : control.getBackground().getCurrent();
        return shape instanceof android.graphics.drawable.GradientDrawable ? ((android.graphics.drawable.GradientDrawable) shape).getColor().getDefaultColor() : 0;
    }

    // ---- BRA-1, PDF-1

    @Test
    public void bra1TheArchiveListsTheDocumentsAndOpensOneAsPdf() throws Exception {
        controllare();
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartApp.tap(home.findViewById(R.id.voceArchivio));
        Intent archive = nextStarted();
        assertNotNull("the archive opens", archive);
        Activity archivio = StartApp.start(archive);
        idle(60);
        StartApp.waitFor(() -> {
            RecyclerView l = archivio.findViewById(R.id.lista_documenti);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 3 && l.getChildCount() > 0 ? l : null;
        }, 400);
        RecyclerView list = archivio.findViewById(R.id.lista_documenti);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(list), texts(list).contains("Estratto conto"));
        StartApp.tap(list.getChildAt(0));
        idle(80);
        StartApp.waitFor(() -> archivio.findViewById(R.id.pdfView), 400);
        View preview = archivio.findViewById(R.id.pdfView);
        assertNotNull("the PDF preview opens", preview);
        StartApp.tap(archivio.findViewById(R.id.condividi_button));
        Intent share = StartApp.waitForNextActivity(archivio, app, 400);
        assertNotNull("the PDF is shared", share);
    }

    private static UserSession session() {
        return UserSession.instance;
    }

    private void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }
}
