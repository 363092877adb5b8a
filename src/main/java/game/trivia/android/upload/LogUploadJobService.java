package game.trivia.android.upload;

import android.content.Context;
import android.os.Bundle;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.firebase.jobdispatcher.Trigger;

import i.a.a.a.d_2;

import io.reactivex.disposables.Disposable;

import game.trivia.android.constants.AppConfig;
import game.trivia.android.network.ClientConfigImpl;
import game.trivia.android.network.RequestEndpoint;
import game.trivia.android.upload2.FileUploader;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Uploads one log file per job. The path travels in the job extras under "file_path", written by
 * scheduleUpload and read by onStartJob.
 */
public class LogUploadJobService extends JobService {

    /**
     * Uploads by job tag, so onStopJob disposes the upload of the job being stopped.
     */
    private final HashMap<String, Disposable> uploadsByTag = new HashMap<>();

    static void scheduleUpload(Context context, File path) {
        Bundle jobData = new Bundle();
        jobData.putString("file_path", path.getPath());

        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(context));
        Job myJob = dispatcher.newJobBuilder()
                .setService(LogUploadJobService.class)
                .setTag(path.getName())
                .setReplaceCurrent(true)
                .setTrigger(Trigger.NOW)
                .setLifetime(1)
                .setConstraints(new int[]{2})
                .setExtras(jobData)
                .build();
        d_2.getInstance().verbose("Log upload job scheduled " + path.getName());
        dispatcher.schedule(myJob);
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        d_2.getInstance().info("Log upload job onStopJob");
        // With no upload started this returns true. If the job's upload isDisposed() is true it returns
        // false; otherwise dispose() is called first.
        Disposable upload = uploadsByTag.remove(job.getTag());
        if (upload != null) {
            if (upload.isDisposed())
                return false;
            upload.dispose();
        }
        return true;
    }

    @Override
    public boolean onStartJob(final JobParameters job) {
        d_2.getInstance().debug("Log upload job started");
        // A missing job, extras or path returns false after logging, with no jobFinished(job, ...) call.
        if (job == null) {
            d_2.getInstance().error("Log upload job error. Job is null");
            return false;
        }
        if (job.getExtras() == null) {
            d_2.getInstance().error("Log upload job error. Extras is null");
            return false;
        }

        String path = job.getExtras().getString("file_path", null);
        if (path == null) {
            d_2.getInstance().error("Log upload job error. Path is null");
            return false;
        }
        final File file = new File(path);
        // A missing path or a directory returns false too, but reports jobFinished(job, false) first.
        if (file.isDirectory() || !file.exists()) {
            jobFinished(job, false);
            return false;
        }

        final ClientConfigImpl config = new ClientConfigImpl(System.getProperty("trivia.server.url", "https://log.quizapp.example/v2/upload/quizapp/"), RequestEndpoint.ConnectionType.rest, 60, 60, 60, 60, 15, TimeUnit.SECONDS, new HashMap<String, String>(), AppConfig.analyticsPolicy, false, new long[0]);
        // The file is deleted only on success, so a failed log stays for a later
        // PendingLogUploader pass. Completion reports jobFinished(job, false), an error jobFinished(job, true).
        Disposable uploadDisposable = new FileUploader(config)
                .uploadFile(file)
                .doOnComplete(() -> {
                    d_2.getInstance().info("Log upload job success");
                    //noinspection ResultOfMethodCallIgnored
                    file.delete();
                })
                .doOnError(throwable -> d_2.getInstance().error("Log upload job failed " + throwable.getMessage()))
                .subscribe(() -> jobFinished(job, false), throwable -> jobFinished(job, true));
        uploadsByTag.put(job.getTag(), uploadDisposable);
        // The outcome arrives through the callbacks above, not through this return value.
        return true;
    }
}
