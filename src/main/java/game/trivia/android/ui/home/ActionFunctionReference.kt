/*
 * Function object passing each Action to the wrapped RoundUiModel's action method.
 */
package game.trivia.android.ui.home

import game.trivia.android.action.Action

class ActionFunctionReference(private  val activity: RoundUiModel) : (Action) -> Unit {
    override fun invoke(action: Action) {
        activity.action(action)
    }
}
