/*
 * Wraps AuthApi calls as Singles subscribed on the io scheduler, so callers only choose the thread
 * they observe on.
 */
package game.trivia.android.ui.registration

import game.trivia.android.network.NetworkService
import game.trivia.android.network.api.AuthApi
import game.trivia.android.network.api.data.auth.Verification
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RegistrationRepositoryImpl @Inject constructor(private val api: AuthApi, internal val networkManager: NetworkService)
    : RegistrationRepository {

    /**
     * Both verification calls run a token consumer given this repository before the value reaches
     * subscribers: ReferrerTokenConsumer after login and ReferrerTokenRetryConsumer after
     * authenticate; requesting a code has no such step.
     */
    override fun checkUsername(code: String): Single<Verification> = api.login(code).subscribeOn(Schedulers.io()).doOnSuccess(ReferrerTokenConsumer(this))
    override fun register(username: String, referrerCode: String?): Single<Verification> = api.authenticate(username, referrerCode).subscribeOn(Schedulers.io()).doOnSuccess(ReferrerTokenRetryConsumer(this))
    override fun getReferrerCode(phone: String): Single<String> = api.requestLoginCode(phone).subscribeOn(Schedulers.io())
}
