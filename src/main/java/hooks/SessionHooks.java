package hooks;

import app.data.UserSession;

/**
 * Hooks run on session events. SessionFragment calls onSessionError when the server no longer
 * accepts the session, before BPSSubscriber shows the error and returns to the login.
 */
public final class SessionHooks {

    private SessionHooks() {
    }

    /**
     * The session is over: the local session stops counting as authenticated and its token is
     * dropped, so nothing else is sent with it.
     */
    public static void onSessionError() {
        UserSession session = UserSession.instance;
        session.isAuthenticated = false;
        session.isSessionActive = false;
        session.sessionToken = null;
    }
}
