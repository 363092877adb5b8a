/*
 * Network contract for registration. Every call returns a Single: checkUsername and register yield
 * a Verification, and getReferrerCode yields a string for a user id.
 */
package game.trivia.android.ui.registration

import game.trivia.android.network.api.data.auth.Verification
import io.reactivex.Single

interface RegistrationRepository {
    fun checkUsername(username: String): Single<Verification>
    fun register(username: String, referrerCode: String?): Single<Verification>
    fun getReferrerCode(userId: String): Single<String>
}
