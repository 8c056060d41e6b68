/*
 * Full-window OTP entry sheet for the classic flow, whose description and generate button depend
 * on the device type tipoDisp, on isSmsDisp and on whether AuthFlowLauncher reports the app as
 * installed. Every edit of the OTP field clears shown errors through an inline text watcher, while
 * the background view and buttons hand taps to helper listeners. submitOtp checks the field with a
 * one-entry FormValidator and returns either the code or an empty string. A broadcast receiver
 * registered in onStart and removed in onStop writes incoming OTPs into the field.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;


import it.bps.scrigno.features.profilo.ProfiloStrongAuthenticationViewModel;
import it.bps.scrigno.helpers.ui.BPSDispositiveEditTextOTP;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.error.BPSErrorView;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

import app.auth.flow.AuthFlowLauncher;
import app.core.util.ResultCallback;
import app.core.validation.ErrorIndicator;
import app.core.validation.FormValidator;
import app.log.Logger;

public class OtpActionSheetDialog extends Dialog implements OtpDialogView {
    public Activity activity;
    public Context appContext;
    public TextView descriptionText;
    public BPSDispositiveEditTextOTP otpInput;
    public BPSTextButton confirmButton;
    public BPSTextButton generateButton;
    public FormValidator validationChain;
    public ResultCallback resendListener;
    public ResultCallback clearListener;
    public LinearLayout errorContainer;

    @Inject
    public ProfiloStrongAuthenticationViewModel profiloStrongAuthenticationViewModel;

    /**
     * Puts the "otp" extra of each matching broadcast into the field; that setText also fires the
     * text watcher, so any shown errors are cleared.
     */
    public final BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String otp = intent.getStringExtra("otp");
            Logger.info("otp-riepilog received", BroadcastReceiver.class);
            ((TextView) findViewById(R.id.codice_otp)).setText(otp);
        }
    };

    /**
     * tipoDisp is matched against IDENTITEL ignoring case; isSmsDisp only affects whether the
     * generate button is shown.
     */
    public OtpActionSheetDialog(Activity activity, String tipoDisp, boolean isSmsDisp) {
        super(activity);
        new Handler();
        appContext = activity.getApplicationContext();
        this.activity = activity;
        // Has to precede setContentView, because window features cannot be requested once content
        // exists.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(LayoutInflater.from(appContext).inflate(R.layout.layout_actionsheet_dispositiva_classico, null));
        errorContainer = findViewById(R.id.otp_error_container_code);
        otpInput = findViewById(R.id.codice_otp);
        otpInput.setOnFocusChangeListener(new FocusChangeListener(this));
        otpInput.setOnClickListener(new ResetClickListener(this));
        otpInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // NOP
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Fires for every change, typed or set from code, and removes all error
                        // views along with the field's error flag.
                        clearErrors();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // NOP
                    }
                }
        );
        generateButton = findViewById(R.id.otp_genera_button);
        confirmButton = findViewById(R.id.otp_prosegui_button);
        // Only IDENTITEL changes the button label; for other types the description is set only
        // when the app is not installed, and otherwise the layout's own text stays.
        if ("IDENTITEL".equalsIgnoreCase(tipoDisp)) {
            descriptionText = findViewById(R.id.text_description);
            descriptionText.setText(activity.getResources().getString(R.string.dispositive_sms_text));
            generateButton.setText(R.string.otp_button_ricevisms);
        } else if (!AuthFlowLauncher.isAppInstalled(this.getContext())) {
            descriptionText = findViewById(R.id.text_description);
            descriptionText.setText(activity.getResources().getString(R.string.genera_otp_action_sheet_normale));
        }

        // With the transparent background the sheet covers the whole window.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Taps on clickable_view go to DialogDismissClickListener along with the activity.
        findViewById(R.id.clickable_view).setOnClickListener(new DialogDismissClickListener(this, activity));
        confirmButton.setOnClickListener(new ConfirmClickListener(this, activity));
        generateButton.setOnClickListener(new ClearFieldClickListener(this));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Example: tipoDisp "identitel" always shows the button; tipoDisp "X" with the app
        // installed and isSmsDisp false shows it; the same with isSmsDisp true, or with the app
        // not installed, hides it.
        if ((!AuthFlowLauncher.isAppInstalled(this.getContext()) || isSmsDisp) && !"IDENTITEL".equalsIgnoreCase(tipoDisp)) {
            generateButton.setVisibility(View.GONE);
        } else {
            generateButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        // Each call adds another error view, so errors stack until clearErrors removes every view.
        errorContainer.addView(new BPSErrorView(this.getContext(), msg));
        otpInput.setErrore(true);
    }

    @Override
    public void clearErrors() {
        errorContainer.removeAllViews();
        otpInput.setErrore(false);
    }

    @Override
    public String getOtpCode() {
        // On the UI thread the task runs before the text is read; from another thread it is only
        // posted and may run afterwards.
        activity.runOnUiThread(new DialogRetryTask(this));
        return otpInput.getText().toString();
    }
    public String submitOtp() {
        // A new validator holding one entry is built per call, so earlier submits leave no entries
        // behind.
        validationChain = new FormValidator(appContext);
        ErrorIndicator otpNotNullErrorIndicator = new ErrorIndicator(this, R.id.codice_otp, BooleanResultMapper.INSTANCE, R.id.otp_error_container_code, activity.getString(R.string.otp_dialog_insert_req_code));
        validationChain.entries.add(otpNotNullErrorIndicator);
        // A failed validate() gives "", and the runnable in submitNative is not posted at all.
        return validationChain.validate() ? submitNative() : "";
    }

    private String submitNative() {
        activity.runOnUiThread(new DialogRefreshTask(this));
        return otpInput.getText().toString();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // API 33 and later register the receiver as not exported; older versions filter senders by
        // the app's OTP permission instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.activity.registerReceiver(otpReceiver, new IntentFilter("it.popso.SCRIGNOapp.OTP"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.activity.registerReceiver(otpReceiver, new IntentFilter("it.popso.SCRIGNOapp.OTP"), "it.popso.SCRIGNOapp.permission.OTP", null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            // The catch covers an unregister without a matching registration, which throws
            // IllegalArgumentException.
            activity.unregisterReceiver(otpReceiver);
        } catch (IllegalArgumentException exc) {
            exc.printStackTrace();
        }

    }
}
