/*
 * Adds nothing to AbstractBattleViewModel except fixing its navigator type to BattleView.
 */
package game.trivia.android.ui.battle.battleactivity

import game.trivia.android.ui.battle.abstractbattle.AbstractBattleViewModel

class BattleViewModel : AbstractBattleViewModel<BattleView>()
