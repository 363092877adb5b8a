/*
 * Hands the string form of each received games list to d_2.a().i.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.network.api.models.core.GameInfo
import i.a.a.a.d_2
import io.reactivex.functions.Consumer

internal object GameListLogger : Consumer<List<GameInfo>> {
    override fun accept(it: List<GameInfo>) {
        d_2.a().i(it.toString())
    }
}
