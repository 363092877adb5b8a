package com.firebase.jobdispatcher;

/** Stand-in for firebase-jobdispatcher's Trigger (not served): NOW, run as soon as scheduled. */
public final class Trigger {
    public static final Trigger NOW = new Trigger();

    private Trigger() {}
}
