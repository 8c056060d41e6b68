/*
 * Full-screen, title-less dialog that steps through pages in a ViewPager and collects an OTP code,
 * serving the OtpDialogView methods. The constructor inflates the layout, stores the signing
 * parameters and uriVasco, and wires the footer buttons. OtpWizardPageChangeListener decides which
 * buttons show on each page, while the button listeners move the pager or call the adapter's
 * proceedCallback. getOtpCode, showErrorMessage and clearErrors need a StepsPagerAdapterApp
 * already set on the pager. Between onStart and onStop, a broadcast receiver writes an incoming
 * otp extra into the codice_otp field.
 */
package app.auth.dialog;

import android.os.Build;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

public class OtpWizardDialog extends Dialog implements OtpDialogView {
    public static final int DEFAULT_PAGE = 0;

    public ResultCallback firstHandler;
    public ResultCallback secondHandler;

    public ViewPagerIndicatorView pageIndicator;
    public ViewPager viewPager;

    public Activity activity;
    public Context context;

    public List<ParametriFirma> parametriFirma;
    public String uriVasco;
    /**
     * Filled by field injection; it stays null until an injector sets it.
     */
    @Inject
    public ProfiloStrongAuthenticationViewModel profiloStrongAuthenticationViewModel;

    /**
     * The log line masks the value. The codice_otp view must already be in the dialog's view tree,
     * because findViewById returns null otherwise.
     */
    public final BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String otp = intent.getStringExtra("otp");
            Logger.info("otp-riepilog=***", BroadcastReceiver.class);
            ((TextView) OtpWizardDialog.this.findViewById(R.id.codice_otp)).setText(otp);
        }
    };

    @Override
    public String getOtpCode() {
        // runOnUiThread runs ReceiptCopyRunnable at once only when called on the UI thread;
        // otherwise it posts the runnable, and the field text is read without waiting for it.
        StepsPagerAdapterApp adapter = (StepsPagerAdapterApp) viewPager.getAdapter();
        adapter.activity.runOnUiThread(new ReceiptCopyRunnable(adapter));
        return adapter.otpField.getText().toString();
    }

    @Override
    public void showErrorMessage(String msg) {
        StepsPagerAdapterApp adapter = (StepsPagerAdapterApp) viewPager.getAdapter();
        // Each call adds another error view to the container; clearErrors removes errors through
        // the adapter's resetOtpError.
        adapter.otpErrorContainer.addView(new BPSErrorView(adapter.context, msg));
        adapter.otpField.setErrore(true);
    }

    @Override
    public void clearErrors() {
        ((StepsPagerAdapterApp) viewPager.getAdapter()).resetOtpError();
    }

    /**
     * @param contextParam contesto, l'activity che presenta il dialog
     *                     Costruttore del dialog. La lista parametriFirma viene salvata come riferimento interno, quindi ogni
     *                     modifica apportata alla lista esternamente sarà riflessa anche all'interno del dialog
     */
    public OtpWizardDialog(Activity contextParam, AutenticazioneFirma autenticazioneFirma) {
        super(contextParam);

        this.context = contextParam.getApplicationContext();
        this.activity = contextParam;
        this.parametriFirma = autenticazioneFirma.getListaParametriFirma();
        this.uriVasco = autenticazioneFirma.getUriVasco();
        // This must come before setContentView, because window features cannot be requested once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Stops the dialog's default window background from showing behind the layout.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater inflater = LayoutInflater.from(this.context);


        View v = inflater.inflate(R.layout.layout_actionsheet_dispositiva_wizard, null);

        setContentView(v);
        this.pageIndicator = findViewById(R.id.configurazione_view_pager_indicator);
        // The page indicator and back button start hidden; on page 0 the page-change listener
        // shows only the alternate-forward button.
        pageIndicator.setVisibility(View.GONE);
        final BPSTextButton forwardButton = findViewById(R.id.tvAvanti);
        final BPSTextButton backButton = findViewById(R.id.tvIndietro);
        final BPSTextButton forwardAltButton = findViewById(R.id.avanti_1_step);
        final BPSTextButton confirmButton = findViewById(R.id.tvConferma);


        backButton.setVisibility(View.GONE);

        this.viewPager = findViewById(R.id.viewpager);
        // Keeps pages up to three positions away built, so pages 0 to 2 stay alive while the
        // buttons move between them.
        viewPager.setOffscreenPageLimit(3);
        // Argument order matters: the listener treats back, forward, alternate-forward and confirm
        // as its first to fourth buttons.
        viewPager.addOnPageChangeListener(new OtpWizardPageChangeListener(this, backButton, forwardButton, forwardAltButton, confirmButton));
        confirmButton.setOnClickListener(new WizardConfirmClickListener(this));
        forwardAltButton.setOnClickListener(new WizardForwardSecondClickListener(this, backButton, forwardButton));
        forwardButton.setOnClickListener(new PagerNextListener(this, backButton, forwardButton));
        backButton.setOnClickListener(new PagerPreviousListener(this, forwardButton, backButton));

        // Called after setContentView so the window fills the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Tapping the area around the sheet dismisses the dialog, telling a LandingPageActivity
        // first.
        findViewById(R.id.clickable_view).setOnClickListener(new DialogDismissAltClickListener(this, contextParam));

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on the activity each time the dialog shows; onStop unregisters it. Because it
        // is not exported from API 33, other apps cannot deliver to it there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.activity.registerReceiver(this.otpReceiver, new IntentFilter("it.popso.SCRIGNOapp.OTP"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Before API 33, only senders that hold the given permission string can deliver to
            // this receiver.
            this.activity.registerReceiver(this.otpReceiver, new IntentFilter("it.popso.SCRIGNOapp.OTP"), "it.popso.SCRIGNOapp.permission.OTP", null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered; the catch only prints it.
            this.activity.unregisterReceiver(this.otpReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }


}
