package com.firebase.jobdispatcher;

import android.os.Bundle;

/** Stand-in for firebase-jobdispatcher's JobParameters (not served): the member the app reads. */
public interface JobParameters {
    Bundle getExtras();
}
