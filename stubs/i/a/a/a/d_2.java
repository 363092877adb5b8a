package i.a.a.a;

import android.util.Log;

import game.trivia.android.log.LogLevel2;

/**
 * Stand-in for the maker's own logging library (not served), under the obfuscated name most files
 * use. Its other names (h.a.a.a.d_2, app.logger.core.api.Logger, infra.logging.core.impl.Logger,
 * common.android.core.log.Logger, ...) are pointed at this class. A process-wide singleton that
 * writes through android.util.Log, dropping messages below the level set with a(LogLevel2)
 * (the project's level enum; DISABLE drops everything). Only the members the code calls.
 */
public final class d_2 {
    private static final String TAG = "Trivia";
    private static final d_2 INSTANCE = new d_2();

    private volatile LogLevel2 level = LogLevel2.VERBOSE;

    private d_2() {}

    public static d_2 a() { return INSTANCE; }

    public static d_2 getInstance() { return INSTANCE; }

    public static d_2 get() { return INSTANCE; }

    /** Sets the lowest level that is written. */
    public void a(LogLevel2 level) { this.level = level; }

    public void a(Throwable t) { write(LogLevel2.ERROR, Log.ERROR, null, t); }

    public void b(Throwable t) { write(LogLevel2.WARNING, Log.WARN, null, t); }

    public void c(Throwable t) { write(LogLevel2.ERROR, Log.ERROR, null, t); }

    public void d(Throwable t) { write(LogLevel2.WARNING, Log.WARN, null, t); }

    public void e(String msg) { write(LogLevel2.ERROR, Log.ERROR, msg, null); }

    public void f(String msg) { write(LogLevel2.INFO, Log.INFO, msg, null); }

    public void g(String msg) { write(LogLevel2.DEBUG, Log.DEBUG, msg, null); }

    public void h(String msg) { write(LogLevel2.WARNING, Log.WARN, msg, null); }

    public void i(String msg) { write(LogLevel2.INFO, Log.INFO, msg, null); }

    public void j(String msg) { write(LogLevel2.ERROR, Log.ERROR, msg, null); }

    public void verbose(String msg) { write(LogLevel2.VERBOSE, Log.VERBOSE, msg, null); }

    public void debug(String msg) { write(LogLevel2.DEBUG, Log.DEBUG, msg, null); }

    public void log(String msg) { write(LogLevel2.DEBUG, Log.DEBUG, msg, null); }

    public void info(String msg) { write(LogLevel2.INFO, Log.INFO, msg, null); }

    public void warn(String msg) { write(LogLevel2.WARNING, Log.WARN, msg, null); }

    public void error(String msg) { write(LogLevel2.ERROR, Log.ERROR, msg, null); }

    public void logError(String msg) { write(LogLevel2.ERROR, Log.ERROR, msg, null); }

    public void report(Throwable t) { write(LogLevel2.ERROR, Log.ERROR, null, t); }

    private void write(LogLevel2 at, int priority, String msg, Throwable t) {
        LogLevel2 current = level;
        if (current == LogLevel2.DISABLE || at.ordinal() > current.ordinal()) return;
        String text = String.valueOf(msg);
        if (t != null) text = (msg == null ? "" : msg + "\n") + Log.getStackTraceString(t);
        Log.println(priority, TAG, text);
    }
}
