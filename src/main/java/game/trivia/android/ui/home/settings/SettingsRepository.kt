package game.trivia.android.ui.home.settings

import io.reactivex.Completable
import io.reactivex.Single

interface SettingsRepository {
    /** Emits the id the server answers for the code. */
    fun setReferrer(referrer: String): Single<Long>

    fun logout(): Completable
}
