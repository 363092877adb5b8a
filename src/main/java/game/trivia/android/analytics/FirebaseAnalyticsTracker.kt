/*
 * Sends analytics to Firebase Analytics through the Analytics interface and passes event bundles
 * through unchanged. identifyUser sets the username and referrer user properties and the user id,
 * and clearUser resets them to a guest marker and the id "0". setUserId has an empty body, so only
 * identifyUser and clearUser change the Firebase user id. trackScreen uses only the screen name
 * and ignores screenData.
 */
package game.trivia.android.analytics

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import game.trivia.android.constants.SessionPreferences

class FirebaseAnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics
) : Analytics {

    override fun identifyUser(userSessionConfig: SessionPreferences) {
        firebaseAnalytics.setUserProperty("username", userSessionConfig.username)
        // A null referrer is recorded as the "##NOREF##" marker, so the property is always set.
        firebaseAnalytics.setUserProperty("referrer", userSessionConfig.userReferrer ?: "##NOREF##")
        firebaseAnalytics.setUserId(userSessionConfig.userId.toString())
    }

    override fun logEvent(eventName: String, bundle: Bundle?) {
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun clearUser() {
        firebaseAnalytics.setUserProperty("username", "##GUEST##")
        firebaseAnalytics.setUserId(0.toString())
    }

    override fun setUserId(userId: Long) {
    }

    override fun trackScreen(activity: Activity, screenName: String, screenData: Map<String, Any>) {
        firebaseAnalytics.setCurrentScreen(activity, screenName, null)
    }

}
