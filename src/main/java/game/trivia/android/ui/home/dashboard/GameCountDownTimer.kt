/*
 * Drives the home screen's hour, minute and second text views from an Android CountDownTimer. On
 * every tick it writes each part as a two-digit number in the app locale, and when the countdown
 * finishes it sets all three to 00.
 */
package game.trivia.android.ui.home.dashboard

import android.os.CountDownTimer
import game.trivia.android.constants.TriviaConfig
import java.util.concurrent.TimeUnit

class GameCountDownTimer(private val view: HomeFragment, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        view.textTimerSec.text = String.format(TriviaConfig.APP_LOCALE, "%02d", 0)
        view.textTimerMin.text = String.format(TriviaConfig.APP_LOCALE, "%02d", 0)
        view.textTimerHour.text = String.format(TriviaConfig.APP_LOCALE, "%02d", 0)
    }

    override fun onTick(millisUntilFinished: Long) {

        // Hours are not wrapped, so a value above 99 hours grows past two digits. For example,
        // 90,061,000 ms is 90,061 s, which shows as 25 hours, 01 minute and 01 second.
        view.textTimerHour.text = String.format(TriviaConfig.APP_LOCALE, "%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished).toInt())
        // The modulo keeps only the minutes left over after whole hours, and the next line does
        // the same for seconds after whole minutes.
        view.textTimerMin.text = String.format(TriviaConfig.APP_LOCALE, "%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished).toInt() % 60)
        view.textTimerSec.text = String.format(TriviaConfig.APP_LOCALE, "%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt() % 60)

    }
}
