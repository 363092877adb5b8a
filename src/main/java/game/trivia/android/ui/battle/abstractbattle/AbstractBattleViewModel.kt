/*
 * Base view model for battle screens. It holds the navigator weakly so the view model does not
 * keep it alive, and it disposes its CompositeDisposable when cleared.
 */
package game.trivia.android.ui.battle.abstractbattle

import android.arch.lifecycle.ViewModel
import android.databinding.ObservableBoolean
import io.reactivex.disposables.CompositeDisposable
import i.a.a.a.d_2 as Logger
import java.lang.ref.WeakReference

abstract class AbstractBattleViewModel<N> : ViewModel() {

    /**
     * lateinit: reading it before setNavigator throws.
     */
    lateinit var navigator: WeakReference<N>
    private val loading = ObservableBoolean(false)

    @JvmField var compositeDisposable = CompositeDisposable()

    fun setNavigator(n: N) {
        this.navigator = WeakReference(n)
    }

    fun getCompositeDisposable(): CompositeDisposable {
        return compositeDisposable
    }

    override fun onCleared() {
        Logger.getInstance().log("compositeDisposableCleared")

        compositeDisposable.dispose()
        super.onCleared()
    }
}
