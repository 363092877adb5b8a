/*
 * Holds the leaderboard screen state: the session username, the user's own rank and score strings,
 * and the winner list. loadLeaderBoard runs the request on the IO scheduler and handles the result
 * on the main thread through BattleLeaderBoardResponseConsumer. The subscription is added to
 * compositeDisposable. winnersData carries the list to the fragment's observer, which fills
 * winners.
 */
package game.trivia.android.ui.battle.battleleaderboardfragment

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.network.api.BattleApi
import game.trivia.android.network.api.data.battle.BattleWinnerItem
import game.trivia.android.ui.battle.abstractbattle.AbstractBattleViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BattleLeaderBoardViewModel(
    private val battleApi: BattleApi,
    userSessionConfig: SessionPreferences
) : AbstractBattleViewModel<BattleLeaderBoardView>() {

    /**
     * The non-null assertion throws if the session has no username, so this view model can only be
     * built once one is stored.
     */
    val username = ObservableField<String>(userSessionConfig.username!!)
    val rank = ObservableField<String>()
    val score = ObservableField<String>()
    val winners = ObservableArrayList<BattleWinnerItem>()
    val winnersData = MutableLiveData<List<BattleWinnerItem>>()

    fun loadLeaderBoard() {
        compositeDisposable.add(
            battleApi.getLeaderboard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BattleLeaderBoardResponseConsumer(this), BattleLeaderBoardErrorConsumer)
        )
    }
}
