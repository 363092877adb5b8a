package com.firebase.jobdispatcher;

import android.os.Bundle;

/** Stand-in for firebase-jobdispatcher's JobParameters (not served): the members the app reads. */
public interface JobParameters {
    Bundle getExtras();

    String getTag();
}
