/*
 * Hands the string form of each received GameDetail to d_2.a().i, leaving the value unchanged for
 * the caller.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.network.api.models.core.GameDetail
import i.a.a.a.d_2
import io.reactivex.functions.Consumer

internal object GameDetailLogger : Consumer<GameDetail> {
    override fun accept(gameDetail: GameDetail) {
        d_2.a().i(gameDetail.toString())
    }
}
