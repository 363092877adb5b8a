/*
 * Loads the battle profile through BattleApi and spreads it into observable header fields and
 * three LiveData lists split by battleState. It also keeps the counts of ongoing and maximum
 * games, which decide whether new battles may start. All requests share compositeDisposable, so
 * starting a profile load, or the fragment stopping, cancels every other pending request. Results
 * go back to the view through navigator callbacks, and each consumer class passed to the Rx chains
 * receives this instance.
 */
package game.trivia.android.ui.battle.battlehomefragment

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.databinding.ObservableList
import de.hdodenhof.circleimageview.CircleImageView
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.network.api.BattleApi
import game.trivia.android.network.api.data.battle.BattleProfile
import game.trivia.android.network.api.data.battle.BattleProfileItem
import game.trivia.android.ui.battle.abstractbattle.AbstractBattleViewModel
import game.trivia.android.utils.AppUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class BattleHomeViewModel(private val battleApi: BattleApi) :
    AbstractBattleViewModel<BattleHomeView>() {

    /**
     * Both values come from the last handled profile. Before one arrives both are 0, so the check
     * 0 < 0 fails and playNextTurn and onNextTurnClicked show the limitation dialog.
     */
    private var currentTurn: Int = 0
    private var maxTurn: Int = 0

    /**
     * Set when playNextTurn sends its request; while it is true, further playNextTurn calls that
     * pass the limit check do nothing.
     */
    internal var isRequestPending = false

    /**
     * Raw trophy count, read by the fragment when it opens battle detail; only this class can
     * change it.
     */
    var battleScoreAmount = 0L
        private set

    val avatarUrl = ObservableField<String>()
    val battleRank = ObservableField<String>()
    val battleScoreText = ObservableField<String>()
    val playerName = ObservableField<String>()

    /**
     * In each pair, the LiveData receives the filtered list and a fragment observer copies it into
     * the ObservableList declared beside it.
     */
    val selfTurns: ObservableList<BattleProfileItem> = ObservableArrayList()
    val selfTurnsLive = MutableLiveData<List<BattleProfileItem>>()

    val opponentTurns: ObservableList<BattleProfileItem> = ObservableArrayList()
    val opponentTurnsLive = MutableLiveData<List<BattleProfileItem>>()

    val historyTurns: ObservableList<BattleProfileItem> = ObservableArrayList()
    val historyTurnsLive = MutableLiveData<List<BattleProfileItem>>()

    /**
     * Clearing first disposes everything pending in the shared composite, not just an earlier
     * profile load. The 30 second timeout counts from subscription and sends a TimeoutException
     * down the error path. On success, BattleUpdateConsumer sees the value before
     * StatusLogConsumer.
     */
    fun loadBattleProfile() {
        compositeDisposable.clear()
        compositeDisposable.add(battleApi.getBattleProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timeout(30, TimeUnit.SECONDS)
            .doOnSuccess(BattleUpdateConsumer(this))
            .subscribe(StatusLogConsumer(this), BattleErrorConsumer(this)))
    }

    fun loadAvatar(avatar: CircleImageView) {
        // A null avatarUrl is passed on as an empty string.
        AppUtils.setDefaultAvatar(avatar, avatarUrl.get() ?: "")
    }

    internal fun handleBattleProfile(battleProfile: BattleProfile) {
        // Stops the refresh spinner before filling the fields. Setting LiveData.value must happen
        // on the main thread. Items whose battleState is in none of the three filters below, such
        // as 4, appear in no list.
        navigator.get()?.hideRefreshing()

        avatarUrl.set(battleProfile.username)
        // Each ASCII digit is replaced, one digit value at a time, by what AppUtils.formatInt
        // returns for it. For example, "12" becomes formatInt(1) followed by formatInt(2),
        // provided those outputs contain no ASCII digits for a later replace to hit.
        battleRank.set(
            battleProfile.battleRank.replace("1", AppUtils.formatInt(1))
                .replace("2", AppUtils.formatInt(2))
                .replace("3", AppUtils.formatInt(3))
                .replace("4", AppUtils.formatInt(4))
                .replace("5", AppUtils.formatInt(5))
                .replace("6", AppUtils.formatInt(6))
                .replace("7", AppUtils.formatInt(7))
                .replace("8", AppUtils.formatInt(8))
                .replace("9", AppUtils.formatInt(9))
                .replace("0", AppUtils.formatInt(0))
        )
        // The display text adds a fixed suffix to the formatted trophy count, while
        // battleScoreAmount below keeps the raw number.
        battleScoreText.set(AppUtils.formatLong(battleProfile.battleTrophy) + " امتیاز")
        playerName.set(AppUtils.formatLong(battleProfile.coinAmount))

        battleScoreAmount = battleProfile.battleTrophy

        maxTurn = battleProfile.numberOfMaxGames
        currentTurn = battleProfile.numberOfOngoingGames

        navigator.get()?.showFriendsList(battleProfile.friends)

        // Battles in which it is the user's turn
        selfTurnsLive.value =
            battleProfile.battleProfileItems.filter { it.battleState == 2 || it.battleState == 1 || it.battleState == 6 }.toList()
        // Battles waiting for the opponent
        opponentTurnsLive.value =
            battleProfile.battleProfileItems.filter { it.battleState == 3 || it.battleState == 5 }.toList()
        // Battle history
        historyTurnsLive.value =
            battleProfile.battleProfileItems.filter { it.battleState == 7 || it.battleState == 8 || it.battleState == 9 || it.battleState == 10 || it.battleState == 11 }.toList()
    }

    fun playNextTurn() {
        // With maxTurn 3 and currentTurn 2, the request goes out; at 3, the limitation dialog is
        // shown instead. The flag is set before subscribing, so a second tap while the first
        // request is pending does nothing.
        if (currentTurn < maxTurn) {
            if (!isRequestPending) {
                isRequestPending = true
                AnalyticsManager.getInstance().logBattleProfileRandomPlayerClicked()
                // The result is held for 500 ms before it is handed to the main thread;
                // LoadingStartConsumer runs when the subscription starts.
                compositeDisposable.add(battleApi.getActiveBattle()
                    .subscribeOn(Schedulers.io())
                    .delay(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(LoadingStartConsumer(this))
                    .subscribe(BattleLoadedConsumer(this), BattleLoadErrorConsumer(this)))
            }
        } else {
            AnalyticsManager.getInstance().logBattleLimitationPopupReceived()
            navigator.get()?.showLimitationDialog()
        }
    }

    /**
     * Uses the same limit check as playNextTurn, but only opens the search screen, with no request
     * and no pending flag.
     */
    fun onNextTurnClicked() {
        if (currentTurn < maxTurn) {
            navigator.get()?.openBattleSearch()
        } else {
            AnalyticsManager.getInstance().logBattleLimitationPopupReceived()
            navigator.get()?.showLimitationDialog()
        }
    }

    fun onLeaderboardClicked() {
        navigator.get()?.openLeaderBoard()
    }


    /**
     * The empty handlers passed to subscribe keep errors from reaching RxJava's global error
     * handler; the error is handled in doOnError, and ReloadAction runs only when the call
     * completes.
     */
    fun respondToBattle(battleId: Long, accept: Boolean) {
        compositeDisposable.add(battleApi.setReady(battleId, accept)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(ReloadAction(this))
            .doOnError(ErrorDisplayConsumer(this))
            .subscribe({}, {}))
    }
}
