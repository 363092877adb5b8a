/*
 * Completion action for the timer stream; it forwards to the activity's onTimeUp.
 */
package game.trivia.android.ui.words

import io.reactivex.functions.Action

class TimeUpAction(private val activity: BaseWordsGameActivity) : Action {

    override fun run() = activity.onTimeUp()
}
