package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

/** Stand-in for Firebase instance id (not served): hands out one random token per process. */
public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {}

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return new Task<>(new InstanceIdResult(token), null);
    }
}
