/*
 * Schedules uploads for the twelve newest files in the cache's game_logs directory and deletes the
 * rest. If a plain file sits at that path, it is deleted instead; a missing or unlistable
 * directory does nothing. Each kept file goes to LogUploadJobService.scheduleUpload.
 */
package game.trivia.android.upload;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class PendingLogUploader {

    public static void uploadPendingLogs(Context context) {
        File logsDir = new File(context.getCacheDir(), "game_logs");
        if (logsDir.isFile()) {
            //noinspection ResultOfMethodCallIgnored
            logsDir.delete();
            return;
        }
        if (logsDir.listFiles() == null)
            return;

        File[] logs = logsDir.listFiles();
        Arrays.sort(logs, new NewestFirstComparator());

        for (int i = 0; i < logs.length; i++) {
            // Example: with 15 logs, indexes 0 to 11 are scheduled and the three oldest are
            // deleted.
            if (i < 12)
                LogUploadJobService.scheduleUpload(context, logs[i]);
            else
                //noinspection ResultOfMethodCallIgnored
                logs[i].delete();
        }
    }

    public static final class NewestFirstComparator implements Comparator<File> {

        @Override
        public int compare(File file1, File file2) {
            // The operands are swapped to give descending order, so a newer file1 yields -1 and
            // sorts first.
            long time1 = file2.lastModified();
            long time2 = file1.lastModified();

            return time1 < time2 ? -1 : time1 == time2 ? 0 : 1;
        }
    }
}
