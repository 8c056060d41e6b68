/*
 * Contract between presentation logic and a screen. It gives access to the activity, the resources
 * and the scheduler that delivers results, plus progress, keyboard and error-dialog operations.
 * BaseDialogFragment implements it by forwarding progress calls to its BaseActivity and tracking
 * open dialogs; ContactDetailSubscriber uses it as the host for error handling.
 */
package it.bps.scrigno.helpers.features;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Resources;

import rx.Scheduler;

public interface FeatureView  {

    Activity getActivity();
    void hideKeyboard();

    Scheduler getScheduler();

    void showProgressDialog();
    void hideProgressDialog();

    void showErrorMessage(String message);
    void showErrorMessage(final String errorMessage, final boolean isSessionExpired);

    void showErrorMessage(String message, String labelPositiveButton, DialogInterface.OnClickListener listener);

    void showCriticalErrorMessage(String message);

    void showCriticalErrorMessage(String errorMessage, DialogInterface.OnClickListener listener, String labelButton);

    void showAlertMessageWithoutAttenction(String errorMessage, DialogInterface.OnClickListener clickListener);

    void hideKeyboards();

    void hideProgressDialog(boolean popBackstack);

    void hideProgressDialogThreadUI();

    void hideProgressDialogThreadUI(boolean popBackstack);

    Resources getResources();
}
