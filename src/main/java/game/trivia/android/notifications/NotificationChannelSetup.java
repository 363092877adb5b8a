/*
 * Builds one notification channel with default importance, a badge, vibration, and lights in the
 * app's primary color, then registers it with the system notification manager.
 */
package game.trivia.android.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.oblaza.trivia.R;

import java.util.Collections;

public class NotificationChannelSetup {

    /**
     * Creates the fallback channel used for Firebase notifications.
     * @param context
     */
    public static void createChannels(Context context) {

        // Create channel to show notifications.
        final String channelId = "fcm_fallback_notification_channel";
        final String channelName = "\u0627\u0639\u0644\u0627\u0646\u200c\u0647\u0627\u06cc \u0628\u0627\u0632\u06cc\u200c\u0647\u0627";
        final String channelDescription = "\u0627\u0639\u0644\u0627\u0646\u200c\u0647\u0627\u06cc \u0628\u0627\u0632\u06cc\u200c\u0647\u0627\u06cc Quizora";

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // NotificationChannel exists only from API 26, so this method may run only on Android 8.0
        // or later.
        NotificationChannel notificationChannel = new NotificationChannel(channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT);

        notificationChannel.setDescription(channelDescription);
        notificationChannel.setShowBadge(true);

        notificationChannel.enableVibration(true);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(context.getColor(R.color.colorPrimary));

        // getSystemService can return null. The channel is then built but never registered, and no
        // error is raised.
        if (notificationManager != null) {
            // Registering an id that already exists only updates its name and description.
            // Importance, vibration and light settings made here do not reach a channel created
            // earlier, so this can run on every start.
            notificationManager.createNotificationChannels(Collections.singletonList(notificationChannel));
        }
    }

}
