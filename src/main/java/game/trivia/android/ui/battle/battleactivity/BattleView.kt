/*
 * Empty navigator type that BattleActivity registers with its view model.
 */
package game.trivia.android.ui.battle.battleactivity

interface BattleView
