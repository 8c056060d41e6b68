/*
 * Full-screen action-sheet wizard for strong authentication, built from the signature parameter
 * list and URI of an AutenticazioneFirma. A ViewPager holds the steps. WizardPageChangeListener
 * shows or hides the four buttons by page, while the click listeners move the pager or confirm.
 * The OtpDialogView methods reach into the pager's adapter, which must be a
 * DispositivePagerAdapter, for the code field and error container. Between onStart and onStop a
 * receiver copies OTP broadcasts into the code field.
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

public class WizardDialog extends Dialog implements OtpDialogView {
    public final static int DEFAULT_STEP = 0;
    public ResultCallback cancelCallback;
    public ResultCallback confirmCallback;
    @Inject
    public ProfiloStrongAuthenticationViewModel profiloStrongAuthenticationViewModel;
    public List<ParametriFirma> parametri;
    public String vascoUri;
    public Activity activity;
    public Context appContext;
    public ViewPager viewPager;

    public final BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the "otp" extra gives null here.
            final String otpReceived = intent.getStringExtra("otp");
            Logger.info("otp-riepilog received", BroadcastReceiver.class);
            TextView otpInput = findViewById(R.id.codice_otp);
            otpInput.setText(otpReceived);
        }
    };
    public ViewPagerIndicatorView pagerIndicator;

    public WizardDialog(Activity activity, AutenticazioneFirma parametriFirma) {
        super(activity);
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
        // The parameter list and URI are read once here; a null AutenticazioneFirma throws before
        // the window is set up.
        this.parametri = parametriFirma.getListaParametriFirma();
        this.vascoUri = parametriFirma.getUriVasco();
        // The no-title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View inflate = LayoutInflater.from(this.appContext).inflate(R.layout.layout_actionsheet_dispositiva_wizard, null);
        setContentView(inflate);
        this.pagerIndicator = findViewById(R.id.configurazione_view_pager_indicator);
        // The page indicator starts hidden.
        this.pagerIndicator.setVisibility(View.GONE);
        BPSTextButton bPSTextButton = findViewById(R.id.tvAvanti);
        BPSTextButton bPSTextButton2 = findViewById(R.id.tvIndietro);
        BPSTextButton bPSTextButton3 = findViewById(R.id.avanti_1_step);
        BPSTextButton bPSTextButton4 = findViewById(R.id.tvConferma);
        // tvIndietro starts hidden, matching what WizardPageChangeListener shows on page 0.
        bPSTextButton2.setVisibility(View.GONE);
        this.viewPager = findViewById(R.id.viewpager);
        // Keeps up to three pages on each side of the current one alive, so step views are not
        // destroyed while paging.
        this.viewPager.setOffscreenPageLimit(3);
        // The listener gets tvIndietro, tvAvanti, avanti_1_step and tvConferma in that order, and
        // these become its left, right, middle and confirm buttons.
        this.viewPager.addOnPageChangeListener(new WizardPageChangeListener(this, bPSTextButton2, bPSTextButton, bPSTextButton3, bPSTextButton4));
        bPSTextButton4.setOnClickListener(new PagerAdapterClickListener(this));
        // The same forward listener type serves both avanti_1_step and tvAvanti.
        bPSTextButton3.setOnClickListener(new ForwardPagerClickListener(this, bPSTextButton2, bPSTextButton));
        bPSTextButton.setOnClickListener(new ForwardPagerClickListener(this, bPSTextButton2, bPSTextButton));
        bPSTextButton2.setOnClickListener(new BackPagerClickListener(this, bPSTextButton, bPSTextButton2));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A tap on the transparent backdrop goes to WizardDismissClickListener.
        findViewById(R.id.clickable_view).setOnClickListener(new WizardDismissClickListener(this, activity));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Error clearing is handed to the adapter's clearOtp.
     */
    @Override
    public void clearErrors() {
        ((DispositivePagerAdapter) this.viewPager.getAdapter()).clearOtp();
    }

    @Override
    public String getOtpCode() {
        // The keyboard task goes through the adapter's activity. runOnUiThread runs it at once
        // when already on the UI thread and otherwise later, so the text returned is whatever the
        // field holds now.
        DispositivePagerAdapter dispositivePagerAdapter = (DispositivePagerAdapter) this.viewPager.getAdapter();
        dispositivePagerAdapter.activity.runOnUiThread(new DeferredRefreshRunnable(dispositivePagerAdapter));
        return dispositivePagerAdapter.otpField.getText().toString();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        DispositivePagerAdapter dispositivePagerAdapter = (DispositivePagerAdapter) this.viewPager.getAdapter();
        // Each call appends another error view to the adapter's container and flags the field.
        dispositivePagerAdapter.otpErrorContainer.addView(new BPSErrorView(dispositivePagerAdapter.context, errorMessage));
        dispositivePagerAdapter.otpField.setErrore(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // API 33 and later register the receiver as not exported; earlier versions require the
        // sender to hold the app's OTP permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(this.otpReceiver, new IntentFilter("it.popso.SCRIGNOapp.OTP"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(this.otpReceiver, new IntentFilter("it.popso.SCRIGNOapp.OTP"), "it.popso.SCRIGNOapp.permission.OTP", null);
        }
    }

    @Override // android.app.Dialog
    public void onStop() {
        super.onStop();
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is printed and ignored.
            this.activity.unregisterReceiver(this.otpReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
