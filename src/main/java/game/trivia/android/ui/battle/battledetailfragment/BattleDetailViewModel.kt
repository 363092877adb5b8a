/*
 * Loads one battle's detail from BattleApi and publishes it through observable fields and LiveData
 * for binding, calling back into the BattleDetailView navigator. loadBattle must run first: it
 * records the battle id, clears earlier subscriptions, subscribes the debounced state stream and
 * fetches the detail, whose response goes through handleBattle. tick pushes the latest battle
 * state into that stream, and after one quiet second handleBattleState picks the navigator action
 * for that state.
 */
package game.trivia.android.ui.battle.battledetailfragment

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import game.trivia.android.battle.scores.BattlePlayerScores
import game.trivia.android.battle.scores.getBattleScore
import game.trivia.android.constants.SessionPreferences
import game.trivia.android.network.api.BattleApi
import game.trivia.android.network.api.data.battle.BattleDetailResponse
import game.trivia.android.network.api.data.battle.BattleRoundItem
import game.trivia.android.ui.battle.abstractbattle.AbstractBattleViewModel
import game.trivia.android.utils.AppUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BattleDetailViewModel @Inject constructor(
    private val battleApi: BattleApi,
    val userSessionConfig: SessionPreferences
) :
    AbstractBattleViewModel<BattleDetailView>() {

    private var battleScores: BattlePlayerScores? = null
    private var battleState: Int? = null
    var battleId: Long? = null
        private set
    /**
     * URL of the last round's game; opened when state 2 is handled.
     */
    private var battleGameUrl: String? = null
    var rematched: Boolean = false
        private set

    val selfScore = ObservableField<String>()
    val opponentScore = ObservableField<String>()
    val opponentName = ObservableField<String>()
    /**
     * Read from the session at construction, so the session username must be non-null.
     */
    val username = ObservableField<String>(userSessionConfig.username!!)
    val roundItems = ObservableArrayList<BattleRoundItem>()
    val rounds = MutableLiveData<List<BattleRoundItem>>()
    val roundCount = ObservableInt()
    val ready = ObservableBoolean()

    /**
     * Carries states from tick to handleBattleState. It is subscribed only between loadBattle and
     * the next clear.
     */
    private val countdownSubject: PublishSubject<Int> = PublishSubject.create()

    /**
     * On completion the navigator's onComplete navigates up, and on failure it receives showError.
     * The empty subscribe handlers stop the error from propagating further.
     */
    fun cancelBattle(battleId: Long) {
        compositeDisposable.add(
            battleApi.cancelBattle(battleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { navigator.get()!!.onComplete() }
                .doOnError { navigator.get()!!.showError(it) }
                .subscribe({ }, { })
        )
    }

    /**
     * Example: three ticks within 500 ms while the state is 2 produce one showName call, 1000 ms
     * after the last tick. A null state is sent as 0, which handleBattleState ignores.
     */
    fun tick() {
        countdownSubject.onNext(battleState ?: 0)
    }

    fun loadBattle(battleId: Long) {
        this.battleId = battleId

        // Clearing first stops refreshes from stacking duplicate subscriptions.
        compositeDisposable.clear()
        compositeDisposable.add(countdownSubject.debounce(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            handleBattleState(it)
        }))
        // Fails if no response arrives within 30 seconds; errors go to ErrorHandlerConsumer.
        compositeDisposable.add(battleApi.getBattleDetail(battleId)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(Consumer {
                battleState = it.battleState
            })
            .subscribe(Consumer {
                handleBattle(it)
            }, ErrorHandlerConsumer(this)))
    }

    /**
     * Expects getBattleScore to match the session user and return both usernames; otherwise the !!
     * calls throw. Each navigator call is skipped when navigator.get() returns null.
     */
    internal fun handleBattle(battleGameDetail: BattleDetailResponse) {
        navigator.get()?.hideLoading()

        battleScores =
            battleGameDetail.finalResult.getBattleScore(username.get()!!)

        selfScore.set(
            battleScores?.let { AppUtils.formatInt(it.selfScore) }
        )
        opponentScore.set(
            battleScores?.let { AppUtils.formatInt(it.opponentScore) }
        )
        opponentName.set(battleScores?.opponentUsername)

        navigator.get()?.showMessage(battleScores?.selfUsername!!)
        navigator.get()?.showTitle(battleScores?.opponentUsername!!)

        // If there are rounds, refreshing is turned off and the last round's game URL is kept for
        // state 2. If there are no rounds and the state is 1 or 2, refreshing is turned on.
        if (!battleGameDetail.battleRoundItems.isEmpty()) {
            navigator.get()?.setRefreshing(false)
            val url = battleGameDetail.battleRoundItems.last().battleGameItem.url
            battleGameUrl = url
        } else if (battleGameDetail.battleState == 2 || battleGameDetail.battleState == 1) {
           navigator.get()?.setRefreshing(true)
        }

        navigator.get()?.showRounds(battleGameDetail.availableBattleGames)

        roundCount.set(battleGameDetail.maxNumberOfRounds)
        rounds.value = battleGameDetail.battleRoundItems
        battleState = battleGameDetail.battleState
        rematched = battleGameDetail.isRematched
        // Called last, so the view reads rematched and the round data already updated.
        navigator.get()?.showRound(battleState!!)
    }

    /**
     * States without a branch, such as 3 or 5, do nothing.
     */
    private fun handleBattleState(state: Int) {
        when (state) {
            1 -> {
                navigator.get()?.showLoading()
            }
            2 -> {
                navigator.get()?.showName(battleGameUrl)
            }
            7, 8, 9, 10, 11 -> {
                navigator.get()?.showCountdown(battleId ?: 0L)
            }
        }
    }

}
