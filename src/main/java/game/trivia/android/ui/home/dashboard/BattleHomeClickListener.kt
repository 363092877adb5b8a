/*
 * Handles a tap on the home battle banner. It always plays the click sound first. On devices below
 * Android KitKat it shows a cancelable dialog asking the user to update the operating system. On
 * KitKat and newer it logs the banner click, with its position and whether the game has
 * notifications, and dispatches a BATTLE_HOME action through ActionManager.
 */
package game.trivia.android.ui.home.dashboard

import android.os.Build
import android.view.View
import com.oblaza.trivia.R
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.action.Action
import game.trivia.android.action.ActionManager
import game.trivia.android.action.ActionType
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.ui.dialog.GeneralDialog
import game.trivia.android.network.api.models.core.HomeBattleInfo

class BattleHomeClickListener(private val view: HomeFragment, private val index: Int, private val game: HomeBattleInfo) : View.OnClickListener {

    override fun onClick(v: View?) {
        SoundPlayer.instance().playClick()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            val update = GeneralDialog.Builder()
                .setCancelable(true)
                .setTitle(view.getString(R.string.update_title))
                .setDrawableRes(R.drawable.svg_ic_vpn_off)
                .setDescription(view.getString(R.string.update_os_version))
                .setSecondaryTitle(view.getString(R.string.understood))
                .build()
            // The dialog is shown with a null tag. requireFragmentManager throws if the fragment
            // is not attached to a fragment manager when the tap arrives.
            update.show(view.requireFragmentManager(), null)
        } else {
            // The flag is true only when getNotification() is above zero, so a count of 0 or below
            // is logged as no notification.
            AnalyticsManager.instance().logHomeBattleBannerClicked(index, game.getNotification() > 0)
            ActionManager.instance().dispatch(Action(ActionType.BATTLE_HOME, null))
        }
    }
}
