package game.trivia.android.ui.home.settings

import game.trivia.android.network.NetworkService
import game.trivia.android.network.api.CoreApi
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Delegates to CoreApi; after the server ends the session, the sockets of the network service are
 * closed too.
 */
class SettingsRepositoryImpl(private val coreApi: CoreApi,
                             private val networkService: NetworkService) : SettingsRepository {

    override fun setReferrer(referrer: String): Single<Long> = coreApi.setReferrer(referrer)

    override fun logout(): Completable = coreApi.logout().doOnComplete { networkService.disconnect() }
}
