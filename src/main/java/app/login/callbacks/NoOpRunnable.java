package app.login.callbacks;

import it.bps.scrigno.features.login.LoginFragment;

/**
 * Stateless, so the single INSTANCE can be shared by every caller.
 */
public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public void run() {
        // Touches LoginFragment so that its static state is initialised
        int marker = LoginFragment.DEFAULT_VALUE;
    }
}
