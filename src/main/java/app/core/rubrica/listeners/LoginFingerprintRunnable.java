/*
 * Delayed step that FingerprintDialog posts after a successful scan: when it runs, it passes the
 * confirmation dialog to the login fragment's callFingerprintLogin.
 */
package app.core.rubrica.listeners;

import androidx.appcompat.app.AlertDialog;
import it.bps.scrigno.features.login.LoginFragment;

public final class LoginFingerprintRunnable implements Runnable {
    public final LoginFragment loginFragment;
    public final AlertDialog dialog;

    public LoginFingerprintRunnable(LoginFragment loginFragment, AlertDialog dialog) {
        this.loginFragment = loginFragment;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        LoginFragment loginFragment = this.loginFragment;
        AlertDialog dialog = this.dialog;
        int flag = FingerprintDialog.DEFAULT_FLAG;
        // Runs on the thread of the Handler that posted it, one second after the confirmation
        // appeared.
        loginFragment.callFingerprintLogin(dialog);
    }
}
