/*
 * Android Handler bound to the given Looper, so handleMessage runs on that looper's thread; for
 * each message it reads the uptime clock, then calls h on the dispatcher twice, the second time
 * while holding this handler's monitor.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.x7;

public final class EventHandler extends Handler {
    public final EventListener listener;
    public final x7 dispatcher;

    public EventHandler(EventListener listener, Looper looper) {
        super(looper);
        this.listener = listener;
        // Each handler builds its own dispatcher once; the field is final, so every message goes
        // to the same instance.
        this.dispatcher = new x7(29, 0);
    }

    @Override
    public final void handleMessage(Message message) {
        SystemClock.uptimeMillis();
        dispatcher.h();
        synchronized (this) {
            dispatcher.h();
        }
    }
}
