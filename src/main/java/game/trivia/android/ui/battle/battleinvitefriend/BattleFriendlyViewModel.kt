/*
 * Runs user searches and battle invites against BattleApi and reports to the screen through the
 * BattleFriendlyView navigator. Each request goes into compositeDisposable, subscribes on the io
 * scheduler, waits 500 ms and is observed on the main thread. Progress is shown on subscribe and
 * hidden on both success and error. Search results are posted to friendsResult, and the fragment
 * copies them into searchResults.
 */
package game.trivia.android.ui.battle.battleinvitefriend

import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.databinding.ObservableList
import game.trivia.android.network.api.BattleApi
import game.trivia.android.network.api.data.battle.BattleUser
import game.trivia.android.ui.battle.abstractbattle.AbstractBattleViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class BattleFriendlyViewModel(private val battleApi: BattleApi) : AbstractBattleViewModel<BattleFriendlyView>() {


    private var searching = false

    val isSearching: Boolean
        get() = searching



    val searchResults: ObservableList<BattleUser> = ObservableArrayList()
    val friendsResult = MutableLiveData<List<BattleUser>>()
    val queryString = ObservableField<String>()
    /**
     * Matches exactly 11 digits starting with 09. "09123456789" matches, while "9123456789" or
     * "+989123456789" fall through to the plain search unchanged.
     */
    private val phoneRegex=Regex("^09\\d{9}$")


    /**
     * On success the screen navigates back; on failure it shows the error and stays open.
     */
    fun invite(userId: Long) {
        compositeDisposable.add(battleApi.joinBattle(userId)
                .subscribeOn(Schedulers.io())
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    navigator.get()?.showProgress()
                }
                .subscribe({
                    navigator.get()?.hideProgress()
                    navigator.get()?.navigateBack()
                },
                        { it ->
                            navigator.get()?.hideProgress()
                            navigator.get()?.showError(it)
                        })
        )
    }

    fun searchUser() {
        // A null or empty query leads to showInputError. A query of spaces is not empty, so it is
        // still searched.
        if (queryString.get()?.isNotEmpty() == true) {
            if (queryString.get().toString().matches(phoneRegex)) {
                // Local mobile numbers (09...) are searched with the leading 0 replaced by 98
              val  phone=StringBuilder().append("98").append(queryString.get().toString().substring(1)).toString()
                // For example, "09123456789" drops its first character and becomes "989123456789".
                compositeDisposable.add(battleApi.searchUsers(phone)
                        .subscribeOn(Schedulers.io())
                        .delay(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            navigator.get()?.showProgress()
                        }
                        .subscribe({
                            navigator.get()?.hideProgress()
                            // postValue hands the list to the main thread asynchronously. If
                            // several posts land before delivery, only the last one reaches the
                            // observer.
                            friendsResult.postValue(it)
                        },
                                { it ->
                                    navigator.get()?.hideProgress()
                                    navigator.get()?.showError(it)
                                })
                )
            } else {
                // Any non-phone input, such as a username, is sent exactly as typed, without
                // trimming.
                compositeDisposable.add(battleApi.searchUsers(queryString.get())
                        .subscribeOn(Schedulers.io())
                        .delay(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            navigator.get()?.showProgress()
                        }
                        .subscribe({
                            navigator.get()?.hideProgress()
                            friendsResult.postValue(it)
                        },
                                { it ->
                                    navigator.get()?.hideProgress()
                                    navigator.get()?.showError(it)
                                })
                )
            }
        }else{
            navigator.get()?.showInputError()
        }
    }
}
