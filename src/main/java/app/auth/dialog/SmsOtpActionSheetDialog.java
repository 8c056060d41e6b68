/*
 * Shows a full-screen dialog with a transparent background where the user types an SMS OTP code.
 * The constructor inflates the layout, connects the code field and two buttons to listener
 * objects, and decides whether the generate button is shown. Between onStart and onStop, a
 * receiver registered on the activity writes an incoming code into that field. The OtpDialogView
 * methods let listeners read the code and show or clear errors on the field.
 */
package app.auth.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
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
import app.log.Logger;

public class SmsOtpActionSheetDialog extends Dialog implements OtpDialogView {
    public Context context;
    public Activity activity;
    public BPSDispositiveEditTextOTP otpEditText;
    public ResultCallback primaryHelper, secondaryHelper;
    public static final int ZERO = 0;
    public LinearLayout errorContainer;
    public TextView titleView;
    public TextView descriptionView;
    public BPSTextButton confirmButton, generateButton;
    @Inject
    public ProfiloStrongAuthenticationViewModel profiloStrongAuthenticationViewModel;

    public SmsOtpActionSheetDialog(Activity activity, String idOtpNav, boolean idOtpCag) {
        super(activity);
        this.activity = activity;

        new Handler();

        this.context = activity.getApplicationContext();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = LayoutInflater.from(this.context);
        setContentView(inflater.inflate(R.layout.layout_actionsheet_dispositiva_classico, null));

        errorContainer = findViewById(R.id.otp_error_container_code);

        otpEditText = findViewById(R.id.codice_otp);
        otpEditText.setOnFocusChangeListener(new SmsOtpSheetFocusListener(this));
        otpEditText.setOnClickListener(new ClearErrorsClickListener(this));
        otpEditText.addTextChangedListener(new OtpTextWatcher(this));
        generateButton = findViewById(R.id.otp_genera_button);
        confirmButton = findViewById(R.id.otp_prosegui_button);

        titleView = findViewById(R.id.tvTitle);
        descriptionView = findViewById(R.id.text_description);
        descriptionView.setText(activity.getResources().getString(R.string.dispositive_sms_text_titolo));
        titleView.setVisibility(View.GONE);
        otpEditText.setHint("");
        generateButton.setText(activity.getResources().getString(R.string.otp_button_ricevisms));

        // The window is stretched to fill the screen once the content is set; taps on
        // clickable_view go to the dismiss listener.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        findViewById(R.id.clickable_view).setOnClickListener(new DismissDialogClickListener(this, activity));

        confirmButton.setOnClickListener(new SmsOtpSheetConfirmClickListener(this, activity));
        generateButton.setOnClickListener(new ClearOtpClickListener(this));

        // Back presses and outside taps cancel the dialog. The generate button is hidden when
        // idOtpNav is not IDENTITEL (in any case) and either isAppInstalled returns false or
        // idOtpCag is true; for example, an installed app with idOtpCag false leaves it visible.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Il bottone di ricezione SMS resta visibile per IDENTITEL o se l'app è installata e non è richiesto altrimenti
        if ((!AuthFlowLauncher.isAppInstalled(getContext()) || idOtpCag) && !"IDENTITEL".equalsIgnoreCase(idOtpNav))
            generateButton.setVisibility(View.GONE);
        else
            generateButton.setVisibility(View.VISIBLE);

    }

    /**
     * One receiver instance lives as long as the dialog, so onStop unregisters the same object
     * that onStart registered. It copies the otp extra into codice_otp, the same view as
     * otpEditText, so that field's text watcher also sees the change.
     */
    public final BroadcastReceiver otpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String otp = intent.getStringExtra("otp");
            Logger.info("otp-riepilog received", BroadcastReceiver.class);
            TextView tv = findViewById(R.id.codice_otp);

            tv.setText(otp);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Riceve il codice OTP inoltrato via broadcast
        IntentFilter otpFilter = new IntentFilter("it.popso.SCRIGNOapp.OTP");
        // From API 33 a runtime receiver must state whether it is exported, and
        // RECEIVER_NOT_EXPORTED accepts only this app's broadcasts. Older versions instead require
        // senders to hold the OTP permission, and the null handler delivers onReceive on the main
        // thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(otpReceiver, otpFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(otpReceiver, otpFilter, "it.popso.SCRIGNOapp.permission.OTP", null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, such as onStop without a matching onStart; catching it lets onStop complete.
        try {
            activity.unregisterReceiver(otpReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorMessage(String message) {
        // Each call appends another error view, so messages pile up until clearErrors empties the
        // container.
        errorContainer.addView(new BPSErrorView(getContext(), message));
        otpEditText.setErrore(true);
    }

    @Override
    public void clearErrors() {
        errorContainer.removeAllViews();
        otpEditText.setErrore(false);
    }

    @Override
    public String getOtpCode() {
        // runOnUiThread runs the task at once on the UI thread but only posts it from another
        // thread, so the code can be returned before the keyboard is hidden.
        activity.runOnUiThread(new HideKeyboardRunnable(this));
        return otpEditText.getText().toString();
    }
}
