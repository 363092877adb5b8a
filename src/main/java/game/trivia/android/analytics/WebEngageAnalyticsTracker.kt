/*
 * Sends analytics to WebEngage through the Analytics interface and fetches the SDK singleton with
 * WebEngage.get() on every call. Event bundles are turned into maps by BundleMapper before
 * tracking, and screens are reported with their name and data map. identifyUser logs in with the
 * session user id and then sets the profile and the custom attributes. clearUser logs out.
 */
package game.trivia.android.analytics

import android.app.Activity
import android.os.Bundle
import com.webengage.sdk.android.UserProfile
import com.webengage.sdk.android.WebEngage
import game.trivia.android.constants.SessionPreferences

class WebEngageAnalyticsTracker : Analytics {

    override fun setUserId(userId: Long) {
        WebEngage.get().user().login(userId.toString())
    }

    override fun logEvent(eventName: String, bundle: Bundle?) {
        // A null bundle reaches WebEngage as an empty map, because BundleMapper returns an empty
        // map for null.
        WebEngage.get().analytics().track(eventName, BundleMapper.toMap(bundle))
    }


    override fun identifyUser(userSessionConfig: SessionPreferences) {
        WebEngage.get().user().login(userSessionConfig.userId.toString())
        val phone = userSessionConfig.phoneNumber

        val userInfo = userSessionConfig.profile

        val paymentMethods = userInfo.paymentMethods
        // Only the first payment method is read. An empty list leaves the name and IBAN empty.
        val ownerName = paymentMethods.firstOrNull()?.ownerName ?: ""
        val firstName = ownerName
        val lastName = ""
        val iban = paymentMethods.firstOrNull()?.bankId?.toString() ?: ""
        val referrer = userInfo.referrer ?: ""

        val profile = UserProfile.Builder()
            .setFirstName(firstName)
            .setLastName(lastName)
            .setPhoneNumber(phone)
            .build()

        val user = WebEngage.get().user()
        user.setUserProfile(profile)

        user.setAttributes(
            mapOf(
                "username" to userInfo.username,
                "referrer" to referrer,
                "iban" to iban,
                "balance" to userInfo.balance.firstOrNull { it.type == 0 }?.value,
                "extra_coin_balance" to userInfo.balance.firstOrNull { it.type == 0 }?.value
            )
        )
    }

    override fun clearUser() {
        WebEngage.get().user().logout()
    }

    override fun trackScreen(activity: Activity, screenName: String, screenData: Map<String, Any>) {
        WebEngage.get().analytics().screenNavigated(
            screenName,
            screenData,
        )
    }
}
