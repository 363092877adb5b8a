package game.trivia.android.ui.home.dashboard

import android.os.Build
import android.view.View

import com.oblaza.trivia.R

import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.action.Action
import game.trivia.android.action.ActionManager
import game.trivia.android.action.ActionType
import game.trivia.android.ui.dialog.GeneralDialog
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.network.api.models.core.HomeBattleInfo

/**
 * The click sound plays on every click, even below API 19 where the dialog opens instead of the
 * battle home.
 */
internal class HomeBattleClickListener(private val presenter: HomeFragment,
                                                   private val mode: Int,
                                                   private val battle: HomeBattleInfo)
    : View.OnClickListener {

    /**
     * The callback invoked when a view was clicked.

     * @param view The clicked view
     */
    override fun onClick(view: View) {
        // Play sound
        SoundPlayer.SoundEffects.getInstance().playClick()

        // Battles need Android 4.4 (API 19) or later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Save logs
            AnalyticsManager.getInstance().logHomeBattleBannerClicked(mode, battle.notification > 0)

            // Open the battle home
            ActionManager.EventBusHolder.getInstance().dispatch(Action(ActionType.BATTLE_HOME))
        } else {
            // Show message
            val builder = GeneralDialog.Builder()
            // The dialog shows the update texts and only a secondary button, and it can be
            // dismissed.
            builder.setCancelable(true)
            builder.setDrawableRes(R.drawable.svg_ic_vpn_off)
            builder.setTitle(presenter.getString(R.string.update_title))
            builder.setDescription(presenter.getString(R.string.update_os_version))
            builder.setSecondaryTitle(presenter.getString(R.string.understood))

            // Launch dialog
            val mapDialog = builder.build()
            // Shown on the fragment's manager, without a tag.
            mapDialog.show(presenter.fragmentManager, null)
        }
    }
}
