/*
 * Builds BattlePlayerScores from final battle results by pairing the user's first matching entry
 * with the first entry under any other name. A missing entry scores 0, and a missing opponent gets
 * a fixed placeholder name.
 */
package game.trivia.android.battle.scores

import game.trivia.android.network.api.data.battle.BattleFinalResult

fun List<BattleFinalResult>.getBattleScore(username: String): BattlePlayerScores {

    val opponentUsername = firstOrNull { it.username != username }?.username ?: "حریف شانسی"

    return BattlePlayerScores(
        selfUsername = username,
        opponentUsername = opponentUsername,
        selfScore = firstOrNull { it.username == username }?.score ?: 0,
        opponentScore = firstOrNull { it.username != username }?.score ?: 0
    )

}
