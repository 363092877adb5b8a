/*
 * Pairs an action type with an optional Bundle of extra data.
 */
package game.trivia.android.action

import android.os.Bundle

data class Action(val type: ActionType, val data: Bundle? = null)
