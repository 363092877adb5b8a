/*
 * Receives install-referrer broadcasts and passes each one first to Adjust's referrer receiver,
 * then to WebEngage's install tracking.
 */
package game.trivia.android.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.adjust.sdk.AdjustReferrerReceiver
import com.webengage.sdk.android.WebEngage

class InstallTracker : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        AdjustReferrerReceiver().onReceive(context, intent)
        WebEngage.get().analytics().installed(intent)
    }

}
