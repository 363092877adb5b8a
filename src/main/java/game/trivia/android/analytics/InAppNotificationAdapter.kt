/*
 * Gives WebEngage in-app notification callbacks a default behavior: a prepared notification is
 * returned unchanged, and shown or dismissed events are ignored, so a subclass can override just
 * the ones it needs.
 */
package game.trivia.android.analytics

import android.content.Context
import com.webengage.sdk.android.actions.render.InAppNotificationData
import com.webengage.sdk.android.callbacks.InAppNotificationCallbacks

abstract class InAppNotificationAdapter : InAppNotificationCallbacks {
    override fun onInAppNotificationPrepared(context: Context, inAppNotificationData: InAppNotificationData): InAppNotificationData {
        return inAppNotificationData
    }

    override fun onInAppNotificationShown(context: Context, inAppNotificationData: InAppNotificationData) {
    }

    override fun onInAppNotificationDismissed(context: Context, inAppNotificationData: InAppNotificationData) {
    }
}
