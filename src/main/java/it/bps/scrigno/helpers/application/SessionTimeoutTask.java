/*
 * TimerTask whose run, on the timer's thread, only sets the application's sessionExpired flag to
 * true.
 */
package it.bps.scrigno.helpers.application;

import java.util.TimerTask;

public class SessionTimeoutTask extends TimerTask {

    public final AndroidApplication application;

    public SessionTimeoutTask(AndroidApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        application.sessionExpired = true;
    }
}
