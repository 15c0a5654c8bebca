// Stand-in for the Google Cast framework (not served; there is no Cast device here): SessionManagerListener.
package castframework;

/**
 * Not generic, unlike the Cast SDK's SessionManagerListener<T extends Session>.
 */
public interface SessionManagerListener {
    void onSessionEnded(Session session, int error);

    void onSessionEnding(Session session);

    void onSessionResumeFailed(Session session, int error);

    void onSessionResumed(Session session, boolean wasSuspended);

    void onSessionResuming(Session session, String sessionId);

    void onSessionStartFailed(Session session, int error);

    void onSessionStarted(Session session, String sessionId);

    void onSessionStarting(Session session);

    void onSessionSuspended(Session session, int reason);
}
