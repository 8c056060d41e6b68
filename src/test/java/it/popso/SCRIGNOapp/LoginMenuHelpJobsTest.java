package it.popso.SCRIGNOapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.data.UserSession;
import android.hardware.fingerprint.FingerprintManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.time.Duration;

import app.data.UserPreferences;
import it.bps.scrigno.features.brararen.BraraRenActivity;
import it.bps.scrigno.features.help.HelpFragment;
import it.bps.scrigno.features.help.NumeriUtiliFragment;
import it.bps.scrigno.features.jalvelix.JalveLixFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.login.LoginActivity;
import it.bps.scrigno.features.login.SessionFragment;
import it.bps.scrigno.features.ricercarefiliali.ZalronexFragment;
import it.bps.scrigno.features.rubrica.RubricaActivity;
import it.bps.scrigno.features.zenlerel.OperazioniVelociActivity;
import it.bps.scrigno.features.tutorial.TutorialActivity;
import it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView;

/** Login extras, first-run setup, menu, tutorial and help from the launcher, against the bank server of stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class LoginMenuHelpJobsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = StartApp.newDevice();
        // a new install: the preferences object is this app's, not one left by an earlier test in this JVM
        UserPreferences.mInstance = null;
        UserPreferences.getInstance();
    }

    /** LOG-1: the terms dialog shows on the first launch only; OK stores the acceptance. */
    @Test
    public void termsOfUseAreAcceptedOnTheFirstLaunchOnly() throws Exception {
        StartApp.loginScreen(app);
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue("the first launch asks to accept the terms", terms instanceof AlertDialog && terms.isShowing());
        assertNotNull(terms.findViewById(R.id.link_condizioni_utilizzo_tv));
        StartApp.tap(((AlertDialog) terms).getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        assertFalse(terms.isShowing());

        int shown = ShadowDialog.getShownDialogs().size();
        Activity again = StartApp.loginScreen(app);
        assertEquals("no terms dialog on the next launch", shown, ShadowDialog.getShownDialogs().size());
        assertNotNull(again.findViewById(R.id.usernameET));
    }

    /** CFG-1: "configura ora", fingerprint activation with the OTP (a wrong code once), save the username, home; the next login greets the saved user. */
    @Test
    public void firstRunSetupActivatesTheFingerprintAndSavesTheUsername() throws Exception {
        ShadowFingerprintManager fingerprint = enrolledFingerprint();
        Activity login = setupWithFingerprint(fingerprint, true);
        assertNotNull(login);

        Activity again = logoutToLogin();
        assertEquals(LoginActivity.class, again.getClass());
        assertEquals(View.GONE, again.findViewById(R.id.usernameET).getVisibility());
        // the greeting of the saved user, punctuated once
        assertEquals("Benvenuto Mario !", shown(again.findViewById(R.id.intestazione_login_registrata)).replaceAll("\\s+", " ").trim());
        assertEquals(app.getString(R.string.login_button_fingerprint), text(again, R.id.login));
    }

    /** LOG-3: with the token of the first-run setup, an empty password and a recognised finger log in to the home. */
    @Test
    public void fingerprintLoginWithTheSavedTokenOpensTheHome() throws Exception {
        ShadowFingerprintManager fingerprint = enrolledFingerprint();
        setupWithFingerprint(fingerprint, false);
        Activity login = logoutToLogin();

        StartApp.tap(login.findViewById(R.id.login));
        idle();
        fingerprint.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent home = StartApp.waitFor(() -> shadowOf(login).getNextStartedActivity(), 400);
        assertNotNull("the fingerprint login opens the home", home);
        assertEquals(LandingPageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("mario.rossi", UserSession.instance.userMessage);
    }

    /** LOG-3 when the sensor stops (unavailable, as the system reports it): the prompt says so and offers "OK", not another try. */
    @Test
    public void fingerprintPromptSaysWhenTheSensorStops() throws Exception {
        ShadowFingerprintManager fingerprint = enrolledFingerprint();
        setupWithFingerprint(fingerprint, false);
        Activity login = logoutToLogin();

        StartApp.tap(login.findViewById(R.id.login));
        idle();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("the fingerprint prompt shows", prompt.isShowing() && prompt.findViewById(R.id.dialog_fingerprint_titolo) != null);
        java.lang.reflect.Field listening = ShadowFingerprintManager.class.getDeclaredField("pendingCallback");
        listening.setAccessible(true);
        ((FingerprintManager.AuthenticationCallback) listening.get(null))
                .onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, "Sensore non disponibile");
        idle();
        String texts = shown(prompt.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Sensore non disponibile") && !texts.contains(app.getString(R.string.fingerprint_titolo_riprova))
                && !texts.contains(app.getString(R.string.fingerprint_messaggio_accesso)));
        assertEquals(app.getString(R.string.fingerprint_button_ok), prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    /** LOG-4: help and branch map from the login screen. */
    @Test
    public void loginScreenOpensHelpAndBranchMap() throws Exception {
        Activity login = acceptedLoginScreen();
        StartApp.tap(login.findViewById(R.id.button_help_login));
        idle();
        assertTrue(fragment(login, "tag_help_subfragment") instanceof HelpFragment);
        assertEquals(View.VISIBLE, login.findViewById(R.id.container_sub_fragment_dettagli).getVisibility());
        login.onBackPressed();
        idle();

        StartApp.tap(login.findViewById(R.id.login_map));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(fragment(login, "tag_filiale") instanceof ZalronexFragment);
    }

    /** LOG-4: "hide amounts" on the login screen hides the home's amounts. */
    @Test
    public void hideAmountsSwitchOnTheLoginHidesTheHomeAmounts() throws Exception {
        Activity login = acceptedLoginScreen();
        // the switch has its word beside it, as the menu's has
        View hide = login.findViewById(R.id.switch_offusca);
        ViewGroup row = (ViewGroup) hide.getParent();
        int at = row.indexOfChild(hide);
        assertEquals(app.getString(R.string.start_nascondi_importi), at > 0 ? shown(row.getChildAt(at - 1)).trim() : null);
        StartApp.press(login.findViewById(R.id.switch_offusca));
        assertTrue(((CheckBoxImageInterrutoreView) login.findViewById(R.id.switch_offusca)).checked);
        Activity landing = loginToHome(login);
        StartApp.waitFor(() -> {
            try {
                return placeholderShown(landing) ? true : null;
            } catch (AssertionError | RuntimeException notYet) {
                return null;
            }
        }, 400);
        assertTrue("the investments tab shows the hidden-amounts placeholder", placeholderShown(landing));
    }

    /** LOG-4: change user forgets the saved username. */
    @Test
    public void changeUserForgetsTheSavedUsername() throws Exception {
        Activity login = acceptedLoginScreen();
        StartApp.login(login);
        waitFor(login, 200);
        StartApp.confirmOtp(login, app, otpDialog());
        shows(login, R.id.button_configura_ora);
        StartApp.click(login, "button_configura_ora");
        idle();
        // no fingerprint on this device: the setup has the save-username page only
        StartApp.click(login, "salva_username_prosegui_button");
        Intent home = waitFor(login, 400);
        assertNotNull(home);
        lastHome = StartApp.start(home);
        Activity saved = logoutToLogin();
        assertEquals(View.GONE, saved.findViewById(R.id.usernameET).getVisibility());

        StartApp.tap(saved.findViewById(R.id.login_logout_button));
        idle();
        StartApp.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
        assertNull(UserPreferences.getInstance().loadUserObject());
        Activity fresh = StartApp.loginScreen(app);
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.usernameET).getVisibility());
        assertEquals("", text(fresh, R.id.usernameET));
    }

    /** LOG-5: back from the background after the server's session expired: the check sends the user back to the login. */
    @Test
    public void anExpiredSessionOnReturnFromBackgroundGoesBackToTheLogin() throws Exception {
        ActivityController<LandingPageActivity> home = startedHome();
        LandingPageActivity landing = home.get();
        // in background long enough for the app's timer (2 s); the first return adds the session check
        home.pause().stop();
        Thread.sleep(2300);
        home.start().resume();
        idle();
        assertNotNull(fragment(landing, SessionFragment.class.getSimpleName()));

        String accedi = app.getString(R.string.logout_upper_case_accedi);
        // the bank ends sessions idle for more than a moment: the session of the app is over by the next return
        System.setProperty("bank.session.idleMs", "1");
        try {
            home.pause().stop();
            Thread.sleep(2300);
            home.start().resume();
            for (int i = 0; i < 200 && !accedi.equals(alertButton()); i++) {
                idle();
                Thread.sleep(25);
            }
        } finally {
            System.clearProperty("bank.session.idleMs");
        }
        AlertDialog expired = latestAlert();
        assertNotNull("the expired session is reported", expired);
        assertEquals(accedi, alertButton());
        StartApp.tap(expired.getButton(DialogInterface.BUTTON_POSITIVE));
        // "accedi" starts the app again from its launcher, which opens the login
        Intent restart = waitFor(landing, 100);
        assertNotNull(restart);
        Activity splash = StartApp.start(restart);
        Intent next = waitFor(splash, 40);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** LOG-5: a screen opened over the home (the first visit's tutorial) keeps the app in the foreground: back on the home, no session check. */
    @Test
    public void aScreenOpenedOverTheHomeKeepsTheSession() throws Exception {
        ActivityController<LandingPageActivity> home = startedHome();
        Intent tutorial = waitFor(home.get(), 100);
        assertNotNull(tutorial);
        // as the system does: the home pauses, the tutorial comes to the front, then the home stops
        home.pause();
        ActivityController<TutorialActivity> over = Robolectric.buildActivity(TutorialActivity.class, tutorial).setup();
        home.stop();
        Thread.sleep(2300);
        StartApp.tap(over.get().findViewById(R.id.not_right_now_button));
        over.pause();
        home.start().resume();
        over.stop().destroy();
        idle();
        assertNull("no session check on the home", fragment(home.get(), SessionFragment.class.getSimpleName()));
    }

    /** MENU-1: the side menu's "hide amounts" hides and shows the home's amounts; its header; the bottom bar's screens. */
    @Test
    public void menuHidesAndShowsAmounts() throws Exception {
        Activity landing = StartApp.home(app);
        assertFalse(placeholderShown(landing));
        openMenu(landing);
        CheckBoxImageInterrutoreView hide = landing.findViewById(R.id.switch_oscura);
        StartApp.press(hide);
        assertTrue(UserPreferences.getInstance().isObfuscation("mario.rossi"));
        assertTrue(placeholderShown(landing));
        StartApp.press(hide);
        assertFalse(placeholderShown(landing));
        // the header greets the user with the time of the access the bank recorded
        assertEquals("Mario", text(landing, R.id.menu_nomeutente));
        assertTrue(text(landing, R.id.menu_sottomessaggioBenvenuto).matches(".*\\d\\d:\\d\\d.*"));

        // bottom bar: quick operations, address book, document archive
        while (waitFor(landing, 10) != null) {
        }
        assertEquals(OperazioniVelociActivity.class.getName(), openedBy(landing, R.id.voce1));
        assertEquals(RubricaActivity.class.getName(), openedBy(landing, R.id.voce2));
        assertEquals(BraraRenActivity.class.getName(), openedBy(landing, R.id.voceArchivio));
    }

    private String openedBy(Activity landing, int id) throws Exception {
        StartApp.tap(landing.findViewById(id));
        Intent next = waitFor(landing, 20);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** TUT-1: the home starts the tutorial on a first visit; "continua" shows the pages. */
    @Test
    public void theTutorialShowsItsPages() throws Exception {
        Activity landing = StartApp.firstHome(app);
        Intent tutorial = waitFor(landing, 100);
        assertNotNull("the first visit starts the tutorial", tutorial);
        assertEquals(TutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        Activity activity = StartApp.start(tutorial);
        StartApp.tap(activity.findViewById(R.id.continue_button));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.tutorial_pager);
        assertNotNull(pager);
        // the pages lie over the welcome page and take their own taps (not its "Non ora" under them)
        StartApp.tap(activity.findViewById(R.id.view_pager_indicator));
        assertTrue(pager.getAdapter().getCount() > 1);
        swipeToNextPage(pager);
        assertEquals(1, pager.getCurrentItem());
    }

    /** TUT-2: a user with accounts, payments and the address book, without investments or quick operations, sees the pages of that profile. */
    @Test
    public void theTutorialShowsTheProfileWithoutQuickOperations() throws Exception {
        Activity landing = StartApp.firstHome(app);
        Intent tutorial = waitFor(landing, 100);
        assertNotNull(tutorial);
        // the services the bank gave this user
        UserSession.instance.services.setProdotti(null);
        UserSession.instance.services.setOperazioniVeloci(false);
        Activity activity = StartApp.start(tutorial);
        StartApp.tap(activity.findViewById(R.id.continue_button));
        ViewGroup pager = activity.findViewById(R.id.tutorial_pager);
        java.util.Set<String> images = new java.util.TreeSet<>();
        StartApp.waitFor(() -> {
            images.clear();
            for (int i = 0; i < pager.getChildCount(); i++) {
                android.graphics.drawable.Drawable image = ((android.widget.ImageView) pager.getChildAt(i).findViewById(R.id.tutorial_image)).getDrawable();
                if (image instanceof android.graphics.drawable.BitmapDrawable) {
                    images.add(app.getResources().getResourceEntryName(shadowOf(((android.graphics.drawable.BitmapDrawable) image).getBitmap()).getCreatedFromResId()));
                }
            }
            return images.size() == 5 ? true : null;
        }, 100);
        assertEquals("[tutorial_1_profilo_3, tutorial_2_profilo_3, tutorial_3_profilo_3, tutorial_4_profilo_3, tutorial_5_profilo_3]", images.toString());
    }

    /** HLP-1: help hub after login: terms, privacy and useful numbers. */
    @Test
    public void helpHubOpensTermsPrivacyAndUsefulNumbers() throws Exception {
        LandingPageActivity landing = (LandingPageActivity) StartApp.home(app);
        openHelp(landing);
        // each entry reads as its whole name
        assertEquals("Condizioni di utilizzo|Privacy|Numeri utili|Blocco carta", String.join("|",
                shown(landing.findViewById(R.id.container_condizioni_utilizzo)).trim(), shown(landing.findViewById(R.id.container_privacy)).trim(),
                shown(landing.findViewById(R.id.container_contatti_utili)).trim(), shown(landing.findViewById(R.id.container_blocco_carte)).trim()));
        StartApp.tap(landing.findViewById(R.id.container_condizioni_utilizzo));
        idle();
        assertTrue(loadedUrl(landing).contains("termini_app"));
        // each page of the hub lies over it and takes its own taps: the hub's rows under it take none
        covered(landing.findViewById(R.id.container_privacy));
        landing.popBackStack();
        idle();

        StartApp.tap(landing.findViewById(R.id.container_privacy));
        idle();
        assertTrue(loadedUrl(landing).contains("privacy-app"));
        landing.popBackStack();
        idle();

        StartApp.tap(landing.findViewById(R.id.container_contatti_utili));
        idle();
        assertTrue(fragment(landing, "tag_help_chiama") instanceof NumeriUtiliFragment);
        covered(landing.findViewById(R.id.container_condizioni_utilizzo));
        TextView number = landing.findViewById(R.id.numero_utile_txt);
        // the number reads on a plain background (no word under it)
        android.graphics.drawable.Drawable under = landing.findViewById(R.id.layout_numero_utile).getBackground().getCurrent();
        assertTrue(under instanceof android.graphics.drawable.GradientDrawable && androidx.core.graphics.ColorUtils.calculateContrast(
                number.getCurrentTextColor(), ((android.graphics.drawable.GradientDrawable) under).getColor().getDefaultColor()) >= 4.5);
        StartApp.tap(number);
        Intent dial = waitFor(landing, 20);
        assertNotNull("the useful number is dialled", dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number.getText(), dial.getData().toString());
    }

    /** HLP-2: block a card online: pick the card and the reason, tick the confirmation, OTP (a wrong code once, then a new SMS); the bank blocks it. */
    @Test
    public void blockACardOnline() throws Exception {
        LandingPageActivity landing = (LandingPageActivity) StartApp.home(app);
        openHelp(landing);
        StartApp.tap(landing.findViewById(R.id.container_blocco_carte));
        waitFor(landing, 40);
        StartApp.waitFor(() -> landing.findViewById(R.id.selector_carta) != null && !StartApp.progressShown(landing) ? true : null, 400);
        StartApp.tabWordsRead(landing.findViewById(R.id.tab_help_selector));
        // each field says what it takes, in reading order: the card, the reason, the notes (its hint while empty)
        View card = landing.findViewById(R.id.selector_carta), reason = landing.findViewById(R.id.selector_motivo);
        TextView notes = landing.findViewById(R.id.descrizione_notes);
        String says = shown(card).trim() + "|" + shown(reason).trim() + "|" + (notes.isShown() && notes.length() == 0 ? notes.getHint() : "");
        assertTrue(says, says.equals("Carta|Motivo del blocco|Note (facoltative)") && StartApp.above(card, reason) && StartApp.above(reason, notes)
                && notes.getGlobalVisibleRect(new android.graphics.Rect()));
        // block with nothing picked: the refusal's words under the card and under the reason, no OTP asked
        int asked = ShadowDialog.getShownDialogs().size();
        StartApp.tap(landing.findViewById(R.id.button_esegui_blocco));
        waitFor(landing, 20);
        View cardError = landing.findViewById(R.id.carta_error_container_note), reasonError = landing.findViewById(R.id.motivo_error_container_note);
        assertEquals("Valore necessario.", shown(cardError).trim());
        assertEquals("Valore necessario.", shown(reasonError).trim());
        assertTrue(cardError.isShown() && reasonError.isShown() && cardError.getHeight() > 0 && reasonError.getHeight() > 0
                && StartApp.above(card, cardError) && StartApp.above(cardError, reason) && StartApp.above(reason, reasonError)
                && StartApp.above(reasonError, notes) && reasonError.getGlobalVisibleRect(new android.graphics.Rect()));
        assertEquals(asked, ShadowDialog.getShownDialogs().size());
        StartApp.tap(landing.findViewById(R.id.selector_carta).findViewById(R.id.container_rap));
        waitFor(landing, 20);
        StartApp.waitFor(() -> landing.findViewById(R.id.lista_rapporti) != null
                && ((android.widget.ListView) landing.findViewById(R.id.lista_rapporti)).getAdapter() != null
                && ((android.widget.ListView) landing.findViewById(R.id.lista_rapporti)).getAdapter().getCount() > 0 ? true : null, 400);
        android.widget.ListView cards = landing.findViewById(R.id.lista_rapporti);
        assertEquals("Carta Piuma **** 5678", ((TextView) cards.getAdapter().getView(0, null, cards).findViewById(R.id.rapporto_lbl)).getText().toString());
        StartApp.tapRow(cards, 0);
        waitFor(landing, 20);
        // a picked card takes its refusal away (once the list has run its click); the reason's stays until one is picked
        StartApp.waitFor(() -> shown(cardError).isEmpty() ? true : null, 40);
        assertEquals("", shown(cardError).trim());
        assertEquals("Valore necessario.", shown(reasonError).trim());
        StartApp.tap(landing.findViewById(R.id.selector_motivo).findViewById(R.id.container_rap));
        waitFor(landing, 20);
        StartApp.tapRow(latestAlert().getListView(), 0);   // Smarrimento
        waitFor(landing, 20);
        StartApp.waitFor(() -> shown(reasonError).isEmpty() ? true : null, 40);
        assertEquals("", shown(reasonError).trim());
        // without the confirmation tick the block is refused before any OTP
        int dialogs = ShadowDialog.getShownDialogs().size();
        StartApp.tap(landing.findViewById(R.id.button_esegui_blocco));
        waitFor(landing, 20);
        assertEquals(View.VISIBLE, landing.findViewById(R.id.check_box_blocco_error).getVisibility());
        assertEquals(app.getString(R.string.help_blocco_spunta_obbligatoria), shown(landing.findViewById(R.id.check_box_blocco_error)).trim());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        StartApp.tap(landing.findViewById(R.id.check_box_blocco));
        StartApp.tap(landing.findViewById(R.id.button_esegui_blocco));
        waitFor(landing, 40);
        // a wrong code is refused; then the right code alone is not sent: the dialog asks for a new SMS first
        Dialog otp = otpDialog();
        confirmWrongOtp(landing, otp);
        View errors = otp.findViewById(R.id.otp_error_container_code);
        StartApp.waitFor(() -> shown(errors).contains("Codice di conferma non valido") ? true : null, 400);
        assertEquals("Codice di conferma non valido", shown(errors).trim());
        StartApp.solidUnder(errors, "the code sheet's refusal");
        ((TextView) otp.findViewById(R.id.codice_otp)).setText("123456");
        StartApp.tap(otp.findViewById(R.id.otp_prosegui_button));
        waitFor(landing, 40);
        assertTrue("the OTP dialog stays", otp.isShowing());
        assertEquals(app.getString(R.string.dispositive_sms_text), shown(errors).trim());
        StartApp.confirmOtp(landing, app, otp);
        waitFor(landing, 40);
        StartApp.waitFor(() -> !StartApp.progressShown(landing) && landing.findViewById(R.id.layout_help_feedback).getVisibility() == View.VISIBLE ? true : null, 400);

        assertEquals("the block is confirmed", View.VISIBLE, landing.findViewById(R.id.layout_help_feedback).getVisibility());
        assertEquals(app.getString(R.string.help_blocco_esito_positivo), shown(landing.findViewById(R.id.layout_help_feedback)).trim());
        assertEquals(View.GONE, landing.findViewById(R.id.button_esegui_blocco).getVisibility());
        // the bank now lists the card as no longer operable
        assertTrue(bankSays("/v2.0/utente/carteconto?carte_bloccabili=true").contains("\"dispositiva\":false"));
    }

    /** HLP-2: the card list is open when the system takes the app away; brought back from its kept state, the app opens again on its home. */
    @Test
    public void theCardListOpenWhenTheSystemTakesTheAppAwayComesBackToTheHome() throws Exception {
        LandingPageActivity landing = (LandingPageActivity) StartApp.home(app);
        openHelp(landing);
        StartApp.tap(landing.findViewById(R.id.container_blocco_carte));
        waitFor(landing, 40);
        StartApp.waitFor(() -> landing.findViewById(R.id.selector_carta) != null && !StartApp.progressShown(landing) ? true : null, 400);
        StartApp.tap(landing.findViewById(R.id.selector_carta).findViewById(R.id.container_rap));
        waitFor(landing, 20);
        StartApp.waitFor(() -> landing.findViewById(R.id.lista_rapporti) != null
                && ((android.widget.ListView) landing.findViewById(R.id.lista_rapporti)).getAdapter() != null ? true : null, 400);
        assertTrue(shown(landing.getWindow().getDecorView()), shown(landing.getWindow().getDecorView()).contains("Carta Piuma **** 5678"));
        // the system keeps the screen's state written in a parcel while the app is away, and reads it back to bring it back
        android.os.Bundle state = new android.os.Bundle();
        new android.app.Instrumentation().callActivityOnSaveInstanceState(landing, state);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        android.os.Bundle kept = parcel.readBundle(LandingPageActivity.class.getClassLoader());
        parcel.recycle();
        LandingPageActivity back = Robolectric.buildActivity(LandingPageActivity.class, landing.getIntent()).setup(kept).get();
        idle();
        StartApp.waitFor(() -> shown(back.getWindow().getDecorView()).contains("Conto Corrente Ordinario") ? true : null, 400);
        assertTrue(shown(back.getWindow().getDecorView()), !back.isFinishing() && shown(back.getWindow().getDecorView()).contains("Conto Corrente Ordinario"));
    }

    /** HOME-1: the bank's campaign notice shows once on the home; "Ho capito" goes to the bank, and the next login has none. */
    @Test
    public void theCampaignNoticeShowsOnceAndItsAnswerReachesTheBank() throws Exception {
        lastHome = StartApp.firstHome(app);
        FragmentActivity home = (FragmentActivity) lastHome;
        androidx.fragment.app.DialogFragment notice = StartApp.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentByTag("CampagneDialog");
            return f != null && f.getView() != null ? (androidx.fragment.app.DialogFragment) f : null;
        }, 400);
        assertNotNull("the campaign notice shows", notice);
        String shown = shown(notice.getView());
        assertTrue(shown, shown.contains("Benvenuto") && shown.contains("Da oggi puoi pagare i bollettini dall'app.") && shown.contains("Ho capito"));
        StartApp.tap(StartApp.find(notice.getView(), TextView.class, t -> "Ho capito".contentEquals(t.getText())));
        StartApp.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("CampagneDialog") == null ? true : null, 400);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("CampagneDialog"));

        // the next login: the bank offers it no more
        Activity login = logoutToLogin();
        StartApp.login(login);
        Intent next = waitFor(login, 400);
        if (next == null) {
            StartApp.click(login, "button_configura_dopo");
            next = waitFor(login, 200);
        }
        assertNotNull(next);
        FragmentActivity again = (FragmentActivity) StartApp.start(next);
        waitFor(again, 40);
        assertNull("no notice at the next login", again.getSupportFragmentManager().findFragmentByTag("CampagneDialog"));
        assertTrue(latestAlert() == null || !shown(latestAlert().getWindow().getDecorView()).contains("Benvenuto"));
    }

    /** HOME-1: the phone turns while the campaign notice is open: the turned home shows the notice with its words. */
    @Test
    public void theCampaignNoticeStaysWhenThePhoneTurns() throws Exception {
        Activity home = StartApp.firstHome(app);
        assertNotNull("the campaign notice shows", StartApp.waitFor(() -> fragment(home, "CampagneDialog") != null
                && fragment(home, "CampagneDialog").getView() != null ? true : null, 400));
        org.robolectric.RuntimeEnvironment.setQualifiers("+land");
        home.recreate();
        idle();
        Dialog notice = StartApp.waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && StartApp.activityOf(d.getContext()) != home && d.findViewById(R.id.campagnaTitle) != null).findFirst().orElse(null), 100);
        assertNotNull("the turned home shows the notice", notice);
        assertEquals("one notice to answer", 1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && StartApp.activityOf(d.getContext()) != home && d.findViewById(R.id.campagnaTitle) != null).distinct().count());
        assertEquals(android.content.res.Configuration.ORIENTATION_LANDSCAPE,
                StartApp.activityOf(notice.getContext()).getResources().getConfiguration().orientation);
        String shown = shown(notice.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Benvenuto") && shown.contains("Da oggi puoi pagare i bollettini dall'app.") && shown.contains("Ho capito"));
    }

    /** HLP-3: the Chiama panel dials the card-block numbers. */
    @Test
    public void callTheCardBlockNumbers() throws Exception {
        LandingPageActivity landing = (LandingPageActivity) StartApp.home(app);
        openHelp(landing);
        StartApp.tap(landing.findViewById(R.id.container_blocco_carte));
        waitFor(landing, 40);
        StartApp.waitFor(() -> landing.findViewById(R.id.numero_cartasi_txt) != null && !StartApp.progressShown(landing) ? true : null, 400);
        // the "Chiama" tab beside "Blocca ora"
        StartApp.tap(StartApp.find(landing.getWindow().getDecorView(), it.bps.scrigno.helpers.ui.tabhelp.BoxTabHelp.class,
                b -> b.categoria == it.bps.scrigno.entities.enumeration.TabHelp.CHIAMA).findViewById(R.id.box_filtro));
        TextView number = landing.findViewById(R.id.numero_cartasi_txt);
        assertEquals("800-15.16.16", number.getText().toString());
        StartApp.tap(number);
        Intent dial = waitFor(landing, 20);
        assertNotNull("the number is dialled", dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:800-15.16.16", dial.getData().toString());
    }

    @After
    public void tearDown() {
        // the next test's app makes its own
        UserPreferences.mInstance = null;
    }

    // ---- helpers

    private ShadowFingerprintManager enrolledFingerprint() {
        ShadowFingerprintManager fingerprint = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprint.setIsHardwareDetected(true);
        fingerprint.setDefaultFingerprints(1);
        return fingerprint;
    }

    private Activity acceptedLoginScreen() throws Exception {
        Activity login = StartApp.loginScreen(app);
        Dialog terms = ShadowDialog.getLatestDialog();
        if (terms instanceof AlertDialog && terms.isShowing()) {
            StartApp.tap(((AlertDialog) terms).getButton(DialogInterface.BUTTON_POSITIVE));
            idle();
        }
        return login;
    }

    /** Login with OTP, "configura ora", fingerprint "attiva" with the OTP, the save-username page, home. Returns the login activity. */
    private Activity setupWithFingerprint(ShadowFingerprintManager fingerprint, boolean wrongCodeFirst) throws Exception {
        Activity login = acceptedLoginScreen();
        StartApp.login(login);
        waitFor(login, 200);
        StartApp.confirmOtp(login, app, otpDialog());
        shows(login, R.id.button_configura_ora);
        assertTrue(StartApp.click(login, "button_configura_ora"));
        idle();
        assertTrue(StartApp.click(login, "configurazione_fingerprint_attiva_button"));
        waitFor(login, 40);
        if (wrongCodeFirst) {
            // the dialog tells that the code is wrong and stays for the right one
            Dialog otp = otpDialog();
            confirmWrongOtp(login, otp);
            waitFor(login, 40);
            StartApp.waitFor(() -> shown(otp.getWindow().getDecorView()).contains("Codice di conferma non valido") ? true : null, 400);
            assertTrue("the OTP dialog stays", otp.isShowing());
            assertTrue(shown(otp.getWindow().getDecorView()), shown(otp.getWindow().getDecorView()).contains("Codice di conferma non valido"));
            assertEquals(app.getString(R.string.attiva_configura_ora), text(login, R.id.configurazione_fingerprint_attiva_button));
            StartApp.confirmOtp(login, app, otp);
        } else {
            StartApp.confirmOtp(login, app, otpDialog());
        }
        StartApp.waitFor(() -> app.getString(R.string.disattiva_configura_ora).equals(text(login, R.id.configurazione_fingerprint_attiva_button)) ? true : null, 400);
        assertEquals(app.getString(R.string.disattiva_configura_ora), text(login, R.id.configurazione_fingerprint_attiva_button));
        swipeToNextPage(login.findViewById(R.id.configurazioni_pager));
        assertTrue(StartApp.click(login, "salva_username_prosegui_button"));
        Intent home = waitFor(login, 400);
        assertNotNull(home);
        assertEquals(LandingPageActivity.class.getName(), home.getComponent().getClassName());
        lastHome = StartApp.start(home);
        return login;
    }

    private Activity lastHome;

    private Activity logoutToLogin() throws Exception {
        // the screens the home started on its own (the tutorial) are left aside
        while (waitFor(lastHome, 10) != null) {
        }
        StartApp.answerNotice(lastHome);
        openMenu(lastHome);
        StartApp.tap(lastHome.findViewById(R.id.layout_logout));
        // the app opens the login 200 ms after the bank's answer: the clock is moved on while waiting
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            next = waitFor(lastHome, 1);
        }
        assertNotNull(next);
        return StartApp.start(next);
    }

    private Activity loginToHome(Activity login) throws Exception {
        StartApp.login(login);
        waitFor(login, 200);
        StartApp.confirmOtp(login, app, otpDialog());
        shows(login, R.id.button_configura_dopo);
        StartApp.click(login, "button_configura_dopo");
        Intent home = waitFor(login, 400);
        assertNotNull(home);
        return StartApp.start(home);
    }

    private ActivityController<LandingPageActivity> startedHome() throws Exception {
        Activity login = acceptedLoginScreen();
        StartApp.login(login);
        waitFor(login, 200);
        StartApp.confirmOtp(login, app, otpDialog());
        shows(login, R.id.button_configura_dopo);
        StartApp.click(login, "button_configura_dopo");
        Intent home = waitFor(login, 400);
        ActivityController<LandingPageActivity> controller = Robolectric.buildActivity(LandingPageActivity.class, home).setup();
        idle();
        return controller;
    }

    /** Waits (bounded) for this view of the screen to show: the bank's answer brings it. */
    private static void shows(Activity activity, int id) throws InterruptedException {
        StartApp.waitFor(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown() ? true : null, 400);
    }

    /** The OTP dialog once it shows (bounded wait), else the latest dialog. */
    /** The OTP asked for by SMS in this dialog and a wrong code (000000) typed and confirmed. */
    private void confirmWrongOtp(Activity activity, Dialog otp) throws InterruptedException {
        System.setProperty("start.otp", "000000");
        try {
            StartApp.confirmOtp(activity, app, otp);
        } finally {
            System.clearProperty("start.otp");
        }
    }

    private static Dialog otpDialog() throws InterruptedException {
        Dialog shown = StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.otp_genera_button) != null ? ShadowDialog.getLatestDialog() : null, 400);
        return shown != null ? shown : ShadowDialog.getLatestDialog();
    }

    private void openMenu(Activity landing) {
        if (landing.findViewById(R.id.layout_logout) == null || !landing.findViewById(R.id.layout_logout).isShown()) {
            StartApp.tap(landing.findViewById(R.id.hamburger_menu));
            idle();
        }
    }

    private void openHelp(Activity landing) throws Exception {
        openMenu(landing);
        StartApp.tap(landing.findViewById(R.id.layout_help));
        // the help opens once the bank has answered whether cards can be blocked
        StartApp.waitFor(() -> fragment(landing, "tag_help") instanceof HelpFragment ? true : null, 400);
        assertTrue(fragment(landing, "tag_help") instanceof HelpFragment);
    }

    private static boolean placeholderShown(Activity landing) {
        for (Fragment f : ((FragmentActivity) landing).getSupportFragmentManager().getFragments()) {
            if (f instanceof JalveLixFragment) {
                View placeholder = f.getView().findViewById(R.id.placeholder_image);
                if (placeholder == null || !placeholder.isShown()) {
                    return false;
                }
                // shown over the investments' total (as the pay tab's is over its list), not beside it
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                View cover = (View) placeholder.getParent();
                View total = totalOf(f);
                int[] c = new int[2];
                int[] t = new int[2];
                cover.getLocationInWindow(c);
                total.getLocationInWindow(t);
                View under = total;
                while (under.getParent() != cover.getParent()) {
                    under = (View) under.getParent();
                }
                ViewGroup both = (ViewGroup) cover.getParent();
                assertTrue("the placeholder covers the amounts", cover.getBackground() != null && both.indexOfChild(cover) > both.indexOfChild(under)
                        && c[0] <= t[0] && c[1] <= t[1] && c[0] + cover.getWidth() >= t[0] + total.getWidth() && c[1] + cover.getHeight() >= t[1] + total.getHeight());
                return true;
            }
        }
        throw new AssertionError("no investments tab");
    }

    /** The investments' total (61.192,18 once loaded) of the tab's binding. */
    private static View totalOf(Fragment tab) {
        try {
            java.lang.reflect.Field binding = JalveLixFragment.class.getDeclaredField("mBinding");
            binding.setAccessible(true);
            return ((app.databinding.JalveLixBindingImpl) binding.get(tab)).totalePatrimonioText;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger across the pager from right to left, as a user turns to the next page. */
    private static void swipeToNextPage(View pager) {
        StartApp.onScreen(pager);
        long t = android.os.SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f, w = pager.getWidth();
        StartApp.finger(pager, android.view.MotionEvent.ACTION_DOWN, t, t, w * 0.9f, y);
        for (int i = 1; i <= 8; i++) {
            StartApp.finger(pager, android.view.MotionEvent.ACTION_MOVE, t, t + 20 * i, w * (0.9f - 0.1f * i), y);
        }
        StartApp.finger(pager, android.view.MotionEvent.ACTION_UP, t, t + 200, w * 0.1f, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // the frames the screen draws meanwhile let the page settle
        StartApp.frames(pager, 2, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String alertButton() {
        AlertDialog alert = latestAlert();
        return alert == null ? null : alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString();
    }

    /** A user's tap where view lies, under a page over it, reaches the page and not view. */
    private static void covered(View view) {
        try {
            StartApp.tap(view);
        } catch (AssertionError taken) {
            assertTrue(taken.getMessage(), taken.getMessage().contains("the touch on it goes to"));
            return;
        }
        org.junit.Assert.fail("a tap on the page over it reaches " + view.getResources().getResourceEntryName(view.getId()));
    }

    private static AlertDialog latestAlert() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && shown.get(i).isShowing()) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    private static String loadedUrl(Activity landing) {
        android.webkit.WebView web = (android.webkit.WebView) fragment(landing, "tag_help_chiama").getView().findViewById(R.id.webViewCondizioniUtilizzo);
        return String.valueOf(shadowOf(web).getLastLoadedUrl());
    }

    /** The bank server's answer to a GET with the session of the app. */
    private static String bankSays(String path) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:8089" + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + UserSession.instance.sessionToken);
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private static Fragment fragment(Activity activity, String tag) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The texts a view shows, one a line. */
    private static String shown(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent waitFor(Activity activity, int rounds) throws InterruptedException {
        return StartApp.waitForNextActivity(activity, app, rounds);
    }

}
