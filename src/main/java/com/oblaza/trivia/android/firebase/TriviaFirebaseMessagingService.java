/*
 * Subclasses the Firebase messaging service; its one override passes each RemoteMessage straight
 * to the parent.
 */
package com.oblaza.trivia.android.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class TriviaFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void a(RemoteMessage message) {
        super.a(message);
    }
}
