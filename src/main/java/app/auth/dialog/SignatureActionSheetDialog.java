/*
 * Full-screen, cancelable dialog that takes an AutenticazioneFirma through a three-page ViewPager
 * wizard and exposes OTP entry through OtpDialogView. The constructor inflates the layout and
 * wires the page-change listener plus the confirm, forward, back and dismiss click listeners, each
 * of which works on this dialog's pager. getOtpCode, showErrorMessage and clearErrors reach the
 * OTP field through the pager's adapter, which must be a StepsPagerAdapterNoApp and must be set
 * before they run. From onStart to onStop a broadcast receiver writes incoming OTP codes into the
 * codice_otp view.
 */
package app.auth.dialog;

import android.os.Build;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.core.util.ResultCallback;
import app.log.Logger;
import it.bps.scrigno.entities.AutenticazioneFirma;
import it.bps.scrigno.entities.ParametriFirma;
import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationViewModel;
import it.bps.scrigno.features.tutorial.ViewPagerIndicatorView;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.error.BPSErrorView;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import javax.inject.Inject;

public class SignatureActionSheetDialog extends Dialog implements OtpDialogView {

  /**
   * Passed to setOffscreenPageLimit. With three pages, a limit of 3 keeps every page other than
   * the current one built.
   */
  private static final int ACTIVE_PAGES_COUNT = 3;
  public Context context;
  public ViewPager pager;
  @Inject public ProfiloStrongAuthenticationViewModel profiloStrongAuthenticationViewModel;
  public ResultCallback pendingSignatureHandler;
  public ResultCallback confirmHandler;
  public ViewPagerIndicatorView pagerIndicator;
  /**
   * Signing parameters and uriVasco are copied from the AutenticazioneFirma in the constructor.
   */
  public List<ParametriFirma> parametriFirma;
  public String uriVasco;
  /**
   * The host activity. Receivers are registered and unregistered through it, not through the
   * application context held in context.
   */
  public Activity activity;
  /**
   * Writes the "otp" string extra of each broadcast into the codice_otp view. A broadcast without
   * that extra passes null to setText.
   */
  public final BroadcastReceiver otpReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          String code = intent.getStringExtra("otp");
          Logger.info("otp-riepilog", BroadcastReceiver.class);
          ((TextView) (findViewById(R.id.codice_otp))).setText(code);
        }
      };

  public SignatureActionSheetDialog(Activity itemActivity, final AutenticazioneFirma firmaOggetto) {
    super(itemActivity);

    // The application context is used for layout inflation, while the activity itself is stored
    // for receiver registration.
    context = itemActivity.getApplicationContext();
    activity = itemActivity;
    parametriFirma = firmaOggetto.getListaParametriFirma();
    uriVasco = firmaOggetto.getUriVasco();
    // The no-title feature has to be requested before setContentView, because requestWindowFeature
    // throws once content has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

    setContentView(
        LayoutInflater.from(context)
            .inflate(R.layout.layout_actionsheet_dispositiva_wizard, null));

    pagerIndicator = findViewById(R.id.configurazione_view_pager_indicator);
    pagerIndicator.setVisibility(View.GONE);
    BPSTextButton forwardPagerSecond = findViewById(R.id.tvAvanti);
    BPSTextButton backPager = findViewById(R.id.tvIndietro);
    BPSTextButton forwardSecondStep = findViewById(R.id.avanti_1_step);
    BPSTextButton confirmButton = findViewById(R.id.tvConferma);
    // The back button starts hidden on the first page. From then on SignaturePageChangeListener
    // toggles it as pages change.
    backPager.setVisibility(View.GONE);

    pager = findViewById(R.id.viewpager);
    pager.setOffscreenPageLimit(ACTIVE_PAGES_COUNT);
    // The listener receives backPager, forwardPagerSecond, forwardSecondStep and confirmButton in
    // that order, as its first to fourth buttons.
    pager.addOnPageChangeListener(
        new SignaturePageChangeListener(
            this, backPager, forwardPagerSecond, forwardSecondStep, confirmButton));

    confirmButton.setOnClickListener(new SignatureConfirmClickListener(this));
    forwardSecondStep.setOnClickListener(
        new WizardForwardClickListener(this, backPager, forwardPagerSecond));
    forwardPagerSecond.setOnClickListener(
        new WizardForwardAltClickListener(this, backPager, forwardPagerSecond));
    backPager.setOnClickListener(
        new WizardBackClickListener(this, forwardPagerSecond, backPager));

    // FULLSCREEN
    getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

    // Taps on clickable_view go to SignatureDismissClickListener, which also receives the host
    // activity.
    findViewById(R.id.clickable_view)
        .setOnClickListener(new SignatureDismissClickListener(this, itemActivity));
    // The back key and touches outside the window also cancel the dialog.
    setCancelable(true);
    setCanceledOnTouchOutside(true);
  }

  /**
   * Ottieni codice OTP.
   *
   * @return Stringa codice OTP
   */
  @Override
  public String getOtpCode() {
    // runOnUiThread runs PanelActionRunnable at once when called on the UI thread. Otherwise it
    // only queues it, so the text read below may come before the runnable has run.
    StepsPagerAdapterNoApp statusAdapter = (StepsPagerAdapterNoApp) pager.getAdapter();
    statusAdapter.activity.runOnUiThread(new PanelActionRunnable(statusAdapter));

    return statusAdapter.otpField.getText().toString();
  }

  /** Imposta errore di inserimento OTP. */
  @Override
  public void showErrorMessage(String message) {
    StepsPagerAdapterNoApp statusAdapter = (StepsPagerAdapterNoApp) pager.getAdapter();
    // Each call adds a new BPSErrorView to otpErrorContainer, so two calls without clearErrors in
    // between leave two error views.
    BPSErrorView mOtpError = new BPSErrorView(statusAdapter.context, message);
    statusAdapter.otpErrorContainer.addView(mOtpError);
    statusAdapter.otpField.setErrore(true);
  }

  /** Rimuovi messaggi di errore di inserimento OTP. */
  @Override
  public void clearErrors() {
    StepsPagerAdapterNoApp statusAdapter = (StepsPagerAdapterNoApp) pager.getAdapter();
    statusAdapter.resetOtpError();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // On API 33 (TIRAMISU) and later the receiver is registered as not exported, so other apps'
    // broadcasts do not reach it. Earlier versions instead require senders to hold the app's OTP
    // permission.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        activity.registerReceiver(otpReceiver, new IntentFilter("it.popso.SCRIGNOapp.OTP"), Context.RECEIVER_NOT_EXPORTED);
    } else {
        activity.registerReceiver(otpReceiver, new IntentFilter("it.popso.SCRIGNOapp.OTP"), "it.popso.SCRIGNOapp.permission.OTP", null);
    }
  }

  @Override
  public void onStop() {
    super.onStop();

    // unregisterReceiver throws IllegalArgumentException when the receiver is not registered, for
    // example if registration in onStart failed. The exception is caught and printed.
    try {
      activity.unregisterReceiver(otpReceiver);
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
  }
}
