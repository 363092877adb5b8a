/*
 * Handles taps on the mask shown over a player who may not answer, by showing a critical toast
 * that explains why the keyboard is blocked.
 */
package game.trivia.android.ui.words

import android.view.View

import com.oblaza.trivia.R

import game.trivia.android.i.base.Severity

internal class ToastClickListener constructor(owner: WordRoundRunnable) : View.OnClickListener {
    val owner: WordRoundRunnable = owner

    /**
     * Show the disabled keyboard message
     */
    override fun onClick(view: View) {
        // playerState 0 selects the guest message, and any other value selects the eliminated
        // message.
        owner.activity.showGameToast(
                text = owner.activity.getString(
                        if (owner.word.playerState == 0) R.string.question_toast_guest else R.string.question_toast_eliminated),
                type = Severity.Critical
        )
    }
}
