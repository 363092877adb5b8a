package i.a.a.a;

import android.util.Log;

import game.trivia.android.log.LogLevel2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Stand-in for the maker's own file logging library (not served), under the obfuscated name the
 * component uses; its other names (io.logging.android.file.FileLogger,
 * gamelog.android.file.core.GameLogger, glog.android.core.logging.GameLogger) are pointed at this
 * class. One game session's log: each line at or above the file level goes to the file, each at
 * or above the logcat level to android.util.Log. Only the members the code calls.
 */
public class b_2 {
    private static final String TAG = "GameLog";

    private final LogLevel2 fileLevel;
    private final LogLevel2 logcatLevel;
    private Writer writer;

    public b_2(LogLevel2 fileLevel, LogLevel2 logcatLevel, File file, boolean append) {
        this.fileLevel = fileLevel;
        this.logcatLevel = logcatLevel;
        if (fileLevel != LogLevel2.DISABLE) {
            try {
                writer = new FileWriter(file, append);
            } catch (IOException e) {
                Log.w(TAG, "Cannot open " + file + ": " + e.getMessage());
            }
        }
    }

    public void newLine() { write(LogLevel2.VERBOSE, ""); }

    public void verbose(String msg) { write(LogLevel2.VERBOSE, msg); }

    public void debug(String msg) { write(LogLevel2.DEBUG, msg); }

    public void info(String msg) { write(LogLevel2.INFO, msg); }

    public void warn(String msg) { write(LogLevel2.WARNING, msg); }

    public void error(String msg) { write(LogLevel2.ERROR, msg); }

    public synchronized void close() {
        if (writer == null) return;
        try {
            writer.close();
        } catch (IOException ignored) {
        }
        writer = null;
    }

    private synchronized void write(LogLevel2 level, String msg) {
        if (level.ordinal() <= logcatLevel.ordinal()) Log.println(Log.DEBUG, TAG, level + " " + msg);
        if (writer == null || level.ordinal() > fileLevel.ordinal()) return;
        try {
            writer.write(level + " " + msg + "\n");
            writer.flush();
        } catch (IOException e) {
            Log.w(TAG, "Cannot write the game log: " + e.getMessage());
        }
    }
}
