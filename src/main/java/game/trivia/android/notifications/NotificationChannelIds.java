/*
 * Default topic names that subscribeDefaultTopics subscribes to when nothing is stored for them
 * yet.
 */
package game.trivia.android.notifications;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NotificationChannelIds {
    String[] CHANNEL_IDS = {
            "SnappQNotif",
            "JetQNotif",
            "MarathonNotif",
            "WordsNotif",
            "WebGameNotif"
    };
}
