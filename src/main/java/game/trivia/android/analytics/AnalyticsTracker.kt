/*
 * Defines the analytics backend contract: logging events with an optional Bundle, identifying,
 * setting or clearing the user, and tracking screens.
 */
package game.trivia.android.analytics

import android.app.Activity
import android.os.Bundle
import game.trivia.android.constants.SessionPreferences

interface Analytics {
    fun logEvent(eventName: String, bundle: Bundle?)
    fun clearUser()
    fun setUserId(userId: Long)
    fun trackScreen(activity: Activity, screenName: String, screenData: Map<String, Any>)
    fun identifyUser(userSessionConfig: SessionPreferences)
}
