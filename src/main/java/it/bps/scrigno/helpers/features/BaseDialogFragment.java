/*
 * Base screen fragment that implements FeatureView, so presenters and subscribers can drive
 * progress, keyboard and error dialogs through it. Progress calls are forwarded to the hosting
 * BaseActivity, which reports whether a dialog was really shown or hidden; only then are
 * callbackStartCall or callbackFinishCall fired. The error and alert dialogs share
 * mAlertMessageCredential, so while one is showing further requests are dropped. Critical errors
 * use their own field and can appear on top. On create and on each resume, the fragment's class
 * name is reported to CallGuard once the terms flag is stored, and a bus subscriber stays
 * registered between onStart and onStop.
 */
package it.bps.scrigno.helpers.features;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.ui.InfoDialog;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.concurrent.atomic.AtomicBoolean;

import app.di.CoreModule;
import app.di.HelperComponentImpl;
import app.data.UserPreferences;
import app.core.util.ResultCallback;
import app.log.Logger;
import app.core.AntiFraudSdk;
import app.core.CallGuard;
import app.core.LocationEvent;
import de.adorsys.android.securestoragelibrary.SecurePreferences;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public abstract class BaseDialogFragment extends Fragment  implements FeatureView,BackPressListener {

    /** Request code of screens opened without waiting for a result. */
    public static final int NO_REQUEST_CODE = BaseActivity.NO_REQUEST_CODE;

    public static final int DEFAULT_CODE = 0;

    private static final int FINGERPRINT_PERMISSIONS_REQUEST_READ_PHONE_STATE = 1;

    /**
     * Holds the last dialog from the showErrorMessage and showAlertMessage variants. Each of them
     * returns early while this one is still showing, so these methods put at most one such dialog
     * on screen at a time.
     */
    private AlertDialog mAlertMessageCredential;

    /**
     * Separate slot for critical errors. A critical error is shown even when a normal error dialog
     * is open, but a second critical error is ignored while the first is still showing.
     */
    private AlertDialog mAlertMessageCriticalError;

    /**
     * These are called with null after the host activity reports that the progress dialog was
     * really hidden (callbackFinishCall) or really shown (callbackStartCall). A call that the
     * activity ignores triggers nothing.
     */
    public ResultCallback callbackFinishCall;
    public ResultCallback callbackStartCall;

    /**
     * The same instance is registered on MainBus in onStart and unregistered in onStop, so the
     * unregister call matches the earlier registration.
     */
    private Object mActivityResultSubscriber = new Object() {

    };
    public InfoDialog infoDialog;
    /**
     * Becomes true after the first resume that happens while the fragment is visible; until then,
     * that resume calls willShow(true).
     */
    public boolean inizialized = false;

    private static final boolean ALLOW_LIFECYCLE_LOGS = false;

    /**
     * Builds the common error dialog: the message rendered as HTML under a bold, centred title
     * from title_error_message. Returns null when the fragment has no activity, and every caller
     * then shows nothing.
     */
    private AlertDialog.Builder createErrorDialogBuilder(String errorMessage) {
        AlertDialog.Builder builder = null;
        if (getActivity() != null) {
            builder = new AlertDialog.Builder(getActivity());
            TextView textView = new TextView(getContext());
            // The two-character sequence backslash followed by n is replaced before parsing, so a
            // message holding the characters A, backslash, n, B renders A and B on separate lines.
            Spanned spanned = Html.fromHtml(errorMessage.replace("\\n", "<br/>"));
            textView.setText(spanned);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            // Padding values are raw pixels, not dp, so the spacing looks smaller on denser
            // screens.
            textView.setPaddingRelative(10, 50, 10, 50);
            builder.setView(textView);
            TextView textViewTitleMessage = new TextView(getContext());
            textViewTitleMessage.setText(getResources().getString(R.string.title_error_message));
            textViewTitleMessage.setTypeface(AndroidApplication.getFontBold());
            textViewTitleMessage.setPaddingRelative(0, 20, 0, 0);
            textViewTitleMessage.setGravity(Gravity.CENTER_HORIZONTAL);
            builder.setCustomTitle(textViewTitleMessage);
        }
        return builder;
    }

    /**
     * Same message layout as createErrorDialogBuilder, but the title TextView gets no text,
     * leaving only an empty bold spacer above the message. It builds from getActivity() without a
     * null check, so callers need an attached fragment.
     */
    private AlertDialog.Builder createErrorDialogBuilderWithoutAttenction(String errorMessage) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());
        TextView textView = new TextView(getContext());
        Spanned spanned = Html.fromHtml(errorMessage.replace("\\n", "<br/>"));
        textView.setText(spanned);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setPaddingRelative(10, 50, 10, 50);
        builder.setView(textView);

        TextView textViewTitleMessage = new TextView(getContext());
        textViewTitleMessage.setTypeface(AndroidApplication.getFontBold());
        textViewTitleMessage.setPaddingRelative(0, 20, 0, 0);
        textViewTitleMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        builder.setCustomTitle(textViewTitleMessage);

        return builder;
    }

    @Override
    public abstract boolean onBackPressed();

    public abstract String getTagText();

    public void clear(){
        hideKeyboard();
        Utils.R(getActivity());
    }

    /**
     * Hook for subclasses, called with true from onResume the first time the fragment resumes
     * while visible; the default does nothing.
     */
    public void willShow(boolean prima){

    }

    /**
     * Reports the fragment's simple class name as a LocationEvent at creation; onResume repeats
     * the same report on every resume.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is reported only once the terms and conditions flag is set
        if (SecurePreferences.getBooleanValue("TERMINI_E_CONDIZIONI_V1", false)) {
            String simpleName = getClass().getSimpleName();
            AtomicBoolean initialized = AntiFraudSdk.started;
            // The report is made while holding the AntiFraudSdk class lock.
            synchronized (AntiFraudSdk.class) {
                CallGuard.reportError(new LocationEvent(simpleName));
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        // Only a BaseActivity tracks the progress counter. When the counter is zero or below,
        // nothing is counted as pending and a leftover progress dialog is hidden; a positive count
        // leaves it for the calls still running.
        if(this.getActivity()!=null && (this.getActivity()instanceof BaseActivity)) {
            BaseActivity baseActivity = ((BaseActivity)this.getActivity());
            if (baseActivity.getProgressCounter() <= 0) {
                baseActivity.hideProgressDialogAsync();
            }
        }

        if (SecurePreferences.getBooleanValue("TERMINI_E_CONDIZIONI_V1", false)) {
            String simpleName = getClass().getSimpleName();
            AtomicBoolean initialized = AntiFraudSdk.started;
            synchronized (AntiFraudSdk.class) {
                CallGuard.reportError(new LocationEvent(simpleName));
            }
        }
        // A resume of a fragment that is not visible stops here, so willShow and the flag wait
        // until setUserVisibleHint(true) runs onResume again.
        if (!getUserVisibleHint()) {
            return;
        }
        // willShow(true) runs once per instance, because the flag is set right after and this
        // class never clears it.
        if (!inizialized) {
            willShow(true);
        }
        inizialized = true;
    }


    public String getDefaultTag() {
        return getClass().getSimpleName();
    }

    public boolean checkNotComplete(){
        return true;
    }

    /**
     * Results observed on this scheduler are delivered on the Android main thread, where views and
     * dialogs may be touched.
     */
    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Requires an attached fragment, since getActivity() is used without a null check.
     */
    public void startActivityFromIntent(Intent intent) {
        getActivity().startActivity(intent);
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    /**
     * Registers the subscriber on MainBus each time the fragment starts; onStop undoes it, so the
     * pair stays balanced across start and stop cycles.
     */
    @Override
    public void onStart() {
        super.onStart();
        MainBus.getInstance().register(mActivityResultSubscriber);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Dismisses any error or critical dialog still open, so neither stays on screen after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAlertMessageCredential != null) {
            mAlertMessageCredential.dismiss();
        }
        if (mAlertMessageCriticalError != null) {
            mAlertMessageCriticalError.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * An IllegalArgumentException from unregister is logged under the tag ERRORE together with
     * this fragment, rather than rethrown.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            MainBus.getInstance().unregister(mActivityResultSubscriber);
        } catch (IllegalArgumentException e) {
            Logger.errorWithTrace("ERRORE",e, this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Hides the soft keyboard using the window token of the view that has focus; with no activity
     * or no focused view, nothing happens.
     */
    @Override
    public void hideKeyboard() {
        if (getActivity() != null) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

            }

        }
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog(false);
    }

    /**
     * Asks the hosting BaseActivity to show its progress dialog, passing stateCheck on unchanged.
     * callbackStartCall fires only when the activity returns true. A host that is not a
     * BaseActivity, or no host at all, makes this a no-op.
     */
    public void showProgressDialog(boolean stateCheck) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            boolean showed = ((BaseActivity) activity).showProgressDialog(stateCheck);
            if (showed) {
                if(callbackStartCall!=null){
                    callbackStartCall.onResult(null);
                }
            }
        }
    }

    public void showProgressDialogThreadUI(){
        showProgressDialogThreadUI(false);
    }

    /**
     * Posts showProgressDialog to the UI thread so it can be called from background threads.
     * requireActivity throws IllegalStateException when the fragment is detached.
     */
    public void showProgressDialogThreadUI(boolean stateCheck) {
        this.requireActivity().runOnUiThread(() -> showProgressDialog(stateCheck));
    }

    @Override
    public void hideProgressDialog() {
        hideProgressDialog(false);
    }

    /**
     * Mirror of showProgressDialog(boolean): callbackFinishCall fires only when the BaseActivity
     * reports that the dialog was actually hidden.
     */
    @Override
    public void hideProgressDialog(boolean stateCheck) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            boolean hided = ((BaseActivity) activity).hideProgressDialog(stateCheck);
            if (hided) {
                if(callbackFinishCall!=null){
                    callbackFinishCall.onResult(null);
                }
            }
        }
    }

    @Override
    public void hideProgressDialogThreadUI(){
        hideProgressDialogThreadUI(false);
    }

    /**
     * UI-thread variant of hideProgressDialog(boolean), with the same requireActivity precondition
     * as the show variant.
     */
    @Override
    public void hideProgressDialogThreadUI(boolean stateCheck) {
        this.requireActivity().runOnUiThread(() -> hideProgressDialog(stateCheck));
    }

    /**
     * Same pattern as showProgressDialog, but it calls
     * BaseActivity.showProgressDialogAllowingStateLoss; callbackStartCall fires only when that
     * call returns true.
     */
    public void showProgressDialogAllowingStateLoss() {
        FragmentActivity activity = getActivity();
        if(activity instanceof BaseActivity) {
            boolean showed = ((BaseActivity)activity).showProgressDialogAllowingStateLoss();
            if(showed && (this.callbackStartCall != null)) {
                this.callbackStartCall.onResult(null);
            }
        }
    }

    /**
     * Two-button confirmation under an untitled header. The positive button runs onClickListener
     * and the negative uses CancelDialogListener. It is not cancelable, so Back or a touch outside
     * cannot close it.
     */
    @Override
    public void showAlertMessageWithoutAttenction(final String errorMessage, DialogInterface.OnClickListener onClickListener) {
        if (mAlertMessageCredential != null && mAlertMessageCredential.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = createErrorDialogBuilderWithoutAttenction(errorMessage);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok_logout, onClickListener);
        builder.setNegativeButton(R.string.annulla_logout, CancelDialogListener.INSTANCE);
        mAlertMessageCredential = builder.create();
        mAlertMessageCredential.show();
    }

    /**
     * Same as showAlertMessageWithoutAttenction, but with the error title and
     * CancelDialogListenerSecond on the negative button. Nothing is shown when the fragment is
     * detached.
     */
    public void showAlertMessage(final String errorMessage, DialogInterface.OnClickListener onClickListener) {
        if (mAlertMessageCredential != null && mAlertMessageCredential.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = createErrorDialogBuilder(errorMessage);
        if (builder == null) {
            return;
        }
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok_logout, onClickListener);
        builder.setNegativeButton(R.string.annulla_logout, CancelDialogListenerSecond.INSTANCE);
        mAlertMessageCredential = builder.create();
        mAlertMessageCredential.show();
    }

    @Override
    public void showErrorMessage(final String errorMessage) {
        showErrorMessage(errorMessage, false);
    }

    /**
     * When isSessionExpired is true, the single button gets the logout label and a
     * LogoutConfirmListener bound to this fragment. Otherwise it gets the OK label with
     * CancelDialogListenerAlt. The debug line is logged on both paths once the duplicate check
     * passes.
     */
    @Override
    public void showErrorMessage(final String errorMessage, final boolean isSessionExpired) {
        if (mAlertMessageCredential != null && mAlertMessageCredential.isShowing()) {
            return;
        }
        Logger.printDebug("session", "expired");
        AlertDialog.Builder builder = createErrorDialogBuilder(errorMessage);
        if (builder == null) {
            return;
        }
        builder.setCancelable(false);
        DialogInterface.OnClickListener alertListener;
        String positiveButton;
        if(isSessionExpired) {
            positiveButton = getResources().getString(R.string.logout_upper_case_accedi);
            alertListener = new LogoutConfirmListener(this);
        } else {
            positiveButton = getResources().getString(R.string.ok_button);
            alertListener = CancelDialogListenerAlt.INSTANCE;
        }
        builder.setPositiveButton(positiveButton, alertListener);
        mAlertMessageCredential = builder.create();
        mAlertMessageCredential.show();
    }

    /**
     * Single-button error with a caller-supplied label and listener. Like the other variants, it
     * is dropped while a credential dialog is showing and cannot be cancelled.
     */
    @Override
    public void showErrorMessage(final String errorMessage, String labelPositiveButton, DialogInterface.OnClickListener listener) {
        if (mAlertMessageCredential != null && mAlertMessageCredential.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = createErrorDialogBuilder(errorMessage);
        if (builder == null) {
            return;
        }
        builder.setCancelable(false);
        builder.setPositiveButton(labelPositiveButton, listener);
        mAlertMessageCredential = builder.create();
        mAlertMessageCredential.show();
    }

    /**
     * Two-button variant with caller-supplied labels and listeners for both buttons. It shares the
     * same slot and duplicate guard as the other error dialogs.
     */
    public void showErrorMessage(String errorMessage, String labelPositiveButton, DialogInterface.OnClickListener listener, String labelNegativeButton, DialogInterface.OnClickListener listenerNegative) {
        if (mAlertMessageCredential != null && mAlertMessageCredential.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = createErrorDialogBuilder(errorMessage);
        if (builder == null) {
            return;
        }
        builder.setCancelable(false);
        builder.setPositiveButton(labelPositiveButton, listener);
        builder.setNegativeButton(labelNegativeButton, listenerNegative);
        mAlertMessageCredential = builder.create();
        mAlertMessageCredential.show();
    }

    public String getStringFromResources(int resources) {
        return getResources().getString(resources);
    }

    /**
     * Width and height come from Display.getSize on the default display of the given context's
     * WindowManager, in pixels.
     */
    public int getScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public int getScreenHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    /**
     * Uses the logout label and a LogoutListener bound to this fragment. When the fragment is
     * detached the label is empty, but the builder is then null as well, so nothing is shown.
     */
    @Override
    public void showCriticalErrorMessage(final String errorMessage) {
        if (mAlertMessageCriticalError != null && mAlertMessageCriticalError.isShowing()) {
            return;
        }
        String buttonText = getActivity() != null ? getActivity().getString(R.string.logout_upper_case_accedi) : "";
        showCriticalErrorMessage(errorMessage, new LogoutListener(this), buttonText);
    }

    /**
     * Single-button, non-cancelable critical dialog kept in its own field, so it can appear over a
     * normal error dialog but not over another critical one.
     */
    @Override
    public void showCriticalErrorMessage(String errorMessage, DialogInterface.OnClickListener listener, String labelButton) {
        if (mAlertMessageCriticalError != null && mAlertMessageCriticalError.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = createErrorDialogBuilder(errorMessage);
        if (builder == null) {
            return;
        }
        builder.setPositiveButton(labelButton, listener);
        builder.setCancelable(false);
        mAlertMessageCriticalError = builder.create();
        mAlertMessageCriticalError.show();
    }

    @Override
    public void hideKeyboards() {
        Utils.R(getActivity());
    }

    /**
     * Calls clearData on the data manager of a helper component built with a new CoreModule, then
     * relaunches the app from its own launch intent. Clearing runs first, so the restarted screens
     * begin without the old data. FLAG_ACTIVITY_CLEAR_TOP removes activities above the launch
     * activity if it is already in the task, and the current activity is finished before the
     * restart.
     */
    public void performLogout() {
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();
        builder.build().dataManager().clearData();
        PackageManager packageManager = getActivity().getBaseContext().getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage( getActivity().getBaseContext().getPackageName() );
        intent.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().finish();

        startActivity(intent);
    }

    /**
     * PackageManager returns null when the package is not installed or has no launcher entry, so
     * callers must handle a null intent.
     */
    public Intent getLaunchIntentFromPackageName(String packageName) {
        PackageManager pm = getActivity().getPackageManager();
        return pm.getLaunchIntentForPackage(packageName);

    }

    /**
     * When the visibility hint turns true on a fragment that has already resumed, onResume runs
     * again so the visibility-gated willShow step can execute. This also repeats the progress
     * check and the CallGuard report.
     */
    @Override
    public void setUserVisibleHint (boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    /**
     * The progress dialog and keyboard are cleared first so they do not sit over the dialog. It
     * offers a settings button handled by AppSettingsListener, or cancel. The dialog is not kept
     * in a field, so neither the single-dialog guard nor the dismissal in onDestroy applies to it.
     */
    public void showFingerprintReadPhoneStatemessage() {
        hideProgressDialog();
        hideKeyboard();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        UserPreferences.getInstance().load();
        String messaggio = Utils.L(R.string.fingerprint_messaggio_permessi_senza_richiesta, getResources());
        builder.setMessage(messaggio);
        UserPreferences.getInstance().load();
        String messaggioTitle=  Utils.L(R.string.fingerprint_errore_permessi, getResources());
        builder.setTitle(messaggioTitle);
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.impostazioni_button), new AppSettingsListener(this));
        builder.setNegativeButton(getResources().getString(R.string.annulla_button), CancelDialogListenerThird.INSTANCE);
        builder.create().show();
    }

    /**
     * Non-cancelable dialog with only a proceed button wired to PhonePermissionListener, so the
     * user can leave it only through that listener.
     */
    public void showReadPhoneStatePermissionRequestForFingerprint() {
        hideProgressDialog();
        hideKeyboard();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        UserPreferences.getInstance().load();
        String messaggio = Utils.L(R.string.fingerprint_messaggio_permessi, getResources());
        builder.setMessage(messaggio);
        UserPreferences.getInstance().load();
        String messaggioTitle=  Utils.L(R.string.fingerprint_errore_permessi, getResources());
        builder.setTitle(messaggioTitle);
        builder.setCancelable(false);
        UserPreferences.getInstance().load();
        builder.setPositiveButton(Utils.L(R.string.prosegui_button, getResources()), new PhonePermissionListener(this));
        builder.create().show();
    }

    public void setCallbackFinishCall(ResultCallback callbackFinishCall) {
        this.callbackFinishCall = callbackFinishCall;
    }

    public void setCallbackStartCall(ResultCallback callbackStartCall) {
        this.callbackStartCall = callbackStartCall;
    }

    /**
     * Requires the host to be a BaseActivity: the cast fails otherwise, and a detached fragment
     * has no activity to delegate to.
     */
    public void showLogoutAlertPopup(Runnable positiveRunnable, Runnable negativeRunnable) {
        ((BaseActivity)this.getActivity()).showLogoutAlertPopup(positiveRunnable, negativeRunnable);
    }
}
