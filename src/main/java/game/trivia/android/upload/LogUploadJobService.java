package game.trivia.android.upload;

import android.content.Context;
import android.os.Bundle;

import com.firebase.jobdispatcher.C;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.g_2;
import com.firebase.jobdispatcher.o;
import com.firebase.jobdispatcher.t;
import com.firebase.jobdispatcher.x;

import common.android.core.log.Logger;

import e.a.b.b_2;

import game.trivia.android.constants.AppConfig;
import game.trivia.android.network.ClientConfigImpl;
import game.trivia.android.network.RequestEndpoint;
import game.trivia.android.upload2.FileUploader;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Uploads one log file per job. The path travels in the job extras under "file_path", written by
 * scheduleUpload and read by a(t).
 */
public class LogUploadJobService extends x {

    /**
     * Kept in a field so the b(t) override, logged as onStopJob, can reach the running upload.
     */
    private b_2 uploadDisposable = null;

    static void scheduleUpload(Context context, File path) {
        Bundle jobData = new Bundle();
        jobData.putString("file_path", path.getPath());

        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new g_2(context));
        o myJob = dispatcher.a()
                .a(LogUploadJobService.class)
                .a(path.getName())
                .a(true)
                .a(C.b)
                .a(1)
                .a(new int[]{2})
                .a(jobData)
                .h();
        Logger.getInstance().verbose("Log upload job scheduled " + path.getName());
        dispatcher.a(myJob);
    }

    @Override
    public boolean b(t job) {
        Logger.getInstance().info("Log upload job onStopJob");
        // With no upload started this returns true. If uploadDisposable.a() is true it returns
        // false; otherwise j() is called first.
        if (uploadDisposable != null) {
            if (uploadDisposable.a())
                return false;
            uploadDisposable.j();
        }
        return true;
    }

    @Override
    public boolean a(final t job) {
        Logger.getInstance().debug("Log upload job started");
        // A missing job, extras or path returns false after logging, with no a(job, ...) call.
        if (job == null) {
            Logger.getInstance().error("Log upload job error. Job is null");
            return false;
        }
        if (job.getExtras() == null) {
            Logger.getInstance().error("Log upload job error. Extras is null");
            return false;
        }

        String path = job.getExtras().getString("file_path", null);
        if (path == null) {
            Logger.getInstance().error("Log upload job error. Path is null");
            return false;
        }
        final File file = new File(path);
        // A missing path or a directory returns false too, but reports a(job, false) first.
        if (file.isDirectory() || !file.exists()) {
            a(job, false);
            return false;
        }

        final ClientConfigImpl config = new ClientConfigImpl("https://log.quizapp.example/v2/upload/quizapp/", RequestEndpoint.ConnectionType.rest, 60, 60, 60, 60, 15, TimeUnit.SECONDS, new HashMap<String, String>(), AppConfig.analyticsPolicy, false, new long[0]);
        // The file is deleted only on success, so a failed log stays for a later
        // PendingLogUploader pass. Completion reports a(job, false), an error a(job, true).
        uploadDisposable = new FileUploader(config)
                .uploadFile(file)
                .a(() -> {
                    Logger.getInstance().info("Log upload job success");
                    //noinspection ResultOfMethodCallIgnored
                    file.delete();
                })
                .a(throwable -> Logger.getInstance().error("Log upload job failed " + throwable.getMessage()))
                .a(() -> a(job, false), throwable -> a(job, true));
        // The outcome arrives through the callbacks above, not through this return value.
        return true;
    }
}
