/*
 * A process-wide, lazily created singleton that records each dispatched action and passes it to at
 * most one listener. Every accessor, including EventBusHolder.getInstance, returns the same
 * instance. dispatch appends the action before calling the listener, and setListener replaces any
 * earlier listener.
 */
package game.trivia.android.action

class ActionManager {
    companion object {
        private val lazyInstance = lazy { ActionManager() }
        @get:JvmName("instanceValue")
        val instance: ActionManager by lazyInstance

        fun getInstance() = instance
        fun getInstanceLazy() = instance
        fun instance() = instance
    }

    object EventBusHolder {
        fun getInstance() = instance
    }

    private val actions: MutableList<Action> = mutableListOf()
    private var currentListener: ((Action) -> Unit)? = null

    fun setListener(listener: ((Action) -> Unit)?) {
        currentListener = listener
    }

    fun dispatch(action: Action) {
        actions.add(action)
        currentListener?.invoke(action)
    }
}
