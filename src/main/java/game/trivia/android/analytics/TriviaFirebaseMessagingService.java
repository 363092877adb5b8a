/*
 * Routes Firebase push traffic to the WebEngage SDK. Incoming data messages are filtered by their
 * source key, and each refreshed push token is logged, passed to CrashReporting and registered
 * with WebEngage.
 */
package game.trivia.android.analytics;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.webengage.sdk.android.WebEngage;

import i.a.a.a.d_2;

import game.trivia.android.utils.CrashReporting;

import java.util.Map;

/**
 * Hands WebEngage pushes and new push tokens over to the WebEngage SDK.
 */
public class TriviaFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> messageDataPayload = remoteMessage.getData();
        // Only payloads whose "source" entry equals "webengage" are handed to WebEngage; any other
        // push gets no handling here beyond the superclass call.
        if (messageDataPayload != null && messageDataPayload.containsKey("source") && "webengage".equals(messageDataPayload.get("source")))
            WebEngage.get().receive(messageDataPayload);
    }

    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        // The same token goes to the log, to crash reporting and to WebEngage, in that order.
        d_2.getInstance().i("New Firebase Push Token: " + refreshedToken);
        CrashReporting.setFirebaseToken(refreshedToken);
        WebEngage.get().setRegistrationID(refreshedToken);
    }
}
