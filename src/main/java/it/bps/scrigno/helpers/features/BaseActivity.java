/*
 * Common base for the app's screens. It locks down the window before creation, injects the
 * navigator, and adds a counted progress dialog, a background session timer and language switching
 * to the activity lifecycle. Every show and hide call shares one dialog guarded by lock and
 * contatoreProgressDialog, so nested loads display a single spinner until the last hide. onStop
 * arms a timer held on AndroidApplication and onStart cancels it; onStart shows SessionFragment
 * when the application flags the session as expired and the subclass allows checking. Activity
 * results are reposted to MainBus.
 */
package it.bps.scrigno.helpers.features;

import de.adorsys.android.securestoragelibrary.SecurePreferences;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dynatrace.android.callback.Callback;

import it.bps.scrigno.entities.bonifico.VerificaBonificoIstantaneoResponse;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.features.bonifico.BonificoChoiseFragment;
import it.bps.scrigno.features.login.SessionFragment;
import it.bps.scrigno.features.rubrica.RubricaHomonymousFragment;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.application.SessionTimeoutTask;
import it.bps.scrigno.helpers.ui.dialog.ProgressDialogFragment;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;


import app.data.UserPreferences;
import app.data.UserSession;
import app.di.ApplicationComponent;
import app.di.ApplicationComponentImpl;
import app.di.CoreModule;
import app.di.HelperComponentImpl;
import app.navigation.ActivityNavigator;
import app.log.Logger;

@SuppressLint({"Registered"})
public class BaseActivity extends AppCompatActivity {
    private static final boolean ALLOW_LIFECYCLE_LOGS = false;
    public static final int NO_REQUEST_CODE = 0;
    // Filled in onCreate by BaseActivity_MembersInjector only after super.onCreate returns, so it
    // is still null while super.onCreate runs.
    @Inject
    public ActivityNavigator navigator;
    // The dialog on screen or being shown, or null. A new one is created whenever the counter
    // starts from zero, and the field is nulled when that dialog is dismissed.
    private ProgressDialogFragment progressDialog;
    // Bound to the main looper, so the delayed hides posted by showSafeProgressDialog and
    // hideProgressDialogAsync run on the UI thread whatever thread schedules them.
    public Handler mHandler = new Handler(Looper.getMainLooper());
    // Guards both contatoreProgressDialog and progressDialog across every show and hide variant.
    private final Object lock = new Object();
    // Resumes of the app's screens so far, and their number when this screen last paused.
    private static int resumes = 0;
    private int resumesAtPause;

    // Pending show requests; the progress dialog is dismissed when this drops to zero.
    public int contatoreProgressDialog = 0;

    // Switches this activity's resources to the given language code, stores the code under
    // LANGUAGE_SESSION in SecurePreferences, and has the session refresh its labels. A null
    // language does nothing. Any exception is logged and swallowed, so a failure partway can leave
    // the resources switched while the stored code is unchanged.
    private void forceLanguage(String language, UserSession userSession) {
        if (language == null) {
            return;
        }
        try {
            Resources resources = getResources();
            Locale locale = new Locale(language);
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, displayMetrics);
            UserPreferences.getInstance();
            SecurePreferences.setValue("LANGUAGE_SESSION", language);
            userSession.updateLabels(language);
        } catch (Exception e) {
            Logger.printDebug("BaseActivity", "Exception forceLanguage");
        }
    }

    private void printProgressCounter(boolean force) {
    }

    public ActivityNavigator getNavigator() {
        return this.navigator;
    }

    public int getProgressCounter() {
        return this.contatoreProgressDialog;
    }

    // Non-forced hide: it decrements the counter and dismisses only when the counter reaches zero.
    public boolean hideProgressDialog() {
        return hideProgressDialog(false);
    }

    // Posts the hide to the main handler with no delay, so it runs after the main-thread work
    // already in progress rather than inline.
    public void hideProgressDialogAsync() {
        hideProgressDialogAsync(0);
    }

    // Subclasses override this to return true when onStart should show SessionFragment after an
    // expired session. The default false skips that check.
    public boolean isSessionCheckingAllowed() {
        return false;
    }

    // Forwards back presses to the fragment whose tag equals the name of the top back-stack entry.
    // It does nothing when the stack is empty or no fragment has that tag. This relies on
    // fragments being added with tag and back-stack name both set to getDefaultTag(), as the two
    // show methods below do. A fragment that is not a BaseDialogFragment throws ClassCastException
    // at the cast.
    public void manageBack() {
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            String name = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            BaseDialogFragment baseFragment = (BaseDialogFragment) getSupportFragmentManager().findFragmentByTag(name);
            if (baseFragment != null) {
                baseFragment.onBackPressed();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is wrapped in an ActivityResultEvent and posted through mainBus.mainHandler
        // rather than delivered inline, so subscribers get it in a later message after this
        // callback returns.
        MainBus mainBus = MainBus.getInstance();
        ActivityResultEvent event = new ActivityResultEvent(requestCode, resultCode, data);
        mainBus.mainHandler.post(new EventPoster(mainBus, event));
    }

    // Only logs. Orientation 1 is ORIENTATION_PORTRAIT and 2 is ORIENTATION_LANDSCAPE; any other
    // value returns without logging.
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        String message = "ORIENTATION: " + getClass().getSimpleName() + " ";
        int orientation = configuration.orientation;
        if (orientation != 1) {
            if (orientation != 2) {
                return;
            }
            message = message + "LANDSCAPE";
        } else {
            message = message + "PORTRAIT";
        }
        Logger.printDebug(message, getClass());
    }

    @Override
    public void onCreate(Bundle bundle) {
        Callback.onCreate(this);
        // Window setup precedes super.onCreate because requestWindowFeature must be called before
        // any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_SECURE blocks screenshots and display on non-secure outputs for every screen that
        // extends this class.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Clearing fullscreen and translucent status keeps the status bar shown and opaque, so the
        // color set below is visible.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor exists only from API 21. Drawing system bar backgrounds is required
        // for that color to apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.text_dark_grey));
        }
        super.onCreate(bundle);
        // The component is cast to ApplicationComponentImpl to reach navigatorProvider directly;
        // any other ApplicationComponent implementation throws ClassCastException here.
        BaseActivity_MembersInjector.injectNavigator(this, ((ApplicationComponentImpl) getApplicationComponent()).navigatorProvider.get());
    }

    @Override
    public void onDestroy() {
        Callback.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Callback.onPause(this);
        super.onPause();
        // Snapshot used by onStop. Example: A pauses with resumes at 5, then B resumes and makes
        // it 6. A's stop sees 6 != 5 and arms no timer, while leaving the app makes the two values
        // equal.
        resumesAtPause = resumes;
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        Callback.onPostCreate(this);
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        Callback.onPostResume(this);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        Callback.onRestart(this);
        super.onRestart();
    }

    @Override
    public void onResume() {
        Callback.onResume(this);
        super.onResume();
        // Counted after super.onResume into the static total shared by all subclasses, which
        // onStop compares with the paused snapshot.
        resumes++;
    }

    @Override
    public void onStart() {
        Callback.onStart(this);
        super.onStart();
        AndroidApplication androidApplication = (AndroidApplication) getApplication();
        // isSessionCheckingAllowed is only evaluated when sessionExpired is already set.
        if (androidApplication.sessionExpired && isSessionCheckingAllowed()) {
            SessionFragment sessionFragment = (SessionFragment) getSupportFragmentManager().findFragmentByTag(SessionFragment.class.getSimpleName());
            // Avoids stacking a second SessionFragment when one is attached under its class-name
            // tag; a detached one is replaced.
            if (sessionFragment == null || sessionFragment.isDetached()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Requires R.id.session_fragment_container in the subclass layout, otherwise the
                // transaction fails when executed.
                transaction.replace(R.id.session_fragment_container, SessionFragment.newInstance(), SessionFragment.class.getSimpleName());
                transaction.commit();
            }
        }
        // Every start cancels any pending timeout and clears the expired flag, whether or not
        // checking is allowed. A flag that is set while a screen without checking starts is
        // therefore dropped.
        TimerTask timerTask = androidApplication.sessionTimerTask;
        if (timerTask != null) {
            timerTask.cancel();
        }
        Timer timer = androidApplication.sessionTimer;
        if (timer != null) {
            timer.cancel();
        }
        androidApplication.sessionExpired = false;
    }

    @Override
    public void onStop() {
        Callback.onStop(this);
        super.onStop();
        AndroidApplication androidApplication = (AndroidApplication) getApplication();
        // Unless another screen came to the front after this one paused, a stop arms a new
        // single-shot timer that runs SessionTimeoutTask after 2000 ms, unless a start cancels it
        // first.
        if (resumes != resumesAtPause) {
            return;
        }
        // A cancelled Timer cannot schedule again, so each qualifying stop creates a new Timer and
        // task and overwrites the previous references.
        androidApplication.sessionTimer = new Timer();
        androidApplication.sessionTimerTask = new SessionTimeoutTask(androidApplication);
        androidApplication.sessionTimer.schedule(androidApplication.sessionTimerTask, 2000L);
    }

    // Adds the choice fragment over R.id.container_sub_fragment_bonifico_choise and pushes it on
    // the back stack under its default tag, which manageBack looks up. Only enter and exit
    // animations are given, so popping uses none.
    public void showBonificoChoiseFragment(VerificaBonificoIstantaneoResponse verificaBonificoIstantaneoResponse, boolean flag, BaseDialogFragment baseFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        BaseDialogFragment fragment = BonificoChoiseFragment.newInstance(verificaBonificoIstantaneoResponse, flag, baseFragment);
        transaction.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog);
        transaction.add(R.id.container_sub_fragment_bonifico_choise, fragment, fragment.getDefaultTag());
        transaction.addToBackStack(fragment.getDefaultTag());
        transaction.commit();
    }

    // Same flow for the homonymous-contact fragment, but all four fade animations are set, so
    // popping the back stack also fades.
    public void showHomonymousFragment(DettaglioContattoResponse dettaglioContattoResponse, BaseDialogFragment baseFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        BaseDialogFragment fragment = RubricaHomonymousFragment.newInstance(dettaglioContattoResponse, baseFragment);
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.add(R.id.container_sub_fragment_homonymous, fragment, fragment.getDefaultTag());
        transaction.addToBackStack(fragment.getDefaultTag());
        transaction.commit();
    }

    public boolean showProgressDialog() {
        return showProgressDialog(false);
    }

    // For use when state may already be saved. It adds the dialog through a transaction committed
    // with state loss allowed instead of show(). An IllegalStateException is logged, yet the call
    // still returns true and counts the request, so a later hide still balances it.
    public boolean showProgressDialogAllowingStateLoss() {
        Utils.hideKeyboard(this);
        synchronized (this.lock) {
            Logger.printDebug("ProgressDialog: showAllowingStateLoss, contatore=" + this.contatoreProgressDialog, this);
            boolean shown = false;
            if (this.contatoreProgressDialog == 0) {
                ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
                this.progressDialog = progressDialogFragment;
                progressDialogFragment.setCancelable(false);
                try {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // Container id 0 adds the dialog fragment without placing it in any view
                    // container.
                    transaction.add(0, progressDialogFragment, "tag_progress_dialog");
                    transaction.commitAllowingStateLoss();
                } catch (IllegalStateException e) {
                    Logger.errorWithTrace("Error: on progress dialog showAllowingStateLoss.", e, progressDialogFragment);
                }
                shown = true;
            }
            this.contatoreProgressDialog++;
            return shown;
        }
    }

    // Shows and schedules one plain hide after 3000 ms. Example: the counter goes 0 to 1 on show,
    // and back to 0 with a dismiss three seconds later if nothing else changed it.
    public void showSafeProgressDialog() {
        showProgressDialog();
        this.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseActivity.this.hideProgressDialog();
            }
        }, 3000L);
    }

    // Returns true only when a new dialog was created. A plain call creates one when the counter
    // is 0 and then increments, so two shows make 2 and the dialog stays through the first hide.
    // force first drops a stored dialog that is not visible and resets the counter. It then sets
    // the counter to Short.MAX_VALUE (32767), so only hideProgressDialog(true) or 32767 plain
    // hides dismiss it.
    public boolean showProgressDialog(boolean force) {
        Utils.hideKeyboard(this);
        synchronized (this.lock) {
            Logger.printDebug("ProgressDialog: show, force=" + force + ", contatore=" + this.contatoreProgressDialog, this);
            boolean shown = false;
            if (force) {
                ProgressDialogFragment progressDialogFragment = this.progressDialog;
                if (progressDialogFragment != null) {
                    // A visible dialog is kept and the counter is left as it is, so when the
                    // counter is above zero no second dialog is created.
                    if (!progressDialogFragment.isVisible()) {
                        this.progressDialog.dismiss();
                        this.progressDialog = null;
                        this.contatoreProgressDialog = 0;
                    }
                } else {
                    this.contatoreProgressDialog = 0;
                }
            }
            if (this.contatoreProgressDialog == 0) {
                ProgressDialogFragment progressDialogFragment2 = new ProgressDialogFragment();
                this.progressDialog = progressDialogFragment2;
                progressDialogFragment2.setCancelable(false);
                // show() uses a normal commit, so calling this after state is saved throws
                // IllegalStateException; showProgressDialogAllowingStateLoss covers that case.
                this.progressDialog.show(getSupportFragmentManager(), "tag_progress_dialog");
                shown = true;
            }
            if (force) {
                this.contatoreProgressDialog = Short.MAX_VALUE;
            } else {
                this.contatoreProgressDialog++;
            }
            return shown;
        }
    }

    // Returns true only when it dismissed. With no stored dialog nothing changes and the counter
    // is not decremented. Otherwise force, or a pre-decrement to zero or below, resets the counter
    // to 0 and dismisses: for example 2 becomes 1 and keeps the dialog, then 1 becomes 0 and
    // dismisses. An exception from dismiss is logged and returns false with the counter already at
    // 0.
    public boolean hideProgressDialog(boolean force) {
        synchronized (this.lock) {
            boolean dismissed = false;
            try {
                Logger.printDebug("ProgressDialog: dismiss, force=" + force + ", contatore=" + this.contatoreProgressDialog, this);
                ProgressDialogFragment progressDialogFragment = this.progressDialog;
                if (progressDialogFragment != null) {
                    if (force || --this.contatoreProgressDialog <= 0) {
                        this.contatoreProgressDialog = 0;
                        progressDialogFragment.dismiss();
                        this.progressDialog = null;
                        dismissed = true;
                    }
                }
            } catch (Exception e) {
                Logger.errorWithTrace("Error while: hideProgressDialog.", e, BaseActivity.class);
            }
            return dismissed;
        }
    }

    // Runs a plain, non-forced hide on the main thread after delayMillis.
    public void hideProgressDialogAsync(int delayMillis) {
        this.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseActivity.this.hideProgressDialog();
            }
        }, delayMillis);
    }

    // Shows a two-button alert whose OK and cancel buttons run onConfirm and onCancel through
    // RunnableOkListener and RunnableCancelListener. Both runnables must be non-null, since the
    // listeners call run() directly.
    public void showLogoutAlertPopup(Runnable onConfirm, Runnable onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.logout_title);
        builder.setMessage(R.string.logout_description);
        builder.setPositiveButton(R.string.ok_logout, new RunnableOkListener(onConfirm));
        builder.setNegativeButton(R.string.annulla_logout, new RunnableCancelListener(onCancel));
        builder.create().show();
    }

    public ApplicationComponent getApplicationComponent() {
        return ((AndroidApplication) getApplication()).appComponent;
    }

    // Reads utilsString from the static AndroidApplication.instance instead of from
    // getApplication().
    public String getLanguageDispositivo() {
        return ((AndroidApplication) AndroidApplication.instance).utilsString;
    }

    // Builds a fresh helper component with a new CoreModule to obtain a UserSession, then applies
    // the device language. Afterwards it stores that same string in
    // UserSession.instance.lastErrorMessage, even when it is null and forceLanguage returned
    // early.
    public void forceLanguageDispositivo() {
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();
        UserSession dataManager = builder.build().dataManager();
        String languageDispositivo = getLanguageDispositivo();
        forceLanguage(languageDispositivo, dataManager);
        UserSession.instance.lastErrorMessage = languageDispositivo;
    }

    // Same path as forceLanguageDispositivo, but with a caller-chosen language and without writing
    // lastErrorMessage.
    public void forceLanguageCustom(String language) {
        HelperComponentImpl.Builder builder = HelperComponentImpl.builder();
        builder.helperModule = new CoreModule();
        forceLanguage(language, builder.build().dataManager());
    }
}
