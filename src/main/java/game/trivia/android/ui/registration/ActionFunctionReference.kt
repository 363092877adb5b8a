/*
 * Wraps RegistrationActivity.action as a plain (Action) -> Unit, so it can be set as the event bus
 * listener.
 */
package game.trivia.android.ui.registration

import game.trivia.android.action.Action

class ActionFunctionReference(private val activity: RegistrationActivity) : (Action) -> Unit {
    override fun invoke(action: Action) {
        onAction(action)
    }

    fun onAction(action: Action) {
        activity.action(action)
    }
}
