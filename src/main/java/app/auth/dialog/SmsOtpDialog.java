/*
 * Runs a two-step SMS OTP flow as two dialogs. A step-1 instance lists two masked phone numbers,
 * marks the one chosen by position, and connects row taps and its confirm button to listener
 * objects. A step-2 instance receives the step-1 dialog as ref, shows its selected number masked,
 * and collects the code; its back button reopens the step-1 dialog. Every instance shows itself
 * from its constructor. getValidatedCode and getOtpCode read the code field, and error display
 * works only at step 2.
 */
package app.auth.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.error.BPSErrorView;
import it.popso.SCRIGNOapp.R;

import app.core.util.ResultCallback;
import app.core.util.StringMasker;
import app.core.validation.ErrorIndicator;
import app.core.validation.FormValidator;

public class SmsOtpDialog extends Dialog implements OtpDialogView {
    public Context context;
    /**
     * 1 builds the number-choice layout and any other value builds the code-entry layout, but
     * showErrorMessage and clearErrors act only when it equals 2.
     */
    public int step = 1;
    /**
     * The step-1 dialog that a step-2 dialog reads selectedNumber from and reopens on back; the
     * step-2 path dereferences it, so it must not be null there.
     */
    public final SmsOtpDialog previousDialog;
    public String firstNumber;
    public String secondNumber;
    /**
     * Set by the constructor only for position 1 or 2; with any other position it stays null until
     * something else assigns it.
     */
    public String selectedNumber;
    public static final int ZERO = 0;
    public ResultCallback primaryHelper;
    public FormValidator validationChain;

    // step 1: scelta del numero; altrimenti inserimento del codice ricevuto sul numero scelto in ref
    public SmsOtpDialog(Activity activity, String firstNumber, String secondNumber, int position, int step, SmsOtpDialog ref) {
        super(activity);
        // The application context supplies the font asset and the FormValidator built in
        // getValidatedCode.
        this.context = activity.getApplicationContext();
        this.step = step;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.previousDialog = ref;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (step == 1) {
            setContentView(R.layout.custom_alert_view_otp_step1);
            BPSTextView text_step1 = findViewById(R.id.text_step1);
            Spanned content_text = Html.fromHtml(getContext().getResources().getString(R.string.dispositive_step1_otp));
            text_step1.setText(content_text);
            Button confirm_1 = findViewById(R.id.ricevi_sms_button);
            TextView num_tel1 = findViewById(R.id.num_tel1);
            num_tel1.setText(StringMasker.insertSpaceAt(StringMasker.maskAllButLast(firstNumber, 3), 3));
            TextView num_tel2 = findViewById(R.id.num_tel2);
            num_tel2.setText(StringMasker.insertSpaceAt(StringMasker.maskAllButLast(secondNumber, 3), 3));
            TextView check1 = findViewById(R.id.checkbox1);
            // Both check views use this icon font from assets, which is loaded again on every
            // step-1 construction.
            Typeface iconsfont = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
            TextView check2 = findViewById(R.id.checkbox2);
            check1.setTypeface(iconsfont);
            check2.setTypeface(iconsfont);
            RelativeLayout first_row = findViewById(R.id.row_num1);
            RelativeLayout second_row = findViewById(R.id.row_num2);
            // Position 1 marks the first number and 2 marks the second; any other value leaves
            // both checks as the layout defines them and selects nothing.
            if (position == 1) {
                check1.setVisibility(View.VISIBLE);
                check2.setVisibility(View.INVISIBLE);
                selectedNumber = firstNumber;
            } else if (position == 2) {
                check1.setVisibility(View.INVISIBLE);
                check2.setVisibility(View.VISIBLE);
                selectedNumber = secondNumber;
            }
            first_row.setOnClickListener(new ToggleVisibilityClickListener(this, check1, check2));
            second_row.setOnClickListener(new ToggleViewsClickListener(this, check1, check2));
            // The dialog shows itself here, and the confirm listener is attached right after,
            // within the same constructor call.
            show();
            confirm_1.setOnClickListener(new SmsOtpNumberConfirmClickListener(this));
        } else {
            setContentView(R.layout.custom_alert_view_otp_step2);
            BPSTextView text_step2 = findViewById(R.id.text_step2);
            // ref.selectedNumber is read once now, so a later change in the step-1 dialog does not
            // update this text.
            String stringMascherata = StringMasker.insertSpaceAt(StringMasker.maskAllButLast(ref.selectedNumber, 3), 3);
            // toString drops the HTML styling, so the label becomes plain text followed by a space
            // and the masked number.
            String content_text2 = Html.fromHtml(getContext().getResources().getString(R.string.dispositive_step2_otp)).toString() + " " + stringMascherata;
            text_step2.setText(content_text2);
            Button conferma_sms = findViewById(R.id.conferma_sms_button);
            EditText sms_code = findViewById(R.id.sms_code);
            sms_code.setOnClickListener(new ConfirmPanelClickListener(this));
            sms_code.setOnFocusChangeListener(new PanelFocusListener(this));
            sms_code.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                    // Any edit to the code removes the error views added by showErrorMessage.
                    clearErrors();
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            sms_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                    // Done hides the keyboard and consumes the action; other actions return false
                    // so default handling goes on.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        EditText ed = findViewById(R.id.sms_code);
                        InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(ed.getApplicationWindowToken(), 0);
                        return true;
                    }
                    return false;
                }
            });
            conferma_sms.setOnClickListener(new ActivityCallbackListener(this, activity));
            BPSTextButton indietro_sms = findViewById(R.id.conferma_sms_button_indietro);
            indietro_sms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Callback.onClick_ENTER(v);
                    try {
                        // The existing step-1 dialog is shown again instead of a new one, so its
                        // state and listeners are kept.
                        previousDialog.show();
                        dismiss();
                    } finally {
                        Callback.onClick_EXIT();
                    }
                }

            });
            show();
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Builds a new FormValidator on each call, so entries do not pile up over repeated calls; the
     * single indicator links the sms_code field, the non-empty rule, the error container and the
     * insert-code message.
     */
    public String getValidatedCode() {
        validationChain = new FormValidator(context);
        ErrorIndicator indicator =
                new ErrorIndicator(
                        this,
                        R.id.sms_code,
                        NonEmptyValidator.INSTANCE /* il validatore concreto */,
                        R.id.error_container_codice,
                        ((AndroidApplication) AndroidApplication.instance).getResources().getString(R.string.insert_code)
                );

        validationChain.entries.add(indicator);
        // Only a true result from validate returns the field text; otherwise the caller gets an
        // empty string.
        if (validationChain.validate()) {
            EditText oggetto = findViewById(R.id.sms_code);
            return oggetto.getText().toString();
        }
        return "";
    }

    @Override
    public void showErrorMessage(String message) {
        // At any step other than 2, the message is dropped.
        if (step == 2) {
            ViewGroup listView = findViewById(R.id.error_container_codice);
            listView.addView(new BPSErrorView(getContext(), message));
        }
    }

    @Override
    public void clearErrors() {
        if (step == 2) {
            ViewGroup view = findViewById(R.id.error_container_codice);
            view.removeAllViews();
        }
    }

    @Override
    public String getOtpCode() {
        // Reads the field with no validation or keyboard handling, unlike getValidatedCode and the
        // action-sheet dialog.
        EditText oggetto = findViewById(R.id.sms_code);
        return oggetto.getText().toString();
    }
}
