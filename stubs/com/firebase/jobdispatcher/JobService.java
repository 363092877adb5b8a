package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for firebase-jobdispatcher's JobService (not served): started by the stand-in driver,
 * it runs the pending job named by the intent through onStartJob. A job that returns false, or
 * that calls jobFinished(job, false), is done; jobFinished(job, true) leaves it pending.
 */
public abstract class JobService extends Service {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        if (!needsReschedule)
            remove(job);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Job job;
        synchronized (GooglePlayDriver.pending) {
            job = intent == null ? null : GooglePlayDriver.pending.get(intent.getStringExtra(GooglePlayDriver.EXTRA_TAG));
        }
        if (job != null && !onStartJob(job))
            remove(job);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private static void remove(JobParameters job) {
        synchronized (GooglePlayDriver.pending) {
            GooglePlayDriver.pending.values().remove(job);
        }
    }
}
