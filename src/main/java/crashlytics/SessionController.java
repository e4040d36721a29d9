/*
 * Forwards session queries to a handle kept in an atomic reference and hands session opening to an
 * executor. The reference starts empty; until a handle is stored there, getSession returns the
 * shared empty result and both checks return false. The constructor queues a callback built from
 * this controller, and beginSession queues an open task, so neither runs on the calling thread.
 */
package crashlytics;

import session.EmptyResult;

import tasks.SessionOpenTask;

import provider.CrashlyticsExecutor;

import app.util.DateFormatHelper;

import report.SessionSettings;

import deferred.AnalyticsConnector;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionController implements SessionHandle {
    public static final EmptyResult NO_OP_SESSION;
    /**
     * Read once per call, so each query uses one handle even if the reference changes meanwhile; a
     * stored handle must be a SessionController, or the casts below fail.
     */
    public final AtomicReference sessionRef;
    public final AnalyticsConnector registry;

    static {
        NO_OP_SESSION = new EmptyResult();
    }

    public SessionController(final AnalyticsConnector registry) {
        this.sessionRef = new AtomicReference(null);
        this.registry = registry;
        // The registry must be a CrashlyticsExecutor, since it is cast for submit here and in
        // beginSession.
        final CrashlyticsExecutor crashlyticsExecutor = (CrashlyticsExecutor) registry;
        final androidx.core.view.inputmethod.AppResultCallbacks listener = new androidx.core.view.inputmethod.AppResultCallbacks(this, 15);
        crashlyticsExecutor.submit(listener);
    }

    public final EmptyResult getSession(final String s) {
        final SessionHandle handle = (SessionHandle) this.sessionRef.get();
        return handle == null ? NO_OP_SESSION : ((SessionController) handle).getSession(s);
    }

    public final boolean hasSession() {
        final SessionHandle handle = (SessionHandle) this.sessionRef.get();
        return handle != null && ((SessionController) handle).hasSession();
    }

    public final boolean isSessionActive(final String s) {
        final SessionHandle handle = (SessionHandle) this.sessionRef.get();
        return handle != null && ((SessionController) handle).isSessionActive(s);
    }

    public final void beginSession(final String s, final String s2, final long n, final SessionSettings sessionSettings) {
        // Logged at verbose level, so the message shows only when verbose logging is enabled for
        // the tag.
        final String message = DateFormatHelper.concat("Deferring native open session: ", s);
        CrashlyticsLogger.instance.logVerbose(message);
        // All arguments go to the task unchanged, with 3 as its kind.
        final SessionOpenTask sessionOpenTask = new SessionOpenTask(s, s2, n, sessionSettings, 3);
        ((CrashlyticsExecutor) registry).submit(sessionOpenTask);
    }
}
