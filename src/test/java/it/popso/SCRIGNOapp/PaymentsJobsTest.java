package it.popso.SCRIGNOapp;

import static it.popso.SCRIGNOapp.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
    }

    /** The home, then a tap on its "Pagare" tab. */
    private Activity payTab() throws Exception {
        Activity home = StartApp.home(app);
        assertNotNull("the home opens", home);
        StartApp.tap(StartApp.find(home.getWindow().getDecorView(), it.bps.scrigno.helpers.ui.tabhome.BoxTabHome.class, b -> b.tab == it.bps.scrigno.entities.enumeration.TabHome.PAGARE).findViewById(R.id.box_filtro));
        frames(home.getWindow().getDecorView());
        idle(40);
        waitFor(() -> form(home) != null && form(home).getView() != null && !StartApp.progressShown(home) ? true : null, 400);
        return home;
    }

    /** The payment form the pay tab shows (its sub-screen, tagged "tag"). */
    private static Fragment form(Activity home) {
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("tag");
    }

    /** A finger drawn up the pay page (its scroll view), as a user brings up the operations and the form below the recent orders. */
    private static void swipeToForm(Activity home) throws InterruptedException {
        if (find(((FragmentActivity) home).getSupportFragmentManager(), it.bps.scrigno.features.common.ScrollingNestedParentFragment.class).isInPagamentiMode()) {
            return; // the form is already up
        }
        View page = home.findViewById(R.id.scroll_view_pagare);
        StartApp.swipeUp(page);
        // the frames the screen draws meanwhile carry the page's own scroll to the form
        frames(page.getRootView());
        // the form's first coming up brings the instant-transfer notice over it
        StartApp.closeInstantNotice();
    }

    /** A second of frames drawn, as the screen draws them: a page's smooth scroll (the home's pager, the pay page) runs in them. */
    private static void frames(View root) {
        StartApp.frames(root, 20, 50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pay tab's second-level selector opened by its header, then a tap on its operation of this type. */
    private static void pickOperation(Activity home, SelectorLevel2ItemType type) throws InterruptedException {
        swipeToForm(home);
        // the instant-transfer notice may come up only once the bank has answered the transfer form
        StartApp.closeInstantNotice();
        Level2Item item = StartApp.find(home.getWindow().getDecorView(), Level2Item.class, i -> i.selector != null && i.selector.getTipo() == type);
        if (item != null) {
            View selector = item;
            while (!(selector instanceof it.bps.scrigno.helpers.ui.menulevel2.Level2Selector)) selector = (View) selector.getParent();
            StartApp.tap(selector.findViewById(R.id.clickable_item_selector_level2));
            idle(10);
            StartApp.tap(item.findViewById(R.id.box_filtro));
            idle(40);
            // the page's own scroll to the new form runs in the frames the screen draws
            frames(home.getWindow().getDecorView());
            return;
        }
        throw new AssertionError("no operation " + type);
    }

    @Test
    public void pay1PayTabPicksAnOperationShowsRecentOrdersAndRepeatsOne() throws Exception {
        Activity home = payTab();
        // the pay tab opens on its first operation, the transfer form
        assertTrue(form(home) instanceof BonificoFragment);
        // recent orders: the seeded transfer "Affitto" of 650 euro, named by its payee, with its "ripeti" button
        ViewGroup orders = home.findViewById(R.id.box_disposizioni_container);
        waitFor(() -> texts(orders).contains("Immobiliare Sole srl|650,00") ? orders : null, 400);
        BoxDisposizioni order = null;
        for (int i = 0; i < orders.getChildCount(); i++) {
            if (texts(orders.getChildAt(i)).contains("Immobiliare Sole srl|650,00")) {
                order = (BoxDisposizioni) orders.getChildAt(i);
            }
        }
        assertNotNull(texts(orders), order);
        // a finger scrolls the transfer form on, under the header: the header, drawn over the page with the page's opaque
        // white, hides what goes under it, and its word reads on it
        swipeToForm(home);
        View page = home.findViewById(R.id.scroll_view_pagare), bar = home.findViewById(R.id.selector_level2_container);
        StartApp.swipeUp(page);
        frames(page.getRootView());
        android.graphics.Rect h = StartApp.rect(bar), under = StartApp.rect(form(home).getView());
        assertTrue("the form runs under the header: " + under + " / " + h, under.top < h.top && under.bottom > h.bottom
                && ((ViewGroup) bar.getParent()).indexOfChild(bar) > ((ViewGroup) bar.getParent()).indexOfChild(page));
        int back = bar.getBackground() instanceof android.graphics.drawable.ColorDrawable ? ((android.graphics.drawable.ColorDrawable) bar.getBackground()).getColor() : 0;
        assertTrue("the header is opaque: " + bar.getBackground() + ", alpha " + bar.getAlpha(), back == android.graphics.Color.WHITE && bar.getAlpha() > 0.99f);
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(((TextView) bar.findViewById(R.id.selector_level2_description1)).getCurrentTextColor(), back) >= 4.5);

        pickOperation(home, SelectorLevel2ItemType.MAV);
        assertTrue(form(home) instanceof MavFragment);
        assertFormUnderHeader(home);
        // the header over each form names that form's operation (the blank card top-up, which scrolls the page to its top first, twice)
        SelectorLevel2ItemType[] types = {SelectorLevel2ItemType.RICARICACARTA, SelectorLevel2ItemType.TELSALIA, SelectorLevel2ItemType.RICARICACARTA, SelectorLevel2ItemType.DRATETIA};
        String[] headers = {"RICARICA CARTA", "RICARICA TELEFONICA", "RICARICA CARTA", "BOLLO AUTO"};
        for (int i = 0; i < types.length; i++) {
            pickOperation(home, types[i]);
            assertEquals(headers[i], ((TextView) find(((FragmentActivity) home).getSupportFragmentManager(), it.bps.scrigno.features.pagare.PagareFragment.class)
                    .getView().findViewById(R.id.selector_level2_description1)).getText().toString());
            assertFormUnderHeader(home);
        }

        // "ripeti" on the transfer: the form opens again, filled from the bank's copy of the order
        StartApp.tap(order.findViewById(R.id.btn_ripeti));
        idle(80);
        waitFor(() -> form(home) instanceof BonificoFragment && form(home).getView() != null && !StartApp.progressShown(home)
                && "650".equals(((TextView) form(home).getView().findViewById(R.id.bon_importo_int)).getText().toString()) ? true : null, 400);
        assertTrue(form(home) instanceof BonificoFragment);
        View form = form(home).getView();
        assertTrue(((TextView) form.findViewById(R.id.iban_bon_tv)).getText().toString().startsWith("IT"));
        assertEquals("650", ((TextView) form.findViewById(R.id.bon_importo_int)).getText().toString());
    }

    /** The form just picked starts right under the pay tab's header (its collapsed selector) at the page's top, on screen. */
    private static void assertFormUnderHeader(Activity home) {
        View page = find(((FragmentActivity) home).getSupportFragmentManager(), it.bps.scrigno.features.pagare.PagareFragment.class).getView();
        View header = page.findViewById(R.id.selector_level2), form = form(home).getView();
        int[] p = new int[2], h = new int[2], f = new int[2];
        page.getLocationOnScreen(p);
        header.getLocationOnScreen(h);
        form.getLocationOnScreen(f);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(form(home).getClass().getSimpleName() + ": page from " + p[1] + ", header " + h[1] + "-" + (h[1] + header.getHeight()) + ", form from " + f[1],
                h[1] == p[1] && f[1] == h[1] + header.getHeight() && form.getGlobalVisibleRect(shown) && shown.top == f[1]);
    }

    /** Types an ordinary SEPA transfer in the pay tab's transfer form and taps "prosegui": the summary it opens. */
    private RiepilogoDispositivaFragment transferSummary(Activity home, String iban, String payee, String euros, String reason) throws Exception {
        swipeToForm(home);
        // the bank's answer to the form (a repeated order's refill) in before typing, or it writes over what is typed
        waitFor(() -> StartApp.progressShown(home) ? null : true, 400);
        View form = form(home).getView();
        type(form, R.id.iban_bon_tv, iban);
        type(form, R.id.beneficiario_bon_tv, payee);
        type(form, R.id.bon_importo_int, euros);
        type(form, R.id.motivo_bon_tv, reason);
        StartApp.tap(form.findViewById(R.id.bonifico_button_prosegui));
        idle(40);
        waitFor(() -> find(((FragmentActivity) home).getSupportFragmentManager(), RiepilogoDispositivaFragment.class) != null && !StartApp.progressShown(home) ? true : null, 400);
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof RiepilogoDispositivaFragment) {
                return (RiepilogoDispositivaFragment) f;
            }
        }
        throw new AssertionError("no summary opened: " + texts(form) + " / " + texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    @Test
    public void bon1SepaTransferIsVerifiedSummarisedAndConfirmedWithTheOtp() throws Exception {
        Activity home = payTab();
        swipeToForm(home);
        View blank = form(home).getView();
        // each field says what it takes; each switch has its word beside it, the beneficiary's opens his name and tax code
        assertEquals("IBAN|Beneficiario|Importo|00|Motivo del pagamento|", hints(blank));
        assertEquals("Beneficiario effettivo|", texts((View) blank.findViewById(R.id.beneficiario_toggle).getParent()));
        assertEquals("Bonifico istantaneo|", texts((View) blank.findViewById(R.id.instantSwitchToggle).getParent()));
        // the execution date's and the currency reason's choosers each say what they are
        assertTrue(texts(blank.findViewById(R.id.data_esecuzione_bon_tv)), texts(blank.findViewById(R.id.data_esecuzione_bon_tv)).startsWith("Data di esecuzione|"));
        assertTrue(texts((View) blank.findViewById(R.id.causale_valutaria_bon_tv).getParent()), texts((View) blank.findViewById(R.id.causale_valutaria_bon_tv).getParent()).startsWith("Causale valutaria|"));
        // under the IBAN its address book's icon (the reset one hidden until a contact is picked) opens the address book
        View book = blank.findViewById(R.id.rubrica_image);
        assertTrue(book.isShown() && book.getWidth() > 0 && !blank.findViewById(R.id.reset_image).isShown() && StartApp.above(blank.findViewById(R.id.iban_bon_tv), book));
        StartApp.tap(book);
        assertEquals(it.bps.scrigno.features.rubrica.RubricaActivity.class.getName(), StartApp.waitForNextActivity(home, app, 40).getComponent().getClassName());
        StartApp.press(blank.findViewById(R.id.beneficiario_toggle));
        idle(10);
        assertTrue(hints(blank), hints(blank).contains("Beneficiario|Beneficiario effettivo|Codice fiscale|Importo"));
        StartApp.press(blank.findViewById(R.id.beneficiario_toggle));
        frames(blank);
        // "Prosegui" refused (an amount of 0) after the payee typed in his tapped field: the page goes down to the errors;
        // brought back to the payee, his field tapped again takes his name, and the form then goes on
        StartApp.tap(blank.findViewById(R.id.beneficiario_bon_tv));
        type(blank, R.id.beneficiario_bon_tv, "Luca");
        StartApp.tap(blank.findViewById(R.id.bon_importo_int));
        type(blank, R.id.bon_importo_int, "0");
        StartApp.tap(blank.findViewById(R.id.bonifico_button_prosegui));
        frames(blank);
        assertTrue(texts(blank), texts(blank).contains("|L'importo deve essere maggiore di zero|"));
        dragDown(home.findViewById(R.id.scroll_view_pagare));
        frames(blank);
        StartApp.tap(blank.findViewById(R.id.beneficiario_bon_tv));
        type(blank, R.id.beneficiario_bon_tv, "Luca Verdi");
        assertEquals("Luca Verdi", ((TextView) blank.findViewById(R.id.beneficiario_bon_tv)).getText().toString());
        RiepilogoDispositivaFragment summary = transferSummary(home, "IT89X0200801600000100123456", "Luca Verdi", "120", "Regalo");
        String rows = texts(summary.getView());
        assertTrue(rows, rows.contains("IT89X0200801600000100123456") && rows.contains("120,00") && rows.contains("Luca Verdi"));
        assertOutcomeButtons(summary, false);

        StartApp.tap(summary.getView().findViewById(R.id.ricarica_button_esegui));
        idle(40);
        Dialog otp = shownDialog(R.id.otp_genera_button);
        assertTrue("the OTP dialog of the user's authentication (IDENTITEL) shows", otp.isShowing());
        StartApp.confirmOtp(home, app, otp);
        idle(40);
        View outcome = summary.getView().findViewById(R.id.layout_ricarica_feedback);
        waitFor(() -> outcome.getVisibility() == View.VISIBLE && !StartApp.progressShown(home) ? outcome : null, 400);
        assertEquals(View.VISIBLE, outcome.getVisibility());
        assertOutcomeButtons(summary, true);
        // the outcome shows the reason typed, the recent orders the new transfer by its payee
        assertTrue(texts(summary.getView()), texts(summary.getView()).contains(app.getString(R.string.bonifico_riepilogo_motivo) + "|Regalo|"));
        ViewGroup orders = home.findViewById(R.id.box_disposizioni_container);
        waitFor(() -> texts(orders).contains("Luca Verdi|120,00") ? orders : null, 400);
        assertTrue(texts(orders), texts(orders).contains("Luca Verdi|120,00"));

        // "ripeti" on the outcome refills the form with the reason; the same transfer as an instant one
        Fragment paid = form(home);
        StartApp.tap(summary.getView().findViewById(R.id.ricarica_ripeti_btn));
        // the form paid stays until the bank's copy of the order opens the new one, refilled once the bank has answered it
        waitFor(() -> form(home) instanceof BonificoFragment && form(home) != paid && form(home).getView() != null
                && "Regalo".equals(((TextView) form(home).getView().findViewById(R.id.motivo_bon_tv)).getText().toString()) ? true : null, 400);
        View form = form(home).getView();
        assertEquals("Regalo", ((TextView) form.findViewById(R.id.motivo_bon_tv)).getText().toString());
        StartApp.closeInstantNotice();
        View instantToggle = ((BonificoFragment) form(home)).instantSwitchToggle;
        StartApp.press(instantToggle);
        idle(20);
        RiepilogoDispositivaFragment instant = transferSummary(home, "IT89X0200801600000100123456", "Luca Verdi", "70", "Regalo");
        rows = texts(instant.getView());
        // the instant transfer's fee (2,50) added to the amount
        assertTrue(rows, rows.contains("70,00") && rows.contains("2,50") && rows.contains("72,50") && rows.contains("Regalo"));
        assertOutcomeButtons(instant, false);
        View instantOutcome = payWithOtp(home, instant, "123456");
        waitFor(() -> instantOutcome.getVisibility() == View.VISIBLE ? instantOutcome : null, 400);
        assertEquals(texts(instant.getView()), View.VISIBLE, instantOutcome.getVisibility());
        assertOutcomeButtons(instant, true);
        assertTrue("the instant transfer's outcome offers Condividi", instant.getView().findViewById(R.id.ricarica_condividi_btn).isShown());

        // "ripeti" on the instant outcome opens the instant form again, its switch on, and pays; then a transfer to a
        // contact of the address book opens an ordinary form: its instant switch off
        Fragment instantPaid = form(home);
        StartApp.tap(instant.getView().findViewById(R.id.ricarica_ripeti_btn));
        BonificoFragment again = waitFor(() -> form(home) != instantPaid && form(home) instanceof BonificoFragment && form(home).getView() != null
                && !StartApp.progressShown(home) ? (BonificoFragment) form(home) : null, 400);
        assertTrue("the repeated instant transfer opens, its switch on: " + texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()),
                again != null && again.instantSwitchToggle.getDrawable() == again.instantSwitchToggle.drawableChecked);
        StartApp.closeInstantNotice();
        RiepilogoDispositivaFragment repeated = transferSummary(home, "IT89X0200801600000100123456", "Luca Verdi", "5", "Regalo");
        View repeatedOutcome = payWithOtp(home, repeated, "123456");
        waitFor(() -> repeatedOutcome.getVisibility() == View.VISIBLE ? repeatedOutcome : null, 400);
        Activity rubrica = contactInAddressBook(home, app, "Bianchi", "Giulia", "|Giulia conto - IT");
        View box = StartApp.find(rubrica.findViewById(R.id.content_detail), TextView.class, t -> t.getText().toString().startsWith("Giulia conto - IT"));
        while (!(box instanceof it.bps.scrigno.helpers.ui.BoxDettaglioContatto)) box = (View) box.getParent();
        StartApp.tap(box.findViewById(R.id.box_filtro));
        waitFor(() -> rubrica.isFinishing() ? true : null, 400);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        BonificoFragment toGiulia = waitFor(() -> form(home) != again && form(home) instanceof BonificoFragment && form(home).getView() != null
                && !StartApp.progressShown(home) ? (BonificoFragment) form(home) : null, 400);
        assertTrue("the transfer to Giulia opens", toGiulia != null && texts(toGiulia.getView()).contains("Giulia"));
        assertTrue("the transfer to Giulia shows the instant switch off", toGiulia.instantSwitchToggle.getDrawable() == toGiulia.instantSwitchToggle.drawableUnchecked);
    }

    /** BON-2: the transfer's execution date: its chooser opens the calendar; a day open for transfers, picked there and confirmed by its OK, shows in the form. */
    @Test
    public void bon2TransferExecutionDateIsPickedInTheCalendar() throws Exception {
        Activity home = payTab();
        swipeToForm(home);
        View form = form(home).getView();
        StartApp.tap(form.findViewById(R.id.data_esecuzione_bon_tv).findViewById(R.id.frame_button));
        idle(10);
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog calendar = (com.wdullaer.materialdatetimepicker.date.DatePickerDialog)
                ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("tag_calendar");
        assertNotNull("the calendar opens", calendar);
        java.util.Calendar day = java.util.Calendar.getInstance();
        do {
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        } while (calendar.isOutOfRange(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH)));
        StartApp.tapDay(calendar, day);
        StartApp.tap(calendar.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        idle(10);
        assertEquals(it.bps.scrigno.helpers.utils.Utils.formatDate(day.getTime()), ((TextView) form.findViewById(R.id.data_esecuzione_bon_tv).findViewById(R.id.tv_rapporto)).getText().toString());
    }

    /** The hints of the fields shown (empty, as a user sees them), in order. */
    private static String hints(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof android.widget.EditText && v.isShown()) b.append(((TextView) v).getHint()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(hints(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    // native graphics: the same-person screen closes at the end of its layout animation, which only a window marked visible runs
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void com2PayeeIsSavedInTheAddressBookWhilePaying() throws Exception {
        Activity home = payTab();
        swipeToForm(home);
        View form = form(home).getView();
        // "salva in rubrica": the switch opens the contact's name fields
        View toggle = form.findViewById(R.id.add_in_rubrica_toggle);
        StartApp.press(toggle);
        idle(20);
        // the trusted payee: its switch beside its word; off, no amount choice shows; on, each radio reads its word and
        // the amount field (its hint) shows only with the specific amount chosen
        View trusted = form.findViewById(R.id.ben_fid_toggle);
        TextView max = form.findViewById(R.id.ben_fid_importo_max_radio), custom = form.findViewById(R.id.ben_fid_importo_custom_radio);
        TextView amount = form.findViewById(R.id.ben_fid_importo_max_edit);
        assertEquals("IBAN fidato in rubrica|", texts((View) trusted.getParent()));
        assertFalse(max.isShown() || custom.isShown() || amount.isShown());
        StartApp.press(trusted);
        idle(10);
        assertTrue(max.isShown() && custom.isShown() && !amount.isShown());
        assertEquals("Importo massimo|Importo specifico", max.getText() + "|" + custom.getText());
        StartApp.tap(custom);
        assertEquals("Importo", amount.isShown() ? String.valueOf(amount.getHint()) : "not shown");
        type(form, R.id.add_in_rubrica_name_text, "Paolo");
        type(form, R.id.add_in_rubrica_surname_text, "Gialli");
        // the specific amount empty, then above the maximum the block shows (massimo 1500 €): "Prosegui" refused, in words
        // under the field (gone as the amount is typed again); 420,00 goes on to the summary
        View amountError = form.findViewById(R.id.ben_fid_importo_max_edit_error);
        type(form, R.id.iban_bon_tv, "IT89X0200801600000100123456");
        type(form, R.id.beneficiario_bon_tv, "Paolo Gialli");
        type(form, R.id.bon_importo_int, "45");
        type(form, R.id.motivo_bon_tv, "Cena");
        for (String[] wrong : new String[][] {{"", "Campo obbligatorio|"}, {"1500,01", "Formato non valido|"}}) {
            type(form, R.id.ben_fid_importo_max_edit, wrong[0]);
            assertEquals("", texts(amountError));
            StartApp.tap(form.findViewById(R.id.bonifico_button_prosegui));
            idle(40);
            assertEquals(wrong[0], wrong[1], texts(amountError));
            assertTrue(find(((FragmentActivity) home).getSupportFragmentManager(), RiepilogoDispositivaFragment.class) == null);
        }
        type(form, R.id.ben_fid_importo_max_edit, "420,00");
        RiepilogoDispositivaFragment summary = transferSummary(home, "IT89X0200801600000100123456", "Paolo Gialli", "45", "Cena");
        View outcome = payWithOtp(home, summary, "123456");
        waitFor(() -> outcome.getVisibility() == View.VISIBLE ? outcome : null, 400);
        assertEquals(View.VISIBLE, outcome.getVisibility());
        // the summary tells the payee was saved, under the name typed
        TextView saved = summary.getView().findViewById(R.id.add_in_rubrica_positive_feedback_text);
        waitFor(() -> saved.getText().length() > 0 ? saved : null, 400);
        assertEquals("Contatto salvato in rubrica", saved.getText().toString());
        assertEquals("Paolo Gialli", ((TextView) summary.getView().findViewById(R.id.add_in_rubrica_contact_name_text)).getText().toString());
        TextView open = summary.getView().findViewById(R.id.add_in_rubrica_contact_button);
        assertEquals("Visualizza contatto", open.isShown() ? open.getText().toString() : "not shown");

        payeeInAddressBook(home, "IT89X0200801600000100123456");
        // back on the home, a new form: paid again at his new IBAN and saved again, the same-person screen offers to
        // refresh the contact he is; "Aggiorna" has the bank check the refreshed contact and opens the summary
        Fragment first = form(home);
        StartApp.tap(summary.getView().findViewById(R.id.ricarica_riepilogo_back_button));
        View again = waitFor(() -> form(home) instanceof BonificoFragment && form(home) != first && form(home).getView() != null ? form(home).getView() : null, 400);
        assertNotNull("a new transfer form opens", again);
        swipeToForm(home);
        StartApp.closeInstantNotice();
        StartApp.press(again.findViewById(R.id.add_in_rubrica_toggle));
        idle(20);
        type(again, R.id.add_in_rubrica_name_text, "Paolo");
        type(again, R.id.add_in_rubrica_surname_text, "Gialli");
        type(again, R.id.iban_bon_tv, "IT57X0306909606100000054321");
        type(again, R.id.beneficiario_bon_tv, "Paolo Gialli");
        type(again, R.id.bon_importo_int, "30");
        type(again, R.id.motivo_bon_tv, "Cinema");
        StartApp.tap(again.findViewById(R.id.bonifico_button_prosegui));
        it.bps.scrigno.features.rubrica.RubricaHomonymousFragment same = waitFor(() -> find(((FragmentActivity) home).getSupportFragmentManager(),
                it.bps.scrigno.features.rubrica.RubricaHomonymousFragment.class), 400);
        assertNotNull("the same-person screen opens", same);
        idle(20);
        assertTrue(texts(same.getView()), texts(same.getView()).contains("Esiste già un contatto di nome PAOLO GIALLI")
                && texts(same.getView()).contains("Aggiorna il contatto che hai già"));
        StartApp.tap(same.getView().findViewById(R.id.homonymous_overwrite_button));
        RiepilogoDispositivaFragment refreshed = waitFor(() -> {
            RiepilogoDispositivaFragment f = find(((FragmentActivity) home).getSupportFragmentManager(), RiepilogoDispositivaFragment.class);
            return f != summary && f != null && f.getView() != null && !StartApp.progressShown(home) ? f : null;
        }, 400);
        assertNotNull("the summary opens", refreshed);
        assertTrue(texts(refreshed.getView()), texts(refreshed.getView()).contains("IT57X0306909606100000054321"));
        View paidAgain = payWithOtp(home, refreshed, "123456");
        waitFor(() -> paidAgain.getVisibility() == View.VISIBLE && !StartApp.progressShown(home) ? true : null, 400);
        payeeInAddressBook(home, "IT57X0306909606100000054321");
        // his first IBAN's box in his detail offers it to a transfer: the form for him shows, its trusted switch on, the
        // specific amount he was saved with
        payeeInAddressBook(home, "IT89X0200801600000100123456", true);
        View his = waitFor(() -> form(home) instanceof BonificoFragment && form(home).getView() != null && !StartApp.progressShown(home)
                && "IT89X0200801600000100123456".contentEquals(((TextView) form(home).getView().findViewById(R.id.iban_bon_tv)).getText()) ? form(home).getView() : null, 400);
        assertNotNull("the transfer to him opens", his);
        StartApp.press(his.findViewById(R.id.ben_fid_toggle));
        idle(10);
        TextView kept = his.findViewById(R.id.ben_fid_importo_max_edit);
        assertTrue(texts(his), ((android.widget.RadioButton) his.findViewById(R.id.ben_fid_importo_custom_radio)).isChecked() && kept.isShown()
                && new java.math.BigDecimal(kept.getText().toString()).compareTo(new java.math.BigDecimal("420")) == 0);
    }

    /** The address book from the home's bottom bar lists the payee; his detail reads this IBAN after the name he was saved as. */
    private void payeeInAddressBook(Activity home, String iban) throws Exception {
        payeeInAddressBook(home, iban, false);
    }

    /** The same, and with payHim his IBAN's box tapped: the address book closes and the home resumes with a transfer to him. */
    private void payeeInAddressBook(Activity home, String iban, boolean payHim) throws Exception {
        Activity rubrica = contactInAddressBook(home, app, "Gialli", "Paolo", "|Paolo Gialli - " + iban + "|");
        View detail = rubrica.findViewById(R.id.content_detail);
        if (payHim) {
            View box = StartApp.find(detail, TextView.class, t -> ("Paolo Gialli - " + iban).contentEquals(t.getText()));
            while (!(box instanceof it.bps.scrigno.helpers.ui.BoxDettaglioContatto)) box = (View) box.getParent();
            StartApp.tap(box.findViewById(R.id.box_filtro));
            waitFor(() -> rubrica.isFinishing() ? true : null, 400);
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
            return;
        }
        // back from his detail to the list, then out of the address book
        rubrica.onBackPressed();
        rubrica.onBackPressed();
    }

    /** The address book from the home's bottom bar, this word searched (the list shows it and the name listed), the contact it finds tapped: his detail reads this line; returns the address book. */
    static Activity contactInAddressBook(Activity home, Application app, String search, String listed, String line) throws Exception {
        StartApp.tap(home.findViewById(R.id.voce2));
        android.content.Intent intent = StartApp.waitForNextActivity(home, app, 100);
        assertNotNull("the address book opens", intent);
        Activity rubrica = StartApp.start(intent);
        View button = rubrica.findViewById(R.id.rubrica_search_button);
        while (!button.hasOnClickListeners()) button = (View) button.getParent();
        StartApp.tap(button);
        idle(10);
        ((TextView) rubrica.findViewById(R.id.search_bar_edit)).setText(search);
        ViewGroup list = rubrica.findViewById(R.id.list_rubrica);
        waitFor(() -> texts(list).contains(search) && !texts(list).contains("Verdi") ? list : null, 400);
        assertTrue(texts(list), texts(list).contains(listed) && texts(list).contains(search));
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains(search)) StartApp.tap(list.getChildAt(i));
        View detail = rubrica.findViewById(R.id.content_detail);
        waitFor(() -> texts(detail).contains(line) ? true : null, 400);
        assertTrue(texts(detail), texts(detail).contains(line));
        return rubrica;
    }

    /** The fragment of this type the activity holds (nested ones included), or null. */
    @SuppressWarnings("unchecked")
    static <T> T find(androidx.fragment.app.FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return (T) f;
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Taps a chooser and picks the row at this position of the accounts selector it opens. */
    private static void choose(Activity home, View chooser, int row) throws InterruptedException {
        StartApp.tap(chooser.findViewById(R.id.fieldText));
        it.bps.scrigno.helpers.ui.SelectorRapporti selector = waitFor(() -> find(((FragmentActivity) home).getSupportFragmentManager(), it.bps.scrigno.helpers.ui.SelectorRapporti.class), 60);
        if (selector == null) return; // a single account: the form chose it and locked the chooser
        android.widget.ListView list = selector.listaRapporti;
        StartApp.tapRow(list, row);
        idle(40);
    }

    @Test
    public void gir1TransferBetweenOwnAccountsIsSummarisedAndConfirmed() throws Exception {
        Activity home = payTab();
        pickOperation(home, SelectorLevel2ItemType.GIROCONTO);
        it.bps.scrigno.features.giroconto.GirocontoFragment giro = find(((FragmentActivity) home).getSupportFragmentManager(), it.bps.scrigno.features.giroconto.GirocontoFragment.class);
        assertNotNull("the transfer between own accounts opens", giro);
        View form = giro.getView();
        // the debit account chooser lists both accounts: the savings account (second row) is picked
        choose(home, form.findViewById(R.id.addebitoChooser), 1);
        assertTrue(texts(form.findViewById(R.id.addebitoChooser)), texts(form.findViewById(R.id.addebitoChooser)).contains("Conto Risparmio"));
        choose(home, form.findViewById(R.id.accreditoChooser), 0);
        // each field and chooser is named; an empty description is refused in words under it
        assertTrue(texts(form), texts(form).contains("Conto di addebito|") && texts(form).contains("Conto di accredito|") && texts(form).contains("Data di esecuzione|"));
        assertEquals("Importo|00|Descrizione|", hints(form));
        // the amount's fields take digits, as a phone's number pad gives them: a letter typed is refused
        keys(home, form, R.id.importoEdit, "25a");
        keys(home, form, R.id.mantissaEdit, "5b0");
        assertEquals("25|50|", texts(form.findViewById(R.id.importoEdit)) + texts(form.findViewById(R.id.mantissaEdit)));
        // the execution date: the calendar's day as it opens, confirmed by its OK, shown in the form as dd/MM/yyyy
        StartApp.tap(form.findViewById(R.id.dateChooser).findViewById(R.id.fieldText));
        StartApp.tap(((Fragment) giro.getParentFragmentManager().findFragmentByTag("DatePickerDialog")).getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        String date = ((TextView) form.findViewById(R.id.dateChooser).findViewById(R.id.fieldText)).getText().toString();
        StartApp.tap(form.findViewById(R.id.eseguiButton));
        idle(40); // a second tap within 1.5 s is dropped
        View baloon = form.findViewById(R.id.descrizioneBaloon);
        assertTrue("the balloon shows", baloon.isShown());
        assertEquals("Campo obbligatorio|", texts(baloon));
        type(form, R.id.descrizioneEdit, "Risparmio");
        StartApp.tap(form.findViewById(R.id.eseguiButton));
        it.bps.scrigno.features.giroconto.GirocontoRiepilogoFragment summary = waitFor(() -> find(((FragmentActivity) home).getSupportFragmentManager(), it.bps.scrigno.features.giroconto.GirocontoRiepilogoFragment.class), 400);
        assertNotNull("the summary opens", summary);
        idle(40);
        String rows = texts(summary.getView());
        assertTrue(rows, rows.contains("25,50") && rows.contains("Risparmio"));
        // the summary gives the execution date as the form showed it, never as the bank's yyyy-MM-dd
        assertTrue(date + " in " + rows, date.matches("\\d{2}/\\d{2}/\\d{4}") && rows.contains(date));
        assertFalse(rows, rows.matches("(?s).*\\d{4}-\\d{2}-\\d{2}.*"));
        StartApp.tap(summary.getView().findViewById(R.id.confermaButton));
        idle(20);
        Dialog sheet = ShadowDialog.getLatestDialog();
        StartApp.tap(sheet.findViewById(R.id.confermaButton));
        View confirm = summary.getView().findViewById(R.id.confermaButton);
        waitFor(() -> confirm.getVisibility() == View.GONE ? confirm : null, 400);
        assertEquals(View.VISIBLE, summary.getView().findViewById(R.id.feedbackWidget).getVisibility());
        assertEquals(View.GONE, summary.getView().findViewById(R.id.confermaButton).getVisibility());
        // the outcome's back arrow leads back to the form, emptied for a new transfer
        StartApp.tap(summary.getView().findViewById(R.id.toolbarImage));
        idle(20);
        assertFalse("the outcome is closed", summary.isAdded());
        assertTrue("the form shows", giro.getView().isShown());
        assertEquals("", ((TextView) form.findViewById(R.id.importoEdit)).getText().toString());
    }

    /** A giroconto to repeat whose fee has cents: the bank's message is read whole, fee and all, by the app's converter. */
    @Test
    public void gir1RepeatedTransferWithAFeeInCentsIsRead() throws Exception {
        String json = "{\"idGiroconto\":\"7\",\"idRapportoAddebito\":\"1002\",\"idRapportoAccredito\":\"1001\","
                + "\"aliasRapportoAddebito\":\"Conto Risparmio\",\"aliasRapportoAccredito\":\"Conto Corrente Ordinario\","
                + "\"importo\":{\"importo\":25.50,\"divisa\":\"EUR\"},\"importoTotale\":{\"importo\":26.00,\"divisa\":\"EUR\"},"
                + "\"commissioni\":0.50,\"descrizione\":\"Risparmio\",\"dataEsecuzione\":\"2026-12-18\",\"mostraMessaggioCutoff\":false}";
        it.bps.scrigno.network.dto.giroconto.GirocontoResponse giro = (it.bps.scrigno.network.dto.giroconto.GirocontoResponse)
                new app.core.util.GsonRetrofitConverter().fromBody(new retrofit.mime.TypedByteArray("application/json",
                        json.getBytes("UTF-8")), it.bps.scrigno.network.dto.giroconto.GirocontoResponse.class);
        assertEquals(new java.math.BigDecimal("0.50"), giro.getCommissioni());
        assertEquals(new java.math.BigDecimal("25.50"), giro.getImporto().getImporto());
        assertEquals("Risparmio", giro.getDescrizione());
    }

    @Test
    public void gar1PaymentNoticeWithEditedDebtorIsSummarisedAndPaid() throws Exception {
        Activity home = payTab();
        pickOperation(home, SelectorLevel2ItemType.GARTEVO);
        View form = form(home).getView();
        type(form, R.id.gartevo_codice_avviso_text, "301000000000012345");
        type(form, R.id.gartevo_cf_ente_text, "80012345678");
        type(form, R.id.gartevo_note_text, "TARI 2026");
        StartApp.tap(form.findViewById(R.id.edit_debitore_image));
        android.content.Intent edit = StartApp.waitForNextActivity(home, app, 40);
        Activity debtor = StartApp.start(edit);
        // each field of the debtor tells what it holds
        StringBuilder hints = new StringBuilder();
        for (int id : new int[] {R.id.gartevo_debitore_debitore_text, R.id.gartevo_debitore_cf_text, R.id.gartevo_debitore_indirizzo_text,
                R.id.gartevo_debitore_numero_civico_text, R.id.gartevo_debitore_localita_text, R.id.gartevo_debitore_comune_text,
                R.id.gartevo_debitore_provincia_text, R.id.gartevo_debitore_cap_text}) {
            hints.append(((TextView) debtor.findViewById(id)).getHint()).append('|');
        }
        assertEquals("Debitore (nome e cognome o ragione sociale)|Codice fiscale o partita IVA|Indirizzo|Numero civico|Località|Comune|Provincia|CAP|", hints.toString());
        type(debtor.getWindow().getDecorView(), R.id.gartevo_debitore_debitore_text, "Maria Bianchi");
        StartApp.tap(debtor.findViewById(R.id.toolbar).findViewById(R.id.confirm));
        assertTrue("the edited debtor is accepted", debtor.isFinishing());
        shadowOf(home).receiveResult(edit, shadowOf(debtor).getResultCode(), shadowOf(debtor).getResultIntent());
        idle(10);
        assertEquals("Maria Bianchi", ((TextView) form.findViewById(R.id.gartevo_debitore_text)).getText().toString());
        StartApp.tap(form.findViewById(R.id.gartevo_button_prosegui));
        RiepilogoDispositivaFragment summary = waitFor(() -> find(((FragmentActivity) home).getSupportFragmentManager(), RiepilogoDispositivaFragment.class), 400);
        assertNotNull("the summary opens", summary);
        idle(40);
        String rows = texts(summary.getView());
        // the server prices the notice from its code (last 6 digits, cents) and adds 1,00 of fee
        assertTrue(rows, rows.contains("Maria Bianchi") && rows.contains("123,45") && rows.contains("1,00") && rows.contains("124,45"));
        View outcome = payWithOtp(home, summary, "123456");
        waitFor(() -> outcome.getVisibility() == View.VISIBLE ? outcome : null, 400);
        assertEquals(View.VISIBLE, outcome.getVisibility());
        assertEquals("Operazione eseguita", ((TextView) summary.getView().findViewById(R.id.riepilogo_ricarica_text_feedback)).getText().toString());
    }

    /** The summary the activity shows after a form's "prosegui". */
    private static RiepilogoDispositivaFragment summary(Activity home) {
        RiepilogoDispositivaFragment summary = find(((FragmentActivity) home).getSupportFragmentManager(), RiepilogoDispositivaFragment.class);
        assertNotNull("the summary opens", summary);
        return summary;
    }

    /** "Esegui" on the summary, the OTP dialog confirmed with this code: the outcome layer. */
    private View payWithOtp(Activity home, RiepilogoDispositivaFragment summary, String code) throws Exception {
        StartApp.tap(summary.getView().findViewById(R.id.ricarica_button_esegui));
        idle(40);
        Dialog otp = shownDialog(R.id.otp_genera_button);
        assertTrue("the OTP dialog shows", otp.isShowing());
        codeFieldReadsInOrder(otp, R.id.otp_genera_button, "SMS");
        StartApp.tap(otp.findViewById(R.id.otp_genera_button));
        idle(40);
        waitFor(() -> StartApp.progressShown(home) ? null : true, 400);
        ((TextView) otp.findViewById(R.id.codice_otp)).setText(code);
        StartApp.tap(otp.findViewById(R.id.otp_prosegui_button));
        idle(40);
        waitFor(() -> StartApp.progressShown(home) ? null : true, 400);
        return summary.getView().findViewById(R.id.layout_ricarica_feedback);
    }

    @Test
    public void mav1TypedMavIsSummarisedAndPaidWithTheOtp() throws Exception {
        Activity home = payTab();
        pickOperation(home, SelectorLevel2ItemType.MAV);
        View form = form(home).getView();
        assertTrue("on opening «Fotografa», no «Scatta nuova foto»", form.findViewById(R.id.mav_button_fotografa).isShown() && !form.findViewById(R.id.mav_button_another_photo).isShown());
        assertScanChoice(form, R.id.mav_button_fotografa);
        StartApp.tap(form.findViewById(R.id.layout_compila));
        idle(10);
        type(form, R.id.codice_mav, "01234567890123456");
        type(form, R.id.mav_importo_int, "80");
        type(form, R.id.mav_importo_dec, "25");
        type(form, R.id.mav_notes, "Tassa universitaria");
        StartApp.tap(form.findViewById(R.id.mav_button_prosegui));
        idle(40);
        waitFor(() -> find(((FragmentActivity) home).getSupportFragmentManager(), RiepilogoDispositivaFragment.class) != null && !StartApp.progressShown(home) ? true : null, 400);
        RiepilogoDispositivaFragment summary = summary(home);
        String rows = texts(summary.getView());
        // the bank's commission added to the typed amount: 80,25 + 1,50
        assertTrue(rows, rows.contains("01234567890123456") && rows.contains("80,25 €") && rows.contains("1,50 €") && rows.contains("81,75 €"));
        View outcome = payWithOtp(home, summary, "123456");
        waitFor(() -> outcome.getVisibility() == View.VISIBLE ? outcome : null, 400);
        assertEquals(View.VISIBLE, outcome.getVisibility());
    }

    @Test
    public void bol1TypedPostalSlipIsSummarisedAndPaidWithTheOtp() throws Exception {
        Activity home = payTab();
        pickOperation(home, SelectorLevel2ItemType.PAGAMENTOBOLLETTINI);
        assertTrue("on opening «Fotografa», no «Scatta nuova foto»", form(home).getView().findViewById(R.id.symerix_button_fotografa).isShown() && !form(home).getView().findViewById(R.id.mav_button_another_photo).isShown());
        // the photo part's words, then the typed part's «Tipologia» under them, each readable (not drawn over the other)
        TextView photo = form(home).getView().findViewById(R.id.symerix_button_fotografa), kind = (TextView) ((ViewGroup) form(home).getView().findViewById(R.id.container_compila)).getChildAt(0);
        assertTrue(StartApp.rect(photo) + " «" + photo.getText() + "», " + StartApp.rect(kind) + " «" + kind.getText() + "»", "Tipologia".equals(kind.getText().toString())
                && kind.isShown() && kind.getHeight() > 0 && photo.getHeight() > 0 && StartApp.above(photo, kind));
        assertScanChoice(form(home).getView(), R.id.symerix_button_fotografa);
        RiepilogoDispositivaFragment summary = postalSlipSummary(home);
        String rows = texts(summary.getView());
        // the bank's fee added to the typed amount: 42,10 + 2,00
        assertTrue(rows, rows.contains("123456789012") && rows.contains("Comune di Sondrio") && rows.contains("42,10")
                && rows.contains("2,00") && rows.contains("44,10"));
        View outcome = payWithOtp(home, summary, "123456");
        waitFor(() -> outcome.getVisibility() == View.VISIBLE ? outcome : null, 400);
        rows = texts(summary.getView());
        assertEquals(rows, View.VISIBLE, outcome.getVisibility());
        assertTrue(rows, rows.contains("Operazione eseguita") && rows.contains("Tassa rifiuti"));
    }

    @Test
    public void bol1CustomisedSlipChosenAfterTheBlankOneGoesToTheSummary() throws Exception {
        Activity home = payTab();
        pickOperation(home, SelectorLevel2ItemType.PAGAMENTOBOLLETTINI);
        View form = form(home).getView();
        StartApp.tap(form.findViewById(R.id.layout_compila));
        frames(form);
        // the blank slip looked at, then the customised one taken: its own fields typed, the blank one's hidden
        StartApp.tap(form.findViewById(R.id.rb_bianco));
        StartApp.tap(form.findViewById(R.id.rb_personalizzato));
        idle(10);
        type(form, R.id.conto_postale_bollettino, "123456789012");
        type(form, R.id.bollettino_importo_int, "42");
        type(form, R.id.bollettino_importo_dec, "10");
        type(form, R.id.symerix_numbollettino, "123456789012345678");
        type(form, R.id.tv_nominativo_dispositiva, "Mario Rossi");
        StartApp.tap(form.findViewById(R.id.symerix_button_prosegui));
        waitFor(() -> find(((FragmentActivity) home).getSupportFragmentManager(), RiepilogoDispositivaFragment.class), 400);
        String rows = texts(summary(home).getView());
        assertTrue(rows, rows.contains("42,10") && rows.contains("44,10"));
    }

    /** The postal slip form, filled in by hand (a blank slip of 42,10 to Comune di Sondrio), and "prosegui": the summary. */
    private static RiepilogoDispositivaFragment postalSlipSummary(Activity home) throws InterruptedException {
        View form = form(home).getView();
        StartApp.tap(form.findViewById(R.id.layout_compila));
        frames(form);
        StartApp.tap(form.findViewById(R.id.rb_bianco));
        idle(10);
        type(form, R.id.conto_postale_bollettino, "123456789012");
        type(form, R.id.bollettino_importo_int, "42");
        type(form, R.id.bollettino_importo_dec, "10");
        type(form, R.id.bollettino_intestazione, "Comune di Sondrio");
        type(form, R.id.symerix_causale, "Tassa rifiuti");
        type(form, R.id.tv_nominativo_dispositiva, "Mario Rossi");
        StartApp.tap(form.findViewById(R.id.symerix_button_prosegui));
        waitFor(() -> find(((FragmentActivity) home).getSupportFragmentManager(), RiepilogoDispositivaFragment.class), 400);
        return summary(home);
    }

    @Test
    public void com1WrongOtpIsRefused() throws Exception {
        Activity home = payTab();
        RiepilogoDispositivaFragment summary = transferSummary(home, "IT89X0200801600000100123456", "Luca Verdi", "30", "Prova");
        // a user's finger puts the screen in touch mode, where no field takes the focus (and the frame a focused code field gets) as the sheet opens
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        View outcome = payWithOtp(home, summary, "000000");
        waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Codice di conferma non valido") ? true : null, 400);
        assertTrue(texts(summary.getView()), outcome.getVisibility() != View.VISIBLE);
        // the sheet stays open and tells the code is wrong; a new SMS asked in it, its code pays
        Dialog otp = ShadowDialog.getLatestDialog();
        assertTrue("the OTP sheet stays open", otp.isShowing());
        assertTrue(texts(otp.getWindow().getDecorView()), texts(otp.getWindow().getDecorView()).contains("Codice di conferma non valido"));
        StartApp.tap(otp.findViewById(R.id.otp_genera_button));
        idle(40);
        waitFor(() -> StartApp.progressShown(home) ? null : true, 400);
        ((TextView) otp.findViewById(R.id.codice_otp)).setText("123456");
        StartApp.tap(otp.findViewById(R.id.otp_prosegui_button));
        waitFor(() -> outcome.getVisibility() == View.VISIBLE ? outcome : null, 400);
        assertEquals(View.VISIBLE, outcome.getVisibility());
        assertEquals("Operazione inviata", ((TextView) summary.getView().findViewById(R.id.riepilogo_ricarica_text_feedback)).getText().toString());
    }

    @Test
    public void com1TokenUserAndUserWithTwoNumbersPay() throws Exception {
        // the token user (README) logs in with the hardware token, then pays with each token in the signing wizard
        Activity home = otherUserHome("anna.bianchi", "password2", () -> confirmWithToken("Usa il token fisico"));
        String[] kinds = {"Usa il token fisico", "Usa l'app di autenticazione"};
        // a user's finger puts the screen in touch mode, where no field takes the focus (and the frame a focused code field gets) as a sheet opens
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        for (String kind : kinds) {
            String euros = String.valueOf(15 + kind.length());
            RiepilogoDispositivaFragment summary = transferSummary(home, "IT89X0200801600000100123456", "Luca Verdi", euros, kind);
            StartApp.tap(summary.getView().findViewById(R.id.ricarica_button_esegui));
            idle(40);
            signInWizard(kind, "IT89X0200801600000100123456", euros + ",00");
            assertPaid(summary);
            Fragment paid = form(home);
            StartApp.tap(summary.getView().findViewById(R.id.ricarica_ripeti_btn));
            // the new form, refilled with this order once the bank has answered it, before the next is typed over it
            waitFor(() -> form(home) instanceof BonificoFragment && form(home) != paid && form(home).getView() != null
                    && kind.equals(((TextView) form(home).getView().findViewById(R.id.motivo_bon_tv)).getText().toString()) ? true : null, 400);
            StartApp.closeInstantNotice();
        }

        // on a new device, the user with two Identitel numbers gets the code on the second one, to log in and to pay
        app = StartApp.newDevice();
        Activity home2 = otherUserHome("luca.neri", "password3", () -> confirmOnSecondNumber(shownDialog(R.id.row_num2), "123456"));
        RiepilogoDispositivaFragment summary = transferSummary(home2, "IT89X0200801600000100123456", "Luca Verdi", "20", "Due numeri");
        StartApp.tap(summary.getView().findViewById(R.id.ricarica_button_esegui));
        idle(40);
        Dialog numbers = shownDialog(R.id.row_num2);
        StartApp.solidUnder(numbers.findViewById(R.id.text_step1), "the choice of number");
        confirmOnSecondNumber(numbers, "123456");
        assertPaid(summary);

        // back from the outcome to the form, a postal slip paid with his second number: a wrong code refused on the code sheet, then the right one
        StartApp.tap(summary.getView().findViewById(R.id.ricarica_riepilogo_back_button));
        idle(20);
        pickOperation(home2, SelectorLevel2ItemType.PAGAMENTOBOLLETTINI);
        RiepilogoDispositivaFragment slip = postalSlipSummary(home2);
        StartApp.tap(slip.getView().findViewById(R.id.ricarica_button_esegui));
        confirmOnSecondNumber(shownDialog(R.id.row_num2), "000000");
        // the code sheet stays open and tells the code is wrong; the right code typed in it pays
        Dialog code = ShadowDialog.getLatestDialog();
        waitFor(() -> texts(code.getWindow().getDecorView()).contains("Codice di conferma non valido") ? true : null, 400);
        StartApp.solidUnder(code.findViewById(R.id.text_step2), "the code sheet of the second number");
        assertTrue(texts(code.getWindow().getDecorView()), code.isShowing() && texts(code.getWindow().getDecorView()).contains("Codice di conferma non valido"));
        ((TextView) code.findViewById(R.id.sms_code)).setText("123456");
        StartApp.tap(code.findViewById(R.id.conferma_sms_button));
        TextView feedback = slip.getView().findViewById(R.id.riepilogo_ricarica_text_feedback);
        waitFor(() -> feedback.getText().length() > 0 ? feedback : null, 400);
        assertEquals(texts(slip.getView()), "Operazione eseguita", feedback.getText().toString());
    }

    /** The summary shows "Esegui" and none of the outcome's buttons; the outcome shows "Ripeti" instead. */
    private static void assertOutcomeButtons(RiepilogoDispositivaFragment summary, boolean outcome) {
        View root = summary.getView();
        assertEquals("Esegui shown", !outcome, root.findViewById(R.id.ricarica_button_esegui).isShown());
        assertEquals("Ripeti shown", outcome, root.findViewById(R.id.ricarica_ripeti_btn).isShown());
        if (!outcome) assertFalse("Condividi shown", root.findViewById(R.id.ricarica_condividi_btn).isShown());
        if (!outcome) assertFalse("operazioni veloci shown", root.findViewById(R.id.ricarica_veloci_btn).isShown());
    }

    private static void assertPaid(RiepilogoDispositivaFragment summary) throws InterruptedException {
        TextView feedback = summary.getView().findViewById(R.id.riepilogo_ricarica_text_feedback);
        waitFor(() -> feedback.getText().length() > 0 ? feedback : null, 400);
        assertEquals("Operazione inviata", feedback.getText().toString());
    }

    private interface Step {
        void run() throws InterruptedException;
    }

    /** From the launcher to the home's pay tab as another seeded user of the bank (README), the strong login confirmed by this step. */
    private Activity otherUserHome(String user, String password, Step strongLogin) throws Exception {
        System.setProperty("start.user", user);
        System.setProperty("start.password", password);
        try {
            Activity login = StartApp.loginScreen(app);
            StartApp.login(login);
            idle(80);
            strongLogin.run();
            waitFor(() -> login.findViewById(R.id.button_configura_dopo) != null && login.findViewById(R.id.button_configura_dopo).isShown() ? true : null, 400);
            StartApp.click(login, "button_configura_dopo");
            android.content.Intent next = StartApp.waitForNextActivity(login, app, 200);
            assertNotNull(user + " reaches the home", next);
            Activity home = StartApp.answerNotice(StartApp.start(next));
            StartApp.tap(StartApp.find(home.getWindow().getDecorView(), it.bps.scrigno.helpers.ui.tabhome.BoxTabHome.class, b -> b.tab == it.bps.scrigno.entities.enumeration.TabHome.PAGARE).findViewById(R.id.box_filtro));
            frames(home.getWindow().getDecorView());
            idle(40);
            return home;
        } finally {
            System.clearProperty("start.user");
            System.clearProperty("start.password");
        }
    }

    /** The sheet lists both Identitel numbers: the second is chosen, then this code is typed on the sheet for the code sent to it; returns that sheet's texts. */
    private static String confirmOnSecondNumber(Dialog numbers, String typed) throws InterruptedException {
        assertTrue("the choice of number shows: " + texts(numbers.getWindow().getDecorView()), numbers.isShowing() && numbers.findViewById(R.id.row_num2) != null);
        assertTrue(texts(numbers.getWindow().getDecorView()), texts(numbers.getWindow().getDecorView()).contains("778"));
        StartApp.tap(numbers.findViewById(R.id.row_num2));
        StartApp.tap(numbers.findViewById(R.id.ricevi_sms_button));
        idle(40);
        Dialog code = waitFor(() -> ShadowDialog.getLatestDialog() != numbers && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null, 400);
        code = code != null ? code : ShadowDialog.getLatestDialog();
        assertTrue("the code sheet shows", code != numbers && code.isShowing());
        String shown = texts(code.getWindow().getDecorView());
        assertTrue(shown, shown.contains("778"));
        ((TextView) code.findViewById(R.id.sms_code)).setText(typed);
        StartApp.tap(code.findViewById(R.id.conferma_sms_button));
        idle(80);
        return shown;
    }

    /** The choice of token (hardware or software), then the token's code typed in the sheet it opens. */
    private static void confirmWithToken(String kind) throws InterruptedException {
        Dialog sheet = chooseToken(kind);
        codeFieldReadsInOrder(sheet, R.id.otp_prosegui_button, kind);
        ((TextView) sheet.findViewById(R.id.codice_otp)).setText("654321");
        StartApp.tap(sheet.findViewById(R.id.otp_prosegui_button));
        idle(80);
    }

    /** The choice of token: a tap on this kind's button; the sheet it opens. */
    private static Dialog chooseToken(String kind) throws InterruptedException {
        Dialog choice = waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null, 400);
        assertNotNull("the choice of token shows", choice);
        androidx.appcompat.app.AlertDialog alert = (androidx.appcompat.app.AlertDialog) choice;
        View button = alert.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).getText().toString().equals(kind)
                ? alert.getButton(android.content.DialogInterface.BUTTON_NEGATIVE) : alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertEquals(texts(alert.getWindow().getDecorView()), kind, ((TextView) button).getText().toString());
        StartApp.tap(button);
        idle(20);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(kind, sheet != choice && sheet.isShowing());
        return sheet;
    }

    /**
     * A transfer signed in the wizard this kind of token opens: the IBAN's page, the amount's (back and forth once), each
     * with its highlighted characters and control digit, then the code's page, where a wrong code is refused under the field
     * with the wizard open, and the right one sent.
     */
    private static void signInWizard(String kind, String iban, String amount) throws InterruptedException {
        Dialog wizard = chooseToken(kind);
        String[] pages = {"IBAN", "Importo", "IBAN", "Importo"}, taps = {"Avanti", "Indietro", "Avanti", "Avanti"};
        for (int i = 0; i < pages.length; i++) {
            assertEquals(kind, pages[i] + " " + (i % 2 == 0 ? iban : amount) + " " + (i % 2 == 0 ? iban.replaceAll(".(?=.{6})", "_") : amount.replaceAll("\\D", "_"))
                    + " digit" + (kind.contains("fisico") ? " Dopo aver inserito nel token i caratteri evidenziati, tocca «Avanti»" : "")
                    + " " + (i % 2 == 0 ? "Avanti|" : "Avanti|Indietro|"), wizardPage(wizard) + " " + buttons(wizard));
            StartApp.tap(button(wizard, taps[i]));
        }
        frames(wizard.getWindow().getDecorView());
        TextView field = wizard.findViewById(R.id.codice_otp);
        ViewGroup errors = wizard.findViewById(R.id.otp_error_container_code);
        StartApp.onScreen(field);
        StartApp.solidUnder(field, kind);
        assertEquals(kind, "Indietro|Conferma|", buttons(wizard));
        field.setText("000000");
        StartApp.tap(button(wizard, "Conferma"));
        waitFor(() -> texts(errors).contains("Codice di conferma non valido") ? true : null, 400);
        assertTrue(kind + ": " + texts(errors), wizard.isShowing() && errors.isShown() && texts(errors).contains("Codice di conferma non valido")
                && StartApp.above(field, errors) && "Indietro|Conferma|".equals(buttons(wizard)));
        field.setText("654321");
        StartApp.tap(button(wizard, "Conferma"));
        idle(80);
    }

    private static final int[] WIZARD_BUTTONS = {R.id.avanti_1_step, R.id.tvAvanti, R.id.tvIndietro, R.id.tvConferma};

    /** The words of the wizard's buttons shown. */
    private static String buttons(Dialog wizard) {
        StringBuilder b = new StringBuilder();
        for (int id : WIZARD_BUTTONS) if (wizard.findViewById(id) != null && wizard.findViewById(id).isShown()) b.append(((TextView) wizard.findViewById(id)).getText()).append('|');
        return b.toString();
    }

    /** The wizard's button shown with this word. */
    private static View button(Dialog wizard, String word) {
        for (int id : WIZARD_BUTTONS) if (wizard.findViewById(id).isShown() && word.equals(((TextView) wizard.findViewById(id)).getText().toString())) return wizard.findViewById(id);
        throw new AssertionError("no button " + word + ": " + buttons(wizard));
    }

    /** The wizard's page on screen once its pager has slid: its label, its value, that value with the unhighlighted characters as _, "digit" for a control digit shown, then the line on going on if shown. */
    private static String wizardPage(Dialog wizard) {
        ViewGroup pager = wizard.findViewById(R.id.viewpager);
        if (pager == null) return "no wizard: " + texts(wizard.getWindow().getDecorView());
        frames(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView value = pager.getChildAt(i).findViewById(R.id.tvIBANorImporto), code = pager.getChildAt(i).findViewById(R.id.tvCodControllo),
                    next = pager.getChildAt(i).findViewById(R.id.tvDescritionAvanti);
            if (value != null && value.getGlobalVisibleRect(new android.graphics.Rect())) {
                android.text.Spanned s = (android.text.Spanned) value.getText();
                StringBuilder marked = new StringBuilder();
                for (int c = 0; c < s.length(); c++) marked.append(s.getSpans(c, c + 1, android.text.style.BackgroundColorSpan.class).length > 0 ? s.charAt(c) : '_');
                return ((TextView) pager.getChildAt(i).findViewById(R.id.tvDescrizioneEvidenzaIBANoRImporto)).getText() + " " + s + " " + marked
                        + " " + (code.isShown() && code.getText().toString().matches("\\d") ? "digit" : code.getText()) + (next.isShown() ? " " + next.getText() : "");
            }
        }
        return "no page on screen: " + texts(pager);
    }

    /** A code sheet as it opens: its words on a solid background, the code field framed and showing its hint (none on the SMS sheet, whose instruction says what to type), under the instruction and above the first button. */
    private static void codeFieldReadsInOrder(Dialog sheet, int firstButton, String kind) {
        TextView field = sheet.findViewById(R.id.codice_otp);
        View instruction = sheet.findViewById(R.id.text_description), button = sheet.findViewById(firstButton);
        assertTrue(kind + ": the code field shows its frame: " + field.getBackground(), field.isShown() && field.getBackground() != null
                && field.getBackground().getConstantState() == field.getContext().getDrawable(R.drawable.otp_edittext).getConstantState());
        assertEquals(kind, "SMS".equals(kind) ? "" : "Inserisci il codice", field.getText().length() == 0 ? String.valueOf(field.getHint()) : "");
        assertTrue(kind + ": " + StartApp.rect(instruction) + " " + StartApp.rect(field) + " " + StartApp.rect(button),
                StartApp.above(instruction, field) && StartApp.above(field, button));
        StartApp.solidUnder(instruction, kind);
    }

    /** "Fotografa" with the camera allowed: the choice dialog asks how to read the document, and tells each button. */
    private void assertScanChoice(View form, int button) throws InterruptedException {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        StartApp.tap(form.findViewById(R.id.layout_fotografa));
        idle(10);
        StartApp.tap(form.findViewById(button));
        idle(20);
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue("the scan choice shows", choice instanceof androidx.appcompat.app.AlertDialog && choice.isShowing());
        String text = texts(choice.getWindow().getDecorView());
        // the button that reads the QR code says "OK", as the text that names it
        assertEquals("OK", ((androidx.appcompat.app.AlertDialog) choice).getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertTrue(text, text.contains("«OK»: leggi il codice QR") && text.contains("«Annulla»: scatta una foto"));
        // it can't be closed: "Annulla" takes the photo, and the user comes back from the camera to type the form
        StartApp.tap(((androidx.appcompat.app.AlertDialog) choice).getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        idle(10);
    }

    /** The latest dialog once it shows with this view (the bank's answer opens it), or the latest one after a bounded wait. */
    private static Dialog shownDialog(int id) throws InterruptedException {
        Dialog shown = waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null ? ShadowDialog.getLatestDialog() : null, 400);
        return shown != null ? shown : ShadowDialog.getLatestDialog();
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The field tapped, then keys pressed: the field's own key listener takes or refuses each character. */
    private static void keys(Activity home, View root, int id, String text) {
        StartApp.tap(root.findViewById(id));
        for (android.view.KeyEvent key : android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            home.dispatchKeyEvent(key);
        }
    }

    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(25); }
    }

    /** A finger drawn slowly down the pay page, at rest before it lifts (no fling), as a user brings back what is above. */
    private static void dragDown(View page) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = page.getWidth() / 2f, h = page.getHeight();
        StartApp.finger(page, android.view.MotionEvent.ACTION_DOWN, t, t, x, h * 0.3f);
        for (int i = 1; i <= 8; i++) StartApp.finger(page, android.view.MotionEvent.ACTION_MOVE, t, t + 30 * i, x, h * (0.3f + 0.05f * i));
        StartApp.finger(page, android.view.MotionEvent.ACTION_UP, t, t + 600, x, h * 0.7f);
    }

}
