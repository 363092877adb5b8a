/*
 * Starts a word round on the UI. It stops the presenter's round, starts the answer timer, fades
 * out the pregame texts and fades in the question and puzzle. It then sets up the keyboard by
 * whether the player may answer. The mask's click listener and the key handler both keep this
 * runnable, so they read the same word model.
 */
package game.trivia.android.ui.words

import android.view.View

internal class WordRoundRunnable constructor(
        val activity: WordsActivity,
        val word: WordUIModel
) : Runnable {
    override fun run() {
        activity.presenter.stopRound()
        activity.startQuestionTimer(word.guessTotalTimeMillis, word.allowedToAnswer, word.guessRemainingTimeMillis)
        activity.toggleFadeView(activity.pregameTitleText, false, false)
        activity.toggleFadeView(
            activity.pregameDescriptionText, false, false
        )
        activity.toggleFadeView(activity.wordsQuestionText, true, true)
        activity.toggleFadeView(activity.puzzleView, true, false)
        // Answering players get the invalid-attempts layout and no mask. Others get live stats and
        // a clickable mask that explains the block.
        if (word.allowedToAnswer) {
            activity.toggleFadeView(
                activity.invalidAttemptsLayout, true, false
            )
            activity.viewMaskInActivePlayers.visibility = View.GONE
        } else {
            activity.toggleFadeView(activity.view_live_stats, true, false)
            activity.viewMaskInActivePlayers.visibility = View.VISIBLE
            activity.viewMaskInActivePlayers.setOnClickListener(ToastClickListener(this))
        }
        activity.setKeyboardVisible(visible = word.allowedToAnswer)

        // Set even when the keyboard is hidden; each tap goes to the presenter.
        activity.keyboardView.onKeyTappedListener = KeyTapHandler(this)
    }
}
