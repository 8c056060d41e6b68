/*
 * Drives the login screen from credentials to the home screen. A password login or a fingerprint
 * token login goes to loginViewModel.login. When the response asks for strong login, the
 * authentication type is fetched and shown as OTP dialogs: SMS based for IDENTITEL, and hardware,
 * software or an external app whose code arrives by broadcast for VASCO. After the second factor
 * succeeds, or straight away for a plain login, effettuaLogin loads the user, language, notices
 * and services. A chain then loads holiday dates, accounts and card lists, plus the first
 * rapporto's balance and movements, before opening the landing screen or the initial
 * configuration. The steps share state through loginViewModel (authentication type, verification
 * response, confirmation code) and through dataManager and UserSession.instance (authTypeResponse,
 * isLoading, the open OTP dialogs).
 */
package it.bps.scrigno.features.login;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dynatrace.android.agent.Dynatrace;
import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.entities.AutenticazioneLoginForte;
import it.bps.scrigno.entities.AutenticazioneLoginForteRequest;
import it.bps.scrigno.entities.AutenticazioneSms;
import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.entities.ConfermaBloccoCanale;
import it.bps.scrigno.entities.ModalitaAutenticazione;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.UserObject;
import it.bps.scrigno.entities.campagne.InformativeResponse;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.entities.enumeration.Sesso;
import it.bps.scrigno.entities.impostazioni.LinguaPreferita;
import it.bps.scrigno.entities.servizi.DataFestiva;
import it.bps.scrigno.features.configurazione.ConfigurazioneInizialeFragment;
import it.bps.scrigno.features.help.HelpFragment;
import it.bps.scrigno.features.ricercarefiliali.ZalronexFragment;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.BaseActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView;
import it.bps.scrigno.helpers.utils.CustomTypefaceSpan;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.helpers.validator.ErrorCode;
import it.bps.scrigno.services.carte.DettaglioCartaDebitoResponse;
import it.bps.scrigno.services.carte.DettaglioCartaPrepagataResponse;
import it.bps.scrigno.services.carte.DettaglioCartaResponse;
import it.bps.scrigno.services.carte.MovimentiCartaPrepagataResponse;
import it.bps.scrigno.services.carte.MovimentiCartaResponse;
import it.bps.scrigno.services.conto.DettaglioContoResponse;
import it.bps.scrigno.services.conto.MovimentiContoResponse;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.login.LoginForteResponse;
import it.bps.scrigno.services.login.LoginResponse;
import it.bps.scrigno.services.utente.ListaCarteDebitoResponse;
import it.bps.scrigno.services.utente.ListaCartePrepagateResponse;
import it.bps.scrigno.services.utente.ListaCarteResponse;
import it.bps.scrigno.services.utente.ListaContiResponse;
import it.bps.scrigno.services.utente.ServiziResponse;
import it.bps.scrigno.services.utente.UtenteResponse;
import it.popso.SCRIGNOapp.R;

import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;


import com.github.ajalt.reprint.core.Reprint;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import app.login.callbacks.ApriHomeAction;
import app.login.callbacks.ClearPasswordAction;
import app.login.callbacks.DismissDialogListener;
import app.login.callbacks.ActionSheetEffettuaChiamataCallback;
import app.login.callbacks.EffettuaChiamataCallback;
import app.login.callbacks.OtpEffettuaChiamataCallback;
import app.login.callbacks.SmsOtpEffettuaChiamataCallback;
import app.login.callbacks.ErrorHideRunnable;
import app.login.callbacks.HardwareOtpAuthCallback;
import app.login.callbacks.LoginEditorActionListener;
import app.login.callbacks.LoginErrorResetRunnable;
import app.login.callbacks.LoginTimeoutResetRunnable;
import app.login.callbacks.MapOpenRunnable;
import app.login.callbacks.MovimentiCartaAction;
import app.login.callbacks.MovimentiCartaPrepagataAction;
import app.login.callbacks.MovimentiFirstPageAction;
import app.login.callbacks.NoOpRunnable;
import app.login.callbacks.NoRapportiRunnable;
import app.login.callbacks.OffuscaSwitchListener;
import app.login.callbacks.OtpAuthCallback;
import app.login.callbacks.SmsReceiveCallback;
import app.login.callbacks.SmsSendCallback;
import app.auth.flow.AuthFlowLauncher;
import app.core.util.FingerprintPreferences;
import app.core.util.TextSpanFormatter;
import app.log.Logger;
import app.data.UserSession;
import app.di.CoreModule;
import app.di.DaggerAppComponent;
import app.di.HelperComponentImpl;
import app.di.ViewModelModule;
import app.auth.dialog.HardwareOtpDialog;
import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.SmsOtpActionSheetDialog;
import app.auth.dialog.OtpDialog;
import app.auth.dialog.SmsOtpDialog;
import app.core.rubrica.listeners.FingerprintDialog;
import app.core.beneficiario.detail.ValidationException;

import org.apache.commons.lang3.StringUtils;

public class LoginFragment extends BaseDialogFragment {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The fingerprint dialog opened automatically in onCreateView, kept so onPause can dismiss it;
   * the one opened from loginButtonTap is a local and is not stored here.
   */
  private FingerprintDialog fingerprintdialog;

  /**
   * Set by registraReceiver and unregistered by deregistraReceiver, which runs before each new
   * registration, on the first OTP received and in onDestroy.
   */
  private BroadcastReceiver broadcastReceiver;

  @BindView(R.id.pwdET) public EditText pwdET;

  @BindView(R.id.usernameET) public EditText userET;

  @BindView(R.id.switch_offusca) public CheckBoxImageInterrutoreView switchOffusca;

  @BindView(R.id.login) public BPSTextButton loginbutton;
  @BindView(R.id.login_nomeutente) public BPSTextView messaggioBenvenutoNome;
  @BindView(R.id.login_nomeutente_doppionome) public BPSTextView messaggioBenvenutoDoppioNome;
  @BindView(R.id.login_esclamativo) public BPSTextView loginEsclamativo;
  @BindView(R.id.login_esclamativo_doppionome) public BPSTextView loginEsclamativoDoppionome;
  @BindView(R.id.login_messaggio_benvenuto) public BPSTextView loginMessaggioBenvenuto;
  @BindView(R.id.login_logout_button) public ImageView logoutButton;
  @BindView(R.id.benvenuto_non_salvato) public TextView benvenutoNonSalvato;
  @BindView(R.id.intestazione_login_registrata) public View intestazioneLoginRegistrata;


  /**
   * Injected by hand in onCreate; gestioneVasco and mostraPopupAppToApp read its authTypeResponse,
   * and its isLoading flag decides whether onBroadcastReceived overwrites the confirmation code.
   */
  @Inject public UserSession dataManager;

  @Inject public LoginViewModel loginViewModel;

  /**
   * Assigned in onCreateView and used there to build the WebView that yields the user agent.
   */
  public Context mContext;

  /**
   * Copy of the username field: saved in onPause, written back in onResume, and reset to empty on
   * logout.
   */
  public String username = "";
  /**
   * Empty until the end of onCreateView fills it from a WebView's default settings; both login
   * calls send it.
   */
  public String userAgent = "";
  /**
   * Created when the fragment is constructed, so it posts to the looper of the constructing
   * thread; apriIdentitel uses it for the delayed app-to-app popup.
   */
  public Handler mHandler = new Handler();

  /**
   * Opens the external authentication app with the deep link from the verification response's OTP
   * section, or null when there is none. It then listens for the OTP broadcast. A failure to open
   * the app is only logged, so the receiver and the fallback popup are still set up.
   */
  private void apriIdentitel() {
    try {
      AutenticazioneLoginForte verificaResponse = loginViewModel.getVerificaResponse();
      String deepLink = null;
      if (verificaResponse != null && verificaResponse.getAutenticazioneOtp() != null) {
        deepLink = verificaResponse.getAutenticazioneOtp().getUriVasco();
      }
      Utils.openAuthApp(this, deepLink, dataManager.authTypeResponse);
    } catch (Exception e) {
      Logger.errorWithTrace("ERRORE", e, this);
    }
    registraReceiver();
    // One second later the hardware/software choice appears, or the software sheet alone when the
    // modes are ASSENTE/ATTIVO, so the user can still type a code if no broadcast arrives.
    mHandler.postDelayed(() -> mostraPopupAppToApp(true), 1000);
  }

  private void avviaDettaglioRapporto() {
    if (loginViewModel.isEmptyListaRapporti()) {
      getActivity().runOnUiThread(() -> {
        gestisciApriHome(null);
        hideProgressDialogThreadUI();
      });
    } else {
      loginViewModel.registraUser(userET.getText().toString());
      try {
        loginViewModel.storeObfuscation(switchOffusca.checked, userET.getText().toString());
      } catch (Exception ex) {
        ex.printStackTrace();
        showErrorMessage(getString(R.string.ricarica_telefonica_errore_applicativo));
      }
      loginViewModel.registraLoginEffettuata();
      avviaChiamataPrimoConto();
    }
  }

  /**
   * A repeated unregister of the same receiver throws, which lands in the catch and is only
   * logged, so callers invoke this whether or not a receiver is still registered.
   */
  private void deregistraReceiver() {
    try {
      if (null != broadcastReceiver) {
        requireActivity().unregisterReceiver(broadcastReceiver);
      }
    } catch (Exception ex) {
      Logger.error("Error while unregister receiver: " + ex.getMessage(), this);
    }
  }

  /**
   * Builds the level 2 SMS dialog from the level 1 dialog's two numbers, with default 0 and the
   * old dialog passed as its parent. Its primary action runs the confirmation call through
   * SmsOtpEffettuaChiamataCallback.
   */
  private void generaPopupStep2Identitel(final SmsOtpDialog oldDialog) {
    SmsOtpDialog newDialog =
        new SmsOtpDialog(getActivity(), oldDialog.firstNumber, oldDialog.secondNumber,
            0, 2, oldDialog);
    newDialog.primaryHelper = new SmsOtpEffettuaChiamataCallback(this, newDialog);
  }

  /**
   * For IDENTITEL the stored verification response is cleared, so the next validate fails with the
   * request-SMS message until a new SMS is asked for. The throwable must be a ValidationException,
   * because it is cast without a check.
   */
  private void gestioneErrorWrongCodeActionsheet(Dialog d, Throwable throwable) {
    if ("IDENTITEL".equalsIgnoreCase(
        loginViewModel.getTipoAutenticazioneResponse().getModAuth().getCode())) {
      loginViewModel.setVerificaResponse(null);
    }
    ValidationException ex = (ValidationException) throwable;
    String message = ex.message;
    showErrorMessageSicurezza(d, message);
  }

  /**
   * Picks the error display for a failed strong login. SEC305/SEC306 on an SmsOtpDialog shows the
   * fixed SMS error text, and the same codes on the OTP or hardware dialogs show the server's
   * message. Any code on an SmsOtpActionSheetDialog shows the fixed SMS text. Everything else goes
   * to the feature view with the exception's retryable flag; for example, code SEC100 on an
   * OtpDialog ends up there.
   */
  private void gestioneException(Dialog d, Throwable throwable, final FeatureView v) {
    ValidationException ex;
    ex = (ValidationException) throwable;
    if (("SEC305".equalsIgnoreCase(ex.code) || "SEC306".equalsIgnoreCase(
        ex.code)) && d instanceof SmsOtpDialog) {
      String message = getResources().getString(R.string.dispositive_sms_text_errore);
      gestioneErrorWrongCodeActionsheetSms(d, message);
    } else if (("SEC305".equalsIgnoreCase(ex.code) || "SEC306".equalsIgnoreCase(
        ex.code)) && (d instanceof OtpActionSheetDialog
        || d instanceof OtpDialog
        || d instanceof HardwareOtpDialog)) {
      gestioneErrorWrongCodeActionsheet(d, throwable);
    } else if (d instanceof SmsOtpActionSheetDialog) {
      String message = getResources().getString(R.string.dispositive_sms_text_errore);
      gestioneErrorWrongCodeActionsheetSms(d, message);
    } else {
      v.showErrorMessage(ex.message, ex.retryable);
    }
  }

  /**
   * Same IDENTITEL reset as gestioneErrorWrongCodeActionsheet, but the caller supplies the message
   * instead of taking it from the exception.
   */
  private void gestioneErrorWrongCodeActionsheetSms(Dialog d, String message) {
    if ("IDENTITEL".equalsIgnoreCase(
        loginViewModel.getTipoAutenticazioneResponse().getModAuth().getCode())) {
      loginViewModel.setVerificaResponse(null);
    }
    showErrorMessageSicurezza(d, message);
  }

  /**
   * Moves handleSecurityError onto the UI thread, since the dialog it writes to is a view.
   */
  private void gestioneErrorWrongCodeIdentitel(Dialog d, Throwable throwable) {
    getActivity().runOnUiThread(() -> handleSecurityError(d, throwable));
  }

  /**
   * Needs at least two phone numbers; goToSecondStep calls this only when there are exactly two.
   * defaultNumber is 1 when the first number is flagged default, otherwise 2, including when
   * neither is flagged.
   */
  private void gestioneIdentitelDoppioNumero() {
    String number1 = loginViewModel.getTipoAutenticazioneResponse()
        .getNumeriTelefono()
        .get(0)
        .getNumeroTelIdentitel();
    String number2 = loginViewModel.getTipoAutenticazioneResponse()
        .getNumeriTelefono()
        .get(1)
        .getNumeroTelIdentitel();
    int defaultNumber = loginViewModel.getTipoAutenticazioneResponse()
        .getNumeriTelefono()
        .get(0)
        .isDefault() ? 1 : 2;
    int level = 1;
    // Level 1 with no parent dialog; its primary action goes to SmsReceiveCallback, which leads to
    // the SMS request.
    SmsOtpDialog smsOtpDialog =
        new SmsOtpDialog(getActivity(), number1, number2, defaultNumber, level, null);
    smsOtpDialog.primaryHelper = new SmsReceiveCallback(this, smsOtpDialog);
  }

  /**
   * Uses the first phone number as the SMS target. The sheet's primary action confirms the typed
   * code and its secondary action sends the SMS to that number.
   */
  private void gestioneIdentitelSingoloNumero() {
    String defaultNumber = loginViewModel.getTipoAutenticazioneResponse()
        .getNumeriTelefono()
        .get(0)
        .getNumeroTelIdentitel();
    String modAuth = loginViewModel.getTipoAutenticazioneResponse()
        .getModAuth()
        .toString();
    loginViewModel.getTipoAutenticazioneResponse().getModalitaAutenticazione();
    SmsOtpActionSheetDialog dialog =
        new SmsOtpActionSheetDialog(getActivity(), modAuth, false);
    dialog.primaryHelper = new ActionSheetEffettuaChiamataCallback(this, dialog);
    dialog.secondaryHelper = new SmsSendCallback(this, dialog, defaultNumber);
    dialog.show();
  }

  /**
   * A ValidationException gets the per-dialog handling on the UI thread, and any other throwable
   * gets ErrorHideRunnable. In both cases the error is logged, the progress dialog hidden and the
   * keyboard closed.
   */
  private void gestioneKOLoginForte(FeatureView v, Throwable throwable, Dialog d) {
    if (throwable instanceof ValidationException) {
      v.getActivity().runOnUiThread(() -> gestioneException(d, throwable, v));
    } else {
      v.getActivity().runOnUiThread(new ErrorHideRunnable(LoginFragment.this, v));
    }
    Logger.errorWithTrace("ERRORE", throwable, this);
    hideProgressDialogThreadUI();
    hideKeyboard();
  }

  /**
   * Expects at least two modes, index 0 and 1. The three conditions are mutually exclusive.
   * [ASSENTE, ATTIVO] goes to the app, or to the software sheet if the app is missing. [ATTIVO,
   * ASSENTE] goes to the hardware sheet. With neither ASSENTE, an ATTIVO second mode goes to the
   * app or to the choice popup, and otherwise to the hardware sheet. With both ASSENTE nothing is
   * shown. Example: [ATTIVO, ATTIVO] with the app not installed gives mostraPopupAppToApp(false).
   */
  private void gestioneVasco() {
    ModalitaAutenticazione[] modalitaAutenticazione;
    modalitaAutenticazione = dataManager.authTypeResponse.getModalitaAutenticazione();
    if (modalitaAutenticazione[0].getStatoAuth()
        .equals("ASSENTE") && modalitaAutenticazione[1].getStatoAuth()
        .equals("ATTIVO")) {
      if (AuthFlowLauncher.isAppInstalled(requireContext())) {
        apriIdentitel();
      } else {
        mostraActionSheetSw();
      }
    }
    if (modalitaAutenticazione[0].getStatoAuth()
        .equals("ATTIVO") && modalitaAutenticazione[1].getStatoAuth()
        .equals("ASSENTE")) {
      mostraActionSheetHw();
    }

    // By De Morgan this is true only when neither mode is ASSENTE.
    if (!(modalitaAutenticazione[0].getStatoAuth()
        .equals("ASSENTE") || modalitaAutenticazione[1].getStatoAuth()
        .equals("ASSENTE"))) {
      if (modalitaAutenticazione[1].getStatoAuth()
          .equals("ATTIVO")) {
        if (AuthFlowLauncher.isAppInstalled(requireContext())) {
          apriIdentitel();
        } else {
          mostraPopupAppToApp(false);
        }
      } else {
        mostraActionSheetHw();
      }
    }
  }

  private void gestisciApriHome(String messaggioAssente) {
    final boolean skipConfigurationChoice = loginViewModel.retrieveSkipConfigurationChoice(
        userET.getText().toString()
    );
    loginViewModel.registraUser(userET.getText().toString());
    try {
      loginViewModel.storeObfuscation(switchOffusca.checked, userET.getText().toString());
    } catch (Exception ex) {
      ex.printStackTrace();
      showErrorMessage(getString(R.string.ricarica_telefonica_errore_applicativo));
    }
    loginViewModel.registraLoginEffettuata();

    UserObject currentUser = loginViewModel.retrieveUserObject();

    // True when the device has fingerprint hardware but no FINGERPRINT choice has been stored yet.
    boolean isOpenLoginWithFingerAnswserMissing =
        Reprint.isHardwarePresent() && !loginViewModel.getCryptedChoise("FINGERPRINT");

    if (currentUser == null
        || (currentUser != null && currentUser.getUsername() == null)
        || (currentUser != null && "".equalsIgnoreCase(currentUser.getUsername()))) {

      BaseActivity baseActivity;

      if ((baseActivity = (BaseActivity) getActivity()) != null) {

        if (!skipConfigurationChoice || isOpenLoginWithFingerAnswserMissing) {

          hideProgressDialogThreadUI(true);
          loginViewModel.setConfigurazioneIniziale(true);
          ((LoginActivity) getActivity()).showSubFragment(
              ConfigurazioneInizialeFragment.newInstance(),
              false, false, skipConfigurationChoice
          );
          return;
        }

        loginViewModel.setConfigurazioneIniziale(false);
        // messaggioAssente reaches the landing only on this no-saved-user path; the saved-user
        // path below passes null.
        baseActivity.getNavigator().openLanding(getActivity(), true, messaggioAssente);
      } else {

        hideProgressDialogThreadUI(true);
        loginViewModel.setConfigurazioneIniziale(true);
        if (getActivity() != null) {
          ((LoginActivity) getActivity()).showSubFragment(
              ConfigurazioneInizialeFragment.newInstance(),
              false, false, skipConfigurationChoice
          );
        }
        return;
      }
    } else if (isOpenLoginWithFingerAnswserMissing) {
      loginViewModel.setConfigurazioneIniziale(true);
      hideProgressDialogThreadUI();
      ((LoginActivity) getActivity()).showSubFragment(
          ConfigurazioneInizialeFragment.newInstance(),
          true, false, skipConfigurationChoice
      );
      return;
    } else {
      BaseActivity baseActivity = (BaseActivity) getActivity();
      if (null == baseActivity) return;
      loginViewModel.setConfigurazioneIniziale(false);
      baseActivity.getNavigator().openLanding(getActivity(), true, null);
    }
    getActivity().finish();
  }

  /**
   * Looks up a string in the language stored for the user rather than in the activity's current
   * locale. The stored code is mapped ITA to it and ENG to en, other codes pass unchanged, and
   * null falls back to it. Example: ENG gives Locale("en"), and a Resources built on the app
   * assets with that configuration returns the English text.
   */
  private String getResourceString(int resId) {
    String lingua = loginViewModel.recuperaLinguaDataManager();
    if (lingua != null) {
      lingua = lingua.equals("ITA") ? "it" : lingua;
      lingua = lingua.equals("ENG") ? "en" : lingua;
    } else {
      lingua = "it";
    }
    Configuration conf = getResources().getConfiguration();
    conf.locale = new Locale(lingua);
    Resources localizedResources = new
        Resources(((AndroidApplication) AndroidApplication.instance).getAssets(),
        getResources().getDisplayMetrics(), conf);
    return localizedResources.getString(resId);
  }

  /**
   * Fills the screen from the saved user, if any. With a username it pre-fills the hidden field
   * and sets the greeting. It also wires logout and switches the button to the fingerprint label
   * when fingerprint is enabled, present and enrolled. hideUsername then switches between the
   * first-access and returning-user layouts.
   */
  private void initView() {
    String nome_utente_salvato;
    loginbutton.setText(getResourceString(R.string.login_bottone_entra));
    UserObject currentUser = loginViewModel.retrieveUserObject();
    boolean achievementIsUnlock = false;

    if (currentUser != null
        && currentUser.getUsername() != null
        && !"".equalsIgnoreCase(currentUser.getUsername())) {

      achievementIsUnlock = true;
      nome_utente_salvato = currentUser.getUsername();

      username = nome_utente_salvato;

      userET.setText(nome_utente_salvato);

      if (FingerprintPreferences.isFingerprintEnabled(getActivity()) && Reprint.isHardwarePresent()
          && Reprint.hasFingerprintRegistered()) {
        loginbutton.setText(getResourceString(R.string.login_button_fingerprint));
      }

      logoutButton.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          // The ENTER/EXIT pair wraps the click for the monitoring agent; finally guarantees EXIT
          // even if the popup throws.
          Callback.onClick_ENTER(v);
          try {
            // On confirm it resets the language, fingerprint, stored user and field, and re-runs
            // initView, which now takes the no-user path. It then clears the stored background
            // type and recreates the activity. Cancel does nothing.
            showLogoutAlertPopup(() -> {
              ((LoginActivity) getActivity()).forceLanguageDispositivo();
              FingerprintPreferences.disableFingerprint(getActivity());
              loginViewModel.clearUserObject();
              username = "";
              userET.setText("");
              initView();
              loginViewModel.clearTipoFondo();
              getActivity().recreate();
            }, NoOpRunnable.INSTANCE);
          } finally {
            Callback.onClick_EXIT();
          }
        }
      });

      inizializzaUsername();
    }

    hideUsername(achievementIsUnlock);

    // The switch's enabled state copies its checked state at the moment initView runs.
    switchOffusca.setEnabled(switchOffusca.checked);

    switchOffusca.setOnCheckStateChangeListenerListener(new OffuscaSwitchListener(this));
  }

  /**
   * A name containing whitespace uses the double-name views with centred layout and the name
   * filled into a format string. A single name builds greeting + " " + name + " !" with a light
   * font on the greeting and a bold font on the rest. Example: a 9-character greeting and a
   * 4-character name give inizioSecondoMessaggio 10 and fineMessaggio 9 + 6 + 1 = 16, exactly the
   * full length.
   */
  private void inizializzaUsername() {
    boolean visibleEsclamativo;
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) loginMessaggioBenvenuto.getLayoutParams();
    if (StringUtils.containsWhitespace(loginViewModel.getNome())) {
      visibleEsclamativo = true;
      loginEsclamativoDoppionome.setVisibility(visibleEsclamativo ? View.VISIBLE : View.GONE);
      messaggioBenvenutoDoppioNome.setVisibility(visibleEsclamativo ? View.VISIBLE : View.GONE);
      layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      loginMessaggioBenvenuto.setLayoutParams(layoutParams);
      loginEsclamativo.setVisibility(visibleEsclamativo ? View.GONE : View.VISIBLE);
      messaggioBenvenutoNome.setVisibility(visibleEsclamativo ? View.GONE : View.VISIBLE);
      messaggioBenvenutoDoppioNome.setText(
          getResources().getString(R.string.menu_messaggio_benvenuto_nome,
              loginViewModel.getNome()
          ));
    } else {
      loginEsclamativoDoppionome.setVisibility(View.GONE);
      messaggioBenvenutoDoppioNome.setVisibility(View.GONE);
      String primoMessaggio;
      // Any gender code other than the one of Sesso.M gets the feminine greeting.
      if (loginViewModel.getSesso()
          .equalsIgnoreCase(Sesso.M.getCode())) {
        primoMessaggio = getResources().getString(R.string.configura_messaggio_benvenuto);
      } else {
        primoMessaggio = getResources().getString(R.string.configura_messaggio_benvenuta);
      }

      String secondoMessaggio = loginViewModel.getNome() + " " + "!";

      int inizioPrimoMessaggio = 0;
      // The +1 skips the single space that joins the two parts in fullMessage.
      int inizioSecondoMessaggio = primoMessaggio.length() + 1;
      int fineMessaggio = primoMessaggio.length() + secondoMessaggio.length() + 1;
      NumberFormat formatTotalAmount = TextSpanFormatter.amountFormat;
      String fullMessage = primoMessaggio + " " + secondoMessaggio;
      SpannableString spannableText = new SpannableString(fullMessage);
      CustomTypefaceSpan lightSpan =
          new CustomTypefaceSpan("", AndroidApplication.getFontLight());
      CustomTypefaceSpan boldSpan = new CustomTypefaceSpan("", AndroidApplication.getFontBold());
      spannableText.setSpan(lightSpan, inizioPrimoMessaggio, inizioSecondoMessaggio,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      );
      spannableText.setSpan(
          boldSpan, inizioSecondoMessaggio, fineMessaggio, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      loginMessaggioBenvenuto.setText(spannableText, TextView.BufferType.SPANNABLE);
    }
  }

  /**
   * Resets the session data, then checks the form; validaDati returns an error text or null.
   * Without READ_PHONE_STATE it asks for the permission, or explains it if the user already
   * refused for good. Otherwise it logs in with the password and no token, then branches on
   * whether the server wants strong login. Each branch re-enables the button that loginButtonTap
   * disabled, except the EXT_001 error branch below.
   */
  private void loginCall() {
    showProgressDialogAllowingStateLoss();
    HelperComponentImpl.Builder helperBuilder = HelperComponentImpl.builder();
    helperBuilder.coreModule = new CoreModule();
    helperBuilder.build().dataManager().reset();
    String message =
        loginViewModel.validaDati(userET.getText().toString(), pwdET.getText().toString(),
            getActivity()
        );

    if (message != null) {
      loginbutton.setClickable(true);
      hideProgressDialog();
      showErrorMessage(message);
    } else if (ContextCompat.checkSelfPermission(
        getActivity(), "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
      loginbutton.setClickable(true);
      // The preference defaults to false, so the system request is shown the first time. It is
      // also shown whenever the rationale should be shown; the explanation message appears only
      // once the permission was requested and the rationale is no longer offered.
      if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
          "android.permission.READ_PHONE_STATE")
          || !PreferenceManager.getDefaultSharedPreferences(getActivity())
          .getBoolean("FINGERPRINT_READ_PHONE_STATE_PERMISSION_HAS_BEEN_REQUESTED", false)) {
        showReadPhoneStatePermissionRequestForFingerprint();
      } else {
        showFingerprintReadPhoneStatemessage();
      }
    } else {
      // Ties the monitoring session to the upper-cased username before the call.
      Dynatrace.identifyUser(userET.getText()
          .toString()
          .toUpperCase());
      Observable<LoginResponse> login =
          loginViewModel.login(userET.getText().toString(), pwdET.getText().toString(), null,
              Utils.getDeviceId(getActivity()), userAgent
          );
      login.observeOn(AndroidSchedulers.mainThread())
          .subscribe(new LoginCheckSubscriber(true) {
            @Override
            public void onNext(LoginResponse loginResponse) {
              loginbutton.setClickable(true);
              if (!loginResponse.isRichiestaLoginForte()) {
                effettuaLogin();
              } else { //login forte
                effettuaLoginForte();
              }
            }

            @Override
            public void onError(Throwable e) {
              // Assumes every error is a ValidationException. EXT_001 shows only the courtesy
              // alert and skips the default handling; other codes get the default handling and
              // then the reset runnable on the UI thread.
              ValidationException ex = (ValidationException) e;
              if (ex.code.equalsIgnoreCase(ErrorCode.EXT_001.getErrorCode())) {
                mostraPaginaCortesia(ex);
              } else {
                super.onError(e);
                getActivity().runOnUiThread(new LoginErrorResetRunnable(this));
              }
            }
          });
    }
  }

  /**
   * Hardware token sheet: resendListener runs the confirmation call and clearListener goes to
   * HardwareOtpAuthCallback.
   */
  private void mostraActionSheetHw() {
    loginViewModel.getTipoAutenticazioneResponse().getModAuth().toString();
    AuthFlowLauncher.requiresVascoAuth(loginViewModel);
    loginViewModel.getTipoAutenticazioneResponse().getModalitaAutenticazione();
    HardwareOtpDialog hardwareOtpDialog = new HardwareOtpDialog(getActivity());
    hardwareOtpDialog.resendListener = new EffettuaChiamataCallback(this, hardwareOtpDialog);
    hardwareOtpDialog.clearListener = new HardwareOtpAuthCallback(this, hardwareOtpDialog);
    hardwareOtpDialog.show();
  }

  /**
   * Software OTP dialog: confirm runs the confirmation call and cancel goes to OtpAuthCallback. It
   * is stored in UserSession.instance.transferState so that onBroadcastReceived can hide it when
   * an OTP arrives.
   */
  private void mostraActionSheetSw() {
    loginViewModel.getTipoAutenticazioneResponse().getModAuth().toString();
    AuthFlowLauncher.requiresVascoAuth(loginViewModel);
    loginViewModel.getTipoAutenticazioneResponse().getModalitaAutenticazione();
    OtpDialog otpDialog2 = new OtpDialog(getActivity());
    otpDialog2.onConfirm = new OtpEffettuaChiamataCallback(LoginFragment.this, otpDialog2);
    otpDialog2.onCancel = new OtpAuthCallback(LoginFragment.this, otpDialog2);
    otpDialog2.show();
    UserSession.instance.transferState = otpDialog2;
  }

  /**
   * With flagIdentitel true (after opening the app), [ASSENTE, ATTIVO] skips the choice and shows
   * the software sheet. Otherwise a non-cancelable alert offers hardware (negative button) or
   * software (positive button). The false case has the same buttons with the message for users
   * without the app. The alert is stored in activeDialog for onBroadcastReceived to hide.
   */
  private void mostraPopupAppToApp(boolean flagIdentitel) {
    AlertDialog dialog;
    if (flagIdentitel) {
      ModalitaAutenticazione[] modalitaAutenticazione =
          dataManager.authTypeResponse.getModalitaAutenticazione();
      if (modalitaAutenticazione[0].getStatoAuth()
          .equals("ASSENTE") && modalitaAutenticazione[1].getStatoAuth()
          .equals("ATTIVO")) {
        mostraActionSheetSw();
        return;
      }
      AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
      builder.setMessage(R.string.titolo_popup_appToApp_from_identitel);
      builder.setNegativeButton(R.string.titolo_popup_appToApp_sw_hw_utilizza_hardware,
          (dialog1, which) -> mostraActionSheetHw()
      );
      builder.setPositiveButton(R.string.titolo_popup_appToApp_sw_hw_utilizza_software,
          (dialog1, which) -> mostraActionSheetSw()
      );
      dialog = builder.create();
      dialog.setCancelable(false);
      dialog.show();
      UserSession.instance.activeDialog = dialog;
    } else {
      AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
      builder.setMessage(R.string.titolo_popup_appToApp_sw_hw_senzaIdentitel_login);
      builder.setNegativeButton(R.string.titolo_popup_appToApp_sw_hw_utilizza_hardware,
          (dialog1, which) -> mostraActionSheetHw()
      );
      builder.setPositiveButton(R.string.titolo_popup_appToApp_sw_hw_utilizza_software,
          (dialog1, which) -> mostraActionSheetSw()
      );
      dialog = builder.create();
      dialog.setCancelable(false);
      dialog.show();
      UserSession.instance.activeDialog = dialog;
    }
  }

  /**
   * Reached through the view model's LiveData after the receiver forwards an OTP. The receiver is
   * dropped first, so only one broadcast is handled. When no strong login is running (isLoading
   * false), it hides the open dialogs and stores the OTP as the confirmation code. The
   * confirmation call runs in either case.
   */
  private void onBroadcastReceived(String otp) {
    deregistraReceiver();
    if (!dataManager.isLoading) {
      if (UserSession.instance.activeDialog != null) {
        UserSession.instance.activeDialog.hide();
      }
      if (UserSession.instance.transferState != null) {
        UserSession.instance.transferState.hide();
      }
      loginViewModel.setCodiceConferma(otp);
    }
    effettuaLoginConOtp();
  }

  /**
   * Resets the session data and adds the help screen to the sub-fragment container on the back
   * stack under its tag. It commits allowing state loss and then shows the container.
   */
  @OnClick(R.id.login_help_button) public void apriHelp() {
    HelperComponentImpl.Builder helperBuilder = HelperComponentImpl.builder();
    helperBuilder.coreModule = new CoreModule();
    helperBuilder.build().dataManager().reset();
    LoginActivity loginActivity = (LoginActivity) getActivity();
    HelpFragment helpFragment = HelpFragment.newInstance();
    FragmentManager supportFragmentManager = loginActivity.getSupportFragmentManager();
    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
    transaction.add(R.id.container_sub_fragment_dettagli, helpFragment, "tag_help_subfragment");
    transaction.addToBackStack("tag_help_subfragment");
    transaction.commitAllowingStateLoss();
    loginActivity.toggleSubFragmentContainer(true, true);
  }

  /**
   * Runs after a fingerprint match; it dismisses the given alert and logs in with the stored token
   * instead of a password. The server returns a new token on each success, which is stored before
   * branching, so the next fingerprint login uses the latest one.
   */
  public void callFingerprintLogin(AlertDialog dialog) {
    dialog.dismiss();
    showProgressDialog();
    HelperComponentImpl.Builder helperBuilder = HelperComponentImpl.builder();
    helperBuilder.coreModule = new CoreModule();
    helperBuilder.build().dataManager().reset();

    Dynatrace.identifyUser(userET.getText()
        .toString()
        .toUpperCase());

    Observable<LoginResponse> observable =
        loginViewModel.login(userET.getText().toString(), null, loginViewModel.retriveToken(),
            Utils.getDeviceId(getActivity()
            ), userAgent
        );

    observable.observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LoginRequestSubscriber(true) {
          @Override
          public void onNext(LoginResponse loginResponse) {
            loginViewModel.storeToken(loginResponse.getTokenProssimaLogin());
            loginbutton.setClickable(true);
            if (!loginResponse.isRichiestaLoginForte()) {
              effettuaLogin();
            } else { //Login forte
              effettuaLoginForte();
            }
          }

          @Override
          public void onError(Throwable e) {
            // EXT_001 adds the courtesy alert, and SEC_129 turns fingerprint login off and
            // restores the normal label. Every error, including these two, then gets the default
            // handling and the timeout reset runnable.
            ValidationException ex = (ValidationException) e;
            if (ex.code.equalsIgnoreCase(ErrorCode.EXT_001.getErrorCode())) {
              mostraPaginaCortesia(ex);
            }
            if (ex.code.equalsIgnoreCase(ErrorCode.SEC_129.getErrorCode())) {
              FingerprintPreferences.disableFingerprint(getActivity());
              loginbutton.setText(getResourceString(R.string.login_bottone_entra));
            }
            super.onError(e);
            getActivity().runOnUiThread(new LoginTimeoutResetRunnable(this));
          }
        });
  }

  /**
   * Stores the verification response; object must be an AutenticazioneLoginForte, because it is
   * cast without a check. Only an SmsOtpDialog moves on to the level 2 dialog, built from the old
   * one's numbers on the UI thread; for other dialogs only the response is stored.
   */
  public void gestisciOKVerifica(Object object, Dialog dialog) {
    loginViewModel.setVerificaResponse((AutenticazioneLoginForte) object);
    if (dialog instanceof SmsOtpDialog) {
      SmsOtpDialog smsDialog = (SmsOtpDialog) dialog;
      smsDialog.dismiss();
      getActivity().runOnUiThread(() -> {
        dialog.dismiss();
        generaPopupStep2Identitel(smsDialog);
      });
    }
  }

  /**
   * The throwable must be a ValidationException; its message is written into the matching OTP
   * dialog, and the keyboard is closed both through hideKeyboard and through Utils.
   */
  public void handleSecurityError(Dialog dialog, Throwable throwable) {
    hideKeyboard();
    ValidationException ex = (ValidationException) throwable;
    String message = ex.message;
    showErrorMessageSicurezza(dialog, message);
    Utils.dismissKeyboard(getActivity());
  }

  /**
   * Non-cancelable alert with the exception's message; OK only dismisses it.
   */
  public void mostraPaginaCortesia(ValidationException ex) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setMessage(ex.getMessage());
    builder.setPositiveButton(R.string.ok, DismissDialogListener.INSTANCE);
    Dialog dialog = builder.create();
    dialog.setCancelable(false);
    dialog.show();
  }

  /**
   * Builds the component with a ViewModelModule bound to this fragment and injects both fields
   * through the generated injector. isLoading is reset so that OTP broadcasts are processed again
   * on a new screen.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DaggerAppComponent.Builder componentBuilder = DaggerAppComponent.builder();
    componentBuilder.viewModelModule = new ViewModelModule(this);
    DaggerAppComponent component = componentBuilder.build();
    LoginFragment_MembersInjector.injectDataManager(this, component.dataManagerProvider.get());
    LoginFragment_MembersInjector.injectLoginViewModel(this, component.getLoginViewModel());
    dataManager.isLoading = false;
  }

  /*
   * Subscribers of the login and of the first rapporto's load. The callbacks they hand on reach
   * this screen through fragment.
   */
  public abstract class LoginCheckSubscriber extends BPSSubscriber<LoginResponse> {
    public final LoginFragment fragment = LoginFragment.this;

    public LoginCheckSubscriber(boolean hideLoaderOnCompleted) {
      super(LoginFragment.this, hideLoaderOnCompleted);
    }
  }

  public abstract class LoginRequestSubscriber extends BPSSubscriber<LoginResponse> {
    public final LoginFragment fragment = LoginFragment.this;

    public LoginRequestSubscriber(boolean hideLoaderOnCompleted) {
      super(LoginFragment.this, hideLoaderOnCompleted);
    }
  }

  /**
   * The only subscriber here that passes showLoaderOnStart and showMessageOnError;
   * effettuaChiamataCarta passes false for all three.
   */
  public abstract class CartaLoadSubscriber extends BPSSubscriber<DettaglioCartaResponse> {
    public final LoginFragment fragment = LoginFragment.this;

    public CartaLoadSubscriber(boolean showLoaderOnStart, boolean hideLoaderOnCompleted, boolean showMessageOnError) {
      super(LoginFragment.this, showLoaderOnStart, hideLoaderOnCompleted, showMessageOnError);
    }
  }

  /**
   * Used for the debit card balance, whose success goes straight to ApriHomeAction without loading
   * movements.
   */
  public abstract class HomeLoadSubscriber extends BPSSubscriber<DettaglioCartaDebitoResponse> {
    public final LoginFragment fragment = LoginFragment.this;

    public HomeLoadSubscriber(boolean hideLoaderOnCompleted) {
      super(LoginFragment.this, hideLoaderOnCompleted);
    }
  }

  public abstract class CartaPrepagataLoadSubscriber extends BPSSubscriber<DettaglioCartaPrepagataResponse> {
    public final LoginFragment fragment = LoginFragment.this;

    public CartaPrepagataLoadSubscriber(boolean hideLoaderOnCompleted) {
      super(LoginFragment.this, hideLoaderOnCompleted);
    }
  }

  public abstract class ContoLoadSubscriber extends BPSSubscriber<DettaglioContoResponse> {
    public final LoginFragment fragment = LoginFragment.this;

    public ContoLoadSubscriber(boolean hideLoaderOnCompleted) {
      super(LoginFragment.this, hideLoaderOnCompleted);
    }
  }

  /** Opens the home with the message of an error while loading: a ValidationException's own, else the error's. */
  public final void apriHomeConErrore(Throwable e) {
    apriHome(e instanceof ValidationException ? ((ValidationException) e).message : e.getMessage());
  }

  /**
   * Shared end point of the rapporto loading: with no rapporti NoRapportiRunnable runs on the UI
   * thread, otherwise gestisciApriHome decides between the configuration and the landing.
   */
  public final void apriHome(String messaggioAssente) {
    if (loginViewModel.isEmptyListaRapporti()) {
      getActivity().runOnUiThread(new NoRapportiRunnable(LoginFragment.this));
    } else {
      gestisciApriHome(messaggioAssente);
    }
  }

  /**
   * inizializzaConto provides the first rapporto to load, and setupConto routes it by type.
   */
  private void avviaChiamataPrimoConto() {
    Observable<SelectorLevel2Item> obs = loginViewModel.inizializzaConto();
    obs.subscribe(item -> setupConto(item));
  }

  /**
   * Loads the credit card balance and stores it through settaSaldoCarta; the next step goes to
   * MovimentiCartaAction with this subscriber and the item. On error the card data is cleared and
   * the home opens with the error text.
   */
  private void effettuaChiamataCarta(SelectorLevel2Item item) {
    Observable<DettaglioCartaResponse> dettaglioConto =
        loginViewModel.getSaldoCarta(item);
    dettaglioConto
        .subscribe(new CartaLoadSubscriber(false, false, false) {
          @Override
          public void onNext(DettaglioCartaResponse dettaglioCartaResponse) {
            Observable observable =
                loginViewModel.settaSaldoCarta(dettaglioCartaResponse);
            observable.subscribe(new MovimentiCartaAction(this, item));
          }

          @Override public void onError(Throwable e) {
            loginViewModel.clearDatiCarta();
            apriHomeConErrore(e);
          }
        });
  }

  /**
   * The debit card path stops after the balance: the stored result goes to ApriHomeAction instead
   * of a movements call.
   */
  private void effettuaChiamataCartaDebito(final SelectorLevel2Item item) {
    Observable<DettaglioCartaDebitoResponse> dettaglioConto =
        loginViewModel.getSaldoCartaDebito(item);
    dettaglioConto
        .subscribe(new HomeLoadSubscriber(false) {
          @Override
          public void onNext(DettaglioCartaDebitoResponse dettaglioCartaDebitoResponse) {
            Observable observable =
                loginViewModel.settaSaldoCartaDebito(dettaglioCartaDebitoResponse);
            observable.subscribe(new ApriHomeAction(this));
          }

          @Override public void onError(Throwable e) {
            loginViewModel.clearDatiCartaDebito();
            apriHomeConErrore(e);
          }
        });
  }

  /**
   * Same pattern as effettuaChiamataCarta for a prepaid card: balance, store, then
   * MovimentiCartaPrepagataAction; on error the prepaid data is cleared and the home opens with
   * the error.
   */
  private void effettuaChiamataCartaPrepagata(final SelectorLevel2Item item) {
    Observable<DettaglioCartaPrepagataResponse> dettaglioConto =
        loginViewModel.getSaldoCartaPrepagata(item);
    dettaglioConto
        .subscribe(new CartaPrepagataLoadSubscriber(false) {
          @Override
          public void onNext(DettaglioCartaPrepagataResponse response) {
            Observable obs = loginViewModel.settaSaldoCartaPrepagata(response);
            obs.subscribe(new MovimentiCartaPrepagataAction(this, item));
          }

          @Override public void onError(Throwable e) {
            loginViewModel.clearDatiCartaPrepagata();
            apriHomeConErrore(e);
          }
        });
  }

  /**
   * Account path: the balance is stored through settaSaldo and then handed to
   * MovimentiFirstPageAction with the item; on error the account data is cleared and the home
   * opens with the error.
   */
  private void effettuaChiamataConto(final SelectorLevel2Item item) {
    Observable<DettaglioContoResponse> dettaglioConto =
        loginViewModel.getSaldo(item);
    dettaglioConto
        .subscribe(new ContoLoadSubscriber(false) {
          @Override
          public void onNext(DettaglioContoResponse dettaglioContoResponse) {
            Observable observable =
                loginViewModel.settaSaldo(dettaglioContoResponse);
            observable.subscribe(new MovimentiFirstPageAction(this, item));
          }

          @Override public void onError(Throwable e) {
            loginViewModel.clearDatiConto();
            apriHomeConErrore(e);
          }
        });
  }

  /**
   * Results arrive on the main thread; the card movements are stored and the home opens with no
   * message. On error the card data is cleared and the error text is shown instead.
   */
  public final void effettuaChiamataMovimentiCarta(final SelectorLevel2Item item) {
    Observable<MovimentiCartaResponse> movimenti =
        loginViewModel.getMovimentiCarta(item);
    movimenti.observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BPSSubscriber<MovimentiCartaResponse>(this, false) {
          @Override public void onNext(MovimentiCartaResponse resp) {
            loginViewModel.recuperaListaMovimentiCarta(resp);
            apriHome(null);
          }

          @Override public void onError(Throwable e) {
            loginViewModel.clearDatiCarta();
            apriHomeConErrore(e);
          }
        });
  }

  /**
   * Prepaid counterpart of effettuaChiamataMovimentiCarta, storing and clearing the prepaid data.
   */
  public final void effettuaChiamataMovimentiCartaPrepagata(final SelectorLevel2Item item) {
    Observable<MovimentiCartaPrepagataResponse> movimenti =
        loginViewModel.getMovimentiCartaPrepagata(item);
    movimenti.observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BPSSubscriber<MovimentiCartaPrepagataResponse>(this, false) {
          @Override public void onNext(MovimentiCartaPrepagataResponse resp) {
            loginViewModel.recuperaListaMovimentiCartaPrepagata(resp);
            apriHome(null);
          }

          @Override public void onError(Throwable e) {
            loginViewModel.clearDatiCartaPrepagata();
            apriHomeConErrore(e);
          }
        });
  }

  /**
   * Account counterpart: stores the first movements page, or clears the account data on error,
   * then opens the home.
   */
  public final void effettuaChiamataMovimentiConto(final SelectorLevel2Item item) {
    Observable<MovimentiContoResponse> movimenti =
        loginViewModel.getMovimenti(item);
    movimenti.observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BPSSubscriber<MovimentiContoResponse>(this, false) {
          @Override public void onNext(MovimentiContoResponse resp) {
            loginViewModel.recuperaListaMovimenti(resp);
            apriHome(null);
          }

          @Override public void onError(Throwable e) {
            loginViewModel.clearDatiConto();
            apriHomeConErrore(e);
          }
        });
  }

  /**
   * Runs after a plain login or a confirmed strong login. It records the phone permission and
   * loads the user, then starts three calls that run independently: language, notices and
   * services. Only the services call continues the flow, into holiday dates and the list chain;
   * its error, or the user call's error, ends the flow with the progress hidden.
   */
  private void effettuaLogin() {
    showProgressDialogThreadUI(true);
    boolean permissionGranted =
        ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_PHONE_STATE")
            == PackageManager.PERMISSION_GRANTED;
    loginViewModel.setChekPhonePermission(permissionGranted);
    loginViewModel.richiamaUtente()
        .subscribe(new BPSSubscriber<UtenteResponse>(this, false) {
          @Override
          public void onNext(UtenteResponse utenteResponse) {
            loginViewModel.registraUtente(utenteResponse);
            loginViewModel.richiamaLingua()
                .subscribe(new BPSSubscriber<LinguaPreferita>(LoginFragment.this, false) {
                  @Override
                  public void onNext(LinguaPreferita linguaPreferita) {
                    String linguaCall = linguaPreferita.getLingua();
                    // With no language saved on the server, the device language is applied and
                    // saved, mapped it to ITA and en to ENG; other codes are sent unchanged. The
                    // save's result is ignored.
                    if (linguaCall == null) {
                      ((LoginActivity) getActivity()).forceLanguageDispositivo();
                      LinguaPreferita linguaPreferita1;
                      linguaPreferita1 = new LinguaPreferita();
                      String linguaDispositivo2 =
                          ((LoginActivity) getActivity()).getLanguageDispositivo();
                      linguaDispositivo2 =
                          linguaDispositivo2.equals("it") ? "ITA" : linguaDispositivo2;
                      linguaDispositivo2 =
                          linguaDispositivo2.equals("en") ? "ENG" : linguaDispositivo2;
                      linguaPreferita1.setLingua(linguaDispositivo2);
                      loginViewModel.setLinguaPreferita(linguaPreferita1)
                          .subscribe(new BPSSubscriber(LoginFragment.this, false) {
                            @Override
                            public void onNext(Object response) {
                            }
                          });
                    } else {
                      // A saved language is kept locally and applied after the reverse mapping,
                      // ITA to it and ENG to en.
                      loginViewModel.registraLinguaDataManager(linguaCall);
                      linguaCall = linguaCall.equals("ITA") ? "it" : linguaCall;
                      linguaCall = linguaCall.equals("ENG") ? "en" : linguaCall;
                      ((LoginActivity) getActivity()).forceLanguageCustom(linguaCall);
                    }
                  }

                  @Override
                  public void onError(final Throwable e) {
                    ((LoginActivity) getActivity()).forceLanguageDispositivo();
                  }
                });

            loginViewModel.richiamaInformative()
                .subscribe(new BPSSubscriber<InformativeResponse>(LoginFragment.this, false) {
                  @Override
                  public void onNext(InformativeResponse response) {
                    loginViewModel.registraInformative(response.getInformative());
                  }

                  @Override
                  public void onError(@NotNull Throwable e) {
                    // A failure to load the notices is only logged and does not stop the login.
                    Logger.error("Error while loading informative.", e);
                  }
                });

            loginViewModel.richiamaServizi()
                .subscribe(new BPSSubscriber<ServiziResponse>(LoginFragment.this, false) {
                  @Override
                  public void onError(final Throwable e) {
                    super.onError(e);
                    hideProgressDialogThreadUI(true);
                  }

                  @Override
                  public void onNext(ServiziResponse serviziResponse) {
                    loginViewModel.registraServizi(serviziResponse);
                    richiamaListaDateFestive();
                  }
                });
          }

          @Override
          public void onError(Throwable e) {
            super.onError(e);
            hideProgressDialogThreadUI(true);
          }
        });
  }

  /**
   * Fetches the strong authentication type and stores it in both dataManager, read by
   * gestioneVasco, and the view model, read by the other steps. IDENTITEL goes straight to
   * goToSecondStep. VASCO first calls verifica, which reaches goToSecondStep after storing the
   * response. Any other type shows no dialog.
   */
  private void effettuaLoginForte() {
    showProgressDialogThreadUI();
    Observable<TipoAutenticazioneResponse> tipiAutenticazione =
        loginViewModel.richieditipoAutenticazione();
    tipiAutenticazione.observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BPSSubscriber<TipoAutenticazioneResponse>(this, true) {
          @Override public void onNext(TipoAutenticazioneResponse s) {
            dataManager.authTypeResponse = s;
            loginViewModel.setTipoAutenticazioneResponse(s);
            String tipoAutenticazione = s.getModAuth()
                .toString();
            if ("IDENTITEL".equalsIgnoreCase(tipoAutenticazione)) {
              goToSecondStep();
            } else if ("VASCO".equalsIgnoreCase(tipoAutenticazione)) {
              verifica();
            }
          }
        });
  }

  private void evaluateAndSetupCartaContoOnly() {
    loginViewModel.evaluateAndSetupCartaContoOnly();
  }

  /**
   * VASCO requests carry only the flag; every other type sends the SMS code wrapped in
   * AutenticazioneSms.
   */
  private AutenticazioneLoginForteRequest generaAutenticazioneLoginForte(
      String codiceConferma
  ) {
    AutenticazioneLoginForteRequest autenticazioneLoginForte = null;
    String tipoAutenticazione =
        loginViewModel.getTipoAutenticazioneResponse()
            .getModAuth()
            .toString();
    if ("VASCO".equalsIgnoreCase(tipoAutenticazione)) {
      autenticazioneLoginForte =
          new AutenticazioneLoginForteRequest(true, null);
    } else {
      autenticazioneLoginForte =
          new AutenticazioneLoginForteRequest(false,
              new AutenticazioneSms(codiceConferma)
          );
    }
    return autenticazioneLoginForte;
  }

  /**
   * Subscriber for an SMS request: success goes to gestisciOKVerifica with the dialog that asked,
   * and failure gets the default handling plus the progress hidden.
   */
  private BPSSubscriber generaSubscriberVerifica(final Dialog d) {
    return new BPSSubscriber<AutenticazioneLoginForte>(this, true) {
      @Override
      public void onError(Throwable e) {
        super.onError(e);
        hideProgressDialogThreadUI();
      }

      @Override
      public void onNext(
          AutenticazioneLoginForte autenticazioneLoginForte) {
        gestisciOKVerifica(autenticazioneLoginForte, d);
      }
    };
  }

  /**
   * true means a returning user: the registered header shows and the username field is hidden, so
   * onResume gives focus to the password field instead.
   */
  private void hideUsername(boolean isInizializzato) {
    benvenutoNonSalvato.setVisibility(isInizializzato ? View.GONE : View.VISIBLE);
    intestazioneLoginRegistrata.setVisibility(isInizializzato ? View.VISIBLE : View.GONE);
    userET.setVisibility(isInizializzato ? View.GONE : View.VISIBLE);
  }

  /**
   * Compares the text's drawn width with the view's measured width; equality counts as too large.
   * Before layout the measured width is 0, so any text, even an empty one of width 0, returns
   * true.
   */
  private boolean isTooLarge(TextView text, String newText) {
    float textWidth = text.getPaint()
        .measureText(newText);
    return (textWidth >= text.getMeasuredWidth());
  }

  /**
   * The checks are independent ifs, so an unmatched dialog type leaves the previous confirmation
   * code in place.
   */
  private void recuperaCodiceConferma(final Dialog dialog) {
    if (dialog instanceof OtpActionSheetDialog) {
      final OtpActionSheetDialog actionSheetDialog = (OtpActionSheetDialog) dialog;
      loginViewModel.setCodiceConferma(actionSheetDialog.getOtpCode());
    }
    if (dialog instanceof OtpDialog) {
      final OtpDialog otpDialog = (OtpDialog) dialog;
      loginViewModel.setCodiceConferma(otpDialog.getOtpCode());
    }
    if (dialog instanceof HardwareOtpDialog) {
      final HardwareOtpDialog otpDialog = (HardwareOtpDialog) dialog;
      loginViewModel.setCodiceConferma(otpDialog.getOtpCode());
    }
    if (dialog instanceof SmsOtpActionSheetDialog) {
      final SmsOtpActionSheetDialog actionSheetDialog = (SmsOtpActionSheetDialog) dialog;
      loginViewModel.setCodiceConferma(actionSheetDialog.getOtpCode());
    }
    if (dialog instanceof SmsOtpDialog) {
      final SmsOtpDialog actionSheetDialog = (SmsOtpDialog) dialog;
      loginViewModel.setCodiceConferma(actionSheetDialog.getOtpCode());
    }
  }

  /**
   * The old receiver is dropped first so that no two receivers forward the same OTP. The receiver
   * only hands the extra to the view model, whose LiveData calls onBroadcastReceived while the
   * view is alive. From Android 13 it is registered as not exported; before that the sender must
   * hold the app's OTP permission.
   */
  private void registraReceiver() {
    deregistraReceiver();
    broadcastReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        String otp = intent.getStringExtra("otp");
        Logger.printDebug("Broadcast received: otp", this);
        loginViewModel.onOtpBroadcastReceived(otp);
      }
    };
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      requireActivity().registerReceiver(
          broadcastReceiver, new IntentFilter("it.popso.SCRIGNOapp.OTP"), Context.RECEIVER_NOT_EXPORTED);
    } else {
      requireActivity().registerReceiver(
          broadcastReceiver, new IntentFilter("it.popso.SCRIGNOapp.OTP"), "it.popso.SCRIGNOapp.permission.OTP", null);
    }
  }

  /**
   * Each list step in this chain calls the next one on success, on error, and when its feature is
   * disabled, so a failed or disabled list is skipped: conti, carte, debit cards, prepaid cards,
   * then avviaDettaglioRapporto.
   */
  private void richiamaCarte() {
    if (loginViewModel.isCarteEnabled()) {
      loginViewModel.richiamaListaCarte()
          .subscribe(new BPSSubscriber<ListaCarteResponse>(this, false) {
            @Override
            public void onNext(ListaCarteResponse listaCarteResponse) {
              loginViewModel.registraListaCarte(listaCarteResponse);
              richiamaCarteDebito();
            }

            @Override public void onError(Throwable e) {
              richiamaCarteDebito();
            }
          });
    } else {
      richiamaCarteDebito();
    }
  }

  private void richiamaCarteDebito() {
    if (loginViewModel.isCarteDebitoEnabled()) {
      loginViewModel.richiamaListaCarteDebito()
          .subscribe(new BPSSubscriber<ListaCarteDebitoResponse>(this, false) {
            @Override
            public void onNext(ListaCarteDebitoResponse listaCarteResponse) {
              loginViewModel.registraListaCarteDebito(listaCarteResponse);
              richiamaCartePrepagate();
            }

            @Override public void onError(Throwable e) {
              richiamaCartePrepagate();
            }
          });
    } else {
      richiamaCartePrepagate();
    }
  }

  /**
   * Last list: success or the disabled case also runs evaluateAndSetupCartaContoOnly after
   * avviaDettaglioRapporto, while the error case runs only avviaDettaglioRapporto.
   */
  private void richiamaCartePrepagate() {
    if (loginViewModel.isCartePrepagateEnabled()) {
      loginViewModel.richiamaListaCartePrepagate()
          .subscribe(new BPSSubscriber<ListaCartePrepagateResponse>(this, false) {
            @Override
            public void onNext(ListaCartePrepagateResponse listaCarteResponse) {
              loginViewModel.registraListaCartePrepagate(listaCarteResponse);
              avviaDettaglioRapporto();
              evaluateAndSetupCartaContoOnly();
            }

            @Override public void onError(Throwable e) {
              avviaDettaglioRapporto();
            }
          });
    } else {
      avviaDettaglioRapporto();
      evaluateAndSetupCartaContoOnly();
    }
  }

  private void richiamaConti() {
    if (loginViewModel.isContiEnabled()) {
      loginViewModel.richiamaListaConti()
          .subscribe(new BPSSubscriber<ListaContiResponse>(this, false) {
            @Override
            public void onNext(ListaContiResponse listaContiResponse) {
              loginViewModel.registraConti(listaContiResponse);
              richiamaCarte();
            }

            @Override public void onError(Throwable e) {
              richiamaCarte();
            }
          });
    } else {
      richiamaCarte();
    }
  }

  /**
   * The holiday dates are stored in dataManager.selectedIds; loading continues with the accounts
   * whether or not this call succeeds.
   */
  private void richiamaListaDateFestive() {
    loginViewModel.richiamaListaDateFestive()
        .subscribe(new BPSSubscriber<DataFestiva>(this, false) {
          @Override public void onNext(DataFestiva l) {
            dataManager.selectedIds = l.getDataFestiva();
            richiamaConti();
          }

          @Override public void onError(Throwable e) {
            richiamaConti();
          }
        });
  }

  /**
   * Routes the selected rapporto by comparing its type's description with each known type:
   * account, credit, debit, prepaid. An item of any other type starts no further call.
   */
  private void setupConto(SelectorLevel2Item item) {
    loginViewModel.selezionaItem(item)
        .subscribe(new Action1<SelectorLevel2Item>() {
          @Override public void call(SelectorLevel2Item item) {
            if (item.getTipo()
                .getDescription()
                .equals(SelectorLevel2ItemType.CONTO.getDescription())) {
              effettuaChiamataConto(item);
            } else if (item.getTipo()
                .getDescription()
                .equals(SelectorLevel2ItemType.CARTA.getDescription())) {
              effettuaChiamataCarta(item);
            } else if (item.getTipo()
                .getDescription()
                .equals(SelectorLevel2ItemType.CARTA_DEBITO.getDescription())) {
              effettuaChiamataCartaDebito(item);
            } else if (item.getTipo()
                .getDescription()
                .equals(SelectorLevel2ItemType.CARTA_PREPAGATA.getDescription())) {
              effettuaChiamataCartaPrepagata(item);
            }
          }
        });
  }

  /**
   * Writes the message into whichever OTP dialog type is open; any other Dialog is ignored.
   */
  private void showErrorMessageSicurezza(Dialog dialog, String message) {
    if (dialog instanceof OtpActionSheetDialog) {
      ((OtpActionSheetDialog) dialog).showErrorMessage(message);
    } else if (dialog instanceof SmsOtpDialog) {
      ((SmsOtpDialog) dialog).showErrorMessage(message);
    } else if (dialog instanceof OtpDialog) {
      ((OtpDialog) dialog).showErrorMessage(message);
    } else if (dialog instanceof HardwareOtpDialog) {
      ((HardwareOtpDialog) dialog).showErrorMessage(message);
    } else if (dialog instanceof SmsOtpActionSheetDialog) {
      ((SmsOtpActionSheetDialog) dialog).showErrorMessage(message);
    }
  }

  /**
   * The checks run in order: no verification response asks for an SMS request first, then the
   * trimmed code must be exactly 6 characters. Example: " 12345 " trims to length 5 and gets the
   * missing-code message. On failure the message is shown in the dialog and false is returned.
   */
  private boolean validate(Dialog dialog) {
    boolean validForm = true;
    String messaggio = "";
    AutenticazioneLoginForte verificaResponse = loginViewModel.getVerificaResponse();
    if (verificaResponse == null) {
      messaggio = getResources().getString(R.string.dispositive_sms_text);
      validForm = false;
    } else if (loginViewModel.getCodiceConferma()
        .trim()
        .length() != 6) {
      messaggio = getResources().getString(R.string.dispositive_sms_norichiesta_senza_codice);
      validForm = false;
    } else if ("".equalsIgnoreCase(loginViewModel.getCodiceConferma())) {
      messaggio = getResources().getString(R.string.dispositive_sms_text_errore);
      validForm = false;
    }
    if (!validForm) {
      showErrorMessageSicurezza(dialog, messaggio);
    }
    return validForm;
  }

  /**
   * Clears the error shown in whichever OTP dialog type is open; other dialogs are left as they
   * are.
   */
  public void clearErrorMessageSicurezza(Dialog dialog) {
    if (dialog instanceof OtpActionSheetDialog) {
      ((OtpActionSheetDialog) dialog).clearErrors();
    } else if (dialog instanceof HardwareOtpDialog) {
      ((HardwareOtpDialog) dialog).clearErrors();
    } else if (dialog instanceof OtpDialog) {
      ((OtpDialog) dialog).clearErrors();
    } else if (dialog instanceof SmsOtpActionSheetDialog) {
      ((SmsOtpActionSheetDialog) dialog).clearErrors();
    } else if (dialog instanceof SmsOtpDialog) {
      ((SmsOtpDialog) dialog).clearErrors();
    }
  }

  /**
   * Empties the password field only when b is true.
   */
  public void clearPassword(boolean b) {
    if (b) {
      pwdET.setText("");
    }
  }

  /**
   * Confirms strong login with the code typed in the dialog. The request's first flag is true only
   * for VASCO. On success isLoading is set, so later OTP broadcasts no longer replace the code or
   * hide dialogs, and the dialog closes before effettuaLogin. Errors skip the default handling and
   * go to gestioneKOLoginForte, which picks the message per dialog.
   */
  public void effettuaChiamata(final Dialog dialog) {
    recuperaCodiceConferma(dialog);
    boolean validForm = validate(dialog);
    if (validForm) {
      showProgressDialogThreadUI();
      BPSSubscriber<LoginForteResponse> subscriber =
          new BPSSubscriber<LoginForteResponse>(this, true) {
            @Override
            public void onNext(LoginForteResponse loginForteResponse) {
              dataManager.isLoading = true;
              dialog.dismiss();
              effettuaLogin();
              Utils.dismissKeyboard(getActivity());
            }

            @Override
            public void onError(Throwable e) {
              if (hideLoaderOnCompleted) {
                fragment.hideProgressDialogThreadUI();
              }
              gestioneKOLoginForte(fragment, e, dialog);
            }
          };
      loginViewModel.effettuaLoginForte(new ConfermaBlocco(loginViewModel.getTipoAutenticazioneResponse()
              .getModAuth()
              .getCode()
              .equalsIgnoreCase("VASCO"),
          new ConfermaBloccoCanale(loginViewModel.getCodiceConferma()))
      )
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(subscriber);
    }
  }

  /**
   * Same confirmation as effettuaChiamata, but with the code already stored by
   * onBroadcastReceived, with no validation and no dialog to close; errors get the default
   * handling.
   */
  public void effettuaLoginConOtp() {
    BPSSubscriber<LoginForteResponse> subscriber =
        new BPSSubscriber<LoginForteResponse>(this, true, true) {
          @Override
          public void onNext(LoginForteResponse loginForteResponse) {
            dataManager.isLoading = true;
            effettuaLogin();
            Utils.dismissKeyboard(getActivity());
          }

          @Override
          public void onError(@NotNull Throwable e) {
            super.onError(e);
            if (hideLoaderOnCompleted) {
              fragment.hideProgressDialogThreadUI();
            }
          }
        };
    loginViewModel.effettuaLoginForte(new ConfermaBlocco(loginViewModel.getTipoAutenticazioneResponse()
            .getModAuth()
            .getCode()
            .equalsIgnoreCase("VASCO"),
        new ConfermaBloccoCanale(loginViewModel.getCodiceConferma()))
    )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(subscriber);
  }

  @Override public String getTagText() {
    return null;
  }

  /**
   * IDENTITEL with exactly two numbers opens the two-number dialog; any other count uses the
   * single-number sheet with the first number. VASCO goes to gestioneVasco, which by then has the
   * verification response from verifica.
   */
  public void goToSecondStep() {
    Utils.dismissKeyboard(getActivity());
    String tipoAutenticazione =
        loginViewModel.getTipoAutenticazioneResponse()
            .getModAuth()
            .toString();
    if ("IDENTITEL".equalsIgnoreCase(tipoAutenticazione)) {
      if (loginViewModel.getTipoAutenticazioneResponse()
          .getNumeriTelefono()
          .size() == 2) {
        gestioneIdentitelDoppioNumero();
      } else {
        gestioneIdentitelSingoloNumero();
      }
    } else if (loginViewModel.getTipoAutenticazioneResponse()
        .getModAuth()
        .toString()
        .equalsIgnoreCase("VASCO")) {
      gestioneVasco();
    }
  }

  /**
   * True only while the fragment is attached, visible and not being removed or detached.
   */
  public boolean isFragmentUIActive() {
    return isVisible() && isAdded() && !isDetached() && !isRemoving();
  }

  /**
   * The fingerprint dialog opens only when the hardware is present with a finger enrolled,
   * fingerprint login is enabled, READ_PHONE_STATE is granted, a username is saved and the
   * password is empty. Otherwise the button is disabled against double taps and the normal login
   * runs, which enables it again.
   */
  @OnClick(R.id.login) public void loginButtonTap() {
    final UserObject currentUser = loginViewModel.retrieveUserObject();
    if (Reprint.isHardwarePresent()
        && Reprint.hasFingerprintRegistered()
        && FingerprintPreferences.isFingerprintEnabled(getActivity())
        && ContextCompat.checkSelfPermission(
        getActivity(), "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
        && (currentUser != null
        && currentUser.getUsername() != null
        && !"".equalsIgnoreCase(currentUser.getUsername()))
        && pwdET.getText()
        .toString()
        .equals("")) {
      DialogFragment fff = new FingerprintDialog();
      hideKeyboard();
      fff.setCancelable(false);
      fff.show(getFragmentManager(), "FINGERPRINT_DIALOG_NAME");
    } else {
      (loginbutton).setClickable(false);
      loginCall();
    }
  }

  /**
   * Once the map has been opened before, the branch screen shows at once; otherwise
   * MapOpenRunnable is posted 700 ms later on a new Handler.
   */
  @OnClick(R.id.login_mappa_zalronex) @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public void mapButtonTap() {
    loginViewModel.setFirstAccessZalronex();
    final LoginActivity loginActivity = (LoginActivity) getActivity();
    final ZalronexFragment zalronexFragment = ZalronexFragment.newInstance();
    Handler handler = new Handler();
    if (loginViewModel.isMapOpened()) {
      loginActivity.showFilialeFragment(zalronexFragment);
    } else {
      handler.postDelayed(
          new MapOpenRunnable(LoginFragment.this, loginActivity, zalronexFragment), 700);
    }
  }

  /**
   * Sends the whole task to the background instead of leaving the login screen, and returns true
   * to consume the event.
   */
  @Override public boolean onBackPressed() {
    getActivity().moveTaskToBack(true);
    return true;
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_login, container, false);
    ButterKnife.bind(this, view);
    // Observed with the view's lifecycle, so OTPs stop reaching onBroadcastReceived once the view
    // is destroyed.
    loginViewModel.getOtpBroadcastLiveData()
        .observe(getViewLifecycleOwner(), otp -> onBroadcastReceived(otp));
    initView();
    pwdET.setOnEditorActionListener(new LoginEditorActionListener(this));
    pwdET.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }

      // Only when fingerprint login is fully usable, this swaps the button label for an edit
      // starting at 0. Text left non-empty shows the normal label, and text emptied shows the
      // fingerprint label. Example: typing into an empty field gives start 0 and length 1, so the
      // normal label; deleting the last character gives length 0, so the fingerprint label; edits
      // further along leave the label as it is.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        final UserObject currentUser = loginViewModel.retrieveUserObject();
        if (Reprint.isHardwarePresent()
            && Reprint.hasFingerprintRegistered()
            && FingerprintPreferences.isFingerprintEnabled(getActivity())
            && (currentUser != null
            && currentUser.getUsername() != null
            && !"".equalsIgnoreCase(currentUser.getUsername()))
            && ContextCompat.checkSelfPermission(
            getActivity(), "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
          if (start == 0 && s.length() > 0) {
            loginbutton.setText(getResourceString(R.string.login_bottone_entra));
          } else if (start == 0 && s.length() == 0) {
            loginbutton.setText(getResourceString(R.string.login_button_fingerprint));
          }
        }
      }
    });
    mContext = getContext();

    final UserObject user = loginViewModel.retrieveUserObject();

    // The activity's intent must carry extras, because getExtras() is dereferenced directly. A
    // LOGOUT extra set to true skips the automatic fingerprint prompt.
    if (!getActivity().getIntent()
        .getExtras()
        .getBoolean("LOGOUT", false)) {

      if (Reprint.isHardwarePresent() && Reprint.hasFingerprintRegistered()
          && FingerprintPreferences.isFingerprintEnabled(getActivity())
          && user != null && user.getUsername() != null
          && !"".equalsIgnoreCase(user.getUsername())
          && ContextCompat.checkSelfPermission(
          getActivity(), "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
        fingerprintdialog = new FingerprintDialog();
        fingerprintdialog.setCancelable(false);
        fingerprintdialog.show(getFragmentManager(), "FINGERPRINT_DIALOG_NAME");
      }
    }

    // The WebView is created only to read the default user agent sent with the login calls.
    WebView wv = new WebView(mContext);
    userAgent = wv.getSettings()
        .getUserAgentString();

    return view;
  }

  @Override public void onDestroy() {
    super.onDestroy();   deregistraReceiver();
  }

  /**
   * Saves the typed username for onResume and closes the automatic fingerprint dialog so it is not
   * left over the paused screen.
   */
  @Override public void onPause() {
    super.onPause();
    username = userET.getText()
        .toString();
    if (fingerprintdialog != null) {
      fingerprintdialog.dismiss();
    }
  }

  /**
   * Applies the device language and restores the username. The password is cleared through
   * ClearPasswordAction. The normal label comes back whenever fingerprint login is not usable.
   * Focus goes to the password field when the username field is hidden.
   */
  @Override public void onResume() {
    super.onResume();
    ((LoginActivity) requireActivity()).forceLanguageDispositivo();
    userET.setText(username);
    loginViewModel.clearPassword()
        .subscribe(new ClearPasswordAction(this));
    if (!Reprint.isHardwarePresent()
        || !Reprint.hasFingerprintRegistered()
        || !FingerprintPreferences.isFingerprintEnabled(getActivity())
        || ContextCompat.checkSelfPermission(
        getActivity(), "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
      loginbutton.setText(getResourceString(R.string.login_bottone_entra));
    }
    View focusReq = userET.getVisibility() != View.VISIBLE ? pwdET : userET;
    focusReq.requestFocus();
  }

  /**
   * Asks the server to verify strong login, sending the SMS code for non-VASCO types. Success goes
   * to gestisciOKVerifica with the same dialog.
   */
  public void riceviSMS(final Dialog dialog, String codiceConferma) {
    BPSSubscriber subscriber = generaSubscriberVerifica(dialog);
    AutenticazioneLoginForteRequest autenticazioneLoginForte =
        generaAutenticazioneLoginForte(codiceConferma);
    showProgressDialogThreadUI();
    loginViewModel.verificaLoginForte(autenticazioneLoginForte)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(subscriber);
  }

  /**
   * Starts strong login verification before any dialog, with the VASCO flag and no SMS code for
   * either type. The response is stored for validate and apriIdentitel, then goToSecondStep opens
   * the dialogs.
   */
  public void verifica() {
    BPSSubscriber<AutenticazioneLoginForte> subscriber =
        new BPSSubscriber<AutenticazioneLoginForte>(this, true) {
          @Override
          public void onError(Throwable e) {
            super.onError(e);
            hideProgressDialogThreadUI();
          }

          @Override public void onNext(AutenticazioneLoginForte s) {
            loginViewModel.setVerificaResponse(s);
            goToSecondStep();
          }
        };
    String tipoAutenticazione =
        loginViewModel.getTipoAutenticazioneResponse()
            .getModAuth()
            .toString();
    AutenticazioneLoginForteRequest autenticazioneLoginForte = null;
    if ("VASCO".equalsIgnoreCase(tipoAutenticazione)) {
      autenticazioneLoginForte = new AutenticazioneLoginForteRequest(true, null);
    } else {
      autenticazioneLoginForte = new AutenticazioneLoginForteRequest(false, null);
    }
    showProgressDialogThreadUI();
    loginViewModel.verificaLoginForte(autenticazioneLoginForte)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(subscriber);
  }

  @Override public void willShow(boolean b) {
  }
}
