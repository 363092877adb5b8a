/*
 * Empty interface used as the type parameter and navigator type for the leaderboard view model.
 */
package game.trivia.android.ui.battle.battleleaderboardfragment

interface BattleLeaderBoardView
