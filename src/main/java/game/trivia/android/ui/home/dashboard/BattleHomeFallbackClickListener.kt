/*
 * Reacts to a tap exactly as BattleHomeClickListener does. It plays the click sound, then branches
 * on the platform version. Below KitKat it shows the update-the-OS dialog through the fragment's
 * fragment manager. Otherwise it logs the banner click with the index and a notification flag,
 * then dispatches BATTLE_HOME.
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

class BattleHomeFallbackClickListener(private val view: HomeFragment, private val index: Int, private val game: HomeBattleInfo) : View.OnClickListener {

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
            update.show(view.requireFragmentManager(), null)
        } else {
            // A notification count of 0 or a negative count gives false; any positive count gives
            // true.
            AnalyticsManager.instance().logHomeBattleBannerClicked(index, game.getNotification() > 0)
            ActionManager.instance().dispatch(Action(ActionType.BATTLE_HOME, null))
        }
    }
}
