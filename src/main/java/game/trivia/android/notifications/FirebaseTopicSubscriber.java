/*
 * Keeps one boolean per Firebase topic in a local preference store and mirrors each change to
 * Firebase Cloud Messaging. isSubscribed answers from the store alone and never asks Firebase.
 */
package game.trivia.android.notifications;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import i.a.a.a.d_2;
import common.android.core.prefs.BasePreferences;

public class FirebaseTopicSubscriber extends BasePreferences {

    public FirebaseTopicSubscriber(Context context) {
        super(context);
    }

    public boolean isSubscribed(String topic) {
        // subscribed topics are kept locally in the preference store
        return getBoolean(topic, false);
    }

    /**
     * Only topics with no stored key are subscribed. A topic turned off through unsubscribe, which
     * stores false, is therefore not turned back on by a later call.
     */
    public void subscribeDefaultTopics() {
        for (String topic : NotificationChannelIds.CHANNEL_IDS) {
            if (!contains(topic)) {
                subscribe(topic);
            }
        }
    }


    public void unsubscribe(String topic) {
        d_2.getInstance().info("Unsubscribe from firebase topic " + topic);
        putBoolean(topic, false);
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }

    public void subscribe(String topic) {
        d_2.getInstance().info("Subscribe to firebase topic " + topic);
        // The flag is written before the Firebase call, and that call's result is not awaited.
        // isSubscribed therefore reflects the requested state, not a confirmed Firebase
        // subscription.
        putBoolean(topic, true);
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }


    @Override
    protected String getName() {
        return "pref_firebase_topics";
    }

    @Override
    protected void onUpgrade(int oldVersion, int newVersion) {
    }

    @Override
    protected int getVersion() {
        return 1;
    }

}
