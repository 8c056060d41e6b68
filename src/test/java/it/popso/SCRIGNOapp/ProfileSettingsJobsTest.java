package it.popso.SCRIGNOapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.util.FingerprintPreferences;
import app.data.UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** PRO-1..5 and SET-1..3 from the launcher: menu, profile tabs, settings rows, OTP 123456, against the bank server of stubs/server. */
@RunWith(RobolectricTestRunner.class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class ProfileSettingsJobsTest {

    private Application app;
    private Activity landing;

    @Before
    public void setUp() throws Exception {
        app = StartApp.newDevice();
    }

    private void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            // animations (menu, sub-screens) and posted work need the clock to move
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    /** The home, then the side menu's item (the menu opens from the bottom bar first). */
    private void menu(String item) throws Exception {
        landing = StartApp.home(app);
        assertNotNull("the home opens", landing);
        if (landing.findViewById(R.id.menu_container).getVisibility() != View.VISIBLE) {
            StartApp.tap(landing.findViewById(R.id.hamburger_menu));
            idle(10);
        }
        StartApp.tap(landing.findViewById(StartApp.id(landing, item)));
        idle(80);
    }

    /** The profile from the menu, on the tab at index (0 my data, 1 services, 2 security). */
    private void profile(int tab) throws Exception {
        menu("layout_profilo");
        if (tab > 0) {
            ViewGroup tabs = landing.findViewById(R.id.tab_profilo_selector).findViewById(R.id.layout_scroll);
            StartApp.tap(tabs.getChildAt(tab).findViewById(R.id.box_filtro_profilo));
            frames(40);
        }
    }

    /** The screen drawn frame by frame as the device draws it (the pager scrolls to the tapped tab's page on each frame). */
    private void frames(int n) throws InterruptedException {
        StartApp.frames(landing.getWindow().getDecorView(), n, 100);
    }

    private Fragment fragment(String tag) {
        return ((FragmentActivity) landing).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** A view of the screen under tag (screens stack up in one container and share ids). */
    private View view(String tag, int id) throws InterruptedException {
        StartApp.waitFor(() -> fragment(tag) != null && fragment(tag).getView() != null && fragment(tag).getView().findViewById(id) != null ? true : null, 400);
        Fragment f = fragment(tag);
        assertNotNull(tag, f);
        View v = f.getView().findViewById(id);
        assertNotNull(tag + " " + landing.getResources().getResourceEntryName(id), v);
        return v;
    }

    private void tap(String tag, int id) throws InterruptedException {
        StartApp.tap(view(tag, id));
        idle(30);
    }

    private String text(String tag, int id) throws InterruptedException {
        return ((TextView) view(tag, id)).getText().toString();
    }

    /** The OTP dialog the operation shows: ask for the SMS, type 123456, go on. */
    private void otp() throws InterruptedException {
        idle(20);
        Dialog dialog = otpDialog();
        assertTrue("the OTP dialog shows", dialog != null && dialog.isShowing());
        StartApp.confirmOtp(landing, app, dialog);
        idle(40);
        StartApp.waitFor(() -> StartApp.progressShown(landing) ? null : true, 400);
    }

    /** The OTP dialog once it shows (bounded wait), else the latest dialog. */
    private Dialog otpDialog() throws InterruptedException {
        Dialog shown = StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.otp_genera_button) != null ? ShadowDialog.getLatestDialog() : null, 400);
        return shown != null ? shown : ShadowDialog.getLatestDialog();
    }

    /** The OTP dialog with a wrong code: the dialog tells so and stays open. */
    private Dialog wrongOtp() throws InterruptedException {
        idle(20);
        Dialog dialog = otpDialog();
        assertTrue("the OTP dialog shows", dialog != null && dialog.isShowing());
        System.setProperty("start.otp", "000000");
        try {
            StartApp.confirmOtp(landing, app, dialog);
        } finally {
            System.clearProperty("start.otp");
        }
        idle(40);
        StartApp.waitFor(() -> texts(dialog.getWindow().getDecorView()).contains("Codice di conferma non valido") ? true : null, 400);
        assertTrue("the dialog stays", dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()), texts(dialog.getWindow().getDecorView()).contains("Codice di conferma non valido"));
        return dialog;
    }

    /** A finger on a switch: down, then up. */
    private void flip(View v) throws InterruptedException {
        StartApp.press(v);
        idle(30);
    }

    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        texts(v, out);
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    private Fragment page(Class<?> type) {
        return ((FragmentActivity) landing).getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get();
    }

    private Fragment lastPage(Class<?> type) {
        return ((FragmentActivity) landing).getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).reduce((a, b) -> b).get();
    }

    @Test
    public void pro1MyDataShowsTheUserAndContacts() throws Exception {
        profile(0);
        Fragment dati = page(it.bps.scrigno.features.profilo.ProfiloTuoiDatiFragment.class);
        StartApp.waitFor(() -> !StartApp.progressShown(landing) && texts(dati.getView()).contains("mario.rossi@example.it")
                && "CA12345AB".contentEquals(((TextView) dati.getView().findViewById(R.id.numerocarta)).getText()) ? true : null, 400);
        StartApp.tabWordsRead(landing.findViewById(R.id.tab_profilo_selector));
        String shown = texts(dati.getView());
        assertTrue(shown.contains("Mario Rossi"));
        assertTrue(shown.contains("mario.rossi@example.it"));
        assertTrue(shown.contains("+393331234567"));
        assertEquals("CA12345AB", ((TextView) dati.getView().findViewById(R.id.numerocarta)).getText().toString());
        backHome();
    }

    /** From a page the side menu opened, the bar's Menu and its Controllare: the page goes and the home shows the account's balance. */
    private void backHome() throws Exception {
        StartApp.tap(landing.findViewById(R.id.hamburger_menu));
        idle(10);
        StartApp.tap(landing.findViewById(R.id.layout_apri_controllare));
        idle(40);
        assertFalse("the page is gone", landing.findViewById(R.id.container_sub_fragment).isShown() || landing.findViewById(R.id.menu_container).isShown());
        TextView balance = ((it.bps.scrigno.features.controllare.ControllareFragment) page(it.bps.scrigno.features.controllare.ControllareFragment.class)).valoreTVContabile;
        assertTrue(balance.getText().toString(), balance.isShown() && "2.540,75 €".contentEquals(balance.getText()));
    }

    @Test
    public void pro2bPdfOfTheNewDocumentIsUploadedWithTheOtpAndTheDocumentIsPending() throws Exception {
        profile(0);
        Fragment dati = page(it.bps.scrigno.features.profilo.ProfiloTuoiDatiFragment.class);
        // the update shows once the bank has answered with the document
        StartApp.waitFor(() -> dati.getView().findViewById(R.id.aggiorna_documento_button).isShown() ? true : null, 400);
        StartApp.tap(dati.getView().findViewById(R.id.aggiorna_documento_button));
        idle(30);
        // each page of the update covers the one below; the choices read once, each radio beside its word, "Procedi" after them
        String category = "tag_profilo_select_category_document";
        opaque(category);
        assertEquals("Carta d'identità cartacea|Carta d'identità elettronica",
                text(category, R.id.tv_carta_cartacea).trim() + "|" + text(category, R.id.tv_carta_elettronica).trim());
        for (int[] choice : new int[][] {{R.id.radio_cartacea, R.id.tv_carta_cartacea}, {R.id.radio_elettronica, R.id.tv_carta_elettronica}}) {
            android.graphics.Rect radio = StartApp.rect(view(category, choice[0])), word = StartApp.rect(view(category, choice[1]));
            assertTrue(radio + " " + word, radio.right <= word.left && radio.top < word.bottom && word.top < radio.bottom);
            assertTrue("Procedi after the choices", StartApp.rect(view(category, R.id.procedi_button_category)).top >= Math.max(radio.bottom, word.bottom));
        }
        // "Procedi" with no choice is refused in words, under the choices and above "Procedi"; a choice clears them
        String choose = landing.getString(R.string.profilo_documenti_select_category_errore);
        assertTrue(!texts(fragment(category).getView()).contains(choose));
        tap(category, R.id.procedi_button_category);
        View refusal = view(category, R.id.item_error);
        TextView words = StartApp.find(refusal, TextView.class, View::isShown);
        StartApp.onScreen(words, false);
        assertTrue(texts(refusal), choose.contentEquals(words.getText()) && StartApp.above(view(category, R.id.container_radio_elettronica), refusal)
                && StartApp.above(refusal, view(category, R.id.procedi_button_category)));
        tap(category, R.id.radio_cartacea);
        assertTrue(!refusal.isShown());
        tap(category, R.id.procedi_button_category);
        opaque("tag_profilo_select_update_documents");
        tap("tag_profilo_select_update_documents", R.id.iv_upload);
        opaque("tag_profilo_upload_document");
        View second = fragment("tag_profilo_upload_document").getView().findViewById(R.id.back);
        assertTrue("one Indietro", second == null || !second.isShown());
        assertEquals("Vedi esempi di documenti", text("tag_profilo_upload_document", R.id.esempi_documenti_button));
        // the sample page covers the upload page and takes its touches: its document (a placeholder) shows under Indietro; Indietro closes it
        tap("tag_profilo_upload_document", R.id.esempi_documenti_button);
        opaque("tag_esempio_documento_pdf");
        android.widget.ImageView sample = (android.widget.ImageView) view("tag_esempio_documento_pdf", R.id.esempio_documento_image);
        StartApp.tap(sample);
        assertTrue("the sample under Indietro", StartApp.above(view("tag_esempio_documento_pdf", R.id.back_button_esempio_pdf), sample));
        assertEquals(R.drawable.placeholder_esempio_documento, shadowOf(sample.getDrawable()).getCreatedFromResId());
        tap("tag_esempio_documento_pdf", R.id.back_button_esempio_pdf);
        assertTrue("the upload page is back", !sample.isShown() && view("tag_profilo_upload_document", R.id.esempi_documenti_button).isShown());
        // the page asks for what the app takes: one PDF (the chooser's type), at most 4,000,000 bytes
        assertEquals("Carica il fronte e il retro del documento come un solo file PDF, non più grande di 4 MB.",
                text("tag_profilo_upload_document", R.id.istruzioni_text_view));
        // first a scan over 4 MB from the device's files: the app refuses it in its error box
        pickOversizePdf();
        assertEquals("scansione-grande.pdf", text("tag_profilo_upload_document", R.id.tv_fronte));
        tap("tag_profilo_upload_document", R.id.procedi_button_documenti);
        String refused = texts(fragment("tag_profilo_upload_document").getView());
        assertTrue(refused, refused.contains(landing.getString(R.string.messaggio_errore_dimensione_non_valida)));
        // then a PDF of the document: no error while it is uploaded and signed
        File pdf = new File(app.getCacheDir(), "carta-identita.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\n%%EOF\n".getBytes("US-ASCII"));
        }
        pick(android.net.Uri.fromFile(pdf));
        assertEquals("carta-identita.pdf", text("tag_profilo_upload_document", R.id.tv_fronte));
        tap("tag_profilo_upload_document", R.id.procedi_button_documenti);
        Dialog sheet = otpDialog();
        String uploading = texts(fragment("tag_profilo_upload_document").getView());
        assertTrue(uploading, sheet.isShowing() && !uploading.contains(landing.getString(R.string.documento_identita_verifica_errore_box_rosso))
                && !uploading.contains(landing.getString(R.string.messaggio_errore_dimensione_non_valida)));
        otp();
        // the confirmation among the dialogs shown (a progress dialog may be the latest one made): it says the document was sent
        Dialog done = StartApp.waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && d.findViewById(R.id.dialog_conferma_documento_messaggio) != null).findFirst().orElse(null), 400);
        assertNotNull("the document's confirmation shows", done);
        assertEquals("Il documento è stato inviato.", ((TextView) done.findViewById(R.id.dialog_conferma_documento_messaggio)).getText().toString());
        StartApp.tap(((androidx.appcompat.app.AlertDialog) done).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        idle(30);
        StartApp.waitFor(() -> !StartApp.progressShown(landing) && fragment("tag_sub_fragment_profilo_dati").getView()
                .findViewById(R.id.documento_in_attesa).getVisibility() == View.VISIBLE ? true : null, 400);
        // my data again, from the bank: the new document is being checked
        View again = fragment("tag_sub_fragment_profilo_dati").getView();
        assertEquals(View.VISIBLE, again.findViewById(R.id.documento_in_attesa).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.aggiorna_documento).getVisibility());
        // over the pages of the update: it covers them and takes its own taps
        opaque("tag_sub_fragment_profilo_dati");
        StartApp.tap(again.findViewById(R.id.documento_in_attesa));
    }

    /** The page under tag covers the page below it. */
    private void opaque(String tag) throws InterruptedException {
        StartApp.waitFor(() -> fragment(tag) != null && fragment(tag).getView() != null ? true : null, 400);
        View page = fragment(tag).getView();
        assertTrue(tag + ": the page below shows through", page.getBackground() != null && page.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
    }

    /** The upload box tapped, and this file picked in the file chooser that it opens. */
    private void pick(android.net.Uri file) throws InterruptedException {
        tap("tag_profilo_upload_document", R.id.container_upload);
        Intent chooser = shadowOf(landing).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(landing).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        idle(20);
    }

    @Test
    public void pro2aPhotosGoThroughTheCaptureSdkWhoseLicenceRefusesSoNothingIsAcquired() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        profile(0);
        View update = page(it.bps.scrigno.features.profilo.ProfiloTuoiDatiFragment.class).getView().findViewById(R.id.aggiorna_documento_button);
        StartApp.waitFor(() -> update.isShown() ? true : null, 400);
        StartApp.tap(update);
        idle(30);
        tap("tag_profilo_select_category_document", R.id.radio_cartacea);
        tap("tag_profilo_select_category_document", R.id.procedi_button_category);
        tap("tag_profilo_select_update_documents", R.id.iv_scatta);
        opaque("tag_profilo_shoot_document");
        String before = text("tag_profilo_shoot_document", R.id.tv_fronte);
        assertTrue("Indietro at the top", StartApp.above(view("tag_profilo_shoot_document", R.id.dettaglio_back_button), view("tag_profilo_shoot_document", R.id.container_fronte)));
        tap("tag_profilo_shoot_document", R.id.container_fronte);
        Intent capture = shadowOf(landing).getNextStartedActivity();
        assertNotNull("the capture screen is started", capture);
        assertEquals("fronte", capture.getStringExtra("latoDocumento"));
        Activity camera = Robolectric.buildActivity(Class.forName(capture.getComponent().getClassName()).asSubclass(Activity.class), capture).setup().get();
        idle(20);
        com.cyvaren.kmc.kui.uicontrols.ImageCaptureView view = camera.findViewById(R.id.view_capture);
        assertNotNull("the capture view shows", view);
        assertEquals("the SDK's licence check refuses: its cover shows", View.VISIBLE, view.getLicenseOverlayView().getVisibility());
        StartApp.tap(camera.findViewById(R.id.exit_button));
        idle(5);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(camera).getResultCode());
        shadowOf(landing).receiveResult(capture, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        idle(20);
        // the app's own handling: the front is not marked acquired, and "procedi" stays off
        assertEquals(before, text("tag_profilo_shoot_document", R.id.tv_fronte));
        assertFalse(view("tag_profilo_shoot_document", R.id.procedi_button_foto).isEnabled());
    }

    /** The document's update from my data, on its first page (paper or electronic); before pro2b, which sends the bank a new document. */
    private void documentCategory() throws Exception {
        profile(0);
        View update = page(it.bps.scrigno.features.profilo.ProfiloTuoiDatiFragment.class).getView().findViewById(R.id.aggiorna_documento_button);
        StartApp.waitFor(() -> update.isShown() ? true : null, 400);
        StartApp.tap(update);
        idle(30);
    }

    @Test
    public void pro2ElectronicChoiceClearsTheRefusalOfProcediWithNoChoice() throws Exception {
        documentCategory();
        tap("tag_profilo_select_category_document", R.id.procedi_button_category);
        View refusal = view("tag_profilo_select_category_document", R.id.item_error);
        assertTrue("Procedi with no choice is refused", refusal.isShown());
        tap("tag_profilo_select_category_document", R.id.radio_elettronica);
        assertFalse("the refusal goes once the electronic card is chosen", refusal.isShown());
    }

    /** A scan over 4 MB ("scansione-grande.pdf", 4,100,000 bytes) picked from the device's files. */
    private void pickOversizePdf() throws InterruptedException {
        android.net.Uri big = android.net.Uri.parse("content://com.android.providers.downloads.documents/document/7");
        shadowOf(landing.getContentResolver()).registerInputStream(big, new java.io.ByteArrayInputStream(new byte[4_100_000]));
        shadowOf(landing.getContentResolver()).setCursor(big, new org.robolectric.fakes.BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return android.provider.OpenableColumns.SIZE.equals(column) ? 1 : 0; }
            @Override public String getString(int column) { return column == 1 ? "4100000" : "scansione-grande.pdf"; }
            @Override public void close() { }
        });
        pick(big);
    }

    @Test
    public void pro2OversizePdfStaysRefusedWhenTheChooserIsOpenedAgainAndCancelled() throws Exception {
        documentCategory();
        tap("tag_profilo_select_category_document", R.id.radio_cartacea);
        tap("tag_profilo_select_category_document", R.id.procedi_button_category);
        tap("tag_profilo_select_update_documents", R.id.iv_upload);
        pickOversizePdf();
        // the chooser again, left with no file
        tap("tag_profilo_upload_document", R.id.container_upload);
        shadowOf(landing).receiveResult(shadowOf(landing).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        idle(20);
        tap("tag_profilo_upload_document", R.id.procedi_button_documenti);
        String shown = texts(fragment("tag_profilo_upload_document").getView());
        assertTrue(shown, shown.contains(landing.getString(R.string.messaggio_errore_dimensione_non_valida)));
    }

    @Test
    public void pro3CostIndicatorsAndLimitsOfTheAccount() throws Exception {
        profile(1);
        Fragment servizi = page(it.bps.scrigno.features.profilo.ProfiloServiziCondizioniContiItaliaFragment.class);
        // the cost indicators show once the bank has answered with the accounts
        StartApp.waitFor(() -> servizi.getView().findViewById(R.id.profilo_isc_container).isShown() ? true : null, 400);
        StartApp.tap(servizi.getView().findViewById(R.id.profilo_isc_container));
        idle(30);
        StartApp.waitFor(() -> !StartApp.progressShown(landing) && fragment("ProfiloISCFragment") != null && fragment("ProfiloISCFragment").getView() != null
                && texts(fragment("ProfiloISCFragment").getView()).contains("48,00 €") ? true : null, 400);
        String isc = texts(fragment("ProfiloISCFragment").getView());
        assertTrue("cost at the counter and online", isc.contains("72,00 €") && isc.contains("48,00 €"));
        // the account's one indicator, in words that read right for one
        assertTrue(isc, isc.contains("Indicatori sintetici di costo disponibili per i tuoi conti: 1\n"));
        assertTrue("the services page shows through", fragment("ProfiloISCFragment").getView().getBackground() != null
                && fragment("ProfiloISCFragment").getView().isClickable());
        tap("ProfiloISCFragment", R.id.back_button);
        StartApp.tap(servizi.getView().findViewById(R.id.profilo_massimali_container));
        idle(30);
        StartApp.waitFor(() -> !StartApp.progressShown(landing) && fragment("ProfiloMassimaliFragment") != null && fragment("ProfiloMassimaliFragment").getView() != null
                && texts(fragment("ProfiloMassimaliFragment").getView()).contains("Conto Risparmio\nMassimale giornaliero") ? true : null, 400);
        View page = fragment("ProfiloMassimaliFragment").getView();
        String limits = texts(page);
        // each figure beside its words, for each of the two accounts
        assertTrue(limits, limits.contains("Conto Corrente Ordinario\nMassimale giornaliero\n5.000,00 €\nResiduo giornaliero\n5.000,00 €\nMassimale mensile\n15.000,00 €\nResiduo mensile\n")
                && limits.contains("Conto Risparmio\nMassimale giornaliero\n5.000,00 €"));
        // two accounts: no selector band
        assertEquals(null, StartApp.find(page, it.bps.scrigno.helpers.ui.menulevel2.Level2SelectorMassimali.class, View::isShown));
        // the page covers the services page and takes its touches
        assertTrue("the page behind shows through", page.getBackground() != null && page.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
        StartApp.tap(page.findViewById(R.id.profilo_testo_max_giorno));
    }

    /** PRO-4: geo-blocking "Tutto il mondo", the worldwide warning accepted, the OTP; the bank then has the card worldwide. */
    @Test
    public void pro4CardProtectionShowsTheCardAndWarnsBeforeWorldwideUse() throws Exception {
        profile(2);
        StartApp.tap(page(it.bps.scrigno.features.profilo.ProfiloSicurezzaFragment.class).getView().findViewById(R.id.profilo_protezione_carte_container));
        idle(30);
        StartApp.waitFor(() -> !StartApp.progressShown(landing) && fragment("tag_profilo_strong_auth") != null && fragment("tag_profilo_strong_auth").getView() != null
                && texts(fragment("tag_profilo_strong_auth").getView()).contains("**** **** **** 5678") ? true : null, 400);
        Fragment cards = fragment("tag_profilo_strong_auth");
        String card = texts(cards.getView());
        assertTrue(card.contains("**** **** **** 5678") && card.contains("Rossi Mario"));
        // the page covers the security page and takes its own taps
        opaque("tag_profilo_strong_auth");
        // it reads top down: the card's title, its picture, number and holder, then the buttons; no account line for a card without one
        View c = cards.getView();
        assertTrue(StartApp.above(c.findViewById(R.id.titolo_carta_tv), c.findViewById(R.id.card_images_pager))
                && StartApp.above(c.findViewById(R.id.holder_value), c.findViewById(R.id.geoblocco_button)) && !c.findViewById(R.id.debit_account_value).isShown());
        StartApp.tap(cards.getView().findViewById(R.id.card_number_value));
        tap("tag_profilo_strong_auth", R.id.geoblocco_button);
        idle(20);
        geoblocking(null, R.id.europe_only_radio);
        Fragment geo = lastPage(it.bps.scrigno.features.profilo.GeobloccoFragment.class);
        assertTrue("the bank's area: Europe only", ((android.widget.RadioButton) geo.getView().findViewById(R.id.europe_only_radio)).isChecked());
        StartApp.tap(geo.getView().findViewById(R.id.globetrotter_radio));
        idle(10);
        StartApp.tap(geo.getView().findViewById(R.id.conferma_button));
        idle(20);
        StartApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing() ? true : null, 400);
        // the app warns that the card will work on every continent before asking for the OTP
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning instanceof androidx.appcompat.app.AlertDialog && warning.isShowing());
        assertTrue(texts(warning.getWindow().getDecorView()).contains(landing.getString(R.string.alert_tutti_i_continenti)));
        StartApp.tap(((androidx.appcompat.app.AlertDialog) warning).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        idle(20);
        // a wrong code first: the dialog says so and stays for the right one
        StartApp.confirmOtp(landing, app, wrongOtp());
        idle(20);
        StartApp.waitFor(() -> !StartApp.progressShown(landing) && geo.getView().findViewById(R.id.positive_feedback_container).getVisibility() == View.VISIBLE ? true : null, 400);
        assertEquals("the positive outcome shows", View.VISIBLE, geo.getView().findViewById(R.id.positive_feedback_container).getVisibility());
        String outcome = texts(geo.getView());
        assertTrue(outcome, outcome.contains(landing.getString(R.string.geoblocco_esito_positivo)) && !outcome.contains("Codice di conferma non valido"));
        // geo-blocking again, from the bank (back to the card first): the card works worldwide now
        StartApp.tap(geo.getView().findViewById(R.id.back_button));
        idle(20);
        StartApp.tap(cards.getView().findViewById(R.id.geoblocco_button));
        idle(20);
        geoblocking(geo, R.id.globetrotter_radio);
        Fragment again = lastPage(it.bps.scrigno.features.profilo.GeobloccoFragment.class);
        assertTrue(again != geo);
        assertTrue(((android.widget.RadioButton) again.getView().findViewById(R.id.globetrotter_radio)).isChecked());
        assertFalse(((android.widget.RadioButton) again.getView().findViewById(R.id.europe_only_radio)).isChecked());

        // "some areas": Asia, until an end date picked in the calendar (none first: the app asks for it)
        View g = again.getView();
        StartApp.tap(g.findViewById(R.id.some_areas_radio));
        idle(10);
        StartApp.tap(g.findViewById(R.id.asia_radio));
        idle(10);
        assertTrue(((android.widget.RadioButton) g.findViewById(R.id.some_areas_radio)).isChecked()
                && ((android.widget.RadioButton) g.findViewById(R.id.asia_radio)).isChecked());
        StartApp.tap(g.findViewById(R.id.conferma_button));
        idle(20);
        assertTrue(texts(g), texts(g).contains(landing.getString(R.string.geoblocco_errore_data)));
        it.bps.scrigno.helpers.ui.SelectorDataWithDelete until = g.findViewById(R.id.fino_al_selector);
        StartApp.tap(until.frameButton);
        idle(10);
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog calendar = (com.wdullaer.materialdatetimepicker.date.DatePickerDialog)
                ((FragmentActivity) landing).getSupportFragmentManager().findFragmentByTag("tag_calendar");
        assertNotNull("the calendar opens", calendar);
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, 30);
        // the day tapped in the calendar and confirmed by its OK
        StartApp.tapDay(calendar, day);
        StartApp.tap(calendar.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        idle(10);
        String end = it.bps.scrigno.helpers.utils.Utils.formatDate(day.getTime());
        assertTrue(texts(g), texts(g).contains(end) && !texts(g).contains(landing.getString(R.string.geoblocco_errore_data)));
        StartApp.tap(g.findViewById(R.id.conferma_button));
        idle(20);
        otp();
        StartApp.waitFor(() -> texts(g).contains(landing.getString(R.string.geoblocco_esito_positivo)) ? true : null, 400);
        assertTrue(texts(g), texts(g).contains(landing.getString(R.string.geoblocco_esito_positivo)));
        // from the bank again: Asia until that day
        StartApp.tap(g.findViewById(R.id.back_button));
        idle(20);
        StartApp.tap(cards.getView().findViewById(R.id.geoblocco_button));
        idle(20);
        geoblocking(again, R.id.asia_radio);
        View third = lastPage(it.bps.scrigno.features.profilo.GeobloccoFragment.class).getView();
        assertTrue(third != g && ((android.widget.RadioButton) third.findViewById(R.id.asia_radio)).isChecked());
        assertTrue(texts(third), texts(third).contains(end));

        // usage limits: contactless off, gambling on (the app warns first), Conferma, the OTP
        StartApp.tap(third.findViewById(R.id.back_button));
        idle(20);
        StartApp.tap(cards.getView().findViewById(R.id.limitazione_operativita_button));
        idle(20);
        View l = limits(null, true).getView();
        assertFalse(((android.widget.CheckBox) l.findViewById(R.id.gambling_checkbox)).isChecked());
        StartApp.tap(l.findViewById(R.id.contactless_checkbox));
        StartApp.tap(l.findViewById(R.id.gambling_checkbox));
        StartApp.tap(l.findViewById(R.id.conferma_button));
        idle(20);
        Dialog gambling = StartApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(landing.getString(R.string.alert_gambling)) ? ShadowDialog.getLatestDialog() : null, 400);
        assertNotNull("the app warns before gambling is allowed", gambling);
        StartApp.tap(((androidx.appcompat.app.AlertDialog) gambling).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        otp();
        StartApp.waitFor(() -> l.findViewById(R.id.positive_feedback_container).getVisibility() == View.VISIBLE ? true : null, 400);
        assertTrue(texts(l), texts(l).contains("Le limitazioni della carta sono state aggiornate"));
        // the limits again, from the bank: contactless off, gambling on
        StartApp.tap(l.findViewById(R.id.back_button));
        idle(20);
        StartApp.tap(cards.getView().findViewById(R.id.limitazione_operativita_button));
        idle(20);
        View l2 = limits(l, false).getView();
        assertTrue(l2 != l && !((android.widget.CheckBox) l2.findViewById(R.id.contactless_checkbox)).isChecked()
                && ((android.widget.CheckBox) l2.findViewById(R.id.gambling_checkbox)).isChecked());

        // the PIN reprint: Conferma with no choice is refused, then by post, confirmed once with the OTP
        StartApp.tap(l2.findViewById(R.id.back_button));
        idle(20);
        StartApp.tap(cards.getView().findViewById(R.id.ristampa_pin_button));
        idle(30);
        view("tag_profilo_ristampa_pin", R.id.conferma_button);
        StartApp.waitFor(() -> StartApp.progressShown(landing) ? null : true, 400);
        View pin = fragment("tag_profilo_ristampa_pin").getView();
        String reprint = "\n" + texts(pin);
        assertEquals(reprint, 1, reprint.split("\nConferma\n", -1).length - 1);
        assertEquals(reprint, 1, reprint.split("\nIndietro\n", -1).length - 1);
        tap("tag_profilo_ristampa_pin", R.id.conferma_button);
        assertTrue(texts(pin), texts(pin).contains("Scegli come ricevere il PIN."));
        tap("tag_profilo_ristampa_pin", R.id.posta_radio_button);
        assertTrue(((android.widget.RadioButton) pin.findViewById(R.id.posta_radio_button)).isChecked() && !texts(pin).contains("Scegli come ricevere il PIN."));
        tap("tag_profilo_ristampa_pin", R.id.conferma_button);
        otp();
        View done = view("tag_profilo_ristampa_pin_conferma", R.id.lbl_esito_ristampa);
        StartApp.waitFor(() -> ((TextView) done).getText().length() > 0 ? true : null, 400);
        assertEquals(landing.getString(R.string.ristampa_pin_conferma_ok), ((TextView) done).getText().toString());
        assertEquals("one confirmation page", 1, ((FragmentActivity) landing).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof it.bps.scrigno.features.zalratec.ZalraTecConfermaFragment).count());
    }

    /** Waits (bounded) for a usage-limits screen other than the one before, loaded from the bank with contactless as given. */
    private Fragment limits(View before, boolean contactless) throws InterruptedException {
        StartApp.waitFor(() -> {
            Fragment f = ((FragmentActivity) landing).getSupportFragmentManager().getFragments().stream()
                    .filter(x -> x instanceof it.bps.scrigno.features.profilo.LimitazioneOperativitaFragment).reduce((a, b) -> b).orElse(null);
            return f != null && f.getView() != null && f.getView() != before && !StartApp.progressShown(landing)
                    && ((android.widget.CheckBox) f.getView().findViewById(R.id.contactless_checkbox)).isChecked() == contactless ? true : null;
        }, 400);
        return lastPage(it.bps.scrigno.features.profilo.LimitazioneOperativitaFragment.class);
    }

    @Test
    public void pro5SwitchToStrongAuthenticationWithTheOtp() throws Exception {
        profile(2);
        StartApp.tap(page(it.bps.scrigno.features.profilo.ProfiloSicurezzaFragment.class).getView().findViewById(R.id.profilo_strong_auth_container));
        idle(30);
        // the bank's mode shows once its answer is in (the progress dialog is gone)
        assertNotNull(StartApp.waitFor(() -> StartApp.progressShown(landing) ? null : true, 400));
        it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView sw = (it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView) view("tag_profilo_strong_auth", R.id.switch_light_strong);
        // the page covers the security page (text over text before), its switch named
        View screen = fragment("tag_profilo_strong_auth").getView();
        assertTrue("the page behind shows through", screen.getBackground() != null && screen.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
        assertEquals("Autenticazione forte\n", texts((View) sw.getParent()));
        boolean before = sw.checked;
        flip(sw);
        otp();
        assertEquals(landing.getString(R.string.profilo_feedback_positive),
                StartApp.waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), 400));
        // the screen again, from the bank: strong authentication now
        tap("tag_profilo_strong_auth", R.id.dettaglio_back_button);
        StartApp.tap(page(it.bps.scrigno.features.profilo.ProfiloSicurezzaFragment.class).getView().findViewById(R.id.profilo_strong_auth_container));
        assertNotNull("the switch shows the changed mode", StartApp.waitFor(() -> {
            View page = ((FragmentActivity) landing).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationFragment && f.getView() != null)
                    .map(Fragment::getView).reduce((a, b) -> b).orElse(null);
            View again = page == null ? null : page.findViewById(R.id.switch_light_strong);
            return again != null && again != sw && !StartApp.progressShown(landing)
                    && ((it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView) again).checked != before ? true : null;
        }, 400));
    }

    /** Waits (bounded) for a geo-blocking screen other than the one before, loaded from the bank with this radio checked. */
    private void geoblocking(Fragment before, int checked) throws InterruptedException {
        StartApp.waitFor(() -> {
            Fragment geo = ((FragmentActivity) landing).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof it.bps.scrigno.features.profilo.GeobloccoFragment).reduce((a, b) -> b).orElse(null);
            return geo != null && geo != before && geo.getView() != null && !StartApp.progressShown(landing)
                    && ((android.widget.RadioButton) geo.getView().findViewById(checked)).isChecked() ? true : null;
        }, 400);
    }

    @Test
    public void set1RememberTheUsernameOnAndOff() throws Exception {
        menu("layout_apri_impostazioni");
        tap("tag_impostazioni", R.id.impostazioni_di_accesso);
        it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView user = (it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView) view("tag_impostazioni_accesso", R.id.switch_configura_username_on_off);
        UserPreferences prefs = UserPreferences.getInstance();
        assertFalse("a new device after \"configura dopo\" keeps no username", user.checked);
        assertEquals("Salva nome utente\n", texts((View) user.getParent()));
        // the access settings cover the settings page (no row of it shows or takes a touch through them):
        // a finger on the place of its first row, under the username's name, stays on the access settings
        AssertionError covered = null;
        try {
            StartApp.tap(fragment("tag_impostazioni").getView().findViewById(R.id.account_row_button));
        } catch (AssertionError e) {
            covered = e;
        }
        assertNotNull("the settings' rows behind the access settings are covered", covered);
        assertTrue(covered.getMessage(), covered.getMessage().startsWith("account_row_button can't be tapped: the touch on it goes to"));
        flip(user);
        assertTrue(user.checked);
        assertNotNull("the username is kept on the device", prefs.loadUserObject());
        flip(user);
        assertFalse(user.checked);
        assertEquals(null, prefs.loadUserObject());
        backHome();
    }

    /** SET-2: the accounts the bank offers, the savings account chosen with the OTP; the list again marks it as the default. */
    @Test
    public void set2DefaultAccountListsTheAccountsAndAsksTheOtp() throws Exception {
        menu("layout_apri_impostazioni");
        tap("tag_impostazioni", R.id.account_row_button);
        idle(20);
        defaultAccounts(null);
        Fragment f = page(it.bps.scrigno.features.impostazioni.ImpostazioniDefaultAccountFragment.class);
        String shown = texts(f.getView());
        assertTrue(shown.contains("Conto Corrente Ordinario") && shown.contains("Conto Risparmio"));
        androidx.recyclerview.widget.RecyclerView list = f.getView().findViewById(R.id.recycler);
        StartApp.tap(list.getChildAt(list.getChildCount() - 1));
        idle(30);
        // a wrong code, then the right one typed in the same sheet: the bank asks for a new code there
        Dialog sheet = wrongOtp();
        ((TextView) sheet.findViewById(R.id.codice_otp)).setText("123456");
        StartApp.tap(sheet.findViewById(R.id.otp_prosegui_button));
        idle(40);
        String asked = "Transazione non trovata: richiedi un nuovo codice con \"Ricevi SMS\"";
        StartApp.waitFor(() -> texts(sheet.getWindow().getDecorView()).contains(asked) ? true : null, 400);
        assertTrue("the sheet stays", sheet.isShowing());
        assertTrue(texts(sheet.getWindow().getDecorView()), texts(sheet.getWindow().getDecorView()).contains(asked));
        // "Ricevi SMS", the right code: the default account is set
        StartApp.confirmOtp(landing, app, sheet);
        idle(40);
        StartApp.waitFor(() -> StartApp.progressShown(landing) || sheet.isShowing() ? null : true, 400);
        assertFalse("the sheet closes", sheet.isShowing());
        // the list again, from the bank: the savings account is the default one
        StartApp.tap(f.getView().findViewById(R.id.salva_back_button));
        idle(30);
        tap("tag_impostazioni", R.id.account_row_button);
        idle(20);
        defaultAccounts(f);
        Fragment again = lastPage(it.bps.scrigno.features.impostazioni.ImpostazioniDefaultAccountFragment.class);
        assertTrue(again != f);
        androidx.recyclerview.widget.RecyclerView rows = again.getView().findViewById(R.id.recycler);
        int seen = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = rows.getChildAt(i).findViewById(R.id.secondary_text);
            View mark = rows.getChildAt(i).findViewById(R.id.selectImage);
            if (label != null && mark != null) {
                assertEquals(label.getText().toString(), "Conto Risparmio".equals(label.getText().toString()), mark.isSelected());
                seen++;
            }
        }
        assertEquals("both accounts listed", 2, seen);
    }

    /** SET-1: fingerprint login on (a finger enrolled) with the OTP; the access settings again show it on. */
    /** Waits (bounded) for a default-account list other than the one before, with both of the bank's accounts (and, the second time, the savings account marked). */
    private void defaultAccounts(Fragment before) throws InterruptedException {
        StartApp.waitFor(() -> {
            Fragment list = ((FragmentActivity) landing).getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof it.bps.scrigno.features.impostazioni.ImpostazioniDefaultAccountFragment).reduce((a, b) -> b).orElse(null);
            if (list == null || list == before || list.getView() == null || StartApp.progressShown(landing)) {
                return null;
            }
            String shown = texts(list.getView());
            androidx.recyclerview.widget.RecyclerView rows = list.getView().findViewById(R.id.recycler);
            boolean marked = before == null;
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView label = rows.getChildAt(i).findViewById(R.id.secondary_text);
                View mark = rows.getChildAt(i).findViewById(R.id.selectImage);
                marked |= label != null && mark != null && "Conto Risparmio".contentEquals(label.getText()) && mark.isSelected();
            }
            return shown.contains("Conto Corrente Ordinario") && shown.contains("Conto Risparmio") && marked ? true : null;
        }, 400);
    }

    @Test
    public void set1bFingerprintLoginOnWithTheOtp() throws Exception {
        org.robolectric.shadows.ShadowFingerprintManager fingerprint = org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        fingerprint.setIsHardwareDetected(true);
        fingerprint.setDefaultFingerprints(1);
        menu("layout_apri_impostazioni");
        tap("tag_impostazioni", R.id.impostazioni_di_accesso);
        it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView fp = (it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView) view("tag_impostazioni_accesso", R.id.switch_configura_fingerprint_on_off);
        assertFalse(fp.checked);
        assertEquals("Accesso con impronta digitale\n", texts((View) fp.getParent()));
        // a wrong code, then the sheet closed: the switch goes back off with fingerprint login
        flip(fp);
        idle(30);
        StartApp.tap(wrongOtp().findViewById(R.id.clickable_view));
        idle(20);
        assertFalse(fp.checked);
        assertFalse(FingerprintPreferences.isFingerprintEnabled(landing));
        flip(fp);
        idle(30);
        otp();
        StartApp.waitFor(() -> fp.checked && FingerprintPreferences.isFingerprintEnabled(landing) ? true : null, 400);
        assertTrue(fp.checked);
        assertTrue("fingerprint login on", FingerprintPreferences.isFingerprintEnabled(landing));
        // back to the settings, and the access settings again: the fingerprint switch is on
        tap("tag_impostazioni_accesso", R.id.salva_back_button);
        tap("tag_impostazioni", R.id.impostazioni_di_accesso);
        StartApp.waitFor(() -> lastPage(it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment.class).getView() != null && !StartApp.progressShown(landing)
                && ((it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView) lastPage(it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment.class)
                .getView().findViewById(R.id.switch_configura_fingerprint_on_off)).checked ? true : null, 400);
        Fragment again = lastPage(it.bps.scrigno.features.impostazioni.ImpostazioniAccessoFragment.class);
        it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView fpAgain = (it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView) again.getView().findViewById(R.id.switch_configura_fingerprint_on_off);
        assertTrue(fpAgain != fp && fpAgain.checked);
    }

    /** Waits (bounded) for a language screen other than the one before, loaded from the bank with this row selected. */
    private void language(Fragment before, int selected) throws InterruptedException {
        StartApp.waitFor(() -> {
            Fragment f = ((FragmentActivity) landing).getSupportFragmentManager().getFragments().stream()
                    .filter(x -> x instanceof it.bps.scrigno.features.impostazioni.ImpostazioniLanguageFragment).reduce((a, b) -> b).orElse(null);
            return f != null && f != before && f.getView() != null && f.getView().findViewById(selected).isSelected() ? true : null;
        }, 400);
    }

    /** The colour a row's background fills it with in its present state. */
    private static int fill(View row) {
        return ((android.graphics.drawable.GradientDrawable) row.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void set3LanguageEnglish() throws Exception {
        menu("layout_apri_impostazioni");
        tap("tag_impostazioni", R.id.language_row_button);
        idle(20);
        language(null, R.id.row_italian_container);
        Fragment f = page(it.bps.scrigno.features.impostazioni.ImpostazioniLanguageFragment.class);
        View italian = f.getView().findViewById(R.id.row_italian_container), english = f.getView().findViewById(R.id.row_english_container);
        assertTrue(italian.isSelected() && !english.isSelected());
        int selectedFill = fill(italian);
        // each row reads as its language; the selected one is filled in another colour
        assertEquals("Italiano\n", texts(italian));
        assertEquals("English\n", texts(english));
        assertTrue("the selected row looks selected", fill(italian) != fill(english));
        StartApp.tap(english);
        idle(40);
        // the home that the change restarts reads in English: its tab "Pay", no longer "Pagare"
        Intent next = StartApp.waitForNextActivity(landing, app, 400);
        assertNotNull("the home restarts", next);
        Activity home = StartApp.start(next);
        StartApp.waitFor(() -> ("\n" + texts(home.getWindow().getDecorView())).contains("\nPay\n") ? home : null, 400);
        String shown = "\n" + texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("\nPay\n") && !shown.contains("\nPagare\n"));
        // its language screen again, from its menu: the bank's preferred language is English
        landing = StartApp.answerNotice(home);
        StartApp.tap(landing.findViewById(R.id.hamburger_menu));
        idle(10);
        StartApp.tap(landing.findViewById(R.id.layout_apri_impostazioni));
        idle(80);
        tap("tag_impostazioni", R.id.language_row_button);
        idle(20);
        language(null, R.id.row_english_container);
        Fragment again = lastPage(it.bps.scrigno.features.impostazioni.ImpostazioniLanguageFragment.class);
        assertTrue(again.getView().findViewById(R.id.row_english_container).isSelected());
        assertTrue("the selected row looks selected", fill(again.getView().findViewById(R.id.row_english_container)) == selectedFill);
    }
}
