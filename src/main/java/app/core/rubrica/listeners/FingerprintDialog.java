/*
 * Builds the fingerprint sign-in dialog and starts Reprint authentication from onCreateDialog,
 * then updates the same dialog's title, message, image and negative button as results arrive. On
 * success it dismisses this dialog and shows a non-cancelable confirmation. If the fragment tagged
 * "tag_login_fragment" exists, it posts LoginFingerprintRunnable one second later to continue
 * login with that confirmation. On failure the device vibrates and the texts change depending on
 * whether the failure is fatal. titleColors and messageColors keep the layout's original text
 * colors so that text turned red by an error can be restored.
 */
package app.core.rubrica.listeners;

import com.github.ajalt.reprint.core.RestartPredicates;
import com.github.ajalt.reprint.core.RestartPredicate;
import com.github.ajalt.reprint.core.AuthenticationListener;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.github.ajalt.reprint.core.ReprintInternal;

import it.bps.scrigno.features.login.LoginFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.popso.SCRIGNOapp.R;

public class FingerprintDialog extends DialogFragment {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Captured from the freshly inflated views; the fatal branch uses titleColors to undo the red
     * title left by a previous retryable failure.
     */
    public ColorStateList titleColors;
    public ColorStateList messageColors;


    public FingerprintDialog() {
        super();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_fingerprint, null);
        builder.setView(view);

        final BPSTextView tit = (BPSTextView) view.findViewById(R.id.dialog_fingerprint_titolo);
        final BPSTextView msg = (BPSTextView) view.findViewById(R.id.dialog_fingerprint_messaggio);
        final ImageView img = (ImageView) view.findViewById(R.id.dialog_fingerprint_img);
        tit.setText(R.string.fingerprint_titolo);
        msg.setText(R.string.fingerprint_messaggio_accesso);
        img.setImageResource(R.drawable.fingerprint);

        titleColors = tit.getTextColors();
        messageColors = msg.getTextColors();

        String annulla = getResources().getString(R.string.fingerprint_button_annulla);
        // The negative button cancels authentication whatever its label, including the OK text
        // shown after a fatal failure such as lockout.
        builder.setNegativeButton(annulla, CancelFingerprintListener.INSTANCE);

        // Created before authentication starts because the callbacks below capture d, to dismiss
        // it or reach its negative button.
        final AlertDialog d = builder.create();

        AuthenticationListener callback = new AuthenticationListener() {
            @Override
            public void onSuccess(int moduleId) {

                // Dismissed first so the confirmation dialog takes its place on screen.
                d.dismiss();
                // Bound to the calling thread's looper and used only for the delayed login step.
                final Handler handler = new Handler();

                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                View view1 = getActivity().getLayoutInflater().inflate(R.layout.dialog_fingerprint, null);
                builder1.setView(view1);
                // Not cancelable, so the user cannot close it during the delay before login.
                builder1.setCancelable(false);

                final BPSTextView tit = view1.findViewById(R.id.dialog_fingerprint_titolo);
                final BPSTextView msg = view1.findViewById(R.id.dialog_fingerprint_messaggio);
                final ImageView img = view1.findViewById(R.id.dialog_fingerprint_img);
                tit.setText(R.string.fingerprint_riconosciuto);
                tit.setTextColor(titleColors);
                // The success view shows only the title and image, so the message is hidden.
                msg.setVisibility(View.GONE);
                msg.setTextColor(messageColors);
                img.setImageResource(R.drawable.fingerprint_riconosciuto);

                final AlertDialog dialog = builder1.create();
                dialog.show();

                // When no fragment has this tag, nothing is posted and the confirmation stays on
                // screen.
                LoginFragment f = (LoginFragment) getActivity().getSupportFragmentManager().findFragmentByTag("tag_login_fragment");
                if(f != null) {
                    // The 1000 ms delay keeps the confirmation visible for one second before
                    // LoginFingerprintRunnable hands it to the login fragment.
                    handler.postDelayed(new LoginFingerprintRunnable(f, dialog), 1000);
                }
            }

            @Override
            public void onFailure(AuthenticationFailureReason failureReason, boolean fatal, CharSequence errorMessage, int moduleTag, int errorCode) {
                final FingerprintDialog fp = FingerprintDialog.this;
                Vibrator v = (Vibrator) fp.getActivity().getSystemService(Context.VIBRATOR_SERVICE);

                // VibrationEffect exists only from API 26 (O); older devices use the millisecond
                // overload, and both vibrate for 500 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                else
                    v.vibrate(500);

                if(fatal) { // authentication has stopped: no retry is offered
                    tit.setText(R.string.fingerprint_titolo);
                    tit.setTextColor(titleColors);
                    if (errorCode == 7) { //7: Lockout
                        msg.setText(R.string.fingerprint_messaggio_blocco);
                        img.setImageResource(R.drawable.fingerprint_troppi_tentativi);
                    } else {
                        // Other fatal errors show the message text that Reprint supplies.
                        msg.setText(errorMessage);
                    }
                    msg.setTextColor(getResources().getColor(R.color.red_error));
                    Button b = d.getButton(DialogInterface.BUTTON_NEGATIVE);
                    b.setText(R.string.fingerprint_button_ok);
                }
                else {
                    // Retryable failure: authentication keeps running, so the title turns red and
                    // asks for a retry, the message goes back to the first prompt, and the button
                    // label is reset.
                    tit.setText(R.string.fingerprint_titolo_riprova);
                    tit.setTextColor(getResources().getColor(R.color.red_error));
                    msg.setText(R.string.fingerprint_messaggio_accesso);

                    Button b = d.getButton(DialogInterface.BUTTON_NEGATIVE);
                    b.setText(R.string.fingerprint_button_annulla);
                }
            }
        };

        // Lets Reprint restart after timeouts up to 5 times instead of reporting each timeout as a
        // failure.
        RestartPredicate dialogParams = RestartPredicates.restartTimeouts(5);
        // Authenticate
        ReprintInternal.INSTANCE.authenticate(callback, dialogParams);

        // The returned dialog is the same d that the callbacks modify.
        return d;
    }
}
