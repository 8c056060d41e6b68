package it.popso.SCRIGNOapp;

import static org.junit.Assert.assertEquals;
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import app.data.UserSession;
import it.bps.scrigno.features.jalvelix.JalveLixFullScreenActivity;

/** INV-1..4, RUB-1, CON-1, BR-1 from the launcher, against the bank server of stubs/server (seeded user). */
@RunWith(RobolectricTestRunner.class)
public class InvestmentsContactsBranchesJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = StartApp.newDevice();
    }

    @Test
    public void inv1TheInvestmentsTabShowsTheWholeWealthAndTheSecuritiesDeposit() throws Exception {
        Activity home = investmentsTab();
        StartApp.waitFor(() -> texts(home).contains("61.192,18 €") && texts(home.findViewById(R.id.frameLayout_jalveLixSubFragmentContainer)).contains("17.625,18 €")
                && texts(home.findViewById(R.id.frameLayout_jalveLixSubFragmentContainer)).contains("8.850,00 €") ? true : null, 400);
        // the server's figures: 17,625.18 in securities + 16,077.00 + 7,490.00 managed + 20,000.00 on the active deposit account
        assertTrue(texts(home), texts(home).contains(home.getString(R.string.garsavex_e_proteggere_label_totale_top) + "\n61.192,18 €\n"));
        // the first kind (securities deposit) is opened: its total and its groups
        View deposit = home.findViewById(R.id.frameLayout_jalveLixSubFragmentContainer);
        assertTrue(texts(deposit), texts(deposit).contains("17.625,18 €"));
        assertTrue(texts(deposit).contains("8.850,00 €"));
        // the whole wealth's chart and the deposit's, each with a height
        assertTrue(charted(home.getWindow().getDecorView()) && charted(deposit));
    }

    @Test
    public void inv2SecuritiesDepositPortfolioTitleMovementsAndPendingOrders() throws Exception {
        Activity home = investmentsTab();
        View deposit = home.findViewById(R.id.frameLayout_jalveLixSubFragmentContainer);
        // portfolio of a group: its two shares, then the detail of one of them
        tap(find(deposit.findViewById(R.id.recyclerView_titoli), home.getString(R.string.garsavex_e_proteggere_type_strumenti_azionari)));
        Activity portfolio = next(home, JalveLixFullScreenActivity.class);
        StartApp.waitFor(() -> texts(portfolio).contains("Enel") && texts(portfolio).contains("Generali Assicurazioni") ? true : null, 400);
        assertTrue(texts(portfolio), texts(portfolio).contains("Enel") && texts(portfolio).contains("Generali Assicurazioni"));
        tap(find(portfolio.getWindow().getDecorView(), "Enel"));
        Activity titleScreen = next(portfolio, JalveLixFullScreenActivity.class);
        StartApp.waitFor(() -> texts(titleScreen).contains("IT0003128367") && texts(titleScreen).contains("6,25 €") ? true : null, 400);
        String title = texts(titleScreen);
        assertTrue(title, title.contains("IT0003128367") && title.contains("6,25 €"));
        // its first row, the sub-deposit and its holder, under its own heading
        assertTrue(title, title.contains("INTESTAZIONE SOTTODEPOSITO\n001 - MARIO ROSSI\n"));
        // its product sheet, saved and shared as a PDF (the user allows the storage)
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        newFolders();
        android.widget.ImageButton share = StartApp.find(titleScreen.getWindow().getDecorView(), android.widget.ImageButton.class, b -> b.isShown() && b.hasOnClickListeners());
        // its share button shows its placeholder with its word, "Condividi", at its own size
        assertTrue(shows(share, R.drawable.placeholder_condividi));
        tap(share);
        Intent chooser = StartApp.waitForNextActivity(titleScreen, app, 400);
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = StartApp.waitForNextActivity(titleScreen, app, 400);
        }
        assertNotNull("the sheet is shared: " + errors(), chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        android.net.Uri sheet = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("it.bps.scrigno.fileprovider", sheet.getAuthority());
        byte[] pdf = java.nio.file.Files.readAllBytes(new java.io.File(app.getExternalFilesDir(null), "documenti/" + sheet.getLastPathSegment()).toPath());
        assertEquals("%PDF", new String(pdf, 0, 4, java.nio.charset.StandardCharsets.US_ASCII));

        // back to the tab: a group with a single title opens that title's detail
        titleScreen.onBackPressed();
        portfolio.onBackPressed();
        tap(find(deposit.findViewById(R.id.recyclerView_titoli), home.getString(R.string.garsavex_e_proteggere_type_fondi_e_sicav_collocati)));
        Activity singleScreen = next(home, JalveLixFullScreenActivity.class);
        StartApp.waitFor(() -> texts(singleScreen).contains("LU0113257694") ? true : null, 400);
        String single = texts(singleScreen);
        assertTrue(single, single.contains("LU0113257694"));

        singleScreen.onBackPressed();
        // movements of the last 30 days (the filter the screen opens with): the coupon of 20 days ago,
        // not the purchases of 60 and 95 days ago
        tap(find(deposit, home.getString(R.string.invest2_movimenti)));
        Activity movements = next(home, JalveLixFullScreenActivity.class);
        StartApp.waitFor(() -> texts(movements).contains("Cedola BTP 0,90% 2031") ? true : null, 400);
        String all = texts(movements);
        assertTrue(all, all.contains("Cedola BTP 0,90% 2031") && !all.contains("Acquisto Enel") && !all.contains("-2.320,00 €") && !all.contains("-9.700,00 €"));
        // its title and "Indietro" above its rows
        View page = movements.getWindow().getDecorView();
        View rows = StartApp.find(page, androidx.recyclerview.widget.RecyclerView.class, View::isShown);
        assertTrue(StartApp.above(movements.findViewById(R.id.title_back_icon), rows) && StartApp.above(find(page, home.getString(R.string.garsavex_e_proteggere_deposito_titoli_movimenti_title)), rows));
        // the period filter: its title, the periods, then the own period's label, its two boxes with their words, the worded button
        filter(movements);
        View periods = movements.findViewById(R.id.recyclerView_filters);
        View own = find(page, home.getString(R.string.garsavex_e_proteggere_deposito_titoli_filter_altro));
        String dal = home.getString(R.string.garsavex_e_proteggere_deposito_titoli_filter_dal), al = home.getString(R.string.garsavex_e_proteggere_deposito_titoli_filter_al);
        View from = StartApp.find(page, TextView.class, t -> t.isShown() && dal.equals(String.valueOf(t.getHint())));
        View to = StartApp.find(page, TextView.class, t -> t.isShown() && al.equals(String.valueOf(t.getHint())));
        View ok = StartApp.find(page, android.widget.Button.class, b -> b.isShown() && home.getString(R.string.ok).contentEquals(b.getText()));
        assertTrue(texts(page), from != null && to != null && ok != null && StartApp.above(find(page, home.getString(R.string.garsavex_e_proteggere_deposito_titoli_filter_title)), periods)
                && StartApp.above(periods, own) && StartApp.above(own, from) && StartApp.above(from, to) && StartApp.above(to, ok));
        // an empty period ("Nessun movimento"), then one with movements: its rows alone
        String none = home.getString(R.string.no_movimenti);
        StartApp.tap(find(periods, home.getString(R.string.garsavex_e_proteggere_deposito_titoli_filter_7gg)));
        StartApp.waitFor(() -> texts(movements).contains(none) ? true : null, 400);
        assertTrue(texts(movements), texts(movements).contains(none) && !texts(movements).contains("Cedola"));
        filter(movements);
        StartApp.tap(find(movements.findViewById(R.id.recyclerView_filters), home.getString(R.string.garsavex_e_proteggere_deposito_titoli_filter_30gg)));
        StartApp.waitFor(() -> texts(movements).contains("Cedola BTP 0,90% 2031") ? true : null, 400);
        assertTrue(texts(movements), texts(movements).contains("Cedola BTP 0,90% 2031") && !texts(movements).contains(none));
        // the coupon's detail: the deposit's holder, the user by name
        tap(find(movements.getWindow().getDecorView(), "Cedola BTP 0,90% 2031"));
        String holder = home.getString(R.string.garsavex_e_proteggere_deposito_titoli_movimenti_detail_intestazione_deposito);
        StartApp.waitFor(() -> texts(movements).contains(holder) ? true : null, 400);
        assertTrue(texts(movements), texts(movements).contains(holder + "\nMARIO ROSSI\n") && !texts(movements).contains("NULL"));
        movements.onBackPressed();

        // pending orders: the sale of Enel
        movements.onBackPressed();
        tap(find(deposit, home.getString(R.string.invest2_ordini_in_essere)));
        Activity orders = next(home, JalveLixFullScreenActivity.class);
        StartApp.waitFor(() -> texts(orders).contains("Enel") ? true : null, 400);
        assertTrue(texts(orders), texts(orders).contains("Enel"));
        assertTrue(StartApp.above(orders.findViewById(R.id.title_back_icon), StartApp.find(orders.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class, View::isShown)));
    }

    // drawn as on a device (native graphics): the composition's colour squares are read as drawn
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void inv3AssetManagementClassicAndMultiLine() throws Exception {
        Activity home = investmentsTab();
        View selector = home.findViewById(R.id.recyclerView_select_rapporto_fondo);
        View section = home.findViewById(R.id.frameLayout_jalveLixSubFragmentContainer);
        // from kind to kind and back (deposit accounts, mandate, securities deposit): each shows its own figures,
        // and none asks the bank for the rapporto of another kind (an error dialog)
        String[] kinds = {"Conti deposito", "20.000,00", "Gestione patrimoniale Bilanciata", "16.077,00", "Conti deposito",
                "20.000,00", "Deposito titoli", "17.625,18", "Gestione patrimoniale Bilanciata", "16.077,00", "Deposito titoli", "17.625,18"};
        for (int i = 0; i < kinds.length; i += 2) {
            tap(find(selector, kinds[i]));
            String figure = kinds[i + 1];
            assertNotNull(kinds[i] + ":\n" + texts(section), StartApp.waitFor(() -> findOrNull(section, figure), 400));
            settle(home, 10);
        }
        assertTrue(errors(), !errors().contains(home.getString(R.string.title_error_message)));
        // the classic mandate: 120 x 82.10 + 5,000 x 0.995 + 1,250.00 cash
        tap(find(selector, "Gestione patrimoniale Bilanciata"));
        settle(home, 40);
        StartApp.waitFor(() -> texts(section).contains("16.077,00") && findOrNull(section, "BTP 1,50% 2025") != null ? true : null, 400);
        assertTrue(texts(section), texts(section).contains("16.077,00"));
        // its update date under its label, as the app's other dates read
        String dated = home.getString(R.string.garsavex_e_proteggere_label_data_aggiornamento) + "\n"
                + new java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.ITALY).format(new java.util.Date()) + "\n";
        assertTrue(texts(section), texts(section).contains(dated));
        // the whole wealth's sections (the deposit's shares, 5.260,00 €, among them) stand by its total, above the
        // mandate's rapporto, and none among the mandate's own figures
        View tab = home.getWindow().getDecorView();
        assertTrue(StartApp.above(find(tab, "5.260,00 €"), find(tab, "000000800100")));
        // the kinds to choose from above the chosen kind's page; its chart has a height, its sections read words
        assertTrue(StartApp.above(selector, section) && charted(section));
        assertTrue(texts(section), texts(section).contains("Tasso variabile trimestrale\n9.852,00 €\nTitoli da attribuire\n4.975,00 €\n"));
        // its cash, in euro as the bank holds it, under its word
        String cash = home.getString(R.string.garsavex_e_proteggere_label_liquidita);
        assertTrue(texts(section), texts(section).contains("Totale controvalore titoli\n16.077,00 €\n" + cash + "\n1.250,00 €\n"));
        // each performance figure beside its word, under its period's heading
        String year = home.getString(R.string.gespat_dati_di_performance_da_inizio_anno), start = home.getString(R.string.gespat_dati_di_performance_dalla_data_inizio_gestione);
        String perf = "\n" + home.getString(R.string.gespat_dati_performance_label) + "\n+10,49%\n" + home.getString(R.string.gespat_dati_performance_giorni_label) + "\n";
        assertTrue(texts(section), texts(section).contains(year + perf + "365\n" + start + perf + "730\n" + home.getString(R.string.gespat_dati_di_performance_da_ultimo_cambio_gestione) + perf + "730\n"));
        // its titles; one of them opens its detail
        tap(find(section, "BTP 1,50% 2025"));
        Activity titleDetail = next(home, JalveLixFullScreenActivity.class);
        StartApp.waitFor(() -> texts(titleDetail).contains("IT0005090318") || texts(titleDetail).contains("4.975,00") ? true : null, 400);
        String detail = allTexts(titleDetail);
        assertTrue(detail, detail.contains("IT0005090318") && detail.contains("4.975,00"));
        // its share button too, "Condividi"
        assertTrue(shows(StartApp.find(titleDetail.getWindow().getDecorView(), android.widget.ImageButton.class, b -> b.isShown() && b.hasOnClickListeners()), R.drawable.placeholder_condividi));
        assertTrue(errors(), !errors().contains("Si è verificato un errore"));
        titleDetail.onBackPressed();
        // the multi-line mandate: one row per line, a line opens as a classic mandate of its own
        tap(find(selector, "Gestione multilinea"));
        settle(home, 40);
        StartApp.waitFor(() -> texts(section).contains("Linea Azionaria Globale") && texts(section).contains("Linea Obbligazionaria") && texts(section).contains("7.490,00") ? true : null, 400);
        String lines = texts(section);
        assertTrue(lines, lines.contains("Linea Azionaria Globale") && lines.contains("Linea Obbligazionaria") && lines.contains("7.490,00"));
        assertTrue(lines, lines.contains(dated) && charted(section));
        // its cash, in euro as the bank holds it
        StartApp.waitFor(() -> texts(section).contains("Totale controvalore titoli\n7.490,00 €\n") ? true : null, 400);
        assertTrue(texts(section), texts(section).contains("Totale controvalore titoli\n7.490,00 €\n" + cash + "\n400,00 €\n"));
        String linePerf = perf.replace("10,49", "5,20");
        assertTrue(texts(section), texts(section).contains(year + linePerf + "365\n" + start + linePerf + "730\n"));
        // each composition row's square in its section's colour (the bank's, as the chart's), no theme tint over it
        androidx.recyclerview.widget.RecyclerView rows = section.findViewById(R.id.recyclerView_composizione_generale);
        int[] colours = {0xFF0A5FA8, 0xFF3FA9F5, 0xFF7AC943};
        for (int i = 0; i < colours.length; i++) {
            int[] px = drawn(StartApp.find(rows.getChildAt(i), android.widget.Button.class, View::isShown));
            assertTrue(texts(rows.getChildAt(i)) + Integer.toHexString(px[px.length / 2]), near(colours[i], px[px.length / 2]));
        }
        // each line's performance beside its name, the one that line shows once opened (its own holdings', not the
        // mandate's whole +5,20%); the back arrow leads to the multi-line mandate again
        String[] names = {"Linea Azionaria Globale", "Linea Obbligazionaria"}, rowPerf = new String[2];
        for (int i = 0; i < 2; i++) {
            String[] row = texts(rows.getChildAt(i)).split("\n");
            assertEquals(names[i], row[0]);
            rowPerf[i] = row[1];
        }
        assertTrue(java.util.Arrays.toString(rowPerf), !rowPerf[0].equals(rowPerf[1]) && !rowPerf[0].equals("+5,20%") && !rowPerf[1].equals("+5,20%"));
        tap(findTappable(section, names[0]));
        String ownPerf = year + perf.replace("+10,49%", rowPerf[0]) + "365\n";
        StartApp.waitFor(() -> texts(section).contains("4.105,00") && texts(section).contains(ownPerf) ? true : null, 400);
        assertTrue(texts(section), texts(section).contains("4.105,00") && texts(section).contains(ownPerf));
        tap(home.findViewById(R.id.icon_back_multilinea));
        settle(home, 40);
        StartApp.waitFor(() -> findTappable(section, "Linea Obbligazionaria") != null && texts(section).contains("7.490,00") ? true : null, 400);
        tap(findTappable(section, "Linea Obbligazionaria"));
        settle(home, 40);
        StartApp.waitFor(() -> texts(section).contains("2.985,00") && !texts(section).contains("Linea Azionaria Globale")
                && "Linea Obbligazionaria".equals(((TextView) home.findViewById(R.id.label_rapporto_figlia_text)).getText().toString()) ? true : null, 400);
        assertTrue(texts(section), texts(section).contains("2.985,00") && !texts(section).contains("Linea Azionaria Globale"));
        assertEquals("Linea Obbligazionaria", ((TextView) home.findViewById(R.id.label_rapporto_figlia_text)).getText().toString());
        assertTrue(texts(section), texts(section).contains(year + perf.replace("+10,49%", rowPerf[1]) + "365\n"));
    }

    @Test
    public void inv4DepositAccountsListAndDetail() throws Exception {
        Activity home = investmentsTab();
        tap(find(home.findViewById(R.id.recyclerView_select_rapporto_fondo), "Conti deposito"));
        settle(home, 40);
        View section = home.findViewById(R.id.frameLayout_jalveLixSubFragmentContainer);
        StartApp.waitFor(() -> findOrNull(section, "20.000,00") != null && findOrNull(section, home.getString(R.string.invest2_dettaglio)) != null ? true : null, 400);
        assertTrue(texts(section), texts(section).contains("20.000,00"));
        tap(find(section, home.getString(R.string.invest2_dettaglio)));
        Activity detail = next(home, JalveLixFullScreenActivity.class);
        StartApp.waitFor(() -> texts(detail).contains("600,00 €") || texts(detail).contains("3,000 %") ? true : null, 400);
        // each value reads once, beside its name
        assertTrue(texts(detail), texts(detail).contains("Interessi lordi\n600,00 €\nData apertura"));
        // 3.00% a year on 20,000.00: 600.00 of gross interest
        String shown = allTexts(detail);
        assertTrue(shown, shown.contains("600,00 €") && shown.contains("3,000 %"));
    }

    // drawn as on a device: Robolectric marks a window visible only with native graphics, and the same-name
    // screen closes at the end of its LayoutTransition, which a window not visible skips (it stayed over the form)
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void rub1AddressBookListSearchAndAddAContactWithTheOtp() throws Exception {
        Activity rubrica = addressBook();
        View list = rubrica.findViewById(R.id.list_rubrica);
        StartApp.waitFor(() -> texts(list).contains("Giulia") && texts(list).contains("Verdi") && texts(list).contains("Immobiliare Sole srl") ? true : null, 400);
        assertTrue(texts(list), texts(list).contains("Giulia") && texts(list).contains("Verdi") && texts(list).contains("Immobiliare Sole srl"));

        // search: only the contacts whose name holds the text
        tap(rubrica.findViewById(R.id.rubrica_search_button));
        ((TextView) rubrica.findViewById(R.id.search_bar_edit)).setText("Verdi");
        settle(rubrica, 60);
        StartApp.waitFor(() -> texts(list).contains("Verdi") && !texts(list).contains("Giulia") ? true : null, 400);
        assertTrue(texts(list), texts(list).contains("Verdi") && !texts(list).contains("Giulia"));
        tap(rubrica.findViewById(R.id.search_bar_back_button));
        settle(rubrica, 40);

        // add "Anna Neri" with her IBAN, confirmed with the OTP (a wrong code once): the list shows her;
        // the round button shows its word "Nuovo" at its own size, not shrunk
        android.widget.ImageView add = rubrica.findViewById(R.id.rubrica_add_button);
        android.graphics.RectF word = new android.graphics.RectF(0, 0, add.getDrawable().getIntrinsicWidth(), add.getDrawable().getIntrinsicHeight());
        add.getImageMatrix().mapRect(word);
        assertTrue(word.toString(), word.width() >= add.getDrawable().getIntrinsicWidth());
        // drawn, it shows its green placeholder with the word in white (no tint painted over them)
        int[] px = drawn(add);
        assertTrue(java.util.stream.IntStream.of(px).anyMatch(c -> (c >> 8 & 255) > (c >> 16 & 255) + 60 && (c >> 8 & 255) > (c & 255) + 60)
                && java.util.stream.IntStream.of(px).anyMatch(c -> near(0xFFFFFFFF, c)));
        tap(add);
        settle(rubrica, 20);
        lastVisible(rubrica, R.id.switcher);
        View form = rubrica.findViewById(R.id.content_detail);
        // "Annulla" and "OK" read on the form's bar (its colour at its corner)
        int bar = drawn(form.findViewById(R.id.rubrica_header))[0];
        for (int id : new int[] {R.id.cancel, R.id.confirm}) {
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(((TextView) form.findViewById(id)).getCurrentTextColor(), bar) >= 4.5);
        }
        // the form's page covers the list (opaque: the list does not show through)
        android.graphics.drawable.Drawable page = ((ViewGroup) form).getChildAt(((ViewGroup) form).getChildCount() - 1).getBackground();
        assertTrue("the list shows through the form", page != null && page.getOpacity() == android.graphics.PixelFormat.OPAQUE);
        // the switch names the two kinds of contact; a touch on the other one shows its fields
        View kind = form.findViewById(R.id.switcher);
        assertEquals("Persona fisica\nPersona giuridica\n", texts(kind));
        StartApp.tap(kind.findViewById(R.id.button_right));
        assertEquals("Ragione sociale", String.valueOf(((TextView) lastVisible(rubrica, R.id.contact_ragione_sociale_text)).getHint()));
        StartApp.tap(kind.findViewById(R.id.button_left));
        assertTrue(texts(kind), !form.findViewById(R.id.contact_ragione_sociale_text).isShown());
        ((TextView) form.findViewById(R.id.contact_name_text)).setText("Anna");
        ((TextView) form.findViewById(R.id.contact_surname_text)).setText("Neri");
        // a phone row (Ricarica telefonica) and a card row (Ricarica carta, which brings a bollo auto row) added:
        // her phone typed in the added row beside the form's first, left empty; her card in the first card row
        for (int option : new int[] {0, 2}) {
            tap(form.findViewById(R.id.add_detail));
            settle(rubrica, 20);
            androidx.appcompat.app.AlertDialog kinds = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            StartApp.tapRow(kinds.getListView(), option);
            StartApp.tap(kinds.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
            settle(rubrica, 20);
        }
        // each field says what it takes
        String hints = hints(form);
        for (String hint : new String[] {"Nome del numero", "Prefisso", "Numero di telefono", "Nome del conto", "IBAN",
                "Nome della carta", "Numero carta", "Nome del veicolo", "Targa"}) {
            assertTrue(hint + " in\n" + hints, hints.contains("\n" + hint + "\n"));
        }
        ((TextView) lastVisible(rubrica, R.id.contact_phone_name)).setText("Cell Anna");
        ((TextView) lastVisible(rubrica, R.id.contact_phone_prefix)).setText("333");
        ((TextView) lastVisible(rubrica, R.id.contact_phone_number)).setText("1234567");
        tapUnderSwipeLayer(lastVisible(rubrica, R.id.contact_phone_provider_selector).findViewById(R.id.container_rap));
        settle(rubrica, 20);
        StartApp.tapRow(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 1);
        ((TextView) form.findViewById(R.id.contact_card_name)).setText("Carta Anna");
        ((TextView) form.findViewById(R.id.contact_card_number)).setText("4023600012345678");
        // a second IBAN row added with "Aggiungi dettaglio" (Bonifico), her IBAN typed in the first one:
        // the empty added row asks to be filled, and swiped open it is deleted
        tap(form.findViewById(R.id.add_detail));
        settle(rubrica, 20);
        androidx.appcompat.app.AlertDialog types = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        StartApp.tapRow(types.getListView(), 3);
        StartApp.tap(types.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        settle(rubrica, 20);
        ((TextView) form.findViewById(R.id.contact_iban_name)).setText("Conto Anna");
        ((TextView) form.findViewById(R.id.contact_iban)).setText("IT60X0542811101000000123456");
        tap(form.findViewById(R.id.confirm));
        settle(rubrica, 20);
        View added = lastVisible(rubrica, R.id.contact_iban);
        while (((View) added.getParent()).getId() != R.id.contact_list_container) {
            added = (View) added.getParent();
        }
        assertTrue(texts(added), texts(added).contains("Campo obbligatorio") && ShadowDialog.getLatestDialog() == types);
        // it and the added card and bollo auto rows, empty too, are deleted
        for (int field : new int[] {R.id.contact_iban, R.id.contact_card_number, R.id.contact_targa_veicolo}) {
            added = lastVisible(rubrica, field);
            while (((View) added.getParent()).getId() != R.id.contact_list_container) {
                added = (View) added.getParent();
            }
            swipeLeft(added);
            settle(rubrica, 20);
            tap(added.findViewById(R.id.delete_button));
            settle(rubrica, 20);
        }
        assertTrue(texts(form), !texts(form).contains("Campo obbligatorio"));
        tap(form.findViewById(R.id.confirm));
        settle(rubrica, 40);
        otpWrongThenRight(rubrica);
        // her detail, from the bank: her phone and card kept
        View detail = rubrica.findViewById(R.id.content_detail);
        assertNotNull(texts(detail), StartApp.waitFor(() -> texts(detail).contains("Cell Anna - *** ****567")
                && texts(detail).contains("Carta Anna - **** **** **** 5678") ? detail : null, 400));
        assertTrue(texts(detail), texts(detail).contains("Conto Anna - IT60X0542811101000000123456") && !texts(detail).contains("null"));
        StartApp.waitFor(() -> texts(list).contains("Anna") && texts(list).contains("Neri") ? true : null, 400);
        assertTrue(texts(list), texts(list).contains("Anna") && texts(list).contains("Neri"));

        // edit: her IBAN's name, confirmed with the OTP
        tap(lastVisible(rubrica, R.id.modify_detail_button));
        settle(rubrica, 40);
        ((TextView) lastVisible(rubrica, R.id.contact_iban_name)).setText("Conto di Anna");
        tap(lastVisible(rubrica, R.id.confirm));
        settle(rubrica, 40);
        smsAndCode(rubrica, otpDialog(), "123456");
        StartApp.waitFor(() -> {
            String t = texts(rubrica);
            return t.contains("Conto di Anna - IT60X0542811101000000123456") && !t.contains("Conto Anna -") ? true : null;
        }, 400);
        String edited = texts(lastVisible(rubrica, R.id.modify_detail_button).getRootView());
        assertTrue(edited, edited.contains("Conto di Anna - IT60X0542811101000000123456") && !edited.contains("Conto Anna -")
                && edited.contains("Cell Anna - *** ****567") && edited.contains("Carta Anna - **** **** **** 5678"));

        // delete her, confirmed with the OTP: the list has her no more
        tap(lastVisible(rubrica, R.id.modify_detail_button));
        settle(rubrica, 40);
        tap(lastVisible(rubrica, R.id.delete_contact_button));
        settle(rubrica, 40);
        smsAndCode(rubrica, otpDialog(), "123456");
        StartApp.waitFor(() -> !texts(list).contains("Anna") && texts(list).contains("Giulia") ? true : null, 400);
        assertTrue(texts(list), !texts(list).contains("Anna") && texts(list).contains("Giulia"));

        // a new "Luca Verdi": asking for the SMS, the bank finds the contact of that name, and the app offers to update him
        tap(rubrica.findViewById(R.id.rubrica_add_button));
        settle(rubrica, 20);
        ((TextView) lastVisible(rubrica, R.id.contact_name_text)).setText("Luca");
        ((TextView) lastVisible(rubrica, R.id.contact_surname_text)).setText("Verdi");
        ((TextView) lastVisible(rubrica, R.id.contact_iban_name)).setText("Luca nuovo");
        ((TextView) lastVisible(rubrica, R.id.contact_iban)).setText("IT60X0542811101000000123456");
        tap(lastVisible(rubrica, R.id.confirm));
        settle(rubrica, 40);
        Dialog sheet = otpDialog();
        StartApp.tap(sheet.findViewById(R.id.otp_genera_button));
        settle(rubrica, 40);
        StartApp.waitFor(() -> {
            java.util.List<View> titles = new java.util.ArrayList<>();
            collect(rubrica.getWindow().getDecorView(), R.id.homonymous_title, titles);
            return !titles.isEmpty() && ((TextView) titles.get(titles.size() - 1)).getText().toString().contains("LUCA VERDI") ? true : null;
        }, 400);
        View homonym = lastVisible(rubrica, R.id.homonymous_title);
        // it offers what the screen has, the update (no "add anyway": there is no such button)
        String offer = ((TextView) homonym).getText().toString();
        assertTrue(offer, offer.contains("LUCA VERDI") && offer.contains("Vuoi aggiornarlo") && !offer.contains("aggiungere"));
        // updating him: the screen slides out (its animation runs as the looper's clock advances) and the
        // form holds his details and the new IBAN, confirmed with the OTP
        // the code sheet stays over the offer: closed by the back key
        sheet.onBackPressed();
        tap(lastVisible(rubrica, R.id.homonymous_overwrite_button));
        settle(rubrica, 40);
        StartApp.waitFor(() -> !texts(rubrica).contains("LUCA VERDI") ? true : null, 400);
        assertTrue(texts(rubrica), !texts(rubrica).contains("LUCA VERDI"));
        tap(lastVisible(rubrica, R.id.confirm));
        settle(rubrica, 40);
        smsAndCode(rubrica, otpDialog(), "123456");
        StartApp.waitFor(() -> texts(rubrica).contains("Luca nuovo - IT60X0542811101000000123456") && texts(rubrica).contains("IT89X0200801600000100123456") ? true : null, 400);
        String updated = texts(rubrica);
        assertTrue(updated, updated.contains("Luca nuovo - IT60X0542811101000000123456") && updated.contains("IT89X0200801600000100123456"));
    }

    /** RUB-1 as luca.neri (two Identitel numbers): a new contact, confirmed with the code sent to the number he picks, is saved. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void rub1AContactAddedByAUserWithTwoNumbersIsSavedWithTheCodeOfTheNumberPicked() throws Exception {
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
        Activity rubrica = addressBook(StartApp.answerNotice(StartApp.start(StartApp.waitForNextActivity(login, app, 400))));
        View list = rubrica.findViewById(R.id.list_rubrica);
        tap(rubrica.findViewById(R.id.rubrica_add_button));
        settle(rubrica, 20);
        ((TextView) lastVisible(rubrica, R.id.contact_name_text)).setText("Marta");
        ((TextView) lastVisible(rubrica, R.id.contact_surname_text)).setText("Bruni");
        ((TextView) lastVisible(rubrica, R.id.contact_iban_name)).setText("Conto Marta");
        ((TextView) lastVisible(rubrica, R.id.contact_iban)).setText("IT60X0542811101000000123456");
        tap(lastVisible(rubrica, R.id.confirm));
        settle(rubrica, 40);
        codeOnSecondNumber("123456");
        StartApp.waitFor(() -> texts(list).contains("Marta") && texts(list).contains("Bruni") ? true : null, 400);
        assertTrue(texts(list), texts(list).contains("Marta") && texts(list).contains("Bruni"));
    }

    /** In the two-number popup, the second number picked and the SMS asked for; the code typed in the sheet that then shows. */
    private void codeOnSecondNumber(String code) throws InterruptedException {
        Dialog numbers = StartApp.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.row_num2) != null ? d : null;
        }, 400);
        assertNotNull("the two-number popup shows", numbers);
        tap(numbers.findViewById(R.id.row_num2));
        tap(numbers.findViewById(R.id.ricevi_sms_button));
        Dialog sheet = StartApp.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != numbers && d.isShowing() && d.findViewById(R.id.sms_code) != null ? d : null;
        }, 400);
        assertNotNull("the code sheet shows", sheet);
        ((TextView) sheet.findViewById(R.id.sms_code)).setText(code);
        tap(sheet.findViewById(R.id.conferma_sms_button));
    }

    /** Two colours alike within a shade on each channel (drawing may round them a little differently per machine). */
    private static boolean near(int colour, int drawn) {
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((colour >>> shift & 255) - (drawn >>> shift & 255)) > 8) {
                return false;
            }
        }
        return true;
    }

    /** The pixels of the view drawn alone, row by row. */
    private static int[] drawn(View view) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        int[] px = new int[view.getWidth() * view.getHeight()];
        bitmap.getPixels(px, 0, view.getWidth(), 0, 0, view.getWidth(), view.getHeight());
        return px;
    }

    /**
     * A finger down and up on the middle of a field of the contact form's detail row, through the window's root:
     * each row lies under its own swipe layer (gestures_container), which takes every touch and passes it on to
     * the row's fields (RubricaModifyDetailFragment.setupGestures), so the touch reaches the field through it.
     */
    private static void tapUnderSwipeLayer(View field) {
        StartApp.onScreen(field);
        long t = android.os.SystemClock.uptimeMillis();
        StartApp.finger(field, android.view.MotionEvent.ACTION_DOWN, t, t, field.getWidth() / 2f, field.getHeight() / 2f);
        StartApp.finger(field, android.view.MotionEvent.ACTION_UP, t, t + 50, field.getWidth() / 2f, field.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The hints of the empty fields shown, one a line (with a line break first). */
    private static String hints(View view) {
        StringBuilder out = new StringBuilder("\n");
        hints(view, out);
        return out.toString();
    }

    private static void hints(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof EditText && ((EditText) view).getText().length() == 0 && ((EditText) view).getHint() != null) {
            out.append(((EditText) view).getHint()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            hints(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** A finger drawn leftwards across a row, from its middle (the swipe that opens its delete bin). */
    private static void swipeLeft(View row) {
        StartApp.onScreen(row);
        float x = row.getWidth() / 2f;
        float y = row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        float[] xs = {x, x - 60, x - 100, x - 100};
        for (int i = 0; i < actions.length; i++) {
            StartApp.finger(row, actions[i], t, t + i * 20, xs[i], y);
        }
    }

    /** The last shown view with this id (screens stack up in the address book and share ids), once one shows (a form's rows come with the bank's answer). */
    private static View lastVisible(Activity activity, int id) throws InterruptedException {
        java.util.List<View> found = StartApp.waitFor(() -> {
            java.util.List<View> shown = new java.util.ArrayList<>();
            collect(activity.getWindow().getDecorView(), id, shown);
            return shown.isEmpty() ? null : shown;
        }, 400);
        assertTrue("shown: " + activity.getResources().getResourceEntryName(id), found != null);
        return found.get(found.size() - 1);
    }

    private static void collect(View view, int id, java.util.List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            out.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** The OTP: the SMS asked for, a wrong code (the dialog says so and stays), then the right one. */
    private void otpWrongThenRight(Activity activity) throws InterruptedException {
        Dialog otp = smsAndCode(activity, otpDialog(), "000000");
        StartApp.waitFor(() -> texts(otp.getWindow().getDecorView()).contains("Codice di conferma non valido") ? true : null, 400);
        assertTrue("the OTP dialog stays", otp.isShowing());
        assertTrue(texts(otp.getWindow().getDecorView()), texts(otp.getWindow().getDecorView()).contains("Codice di conferma non valido"));
        // the refused code's SMS is spent: a new one is asked for
        smsAndCode(activity, otp, "123456");
    }

    /** The OTP sheet once it shows (bounded wait: the bank's answer opens it), else the latest dialog. */
    private static Dialog otpDialog() throws InterruptedException {
        Dialog shown = StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.otp_genera_button) != null ? ShadowDialog.getLatestDialog() : null, 400);
        return shown != null ? shown : ShadowDialog.getLatestDialog();
    }

    /** Asks for the SMS in the sheet, types the code in the sheet that takes it and goes on. */
    private Dialog smsAndCode(Activity activity, Dialog sheet, String code) throws InterruptedException {
        assertTrue(texts(activity), sheet != null && sheet.isShowing());
        StartApp.tap(sheet.findViewById(R.id.otp_genera_button));
        settle(activity, 40);
        // the sheet where the code is typed (the SMS request may open a second one)
        StartApp.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (noProgress(activity) && d.isShowing() && d.findViewById(R.id.codice_otp) != null && d.findViewById(R.id.otp_prosegui_button) != null
                        && d.findViewById(R.id.otp_prosegui_button).isShown()) {
                    return d;
                }
            }
            return null;
        }, 400);
        Dialog otp = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.codice_otp) != null) {
                otp = d;
            }
        }
        assertNotNull("the code sheet shows", otp);
        ((TextView) otp.findViewById(R.id.codice_otp)).setText(code);
        StartApp.tap(otp.findViewById(R.id.otp_prosegui_button));
        settle(activity, 60);
        return otp;
    }

    @Test
    public void rub1AddressBookTurnedStillGoesBackByItsArrow() throws Exception {
        Activity home = StartApp.home(app);
        settle(home, 20);
        tap(home.findViewById(R.id.voce2));
        Intent intent = nextIntent(home, it.bps.scrigno.features.rubrica.RubricaActivity.class);
        org.robolectric.android.controller.ActivityController<it.bps.scrigno.features.rubrica.RubricaActivity> book =
                org.robolectric.Robolectric.buildActivity(it.bps.scrigno.features.rubrica.RubricaActivity.class, intent).setup();
        settle(book.get(), 40);
        // the phone turned: the screen is made again, and its bar's arrow still takes the user back
        book.recreate();
        Activity turned = book.get();
        settle(turned, 40);
        tap(turned.findViewById(R.id.toolbar_rubrica_back_button));
        settle(turned, 20);
        assertTrue("the arrow closes the address book", turned.isFinishing());
    }

    @Test
    public void rub1APhoneAddedAfterHerPhoneWasDeletedAndThenDeletedIsNotSaved() throws Exception {
        Activity rubrica = addressBook();
        StartApp.waitFor(() -> findTappable(rubrica.findViewById(R.id.list_rubrica), "Giulia"), 400);
        tap(findTappable(rubrica.findViewById(R.id.list_rubrica), "Giulia"));
        settle(rubrica, 40);
        tap(lastVisible(rubrica, R.id.modify_detail_button));
        settle(rubrica, 40);
        // her phone deleted, a phone row added (Ricarica telefonica) and typed in, then deleted too
        for (int round = 0; round < 2; round++) {
            View row = lastVisible(rubrica, R.id.contact_phone_number);
            while (((View) row.getParent()).getId() != R.id.contact_list_container) {
                row = (View) row.getParent();
            }
            swipeLeft(row);
            settle(rubrica, 20);
            tap(row.findViewById(R.id.delete_button));
            settle(rubrica, 20);
            if (round == 0) {
                tap(lastVisible(rubrica, R.id.add_detail));
                settle(rubrica, 20);
                androidx.appcompat.app.AlertDialog kinds = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
                StartApp.tapRow(kinds.getListView(), 0);
                StartApp.tap(kinds.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
                settle(rubrica, 20);
                ((TextView) lastVisible(rubrica, R.id.contact_phone_name)).setText("Casa Giulia");
                ((TextView) lastVisible(rubrica, R.id.contact_phone_prefix)).setText("333");
                ((TextView) lastVisible(rubrica, R.id.contact_phone_number)).setText("7654321");
            }
        }
        tap(lastVisible(rubrica, R.id.confirm));
        settle(rubrica, 40);
        smsAndCode(rubrica, otpDialog(), "123456");
        // saved: she keeps her IBAN and has no phone, neither the old one nor the one deleted
        StartApp.waitFor(() -> texts(rubrica).contains("Giulia conto") && !texts(rubrica).contains("Giulia cell") ? true : null, 400);
        String saved = texts(rubrica);
        assertTrue(saved, saved.contains("Giulia conto") && !saved.contains("Giulia cell") && !saved.contains("Casa Giulia"));
    }

    @Test
    public void rub1APhonePickedFromTheContactsWithoutAFullNumberLeavesTheFormOpen() throws Exception {
        // the phone's contacts: the one picked first has a short number, the next a full one
        String[] number = {"+39 12"};
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.ContactsContract.AUTHORITY, new android.content.ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                android.database.MatrixCursor row = new android.database.MatrixCursor(new String[] {android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER});
                row.addRow(new Object[] {number[0]});
                return row;
            }

            @Override
            public String getType(android.net.Uri uri) {
                return null;
            }

            @Override
            public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
                return null;
            }

            @Override
            public int delete(android.net.Uri uri, String selection, String[] selectionArgs) {
                return 0;
            }

            @Override
            public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] selectionArgs) {
                return 0;
            }
        });
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        Activity rubrica = addressBook();
        StartApp.waitFor(() -> findTappable(rubrica.findViewById(R.id.list_rubrica), "Giulia"), 400);
        tap(findTappable(rubrica.findViewById(R.id.list_rubrica), "Giulia"));
        settle(rubrica, 40);
        tap(lastVisible(rubrica, R.id.modify_detail_button));
        settle(rubrica, 40);
        for (String picked : new String[] {"+39 12", "+39 333 7654321"}) {
            number[0] = picked;
            // her phone row's address-book button opens the phone's contacts; one is picked
            tapUnderSwipeLayer(lastVisible(rubrica, R.id.rubrica_image));
            settle(rubrica, 20);
            org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(rubrica).getNextStartedActivityForResult();
            assertNotNull("the contacts open", pick);
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            shadowOf(rubrica).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://com.android.contacts/data/7")));
            settle(rubrica, 20);
        }
        // the form stays open, and the full number fills her row's prefix and number
        assertTrue(!rubrica.isFinishing() && lastVisible(rubrica, R.id.confirm).isShown());
        assertEquals("333", ((TextView) lastVisible(rubrica, R.id.contact_phone_prefix)).getText().toString());
        assertEquals("7654321", ((TextView) lastVisible(rubrica, R.id.contact_phone_number)).getText().toString());
    }

    @Test
    public void con1ViewAContactAndPickItsPhone() throws Exception {
        Activity home = StartApp.home(app);
        Activity rubrica = addressBook(home);
        StartApp.waitFor(() -> findTappable(rubrica.findViewById(R.id.list_rubrica), "Giulia"), 400);
        tap(findTappable(rubrica.findViewById(R.id.list_rubrica), "Giulia"));
        settle(rubrica, 40);
        View detail = rubrica.findViewById(R.id.content_detail);
        StartApp.waitFor(() -> texts(detail).contains("Giulia cell - *** ****567") && texts(detail).contains("IT61X0306909606100000012345") ? true : null, 400);
        String shown = texts(detail);
        // the detail's page covers the list (opaque: the list does not show through)
        android.graphics.drawable.Drawable page = ((ViewGroup) detail).getChildAt(((ViewGroup) detail).getChildCount() - 1).getBackground();
        assertTrue("the list shows through the detail", page != null && page.getOpacity() == android.graphics.PixelFormat.OPAQUE);
        // her phone (masked) and her IBAN, each offered to a payment
        assertTrue(shown, shown.contains("Giulia cell - *** ****567") && shown.contains("IT61X0306909606100000012345"));
        View box = find(detail, "Giulia cell");
        while (!(box instanceof it.bps.scrigno.helpers.ui.BoxDettaglioContatto)) {
            box = (View) box.getParent();
        }
        tap(box.findViewById(R.id.box_filtro));
        settle(rubrica, 20);
        StartApp.waitFor(() -> rubrica.isFinishing() ? true : null, 400);
        // the number goes to the payment that asked for it, and the address book closes
        assertEquals("1234567", UserSession.instance.rubricaTelefono.getNumero());
        assertTrue(rubrica.isFinishing());
        // back on the home, which resumes as the address book closes: her number fills the phone top-up
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        StartApp.waitFor(() -> texts(home).contains("Giulia Bianchi: Giulia cell") ? true : null, 400);
        settle(home, 40);
        // the bar's Rubrica asks to leave the payment; "Sì" abandons it: the first operation, the transfer, empty
        tap(home.findViewById(R.id.voce2));
        tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        settle(home, 40);
        StartApp.closeInstantNotice();
        assertTrue(texts(home), !texts(home).contains("Giulia") && texts(home).contains("BONIFICO"));
        // Rubrica again opens the address book, with no question
        tap(home.findViewById(R.id.voce2));
        assertTrue("asked again", ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()
                && texts(d.getWindow().getDecorView()).contains(home.getString(R.string.dispositiva_abbandona_label))));
        next(home, it.bps.scrigno.features.rubrica.RubricaActivity.class);
    }

    @Test
    public void br1TheBranchFinderShowsTheBranchesAroundThePositionFiltersThemAndCallsOne() throws Exception {
        Activity home = finderBetweenLeccoAndBergamo();
        it.bps.scrigno.features.ricercarefiliali.ZalronexFragment finder = zalronex(home);
        // a typed place: the list replaces the map with Places autocomplete's suggestions, none here
        // (Robolectric's geocoder knows no address); searching it brings the map back with the hint
        EditText box = home.findViewById(R.id.search_branches);
        box.requestFocus();
        box.setText("Piazza Garibaldi Sondrio");
        ListView list = home.findViewById(R.id.list_branches);
        assertNotNull(StartApp.waitFor(() -> findOrNull(list, home.getString(R.string.zalronex_nessun_risultato)), 400));
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(home, 10);
        StartApp.waitFor(() -> home.getString(R.string.zalronex_toast_message).equals(String.valueOf(ShadowToast.getTextOfLatestToast())) ? true : null, 400);
        assertEquals(home.getString(R.string.zalronex_toast_message), ShadowToast.getTextOfLatestToast());
        // the position button: the bank's branches within 20 km, Lecco and Bergamo (branch with ATM), not Milan
        tap(home.findViewById(R.id.current_position_icon));
        assertNotNull(StartApp.waitFor(() -> places(finder).contains("Filiale di Lecco") ? true : null, 400));
        assertTrue(places(finder), places(finder).contains("Filiale di Bergamo") && !places(finder).contains("Milano"));
        // the filter sheet: ATMs only; the search around the position is made again and Lecco (no ATM) goes
        tap(home.findViewById(R.id.tune_sheet));
        settle(home, 20);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(find(sheet.findViewById(R.id.squared_radio_group), home.getString(R.string.bancomat)));
        tap(sheet.findViewById(com.google.android.material.R.id.touch_outside)); // closed by a tap beside it
        assertNotNull(StartApp.waitFor(() -> !places(finder).contains("Lecco") ? true : null, 400));
        assertTrue(places(finder), places(finder).contains("Filiale di Bergamo") && !places(finder).contains("ATM 0"));
        // a tap on its marker: the panel with its address, then its row opens the detail with its phone
        com.google.android.gms.maps.model.Marker bergamo = null;
        for (com.google.android.gms.maps.model.Marker m : finder.mMap.getMarkers()) {
            bergamo = m.getTag() != null ? m : bergamo;
        }
        finder.mMap.clickMarker(bergamo);
        settle(home, 10);
        View panel = home.findViewById(R.id.layout_box);
        StartApp.waitFor(() -> texts(panel).contains("FILIALE DI BERGAMO") && texts(panel).contains("Via XX Settembre 30") ? true : null, 400);
        assertTrue(texts(panel), texts(panel).contains("FILIALE DI BERGAMO") && texts(panel).contains("Via XX Settembre 30"));
        // it reads top down: its name, its address, then the days from Monday
        int[] name = new int[2], address = new int[2], monday = new int[2], thursday = new int[2];
        find(panel, "FILIALE DI BERGAMO").getLocationOnScreen(name);
        find(panel, "Via XX Settembre 30").getLocationOnScreen(address);
        find(panel, "Lunedì").getLocationOnScreen(monday);
        find(panel, "Giovedì").getLocationOnScreen(thursday);
        assertTrue(name[1] + " " + address[1] + " " + monday[1] + " " + thursday[1], name[1] < address[1] && address[1] < monday[1] && monday[1] < thursday[1]);
        // its distance from the position, about 13.8 km
        assertTrue(texts(panel), texts(panel).matches("(?s).*1[34]\\.\\d Km.*"));
        // its labels read as texts: the teller desk (SI), a weekday's hours, the other hours button
        assertTrue(texts(panel), texts(panel).contains("\nSportello\nSI\n") && texts(panel).contains("\nLunedì\n820-1320") && texts(panel).contains("Altri orari\n"));
        tap(panel.findViewById(R.id.item_container));
        settle(home, 20);
        StartApp.waitFor(() -> home.findViewById(R.id.fragment_container_ricerca) != null
                && texts(home.findViewById(R.id.fragment_container_ricerca)).contains("035 4172111") ? true : null, 400);
        View detail = home.findViewById(R.id.fragment_container_ricerca);
        // it reads top down: its name as title, its address, its phone, then the hours; a service's row holds no hours' arrow
        View title = detail.findViewById(R.id.top_branch_name), where = detail.findViewById(R.id.nome_banca), phone = detail.findViewById(R.id.tel_banca);
        assertTrue(texts(detail), title.getHeight() > 0 && StartApp.above(title, where) && StartApp.above(where, phone) && StartApp.above(phone, detail.findViewById(R.id.branches_hour))
                && !detail.findViewById(R.id.list_services_layout).findViewById(R.id.accordion_arrow).isShown());
        assertTrue(texts(detail), texts(detail).contains("Filiale di Bergamo, Via XX Settembre 30") && texts(detail).contains("035 4172111"));
        // the detail lies over the finder and takes its own taps
        StartApp.tap(detail.findViewById(R.id.branches_hour));
        // its phone number is the call button: it opens the dialler on the branch's number
        tap(detail.findViewById(R.id.tel_banca));
        Intent dial = shadowOf(app).getNextStartedActivity();
        while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) {
            dial = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("the dialler opens", dial);
        assertEquals("tel:0354172111", dial.getDataString());
        // back to the home by the bar's Menu and its Controllare: the finder goes
        tap(home.findViewById(R.id.hamburger_menu));
        settle(home, 10);
        tap(home.findViewById(R.id.layout_apri_controllare));
        settle(home, 80);
        assertTrue("the finder is gone, the home shows", !home.findViewById(R.id.container_sub_fragment).isShown()
                && !home.findViewById(R.id.menu_container).isShown() && home.findViewById(R.id.containerView).isShown());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "de-rDE-w411dp-h891dp")
    public void br2OnAPhoneInAnotherLanguageABranchInItsHoursShowsOpenNow() throws Exception {
        // a German phone (the app has no German: it reads in Italian), at 11:00 where it is, when the branches are open
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        int offset = 11 * 60 - (int) (System.currentTimeMillis() / 60000 % (24 * 60));
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(String.format(java.util.Locale.ROOT, "GMT%s%02d:%02d",
                offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
        try {
            Activity home = finderBetweenLeccoAndBergamo();
            it.bps.scrigno.features.ricercarefiliali.ZalronexFragment finder = zalronex(home);
            tap(home.findViewById(R.id.current_position_icon));
            assertNotNull(StartApp.waitFor(() -> places(finder).contains("Filiale di Bergamo") ? true : null, 400));
            com.google.android.gms.maps.model.Marker bergamo = null;
            for (com.google.android.gms.maps.model.Marker m : finder.mMap.getMarkers()) {
                bergamo = m.getTag() instanceof it.bps.scrigno.features.ricercarefiliali.Zalronex
                        && "Filiale di Bergamo".equals(((it.bps.scrigno.features.ricercarefiliali.Zalronex) m.getTag()).getDescrizione()) ? m : bergamo;
            }
            finder.mMap.clickMarker(bergamo);
            settle(home, 10);
            View panel = home.findViewById(R.id.layout_box);
            StartApp.waitFor(() -> texts(panel).contains("FILIALE DI BERGAMO") ? true : null, 400);
            tap(panel.findViewById(R.id.item_container));
            settle(home, 20);
            StartApp.waitFor(() -> home.findViewById(R.id.fragment_container_ricerca) != null
                    && texts(home.findViewById(R.id.fragment_container_ricerca)).contains("035 4172111") ? true : null, 400);
            // its hours say it is open now (08:20-13:20 every day), not closed
            View detail = home.findViewById(R.id.fragment_container_ricerca);
            assertTrue(texts(detail), texts(detail).contains(home.getString(R.string.zalronex_branch_hour_now) + "\n")
                    && !texts(detail).contains(home.getString(R.string.zalronex_branch_hour_closenow)));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** The device between Lecco and Bergamo, its position known to the platform, location allowed: the home with the branch finder opened from the menu. */
    private Activity finderBetweenLeccoAndBergamo() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(45.775);
        here.setLongitude(9.533);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        Activity home = StartApp.home(app);
        assertNotNull("the home opens", home);
        settle(home, 20);
        tap(home.findViewById(R.id.hamburger_menu));
        tap(home.findViewById(R.id.layout_zalronex));
        settle(home, 40);
        assertNotNull("the finder opens", StartApp.waitFor(() -> zalronex(home), 400));
        return home;
    }

    private static it.bps.scrigno.features.ricercarefiliali.ZalronexFragment zalronex(Activity home) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof it.bps.scrigno.features.ricercarefiliali.ZalronexFragment && f.isResumed()) {
                return (it.bps.scrigno.features.ricercarefiliali.ZalronexFragment) f;
            }
        }
        return null;
    }

    /** The places the finder's map shows: the branch or ATM each marker stands for. */
    private static String places(it.bps.scrigno.features.ricercarefiliali.ZalronexFragment finder) {
        StringBuilder out = new StringBuilder();
        if (finder.mMap != null) {
            for (com.google.android.gms.maps.model.Marker m : finder.mMap.getMarkers()) {
                if (m.getTag() instanceof it.bps.scrigno.features.ricercarefiliali.Zalronex) {
                    it.bps.scrigno.features.ricercarefiliali.Zalronex z = (it.bps.scrigno.features.ricercarefiliali.Zalronex) m.getTag();
                    out.append(z.getDescrizione()).append(" (ATM ").append(z.getAtm()).append(")\n");
                }
            }
        }
        return out.toString();
    }

    // ---- helpers ----

    /** The address book from the home's bottom bar. */
    private Activity addressBook() throws Exception {
        return addressBook(StartApp.home(app));
    }

    /** The address book opened from the home by the bar's "Rubrica". */
    private Activity addressBook(Activity home) throws Exception {
        assertNotNull("the home opens", home);
        settle(home, 20);
        tap(home.findViewById(R.id.voce2));
        return next(home, it.bps.scrigno.features.rubrica.RubricaActivity.class);
    }

    private Activity investmentsTab() throws Exception {
        Activity home = StartApp.home(app);
        assertNotNull("the home opens", home);
        settle(home, 20);
        // the home's investments tab ("Investire e proteggere")
        StartApp.tap(StartApp.find(home.getWindow().getDecorView(), it.bps.scrigno.helpers.ui.tabhome.BoxTabHome.class, b -> b.tab == it.bps.scrigno.entities.enumeration.TabHome.GARSAVEX).findViewById(R.id.box_filtro));
        // the home's pages slide to the tab as the screen draws its frames
        frames(home, 60);
        // the first kind, the securities deposit, opens with its groups once the bank has answered, the kinds above it
        StartApp.waitFor(() -> home.findViewById(R.id.recyclerView_titoli) != null && findOrNull(home.findViewById(R.id.recyclerView_titoli),
                home.getString(R.string.garsavex_e_proteggere_type_strumenti_azionari)) != null
                && findOrNull(home.findViewById(R.id.recyclerView_select_rapporto_fondo), "Conti deposito") != null ? true : null, 400);
        settle(home, 40);
        return home;
    }

    /** The screen of the given kind the last tap opened, started and settled. */
    private Activity next(Activity from, Class<? extends Activity> kind) throws Exception {
        Activity next = StartApp.start(nextIntent(from, kind));
        settle(next, 40);
        return next;
    }

    /** The intent of the next screen of that kind that the given one starts. */
    private Intent nextIntent(Activity from, Class<? extends Activity> kind) throws Exception {
        Intent intent = StartApp.waitForNextActivity(from, app, 400);
        while (intent != null && !kind.getName().equals(intent.getComponent().getClassName())) {
            intent = StartApp.waitForNextActivity(from, app, 400);
        }
        assertNotNull("a screen opens: " + kind.getSimpleName(), intent);
        return intent;
    }

    /** The screen's frames drawn one after the other (a sliding page moves on as each is drawn, as on the display). */
    private static void frames(Activity activity, int count) {
        StartApp.frames(activity.getWindow().getDecorView(), count, 16);
    }

    /** Opens the page's period filter by its button and waits for its periods. */
    private void filter(Activity screen) throws InterruptedException {
        tap(StartApp.find(screen.getWindow().getDecorView(), android.widget.ImageButton.class, b -> b.isShown() && b.hasOnClickListeners()));
        StartApp.waitFor(() -> screen.findViewById(R.id.recyclerView_filters) != null
                && findOrNull(screen.findViewById(R.id.recyclerView_filters), screen.getString(R.string.garsavex_e_proteggere_deposito_titoli_filter_7gg)) != null ? true : null, 400);
        settle(screen, 20);
    }

    /** Whether the page's first chart is drawn with a height and its data. */
    private static boolean charted(View page) {
        com.github.mikephil.charting.charts.PieChart chart = StartApp.find(page, com.github.mikephil.charting.charts.PieChart.class, View::isShown);
        return chart != null && chart.getHeight() > 0 && chart.getData() != null;
    }

    /** Whether a control shows the given placeholder (its word) at its own size, not shrunk. */
    private static boolean shows(android.widget.ImageView control, int placeholder) {
        if (control == null || control.getDrawable() == null || shadowOf(control.getDrawable()).getCreatedFromResId() != placeholder) {
            return false;
        }
        android.graphics.RectF word = new android.graphics.RectF(0, 0, control.getDrawable().getIntrinsicWidth(), control.getDrawable().getIntrinsicHeight());
        control.getImageMatrix().mapRect(word);
        return word.width() >= control.getDrawable().getIntrinsicWidth() && word.height() >= control.getDrawable().getIntrinsicHeight();
    }

    /** Lets the main looper run with the clock moving (debounces, delayed posts) while the server answers. */
    private static void settle(Activity activity, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Taps a view, or the nearest clickable row holding it. */
    private void tap(View view) throws InterruptedException {
        View target = view;
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        assertNotNull("clickable: " + view, target);
        // the app's progress over the view's screen waited out first, as a user waits: the page may move once the bank has answered
        Activity own = StartApp.activityOf(target.getContext());
        StartApp.waitFor(() -> noProgress(own) ? true : null, 400);
        StartApp.tap(target);
    }

    /** Whether no progress of the app shows over this screen. */
    private static boolean noProgress(Object screen) {
        return ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing() && d.getOwnerActivity() == screen && d.findViewById(R.id.progressBar) != null);
    }

    /** The first view showing the text inside a row that takes taps. */
    private static View findTappable(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            View v = view;
            for (int up = 0; up < 3 && v != null; up++, v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findTappable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View root, String text) {
        View found = findOrNull(root, text);
        assertNotNull("shown: " + text + " in\n" + texts(root), found);
        return found;
    }

    private static View findOrNull(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findOrNull(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of a screen, with its lists scrolled down so that their later rows show too. */
    private static String allTexts(Activity activity) throws InterruptedException {
        StringBuilder out = new StringBuilder(texts(activity));
        java.util.List<androidx.recyclerview.widget.RecyclerView> lists = new java.util.ArrayList<>();
        lists(activity.getWindow().getDecorView(), lists);
        for (int step = 0; step < 6; step++) {
            for (androidx.recyclerview.widget.RecyclerView list : lists) {
                list.scrollBy(0, 300);
            }
            settle(activity, 2);
            out.append(texts(activity));
        }
        return out.toString();
    }

    private static void lists(View view, java.util.List<androidx.recyclerview.widget.RecyclerView> out) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            out.add((androidx.recyclerview.widget.RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Robolectric gives each test new app folders, while FileProvider keeps the folders it read first in a
     * static cache: it reads this device's folders again, as a new process would.
     */
    private static void newFolders() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** The error messages on screen (dialogs), for a failure's message. */
    private static String errors() {
        StringBuilder out = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out + String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        texts(view, out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    // ---- the address book's edit form (issue 59) ----

    @Test
    public void rub2ALetterTypedOverASelectedOneIsAChangeThatCancelAsksAbout() throws Exception {
        Activity rubrica = addressBook();
        StartApp.waitFor(() -> findTappable(rubrica.findViewById(R.id.list_rubrica), "Giulia"), 400);
        tap(findTappable(rubrica.findViewById(R.id.list_rubrica), "Giulia"));
        settle(rubrica, 40);
        tap(lastVisible(rubrica, R.id.modify_detail_button));
        settle(rubrica, 40);
        // "Giulia" made "Giulio": the last letter selected and an "o" typed over it
        EditText name = (EditText) lastVisible(rubrica, R.id.contact_name_text);
        name.requestFocus();
        name.setSelection(5, 6);
        name.onCreateInputConnection(new EditorInfo()).commitText("o", 1);
        assertEquals("Giulio", name.getText().toString());
        // "Annulla" asks whether to leave the changes
        tap(lastVisible(rubrica, R.id.cancel));
        settle(rubrica, 20);
        assertTrue("not asked", ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && texts(d.getWindow().getDecorView()).contains(rubrica.getString(R.string.dispositiva_abbandona_label))));
    }
}
