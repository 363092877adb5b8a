/*
 * For each Verification received, passes its token to the repository's networkManager through
 * setToken; it holds no state of its own.
 */
package game.trivia.android.ui.registration

import game.trivia.android.network.api.data.auth.Verification
import io.reactivex.functions.Consumer

class ReferrerTokenConsumer(private val repository: RegistrationRepositoryImpl) : Consumer<Verification> {

    override fun accept(t: Verification) {
        repository.networkManager.setToken(t.token)
    }
}
