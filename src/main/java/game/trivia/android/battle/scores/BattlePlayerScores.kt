/*
 * Holds both players' names and scores for one finished battle.
 */
package game.trivia.android.battle.scores

data class BattlePlayerScores(
	val selfUsername: String,
	val opponentUsername: String,
	val selfScore: Int,
	val opponentScore: Int
)
