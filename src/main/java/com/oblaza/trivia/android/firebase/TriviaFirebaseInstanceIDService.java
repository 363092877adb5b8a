/*
 * Subclasses the Firebase instance ID service, and its single override only calls the parent.
 */
package com.oblaza.trivia.android.firebase;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class TriviaFirebaseInstanceIDService extends FirebaseInstanceIdService {
    @Override
    public void a() {
        super.a();
    }
}
