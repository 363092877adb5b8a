/*
 * Updates the question timer for each tick it receives: the progress bar follows the tick count,
 * and the seconds label is rewritten only when the whole-second value changes. When vibration is
 * on, each such change to 3, 2 or 1 seconds left also gives a 75 ms pulse.
 */
package game.trivia.android.ui.words

import android.os.Vibrator
import com.oblaza.trivia.R
import game.trivia.android.utils.formatLong
import io.reactivex.functions.Consumer

class CountdownConsumer(
        private val activity: BaseWordsGameActivity,
        private val totalMillis: Long,
        private val vibrate: Boolean,
        private val vibrator: Vibrator?
) : Consumer<Long> {

    override fun accept(elapsedTicks: Long) {
        val totalSeconds = totalMillis / 1000
        val currentSeconds = elapsedTicks / 100
        // Both divisions truncate, so with totalMillis 10000 tick 750 gives 10 - 7 = 3 seconds
        // left, and tick 799 still gives 3.
        val leftTimeSeconds = (totalSeconds - currentSeconds)
        // The timer counts 10 ms ticks, 100 a second, as do the bar's progress and max.
        activity.questionTimeProgress.progress = elapsedTicks.toInt()
        // The label is rewritten, and the vibration checked, only when the formatted value differs
        // from what is shown, so each second is acted on once.
        if (activity.resources.getString(R.string.text_integer_number, leftTimeSeconds) != activity.questionTimeText.text) {
            activity.questionTimeText.text = leftTimeSeconds.formatLong()
            if (vibrate && (leftTimeSeconds.toInt() == 1 || leftTimeSeconds.toInt() == 2 || leftTimeSeconds.toInt() == 3)) {
                vibrator?.vibrate(75)
            }
        }
    }
}
