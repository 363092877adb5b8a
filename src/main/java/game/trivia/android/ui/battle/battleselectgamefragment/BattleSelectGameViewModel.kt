/*
 * Holds the battle id and the three slot lists, and sends the chosen game to BattleApi.
 */
package game.trivia.android.ui.battle.battleselectgamefragment

import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import game.trivia.android.network.api.BattleApi
import game.trivia.android.network.api.data.battle.BattleGameItem
import game.trivia.android.ui.battle.abstractbattle.AbstractBattleViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BattleSelectGameViewModel(private val battleApi: BattleApi
): AbstractBattleViewModel<BattleSelectGameView>() {
    /**
     * Set by the fragment from its navigation arguments before any selection is made.
     */
    var gameId: Long = 0
    val slot1Games: ObservableList<BattleGameItem> = ObservableArrayList()
    val slot2Games: ObservableList<BattleGameItem> = ObservableArrayList()
    val slot3Games: ObservableList<BattleGameItem> = ObservableArrayList()

    /**
     * Sends gameId and the item's id through sendAnswer off the main thread. On completion,
     * GameSelectedAction opens the item's url through the navigator; on error, ErrorHandler passes
     * the throwable to onError. The empty error lambda keeps the already handled error from
     * reaching RxJava's global error handler.
     */
    fun selectGame(battleGameItem: BattleGameItem) {
        compositeDisposable.add(battleApi.sendAnswer(gameId, battleGameItem.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(GameSelectedAction(this, battleGameItem))
                .doOnError(ErrorHandler(this))
                .subscribe({}, {}))
    }
}
