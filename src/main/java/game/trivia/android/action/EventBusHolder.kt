package game.trivia.android.action

/**
 * Hands out the shared [ActionManager], the app's action bus.
 */
object EventBusHolder {
    @JvmStatic
    fun getActionEventBus() = ActionManager.instance
}
