/*
 * Swallows every leaderboard request error, so a failed load leaves the screen's fields unchanged.
 */
package game.trivia.android.ui.battle.battleleaderboardfragment

import io.reactivex.functions.Consumer

object BattleLeaderBoardErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Ignore
    }
}
