package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for firebase-jobdispatcher's GooglePlayDriver (not served; the real one hands jobs to
 * Google Play services). Keeps each scheduled job by tag (a job with a taken tag replaces the
 * pending one only when it says setReplaceCurrent(true)) and starts its JobService at once, as
 * Google Play services does for a NOW trigger; the service runs the job by tag. A job stays
 * pending until jobFinished(job, false).
 */
public final class GooglePlayDriver {
    static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";
    static final Map<String, Job> pending = new LinkedHashMap<>();

    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    int schedule(Job job) {
        synchronized (pending) {
            if (!job.replaceCurrent && pending.containsKey(job.tag))
                return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
            pending.put(job.tag, job);
        }
        context.startService(new Intent(context, job.service).putExtra(EXTRA_TAG, job.tag));
        return FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS;
    }
}
