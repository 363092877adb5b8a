/*
 * Updates the extra-life progress bar and countdown text on each countdown tick, looking both
 * views up by id from the given root.
 */
package game.trivia.android.ui.dialog

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import game.trivia.android.ResourceIds
import game.trivia.android.utils.AppUtils

internal class CountdownProgressConsumer(private val view: View): io.reactivex.functions.Consumer<Long> {
    override fun accept(countdownProgress: Long) {
        view.apply {
            findViewById<ProgressBar>(ResourceIds.progress_extra_life).apply {
                setProgress(countdownProgress.toInt())
            }
            // Integer arithmetic, for example tick 50 gives 5*50/100+1 = 3, and tick 99 gives 5.
            findViewById<TextView>(ResourceIds.text_extra_life_countdown).apply {
                // maps progress 0..99 onto 1..5
                text = AppUtils.formatInt((5 * countdownProgress / 100 + 1).toInt())
            }
        }
    }
}
