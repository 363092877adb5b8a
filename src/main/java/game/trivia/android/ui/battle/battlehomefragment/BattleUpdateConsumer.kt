/*
 * Forwards each received battle profile to the view model's handleBattleProfile, which does all
 * the processing; this consumer keeps no state.
 */
package game.trivia.android.ui.battle.battlehomefragment

import io.reactivex.functions.Consumer
import game.trivia.android.network.api.data.battle.BattleProfile

internal class BattleUpdateConsumer(private val viewModel: BattleHomeViewModel) : Consumer<BattleProfile>{

    override fun accept(battleProfile: BattleProfile) {
        viewModel.handleBattleProfile(battleProfile)
    }

}
