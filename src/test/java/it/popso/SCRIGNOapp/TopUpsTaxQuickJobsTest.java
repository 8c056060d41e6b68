package it.popso.SCRIGNOapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static it.popso.SCRIGNOapp.StartApp.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.data.UserSession;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.entities.enumeration.TabHome;
import it.bps.scrigno.helpers.ui.menulevel2.Level2Item;
import it.bps.scrigno.helpers.ui.tabhome.BoxTabHome;

/** DRT-1, GAR-1, TEL-1, CARD-1, REC-1, QUICK-1 from the launcher, against the bank server of stubs/server (seeded user). */
@RunWith(RobolectricTestRunner.class)
public class TopUpsTaxQuickJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = StartApp.newDevice();
    }

    /** DRT-1: a past period: plate, a trailer, the due date left empty (refused), then March of last year and Lazio; the server prices the tax; summary, OTP, outcome with the same rows. */
    @Test
    public void vehicleTaxIsVerifiedSummarisedAndPaidWithTheOtp() throws Exception {
        Activity home = StartApp.home(app);
        View form = payForm(home, SelectorLevel2ItemType.DRATETIA).getView();
        assertEquals("Targa", String.valueOf(((TextView) form.findViewById(R.id.targa_bollo_auto)).getHint()));
        ((TextView) form.findViewById(R.id.targa_bollo_auto)).setText("AB123CD");
        View types = form.findViewById(R.id.selector_tipo_veicolo).findViewById(R.id.container_rap);
        // the bank's vehicle types and regions fill their selectors (until then a tap on one opens nothing)
        StartApp.waitFor(() -> types.hasOnClickListeners() && form.findViewById(R.id.selector_regione).findViewById(R.id.container_rap).hasOnClickListeners() ? form : null, 400);
        tap(types);
        chooseInDialog(home, "listRapporti", "RIMORCHIO");
        // half filled (plate and vehicle type), the menu's Controllare asks to leave the payment, as the other payments do; "No" stays on it
        tap(home.findViewById(R.id.hamburger_menu));
        tap(home.findViewById(R.id.layout_apri_controllare));
        android.app.Dialog leave = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView asked = leave == null || !leave.isShowing() ? null : find(leave.getWindow().getDecorView(), TextView.class, t -> t.getId() == android.R.id.message);
        assertEquals("Vuoi abbandonare l'operazione in corso?", asked == null ? "no question" : asked.getText().toString());
        tap(((androidx.appcompat.app.AlertDialog) leave).getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        tap(form.findViewById(R.id.radio_button_pregresso));
        tap(form.findViewById(R.id.gartevo_button_prosegui));
        assertNotNull(find(form.findViewById(R.id.selector_data_pregresso_error), TextView.class, t -> "Campo obbligatorio".contentEquals(t.getText())));
        int year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1;
        tap(form.findViewById(R.id.data_esecuzione_bon_tv).findViewById(R.id.frame_button));
        android.app.AlertDialog picker = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        android.widget.NumberPicker month = find(picker.getWindow().getDecorView(), android.widget.NumberPicker.class, n -> n.getMaxValue() == 11);
        month.setValue(2);
        find(picker.getWindow().getDecorView(), android.widget.NumberPicker.class, n -> n != month).setValue(year);
        tap(picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        tap(form.findViewById(R.id.selector_regione).findViewById(R.id.container_rap));
        chooseInDialog(home, "listRapporti", "Lazio");
        tap(form.findViewById(R.id.gartevo_button_prosegui));
        assertEquals(null, find(form.findViewById(R.id.selector_data_pregresso_error), TextView.class, t -> "Campo obbligatorio".contentEquals(t.getText())));

        View summary = summary(home);
        assertEquals("AB123CD", row(summary, "Targa"));
        assertEquals("RIMORCHIO", row(summary, "Tipo veicolo"));
        assertEquals("03/" + year, row(summary, "Scadenza pagamento"));
        assertEquals("Tassa automobilistica AB123CD scadenza 03/" + year, row(summary, "Causale"));
        assertEquals("23,87 €", row(summary, "Importo totale"));
        payWithOtp(home, summary);
        assertEquals("Operazione eseguita", text(summary, R.id.riepilogo_ricarica_text_feedback));
        assertEquals("23,87 €", row(summary, "Importo totale"));
        // no contact saved while paying: no button to open one
        assertFalse("\"Visualizza contatto\" shows with no contact saved", summary.findViewById(R.id.add_in_rubrica_contact_button).isShown());
    }

    /** The summary, once the bank has verified the form and it shows with its "Esegui". */
    private static View summary(Activity home) throws InterruptedException {
        View steps = home.findViewById(R.id.container_steps);
        assertNotNull("the summary shows", StartApp.waitFor(() -> {
            View esegui = steps.findViewById(R.id.ricarica_button_esegui);
            return esegui != null && esegui.isShown() ? esegui : null;
        }, 400));
        return steps;
    }

    /** TEL-1: number typed and saved in the address book under a name, operator chosen, the server's amounts shown, the second one taken; summary, OTP, outcome; the address book shows it under the name; "ripeti" refills it; then a number from the address book. */
    @Test
    public void phoneTopUpTypedIsPaidWithTheOtp() throws Exception {
        Activity home = StartApp.home(app);
        View form = payForm(home, SelectorLevel2ItemType.TELSALIA).getView();
        // the form step: "Prosegui" alone; "Esegui" and "Indietro" come with the amounts
        assertEquals("Prosegui|", stepButtons(form));
        // each field reads its hint: the operator's chooser, the prefix, the number
        TextView operatorHint = form.findViewById(R.id.selector_operatore_telefonico).findViewById(R.id.tv_hint);
        assertEquals("Operatore|Prefisso|Numero di telefono", (operatorHint.isShown() ? operatorHint.getText() : "not shown") + "|"
                + ((TextView) form.findViewById(R.id.prefisso_telefonico_ricarica)).getHint() + "|" + ((TextView) form.findViewById(R.id.numero_telefonico_ricarica)).getHint());
        // "Aggiungi in rubrica": the typed phone saved under a name
        StartApp.press(form.findViewById(R.id.add_in_rubrica_toggle));
        idle(20);
        ((TextView) form.findViewById(R.id.add_in_rubrica_name_text)).setText("Sara");
        ((TextView) form.findViewById(R.id.add_in_rubrica_surname_text)).setText("Fontanelli");
        phoneTopUpFilled(home, form, "1234567");
        assertEquals("Indietro|Esegui|", stepButtons(form));
        assertEquals("5,00", text(form, R.id.importo_ricarica));
        // the amount's arrows: "-" and "+" each its own picture; "-", disabled at the first amount, shows it until "+" is tapped
        android.widget.ImageView lower = form.findViewById(R.id.prev_importo), raise = form.findViewById(R.id.next_importo);
        android.graphics.Bitmap lowerOff = picture(lower);
        assertFalse(lower.isEnabled());
        tap(form.findViewById(R.id.next_importo));
        assertEquals("10,00", text(form, R.id.importo_ricarica));
        assertTrue(lower.isEnabled());
        assertFalse("\"-\" and \"+\" read alike", picture(lower).sameAs(picture(raise)));
        assertFalse("\"-\" reads alike disabled and enabled", lowerOff.sameAs(picture(lower)));
        tap(form.findViewById(R.id.ricarica_cell_button_esegui));

        View summary = summary(home);
        assertEquals("VODAFONE", row(summary, app.getString(R.string.ricarica_telefonica_riepilogo_operatore)));
        assertEquals("10,50 €", row(summary, app.getString(R.string.ricarica_telefonica_riepilogo_importo_totale)));
        // the contact is saved only with the payment: before "Esegui" no button opens it
        assertFalse("\"Visualizza contatto\" shows before paying", summary.findViewById(R.id.add_in_rubrica_contact_button).isShown());
        payWithOtp(home, summary);
        assertEquals("Operazione eseguita", text(summary, R.id.riepilogo_ricarica_text_feedback));
        assertEquals("VODAFONE", row(summary, app.getString(R.string.ricarica_telefonica_riepilogo_operatore)));
        assertEquals("0,50 €", row(summary, app.getString(R.string.ricarica_telefonica_riepilogo_commissioni)));
        assertEquals("*** ****567", row(summary, app.getString(R.string.ricarica_telefonica_riepilogo_cell)));
        // the contact saved while paying: the outcome's button reads its word and opens his detail in the address book
        TextView contact = summary.findViewById(R.id.add_in_rubrica_contact_button);
        StartApp.waitFor(() -> contact.isShown() ? contact : null, 400);
        assertEquals("Visualizza contatto", contact.isShown() ? contact.getText().toString() : "not shown");
        tap(contact);
        Activity saved = StartApp.start(StartApp.waitForNextActivity(home, app, 40));
        View savedDetail = saved.findViewById(R.id.content_detail);
        assertNotNull(StartApp.waitFor(() -> PaymentsJobsTest.texts(savedDetail).contains("|Sara Fontanelli - *** ****567|") ? saved : null, 400));
        saved.finish();

        // "ripeti": the bank's copy of the top-up refills the form (number masked, operator), then its amount
        tap(summary.findViewById(R.id.ricarica_ripeti_btn));
        View again = StartApp.waitFor(() -> {
            Fragment f = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("tag");
            View v = f == null ? null : f.getView();
            return v != null && "****567".contentEquals(((TextView) v.findViewById(R.id.numero_telefonico_ricarica)).getText()) ? v : null;
        }, 400);
        assertNotNull("the number refilled", again);
        assertEquals("***", text(again, R.id.prefisso_telefonico_ricarica));
        TextView operator = again.findViewById(R.id.selector_operatore_telefonico).findViewById(R.id.tv_rapporto);
        // the operator comes with the bank's list of operators, after the number
        StartApp.waitFor(() -> "VODAFONE".contentEquals(operator.getText()) ? operator : null, 400);
        assertEquals("VODAFONE", operator.getText().toString());
        tap(again.findViewById(R.id.ricarica_cell_button_prosegui));
        StartApp.waitFor(() -> text(again, R.id.importo_ricarica).isEmpty() ? null : again, 400);
        assertEquals("10,00", text(again, R.id.importo_ricarica));

        // a number from the address book: back to the number, the form cleared, Giulia's mobile picked, the bank's amounts for it, her summary
        tap(again.findViewById(R.id.ricarica_cell_button_indietro));
        tap(again.findViewById(R.id.reset_image));
        tap(again.findViewById(R.id.rubrica_image));
        android.content.Intent request = StartApp.waitForNextActivity(home, app, 40);
        Activity rubrica = StartApp.start(request);
        TextView phone = StartApp.waitFor(() -> find(rubrica.getWindow().getDecorView(), TextView.class, t -> t.getId() == R.id.contact_detail_name_text && "Giulia cell".contentEquals(t.getText())), 400);
        View detail = phone;
        while (!detail.hasOnClickListeners()) {
            detail = (View) detail.getParent();
        }
        tap(detail);
        assertNotNull(StartApp.waitFor(() -> rubrica.isFinishing() ? rubrica : null, 200));
        shadowOf(home).receiveResult(request, shadowOf(rubrica).getResultCode(), shadowOf(rubrica).getResultIntent());
        StartApp.waitFor(() -> "TIM".contentEquals(((TextView) again.findViewById(R.id.selector_operatore_telefonico).findViewById(R.id.tv_rapporto)).getText()) ? again : null, 400);
        assertEquals("***", text(again, R.id.prefisso_telefonico_ricarica));
        assertEquals("****567", text(again, R.id.numero_telefonico_ricarica));
        assertEquals("TIM", ((TextView) again.findViewById(R.id.selector_operatore_telefonico).findViewById(R.id.tv_rapporto)).getText().toString());
        tap(again.findViewById(R.id.ricarica_cell_button_prosegui));
        StartApp.waitFor(() -> !StartApp.progressShown(home) ? again : null, 400);
        tap(again.findViewById(R.id.ricarica_cell_button_esegui));
        View hers = summary(home);
        assertEquals("TIM", row(hers, app.getString(R.string.ricarica_telefonica_riepilogo_operatore)));
        assertEquals("*** ****567", row(hers, app.getString(R.string.ricarica_telefonica_riepilogo_cell)));

        // the phone saved while paying reads under her name in the address book: the bar's Rubrica, "Sì" to leave this top-up, Rubrica again
        tap(home.findViewById(R.id.voce2));
        tap(((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        StartApp.closeInstantNotice();
        PaymentsJobsTest.contactInAddressBook(home, app, "Fontanelli", "Sara", "|Sara Fontanelli - *** ****567|");
    }

    /** The words of the phone top-up form's step buttons a user sees, in reading order. */
    private static String stepButtons(View form) {
        StringBuilder b = new StringBuilder();
        for (int id : new int[] {R.id.ricarica_cell_button_indietro, R.id.ricarica_cell_button_esegui, R.id.ricarica_cell_button_prosegui}) {
            TextView button = form.findViewById(id);
            if (button.isShown()) b.append(button.getText()).append('|');
        }
        return b.toString();
    }

    /** CARD-1: a prepaid card's number typed, 5,00 refused by the form (under the bank's minimum), the 50 euro amount picked, a description; the server adds its fee; a wrong OTP refused with the bank's message, then the right one; outcome. */
    @Test
    public void prepaidCardTopUpIsPaidWithTheOtp() throws Exception {
        Activity home = StartApp.home(app);
        View form = payForm(home, SelectorLevel2ItemType.RICARICACARTA).getView();
        app.databinding.SolsaVanBindingImpl b = androidx.databinding.DataBindingUtil.findBinding(form);
        // the first step shows "Prosegui" only; the second step's buttons show once it is tapped
        assertTrue(b.confirmButton.isShown());
        assertFalse(b.confirmButton2.isShown() || b.resetButton.isShown() || b.cancelButton.isShown());
        b.cardNumberInput.setText("4111222233334444");
        tap(b.confirmButton);
        StartApp.waitFor(() -> b.confirmButton2.isShown() ? b : null, 400);
        assertTrue(b.confirmButton2.isShown() && !b.confirmButton.isShown());
        tap((View) find(b.recyclerView, TextView.class, t -> app.getString(R.string.solsavan_label_altro_taglio_label).contentEquals(t.getText())).getParent());
        b.altroTaglioInput.setText("5");
        b.pinInput.setText("Paghetta");
        tap(b.confirmButton2);
        assertEquals(app.getString(R.string.solsavan_errore_altro_taglio_troppo_basso), b.altroTaglioErrorText.getText().toString());
        assertEquals(null, find(home.getWindow().getDecorView(), TextView.class, t -> t.getId() == R.id.riepilogo_item_label && t.isShown()));
        // the error reads on the other amount's box; the "€" after the cents ends inside the form, not at its edge
        int box = ((android.graphics.drawable.GradientDrawable) b.altroTaglioContainer.getBackground()).getColor().getDefaultColor();
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(b.altroTaglioErrorText.getCurrentTextColor(), box) >= 4.5);
        TextView euro = find(b.altroTaglioContainer, TextView.class, t -> "€".contentEquals(t.getText()));
        assertTrue(euro.getLeft() + euro.getTotalPaddingLeft() + euro.getLayout().getLineWidth(0) < ((View) euro.getParent()).getWidth());
        View fifty = (View) find(b.recyclerView, TextView.class, t -> "50,00 €".contentEquals(t.getText())).getParent();
        tap(fifty);
        // the chosen amount is marked, another is not
        View other = (View) find(b.recyclerView, TextView.class, t -> "25,00 €".contentEquals(t.getText())).getParent();
        assertTrue(fifty.getBackground() != null && fifty.getBackground().getCurrent() != null && other.getBackground().getCurrent() == null);
        tap(b.confirmButton2);

        View summary = summary(home);
        assertEquals("4111222233334444", row(summary, "Numero carta"));
        assertEquals("51,00 €", row(summary, "Importo totale"));
        assertFalse(summary.findViewById(R.id.ricarica_condividi_btn).isShown() || summary.findViewById(R.id.ricarica_ripeti_btn).isShown() || summary.findViewById(R.id.ricarica_veloci_btn).isShown());
        // a wrong code: the bank refuses it and the sheet shows why
        tap(summary.findViewById(R.id.ricarica_button_esegui));
        android.app.Dialog otp = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        typeOtp(home, otp, "000000");
        assertNotNull(StartApp.waitFor(() -> find(otp.getWindow().getDecorView(), TextView.class, t -> "Codice di conferma non valido".contentEquals(t.getText()) && t.isShown()), 400));
        assertEquals(true, otp.isShowing());
        typeOtp(home, otp, "123456");
        // the outcome, as soon as the bank has answered either way
        StartApp.waitFor(() -> text(summary, R.id.riepilogo_ricarica_text_feedback).isEmpty()
                && text(summary, R.id.riepilogo_ricarica_text_feedback_negativo).isEmpty() ? null : summary, 400);
        assertEquals("", text(summary, R.id.riepilogo_ricarica_text_feedback_negativo));
        assertEquals("Operazione eseguita", text(summary, R.id.riepilogo_ricarica_text_feedback));
        assertEquals("51,00 €", row(summary, "Importo totale"));

        // the user with two Identitel numbers tops up a card with his second one: a wrong code refused on the code sheet, then 123456
        Activity home2 = twoNumberUserHome();
        app.databinding.SolsaVanBindingImpl his = androidx.databinding.DataBindingUtil.findBinding(payForm(home2, SelectorLevel2ItemType.RICARICACARTA).getView());
        his.cardNumberInput.setText("4111222233334444");
        tap(his.confirmButton);
        // the second step, once the bank has answered for the card (an amount chosen before is cleared by it)
        StartApp.waitFor(() -> his.confirmButton2.isShown() ? his : null, 400);
        tap((View) StartApp.waitFor(() -> find(his.recyclerView, TextView.class, t -> "50,00 €".contentEquals(t.getText())), 400).getParent());
        tap(his.confirmButton2);
        View hisSummary = summary(home2);
        tap(hisSummary.findViewById(R.id.ricarica_button_esegui));
        android.app.Dialog right = codeOnSecondNumber("000000");
        assertNotNull(StartApp.waitFor(() -> find(right.getWindow().getDecorView(), TextView.class, t -> "Codice di conferma non valido".contentEquals(t.getText()) && t.isShown()), 400));
        assertEquals(true, right.isShowing());
        ((TextView) right.findViewById(R.id.sms_code)).setText("123456");
        tap(right.findViewById(R.id.conferma_sms_button));
        StartApp.waitFor(() -> text(hisSummary, R.id.riepilogo_ricarica_text_feedback).isEmpty()
                && text(hisSummary, R.id.riepilogo_ricarica_text_feedback_negativo).isEmpty() ? null : hisSummary, 400);
        assertEquals("Operazione eseguita", text(hisSummary, R.id.riepilogo_ricarica_text_feedback));
    }

    /** On a new device, luca.neri (two Identitel numbers) logs in with the code sent to his second number and takes "later": his home. */
    private Activity twoNumberUserHome() throws Exception {
        app = StartApp.newDevice();
        System.setProperty("start.user", "luca.neri");
        System.setProperty("start.password", "password3");
        Activity login = StartApp.loginScreen(app);
        try {
            StartApp.login(login);
            codeOnSecondNumber("123456");
        } finally {
            System.clearProperty("start.user");
            System.clearProperty("start.password");
        }
        StartApp.waitFor(() -> StartApp.click(login, "button_configura_dopo") ? login : null, 400);
        return StartApp.answerNotice(StartApp.start(StartApp.waitForNextActivity(login, app, 400)));
    }

    /** QUICK-1: the bottom bar's quick operations list the bank's saved transfer (reason, payee, amount); it is run with the OTP 123456, renamed, then deleted; the list read again each time. */
    @Test
    public void quickOperationIsListedRunRenamedAndDeleted() throws Exception {
        Activity home = StartApp.home(app);
        android.content.ComponentName otpApp = new android.content.ComponentName("com.scrignosa", "com.scrignosa.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(otpApp);
        android.content.IntentFilter launcher = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
        launcher.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(otpApp, launcher);

        Activity quick = quickOps(home);
        View list = quick.findViewById(R.id.recyclerView_operazioniVeloci);
        assertNotNull(find(list, TextView.class, t -> "Affitto".contentEquals(t.getText())));
        assertNotNull(find(list, TextView.class, t -> "Immobiliare Sole srl".contentEquals(t.getText())));
        assertNotNull(find(list, TextView.class, t -> "650,00 €".contentEquals(t.getText())));
        app.databinding.OperazioniVelociItemBinding card = card(quick);
        tap(card.primaryButton);
        // the bank's verification opens the OTP app (taken here, so that no later wait for a screen takes it)
        assertNotNull("the OTP app opens", StartApp.waitForNextActivity(quick, app, 400));
        card.otpInput.setText("123456");
        tap(card.secondaryButton);
        answered(quick);
        assertEquals(app.getString(R.string.operazioni_veloci_risultato_positivo_bonifico), card.headerText.getText().toString());

        tap(card.firstIcon);
        idle(20);
        card.amountInput.setText("Affitto dicembre");
        tap(card.closeButton);
        answered(quick);
        quick.finish();
        quick = quickOps(home);
        list = quick.findViewById(R.id.recyclerView_operazioniVeloci);
        assertNotNull(find(list, TextView.class, t -> "Affitto dicembre".contentEquals(t.getText())));

        card = card(quick);
        tap(card.secondIcon);
        idle(20);
        tap(card.backButton);
        answered(quick);
        quick.finish();
        quick = quickOps(home);
        list = quick.findViewById(R.id.recyclerView_operazioniVeloci);
        assertEquals(null, find(list, TextView.class, t -> "Affitto dicembre".contentEquals(t.getText())));
        assertEquals(null, find(list, TextView.class, t -> "Immobiliare Sole srl".contentEquals(t.getText())));
    }

    /** Waits (as long as a bank answer) until the quick operations' progress has gone: the bank has answered. */
    private static void answered(Activity quick) throws InterruptedException {
        StartApp.waitFor(() -> find(quick.getWindow().getDecorView(), it.bps.scrigno.widget.ScrignoProgressView.class, View::isShown) == null ? quick : null, 400);
    }

    /** REC-1: the card top-up form's recurrences: the seeded monthly "Paghetta" listed, its detail, cancelled through the app's Identitel dialog (a wrong code refused with the bank's message, then 123456); the outcome, titled as a cancellation, OK, and the form, reading the server again, has no recurrences left; a monthly top-up made on that form (CARD-1 with a recurrence) is listed; then the same cancellation for the user with two Identitel numbers, through the number picked and the code sent to it, which the bank gets. "Ricariche ricorrenti" is tapped (on screen) right after the vehicle-tax form, after a finished top-up (its back arrow, "Ricarica carta", "Sì") and as that user after his own. */
    @Test
    // windows visible, as on a device: the card form's fields animate their layout changes, which they do not under legacy graphics
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void rec1RecurringTopUpsAreListedViewedAndCancelled() throws Exception {
        Activity home = StartApp.home(app);
        // "Ricarica carta" picked right after the vehicle-tax form: its "Ricariche ricorrenti" is tapped below
        payForm(home, SelectorLevel2ItemType.DRATETIA);
        app.databinding.SolsaVanBindingImpl form = androidx.databinding.DataBindingUtil.findBinding(pick(home, SelectorLevel2ItemType.RICARICACARTA).getView());
        Activity rec = cancelFromTheList(home, form);
        // a wrong code: the bank refuses it and the sheet comes back with its message
        android.app.Dialog sheet = StartApp.waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.codice_otp) != null ? d : null;
        }, 400);
        ((TextView) sheet.findViewById(R.id.codice_otp)).setText("000000");
        tap(sheet.findViewById(R.id.otp_prosegui_button));
        android.app.Dialog again = StartApp.waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != sheet && d.isShowing() ? d : null;
        }, 400);
        assertNotNull(find(again.getWindow().getDecorView(), TextView.class, t -> "Codice di conferma non valido".contentEquals(t.getText())));
        StartApp.confirmOtp(rec, app, again);
        app.databinding.AbstractRiepilogoResultBinding outcome = StartApp.waitFor(() -> bound(rec, app.databinding.AbstractRiepilogoResultBinding.class), 400);
        assertNotNull(outcome);
        assertEquals(View.VISIBLE, outcome.cardLayout.getVisibility());
        assertEquals(View.GONE, outcome.buttonLayout.getVisibility());
        assertNotNull("the outcome says the recurrence was cancelled", find(rec.getWindow().getDecorView(), TextView.class,
                t -> t.isShown() && "Ricarica ricorrente annullata".contentEquals(t.getText())));

        androidx.recyclerview.widget.RecyclerView summary = rec.findViewById(R.id.recyclerView_riepilogo);
        // each value of the outcome reads once: the amount shows in one view (not also on a line under it)
        int[] amounts = {0};
        find(summary, TextView.class, t -> t.isShown() && t.getText().toString().startsWith("50,00") && ++amounts[0] < 0);
        assertEquals(1, amounts[0]);
        summary.scrollToPosition(summary.getAdapter().getItemCount() - 1);
        idle(10);
        tap(bound(rec, app.databinding.RiepilogoFooterBindingImpl.class).okButton);
        assertNotNull(StartApp.waitFor(() -> form.ricorrenzaButton.getVisibility() == View.GONE ? form : null, 400));
        idle(40);
        assertEquals(true, rec.isFinishing());
        assertEquals(View.GONE, form.ricorrenzaButton.getVisibility());

        View summary2 = monthlyTopUp(home, form);
        payWithOtp(home, summary2);
        assertEquals("Operazione eseguita", text(summary2, R.id.riepilogo_ricarica_text_feedback));
        // from its outcome back to "Ricarica carta": "Ricariche ricorrenti" lists it
        app.databinding.SolsaVanBindingImpl form3 = cardFormAfter(home, summary2);
        tap(form3.ricorrenzaButton);
        Activity rec3 = StartApp.start(StartApp.waitForNextActivity(home, app, 40));
        assertNotNull(StartApp.waitFor(() -> bound(rec3, app.databinding.RicorrenzaItemBinding.class), 400));
        // the app opened again (this device is known: no code asked): REC-1 lists it
        Activity login = StartApp.loginScreen(app);
        StartApp.login(login);
        Activity reopened = StartApp.closeTutorial(StartApp.start(StartApp.waitForNextActivity(login, app, 400)));
        app.databinding.SolsaVanBindingImpl form2 = androidx.databinding.DataBindingUtil.findBinding(payForm(reopened, SelectorLevel2ItemType.RICARICACARTA).getView());
        assertNotNull(StartApp.waitFor(() -> form2.ricorrenzaButton.getVisibility() == View.VISIBLE ? form2 : null, 400));
        tap(form2.ricorrenzaButton);
        Activity rec2 = StartApp.start(StartApp.waitForNextActivity(reopened, app, 40));
        app.databinding.RicorrenzaItemBinding made = StartApp.waitFor(() -> bound(rec2, app.databinding.RicorrenzaItemBinding.class), 400);
        assertEquals("25,00", made.amountView.getText().toString());
        assertTrue(made.cardNumberView.getText().toString(), made.cardNumberView.getText().toString().endsWith("1234"));

        // on a new device, the user with two Identitel numbers: a monthly top-up confirmed with the code sent to his first number; from
        // its outcome back to "Ricarica carta", its recurrences: the second number picked, a wrong code refused with the bank's message, then 123456 cancels
        Activity home2 = twoNumberUserHome();
        View his = monthlyTopUp(home2, androidx.databinding.DataBindingUtil.findBinding(payForm(home2, SelectorLevel2ItemType.RICARICACARTA).getView()));
        tap(his.findViewById(R.id.ricarica_button_esegui));
        codeOnNumber(R.id.row_num1, "334", "123456");
        StartApp.waitFor(() -> text(his, R.id.riepilogo_ricarica_text_feedback).isEmpty() ? null : his, 400);
        assertEquals("Operazione eseguita", text(his, R.id.riepilogo_ricarica_text_feedback));
        Activity hisRec = cancelFromTheList(home2, cardFormAfter(home2, his));
        codeOnSecondNumber("000000");
        android.app.Dialog right = codeOnSecondNumber(null);
        assertNotNull(find(right.getWindow().getDecorView(), TextView.class, t -> "Codice di conferma non valido".contentEquals(t.getText())));
        ((TextView) right.findViewById(R.id.sms_code)).setText("123456");
        tap(right.findViewById(R.id.conferma_sms_button));
        app.databinding.AbstractRiepilogoResultBinding hisOutcome = StartApp.waitFor(() -> bound(hisRec, app.databinding.AbstractRiepilogoResultBinding.class), 400);
        assertNotNull(hisOutcome);
        assertEquals(View.VISIBLE, hisOutcome.cardLayout.getVisibility());
        // the bank got the number he picked (the second, ending 778) with the cancellation
        String cancelled = bankSays("/v1.0/utente/ricarichecartecontoricorrenti/" + cancelledId);
        assertTrue(cancelled, cancelled.replace(" ", "").contains("\"numeroIdentitelAnnullamento\":\"+393485566778\""));
    }

    /** REC-1 for the token user (anna.bianchi / password2, code 654321): the recurrence cancelled with a wrong code, which the bank refuses; the token sheet comes back with the bank's message, then the right code cancels it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void rec1TokenUserSeesTheBanksRefusalOfAWrongCode() throws Exception {
        System.setProperty("start.user", "anna.bianchi");
        System.setProperty("start.password", "password2");
        Activity login = StartApp.loginScreen(app);
        try {
            StartApp.login(login);
            idle(80);
            // the strong login: "Usa il token fisico" picked, its code typed in the sheet it opens
            androidx.appcompat.app.AlertDialog choice = StartApp.waitFor(() -> {
                android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                return d instanceof androidx.appcompat.app.AlertDialog && d.isShowing() ? (androidx.appcompat.app.AlertDialog) d : null;
            }, 400);
            View hardware = "Usa il token fisico".contentEquals(choice.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).getText())
                    ? choice.getButton(android.content.DialogInterface.BUTTON_NEGATIVE) : choice.getButton(android.content.DialogInterface.BUTTON_POSITIVE);
            tap(hardware);
            idle(20);
            android.app.Dialog token = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((TextView) token.findViewById(R.id.codice_otp)).setText("654321");
            tap(token.findViewById(R.id.otp_prosegui_button));
            idle(80);
        } finally {
            System.clearProperty("start.user");
            System.clearProperty("start.password");
        }
        StartApp.waitFor(() -> StartApp.click(login, "button_configura_dopo") ? login : null, 400);
        Activity home = StartApp.answerNotice(StartApp.start(StartApp.waitForNextActivity(login, app, 400)));
        Activity rec = cancelFromTheList(home, androidx.databinding.DataBindingUtil.findBinding(payForm(home, SelectorLevel2ItemType.RICARICACARTA).getView()));
        android.app.Dialog sheet = StartApp.waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.codice_otp) != null ? d : null;
        }, 400);
        ((TextView) sheet.findViewById(R.id.codice_otp)).setText("000000");
        // from a keyboard (no finger on the screen: the field of a sheet that opens takes the focus), Enter on "prosegui"
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        assertTrue(sheet.findViewById(R.id.otp_prosegui_button).requestFocusFromTouch());
        sheet.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
        sheet.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        android.app.Dialog again = StartApp.waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != sheet && d.isShowing() ? d : null;
        }, 400);
        idle(10);
        assertNotNull("the token sheet tells the code was refused", find(again.getWindow().getDecorView(), TextView.class,
                t -> t.isShown() && "Codice di conferma non valido".contentEquals(t.getText())));
        ((TextView) again.findViewById(R.id.codice_otp)).setText("654321");
        tap(again.findViewById(R.id.otp_prosegui_button));
        assertNotNull(StartApp.waitFor(() -> bound(rec, app.databinding.AbstractRiepilogoResultBinding.class), 400));
        assertNotNull("the outcome says the recurrence was cancelled", find(rec.getWindow().getDecorView(), TextView.class,
                t -> t.isShown() && "Ricarica ricorrente annullata".contentEquals(t.getText())));
    }

    /** CARD-1 with a recurrence: an account card topped up with 25,00 every month; Esegui with no first date and no description is refused with the words of each, then the day picked in the calendar its row opens, "Spesa"; returns the summary. */
    private View monthlyTopUp(Activity home, app.databinding.SolsaVanBindingImpl form) throws Exception {
        form.cardNumberInput.setText("5100000000001234");
        tap(form.confirmButton);
        tap((View) StartApp.waitFor(() -> find(form.recyclerView, TextView.class, t -> "25,00 €".contentEquals(t.getText())), 400).getParent());
        tap(form.selector.findViewById(R.id.container_rap));
        chooseInDialog(home, "tag", "Mensile");
        tap(form.confirmButton2);
        for (int refusal : new int[] {R.string.solsavan_errore_data_mancante, R.string.solsavan_errore_descrizione_mancante}) {
            assertNotNull(find(form.getRoot(), TextView.class, t -> t.isShown() && app.getString(refusal).contentEquals(t.getText())));
        }
        tap(form.rubricaContainer);
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog calendar = (com.wdullaer.materialdatetimepicker.date.DatePickerDialog)
                ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("tag_calendar");
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, 10);
        StartApp.tapDay(calendar, day);
        tap(calendar.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        assertEquals(it.bps.scrigno.helpers.utils.Utils.formatDate(day.getTime()), form.dateErrorText.getText().toString());
        form.pinInput.setText("Spesa");
        tap(form.confirmButton2);
        return summary(home);
    }

    /** From a top-up's outcome: its back arrow, "Ricarica carta" picked again and "Sì" to leaving the operation; returns the new form, once the bank has told whether it has recurrences. */
    private app.databinding.SolsaVanBindingImpl cardFormAfter(Activity home, View outcome) throws Exception {
        tap(outcome.findViewById(R.id.ricarica_riepilogo_back_button));
        Fragment old = pick(home, SelectorLevel2ItemType.RICARICACARTA);
        androidx.appcompat.app.AlertDialog leave = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Sì", leave.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
        tap(leave.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Fragment fresh = StartApp.waitFor(() -> {
            Fragment f = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("tag");
            return f != old && f != null && f.getView() != null ? f : null;
        }, 400);
        app.databinding.SolsaVanBindingImpl form = androidx.databinding.DataBindingUtil.findBinding(fresh.getView());
        assertNotNull(StartApp.waitFor(() -> form.ricorrenzaButton.getVisibility() == View.VISIBLE ? form : null, 400));
        return form;
    }

    /** The id of the recurrence cancelFromTheList opened last. */
    private String cancelledId;

    /** The bank server's answer to a GET with the session of the app. */
    private static String bankSays(String path) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:8089" + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + UserSession.instance.sessionToken);
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** From the card top-up form: its recurrences, the seeded monthly "Paghetta" listed under its debit account and opened (the header first, the amount under its label; back to the list by the header's arrow and opened again), "elimina", and on the summary (its debit account named) "elimina" again; returns the recurrences screen. */
    private Activity cancelFromTheList(Activity home, app.databinding.SolsaVanBindingImpl form) throws Exception {
        assertNotNull(StartApp.waitFor(() -> form.ricorrenzaButton.getVisibility() == View.VISIBLE ? form : null, 400));
        tap(form.ricorrenzaButton);
        Activity rec = StartApp.start(StartApp.waitForNextActivity(home, app, 40));
        app.databinding.RicorrenzaItemBinding row = StartApp.waitFor(() -> bound(rec, app.databinding.RicorrenzaItemBinding.class), 400);
        assertEquals("Conto Corrente Ordinario", row.labelView.getText().toString());
        assertEquals("50,00", row.amountView.getText().toString());
        String card = row.cardNumberView.getText().toString();
        cancelledId = row.mItem.getRicaricaCartaRicorrente().getIdRicaricaRicorrente();
        tap(row.rootLayout);

        app.databinding.RicorrenzaDetailBindingImpl first = bound(rec, app.databinding.RicorrenzaDetailBindingImpl.class);
        StartApp.waitFor(() -> "Paghetta".contentEquals(first.descriptionView.getText()) ? first : null, 400);
        // the detail reads top down: the header with its back arrow, then each value right under its label ("Importo", 50,00)
        TextView amountLabel = find(first.getRoot(), TextView.class, t -> t.isShown() && "Importo".contentEquals(t.getText()));
        assertNotNull("the amount has its label", amountLabel);
        assertEquals("50,00", first.amountView.getText().toString());
        int[] header = new int[2], label = new int[2], amount = new int[2];
        first.includedTitle.getRoot().getLocationInWindow(header);
        amountLabel.getLocationInWindow(label);
        first.amountView.getLocationInWindow(amount);
        assertTrue("the header comes first", header[1] < label[1]);
        assertEquals("the amount right under its label", label[1] + amountLabel.getHeight(), amount[1]);
        // the title stands beside the back arrow, not over its word
        assertTrue(first.includedTitle.titleView.getLeft() >= first.includedTitle.backIcon.getRight());
        // the header's arrow leads back to the list; the row opened again
        tap(first.includedTitle.backIcon);
        app.databinding.RicorrenzaItemBinding again = StartApp.waitFor(() -> bound(rec, app.databinding.RicorrenzaDetailBindingImpl.class) == null
                ? bound(rec, app.databinding.RicorrenzaItemBinding.class) : null, 200);
        assertNotNull("back from the detail shows the list", again);
        tap(again.rootLayout);

        app.databinding.RicorrenzaDetailBindingImpl detail = bound(rec, app.databinding.RicorrenzaDetailBindingImpl.class);
        StartApp.waitFor(() -> "Paghetta".contentEquals(detail.descriptionView.getText()) ? detail : null, 400);
        assertEquals("Paghetta", detail.descriptionView.getText().toString());
        assertNotNull(find(detail.getRoot(), TextView.class, t -> card.contentEquals(t.getText())));
        tap(detail.deleteButton);
        androidx.recyclerview.widget.RecyclerView summary = rec.findViewById(R.id.recyclerView_riepilogo);
        // its "Conto addebito" row reads the debit account's label
        View debit = find(summary, TextView.class, t -> t.isShown() && "Conto addebito".contentEquals(t.getText()));
        while (androidx.databinding.DataBindingUtil.getBinding(debit) == null) debit = (View) debit.getParent();
        assertNotNull(find(debit, TextView.class, t -> t.isShown() && "Conto Corrente Ordinario".contentEquals(t.getText())));
        summary.scrollToPosition(summary.getAdapter().getItemCount() - 1);
        idle(10);
        tap(bound(rec, app.databinding.RiepilogoDeleteFooterBindingImpl.class).deleteButton);
        return rec;
    }

    /** Once the sheet of two Identitel numbers shows: the second (ending 778) picked, "ricevi SMS"; on the code sheet, which names it, this code typed and confirmed (none: left to the caller); returns the code sheet. */
    private android.app.Dialog codeOnSecondNumber(String code) throws InterruptedException {
        return codeOnNumber(R.id.row_num2, "778", code);
    }

    /** codeOnSecondNumber on the number of this row, with this ending. */
    private android.app.Dialog codeOnNumber(int row, String ending, String code) throws InterruptedException {
        android.app.Dialog numbers = StartApp.waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.row_num2) != null ? d : null;
        }, 400);
        tap(numbers.findViewById(row));
        tap(numbers.findViewById(R.id.ricevi_sms_button));
        android.app.Dialog sheet = StartApp.waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != numbers && d.isShowing() && d.findViewById(R.id.sms_code) != null ? d : null;
        }, 400);
        assertNotNull("the code sheet shows", sheet);
        assertNotNull(find(sheet.getWindow().getDecorView(), TextView.class, t -> t.getText().toString().endsWith(ending)));
        if (code != null) {
            ((TextView) sheet.findViewById(R.id.sms_code)).setText(code);
            tap(sheet.findViewById(R.id.conferma_sms_button));
        }
        return sheet;
    }

    /** The binding of the first view of the screen bound by one of this type, or null. */
    private static <B extends androidx.databinding.ViewDataBinding> B bound(Activity activity, Class<B> type) {
        View view = find(activity.getWindow().getDecorView(), View.class, v -> type.isInstance(androidx.databinding.DataBindingUtil.getBinding(v)));
        return view == null ? null : type.cast(androidx.databinding.DataBindingUtil.getBinding(view));
    }

    private Activity quickOps(Activity home) throws Exception {
        tap(home.findViewById(R.id.voce1));
        Activity quick = StartApp.start(StartApp.waitForNextActivity(home, app, 40));
        androidx.recyclerview.widget.RecyclerView list = quick.findViewById(R.id.recyclerView_operazioniVeloci);
        StartApp.waitFor(() -> list.getAdapter() != null ? list : null, 400);
        idle(40);
        return quick;
    }

    private static app.databinding.OperazioniVelociItemBinding card(Activity quick) {
        androidx.recyclerview.widget.RecyclerView list = quick.findViewById(R.id.recyclerView_operazioniVeloci);
        return androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(0));
    }

    /** "Esegui" on the summary, then the OTP dialog: SMS, code 123456, go on. */
    private void payWithOtp(Activity home, View summary) throws Exception {
        assertEquals("Esegui", text(summary, R.id.ricarica_button_esegui));
        tap(summary.findViewById(R.id.ricarica_button_esegui));
        typeOtp(home, org.robolectric.shadows.ShadowDialog.getLatestDialog(), "123456");
        // the outcome, as soon as the bank has answered either way
        StartApp.waitFor(() -> text(summary, R.id.riepilogo_ricarica_text_feedback).isEmpty()
                && text(summary, R.id.riepilogo_ricarica_text_feedback_negativo).isEmpty() ? null : summary, 400);
    }

    /** On the payment's OTP sheet: "ricevi SMS", and once the bank has answered (no loading shown), the code and "prosegui". */
    private void typeOtp(Activity home, android.app.Dialog sheet, String code) throws InterruptedException {
        tap(sheet.findViewById(R.id.otp_genera_button));
        StartApp.waitFor(() -> !StartApp.progressShown(home) ? sheet : null, 400);
        ((TextView) sheet.findViewById(R.id.codice_otp)).setText(code);
        tap(sheet.findViewById(R.id.otp_prosegui_button));
    }

    /** The picture an image control shows (a plain shape is none). */
    private static android.graphics.Bitmap picture(android.widget.ImageView control) {
        assertTrue("a picture, not a plain shape: " + control.getDrawable(), control.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        return ((android.graphics.drawable.BitmapDrawable) control.getDrawable()).getBitmap();
    }

    /** The value of the summary row with this label (the first one shown). */
    private static String row(View summary, String label) {
        View labelView = find(summary, TextView.class, t -> t.getId() == R.id.riepilogo_item_label && t.isShown() && label.contentEquals(t.getText()));
        assertNotNull("a row " + label, labelView);
        return ((TextView) ((View) labelView.getParent()).findViewById(R.id.riepilogo_item_valore)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The pay tab, then its level-2 selector opened by its header and the operation picked; returns the form opened under "tag". */
    private Fragment payForm(Activity home, SelectorLevel2ItemType type) throws Exception {
        tap(find(home.getWindow().getDecorView(), BoxTabHome.class, b -> b.tab == TabHome.PAGARE).findViewById(R.id.box_filtro));
        frames(home.getWindow().getDecorView());
        return pick(home, type);
    }

    /** On the pay page: swiped up, its level-2 selector opened by its header and the operation picked; returns the form opened under "tag". */
    private Fragment pick(Activity home, SelectorLevel2ItemType type) throws Exception {
        swipeUp(home.findViewById(R.id.scroll_view_pagare));
        StartApp.closeInstantNotice();
        Level2Item row = find(home.getWindow().getDecorView(), Level2Item.class, i -> i.selector != null && i.selector.getTipo() == type);
        View selector = row;
        while (!(selector instanceof it.bps.scrigno.helpers.ui.menulevel2.Level2Selector)) selector = (View) selector.getParent();
        tap(selector.findViewById(R.id.clickable_item_selector_level2));
        tap(row.findViewById(R.id.box_filtro));
        idle(40);
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("tag");
    }

    /** A finger drawn up the pay page (its scroll view), as a user brings up the operations and the form below the recent orders; the frames drawn meanwhile carry the page's own scroll. */
    private void swipeUp(View page) throws InterruptedException {
        StartApp.swipeUp(page);
        frames(page);
    }

    /** The frames the screen draws for a second and a half: what carries a pager's or a page's smooth scroll (Robolectric draws none itself). */
    private void frames(View view) throws InterruptedException {
        StartApp.frames(view, 25, 60);
        idle(10);
    }

    /** The phone top-up form: 333 and this number typed, VODAFONE chosen, "prosegui" (the bank's amounts); returns the form. */
    private View phoneTopUpForm(Activity home, String number) throws Exception {
        return phoneTopUpFilled(home, payForm(home, SelectorLevel2ItemType.TELSALIA).getView(), number);
    }

    /** The phone top-up form opened: 333 and this number typed, VODAFONE chosen, "prosegui" (the bank's amounts); returns the form. */
    private View phoneTopUpFilled(Activity home, View form, String number) throws Exception {
        ((TextView) form.findViewById(R.id.prefisso_telefonico_ricarica)).setText("333");
        ((TextView) form.findViewById(R.id.numero_telefonico_ricarica)).setText(number);
        View operators = form.findViewById(R.id.selector_operatore_telefonico).findViewById(R.id.container_rap);
        // the bank's operators fill the selector (until then a tap on it opens nothing)
        StartApp.waitFor(() -> operators.hasOnClickListeners() ? form : null, 400);
        tap(operators);
        chooseInDialog(home, "listRapporti", "VODAFONE");
        tap(form.findViewById(R.id.ricarica_cell_button_prosegui));
        StartApp.waitFor(() -> text(form, R.id.importo_ricarica).isEmpty() ? null : form, 400);
        return form;
    }

    /** Picks the row with this label in the list dialog on top. */
    private void chooseInDialog(Activity home, String tag, String label) throws InterruptedException {
        android.app.Dialog d = ((androidx.fragment.app.DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        android.widget.ListView list = ((androidx.appcompat.app.AlertDialog) d).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).equalsIgnoreCase(label)) {
                StartApp.tapRow(list, i);
                idle(10);
                return;
            }
        }
        throw new AssertionError("no " + label + " in the list");
    }

    private void tap(View view) throws InterruptedException {
        StartApp.tap(view);
        idle(40);
    }

    private void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(25);
        }
    }

    /** A phone top-up's outcome offers "add to quick operations"; tapped, the top-up is one, listed by the bottom bar's quick operations. */
    @Test
    public void phoneTopUpOutcomeAddsItToQuickOperations() throws Exception {
        Activity home = StartApp.home(app);
        View form = phoneTopUpForm(home, "7654321");
        tap(form.findViewById(R.id.ricarica_cell_button_esegui));
        View summary = summary(home);
        payWithOtp(home, summary);
        TextView add = summary.findViewById(R.id.ricarica_veloci_btn);
        assertEquals(app.getString(R.string.dispositive_button_aggiungi_veloci), add.getText().toString());
        assertEquals(true, add.isEnabled());
        tap(add);
        StartApp.waitFor(() -> add.isEnabled() ? null : add, 400);
        assertEquals(app.getString(R.string.dispositive_button_aggiunto_veloci), add.getText().toString());
        Activity quick = quickOps(home);
        assertNotNull(find(quick.findViewById(R.id.recyclerView_operazioniVeloci), TextView.class, t -> t.getText().toString().contains("7654321")));
    }
}
