/*
 * Single click listener shared by the home top bar: maps the tapped view's id to an action type
 * and dispatches it with a null payload through ActionManager.
 */
package game.trivia.android.ui.home

import android.view.View
import com.oblaza.trivia.R
import game.trivia.android.action.Action
import game.trivia.android.action.ActionManager
import game.trivia.android.action.ActionType

internal object HomeClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        // Ids not listed here dispatch ActionType.UNKNOWN.
        val actionType = when(v.id) {
            R.id.img_avatar  , R.id.txt_user_name  -> ActionType.HOME_USER_SETTINGS
            R.id.image_vc    , R.id.text_vc        -> ActionType.HOME_EXTRA_LIFE
            R.id.image_income, R.id.txt_income     -> ActionType.HOME_CASH_OUT
            else                                   -> ActionType.UNKNOWN
        }
        ActionManager.getInstanceLazy().dispatch(Action(actionType, null))
    }

}
