/*
 * Serves one already-built instance to every ViewModelProvider request.
 */
package game.trivia.android.ui.battle.abstractbattle

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class SingleViewModelFactory<V>(private val viewModel: V) : ViewModelProvider.Factory
        where V : Any {


    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // A request for any class that this instance cannot be assigned to throws
            // IllegalArgumentException.
            modelClass.isAssignableFrom(viewModel::class.java) -> viewModel as T
            else -> throw IllegalArgumentException("Unknown class name")
        }
    }

}
