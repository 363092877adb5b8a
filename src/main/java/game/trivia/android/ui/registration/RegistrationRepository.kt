package game.trivia.android.ui.registration

import game.trivia.android.network.api.data.auth.Verification
import io.reactivex.Observable

/**
 * The presenter subscribes to register and observes its result on the main thread.
 */
interface RegistrationRepository {
    fun checkUsername(username: String): Observable<Verification>
    fun register(username: String, referrerCode: String?): Observable<Verification>
    fun getReferrerCode(userId: String): Observable<String>
}
