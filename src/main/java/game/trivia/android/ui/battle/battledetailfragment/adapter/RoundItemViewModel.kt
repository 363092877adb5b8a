/*
 * Turns one optional round item into display fields for the user and a single opponent, found by
 * comparing score keys with username.
 */
package game.trivia.android.ui.battle.battledetailfragment.adapter

import android.databinding.ObservableField
import game.trivia.android.network.api.data.battle.BattleRoundItem
import game.trivia.android.utils.AppUtils

class RoundItemViewModel(item: BattleRoundItem?, username: String) {

    val name: ObservableField<String>
    val scoreText: ObservableField<String>
    val userScoreText: ObservableField<String>

    val subtitle: ObservableField<String>
    val userPoints: ObservableField<Int>
    val opponentPoints: ObservableField<Int>

    init {
        // The opponent is the first score key that differs from username. If there is none, or
        // item is null, a fixed placeholder name is used.
        val opponent = item?.scores?.filterNot { it.key == username }?.keys?.firstOrNull() ?:"حریف شانسی"
        name = ObservableField(opponent)
        val opponentScore = item?.scores?.get(opponent)
        // A missing or -1 score shows "...", -2 shows a fixed label, and other values are
        // formatted. For example, scores {me=5, other=7} with username me gives other, 7 and 5.
        val score = when {
            opponentScore == null || opponentScore == -1 -> "..."
            opponentScore == -2 -> "نتیجه پنهان"
            else ->  AppUtils.formatInt(opponentScore)
        }
        scoreText = ObservableField(score.toString())
        val userScore = item?.scores?.toMap()?.getOrElse(username){null}
        val userScoreText = when {
            userScore == null || userScore == -1 -> "..."
            userScore == -2 -> "نتیجه پنهان"
            else ->  AppUtils.formatInt(userScore)
        }
        this.userScoreText = ObservableField(userScoreText.toString())
        val subtitleText = item?.battleGameItem?.icon
        subtitle = ObservableField(subtitleText)
        // The points fields keep the raw scores, which can be null, -1 or -2.
        userPoints = ObservableField(userScore)
        opponentPoints = ObservableField(opponentScore)

    }
}
