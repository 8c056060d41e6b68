/*
 * Drives the review step of a payment-style operation and then turns the same screen into its
 * success or failure result. onCreateView reads a Risultato from the arguments, loads its values,
 * transaction id, URI and auth-type response into riepilogoDispositivaViewModel, and initView
 * turns the values into key/value rows. The execute button routes, by auth mode and by the
 * statoAuth of the first two ModalitaAutenticazione entries, to an OTP dialog, an action sheet, a
 * wizard, or an external app whose OTP comes back as a broadcast. Request outcomes end in
 * gestioneOK or gestioneKO, which set the view model's third-step flag that back() and
 * manageRipeti branch on. lastTransactionRequestID and abortTransaction flag a repeated submit of
 * one transaction id, and UserSession keeps the open dialogs so the broadcast path can hide them.
 */
package it.bps.scrigno.features.common;

import androidx.appcompat.app.AlertDialog;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.entities.AutenticazioneFirma;
import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.ModalitaAutenticazione;
import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.Risultato;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.features.bonifico.RiepilogoBonificoFragment;
import it.bps.scrigno.features.bonifico.RiepilogoBonificoInstantFragment;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.FeatureView;
import it.bps.scrigno.helpers.features.ProperBPSSubscriber;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.RiepilogoDispositivaAddInRubricaItemRow;
import it.bps.scrigno.helpers.ui.RiepilogoDispositivaItemAdaptiveRow;
import it.bps.scrigno.helpers.ui.RiepilogoDispositivaItemRow;
import it.bps.scrigno.helpers.ui.aosv.ObservableScrollView;
import it.bps.scrigno.helpers.ui.tooltip.ToolTipLayout;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.solsavan.RiepilogoRicaricaCarta;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

import app.features.dispositiva.AuthenticationCallback;
import app.features.dispositiva.CallbackClearAndCall;
import app.features.dispositiva.CallbackEffettuaChiamata;
import app.features.dispositiva.ConfirmCallAction;
import app.features.dispositiva.ConfirmIdentityAction;
import app.features.dispositiva.DispositivaCompletedTask;
import app.features.dispositiva.DispositivaResultTask;
import app.features.dispositiva.HwActionSheetClickListener;
import app.features.dispositiva.SecurityConfirmCallback;
import app.features.dispositiva.VascoAppCallback;
import app.features.dispositiva.EffettuaChiamataCallback;
import app.features.dispositiva.RetryCallCallback;
import app.features.dispositiva.ScrollPagareRunnable;
import app.features.dispositiva.ScrollToDisposizioneTask;
import app.features.dispositiva.SecurityRetryCallback;
import app.features.dispositiva.ShowAppToAppPopupRunnable;
import app.features.dispositiva.ShowAppToAppPopupTask;
import app.features.dispositiva.ShowErrorDelayedRunnable;
import app.features.dispositiva.ShowErrorRunnable;
import app.features.dispositiva.ShowHwActionSheetClickListener;
import app.features.dispositiva.ShowPaymentDialogTask;
import app.features.dispositiva.ShowSecurityErrorTask;
import app.features.dispositiva.ShowSwActionSheetClickListener;
import app.features.dispositiva.SwActionSheetClickListener;
import app.features.dispositiva.VascoAuthenticationCallback;
import app.features.dispositiva.VascoAuthCallback;
import app.features.dispositiva.VascoAuthRetryCallback;
import app.features.dispositiva.VerifyIdentitelCallback;
import app.features.dispositiva.OpenVascoCallback;
import app.auth.flow.AuthFlowLauncher;
import app.data.UserSession;
import app.auth.dialog.HardwareOtpDialog;
import app.auth.dialog.StepsPagerAdapterNoApp;
import app.auth.dialog.OtpActionSheetDialog;
import app.auth.dialog.SmsOtpActionSheetDialog;
import app.auth.dialog.OtpDialog;
import app.auth.dialog.OtpWizardDialog;
import app.auth.dialog.SignatureActionSheetDialog;
import app.auth.dialog.SmsOtpDialog;
import app.auth.dialog.StepsPagerAdapterApp;
import app.auth.dialog.WizardDialog;
import app.auth.dialog.DispositivePagerAdapter;
import app.core.beneficiario.detail.ValidationException;
import app.core.util.TextSpanFormatter;
import app.log.Logger;

public abstract class RiepilogoDispositivaFragment extends AddInRubricaConfirmationFragment {
  public static final String ERRORDUBBIACODE = "DUB 001";
  /**
   * checkWrongCode matches this code and the next one without regard to case. For IDENTITEL those
   * codes keep the auth dialog open with an inline message instead of switching to the failure
   * screen.
   */
  public static final String ERRORWRONGCODE = "SEC306";
  public static final String ERRORWRONGCODEUSAGETTA = "SEC315";
  /**
   * Argument key for the Risultato. onCreateView reads it without a null check and calls methods
   * on it, so every instance must be created with this argument.
   */
  public static final String DATI_RIEPILOGO_DISPOSITIVE = "dati_riepilogo";
  /**
   * Boolean argument, false by default. When true and no contact-to-add exists, initView calls
   * showPreautorizzatoInfoMessage(true).
   */
  public static final String KEY_BF_SELECTED = "it.bps.scrigno.features.common.KEY_BF_SELECTED";
  /**
   * Optional string argument read in onCreate into mHeaderInfoMessage. A non-empty value makes
   * initHeaderInfoMessage put an info box at the top of containerKeyValue.
   */
  public static final String KEY_HEADER_INFO_MESSAGE = "it.bps.scrigno.features.common.KEY_HEADER_INFO_MESSAGE";
  /**
   * Saved-state key for isThirdStep. After recreation on the result screen, onResume then does not
   * flag the activity as being in the review step again.
   */
  public static final String KEY_SAVED_BUNDLE_IS_FROM_THIRD_STEP = "it.bps.scrigno.features.common.KEY_SAVED_BUNDLE_IS_FROM_THIRD_STEP";
  /**
   * ButterKnife binds these views in onCreateView. They are null before that, so any method that
   * touches them must run after the view is created.
   */
  @BindView(R.id.ricarica_button_box_esito) public ViewGroup containerBottoniEsito;
  @BindView(R.id.layout_ricarica_feedback) public ViewGroup containerFeedback;
  @BindView(R.id.layout_ricarica_feedback_negativo) public ViewGroup containerFeedbackNegativo;
  @BindView(R.id.container_ricarica_key_values) public ViewGroup containerKeyValue;
  @BindView(R.id.ricarica_button_esegui) public BPSTextButton bottoneEsegui;
  @BindView(R.id.ricarica_condividi_btn) public BPSTextButton bottoneCondividi;
  @BindView(R.id.ricarica_veloci_btn) public BPSTextButton operazioniVelociButton;
  @BindView(R.id.ricarica_ripeti_btn) public BPSTextButton ripetiButton;
  @BindView(R.id.riepilogo_ricarica_text_feedback) public BPSTextView feedbackText;
  @BindView(R.id.riepilogo_ricarica_text_feedback_negativo) public BPSTextView feedbackTextNegativo;
  @BindView(R.id.scroll_riepilogo) public ObservableScrollView scrollView;
  @BindView(R.id.tv_titolo_riepilogo_ricarica_carta) public BPSTextView tvTitoloRiepilogoRicaricaCarta;
  @BindView(R.id.simbolo_img_feedback_negative) public ImageView simboloErrore;
  @BindView(R.id.clickable_item_selector_level2) public ViewGroup mBackContainer;

  /**
   * Inflated only by initHeaderInfoMessage, and only when a header message is set. Without a
   * message it stays null.
   */
  public FrameLayout mHeaderInfoMessageContainer;
  /**
   * Injected session. gestisciVASCO reads authTypeResponse from it, and the Hw and Sw wizards
   * store their dialogs in its settingsState and cardState.
   */
  @Inject
  public UserSession dataManager;
  /**
   * OTP broadcast receiver. registraReceiver deregisters first, so this field refers to at most
   * one registered receiver at a time.
   */
  private BroadcastReceiver broadcastReceiver;
  /**
   * Read only by gestioneOK, to decide whether the result buttons appear after a success.
   */
  public boolean showBottoniEsito = true;
  /**
   * Review data taken from the arguments. It is the source of the rows, transaction id, URI, auth
   * type and the signature parameters that choose the wizard path.
   */
  public Risultato risultato;
  public View mRiepilogoView;
  public boolean showAddInRubricaSection = true;
  /**
   * Becomes true once a success or failure result is shown. It is saved in the bundle and stops
   * onResume from setting isRiepilogoStep again.
   */
  private boolean isThirdStep = false;
  public String mIdRapporto;
  public String mTipologia;
  /**
   * Only back() reads it. setUIEnabled changes it, and only while the fragment has an activity.
   */
  private boolean mUIEnabled = true;
  /**
   * Id of the last submitted transaction. It is compared in effettuaDispositiva, cleared after a
   * failure and kept after a success, so only a repeat after success is flagged.
   */
  public String lastTransactionRequestID;
  public boolean abortTransaction;
  /**
   * Copied from the KEY_BF_SELECTED argument in onCreateView.
   */
  private boolean isBFSelectedFromRubrica = false;

  /**
   * Row added by initView when a contact-to-add exists. deleteContactToAddRiepilogoRow removes it
   * after a successful operation.
   */
  private RiepilogoDispositivaAddInRubricaItemRow mContactToAddItem;
  /**
   * Looked up by id in the inflated layout, so it may be null. Most handlers check for that before
   * hiding tooltips.
   */
  private ToolTipLayout toolTipLayout;
  public String mHeaderInfoMessage;

  /**
   * Unregisters the receiver and clears the field so a second call does nothing. Any exception,
   * including requireActivity failing when the fragment is detached, is logged and not rethrown,
   * so onDestroy and registraReceiver can call it freely.
   */
  private void deregistraReceiver() {
    try {
      if (broadcastReceiver != null) {
        requireActivity().unregisterReceiver(broadcastReceiver);
        broadcastReceiver = null;
      }
    } catch (Exception exception) {
      Logger.error("Error while unregister receiver: " +
          exception.getMessage(), this);
    }
  }

  /**
   * Shared state for the flow: the row values, transaction data, OTP, vasco URI, auth response and
   * the review and third-step flags.
   */
  @Inject
  public RiepilogoDispositivaViewModel riepilogoDispositivaViewModel;

  /**
   * Returns the verification request the view model got in onCreateView. That happens only when
   * the Risultato had an empty transaction id.
   */
  public Object getVerificaRequest(){
    return riepilogoDispositivaViewModel.getVerificaRequest();
  }

  /**
   * True only while the fragment is added and is neither detached nor being removed.
   */
  public boolean isFragmentUIActive() {
    return (isAdded() && !isDetached() && !isRemoving());
  }

  /**
   * With an auth dialog open, an IDENTITEL wrong-code error keeps the dialog and shows the message
   * in it so the user can retry. Every other error builds the failure screen and dismisses the
   * dialog.
   */
  private void gestioneKO(Dialog dialog, ValidationException throwable) {
    if(isIDENTITEL() && checkWrongCode(throwable.code)){
      showErrorMessageSicurezza(dialog, throwable.message);
    }else {
      ((LandingPageActivity) getActivity()).isRiepilogoStep = false;
      isThirdStep = true;
      // Removes the header info box before the title is rewritten with the error suffix.
      containerKeyValue.removeView(mHeaderInfoMessageContainer);
      TextSpanFormatter.applyTwoPartFonts(tvTitoloRiepilogoRicaricaCarta, titoloEsito(), getResources().getString(R.string.dispositive_selector_errore));
      containerFeedback.setVisibility(View.GONE);
      containerFeedbackNegativo.setVisibility(View.VISIBLE);
      if (throwable != null) {
        // The message is shown only when it is non-empty; otherwise the layout's own text stays. A
        // literal backslash-n pair becomes a real line break, so "A\\nB" shows as two lines.
        if (throwable.message != null && !throwable.message.isEmpty()) {
          ((TextView) containerFeedbackNegativo.findViewById(R.id.riepilogo_ricarica_text_feedback_negativo)).setText(throwable.message.replace("\\n", "\n"));
        }
      }
      // The failure screen drops every key/value row and keeps only the negative feedback box.
      containerKeyValue.removeAllViews();
      bottoneEsegui.setVisibility(View.GONE);
      // The dialog is dismissed only after the screen has switched, and only in this non-retry
      // branch.
      dialog.dismiss();
      containerBottoniEsito.setVisibility(View.GONE);
      // With this flag set, back() and manageRipeti take their post-result branch and reset the
      // flag.
      riepilogoDispositivaViewModel.setFromThirdStep(true);
      hideHeaderInfoMessage();
      // Asks the parent fragment to scroll to the operation area once the failure result is shown.
      mParentFragment.scrollToDisposizione(true, true);
    }
  }

  /**
   * Same failure screen as the dialog overload, but with no dialog to dismiss and no wrong-code
   * retry check.
   */
  private void gestioneKO(ValidationException throwable) {
    ((LandingPageActivity) getActivity()).isRiepilogoStep = false;
    isThirdStep = true;
    containerKeyValue.removeView(mHeaderInfoMessageContainer);
    TextSpanFormatter.applyTwoPartFonts(tvTitoloRiepilogoRicaricaCarta, titoloEsito(), getResources().getString(R.string.dispositive_selector_errore));
    containerFeedback.setVisibility(View.GONE);
    containerFeedbackNegativo.setVisibility(View.VISIBLE);
    if (throwable != null) {
      if (throwable.message != null && !throwable.message.isEmpty()) {
        ((TextView) containerFeedbackNegativo.findViewById(R.id.riepilogo_ricarica_text_feedback_negativo)).setText(throwable.message.replace("\\n", "\n"));
      }
    }
    containerKeyValue.removeAllViews();
    bottoneEsegui.setVisibility(View.GONE);
    containerBottoniEsito.setVisibility(View.GONE);
    riepilogoDispositivaViewModel.setFromThirdStep(true);
    hideHeaderInfoMessage();
    mParentFragment.scrollToDisposizione(true, true);
  }

  /**
   * Callers must pass a ValidationException; any other Throwable fails this cast.
   */
  public void mostraEsitoKO(Throwable throwable) {
    gestioneKO((ValidationException) throwable);
  }

  /**
   * Callers must pass a ValidationException, because the dialog variant of gestioneKO reads its
   * code and message.
   */
  public void mostraEsitoKO(Dialog dialog, Throwable throwable) {
    gestioneKO(dialog, (ValidationException) throwable);
  }

  /**
   * Hook that returns true here. Subclasses can return false to skip
   * gestioneChiamataAggiungiARubrica after a successful operation.
   */
  public boolean addInRubricaManagementNeededOnDispositivaCompleted() {
    return true;
  }

  /**
   * Calls clearErrors on whichever dialog class matches, in the order shown. Dialog types not
   * listed are left unchanged.
   */
  public void clearErrorMessageSicurezza(Dialog dialog) {
    if (dialog instanceof OtpActionSheetDialog) {
      ((OtpActionSheetDialog) dialog).clearErrors();
    }else if (dialog instanceof SmsOtpActionSheetDialog) {
      ((SmsOtpActionSheetDialog) dialog).clearErrors();
    }else if (dialog instanceof OtpDialog) {
      ((OtpDialog) dialog).clearErrors();

    }else if(dialog instanceof HardwareOtpDialog){
      ((HardwareOtpDialog) dialog).clearErrors();
    } else if (dialog instanceof SmsOtpDialog) {
      SmsOtpDialog smsOtpDialog = (SmsOtpDialog) dialog;
      smsOtpDialog.clearErrors();
    }else if (dialog instanceof WizardDialog) {
      WizardDialog wizardDialog = (WizardDialog) dialog;
      wizardDialog.clearErrors();
    }
  }

  @Override
  public boolean isLayoutMeasureNeeded() {
    return false;
  }

  /**
   * Used only when isDueNumeri is true, because it reads entries 0 and 1 of the phone list.
   * positionPrimario is 1 when entry 0 is the default number and 2 otherwise. For example, a
   * default on entry 1 gives 2.
   */
  private void gestisciIDENTITELDueNumeri() {
    String primarioNumero = riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getNumeriTelefono().get(0).getNumeroTelIdentitel();
    String secondarioNumero = riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getNumeriTelefono().get(1).getNumeroTelIdentitel();
    int positionPrimario = riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getNumeriTelefono().get(0).isDefault()? 1:2;

    SmsOtpDialog dialog = new SmsOtpDialog(getActivity(), primarioNumero, secondarioNumero, positionPrimario, 1, null);
    // Attaches the identity-verification callback to the two-number SMS dialog.
    dialog.primaryHelper = new VerifyIdentitelCallback(this, dialog);
  }

  /**
   * Uses the first phone number and the auth mode string. The confirm helper and the identity
   * action, which carries that number, are attached before the sheet is shown.
   */
  private void gestisciIDENTITELSingoloNumero() {
    String numeroTelIdentitel = riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getNumeriTelefono().get(0).getNumeroTelIdentitel();
    FragmentActivity activity = getActivity();
    String modAuth = riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getModAuth().toString();
    riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getModalitaAutenticazione();
    SmsOtpActionSheetDialog dialog = new SmsOtpActionSheetDialog(activity, modAuth, false);
    dialog.primaryHelper = new SecurityConfirmCallback(this, dialog);
    dialog.secondaryHelper = new ConfirmIdentityAction(this, dialog, numeroTelIdentitel);
    dialog.show();
  }

  /**
   * Reads the mode array from dataManager and not from the view model, and needs at least two
   * entries. The three checks exclude each other: ASSENTE/ATTIVO opens the app or an action sheet,
   * ATTIVO/ASSENTE shows the action sheet, and two non-ASSENTE states pick by entry 1. When both
   * are ASSENTE, nothing happens.
   */
  private void gestisciVASCO() {
    ModalitaAutenticazione[] modalitaAutenticazioneArray = dataManager.authTypeResponse.getModalitaAutenticazione();
    if(modalitaAutenticazioneArray[0].getStatoAuth().equals("ASSENTE") && modalitaAutenticazioneArray[1].getStatoAuth().equals("ATTIVO")){
      if(AuthFlowLauncher.isAppInstalled(requireContext())){
        apriIdentitel();
      }else {
        mostraActionSheet();
      }
    }

    if(modalitaAutenticazioneArray[0].getStatoAuth().equals("ATTIVO") && modalitaAutenticazioneArray[1].getStatoAuth().equals("ASSENTE")){
        mostraActionSheet();
    }

    if(!(modalitaAutenticazioneArray[0].getStatoAuth().equals("ASSENTE")) && !(modalitaAutenticazioneArray[1].getStatoAuth().equals("ASSENTE"))) {
      if (modalitaAutenticazioneArray[1].getStatoAuth().equals("ATTIVO")) {
        mostraActionSheet();
      } else {
        if(AuthFlowLauncher.isAppInstalled(requireContext())){
          apriIdentitel();
        }else {
          mostraPopupAppToApp(false);
        }
      }
    }
  }

  /**
   * Builds the wizard around the Risultato's signature parameters. The confirm callback runs the
   * OTP call and the cancel callback opens the vasco flow, and the pager adapter gets the same two
   * callbacks, the auth mode and the requiresVascoAuth result.
   */
  private void gestisciVASCOWizard() {
    FragmentActivity activity = getActivity();
    riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getModAuth().toString();
    AuthFlowLauncher.requiresVascoAuth(risultato);
    AutenticazioneFirma parametri = risultato.getParametri();
    WizardDialog dialog = new WizardDialog(activity, parametri);
    dialog.confirmCallback = new CallbackEffettuaChiamata(this, dialog);
    dialog.cancelCallback = new OpenVascoCallback(this);
    String modAuth = riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getModAuth().toString();
    boolean requiresVasco = AuthFlowLauncher.requiresVascoAuth(risultato);
    dialog.viewPager.setAdapter(new DispositivePagerAdapter(dialog.appContext, modAuth, dialog.activity, requiresVasco,
        dialog.confirmCallback, dialog.cancelCallback, dialog, dialog.parametri, dialog.vascoUri));
    // The page indicator is linked only after the adapter is set, so it tracks the populated
    // pager.
    dialog.pagerIndicator.setViewPager(dialog.viewPager);
    dialog.show();
  }

  /**
   * Hardware-signature wizard. Its pending-signature handler runs the OTP call and its confirm
   * handler goes to the vasco app.
   */
  private void gestisciVASCOWizardHw() {
    FragmentActivity activity = getActivity();
    riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getModAuth().toString();
    AuthFlowLauncher.requiresVascoAuth(risultato);
    AutenticazioneFirma parametri = risultato.getParametri();
    SignatureActionSheetDialog dialog = new SignatureActionSheetDialog(activity, parametri);
    dialog.pendingSignatureHandler = new EffettuaChiamataCallback(this, dialog);
    dialog.confirmHandler = new VascoAppCallback(this);
    String modAuth = riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getModAuth().toString();
    boolean requiresVasco = AuthFlowLauncher.requiresVascoAuth(risultato);
    dialog.pager.setAdapter(new StepsPagerAdapterNoApp(dialog.context, modAuth, dialog.activity, requiresVasco,
        dialog.pendingSignatureHandler, dialog.confirmHandler, dialog, dialog.parametriFirma, dialog.uriVasco));
    dialog.pagerIndicator.setViewPager(dialog.pager);
    // Storing the dialog in settingsState lets onBroadcastReceived hide it when an OTP arrives
    // from the external app.
    dataManager.settingsState = dialog;
    dialog.show();
  }

  /**
   * Software-OTP wizard. Its first handler retries the call and its second starts vasco
   * authentication.
   */
  private void gestisciVASCOWizardSw() {
    FragmentActivity activity = getActivity();
    riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getModAuth().toString();
    AuthFlowLauncher.requiresVascoAuth(risultato);
    AutenticazioneFirma parametri = risultato.getParametri();
    OtpWizardDialog dialog = new OtpWizardDialog(activity, parametri);
    dialog.firstHandler = new RetryCallCallback(this, dialog);
    dialog.secondHandler = new VascoAuthenticationCallback(this);
    String modAuth = riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getModAuth().toString();
    boolean requiresVasco = AuthFlowLauncher.requiresVascoAuth(risultato);
    dialog.viewPager.setAdapter(new StepsPagerAdapterApp(dialog.context, modAuth, dialog.activity, requiresVasco,
        dialog.firstHandler, dialog.secondHandler, dialog, dialog.parametriFirma, dialog.uriVasco));
    dialog.pageIndicator.setViewPager(dialog.viewPager);
    // Stored in cardState so the broadcast path can hide this wizard as well.
    dataManager.cardState = dialog;
    dialog.show();
  }

  /**
   * Runs after a successful operation. With the address book off and a pending beneficiary, it
   * shows the notice once and resets both values so it does not repeat. Otherwise it adds the
   * contact, if one is pending.
   */
  public void gestioneChiamataAggiungiARubrica() {
    if (isRubricaOff() && getBfe() != null) {
      showOnRubricaOff();
      setRubricaOff(false);
      setBfe(null);
    } else if (getContactToAdd() != null) {
      executeAddInRubrica();
    }
  }

  /**
   * Observer of the view model's OTP LiveData. Only a non-null value goes on: the receiver is
   * dropped, every tracked auth dialog (activeDialog, transferState, cardState, settingsState) is
   * hidden, and then effettuaDispositiva runs.
   */
  private void onBroadcastReceived(SingleEvent<String> stringSingleEvent) {
    String otp = stringSingleEvent.getContentIfNotHandled();
    if (otp != null) {
      deregistraReceiver();
      if(UserSession.INSTANCE.activeDialog!=null) UserSession.INSTANCE.activeDialog.hide();
      if(UserSession.INSTANCE.transferState!=null) UserSession.INSTANCE.transferState.hide();
      if(dataManager.cardState!=null) dataManager.cardState.hide();
      if(dataManager.settingsState!=null) dataManager.settingsState.hide();
      effettuaDispositiva();
    }
  }

  /**
   * Guards against a repeat submit. If the stored id equals the current transaction id, the repeat
   * is logged and abortTransaction is set. Otherwise the id is stored. For example, two calls with
   * "T1" and no reset in between flag the second call.
   */
  public void effettuaDispositiva(){
    if (Utils.isNotEmpty(lastTransactionRequestID) && lastTransactionRequestID.equals(getIdTransazione())) {
      String message = "DOUBLE TRANSACTION REQUEST detected for transaction id: " + getIdTransazione();
      Logger.error(message, this);
      abortTransaction = true;
    } else {
      lastTransactionRequestID = getIdTransazione();
    }
  }

  /**
   * Same guard as the no-argument overload. effettuaChiamata calls it once the OTP passes
   * validation and a transaction id exists.
   */
  public void effettuaDispositiva(Dialog dialog){
    if (Utils.isNotEmpty(lastTransactionRequestID) && lastTransactionRequestID.equals(getIdTransazione())) {
      String message = "DOUBLE TRANSACTION REQUEST detected for transaction id: " + getIdTransazione();
      Logger.error(message, this);
      abortTransaction = true;
    } else {
      lastTransactionRequestID = getIdTransazione();
    }
  }

  /**
   * Called by the share button.
   */
  public abstract void effettuaCondivisione();

  /**
   * Compares the auth mode's toString with "IDENTITEL", ignoring case. It returns false when there
   * is no auth-type response yet.
   */
  private boolean isIDENTITEL() {
    if (riepilogoDispositivaViewModel.getTipoAutenticazioneResponse() != null) {
      String tipoAutenticazione = riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getModAuth().toString();
      return tipoAutenticazione.equalsIgnoreCase("IDENTITEL");
    }
    return false;
  }

  /**
   * Like isIDENTITEL, but compares with "VASCO". It returns false when there is no response.
   */
  private boolean isVASCO() {
    if (riepilogoDispositivaViewModel.getTipoAutenticazioneResponse() != null) {
      String tipoAutenticazione = riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getModAuth().toString();
      return tipoAutenticazione.equalsIgnoreCase("VASCO");
    }
    return false;
  }

  /**
   * Success screen. Unlike gestioneKO, it keeps the key/value rows, shows the positive feedback,
   * and shows the result buttons only when showBottoniEsito is true.
   */
  public void gestioneOK() {
    ((LandingPageActivity) getActivity()).isRiepilogoStep = false;
    isThirdStep = true;
    containerKeyValue.removeView(mHeaderInfoMessageContainer);
    TextSpanFormatter.applyTwoPartFonts(tvTitoloRiepilogoRicaricaCarta, titoloEsito(), getResources().getString(R.string.dispositive_selector_conferma));
    containerFeedback.setVisibility(View.VISIBLE);
    containerFeedbackNegativo.setVisibility(View.GONE);
    bottoneEsegui.setVisibility(View.GONE);
    feedbackText.setText(getPositiveFeedbackText());
    if (showBottoniEsito)
      containerBottoniEsito.setVisibility(View.VISIBLE);
    else
      containerBottoniEsito.setVisibility(View.GONE);
    riepilogoDispositivaViewModel.setFromThirdStep(true);
    hideHeaderInfoMessage();
  }

  /**
   * Same success screen as gestioneOK(). It also dismisses the dialog, and a null dialog is
   * allowed here.
   */
  public void gestioneOK(Dialog dialog) {
    ((LandingPageActivity) getActivity()).isRiepilogoStep = false;
    isThirdStep = true;
    containerKeyValue.removeView(mHeaderInfoMessageContainer);
    TextSpanFormatter.applyTwoPartFonts(tvTitoloRiepilogoRicaricaCarta, titoloEsito(), getResources().getString(R.string.dispositive_selector_conferma));
    if(dialog!=null) dialog.dismiss();
    containerFeedback.setVisibility(View.VISIBLE);
    containerFeedbackNegativo.setVisibility(View.GONE);
    bottoneEsegui.setVisibility(View.GONE);
    feedbackText.setText(getPositiveFeedbackText());
    if (showBottoniEsito)
      containerBottoniEsito.setVisibility(View.VISIBLE);
    else
      containerBottoniEsito.setVisibility(View.GONE);
    riepilogoDispositivaViewModel.setFromThirdStep(true);
    hideHeaderInfoMessage();
  }

  /**
   * Called when a subscriber is created, not when the request finishes. It gets the default
   * selector that the KO handlers receive later, clears both review flags, and hides the keyboard.
   * A missing activity is tolerated.
   */
  public SelectorLevel2Item initializeEffettua(Dialog dialog) {
    LandingPageActivity landingPageActivity = (LandingPageActivity) getActivity();
    SelectorLevel2Item obj = selectorDefault();
    if (landingPageActivity != null) {
      landingPageActivity.isRiepilogoStep = false;
    }
    riepilogoDispositivaViewModel.setRiepilogoStep(false);
    hideKeyboard();
    return obj;
  }

  /**
   * Same as the dialog overload. The dialog is not needed to compute the selector.
   */
  public SelectorLevel2Item initializeEffettua() {
    LandingPageActivity landingPageActivity = (LandingPageActivity) getActivity();
    SelectorLevel2Item obj = selectorDefault();
    if (landingPageActivity != null) {
      landingPageActivity.isRiepilogoStep = false;
    }
    riepilogoDispositivaViewModel.setRiepilogoStep(false);
    hideKeyboard();
    return obj;
  }

  /**
   * SmsOtpDialog errors are passed to ShowSecurityErrorTask on the UI thread. For other dialogs
   * under IDENTITEL, the transaction id is cleared first, so a later effettuaChiamata shows the
   * dispositive_sms_text error if getIdTransazione then returns null. The throwable must be a
   * ValidationException.
   */
  public void gestioneSec306(Dialog dialog, Throwable throwable) {
    if(dialog instanceof SmsOtpDialog) {
      getActivity().runOnUiThread(new ShowSecurityErrorTask(this, dialog, throwable));
    }else {
      if (isIDENTITEL()) setIdTransazione(null);
      showErrorMessageSicurezza(dialog, ((ValidationException) throwable).message);
    }
  }

  //region Broadcast Receiver
  private void registraReceiver() {
    // Dropping any earlier receiver first keeps a single OTP receiver registered even when the app
    // is opened more than once.
    deregistraReceiver();
    // Disables the execute button so nothing is submitted twice, and passes the OTP to the view
    // model, whose LiveData reaches onBroadcastReceived. The log never prints the OTP value.
    broadcastReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        String otp = intent.getStringExtra("otp");
        Logger.printDebug("Broadcast received: otp=***", this);
        bottoneEsegui.setEnabled(false);
        riepilogoDispositivaViewModel.onOtpBroadcastReceived(otp);
      }
    };
    // On API 33 and later the receiver is marked not exported, so only broadcasts from this app
    // reach it. Earlier versions instead require the sender to hold the app's OTP permission.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      requireActivity().registerReceiver(broadcastReceiver, new IntentFilter("it.popso.SCRIGNOapp.OTP"), Context.RECEIVER_NOT_EXPORTED);
    } else {
      requireActivity().registerReceiver(broadcastReceiver, new IntentFilter("it.popso.SCRIGNOapp.OTP"), "it.popso.SCRIGNOapp.permission.OTP", null);
    }
  }
  //endregion

  //region Gestisco effetua dispositiva
  public BPSSubscriber generaSubscriberEffettua(Dialog dialog) {

    // The selector is captured now, before the request is sent, so the error path can use it even
    // after the screen changes.
    SelectorLevel2Item selector = initializeEffettua(dialog);

    // On error, progress is hidden before the KO handling. On success, the dialog-based OK handler
    // is called with the result.
    return new BPSSubscriber(this, false) {
      @Override
      public void onError(Throwable e) {
        RiepilogoDispositivaFragment.this.hideProgressDialog();
        onEffettuaDispositivaKO(e, dialog, fragment, selector);
      }

      @Override
      public void onNext(Object result) {
        onEffettuaDispositivaOK(dialog, result);
      }
    };
  }

  /**
   * Variant used without a dialog. Both branches hide progress with true before handing over to
   * the OK or KO handler.
   */
  public BPSSubscriber generaSubscriberEffettua() {
    SelectorLevel2Item selector = initializeEffettua();

    return new BPSSubscriber(this, true, true) {
      @Override
      public void onError(Throwable e) {
        fragment.hideProgressDialog(true);
        onEffettuaDispositivaKO(e, fragment, selector);
      }

      @Override
      public void onNext(Object result) {
        fragment.hideProgressDialog(true);
        onEffettuaDispositivaOK(result);
      }
    };
  }

  /**
   * Scrolls to the top and clears the repeat guard, including the stored id, so the user can retry
   * the same transaction. Validation errors go to DispositivaCompletedTask with the dialog; any
   * other error shows a delayed generic error. All UI work is posted to the UI thread.
   */
  public void onEffettuaDispositivaKO(Throwable error, Dialog dialog, FeatureView fragment, SelectorLevel2Item selector) {
    scrollToStart();
    resetLastTransactionState(true);
    if (error instanceof ValidationException) {
      fragment.getActivity().runOnUiThread(new DispositivaCompletedTask(this, error, dialog, selector));
    } else {
      fragment.getActivity().runOnUiThread(new ShowErrorDelayedRunnable(fragment));
    }
    Logger.errorWithTrace("ERRORE", error, this);
    hideKeyboard();
  }

  /**
   * Like the dialog overload, but it also hides the fragment's progress and uses
   * DispositivaResultTask or ShowErrorRunnable.
   */
  public void onEffettuaDispositivaKO(Throwable error, FeatureView fragment, SelectorLevel2Item selector) {
    scrollToStart();
    fragment.hideProgressDialog();
    resetLastTransactionState(true);
    if (error instanceof ValidationException) {
      fragment.getActivity().runOnUiThread(new DispositivaResultTask(this, error, selector));
    } else {
      fragment.getActivity().runOnUiThread(new ShowErrorRunnable(fragment));
    }
    Logger.errorWithTrace("ERRORE", error, this);
    hideKeyboard();
  }

  /**
   * Subclass hook called with the raw result after the success screen is built.
   */
  public abstract void operazioneAggiuntivaEsito(Object result);

  /**
   * Keeps the stored id, so a later submit of the same transaction is flagged. The steps run in
   * order: success UI, scroll, preauthorized box removal, subclass hook, view-model flag, and
   * parent notification. The parent must be a PagareFragment for the cast. The address-book step
   * and the contact-row removal come last.
   */
  public void onEffettuaDispositivaOK(Object result) {
    resetLastTransactionState(false);
    hideProgress();
    gestioneOK();
    scrollToStart();
    showPreautorizzatoInfoMessage(false);
    operazioneAggiuntivaEsito(result);
    riepilogoDispositivaViewModel.settaDispositivaEffettuata();
    ((PagareFragment) mParentFragment).itemSelectedFromThirdStep(selectorDefault(), false);

    if (addInRubricaManagementNeededOnDispositivaCompleted()) {
      gestioneChiamataAggiungiARubrica();
    }
    deleteContactToAddRiepilogoRow();
  }

  /**
   * Same order as onEffettuaDispositivaOK(result), but gestioneOK(dialog) dismisses the dialog.
   */
  public void onEffettuaDispositivaOK(Dialog dialog, Object result) {
    resetLastTransactionState(false);
    hideProgress();
    gestioneOK(dialog);
    scrollToStart();
    showPreautorizzatoInfoMessage(false);
    operazioneAggiuntivaEsito(result);
    // The listed dialog types are dismissed directly. Any other dialog must be an SmsOtpDialog, or
    // the cast fails.
    if(dialog instanceof OtpActionSheetDialog || dialog instanceof SmsOtpActionSheetDialog || dialog instanceof OtpDialog || dialog instanceof HardwareOtpDialog || dialog instanceof WizardDialog || dialog instanceof SignatureActionSheetDialog || dialog instanceof OtpWizardDialog) {
      dialog.dismiss();
    }else {
      SmsOtpDialog smsOtpDialog = (SmsOtpDialog) dialog;
      smsOtpDialog.dismiss();
    }
    riepilogoDispositivaViewModel.settaDispositivaEffettuata();
    ((PagareFragment) mParentFragment).itemSelectedFromThirdStep(selectorDefault(), false);

    if (addInRubricaManagementNeededOnDispositivaCompleted()) {
      gestioneChiamataAggiungiARubrica();
    }
    deleteContactToAddRiepilogoRow();
  }

  /**
   * Always clears abortTransaction. The id is cleared only when asked, which the KO handlers do
   * and the OK handlers do not.
   */
  public void resetLastTransactionState(boolean cleanLastRequestID) {
    abortTransaction = false;
    if (cleanLastRequestID) lastTransactionRequestID = null;
  }

  /**
   * Default selector that subclasses supply. It is used for parent navigation and for the KO
   * handlers.
   */
  public abstract SelectorLevel2Item selectorDefault();
  //endregion

  public void showErrorMessageSicurezza(Dialog dialog, String message) {
    // Shows the dialog first, since it may have been dismissed or hidden (for example by
    // onBroadcastReceived), then shows the message in the matching dialog type. Unlisted types
    // only get re-shown.
    dialog.show();
    if (dialog instanceof OtpActionSheetDialog) {
      ((OtpActionSheetDialog) dialog).showErrorMessage(message);
    }else if (dialog instanceof SmsOtpActionSheetDialog) {
      ((SmsOtpActionSheetDialog) dialog).showErrorMessage(message);
    }else if (dialog instanceof OtpDialog) {
      ((OtpDialog) dialog).showErrorMessage(message);

    }else if(dialog instanceof HardwareOtpDialog){
      ((HardwareOtpDialog) dialog).showErrorMessage(message);
    } else if (dialog instanceof SmsOtpDialog) {
      SmsOtpDialog smsOtpDialog = (SmsOtpDialog) dialog;
      smsOtpDialog.showErrorMessage(message);
    }else if (dialog instanceof WizardDialog) {
      WizardDialog wizardDialog = (WizardDialog) dialog;
      wizardDialog.showErrorMessage(message);
    }else if (dialog instanceof OtpWizardDialog) {
      OtpWizardDialog otpWizardDialog = (OtpWizardDialog) dialog;
      otpWizardDialog.showErrorMessage(message);
    }else if (dialog instanceof SignatureActionSheetDialog) {
      SignatureActionSheetDialog signatureDialog = (SignatureActionSheetDialog) dialog;
      signatureDialog.showErrorMessage(message);
    }
  }

  /**
   * Exactly two numbers. With three or more, neither this nor isSingoloNumero holds and no
   * IDENTITEL branch runs.
   */
  public boolean isDueNumeri() {
    return riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getNumeriTelefono().size() == 2;
  }

  public boolean isSingoloNumero() {
    return riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getNumeriTelefono().size() == 1;
  }

  /**
   * Case-insensitive match against the two wrong-code constants. A null code gives false.
   */
  public static boolean checkWrongCode(String code){
    return ERRORWRONGCODE.equalsIgnoreCase(code) || ERRORWRONGCODEUSAGETTA.equalsIgnoreCase(code);
  }

  /**
   * Returns true when the package manager knows the given package name. The NameNotFoundException
   * for an absent package is turned into false.
   */
  private boolean appInstalledOrNot(String uri) {
    PackageManager pm = getContext().getPackageManager();
    boolean app_installed;
    try {
      pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
      app_installed = true;
    }
    catch (PackageManager.NameNotFoundException e) {
      app_installed = false;
    }
    return app_installed;
  }

  //region Gestisco nuovo vasco nelle dispositive
  private void apriIdentitel() {
    // Opens external authentication with the view model's URI and auth response. It disables
    // execute, registers the OTP receiver before any reply can arrive, and after 1000 ms posts
    // ShowAppToAppPopupTask.
    Utils.openVascoAuth(this, riepilogoDispositivaViewModel.getUriVasco(), riepilogoDispositivaViewModel.getTipoAutenticazioneResponse());
    bottoneEsegui.setEnabled(false);
    registraReceiver();
    mHandler.postDelayed(new ShowAppToAppPopupTask(this), 1000L);
  }

  /**
   * Software action sheet. The resend listener clears errors and runs the call, and the clear
   * listener restarts vasco authentication.
   */
  public void mostraActionSheet() {
    OtpActionSheetDialog actionSheetDialog = new OtpActionSheetDialog(getActivity(), riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getModAuth().toString(), AuthFlowLauncher.requiresVascoAuth(risultato));
    actionSheetDialog.resendListener = new CallbackClearAndCall(this, actionSheetDialog);
    actionSheetDialog.clearListener = new VascoAuthRetryCallback(this);
    actionSheetDialog.show();
  }

  /**
   * Hardware OTP sheet. Its resend listener confirms the call, and its clear listener starts vasco
   * authentication.
   */
  public void mostraActionSheetHw() {
    FragmentActivity activity = getActivity();
    riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getModAuth().toString();
    AuthFlowLauncher.requiresVascoAuth(risultato);
    riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getModalitaAutenticazione();
    HardwareOtpDialog actionSheetDialog = new HardwareOtpDialog(activity);
    actionSheetDialog.resendListener = new ConfirmCallAction(this, actionSheetDialog);
    actionSheetDialog.clearListener = new VascoAuthCallback(this);
    actionSheetDialog.show();
  }

  /**
   * Software OTP dialog. Keeping it in transferState lets the broadcast path hide it.
   */
  public void mostraActionSheetSw() {
    FragmentActivity activity = getActivity();
    riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getModAuth().toString();
    AuthFlowLauncher.requiresVascoAuth(risultato);
    riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getModalitaAutenticazione();
    OtpDialog actionSheetDialog = new OtpDialog(activity);
    actionSheetDialog.onConfirm = new SecurityRetryCallback(this, actionSheetDialog);
    actionSheetDialog.onCancel = new AuthenticationCallback(this);
    // This is the reference that onBroadcastReceived checks and hides.
    UserSession.INSTANCE.transferState = actionSheetDialog;
    actionSheetDialog.show();
  }

  /**
   * With istrue and modes ASSENTE/ATTIVO, it goes straight to the software sheet; otherwise it
   * asks the user to choose hardware or software. When istrue is false, the no-app message is
   * shown. Each popup cannot be cancelled, so the user must pick one, and it is stored as
   * activeDialog for the broadcast path.
   */
  public void mostraPopupAppToApp(boolean istrue) {
    AlertDialog alertDialog;
    if (istrue) {
      ModalitaAutenticazione[] modalitaAutenticazioneArray = riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getModalitaAutenticazione();

      if (modalitaAutenticazioneArray[0].getStatoAuth().equals("ASSENTE") && modalitaAutenticazioneArray[1].getStatoAuth().equals("ATTIVO")) {
        mostraActionSheetSw();
      } else {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.titolo_popup_appToApp_sw_hw_2);
        builder.setNegativeButton(R.string.titolo_popup_appToApp_sw_hw_utilizza_hardware, new ShowHwActionSheetClickListener(this));
        builder.setPositiveButton(R.string.titolo_popup_appToApp_sw_hw_utilizza_software, new SwActionSheetClickListener(this));
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        UserSession.INSTANCE.activeDialog = alertDialog;
      }
    } else {
      AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
      builder.setMessage(R.string.titolo_popup_appToApp_sw_hw_senzaIdentitel);
      builder.setNegativeButton(R.string.titolo_popup_appToApp_sw_hw_utilizza_hardware, new HwActionSheetClickListener(this));
      builder.setPositiveButton(R.string.titolo_popup_appToApp_sw_hw_utilizza_software, new ShowSwActionSheetClickListener(this));
      alertDialog = builder.create();
      alertDialog.setCancelable(false);
      alertDialog.show();
      UserSession.INSTANCE.activeDialog = alertDialog;
    }
  }

  /**
   * Bank-transfer version of mostraPopupAppToApp. It has the same choices, but opens the Hw and Sw
   * wizards through lambdas instead of the action sheets.
   */
  public void mostraPopupAppToAppPerBonifico(boolean istrue) {
    AlertDialog alertDialog;
    if (istrue) {
      ModalitaAutenticazione[] modalitaAutenticazioneArray = riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getModalitaAutenticazione();

      if (modalitaAutenticazioneArray[0].getStatoAuth().equals("ASSENTE") && modalitaAutenticazioneArray[1].getStatoAuth().equals("ATTIVO")) {
        gestisciVASCOWizardSw();
      } else {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.titolo_popup_appToApp_sw_hw_2);
        builder.setNegativeButton(R.string.titolo_popup_appToApp_sw_hw_utilizza_hardware, (dialogInterface, i) -> {
          gestisciVASCOWizardHw();
        });
        builder.setPositiveButton(R.string.titolo_popup_appToApp_sw_hw_utilizza_software, (dialogInterface, i) -> {
          gestisciVASCOWizardSw();
        });
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        UserSession.INSTANCE.activeDialog = alertDialog;
      }
    } else {
      AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
      builder.setMessage(R.string.titolo_popup_appToApp_sw_hw_senzaIdentitel);
      builder.setNegativeButton(R.string.titolo_popup_appToApp_sw_hw_utilizza_hardware, (dialogInterface, i) -> {
        gestisciVASCOWizardHw();
      });
      builder.setPositiveButton(R.string.titolo_popup_appToApp_sw_hw_utilizza_software, (dialogInterface, i) -> {
        gestisciVASCOWizardSw();
      });
      alertDialog = builder.create();
      alertDialog.setCancelable(false);
      alertDialog.show();
      UserSession.INSTANCE.activeDialog = alertDialog;
    }
  }

  /**
   * Same as apriIdentitel, except the task posted after 1000 ms is ShowAppToAppPopupRunnable.
   */
  private void apriIdentitelPerBonifico() {
    Utils.openVascoAuth(this, riepilogoDispositivaViewModel.getUriVasco(), riepilogoDispositivaViewModel.getTipoAutenticazioneResponse());
    bottoneEsegui.setEnabled(false);
    registraReceiver();
    mHandler.postDelayed(new ShowAppToAppPopupRunnable(this), 1000L);
  }

  /**
   * Subclass step that verifies an IDENTITEL OTP typed into the given dialog.
   */
  public abstract void verificaIdentitel(Dialog dialog, String otp);
  //endregion

  //region implemento dei metodi astratti di AddInrubrica

  @Override
  public String getTagText() {
    // The default returns null; subclasses that need a tag text override it.
    return null;
  }

  @Override
  public SpannableStringBuilder getBeneficiarioFidatoInfoText() {
    // Returning null means initView passes no info text even for a trusted contact, unless a
    // subclass overrides this.
    return null;
  }

  //endregion

  public abstract String titoloEsito();

   /**
   * @return the titolo of the review step
   */
  public abstract String titoloRiepilogo();

  /**
   * All subclasses share this layout unless they override it. onCreateView inflates whatever this
   * returns.
   */
  public int getLayoutResId() {
    return R.layout.fragment_riepilogo_dispositiva;
  }

  /**
   * Back is always consumed and routed through back(), which is gated by mUIEnabled.
   */
  @Override
  public boolean onBackPressed() {
    back();
    return true;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Restoring isThirdStep before onResume stops a recreated result screen from being marked as
    // the review step.
    if (savedInstanceState != null) {
      isThirdStep = savedInstanceState.getBoolean(KEY_SAVED_BUNDLE_IS_FROM_THIRD_STEP, false);
    }

    // Without arguments, the header message stays null and no info box is built.
    if(getArguments() != null) mHeaderInfoMessage = getArguments().getString(KEY_HEADER_INFO_MESSAGE, null);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Hides the parent's level-2 selector while this screen shows. isRiepilogoStep is set only
    // before a result exists.
    mParentFragment.setLevel2SelectorVisible(false);
    if (!isThirdStep) {
      ((LandingPageActivity) getActivity()).isRiepilogoStep = true;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops the OTP receiver so it does not outlive the fragment.
    deregistraReceiver();
  }

  @Override
  public void willShow(boolean restore) {
  }

  public void scrollToStart() {
    // Scrolls back to the top. The outcome handlers call it so the result title is visible.
    scrollView.scrollTo(0, 0);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // The view is inflated without attaching, and the container adds it later.
    mRiepilogoView = inflater.inflate(getLayoutResId(), container, false);

    // Observing with the view lifecycle ends the OTP observation when the view is destroyed, even
    // if the fragment lives on.
    riepilogoDispositivaViewModel.getOtpBroadcastLiveData().observe(getViewLifecycleOwner(), this::onBroadcastReceived);
    toolTipLayout = mRiepilogoView.findViewById(R.id.tooltip_container_bollo_auto);
    // Binding must come before the title is set and before initView, both of which use the bound
    // views.
    ButterKnife.bind(this, mRiepilogoView);
    TextSpanFormatter.applyTwoPartFonts(tvTitoloRiepilogoRicaricaCarta, titoloRiepilogo(), getResources().getString(R.string.dispositive_selector_riepilogo));
    isBFSelectedFromRubrica = getArguments().getBoolean(KEY_BF_SELECTED, false);
    risultato = (Risultato) getArguments().get(DATI_RIEPILOGO_DISPOSITIVE);

    riepilogoDispositivaViewModel.setListaValori(risultato.getLista());
    // An empty id means a verification flow, and only its request is stored. A non-empty id, or a
    // null one since equalsIgnoreCase(null) is false, is set as the transaction id, and the URI is
    // stored only when non-empty.
    if(!("").equalsIgnoreCase(risultato.getIdTransazione())) {
      setIdTransazione(risultato.getIdTransazione());
      if(risultato.getUriVasco() != null && !"".equalsIgnoreCase(risultato.getUriVasco())){
        riepilogoDispositivaViewModel.setUriVasco(risultato.getUriVasco());
      }
    } else {
      riepilogoDispositivaViewModel.setVerificaRequest(risultato.getVerificaRequest());
    }
    riepilogoDispositivaViewModel.setTipoAutenticazioneResponse(risultato.getTipoAutenticazione());
    // Runs last, because it needs the bound views and the value list the view model got above.
    initView();

    return mRiepilogoView;
  }

  @Override
  @SuppressLint("NewApi")
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Any scroll hides the open tooltips, if the tooltip layout exists and has children.
    scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
      @Override
      public void onScrollChange(View v, int newX, int newY, int oldX, int oldY) {
        if (toolTipLayout != null && toolTipLayout.getChildCount() != 0) {
          toolTipLayout.hideTooltips();
        }
      }
    });

    // A tap on the row container also hides tooltips.
    containerKeyValue.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        toolTipLayout.hideTooltips();
      }
    });
  }

  public void clearView() {
    // Removes every child, including the header info box and the contact row.
    containerKeyValue.removeAllViews();
  }

  public void initView(){
    // Rebuilds the rows from whatever list the view model holds now.
    initView(riepilogoDispositivaViewModel.getListaValori());
  }

  public String getPositiveFeedbackText() {
    return getResources().getString(R.string.dispositive_feedback_positive);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Written before calling super, together with the fragment's own state.
    outState.putBoolean(KEY_SAVED_BUNDLE_IS_FROM_THIRD_STEP, isThirdStep);
    super.onSaveInstanceState(outState);
  }

  public void initView(List<RiepilogoKeyValues> listaValori) {
    // A rebuild re-enables execute, which the broadcast receiver or apriIdentitel may have
    // disabled.
    bottoneEsegui.setEnabled(true);
    clearView();
    boolean hasVehicleType = false;

    // hasVehicleType is true when any label equals the vehicle-type resource string. Every row
    // receives this flag.
    for (int i = 0; i < listaValori.size(); i++) {
      if (listaValori.get(i).getLabel().equals(getResources().getString(R.string.bollo_auto_riepilogo_tipo_veicolo))) {
        hasVehicleType = true;
      }
    }

    // The header box is added before the rows, so it is the first child.
    initHeaderInfoMessage();
    if (!contactToAddExists() && isBFSelectedFromRubrica) showPreautorizzatoInfoMessage(true);

    for (int i = 0; i < listaValori.size(); i++) {
      if (i == listaValori.size() - 1) {
        contactToAddExists();
      }
      // Alternation follows the list index and not the visible count. If entry 1 is hidden,
      // entries 0 and 2 both get false.
      boolean alternate = i % 2 == 1;

      RiepilogoDispositivaItemAdaptiveRow itemRow = new RiepilogoDispositivaItemAdaptiveRow(getActivity(), listaValori.get(i), alternate, true, toolTipLayout, hasVehicleType);
      itemRow.setOnClickListener(v -> {
        if (toolTipLayout != null && toolTipLayout.getChildCount() != 0) {
          toolTipLayout.hideTooltips();
        }
      });

      // Rows with isShow false are never added. The visible ones keep their list index as position
      // and tag, which the removeRiepilogoRow overloads search by.
      if (listaValori.get(i).isShow()) {
        itemRow.setPosition(i);
        itemRow.setTag(i + "");

        containerKeyValue.addView(itemRow);
      }
    }

    // The contact row takes the shading opposite to the last visible row. The last child must be
    // an adaptive row, so at least one entry must be visible.
    if (contactToAddExists()) {
      int childCount = containerKeyValue.getChildCount();
      RiepilogoDispositivaItemAdaptiveRow previousItemRow = (RiepilogoDispositivaItemAdaptiveRow) containerKeyValue.getChildAt(childCount - 1);
      boolean alternate = !previousItemRow.evidenziato;

      RiepilogoKeyValues vr = getPreConfirmationTextKeyValuesForm();
      SpannableStringBuilder spble = evaluateTrusted(mContactToAdd) ? getBeneficiarioFidatoInfoText() : null;

      mContactToAddItem = new RiepilogoDispositivaAddInRubricaItemRow(getActivity(), vr, alternate, true, spble, true);
      containerKeyValue.addView(mContactToAddItem);
    }

  }

  public void addRiepilogoRow(RiepilogoDispositivaItemRow itemRow) {
    // Adds a row at the end, after any contact row already present.
    containerKeyValue.addView(itemRow);
  }

  public void addRiepilogoRow(RiepilogoDispositivaItemRow itemRow, int position) {
    // Inserts at the given child index, counting the header box if it is present.
    containerKeyValue.addView(itemRow, position);
  }

  public void removeRiepilogoRow(RiepilogoDispositivaItemRow riepilogoDispositivaItemRow) {
    // Removes this exact row instance. The caller must hold the same reference.
    containerKeyValue.removeView(riepilogoDispositivaItemRow);
  }

  /**
   * Removes the first child whose position matches, or nothing when none matches. Each child
   * checked is cast to RiepilogoDispositivaItemRow. For example, visible positions 0, 2, 3 with
   * position 2 requested removes child index 1.
   */
  public void removeRiepilogoRow(int position) {
    int index = -1;
    int count = containerKeyValue.getChildCount();

    for (int i = 0; i < count; i++) {
      int pos = ((RiepilogoDispositivaItemRow) containerKeyValue.getChildAt(i)).position;
      if (pos == position) {
        index = i;
        break;
      }
    }
    if (-1 != index) {
      containerKeyValue.removeViewAt(index);
    }
  }

  /**
   * Like the position overload, but matches the tag. The argument must not be null because equals
   * is called on it.
   */
  public void removeRiepilogoRow(String tag) {
    int index = -1;
    int count = containerKeyValue.getChildCount();

    for (int i = 0; i < count; i++) {
      String lTag = ((RiepilogoDispositivaItemRow) containerKeyValue.getChildAt(i)).tag;
      if (tag.equals(lTag)) {
        index = i;
        break;
      }
    }
    if (-1 != index) {
      containerKeyValue.removeViewAt(index);
    }
  }

  public void deleteContactToAddRiepilogoRow() {
    // Removes the contact row after a success so it is not shown again on the result screen.
    if (contactToAddExists()) {
      containerKeyValue.removeView(mContactToAddItem);
    }
  }

  @OnClick(R.id.ricarica_button_esegui)
  public void eseguiPagamento() {
    // Tooltips are closed before the authentication flow starts.
    if (toolTipLayout != null && toolTipLayout.getChildCount() != 0) {
      toolTipLayout.hideTooltips();
    }
    esegui();
  }

  public void esegui() {
    // The keyboard is hidden before any auth dialog or external app appears.
    Utils.hideSoftKeyboard(getActivity());
    gestisciTipologia();
  }

  private void gestisciTipologia(){
    // Bank-transfer subclasses use the wizard flow. Every other subclass uses the action-sheet
    // flow.
    if((this instanceof RiepilogoBonificoFragment || this instanceof RiepilogoBonificoInstantFragment)){
      gestioneWizarBonifico();
    }else{
      gestisciAltreDispositive();
    }
  }

  /**
   * Without signature parameters, it falls back to the action-sheet flow. With two IDENTITEL
   * numbers it uses the SMS dialog, with one the SMS sheet, and with VASCO it follows the mode
   * table below. A phone-number count other than one or two does nothing.
   */
  public void gestioneWizarBonifico(){
    if(risultato.getParametri() == null){
      gestisciAltreDispositive();
    }else{
      if(isIDENTITEL() && isDueNumeri()){
        gestisciIDENTITELDueNumeri();
      }else if(isIDENTITEL() && isSingoloNumero()){
        gestisciIDENTITELSingoloNumero();
      }else if(isVASCO()){
        ModalitaAutenticazione[] modalitaAutenticazioneArray = riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getModalitaAutenticazione();

        // ASSENTE then ATTIVO: the external app if installed, otherwise the software wizard.
        if(modalitaAutenticazioneArray[0].getStatoAuth().equals("ASSENTE") && modalitaAutenticazioneArray[1].getStatoAuth().equals("ATTIVO")){
          if(AuthFlowLauncher.isAppInstalled(requireContext())){
            apriIdentitelPerBonifico();
          }else {
            gestisciVASCOWizardSw();
          }
        }

        // ATTIVO then ASSENTE: the hardware wizard. The three checks exclude each other, so at
        // most one runs, and two ASSENTE states do nothing.
        if(modalitaAutenticazioneArray[0].getStatoAuth().equals("ATTIVO") && modalitaAutenticazioneArray[1].getStatoAuth().equals("ASSENTE")){
          gestisciVASCOWizardHw();
        }

        // Neither mode absent: with entry 1 ATTIVO, the app or the choice popup; otherwise the
        // hardware wizard.
        if(!(modalitaAutenticazioneArray[0].getStatoAuth().equals("ASSENTE")) && !(modalitaAutenticazioneArray[1].getStatoAuth().equals("ASSENTE"))) {
          if (modalitaAutenticazioneArray[1].getStatoAuth().equals("ATTIVO")) {
            if(AuthFlowLauncher.isAppInstalled(requireContext())){
              apriIdentitelPerBonifico();
            }else {
              mostraPopupAppToAppPerBonifico(false);
            }
          } else {
            gestisciVASCOWizardHw();
          }
        }
      }
    }
  }

  /**
   * Same decision table as gestioneWizarBonifico, but the VASCO branches end in action sheets:
   * software when the app is missing, hardware for ATTIVO/ASSENTE, and the popup with the no-app
   * message when both are present and the app is missing.
   */
  public void gestisciAltreDispositive() {
    if(isIDENTITEL() && isDueNumeri()){
      gestisciIDENTITELDueNumeri();
    }else if(isIDENTITEL() && isSingoloNumero()){
      gestisciIDENTITELSingoloNumero();
    }else if(isVASCO()){
      ModalitaAutenticazione[] modalitaAutenticazioneArray = riepilogoDispositivaViewModel.getTipoAutenticazioneResponse().getModalitaAutenticazione();

      if(modalitaAutenticazioneArray[0].getStatoAuth().equals("ASSENTE") && modalitaAutenticazioneArray[1].getStatoAuth().equals("ATTIVO")){
        if(AuthFlowLauncher.isAppInstalled(requireContext())){
          apriIdentitel();
        }else {
          mostraActionSheetSw();
        }
      }

      if(modalitaAutenticazioneArray[0].getStatoAuth().equals("ATTIVO") && modalitaAutenticazioneArray[1].getStatoAuth().equals("ASSENTE")){
        mostraActionSheetHw();
      }

      if(!(modalitaAutenticazioneArray[0].getStatoAuth().equals("ASSENTE")) && !(modalitaAutenticazioneArray[1].getStatoAuth().equals("ASSENTE"))) {
        if (modalitaAutenticazioneArray[1].getStatoAuth().equals("ATTIVO")) {
          if(AuthFlowLauncher.isAppInstalled(requireContext())){
            apriIdentitel();
          }else {
            mostraPopupAppToApp(false);
          }
        } else {
          mostraActionSheetHw();
        }
      }
    }
  }

  /**
   * Reads the OTP from whichever dialog class matches and stores it in the view model. Any class
   * not listed must be an SmsOtpDialog for the final cast.
   */
  public void effettuaChiamata(Dialog dialog) {
    String otpCode;
    if(dialog instanceof OtpActionSheetDialog){
      OtpActionSheetDialog dialog1 = (OtpActionSheetDialog) dialog;
      otpCode = dialog1.getOtpCode();
      riepilogoDispositivaViewModel.setOtpConfermaOperazione(otpCode);
    }else if(dialog instanceof WizardDialog){
      WizardDialog dialog1 = (WizardDialog) dialog;
      otpCode = dialog1.getOtpCode();
      riepilogoDispositivaViewModel.setOtpConfermaOperazione(otpCode);
    }else if(dialog instanceof OtpWizardDialog){
      OtpWizardDialog dialog1 = (OtpWizardDialog) dialog;
      otpCode = dialog1.getOtpCode();
      riepilogoDispositivaViewModel.setOtpConfermaOperazione(otpCode);
    }else if(dialog instanceof SignatureActionSheetDialog){
      SignatureActionSheetDialog dialog1 = (SignatureActionSheetDialog) dialog;
      otpCode = dialog1.getOtpCode();
      riepilogoDispositivaViewModel.setOtpConfermaOperazione(otpCode);
    }else if(dialog instanceof HardwareOtpDialog){
      HardwareOtpDialog dialog1 = (HardwareOtpDialog) dialog;
      otpCode = dialog1.getOtpCode();
      riepilogoDispositivaViewModel.setOtpConfermaOperazione(otpCode);
    }else if(dialog instanceof OtpDialog){
      OtpDialog dialog1 = (OtpDialog) dialog;
      otpCode = dialog1.getOtpCode();
      riepilogoDispositivaViewModel.setOtpConfermaOperazione(otpCode);
    } else if(dialog instanceof SmsOtpActionSheetDialog){
      SmsOtpActionSheetDialog dialog1 = (SmsOtpActionSheetDialog) dialog;
      otpCode = dialog1.getOtpCode();
      riepilogoDispositivaViewModel.setOtpConfermaOperazione(otpCode);
    }else {
      SmsOtpDialog dialog1 = (SmsOtpDialog) dialog;
      otpCode = dialog1.getOtpCode();
      riepilogoDispositivaViewModel.setOtpConfermaOperazione(otpCode);
    }

    // An empty code shows the not-requested message. Otherwise the trimmed code must be exactly 6
    // characters: " 12345 " trims to 5 and fails, while "123456" passes. The submit happens only
    // when a transaction id exists.
    if ("".equalsIgnoreCase(riepilogoDispositivaViewModel.getOtpConfermaOperazione())) {
      showErrorMessageSicurezza(dialog, getResources().getString(R.string.dispositive_sms_norichiesta));
    } else if (riepilogoDispositivaViewModel.getOtpConfermaOperazione().trim().length() != 6) {
      showErrorMessageSicurezza(dialog, getResources().getString(R.string.dispositive_sms_validation_length));
    } else {
      if (getIdTransazione() != null) {
        effettuaDispositiva(dialog);
      } else {
        showErrorMessageSicurezza(dialog, getResources().getString(R.string.dispositive_sms_text));
      }
    }
  }

  @OnClick(R.id.ricarica_button_nuovaoperazione)
  public void back() {
    // While the UI is disabled, back presses are consumed but do nothing.
    if (mUIEnabled) {
      PagareFragment pff = (PagareFragment) mParentFragment;

      // After a result it resets the flag, marks the operation done, closes the fragment, and
      // reselects the default item on the parent. Before a result it only clears the review flag
      // and closes.
      if (riepilogoDispositivaViewModel.fromThirdStep()) {
        riepilogoDispositivaViewModel.setFromThirdStep(false);
        riepilogoDispositivaViewModel.settaDispositivaEffettuata();
        pff.chiudiFragment("tag_riepilogo");
        pff.itemSelectedFromThirdStep(selectorDefault());
        SelectorLevel2Item selectorLevel2Item = selectorDefault();
        pff.itemSelected(selectorLevel2Item);
      } else {
        riepilogoDispositivaViewModel.setRiepilogoStep(false);
        pff.chiudiFragment("tag_riepilogo");
      }

      // The parent scroll is posted 100 ms later, after the close above.
      mHandler.postDelayed(new ScrollPagareRunnable(pff), 100);
    }
  }

  @OnClick(R.id.ricarica_condividi_btn)
  public void condividi() {
    // Sharing is left entirely to the subclass.
    effettuaCondivisione();
  }

  @OnClick(R.id.ricarica_veloci_btn)
  public void addToOperazioniVeloci() {
    // Progress is shown before the request, and the result is handled on the main thread. The
    // button always reflects the returned state, and the toast appears only when the operation was
    // added.
    showProgressDialog();
    riepilogoDispositivaViewModel.addToOperazioniVeloci()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ProperBPSSubscriber<Boolean>(this, true) {
              @Override
              public void onNext(Boolean isAdded) {
                RiepilogoDispositivaFragment.this.setupAggiungiButton(isAdded);
                if (isAdded) {
                  String message = RiepilogoDispositivaFragment.this.getString(R.string.operazioni_veloci_result_success);
                  Toast.makeText(RiepilogoDispositivaFragment.this.getActivity(), message, Toast.LENGTH_LONG).show();
                }
              }
            });
  }

  public void setupAggiungiButton(boolean isOperazioneVelocePresente) {
    // true gives the "added" label and a disabled button; false gives the add label and an enabled
    // button.
    int adtText = !isOperazioneVelocePresente ? R.string.dispositive_button_aggiungi_veloci : R.string.dispositive_button_aggiunto_veloci;
    operazioniVelociButton.setText(getString(adtText));
    operazioniVelociButton.setEnabled(!isOperazioneVelocePresente);
  }

  @OnClick(R.id.ricarica_ripeti_btn)
  public void ripetiAction() {
    manageRipeti();
  }

  public void manageRipetiButtonInDubbia(SelectorLevel2Item selector) {
    // Hidden for a null selector, MAV, "Bollettino postale", GARTEVO, DRATETIA, and a Bonifico
    // whose mTipologia is CONTO_CORRENTE. mTipologia is read only for Bonifico, so it must be set
    // for that case. A Bonifico with any other tipologia shows the button.
    if (selector != null && (!selector.getTipo().getDescription().equalsIgnoreCase(SelectorLevel2ItemType.MAV.getDescription()))
                         && (!selector.getTipo().getDescription().equalsIgnoreCase("Bollettino postale"))
                         && !(selector.getTipo().getDescription().equalsIgnoreCase("Bonifico") && mTipologia.equalsIgnoreCase("CONTO_CORRENTE"))
                         && !(selector.getTipo().getDescription().equalsIgnoreCase(SelectorLevel2ItemType.GARTEVO.getDescription() ))
                         && !(selector.getTipo().getDescription().equalsIgnoreCase(SelectorLevel2ItemType.DRATETIA.getDescription()))){
      ripetiButton.setVisibility(View.VISIBLE);
    } else {
      ripetiButton.setVisibility(View.GONE);
    }
  }

  /**
   * Empty hook for subclasses that add UI on an uncertain outcome.
   */
  public void manageDubbiaExtraUI() {
  }

  public void manageRipeti() {
    PagareFragment pff = (PagareFragment) mParentFragment;
    SelectorLevel2Item lvlItem = selectorDefault();

    // After a result, it rebuilds a Disposizione from the shown values, the subclass type and the
    // view model id, attaches it to the default selector, and asks the parent to start again with
    // the same tipologia. Before a result it just closes.
    if (riepilogoDispositivaViewModel.fromThirdStep()) {
      riepilogoDispositivaViewModel.setFromThirdStep(false);
      riepilogoDispositivaViewModel.settaDispositivaEffettuata();
      pff.chiudiFragment("tag_riepilogo");

      //CHIAMATA AL SELEZTORE from Ripeti
      Disposizione disposizione = Disposizione.fromRiepilogoKeyValuesArray(
                  riepilogoDispositivaViewModel.getListaValori(),
                  getTipo(),
                  riepilogoDispositivaViewModel.getIdDisposizione());
      lvlItem.setDisposizione(disposizione);
      pff.itemSelectedFromRipeti(lvlItem, mTipologia);

    } else {
      riepilogoDispositivaViewModel.setRiepilogoStep(false);
      pff.chiudiFragment("tag_riepilogo");
    }

    // As in back(), the parent scroll is posted 100 ms later.
    mHandler.postDelayed(new ScrollToDisposizioneTask(pff), 100);
  }

  public void gestisciKOVerifica() {
    // A failed verification only hides progress, from the UI thread.
    hideProgressDialogThreadUI();
  }

  public void gestisciOKVerifica(String idRapporto, Object richiestaVerificaIBANJsonResponse, Dialog dialog) {
    hideProgressDialogThreadUI();
    // Only an SmsOtpDialog leads to the payment dialog, posted on the UI thread. Other dialogs get
    // only the progress hidden.
    if(dialog instanceof SmsOtpDialog) {
        getActivity().runOnUiThread(new ShowPaymentDialogTask(this, dialog));
    }
  }

  public void setListaValori(RiepilogoRicaricaCarta riepilogoRicaricaCarta) {
    List<RiepilogoKeyValues> listaValori = riepilogoDispositivaViewModel.getListaValori();
    // Adds next and last execution date rows only when a next date exists. The view-model list is
    // changed in place, so each call appends another pair. initView then rebuilds all rows.
    if(riepilogoRicaricaCarta != null && riepilogoRicaricaCarta.getData() != null) {
      if (riepilogoRicaricaCarta.getData().getDataProssimaEsecuzione() != null) {
        RiepilogoKeyValues nextExecution = new RiepilogoKeyValues(getResources().getString(R.string.ricarica_carta_riepilogo_data_prossima_esecuzione),
            Utils.formatDate(riepilogoRicaricaCarta.getData().getDataProssimaEsecuzione()));
        RiepilogoKeyValues lastExecution = new RiepilogoKeyValues(getResources().getString(R.string.ricarica_carta_riepilogo_data_ultima_esecuzione),
            Utils.formatDate(riepilogoRicaricaCarta.getData().getDataUltimaEsecuzione()));
        listaValori.add(nextExecution);
        listaValori.add(lastExecution);
      }
    }
    riepilogoDispositivaViewModel.setListaValori(listaValori);

    initView();
  }

  public BPSTextButton getOperazioniVelociButton() {
    return operazioniVelociButton;
  }

  public void showCondividiButton() {
    bottoneCondividi.setVisibility(View.VISIBLE);
  }

  public void hideCondividiButton() {
    bottoneCondividi.setVisibility(View.GONE);
  }

  public void hideOperazioniVelociButton() {
    operazioniVelociButton.setVisibility(View.GONE);
  }

  public void showRipetiButton() {
    ripetiButton.setVisibility(View.VISIBLE);
  }

  public void hideRipetiButton() {
    ripetiButton.setVisibility(View.GONE);
  }

  public void hideHeaderInfoMessage() {
    // Hides the box and detaches it from the list. A null container is skipped by the visibility
    // step.
    if(mHeaderInfoMessageContainer != null) mHeaderInfoMessageContainer.setVisibility(View.GONE);
    containerKeyValue.removeView(mHeaderInfoMessageContainer);
  }

  /**
   * Same as hideProgress(), but takes a throwable so it can be passed where an error callback is
   * expected.
   */
  public void hideProgress(Throwable ignoredThrowable) {
    hideProgress();
  }

  public void hideProgress() {
    hideProgressDialog();
  }

  public void setUIEnabled(boolean isEnabled) {
    // Without an activity, neither mUIEnabled nor the menu bar changes. Otherwise both are set
    // together, so back() and the bottom menu stay in step.
    if (getActivity() != null) {
      mUIEnabled = isEnabled;
      ((LandingPageActivity) getActivity()).menuBarraFragment.clickEnabled = isEnabled;
    }
  }

  public void initHeaderInfoMessage() {
    if (Utils.isNotEmpty(mHeaderInfoMessage) && getActivity() != null) {
      // Inflated with the list as parent for its layout params but not attached, then added
      // explicitly. Every call adds a new box, so the list must be cleared first, as initView
      // does.
      mHeaderInfoMessageContainer = (FrameLayout) LayoutInflater.from(getActivity())
                  .inflate(R.layout.item_info_box, containerKeyValue, false);

      TextView headerInfoMessageText = mHeaderInfoMessageContainer.findViewById(R.id.header_info_message_text);
      headerInfoMessageText.setText(mHeaderInfoMessage);

      containerKeyValue.addView(mHeaderInfoMessageContainer);
    }
  }

  /**
   * Initialize the header text message and add to the header
   */
  public void initHeaderInfoMessage(String headerInfoMessage) {
    mHeaderInfoMessage = headerInfoMessage;
    initHeaderInfoMessage();
  }

  public abstract Dispositive getTipo();

  public void showPreautorizzatoInfoMessage(boolean attiva){
    // Searches the activity's whole view tree for the container. When found, it is hidden and
    // removed from containerKeyValue.
    View preauthorizedContainer = getActivity().findViewById(R.id.container_header_msg);
    if (preauthorizedContainer != null) {
      preauthorizedContainer.setVisibility(View.GONE);
      containerKeyValue.removeView(preauthorizedContainer);
    }
  }
}
