/*
 * Per-row view model built from one battle profile item and the viewing user's name. It derives
 * the opponent name and score line from the item's final result, a highlight flag and result label
 * from battleState, and forwards clicks to the adapter's listener with the item id.
 */
package game.trivia.android.ui.battle.battlehomefragment.battleitem

import android.databinding.ObservableField
import de.hdodenhof.circleimageview.CircleImageView
import game.trivia.android.battle.scores.BattlePlayerScores
import game.trivia.android.battle.scores.getBattleScore
import game.trivia.android.network.api.data.battle.BattleProfileItem
import game.trivia.android.utils.AppUtils

class BattleItemViewModel(private val battleItem: BattleProfileItem, private val username: String, private val listener: BattleAdapter.BattleActionListener?) {

    /**
     * Computed once at construction from the final result and username; the title, subtitle and
     * avatar all read it.
     */
    private val result: BattlePlayerScores = battleItem.finalResult.getBattleScore(username)
    val title = ObservableField<String>(result.opponentUsername)
    /**
     * The opponent's score comes first, then the user's own: opponent 3 and self 5 give "حریف 3 _
     * 5 شما".
     */
    val subtitle = ObservableField<String>("حریف " + result.opponentScore + " _ " + result.selfScore + " شما")
    /**
     * Only states 1 and 2 are highlighted; both use the turn layout in the adapter.
     */
    val isHighlighted : Boolean = battleItem.battleState == 2 || battleItem.battleState == 1
    /**
     * Uses the same grouping as the adapter's colors (7–8, 9–10, 11); any other state also gets
     * the state-11 text.
     */
    val resultText = when(battleItem.battleState){
        7, 8 -> ObservableField<String>("بردی")
        9, 10 -> ObservableField<String>("باختی")
        11 -> ObservableField<String>("برابر")
        else -> ObservableField<String>("برابر")
    }

    /**
     * Each click handler does nothing when no listener was set at bind time.
     */
    fun onHistoryClick() {
        listener?.let { it.onHistoryClick(battleItem.itemId) }
    }

    fun onBattleClick() {
        listener?.let { it.onBattleAction(battleItem.itemId, battleItem.battleState) }
    }

    fun onResultClick(){
        listener?.let { it.onResultClick(battleItem.itemId) }
    }

    fun loadAvatar(avatar: CircleImageView) {
        // a randomly matched opponent gets the generic "random" avatar
        if(result.opponentUsername != "حریف شانسی") AppUtils.setDefaultAvatar(avatar, result.opponentUsername)
        else AppUtils.setDefaultAvatar(avatar, "random")
    }

}
