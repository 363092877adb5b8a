/*
 * On a tap, logs an analytics event for the rules icon. It then opens the battle how-to-play URL,
 * read from a string resource, in the in-app web view. The page is titled with the general battle
 * string and uses black and white colours.
 */
package game.trivia.android.ui.battle.battleactivity

import android.graphics.Color
import android.net.Uri
import android.view.View

import com.oblaza.trivia.R

import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.ui.home.webview.WebViewActivity

internal class HowToPlayClickListener(private val activity: BattleActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsManager.instanceLazy.logBattleProfileRulesIconClicked()
        val url = Uri.parse(activity.getString(R.string.battle_how_to_play_url))

        WebViewActivity.launcher.launch(activity, url, activity.getString(R.string.general_battle), Color.BLACK, Color.WHITE)
    }


}
