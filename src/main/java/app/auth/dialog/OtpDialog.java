/*
 * Full-screen action-sheet dialog that collects a software-token OTP. The constructor inflates the
 * layout and wires the listeners: focus changes on the code field clear errors, the proceed button
 * and the keyboard Done action call onConfirm, and a tap on the backdrop dismisses. Between
 * onStart and onStop a receiver copies OTP broadcasts into the field. Callers read the code
 * through getOtpCode or validateOtp and report problems through showErrorMessage and clearErrors.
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
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;


import app.core.util.ResultCallback;
import app.core.util.TextSpanFormatter;
import app.core.validation.ErrorIndicator;
import app.core.validation.FormValidator;
import app.log.Logger;

import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationViewModel;
import it.bps.scrigno.helpers.ui.BPSDispositiveEditTextOTP;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.error.BPSErrorView;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class OtpDialog extends Dialog implements OtpDialogView {
    public static final int DEFAULT_MODE = 0;
    public ResultCallback onCancel;
    /**
     * Set by the caller. ProceedClickListener and OtpEditorActionListener invoke it with null, and
     * each of them skips the call when it is unset.
     */
    public ResultCallback onConfirm;
    @Inject
    public ProfiloStrongAuthenticationViewModel profiloStrongAuthenticationViewModel;
    /**
     * Replaced by a new FormValidator on each validateOtp call.
     */
    public FormValidator validator;
    /**
     * Puts the "otp" extra of each matching broadcast into the code field, which is looked up by
     * id on every receive.
     */
    public final BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            String stringExtra = intent.getStringExtra("otp");
            Logger.info("otp-riepilog received", BroadcastReceiver.class);
            ((TextView) OtpDialog.this.findViewById(R.id.codice_otp)).setText(stringExtra);
        }
    };
    public Activity activity;
    public Context appContext;
    public BPSDispositiveEditTextOTP otpField;
    public LinearLayout errorContainer;
    public TextView descriptionView;
    public BPSTextButton generateButton;
    public BPSTextButton proceedButton;

    @Override
    public void clearErrors() {
        // Removes every error view added by showErrorMessage and drops the field's error state.
        this.errorContainer.removeAllViews();
        this.otpField.setErrore(false);
    }

    @Override
    public void showErrorMessage(String str) {
        // Errors accumulate: each call appends another view, so two calls without a clearErrors in
        // between show two messages.
        this.errorContainer.addView(new BPSErrorView(getContext(), str));
        this.otpField.setErrore(true);
    }

    public OtpDialog(Activity activity) {
        super(activity);
        new Handler();
        // The application context is used for inflation and validation. The activity is kept for
        // resources, the UI thread and receiver registration.
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
        // FEATURE_NO_TITLE must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(LayoutInflater.from(this.appContext).inflate(R.layout.layout_actionsheet_dispositiva_software, null));
        this.errorContainer = findViewById(R.id.otp_error_container_code);
        this.otpField = findViewById(R.id.codice_otp);
        // Any focus change, gained or lost, clears the errors through OtpFocusListener.
        this.otpField.setOnFocusChangeListener(new OtpFocusListener(this));
        this.otpField.setOnClickListener(new OtpDialogClearErrorsClickListener(this));
        this.otpField.addTextChangedListener(new OtpTextWatcher(this));
        this.otpField.setOnEditorActionListener(new OtpEditorActionListener(this, activity));
        this.generateButton = findViewById(R.id.otp_genera_button);
        this.proceedButton = findViewById(R.id.otp_prosegui_button);
        this.descriptionView = findViewById(R.id.text_description);
        ArrayList arrayList = new ArrayList();
        arrayList.add(activity.getResources().getString(R.string.descrizione_autenticazione_solo_token_sw_1));
        arrayList.add(activity.getResources().getString(R.string.descrizione_autenticazione_solo_token_sw_2));
        arrayList.add(activity.getResources().getString(R.string.descrizione_autenticazione_solo_token_sw_3));
        arrayList.add(activity.getResources().getString(R.string.descrizione_autenticazione_solo_token_sw_4));
        arrayList.add(activity.getResources().getString(R.string.descrizione_autenticazione_solo_token_sw_5));
        arrayList.add(activity.getResources().getString(R.string.descrizione_autenticazione_solo_token_sw_6));
        TextSpanFormatter.applyMixedFontsSix(this.descriptionView, arrayList);
        // The window and its clickable backdrop fill the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A tap on the transparent backdrop goes through DismissClickListener, which can also turn
        // off the landing page's strong-authentication switch.
        findViewById(R.id.clickable_view).setOnClickListener(new DismissClickListener(this, activity));
        this.proceedButton.setOnClickListener(new ProceedClickListener(this, activity));
        this.generateButton.setOnClickListener(new ClearInputClickListener(this));
        // Back cancels the dialog directly, without going through DismissClickListener, so it
        // leaves that switch as it is.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The generate button stays hidden even though it has a listener.
        this.generateButton.setVisibility(View.GONE);
    }

    @Override
    public String getOtpCode() {
        // runOnUiThread runs the keyboard-hiding task at once when already on the UI thread and
        // otherwise queues it, so the text may be returned before the keyboard closes.
        this.activity.runOnUiThread(new OtpRefreshTask(this));
        return this.otpField.getText().toString();
    }

    public String validateOtp() {
        // A single rule ties the code field to NotEmptyValidator, with its message shown in the
        // OTP error container.
        FormValidator formValidator = new FormValidator(this.appContext);
        this.validator = formValidator;
        formValidator.entries.add(new ErrorIndicator(this, R.id.codice_otp, NotEmptyValidator.INSTANCE, R.id.otp_error_container_code, this.activity.getString(R.string.otp_dialog_insert_req_code)));
        if (!this.validator.validate()) {
            // An empty string signals failed validation, and the field text is not read.
            return "";
        }
        this.activity.runOnUiThread(new RefreshPagerRunnable(this));
        return this.otpField.getText().toString();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // From API 33 the receiver is registered as not exported; older versions instead require
        // senders to hold the app's OTP permission.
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
            // IllegalArgumentException comes when the receiver is not registered, for example when
            // onStop runs without a matching registration; the exception is only printed.
            this.activity.unregisterReceiver(this.otpReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
